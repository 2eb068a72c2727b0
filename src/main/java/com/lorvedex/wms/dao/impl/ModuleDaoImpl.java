package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Module;
import com.lorvedex.wms.dao.ModuleDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to modules is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="moduleDaoImpl")
public class ModuleDaoImpl extends BaseDaoImpl<Module, Integer> implements ModuleDao {

}
