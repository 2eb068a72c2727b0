/*
 * Binds BaseDao to ModuleFunctionView rows with Integer ids; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.ModuleFunctionView;

public interface ModuleFunctionViewDao extends BaseDao<ModuleFunctionView, Integer>
{

}
