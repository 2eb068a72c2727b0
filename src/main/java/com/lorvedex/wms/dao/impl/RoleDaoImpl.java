package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Role;
import com.lorvedex.wms.dao.RoleDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to roles is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="roleDaoImpl")
public class RoleDaoImpl extends BaseDaoImpl<Role, Integer> implements RoleDao {

}
