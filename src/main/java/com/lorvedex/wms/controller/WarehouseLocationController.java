/*
 * Serves the warehouse location endpoints, in parallel with the area controller: lists and pages
 * of location views, save, enable or disable, delete, Excel export and import, and lookup of a
 * location's nature name. Reads use WarehouseLocationView rows, which carry area fields next to
 * location fields, while saves take a WarehouseLocation. Write handlers take the operator id from
 * the session user, null when absent, and the client IP, then map the service's integer code to an
 * AjaxMessage. Import validation and file parsing come from the parent ExcelController.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.WarehouseLocation;
import com.lorvedex.wms.bean.view.WarehouseLocationView;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.WarehouseLocationService;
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
 * 说明:库位
 *
 */
@Controller("warehouseLocationController")
@RequestMapping("/warehouseLocation")
public class WarehouseLocationController extends ExcelController {

	/**
	 * Resolved by bean name, like the area controller's service.
	 */
	@Resource(name="warehouseLocationServiceImpl")
	private WarehouseLocationService warehouseLocationService;

	/**
	 * 获取库位数据
	 *
	 * @return
	 */
	@RequestMapping("/getWarehouseLocationViewList")
	@ResponseBody
	public List<WarehouseLocationView> getWarehouseLocationViewList(Integer areaId, Integer areaNature, int status){
		// areaId and areaNature may be omitted and arrive as null. status is primitive and must be
		// in the request.
		List<WarehouseLocationView> warehouseLocationNoViewList = warehouseLocationService.getWarehouseLocationViewList(areaId, areaNature, status);
		return warehouseLocationNoViewList;
	}

	/**
	 * 分页查询
	 *
	 * @param pageable 页编号，页码大小
	 * @return
	 */
	@RequestMapping(value = "/searchLocationPage",method = RequestMethod.POST)
	@ResponseBody
	public Page<WarehouseLocationView> searchLocationPage(Pageable pageable,WarehouseLocationView warehouseLocationView){
		// The view object's bound fields act as the search filter for the page.
		Page<WarehouseLocationView> warehouseLocationPage = warehouseLocationService.getWarehouseLocationPage(pageable, warehouseLocationView);
		return warehouseLocationPage;
	}

