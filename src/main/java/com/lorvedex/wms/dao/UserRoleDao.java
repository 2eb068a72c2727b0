/*
 * Binds BaseDao to UserRole entities with Integer ids, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.UserRole;

public interface UserRoleDao extends BaseDao<UserRole, Integer> {
	
}
