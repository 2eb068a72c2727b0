/*
 * Spring MVC controller under /outstockBill for outstock operation bills. It checks stock and
 * saves an outstock from a demand bill, reports outstock status, pages and lists operation bills
 * and their items, saves off-shelf bills, and imports demand bill items from Excel through the
 * inherited checkAndGetExcelDatas. Each handler hands its work to a service. The save handlers
 * read the session "loginUser" and the client IP and pass both along. Services return int codes,
 * and these are turned into an AjaxMessage that is successful only when the code is 0.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.OutstockBill;
import com.lorvedex.wms.bean.OutstockDemandBill;
import com.lorvedex.wms.bean.OutstockDemandBillItem;
import com.lorvedex.wms.bean.view.OutstockBillGoodsView;
import com.lorvedex.wms.bean.view.OutstockBillView;
import com.lorvedex.wms.dao.StockDao;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.pojo.StockNumber;
import com.lorvedex.wms.service.OutstockBillItemService;
import com.lorvedex.wms.service.OutstockBillService;
import com.lorvedex.wms.service.OutstockDemandBillService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.JsonUtil;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.file.FileUpload;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 客户出库Controller
 */
@Controller("outstockBillController")
@RequestMapping("/outstockBill")
@SuppressWarnings("rawtypes")
public class OutstockBillController extends ExcelController{

	@Resource(name="outstockBillServiceImpl")
	private OutstockBillService outstockBillService;
	/**
	 * Used only for the stock-sum query in saveOutstockBill.
	 */
	@Resource
	private StockDao stockDao;
	@Resource(name="outstockBillItemServiceImpl")
	private OutstockBillItemService outstockBillItemService;
	@Resource(name="outstockDemandBillServiceImpl")
	private OutstockDemandBillService outstockDemandBillService;

