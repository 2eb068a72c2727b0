/*
 * Serves the warehouse area endpoints: listing, paging, saving, enabling or disabling, deleting,
 * Excel import and export, and looking up an area's nature. Each handler passes request data to
 * the injected service and turns the service's integer result code into an AjaxMessage with a
 * success flag and a user-facing message. Write operations read the logged-in user from the
 * session and the client IP, and pass both to the service. Import and export build on the Excel
 * helpers of the parent controller and ExcelUtil.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.WarehouseArea;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.WarehouseAreaService;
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

import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 说明:库区
 *
 */
@Controller("warehouseAreaController")
@RequestMapping("/warehouseArea")
public class WarehouseAreaController extends ExcelController {

	/**
	 * Injected by bean name, so a service bean registered under a different name will not satisfy
	 * this field.
	 */
	@Resource(name="warehouseAreaServiceImpl")
	private WarehouseAreaService warehouseAreaService;
	
	/**
	 * 根据条件获取库区信息
	 * 
	 * @param areaNature 库区性质
	 * @param status 状态
	 * @return 库区列表
	 */
	@RequestMapping("/getWarehouseAreaList")
	@ResponseBody
	public List<WarehouseArea> getWarehouseAreaList(Integer areaNature, int status){
		// areaNature is boxed, so a request without it binds null. status is a primitive int, so
		// the request must supply it.
		List<WarehouseArea> warehouseAreaList = warehouseAreaService.getWarehouseAreaList(areaNature, status);
		return warehouseAreaList;
	}

