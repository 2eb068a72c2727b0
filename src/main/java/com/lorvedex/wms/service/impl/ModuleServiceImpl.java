/*
 * Looks up modules through QueryFilter lists that QueryFilterOrder builds from
 * "field,operator,value" strings, on top of base operations wired to the moduleDaoImpl bean. One
 * method returns the module with a given code. The other returns all modules whose parent id
 * differs from a given one.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Module;
import com.lorvedex.wms.dao.ModuleDao;
import com.lorvedex.wms.service.ModuleService;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 模块服务对象接口实现
 * 
 */
@Service("moduleServiceImpl")
public class ModuleServiceImpl extends BaseServiceImpl<Module, Integer> implements ModuleService {

	@Resource
	private ModuleDao moduleDao;

	@Resource(name = "moduleDaoImpl")
	public void setBaseDao(ModuleDao moduleDao) {
		super.setBaseDao(moduleDao);
	}

	/**
	 * 根据模块编码获取模块
	 * 
	 * @param moduleCode模块编码
	 * @return
	 */
	@Override
	public Module getModuleByCode(String moduleCode) {
		List<QueryFilter> filters = QueryFilterOrder.getFilters("moduleCode,eq," + moduleCode);
		List<Module> moduleList = moduleDao.findList(null, null, filters, null);
		// When several modules share the code, only the first one in the list is returned; a null
		// or empty list yields null.
		if (moduleList != null && moduleList.size() > 0) {
			return moduleList.get(0);
		}
		return null;
	}

	/**
	 * 获取父模块编号不等于parentId的模块列表
	 * 
	 * @param parentId要排除的父模块编号
	 * @return
	 */
	@Override
	public List<Module> getModuleList(Integer parentId) {
		List<QueryFilter> filters = null;
		// A null parentId is concatenated as the text "null" in the filter string.
		filters = QueryFilterOrder.getFilters("parentId,ne," + parentId);

		return moduleDao.findList(null, null, filters, null);
	}
}