	/**
	 * 保存出库操作
	 * @param oldOutstockDemandBillId 出库需求单Id
	 * @param outstockDemandBill 出库需求单信息
	 * @param goods 商品信息
	 */
	@RequestMapping("/saveOutstockBill")
	@ResponseBody
	public AjaxMessage saveOutstockBill(int oldOutstockDemandBillId,OutstockDemandBill outstockDemandBill,String goods,HttpServletRequest request){

		// 验证是否有足够的库存出库
		int result = 0;
		// A missing session user does not stop the save here; operationId stays null and is passed
		// to the service as is.
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer	operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		// Turns the goods JSON into demand bill items. A null or empty list skips the whole stock
		// check and goes straight to the service update.
		List<OutstockDemandBillItem> outstockDemandBillItemList =JsonUtil.toObjectList(goods, OutstockDemandBillItem.class, new String[] { "goodsCode", "goodsName","totalPrice", "price", "supplierName","locationNo", "instockTime" });
		String msg="";
		if(outstockDemandBillItemList!=null&&outstockDemandBillItemList.size()>0){
			Map<String,Object> stockMap;
			for(int i=0;i<outstockDemandBillItemList.size();i++){
				OutstockDemandBillItem outstockDemandBillItem=outstockDemandBillItemList.get(i);
				stockMap = new HashMap<String,Object>();
				stockMap.put("goodsId", outstockDemandBillItem.getGoodsId());
				stockMap.put("supplierId", outstockDemandBillItem.getSupplierId());
				// Sums quantity over StockView rows for the same goods and supplier, counting only
				// rows whose locationStatus is 1. Stock on locations with any other status is
				// ignored, which is why the message speaks of disabled locations.
				String jpql="select new com.lorvedex.wms.pojo.StockNumber(sum(s.quantity),s.orderNo) from StockView s where s.goodsId=:goodsId and s.supplierId =:supplierId and locationStatus =1";
				StockNumber sn = (StockNumber) stockDao.findObject(jpql, stockMap);
				// A null sum (no matching stock) or a sum below the requested actual outstock
				// quantity marks this row, stored 1-based. Example: if the third item asks for 50
				// and the sum is 30, result becomes 3.
				if(sn.getQuantity()==null||sn.getQuantity()<outstockDemandBillItem.getActualOutstockTotalQuantity()){
					result =i+1;
				}
				// Stops at the first short row, so only one row number is ever reported even if
				// several are short.
				if(result!=0){
					msg="货物明细第"+result+"条库存不足或所选库区库位货物被禁用，请检查！";
					break;
				}
			}
		}
		// The service runs only when every item passed the check. Its return value replaces
		// result, and a nonzero value is read as the failing task-assignment row.
		if(result==0){
			result = outstockBillService.updateOutstockBill(oldOutstockDemandBillId,outstockDemandBill, goods,operationId, ip);
		}
		// msg is still empty only when the stock check passed, so a nonzero result here comes from
		// the service and gets the task-assignment message instead.
		if(msg.length()==0&&result!=0){
			msg="任务分配第 "+result+" 条，  分配的库位禁用或库区不可用，请检查！";
		}
		
		return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 判断出库状态
	 * @param oldOutstockDemandBillId 出库需求单Id
	 */
	@RequestMapping("/outstockStatus")
	@ResponseBody
	public AjaxMessage outstockStatus(int oldOutstockDemandBillId){
		
		int outstockStatus = outstockBillService.outstockStatus(oldOutstockDemandBillId);		
		// Always reports success; the caller must read the outstockStatus value to learn the
		// actual state.
		AjaxMessage ajax = new AjaxMessage(true);
		ajax.add("outstockStatus", outstockStatus);
		return  ajax;
	}

	/**
	 * 分页查询出库操作单
	 * @param pageable 分页参数对象
	 * @param outstockBillView 出库操作单视图bean
	 * @param outstockBillBeginDate 开始出库时间 
	 * @param outstockBillEndDate 结束出库简单
	 * @return 分页结果集
	 */
	@RequestMapping(value = "/searchOutstockBillPage", method = RequestMethod.POST)
	@ResponseBody
	public Page<OutstockBillView> searchOutstockBillPage(Pageable pageable,OutstockBillView outstockBillView,Date outstockBillBeginDate, Date outstockBillEndDate, Date planOutstockBillBeginDate, Date planOutstockBillEndDate){
		Page<OutstockBillView> searchOutstockBillPage = outstockBillService.searchOutstockBillPage(pageable,outstockBillView,outstockBillBeginDate,outstockBillEndDate,planOutstockBillBeginDate,planOutstockBillEndDate);
		return searchOutstockBillPage;
	}
	
	/**
	 * 根据需求出库Id,查询出库操作明细明细
	 * @param outstockBillId 出库操作单主键
	 * @return 出库操作单明细集合
	 */
	@RequestMapping(value = "/searchOutstockBillItemList", method = RequestMethod.POST)
	@ResponseBody
	public List<OutstockBillGoodsView> searchOutstockBillItemList(int outstockBillId){
		List<OutstockBillGoodsView> outstockBillGoodsViewList = outstockBillItemService.searchOutstockBillItemList(outstockBillId);
		return outstockBillGoodsViewList;
	}
	
	/**
	 * Unlike saveOutstockBill, this handler refuses to run without a logged-in user and returns a
	 * timeout message.
	 */
	@RequestMapping("/saveOutstockOffshelvesBill")
	@ResponseBody
	public AjaxMessage saveOutstockOffshelvesBill(OutstockBill outstockBill,int oldOutstockBillId, String goods,HttpServletRequest request){
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		if(loginUser == null){
			return new AjaxMessage(false, "登录超时，请重新登录系统！");
		}
		String ip = StringUtil.getClientIpAddr(request);
		// Codes 1 to 4 each map to a message below. Any other nonzero code fails with an empty
		// message.
		int result = outstockBillService.updateOutstockOffshelvesBill(outstockBill,oldOutstockBillId,goods,loginUser.getUserId(),ip);	
		String msg="";
		if(result == 1){
			msg="部分出库数量没有超出库存，其他超出库存,不成功的详看出库下架操作编辑页面";
		}	
		if(result == 2){
			msg="部分生产批次不同,不成功的详看出库下架操作编辑页面";
		}	
		if(result == 3){
			msg="未找到库存信息，请核查实际出库位和入库时间";
		}
		if(result == 4){
			msg="库存不足，请核查货物库存";
		}		
		return new AjaxMessage(result == 0, msg);
	}
	
	/**
	 * 导入出库需求单明细商品
	 */
	@RequestMapping("/importOutstockDemandBillList")
	@ResponseBody
	public AjaxMessage importCancelStockDemandBillItemList(HttpServletRequest request, FileUpload file, BindingResult result) {

		// Starts as a failure so that checkAndGetExcelDatas can fill it in when the upload does
		// not pass its checks.
		AjaxMessage ajaxMsg = new AjaxMessage(false);
		String[][] datas = checkAndGetExcelDatas(request, file, result, ajaxMsg, 1, 0, 7);

		// On null the prepared failure message is returned exactly as the helper left it.
		if (datas == null) {
			return ajaxMsg;
		}
		
		// The service builds the reply itself, replacing the placeholder message.
		ajaxMsg = outstockDemandBillService.importOutstockDemandBillItemGoods(datas);

		return ajaxMsg;
	}
}
