/*
 * Types the inherited BaseDao operations to UserFunctionView rows keyed by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.UserFunctionView;

public interface UserFunctionViewDao extends BaseDao<UserFunctionView, Integer>
{
	
}
