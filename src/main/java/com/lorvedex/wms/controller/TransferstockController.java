/*
 * Handles transfer-stock demand bills over HTTP: number generation, save, paged search, delete,
 * the item list of one bill, and Excel import. Work on whole bills goes to
 * TransferStockDemandBillService, and item lookup goes to TransferStockDemandBillItemService. Save
 * and delete read the session user and the client IP for the service, passing a null operator id
 * when no user is logged in. They turn the service's integer result into a message, and success
 * means code 0.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.TransferStockDemandBill;
import com.lorvedex.wms.bean.view.TransferDemandBillItemGoodsView;
import com.lorvedex.wms.bean.view.TransferStockDemandBillView;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.TransferStockDemandBillItemService;
import com.lorvedex.wms.service.TransferStockDemandBillService;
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

@Controller("transferstockController")
@RequestMapping("/transferstock")
public class TransferstockController extends ExcelController {

	@Resource(name="transferStockDemandBillServiceImpl")
	private TransferStockDemandBillService transferStockDemandBillService;

	@Resource(name="transferStockDemandBillItemServiceImpl")
	private TransferStockDemandBillItemService transferStockDemandBillItemService;

	//生成调拨需求号
	@RequestMapping("/generateTransferstockNum")
	@ResponseBody
	public AjaxMessage generateTransferstockNum() {
		// The current time is handed to the service to generate the number; on success the number
		// is returned under the key transferstockNum.
		String transferstockNum = transferStockDemandBillService.generateTransferstockNum(new Date());
		AjaxMessage ajax = new AjaxMessage(false);
		// When no number is produced, this returns a failure message.
		if(transferstockNum != null && !"".equals(transferstockNum)){
			ajax = new AjaxMessage(true);
			ajax.add("transferstockNum", transferstockNum);
		}
		return ajax;
	}

	@RequestMapping("/saveTransferstockDemandBill")
	@ResponseBody
	public AjaxMessage saveTransferstockDemandBill(int oldTransferstockDemandBillId,
			TransferStockDemandBill transferStockDemandBill, String goods,double totalQuantity,double totalPrice,
			int flag,HttpServletRequest request) {
		// Status is forced to 0 before either insert or update, overriding any status bound from
		// the request.
		transferStockDemandBill.setStatus(0);
		LoginUser loginUser = (LoginUser)request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if(loginUser!=null){
			operationId = loginUser.getUserId();
		}
		int result;
		// An old id of 0 means a new bill; flag is passed only on update, and goods carries the
		// item lines as one string.
		if(oldTransferstockDemandBillId == 0){  //新增
			result = transferStockDemandBillService.insertTransferStockDemandBill(
					transferStockDemandBill, goods, totalQuantity, totalPrice, operationId, ip);
			} else {  //修改
				result = transferStockDemandBillService.updateTransferStockDemandBill(oldTransferstockDemandBillId ,
						transferStockDemandBill, goods, totalQuantity, totalPrice, flag, operationId, ip);
			}
		// The checks are separate ifs, but their ranges do not overlap, so at most one message
		// applies; result 0 leaves the message empty.
		String msg = "";
		if(result == -1){
			msg = "调拨需求号已经存在，请仔细核查！";
		}
		if(result == 1){
			msg = "调拨数量超出库存，请核查库存情况！";
		}
		if(result == 2){
			msg = "该调拨货物有生产批号，请填写货物生产批号！";
		}
		if(result >= 3 && result < 10000){
			msg = new StringBuilder("货物明细第 ").append(result - 2 ).append(" 条货物，该库区库位中不存在该货物").toString();
		}
		if(result >= 10000){
			msg = new StringBuilder("货物明细第 ").append(result -9999).append(" 条货物，该库区库位中没有该供应商提供此货物").toString();
		}
		return new AjaxMessage(result == 0, msg);
	}


	@RequestMapping(value = "/searchTransferStockDemandBillPage", method = RequestMethod.POST)
	@ResponseBody
	public Page<TransferStockDemandBillView> searchTransferStockDemandBillPage(Pageable pageable,
			TransferStockDemandBillView transferStockDemandBillView,Date transferBillBeginDate,Date transferBillEndDate,
			Date planTransferBeginTime,Date planTransferEndTime,int flag ){
		// Bill dates and planned transfer times are each a begin and end bound, forwarded with
		// flag and the view filter to the service.
		Page<TransferStockDemandBillView> transferStockDemandBillViewPage= transferStockDemandBillService.searchTransferStockDemandBillPage(
				pageable, transferStockDemandBillView, transferBillBeginDate, transferBillEndDate, planTransferBeginTime, planTransferEndTime, flag);
		return transferStockDemandBillViewPage;
	}

	@RequestMapping("/deltransferstockDemandBill")
	@ResponseBody
	public AjaxMessage deltransferstockDemandBill(int[] ids,HttpServletRequest request){
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		LoginUser loginUser = (LoginUser)request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if(loginUser!=null){
			operationId = loginUser.getUserId();
		}

		int result = transferStockDemandBillService.deltransferstockDemandBill(idList,operationId,ip);

		// Result 0 keeps this success text; 1 and 2 replace it with their own failure text.
		String msg = "调拨需求单信息删除成功！";
		if(1 == result){
			msg = "调拨需求单处于调拨中、或已调拨中，不能删除！";
		}else if(2 == result){
			msg = "调拨需求单信息删除失败！！！";
		}

		return new AjaxMessage(result == 0 , msg);
	}

	@RequestMapping(value = "/searchTransferstockDemandBillItemList", method = RequestMethod.POST)
	@ResponseBody
	public List<TransferDemandBillItemGoodsView> searchTransferstockDemandBillItemList(int transferstockDemandBillId){
		List<TransferDemandBillItemGoodsView> transferdemandbillItemgoodsViewList =
				transferStockDemandBillItemService.searchTransferstockDemandBillItemList(transferstockDemandBillId);
		return transferdemandbillItemgoodsViewList;
	}

	@RequestMapping("/importTransferstockDemandBill")
    @ResponseBody
    public AjaxMessage importTransferstockDemandBill(HttpServletRequest request,
            FileUpload file, BindingResult result) {
	    AjaxMessage ajaxMsg = new AjaxMessage(false);
        // On a null result the failure message prepared above is returned as the helper left it;
        // no session user is checked before importing.
        String[][] datas = checkAndGetExcelDatas(request, file, result, ajaxMsg, 1, 0, 7);
        if(datas == null){
            return ajaxMsg;
        }

        ajaxMsg = transferStockDemandBillService.importTransferStockDemandBill(datas);
        return ajaxMsg;
    }

}
