/*
 * Spring service for Function records that adds nothing to the generic base service. Its setter
 * passes the functionDaoImpl bean to BaseServiceImpl, so inherited operations use it.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Function;
import com.lorvedex.wms.dao.FunctionDao;
import com.lorvedex.wms.service.FunctionService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("functionServiceImpl")
public class FunctionServiceImpl extends BaseServiceImpl<Function, Integer> implements FunctionService {
	@Resource
	private FunctionDao functionDao;

	@Resource(name = "functionDaoImpl")
	public void setBaseDao(FunctionDao functionDao) {
		super.setBaseDao(functionDao);
	}
}
