/*
 * Spring repository bean userDaoImpl for User with Integer keys, adding nothing to BaseDaoImpl.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.User;
import com.lorvedex.wms.dao.UserDao;

import org.springframework.stereotype.Repository;

@Repository(value="userDaoImpl")
public class UserDaoImpl extends BaseDaoImpl<User, Integer> implements UserDao {

}
