/*
 * Binds BaseDao to RoleFunction entities keyed by Integer; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.RoleFunction;

public interface RoleFunctionDao extends BaseDao<RoleFunction, Integer>
{
	
}
