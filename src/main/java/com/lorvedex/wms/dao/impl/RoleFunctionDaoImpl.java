package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.RoleFunction;
import com.lorvedex.wms.dao.RoleFunctionDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to role-function grants is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="roleFunctionDaoImpl")
public class RoleFunctionDaoImpl extends BaseDaoImpl<RoleFunction, Integer> implements RoleFunctionDao {

}
