/*
 * Spring MVC endpoints under /instockBill handle stock-in bills: paging bills, listing a bill's
 * item lines, saving a bill's basic fields, saving its shelving details and reading its stock-in
 * status. InstockBillService handles the bills and InstockBillItemService the item lines. The
 * handlers bind request parameters, add the session user id and client IP on writes, and wrap
 * integer results into AjaxMessage replies, where 0 means success.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.InstockBill;
import com.lorvedex.wms.bean.view.InstockBillGoodsView;
import com.lorvedex.wms.bean.view.InstockBillView;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.InstockBillItemService;
import com.lorvedex.wms.service.InstockBillService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("instockBillController")
@RequestMapping("/instockBill")
public class InstockBillController extends BaseController {

	@Resource(name = "instockBillServiceImpl")
	private InstockBillService instockBillService;

	@Resource(name = "instockBillItemServiceImpl")
	private InstockBillItemService instockBillItemService;

	/**
	 * 查询页面列表
	 * 
	 * @param pageable
	 * @param instockBill
	 * @return
	 */
	@RequestMapping(value = "/searchInstockBillPage", method = RequestMethod.POST)
	public @ResponseBody Page<InstockBillView> searchInstockBillPage(
			Pageable pageable, InstockBillView instockBill,Date instockBillBeginDate,Date instockBillEndDate,Date planBillBeginDate,Date planBillEndDate,int flag) {
		// Two date ranges, one for bill dates and one for planned dates, and flag are passed
		// through as extra filters; the service decides how they narrow the page.
		Page<InstockBillView> instockBillPage = instockBillService
				.getInstockBillPage(pageable, instockBill,instockBillBeginDate,instockBillEndDate,planBillBeginDate,planBillEndDate,flag);
		return instockBillPage;
	}

	/**
	 * 加载入库单明细信息列表
	 */
	@RequestMapping(value = "/searchInstockBillItemList", method = RequestMethod.POST)
	public @ResponseBody List<InstockBillGoodsView> searchInstockBillItemList(int instockBillId) {
		List<InstockBillGoodsView> instockBillItemGoodsViewList = instockBillItemService.searchInstockBillItemList(instockBillId);
		return instockBillItemGoodsViewList;
	}
	
	/**
	 * 保存入库单基本信息
	 */
	@RequestMapping(value = "/saveInstockBill")
	public @ResponseBody AjaxMessage saveInstockBill(
			int oldInstockBillId,
			InstockBill instockBill,HttpServletRequest request) {
			LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser"); 
			Integer operationId=null;
			String ip = StringUtil.getClientIpAddr(request);
			if(loginUser!=null){
			       operationId=loginUser.getUserId();
			     }
			// There is no insert branch here: every save, whatever oldInstockBillId holds, goes to
			// updateInstockBill. Any non-zero code fails with empty text.
			int result=instockBillService.updateInstockBill(oldInstockBillId,instockBill, operationId, ip);
			
			String msg="";
			return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 保存入库上架明细单集合
	 */
	@RequestMapping(value = "/saveInstockGroundingBill")
	public @ResponseBody AjaxMessage saveInstockGroundingBill(
			int instockBillId,
			String goods,
			HttpServletRequest request) {
			LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser"); 
			String ip = StringUtil.getClientIpAddr(request);
			
			// goods is the raw request string, passed for the service to interpret. The user id is
			// read straight from the session user, so this call expects a logged-in session.
			int result=instockBillService.updateInstockGroundingBill(instockBillId,goods
			        		 ,loginUser.getUserId(), ip);
			
			String msg="";
			return new AjaxMessage(result == 0, msg);
	}
	
	
	@RequestMapping(value = "/instockStatus")
	public @ResponseBody AjaxMessage instockStatus(
			int oldInstockBillId) {
		int instockStatus = instockBillService.instockStatus(oldInstockBillId);
		// The reply is always flagged as a success, and the status value returned by the service
		// travels in the instockStatus field.
		AjaxMessage ajax=new AjaxMessage(true);
		ajax.add("instockStatus", instockStatus);
		return ajax;
	
	}
	
}
