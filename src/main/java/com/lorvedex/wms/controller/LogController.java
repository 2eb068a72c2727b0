/*
 * Serves paged log queries to the front end by passing the paging request, the bound filter view
 * and the begin and end time strings to the log service.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.view.LogView;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("logController")
@RequestMapping("/log")
public class LogController extends BaseController {

	@Resource(name = "logServiceImpl")
	private LogService logService;

	@RequestMapping(value = "/searchLogPage", method = RequestMethod.POST)
	@ResponseBody
	public Page<LogView> searchLogPage(Pageable pageable, LogView logView, String beginDateTime, String endDateTime) {
		// The date-time strings are not parsed or checked here; they reach the service as the
		// client sent them.
		Page<LogView> logPage = logService.getLogPage(pageable, logView, beginDateTime, endDateTime);

		return logPage;
	}

}
