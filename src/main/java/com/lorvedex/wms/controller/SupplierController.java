/*
 * Serves the supplier pages over HTTP: paged search, save, enable or disable, delete, a
 * status-filtered list, and Excel import and export, each handing its work to SupplierService. The
 * save, status and delete handlers read the session's loginUser and the client IP and pass both
 * on, with a null operator id when no user is in the session. They turn the service's integer
 * result into a message and an AjaxMessage that reports success only when the final code is 0.
 * Export uses the search view as its filter and writes a sheet of 15 columns.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.Supplier;
import com.lorvedex.wms.bean.view.SupplierView;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.SupplierService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.file.ExcelUtil;
import com.lorvedex.wms.util.file.FileUpload;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("supplierController")
@RequestMapping("/supplier")
public class SupplierController extends ExcelController {

	/**
	 * Injected by bean name, so the service implementation must be registered as
	 * supplierServiceImpl.
	 */
	@Resource(name="supplierServiceImpl")
	private SupplierService supplierService;

	@Override
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// 日期处理
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// With allowEmpty set to true, an empty date field binds as null instead of failing; a
		// non-empty value must match yyyy-MM-dd.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(dateFormat, true));
	}

	@RequestMapping(value = "/searchSupplierPage", method = RequestMethod.POST)
	@ResponseBody
	public Page<SupplierView> searchSupplierPage(
			Pageable pageable, SupplierView supplierView){
		// The Pageable and the SupplierView filter are bound from the POST form fields and passed
		// through unchanged; the returned page becomes the response body.
		Page<SupplierView> supplierPage = supplierService.getSupplierPage(pageable, supplierView);
		return supplierPage;
	}

	@RequestMapping("/saveSupplier")
	@ResponseBody
	public AjaxMessage saveSupplier(
			Supplier supplier, int oldSupplierId,HttpServletRequest request){
		// A missing session user does not stop the save; the service then receives a null operator
		// id.
		LoginUser loginUser = (LoginUser)request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if(loginUser!=null){
			operationId = loginUser.getUserId();
		}

		// Both branches below assign result, so this starting value never reaches the message
		// mapping.
		int result = 3;
		if(oldSupplierId == 0){  //新增
			result = supplierService.insertSupplier(supplier, operationId, ip);
		}else{  //修改
			result = supplierService.updateSupplier(oldSupplierId , supplier, operationId, ip);
		}

		// Codes: 0 is success with an empty message, 1 a duplicate name, 2 a save failure, 3 a
		// duplicate code; any other value fails with an empty message.
		String msg = "";
		if(1 == result){
			msg = "供应商名称已经存在！";
		}else if(2 == result){
			msg = "供应商信息保存失败！！！";
		}else if(3 == result){
		    msg = "供应商编码已经存在";
		}

		return new AjaxMessage(result == 0, msg);
	}

	@RequestMapping("/updateStatus")
	@ResponseBody
	public AjaxMessage updateStatus(
			int[] ids, int flag, HttpServletRequest request){
		LoginUser loginUser = (LoginUser)request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if(loginUser!=null){
			operationId = loginUser.getUserId();
		}

		// flag is forwarded unchanged; only 1 reads as enabling in the message, so flag 0 with
		// result 0 gives 禁用供应商状态修改成功！.
		int result = supplierService.updateStatus(ids, flag, operationId, ip);
		String msg = "禁用";
		if(1 == flag){
			msg = "启用";
		}
		if(result == 0){
			msg += "供应商状态修改成功！";
		}else{
			msg += "供应商状态修改失败！！！";
		}

		return new AjaxMessage(result == 0, msg);
	}

	@RequestMapping("/delSupplier")
	@ResponseBody
	public AjaxMessage delSupplier(int[] ids, HttpServletRequest request){
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		LoginUser loginUser = (LoginUser)request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		if(loginUser!=null){
			operationId = loginUser.getUserId();
		}
		String ip = StringUtil.getClientIpAddr(request);

		// Mapping: 0 keeps the default partial-success text, 1 and 4 are rewritten to 0 so the
		// client sees success with their own text, and 2 and 3 stay failures; any other code fails
		// with the default text.
		int result = supplierService.delSupplier(idList, operationId, ip);

		String msg = "供应商信息删除成功！(其中被占用的供应商未删除)";
		if(1 == result){
			msg = "供应商信息已被使用，不能删除！";
			result = 0;
		}else if(2 == result){
			msg = "供应商信息删除失败！！！";
		}else if(3 == result){
			msg = "供应商信息全部被使用，不能删除！";
		}else if(4 == result){
			msg = "供应商信息删除成功！";
			result = 0;
		}

		return new AjaxMessage(result == 0, msg);
	}

	//获取在供应商表中存在的集合
    @RequestMapping("/getSupplierList")
    @ResponseBody
    public List<Supplier> getSupplierList(Integer status) {
    	// status is an Integer, so the request may omit it and null is then forwarded to the
    	// service.
    	List<Supplier> supplierList  = supplierService.getSupplierList(status);
        return supplierList;
    }

	@RequestMapping("/importSupplier")
	@ResponseBody
	public AjaxMessage importStaff(HttpServletRequest request, FileUpload file,
			BindingResult result) {
		LoginUser loginUser = (LoginUser)request.getSession().getAttribute("loginUser"); // 获取当前登录用户信息
		// Import is refused outright without a session user, whereas the other write handlers only
		// pass a null operator id.
		if(loginUser == null){
			return new AjaxMessage(false, "登录超时，请重新登录系统！");
		}

        AjaxMessage ajaxMsg = new AjaxMessage(false);
        // When the helper returns null, the AjaxMessage that was passed in is returned, so
        // anything it put there reaches the client; otherwise the rows go to the service, whose
        // message replaces it.
        String [][] datas =checkAndGetExcelDatas(request,	file,	result,	ajaxMsg,	1,	0,	14);
        if(datas == null){
            return ajaxMsg;
        }

        ajaxMsg = supplierService.importSupplier(datas);
		return ajaxMsg;
	}

	@RequestMapping("/exportSupplier")
	public void exportSupplier(HttpServletResponse response,Pageable pageable, SupplierView supplierView){
		// The export uses the unpaged list that matches the SupplierView filter.
		List<SupplierView> supplierViewList = supplierService.getSupplierViewList(supplierView);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// The file name is 供应商信息 followed by the export time as a 14-digit yyyyMMddHHmmss stamp.
		String excelFileName = new StringBuilder("供应商信息").append(sdf.format(new Date())).toString();

		// Widths and titles are parallel arrays of 15 entries, matching the 15 cells filled per
		// row below; adding or moving a column means changing all three.
		int[] colWidths = new int[] {20,20,20,15, 18,18,18,15, 18,15,18,18, 18,18,15};
		String[] titles = new String[] {"供应商编码","供应商名称","供应商性质","地址","法人代表","开户行", "账号","税号","联系人1","联系电话1", "联系人2","联系电话2","供应开始日期","供应结束日期","状态"};

		// contents stays null when the list is null or empty, and that null is what ExcelUtil
		// receives.
		String[][] contents = null;
		if(supplierViewList != null && supplierViewList.size() > 0){
			contents = new String[supplierViewList.size()][15];
			// The formatter switches to yyyy-MM-dd for the date cells once the file name has been
			// built.
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			int index = 0;
			for(SupplierView sv : supplierViewList){
				contents[index][0] = sv.getSupplierCode();
				contents[index][1] = sv.getSupplierName();
				contents[index][2] = sv.getNatureName();
				contents[index][3] = sv.getAddress();

				contents[index][4] = sv.getCorporation();
				contents[index][5] = sv.getBank();
				contents[index][6] = sv.getAccount();
				contents[index][7] = sv.getTariff();

				contents[index][8] = sv.getContacts1();
				contents[index][9] = sv.getTel1();
				contents[index][10] = sv.getContacts2();
				contents[index][11] = sv.getTel2();

				contents[index][12] = sv.getSupplyBeginDate() == null ? "" : sdf.format(sv.getSupplyBeginDate());
				contents[index][13] = sv.getSupplyEndDate() == null ? "" : sdf.format(sv.getSupplyEndDate());
				// Status 1 prints 启用; every other value prints 禁用.
				contents[index][14] = 1 == sv.getStatus()? "启用" : "禁用";
				index++;
			}
		}

		ExcelUtil.exportExcel(response, excelFileName, colWidths, titles, contents);
	}

}
