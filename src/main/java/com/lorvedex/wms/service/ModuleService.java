package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Module;

import java.util.List;

/**
 * Service for modules, keyed by an Integer id through BaseService.
 */
public interface ModuleService extends BaseService<Module, Integer> {


	/**
	 * 通过模块编码获取模块
	 * @param moduleCode
	 * @return
	 */
	Module getModuleByCode(String moduleCode);

	/**
	 * 通过模块父ID获取列表
	 * @param moduleParentId
	 * @return
	 */
	List<Module> getModuleList(Integer moduleParentId);

}
