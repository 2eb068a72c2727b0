/*
 * Exposes the return-demand-bill endpoints under /cancel: number generation, insert or update,
 * paged search, deletion, item lookup and Excel item import. Each handler takes parameters bound
 * by Spring and hands them to the bill or item service. It then turns the service's integer result
 * code into an AjaxMessage with a success flag and user-facing text. Save and delete also read the
 * session user and the client IP and pass them to the service. Excel parsing reuses the checks
 * inherited from ExcelController.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.CancelStockDemandBill;
import com.lorvedex.wms.bean.view.CancelStockDemandBillGoodsView;
import com.lorvedex.wms.bean.view.CancelStockDemandBillView;
import com.lorvedex.wms.common.Constants;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.CancelStockDemandBillItemService;
import com.lorvedex.wms.service.CancelStockDemandBillService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.file.FileUpload;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 退库需求单Controller
 */
@Controller("cancelstockDemandBillController")
@RequestMapping("/cancel")
public class CancelstockDemandBillController extends ExcelController {
	
	@Resource(name = "cancelStockDemandBillServiceImpl")
	private CancelStockDemandBillService cancelStockDemandBillService;
	@Resource(name="cancelStockDemandBillItemServiceImpl")
	private CancelStockDemandBillItemService cancelStockDemandBillItemService;
	
	/**
	 * 生成退库需求单号
	 * @return
	 */
	@RequestMapping("/generateCancelstockNum")
	@ResponseBody
	public AjaxMessage generateCancelstockNum(){
		// The service receives the current time. A null or empty number leaves the reply as a
		// failure with no number attached.
		String cancelstockNum = cancelStockDemandBillService.generateCancelstockNum(new Date());
		AjaxMessage ajax = new AjaxMessage(false);
		if(cancelstockNum != null && !"".equals(cancelstockNum)){
			ajax = new AjaxMessage(true);
			ajax.add("cancelstockNum", cancelstockNum);
		}		
		return ajax;
	}
	
	
	/**
	 * 保存新增和编辑退库需求单
	 * @param oldCancelstockDemandBillId 编辑的退库需求单
	 * @param cancelStockDemandBill
	 * @param goods
	 * @param totalQuantity
	 * @param totalPrice
	 * @param flag 判断是保存还是提交
	 * @return
	 */
	@RequestMapping("/saveCancelstockDemandBill")
	@ResponseBody
	public AjaxMessage saveCancelstockDemandBill(int oldCancelstockDemandBillId,CancelStockDemandBill cancelStockDemandBill,
			String goods ,double totalQuantity,double totalPrice,int flag,HttpServletRequest request){
		
		//设置退库需求单的状态为新单状态
		cancelStockDemandBill.setStatus(0);
		
		// A missing session user does not stop the save; the service is simply given a null
		// operator id together with the client IP.
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute(Constants.LOGINUSER_SESSION);
		Integer operationId = null;
		String ip =StringUtil.getClientIpAddr(request);
		if(loginUser != null){
			operationId=loginUser.getUserId();
		}		
		
		// An old id of 0 selects insert; any other value updates that bill. Only the update call
		// receives flag.
		int result;
		//如果是新增退库需求单
		if(oldCancelstockDemandBillId == 0){
			result = cancelStockDemandBillService.insertCancelstockDemandBill(cancelStockDemandBill,goods,totalQuantity,totalPrice,operationId,ip);
		}else{
			//如果编辑退库需求单
			result =cancelStockDemandBillService.updateCancelstockDemandBill(oldCancelstockDemandBillId, cancelStockDemandBill, goods, totalQuantity, totalPrice,flag,operationId,ip);
		}
		
		String msg = "";
		// Result codes are: 0 success with an empty message, -1 duplicate bill number, 1 quantity
		// above stock, 2 missing production batch number, and 3 or more a goods line with no stock
		// from its supplier. That line is numbered result minus 2, so a result of 5 reports the
		// third goods line. The ranges don't overlap, so at most one message is set.
		if(result == -1){
			msg = "退库需求号已经存在，请仔细核查！";
		}
		//退库数量超出库存
		if(result == 1){
			msg = "退库数量超出库存,请核查库存情况！";
		}
		if(result==2){
			msg = "该退库货物有生产批号，请填写生产批号！";
		}
		if(result>=3){
			msg = "货物明细第 " + (result-2)+" 条货物，库存中没有该供应商供应的此货物";
		}
		
		 
		return new AjaxMessage(result == 0 ? true:false,msg);
	}
	
	
	/**
	 * 退库需求单列表分页查询
	 * @param pageable
	 * @param cancelStockDemandBillView
	 * @param cancelBillBeginDate 退库需求单日期开始时间
	 * @param cancelBillEndDate  退库需求单结束日期
	 * @param planCancelBeginTime 计划退库开始时间
	 * @param planCancelEndTime 计划退库结束时间
	 * @param flag
	 * @return
	 */
	@RequestMapping(value = "/searchCancelStockDemandBillPage",method = RequestMethod.POST)
	@ResponseBody
	public Page<CancelStockDemandBillView> searchCancelStockDemandBillPage(Pageable pageable, 
			CancelStockDemandBillView cancelStockDemandBillView,Date cancelBillBeginDate,Date cancelBillEndDate,Date planCancelBeginTime,Date planCancelEndTime,int flag){
		Page<CancelStockDemandBillView> cancelStockDemandBillPage = 
				cancelStockDemandBillService.searchCancelStockDemandBillPage(pageable,cancelStockDemandBillView,cancelBillBeginDate,cancelBillEndDate,planCancelBeginTime,planCancelEndTime,flag);
		return cancelStockDemandBillPage;
	}
	