	/**
	 * 说明：添加或修改库位
	 *
	 * @param warehouseLocation
	 * @param oldLocationId
	 * @param request
	 */
	@RequestMapping("/saveLocation")
	@ResponseBody
	public AjaxMessage saveArea(WarehouseLocation warehouseLocation, int oldLocationId, HttpServletRequest request) {
		// Without a session user, operationId remains null and is passed on unchanged.
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);

		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		int result;
		// An oldLocationId of 0 selects insert. A nonzero value is treated as the id of the
		// location to update.
		if (oldLocationId == 0) {
			result = warehouseLocationService.insertWarehouseLocation(warehouseLocation, operationId, ip);
		} else {
			result = warehouseLocationService.updateWarehouseLocation(oldLocationId, warehouseLocation, operationId, ip);
		}
		String msg = "";
		// 0 is success, 1 is a location number that already exists, 2 is a save failure. Other
		// codes fail with an empty message.
		if (1 == result) {
			msg = "库位号已经存在！";
		} else if (2 == result) {
			msg = "库位信息保存失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 改变库位状态（启用/禁用）
	 * 说明:ids库位id数组,flag传过来的标识，1表示启用，其余表示禁用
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
		// Success is reported only for a result of 0.
		int result = warehouseLocationService.updateStatus(ids, flag, operationId, ip);
		// 返回结果说明:0启用或禁用成功
		String msg = "禁用";
		// The flag value 1 gives the "启用" prefix. Anything else gives "禁用".
		if(1 == flag){
			msg = "启用";
		}
		if(result == 0){
			msg += "库位状态修改成功！";
		}else{
			msg += "库位状态修改失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 删除库位信息
	 *
	 * @return
	 */
	@RequestMapping(value = "/delLocation",method = RequestMethod.POST)
	@ResponseBody
	public AjaxMessage delArea(int[] ids,HttpServletRequest request){
		// The service's delete expects a List, so the posted array is converted first.
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		String ip = StringUtil.getClientIpAddr(request);
		int result = warehouseLocationService.delLocation(idList, operationId, ip);
		// 返回结果说明:1已被使用,2删除失败,3被使用,4删除成功,其余为部分删除
		String msg = "库位信息删除成功！(其中被占用的库位未删除)";
		// Codes 1 and 4 are rewritten to 0 and succeed with their own text. Codes 2 and 3 stay
		// nonzero and fail.
		if(1 == result){
			msg = "库位信息已被使用，不能删除！";
			result = 0;
		}else if(2 == result){
			msg = "库位信息删除失败！！！";
		}else if(3 == result){
			msg = "库位信息被使用，不能删除！";
		}else if(4 == result){
			msg = "库位信息删除成功！";
			result = 0;
		}
		return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 导出库位信息
	 *
	 * @param response pageable warehouseLocationView
	 */
	@RequestMapping("/exportWarehouseLocation")
	public void exportWarehouseLocation(HttpServletResponse response, Pageable pageable,WarehouseLocationView warehouseLocationView) {
		// Fetches all matching views as a list, not a page, so the file holds every matching row.
		List<WarehouseLocationView> warehouseLocationViewList = warehouseLocationService.getWarehouseLocationViewList(warehouseLocationView);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// File name example: the prefix followed by the current time as 14 digits in
		// yyyyMMddHHmmss form.
		String excelFileName = new StringBuilder("库位信息").append(sdf.format(new Date())).toString();
		// Widths and titles are matched by index with the 12 content columns. Reordering one array
		// means reordering the other and the row-filling code.
		int[] colWidths = {20,18,20,20,18,18,18,18,18,18,18,15};
		String[] titles = {"库位号","库位性质","所属库区","库区编码","库区性质","最大存放量","面积","管理人员1","联系电话1","管理人员2","联系电话2","状态"};
		// Any exception during building or writing the export is passed on, so the client gets an
		// error instead of a truncated or empty file.
		try
		{
			String[][] contents = null;
			// When no rows match, contents remains null for the export call.
			if(warehouseLocationViewList != null && warehouseLocationViewList.size() > 0){
				contents = new String[warehouseLocationViewList.size()][12];
				sdf=new SimpleDateFormat("yyyy-MM-dd");
				int index=0;
				for(WarehouseLocationView sv : warehouseLocationViewList){
					contents[index][0] = sv.getLocationNo();
					// The location's nature is exported by its name as given by the view, while
					// the area nature is mapped from its code.
					contents[index][1] = sv.getNatureName();
					contents[index][2] = sv.getAreaName();
					contents[index][3] = sv.getAreaCode();
					// An area nature of 1 prints "可用". All other values print "不可用".
					contents[index][4] = (1 == sv.getAreaNature())?"可用":"不可用";
					// Null numbers become empty strings so cells don't read "null".
					contents[index][5] = sv.getMaxStorageCapacity()==null?"":sv.getMaxStorageCapacity().toString();
					contents[index][6] = sv.getAcreage()==null?"":sv.getAcreage().toString();
					contents[index][7] = sv.getManager1();
					contents[index][8] = sv.getTel1();
					contents[index][9] = StringUtil.convertNullStr(sv.getManager2());
					contents[index][10] = StringUtil.convertNullStr(sv.getTel2());
					contents[index][11] = (1 == sv.getStatus())?"启用":"禁用";
					index++;
				}
			}
			ExcelUtil.exportExcel(response, excelFileName, colWidths, titles, contents);
		}catch (Exception e){
			// Wrapping in the unchecked IllegalStateException lets checked exceptions leave the
			// method without a throws clause and keeps the cause attached.
			throw new IllegalStateException(e);
		}

	}

	/**
	 * 获得库位的性质
	 *
	 * @return
	 */
	@RequestMapping("/getLocationNature")
	@ResponseBody
	public AjaxMessage getLocationNature(Integer Id){
		// The message is always successful. A missing nature shows up only as the label text.
		AjaxMessage ajax = new AjaxMessage(true);
		String locationNatureName = warehouseLocationService.getLocationNature(Id);
		// A null or empty name from the service is shown as "库位性质不存在". Any other name is shown as
		// returned.
		if(locationNatureName == null || "".equals(locationNatureName)){
			ajax.add("showLableName", "库位性质不存在");
		}else{
			ajax.add("showLableName", locationNatureName);
		}
		return ajax;
	}

	/**
	 * 导入库位信息
	 *
	 * @param request
	 * @param file
	 * @param result
	 */
	@RequestMapping("/importWarehouseLocation")
	@ResponseBody
	public AjaxMessage importStaff(HttpServletRequest request, FileUpload file, BindingResult result) {
		// 定义总信息
		AjaxMessage ajaxMsg = new AjaxMessage(false);
		// The numeric arguments go straight to the parent's check. A null result returns the
		// ajaxMsg passed into that check.
		String[][] datas = checkAndGetExcelDatas(request, file, result, ajaxMsg, 1, 0, 11);
		if(datas == null){
			return ajaxMsg;
		}
		// On parsed data, the service's own message replaces the initial one and is returned as
		// is.
		ajaxMsg = warehouseLocationService.importWarehouseLocation(datas);
		return ajaxMsg;
	}

}
