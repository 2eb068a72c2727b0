/*
 * Repository bean userRoleDaoImpl for UserRole with Integer keys; its body is empty, so
 * BaseDaoImpl supplies everything.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.UserRole;
import com.lorvedex.wms.dao.UserRoleDao;

import org.springframework.stereotype.Repository;

@Repository(value="userRoleDaoImpl")
public class UserRoleDaoImpl extends BaseDaoImpl<UserRole, Integer> implements UserRoleDao {

}
