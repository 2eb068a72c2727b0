/*
 * Spring MVC controller for the opening and closing inventory report, serving two POST-only
 * endpoints. One returns a paged summary for a date range from FutureInventoryService. The other
 * returns the operation-flow detail rows for one goods, supplier and location combination from
 * OperFlowService.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.view.FutureInventoryView;
import com.lorvedex.wms.bean.view.OperFlowView;
import com.lorvedex.wms.service.FutureInventoryService;
import com.lorvedex.wms.service.OperFlowService;
import com.lorvedex.wms.service.StockService;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("futureinventoryController")
@RequestMapping("/futureinventory")
public class FutureInventoryController {

	@Resource
	private OperFlowService operFlowService;
	
	@Resource
	private StockService stockService;
	
	@Resource(name = "futureInventoryServiceImpl")
	private FutureInventoryService futureInventoryService;

	/**
	 * 条件查询期初期末报表
	 * 
	 * @param futureInventoryView
	 *            查询对象
	 * @return
	 */
	@RequestMapping(value = "/searchFutureInventoryPage", method = RequestMethod.POST)
	@ResponseBody
	public Page<FutureInventoryView> searchFutureInventory(Pageable pageable,
			FutureInventoryView futureInventoryView, String beginDate, String endDate) {
		
		//根据时间段，获取期初期末报表数据
		Page<FutureInventoryView> futureInventoryPage = futureInventoryService.getFutureInventoryPage(
				pageable, futureInventoryView, beginDate, endDate);
		
		return futureInventoryPage;
	}

	/**
	 * 期初期末报表的明细
	 * 
	 * @param goodsId
	 *            货物id
	 * @return
	 */
	@RequestMapping(value = "/searchFutureInventoryList", method = RequestMethod.POST)
	@ResponseBody
	public List<OperFlowView> searchFutureInventoryList(String goodsId,
			String supplierId, String locationId, String beginDateTime, String endDateTime) {
		// The three ids arrive as strings and are parsed with Integer.parseInt, so each must be
		// present and numeric or the request fails with NumberFormatException.
		int goodsId1=Integer.parseInt(goodsId);
		int supplierId1=Integer.parseInt(supplierId);
		int locationId1=Integer.parseInt(locationId);
		// 根据时间段，获取操作流水明细
		List<OperFlowView> getFutureInventoryViewList = operFlowService.getOperFlowList(goodsId1,supplierId1,locationId1,beginDateTime,endDateTime);
		
		return getFutureInventoryViewList;
	}
}
