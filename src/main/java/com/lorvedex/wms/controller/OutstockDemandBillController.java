/*
 * Spring MVC controller under /outstock for outstock demand bills. It pages demand bills,
 * generates bill numbers, saves a bill (insert or update, chosen by the old id), deletes bills,
 * and lists bill items in two forms. Write handlers take the user id from the session "loginUser",
 * which stays null when nobody is logged in, and the client IP, then pass both to the service.
 * Service codes are turned into messages, and success means a code of 0.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.OutstockDemandBill;
import com.lorvedex.wms.bean.view.OutstockBillDemandView;
import com.lorvedex.wms.bean.view.OutstockDemandBillGoodsView;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.OutstockDemandBillItemService;
import com.lorvedex.wms.service.OutstockDemandBillService;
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

/**
 * The /searchOutstockBillPage path also exists in OutstockBillController. The two are told apart
 * only by their class prefixes, /outstock and /outstockBill, and they return different view types.
 */
@Controller("outstockDemandBillController")
@RequestMapping("/outstock")
public class OutstockDemandBillController extends BaseController{
	
	@Resource(name="outstockDemandBillServiceImpl")
	private OutstockDemandBillService outstockDemandBillService;
	@Resource(name="outstockDemandBillItemServiceImpl")
	private OutstockDemandBillItemService outstockDemandBillItemService;
	
	/**
	 * 分页查询出库需求单
	 * @param pageable 分页参数对象
	 * @param outstockBillView 出库需求单视图bean
	 * @param outstockBillBeginDate 开始出库时间 
	 * @param outstockBillEndDate 结束出库简单
	 * @return 分页结果集
	 */
	@RequestMapping(value = "/searchOutstockBillPage", method = RequestMethod.POST)
	@ResponseBody
	public Page<OutstockBillDemandView> searchOutstockBillPage(Pageable pageable,OutstockBillDemandView outstockBillView,Date outstockBillBeginDate, Date outstockBillEndDate, Date planOutstockBillBeginDate, Date planOutstockBillEndDate){
		// All date bounds and view fields go to the service unchanged, so any null filter is for
		// the service to handle.
		Page<OutstockBillDemandView> searchOutstockBillPage = outstockDemandBillService.searchOutstockBillPage(pageable,outstockBillView,outstockBillBeginDate,outstockBillEndDate,planOutstockBillBeginDate,planOutstockBillEndDate);
		return searchOutstockBillPage;
	}
	
	/**
	 * 生成出库需求单号
	 */
	@RequestMapping("/generateOutstockDemandBillNum")
	@ResponseBody
	public AjaxMessage generateOutstockDemandBillNum() {
		 // The number is derived from the current server date at the moment of the call.
		 String outstockDemandBillNum = outstockDemandBillService.generateOutstockDemandBillNum(new Date());
		 AjaxMessage ajax = new AjaxMessage(false);
		 // A null or empty number gives a failure message with no payload, so the client receives
		 // no number to use.
		 if(outstockDemandBillNum!=null&&!"".equals(outstockDemandBillNum)){
			 ajax = new AjaxMessage(true);
			 ajax.add("outstockDemandBillNum", outstockDemandBillNum);
		 }
		 return ajax;
	}
	
	/**
	 * 保存出库需求单
	 * @param oldOutstockDemandBillId 原出库需求单Id，为0时新增
	 * @param outstockDemandBill 出库需求单基本信息
	 * @param totalQuantity 出库需求单明细总件数
	 * @param totalPrice 出库需求单明细总金额
	 */
	@RequestMapping("/saveOutstockDemandBill")
	@ResponseBody
	public AjaxMessage saveTransferstockDemandBill(int oldOutstockDemandBillId,OutstockDemandBill outstockDemandBill, String goods,double totalQuantity, double totalPrice,HttpServletRequest request){
		// Every save, whether insert or update, resets status to 0 and overrides any status bound
		// from the request.
		outstockDemandBill.setStatus(0);
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer	operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		
		int result = 0;
		// An old id of 0 means a new bill; any other value updates the bill with that id. Example:
		// 0 inserts, 15 updates bill 15.
		if(oldOutstockDemandBillId==0){// 新增
			result = outstockDemandBillService.insertOutstockDemandBill(outstockDemandBill, goods,totalQuantity, totalPrice, operationId, ip);
		}else{ // 保存
			result = outstockDemandBillService.updateOutstockDemandBill(oldOutstockDemandBillId, outstockDemandBill, goods,totalQuantity, totalPrice, operationId, ip);
		}
		String msg="";
		// Code 1 means the demand bill number is already taken. Other nonzero codes fail with an
		// empty message.
		if(result==1){
			msg ="出库需求号已经存在，请仔细核查!";
		}
		return new AjaxMessage(result == 0, msg);
	}
	
	@RequestMapping(value = "/delOutstockDemandBill", method = RequestMethod.POST)
	@ResponseBody
	public AjaxMessage delOutstockDemandBill(int[] ids, HttpServletRequest request) {
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer	operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		
		int result = outstockDemandBillService.delOutstockDemandBill(idList, operationId, ip);
		String msg = "出库需求单信息删除成功！";
		// Code 1 means a bill is already allocated and must stay, and code 2 means the delete
		// failed.
		if (1 == result) {
			msg = "出库需求单处于已分配状态中，不能删除！";
		} else if (2 == result) {
			msg = "出库需求单信息删除失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}
	

	
	/**
	 * 根据需求出库Id,查询出库需求单明细
	 * @param outstockDemandBillId 出库需求单主键
	 * @return 出库需求单明细集合
	 */
	@RequestMapping(value = "/searchOutstockDemandBillItemList", method = RequestMethod.POST)
	@ResponseBody
	public List<OutstockDemandBillGoodsView> searchOutstockDemandBillItemList(int outstockDemandBillId){
		// Returns the list from the item service as is, per demand bill id.
		List<OutstockDemandBillGoodsView> outstockDemandBillGoodsViewList = outstockDemandBillItemService.searchOutstockDemandBillItemList(outstockDemandBillId);
		return outstockDemandBillGoodsViewList;
	}
	
	/**
	 * 根据需求出库Id,查询出库需求商品单明细
	 * @param outstockDemandBillId 出库需求单主键
	 * @return 出库需求单明细集合
	 */
	@RequestMapping(value = "/searchOutstockDemandGoodsBillItemList", method = RequestMethod.POST)
	@ResponseBody
	public List<OutstockDemandBillGoodsView> searchOutstockDemandGoodsBillItemList(int outstockDemandBillId){
		// Same id as above, but answered by a separate service query that returns the goods form
		// of the item list.
		List<OutstockDemandBillGoodsView> outstockDemandBillGoodsViewList = outstockDemandBillItemService.searchOutstockDemandGoodsBillItemList(outstockDemandBillId);
		return outstockDemandBillGoodsViewList;
	}
	
}
