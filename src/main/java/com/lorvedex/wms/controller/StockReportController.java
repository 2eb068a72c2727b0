/*
 * Spring MVC controller under /stockreport with one POST endpoint that returns a page of stock
 * report rows as JSON, filtered by the fields of StockReportView and a begin and end date-time.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.view.StockReportView;
import com.lorvedex.wms.service.StockReportService;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller(value = "stockReportController")
@RequestMapping(value = "/stockreport")
public class StockReportController extends BaseController {

	@Resource(name = "stockReportServiceImpl")
	private StockReportService stockReportService;

	@RequestMapping(value="/searchStockReportPage",method=RequestMethod.POST)
	@ResponseBody
	public Page<StockReportView> searchStockReportPage(Pageable pageable, StockReportView stockReportView, 
			String beginDateTime, String endDateTime) {
		// The bounds arrive as raw strings and are passed to the service unparsed, so their format
		// is settled there.
		Page<StockReportView> stockReportPage = stockReportService.getStockReportPage(pageable, stockReportView, beginDateTime, endDateTime);
		return stockReportPage;
	}
}
