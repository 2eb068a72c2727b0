package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.ModuleFunctionView;
import com.lorvedex.wms.dao.ModuleFunctionViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to the module-function view is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="moduleFunctionViewDaoImpl")
public class ModuleFunctionViewDaoImpl extends BaseDaoImpl<ModuleFunctionView, Integer> implements ModuleFunctionViewDao {

}
