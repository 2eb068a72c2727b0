/*
 * Exposes the inherited base service operations for module-function view rows. The bean named
 * moduleFunctionViewDaoImpl is handed to the base class through setBaseDao, and that is the DAO
 * those inherited methods use.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.view.ModuleFunctionView;
import com.lorvedex.wms.dao.ModuleFunctionViewDao;
import com.lorvedex.wms.service.ModuleFunctionViewService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 用户功能对应视图接口实现
 * 
 */
@Service("moduleFunctionViewServiceImpl")
public class ModuleFunctionViewServiceImpl extends BaseServiceImpl<ModuleFunctionView, Integer> implements ModuleFunctionViewService {

	@Resource
	private ModuleFunctionViewDao moduleFunctionViewDao;

	@Resource(name = "moduleFunctionViewDaoImpl")
	public void setBaseDao(ModuleFunctionViewDao moduleFunctionViewDao) {
		super.setBaseDao(moduleFunctionViewDao);
	}

}
