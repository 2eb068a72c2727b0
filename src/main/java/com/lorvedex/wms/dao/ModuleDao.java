/*
 * Types every inherited BaseDao query and persistence call to Module by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Module;

public interface ModuleDao extends BaseDao<Module, Integer>
{

}