	/**
	 * 说明：添加或修改库区信息
	 *
	 * @param warehouseArea
	 * @param oldAreaId
	 * @param request
	 */
	@RequestMapping("/saveArea")
	@ResponseBody
	public AjaxMessage saveArea(WarehouseArea warehouseArea, int oldAreaId, HttpServletRequest request) {
		// With no logged-in user in the session, operationId stays null and is still passed to the
		// service together with the IP.
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);

		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		int result;
		// An oldAreaId of 0 means the area is new and is inserted. Any other value is the id of
		// the record to update.
		if (oldAreaId == 0) {
			result = warehouseAreaService.insertWarehouseArea(warehouseArea, operationId, ip);
		} else {
			result = warehouseAreaService.updateWarehouseArea(oldAreaId,warehouseArea, operationId, ip);
		}
		String msg = "";
		// Result codes: 0 is success, 1 is a duplicate area code, 2 is a save failure. Any other
		// code fails with an empty message.
		if (1 == result) {
			msg = "库区编码已经存在！";
		} else if (2 == result) {
			msg = "库区信息保存失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 分页查询
	 * 
	 * @param pageable 页编号，页码大小
	 * @return
	 */
	@RequestMapping(value = "/searchWarehouseAreaPage",method = RequestMethod.POST)
	@ResponseBody
	public Page<WarehouseArea> searchWarehouseAreaPage(Pageable pageable,WarehouseArea warehouseArea){
		Page<WarehouseArea> warehouseAreaPage = warehouseAreaService.getWarehouseAreaPage(pageable, warehouseArea);
		return warehouseAreaPage;
	}
	
	/**
	 * 改变库区状态（启用/禁用）
	 * 说明:ids库区id数组,flag传过来的标识，1表示启用，其余表示禁用
	 * 
	 * @return
	 */
	@RequestMapping("/updateStatus")
	@ResponseBody
	public AjaxMessage updateStatus(int[] ids,int flag,HttpServletRequest request){
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		// Only a result of 0 counts as success.
		int result = warehouseAreaService.updateStatus(ids, flag, operationId, ip);
		// 返回结果说明:0启用或禁用成功
		String msg = "禁用";
		// The flag picks the message prefix, so "启用" or "禁用" is followed by the success or failure
		// text.
		if(1 == flag){
			msg = "启用";
		}
		if(result == 0){
			msg += "库区状态修改成功！";
		}else{
			msg += "库区状态修改失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}
	
	/**
	 * 删除库区信息
	 * 
	 * @return
	 */
	@RequestMapping(value = "/delArea",method = RequestMethod.POST)
	@ResponseBody
	public AjaxMessage delArea(int[] ids,HttpServletRequest request){
		// The id array is converted to a list because the service's delete takes a List.
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		String ip = StringUtil.getClientIpAddr(request);
		int result = warehouseAreaService.delArea(idList, operationId, ip);
		// 返回结果说明:1已被使用,2删除失败,3被使用,4删除成功,其余为部分删除
		String msg = "库区信息删除成功！(其中被占用的库区未删除)";
		// Codes 1 and 4 are reset to 0, so both report success with their own messages. Codes 2
		// and 3 keep a nonzero value and report failure.
		if(1 == result){
			msg = "库区信息已被使用，不能删除！";
			result = 0;
		}else if(2 == result){
			msg = "库区信息删除失败！！！";
		}else if(3 == result){
			msg = "库区被使用，不能删除！";
		}else if(4 == result){
			msg = "库区信息删除成功！";
			result = 0;
		}
		return new AjaxMessage(result == 0, msg);
	}
	
	/**
	 * 说明：excel导入库区信息
	 * 
	 * @param request
	 * @param file
	 * @param result
	 */
	@RequestMapping("/importWarehouseArea")
	@ResponseBody
	public AjaxMessage importWarehouseArea(HttpServletRequest request, FileUpload file, BindingResult result) {
		// 定义总信息
		AjaxMessage ajaxMsg = new AjaxMessage(false);
		// When the check returns null, the same ajaxMsg instance passed into it goes back to the
		// client. Otherwise the service's message replaces it.
		String[][] datas = checkAndGetExcelDatas(request, file, result, ajaxMsg, 1, 0, 10);
		if(datas == null){
			return ajaxMsg;
		}
		ajaxMsg = warehouseAreaService.importWarehouseArea(datas);
		return ajaxMsg;
	}
	
	/**
	 * 说明：导出库区信息
	 * 
	 * @param response
	 * @param pageable
	 * @param warehouseArea
	 */
	@RequestMapping("/exportWarehouseArea")
	public void exportWarehouseArea(HttpServletResponse response, Pageable pageable,WarehouseArea warehouseArea) {
		// Loads every area matching the filter as a plain list, not a Page, so the export holds
		// all matching rows.
		List<WarehouseArea> warehouseAreaViewList = warehouseAreaService.getWarehouseAreaList(warehouseArea);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// The file name is the fixed prefix plus a 14-digit yyyyMMddHHmmss timestamp.
		String excelFileName = new StringBuilder("库区信息").append(sdf.format(new Date())).toString();
		
		// Widths and titles are positional: entry i of each array describes column i of contents,
		// 11 columns in all.
		int[] colWidths = { 20, 18, 18, 18, 18, 18, 18, 20, 18, 15,18};
		String[] titles = { "库区编码", "库区名称", "库区性质", "库区地点", "最大存放能力", "面积", "管理人员1", "联系电话1", "管理人员2","联系电话2","状态"};
		String[][] contents = null;
		// With no matching areas, contents stays null and is handed to ExcelUtil as null.
		if(warehouseAreaViewList!=null&&warehouseAreaViewList.size()>0){
			contents = new String[warehouseAreaViewList.size()][11];
			sdf=new SimpleDateFormat("yyyy-MM-dd");
			int index=0;
			for (WarehouseArea sv : warehouseAreaViewList) {
				contents[index][0] = sv.getAreaCode();
				contents[index][1] = sv.getAreaName();
				// An areaNature of 1 exports as "可用". Every other value exports as "不可用".
				contents[index][2] = (1 == sv.getAreaNature())?"可用":"不可用";
				contents[index][3] = sv.getAddress();
				// Null numeric fields become empty cells instead of the text "null".
				contents[index][4] = sv.getMaxStorageCapacity()==null?"":sv.getMaxStorageCapacity().toString();
				contents[index][5] = sv.getAcreage()==null?"":sv.getAcreage().toString();
				contents[index][6] = sv.getManager1();
				contents[index][7] = sv.getTel1();
				contents[index][8] = StringUtil.convertNullStr(sv.getManager2());
				contents[index][9] = StringUtil.convertNullStr(sv.getTel2());
				// Only a status of 1 exports as "启用".
				contents[index][10] = (1 == sv.getStatus())?"启用":"禁用";
				index++;
			}
		}
		ExcelUtil.exportExcel(response, excelFileName, colWidths, titles, contents);
	}
	
	@RequestMapping("/getAreaNature")
	@ResponseBody
	public AjaxMessage getAreaNature(int Id){
		// Always reports success. An unknown nature is signalled only through the label.
		AjaxMessage ajax = new AjaxMessage(true);
		int areaNatureFlag = warehouseAreaService.getAreaNature(Id);
		// For 0 and 1, both a label and the numeric areaNature are added. Any other value adds
		// only the "does not exist" label, with no areaNature key.
		if(areaNatureFlag == 0){
			ajax.add("showLableName", "不可用");
			ajax.add("areaNature", 0);
		}else if(areaNatureFlag == 1){
			ajax.add("showLableName", "可用");
			ajax.add("areaNature", 1);
		}else{
			ajax.add("showLableName", "库区性质不存在");
		}
		return ajax;
	}
}
