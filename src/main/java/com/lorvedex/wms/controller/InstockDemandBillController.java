/*
 * Spring MVC endpoints under /instockDemandBill handle stock-in demand bills: paging, deleting,
 * creating or updating a bill with its goods lines, generating a new bill number, listing item
 * lines, importing item lines from Excel and listing suppliers. InstockDemandBillService handles
 * the bills and InstockDemandBillItemService the item lines. Write handlers attach the session
 * user id, which may be null, and the client IP, and map the service's integer codes to
 * AjaxMessage text with 0 as success. The import uses the Excel check inherited from
 * ExcelController.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.InstockDemandBill;
import com.lorvedex.wms.bean.view.InstockDemandBillItemGoodsView;
import com.lorvedex.wms.bean.view.InstockDemandView;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.InstockDemandBillItemService;
import com.lorvedex.wms.service.InstockDemandBillService;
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

@Controller("instockDemandBillController")
@RequestMapping("/instockDemandBill")
public class InstockDemandBillController extends ExcelController {

	@Resource(name = "instockDemandBillServiceImpl")
	private InstockDemandBillService instockDemandBillService;

	@Resource(name = "instockDemandBillItemServiceImpl")
	private InstockDemandBillItemService instockDemandBillItemService;

	/**
	 * 查询页面列表
	 * 
	 * @param pageable
	 * @param instockDemandBill
	 * @return
	 */
	@RequestMapping(value = "/searchInstockDemandBillPage", method = RequestMethod.POST)
	public @ResponseBody Page<InstockDemandView> searchInstockDemandBillPage(
			Pageable pageable, InstockDemandView instockDemandBill,Date instockDemandBillBeginDate,Date instockDemandBillEndDate,Date planDemandBillBeginDate,Date planDemandBillEndDate,int flag) {
		// Filters take the same shape as the stock-in bill page: a view object, two date ranges
		// for bill and planned dates, and a flag, all passed straight to the service.
		Page<InstockDemandView> instockDemandBillPage = instockDemandBillService
				.getInstockDemandBillPage(pageable, instockDemandBill,instockDemandBillBeginDate,instockDemandBillEndDate,planDemandBillBeginDate,planDemandBillEndDate,flag);
		return instockDemandBillPage;
	}

	@RequestMapping(value = "/delInstockDemandBill", method = RequestMethod.POST)
	public @ResponseBody AjaxMessage delInstockDemandBill(int[] ids, HttpServletRequest request) {
		List<Integer> idList=StringUtil.convertArrayToList(ids);
		LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser"); 
		Integer operationId=null;
		if(loginUser!=null){
		       operationId=loginUser.getUserId();
		     }
		String ip = StringUtil.getClientIpAddr(request);
		int result = instockDemandBillService.delInstockDemandBill(idList, operationId, ip);
		// The default success text covers code 0. Code 1 means the bill is already verified and
		// cannot be deleted, and code 2 means the delete failed. Any other non-zero code keeps the
		// success text but gets a false flag.
		String msg = "入库需求单信息删除成功！";
		if (1 == result) {
			msg = "入库需求单为已核实状态，不能删除！";
		} else if (2 == result) {
			msg = "入库需求单信息删除失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 保存入库需求单
	 */
	@RequestMapping("/saveInstockDemandBill")
	public @ResponseBody AjaxMessage saveInstockDemandBill(
			int oldInstockDemandBillId,
			InstockDemandBill instockDemandBill,
			String goods,
			double totalQuantity,double totalPrice,int flag,
			HttpServletRequest request) {
			// Every save, new or updated, resets the bill to status 0, unverified, before the
			// service stores it, replacing any status bound from the form.
			instockDemandBill.setStatus(0);//未核实
			LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser");
			Integer operationId=null; 
		    String ip = StringUtil.getClientIpAddr(request);
		    if(loginUser!=null){
		       operationId=loginUser.getUserId();
		     }
		    	int result;
		    	// An oldInstockDemandBillId of 0 creates a bill, and any other value updates that
		    	// bill; only the update call receives flag. goods carries the item lines as one
		    	// string, sent together with the total quantity and price.
		    	if(oldInstockDemandBillId==0){
		    		result=instockDemandBillService.insertInstockDemandBill(instockDemandBill, goods, totalQuantity, totalPrice,
		    				operationId, ip);
		    	}else{
		    		result=instockDemandBillService.updateInstockDemandBill(oldInstockDemandBillId, instockDemandBill, goods, 
		    				totalQuantity,totalPrice,flag, operationId,ip);
		    	}
		    	String msg="";
		    	if(1==result)
		    		msg="入库需求号已经存在，请仔细核查！";
		    	// 10000 及以上表示第 (result-9999) 条货物明细处于禁用状态
		    	if(result>=10000){
		    		// For example, result 10002 reports item 3, since 10002 − 9999 = 3, and 10000
		    		// reports the first item. This check runs after the code 1 check, so its text
		    		// wins for large codes.
		    		msg="货物明细第 "+(result-9999)+" 条货物处于禁用状态";
		    	}
		    	return new AjaxMessage(result==0,msg);
			
	}
	
	@RequestMapping(value="/generateInstockDemandBillNum")
	public @ResponseBody AjaxMessage generateInstockDemandBillNum() {
		// The number is generated from the current server time, and its format is left to the
		// service.
		String instockDemandBillNum =instockDemandBillService.generateInstockDemandBillNum(new Date());
		AjaxMessage ajax=new AjaxMessage(false);
		// A null or empty number answers a failure message.
		if(instockDemandBillNum != null && !"".equals(instockDemandBillNum)){
			ajax=new AjaxMessage(true);
			ajax.add("instockDemandBillNum", instockDemandBillNum);
		}
		return ajax;
	}
	
	@RequestMapping(value="/searchInstockDemandBillItemList",method=RequestMethod.POST)
	public @ResponseBody List<InstockDemandBillItemGoodsView> searchInstockDemandBillItemList(int instockDemandBillId){
		List<InstockDemandBillItemGoodsView> instockdemandbillItemgoodsViewList = instockDemandBillItemService.searchInstockDemandBillItemList(instockDemandBillId);
		return instockdemandbillItemgoodsViewList;
	}
	
	@RequestMapping("/importInstockDemandBillItemGoods")
	public @ResponseBody AjaxMessage importInstockDemandBillItemGoods(HttpServletRequest request,FileUpload file,BindingResult result) {
		AjaxMessage ajaxMsg = new AjaxMessage(false);
		// The import check matches the goods import except that the last argument is 8 instead of
		// 19. On null the prepared false reply is returned; otherwise the item service builds the
		// reply from the rows.
		String[][] datas = checkAndGetExcelDatas(request,file,result,ajaxMsg,1,0,8);
		if(datas == null){
			return ajaxMsg;
		}
		ajaxMsg = instockDemandBillItemService.importInstockDemandBillItemGoods(datas);
		return ajaxMsg;
	}
	
	@RequestMapping("/getSupplierList")
	public  @ResponseBody List<InstockDemandBill> getSupplierList(Integer status){
		// status is a nullable Integer passed straight through, and suppliers come back as
		// InstockDemandBill objects.
		return instockDemandBillService.getSupplierList(status);
	}
}
