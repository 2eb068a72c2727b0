/*
 * Types every inherited BaseDao query and persistence call to Role by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Role;

public interface RoleDao extends BaseDao<Role, Integer> {
	
}
