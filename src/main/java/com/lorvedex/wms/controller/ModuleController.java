/*
 * Returns the modules under a parent id from the module service as JSON.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.Module;
import com.lorvedex.wms.service.ModuleService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("moduleController")
@RequestMapping("/module")
public class ModuleController {
	@Resource(name = "moduleServiceImpl")
	private ModuleService moduleService;

	@RequestMapping(value = "/searchModuleList")
	@ResponseBody
	public List<Module> searchModuleList(Integer parentId) {
		// A missing parentId is turned into -1 before the service call, so a request without the
		// parameter asks for parent -1.
		parentId = parentId == null ? -1 : parentId;
		return moduleService.getModuleList(parentId);
	}

}