	/**
	 * 退库需求单删除
	 * @param ids 删除退库需求单ID数组
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/delCancelstockDemandBill" , method = RequestMethod.POST)
	@ResponseBody
	public AjaxMessage delCancelstockDemandBill(int[] ids,HttpServletRequest request){
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute(Constants.LOGINUSER_SESSION);
		Integer operationId = null;
		String ip =StringUtil.getClientIpAddr(request);
		if(loginUser != null){
			operationId=loginUser.getUserId();
		}		
		
		int result = cancelStockDemandBillService.delCancelstockDemandBill(idList,operationId,ip);

		// The success text is only the default. Result 1 means a selected bill is in returned or
		// returning state, and 2 means the delete failed. Only 0 yields a success reply.
		String msg = "退库需求单信息删除成功！";
		if(1 == result){
			msg = "退库需求单处于已退库或者退库中状态，不能删除！";
		}
		else if(2 == result){
			msg = "退库需求单信息删除失败！！！";
		}
		
		return new AjaxMessage(result == 0 ? true : false,msg);
	}
	
	/**
	 * 通过退货单ID查询退货单下的货物数据
	 * @param cancelstockDemandBillId 退货单ID
	 * @return
	 */
	@RequestMapping(value = "/searchCancelStockDemandBillItemList",method = RequestMethod.POST)
	@ResponseBody
	public List<CancelStockDemandBillGoodsView> searchCancelStockDemandBillItemList(int cancelstockDemandBillId){
		List<CancelStockDemandBillGoodsView> searchCancelStockDemandBillItemList = cancelStockDemandBillItemService.searchCancelstockDemandBillItemList(cancelstockDemandBillId);				
		return searchCancelStockDemandBillItemList;
	}
	
	/**
	 * 读取Excel明细货物
	 * @param request
	 * @param file
	 * @param result
	 * @return
	 */
	@RequestMapping("/importCancelStockDemandBillItemList")
	@ResponseBody
	public AjaxMessage importCancelStockDemandBillItemList(HttpServletRequest request, FileUpload file, BindingResult result){
		AjaxMessage ajaxMsg = new AjaxMessage(false);
		// On a problem the helper fills ajaxMsg, which starts as a failure, and returns null, so
		// that same object goes back to the client. Otherwise the service's message replaces it.
		String[][] datas = checkAndGetExcelDatas(request, file, result, ajaxMsg, 1, 0, 6);
		if(datas==null){
			return ajaxMsg;
		}
		ajaxMsg = cancelStockDemandBillService.importCancelStockDemandBillItemGoods(datas);
		return ajaxMsg;
	}
 }
