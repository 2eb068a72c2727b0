/*
 * Handles location nature records: paged search, batch delete, insert or update, batch enable or
 * disable, and a list filtered by status and area. Each write takes the logged-in user's id from
 * the "loginUser" session attribute, plus an address from StringUtil.getClientIpAddr, and passes
 * both to the service. The service returns an int code, which the controller turns into an
 * AjaxMessage that succeeds only when the code is 0.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.LocationNature;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.LocationNatureService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("locationNatureController")
@RequestMapping("/locationNature")
public class LocationNatureController {
	@Resource(name = "locationNatureServiceImpl")
	private LocationNatureService locationNatureService;

	/**
	 * 带分页的查询库位性质信息
	 */
	@RequestMapping("/searchLocationNaturePage")
	@ResponseBody
	public Page<LocationNature> searchLocationNaturePage(Pageable pageable, LocationNature locationNature) {

		// The paging request and the bound filter object go to the service unchanged; the returned
		// page is serialized as the response body.
		Page<LocationNature> locationNaturePage = locationNatureService.getLocationNaturePage(pageable,
				locationNature);

		return locationNaturePage;
	}

	/**
	 * 删除库位性质信息
	 */
	@RequestMapping("/delLocationNature")
	@ResponseBody
	public AjaxMessage delLocationNature(int[] ids, HttpServletRequest request) {
		// The service takes the ids as a List, so the bound int array is converted first.
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		// With no logged-in user, operationId stays null and the delete still goes ahead; the
		// service receives the null operator id.
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}

		int result = locationNatureService.delLocationNature(idList, operationId, ip);
		String msg = "库位性质信息删除成功！";
		// Code 1 means the nature is still in use and cannot be deleted, and code 2 means the
		// delete failed; code 0 keeps the default success text.
		if (1 == result) {
			msg = "库位性质信息已被使用，不能删除！";
		} else if (2 == result) {
			msg = "库位性质信息删除失败！！！";
		}

		return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 修改/增加库位性质信息
	 * 
	 * @param oldNatureId
	 *            更新前的库位性质ID，为0时新增
	 */
	@RequestMapping("/saveLocationNature")
	@ResponseBody
	public AjaxMessage saveLocationNature(int oldNatureId, LocationNature locationNature, HttpServletRequest request) {
		// The starting value 2 (failure) is always replaced by one of the two branches below.
		int result = 2;
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}

		// An oldNatureId of 0 means a new record; any other value is the id of the record to
		// update, passed separately from the submitted fields.
		if (oldNatureId == 0) {
			result = locationNatureService.insertLocationNature(locationNature, operationId, ip);
		} else {
			result = locationNatureService.updateLocationNature(oldNatureId, locationNature, operationId, ip);
		}

		// On success the message stays empty; code 1 means the name is already taken, and code 2
		// means a general save failure.
		String msg = "";
		if (1 == result) {
			msg = "库位性质名称已经存在！";
		} else if (2 == result) {
			msg = "库位性质保存失败！！！";
		}

		return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 批量启用/禁用库位性质信息
	 * 
	 * @param flag
	 *            1：启用；其他：禁用
	 */
	@RequestMapping("/updateStatus")
	@ResponseBody
	public AjaxMessage updateStatus(int[] ids, int flag, HttpServletRequest request) {

		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}

		// Unlike the delete, the ids go to the service as the raw array.
		int result = locationNatureService.updateStatus(ids, flag, operationId, ip);

		// Only flag 1 reads as enable; any other value reads as disable. For example, flag 0 with
		// result 0 gives "禁用库位性质成功！".
		String msg = "禁用";
		if (1 == flag) {
			msg = "启用";
		}

		if (result == 0) {
			msg += "库位性质成功！";
		} else {
			msg += "库位性质失败！！！";
		}

		return new AjaxMessage(result == 0, msg);

	}
	
	/**
	 * 根据库区ID和使用状态查询库位性质
	 * @param status				库位性质的使用状态
	 * @param areaId 				所属库区ID
	 */
	@RequestMapping(value = "/getLocationNatureList", method = RequestMethod.POST)
	@ResponseBody
	public List<LocationNature> getLocationNatureList(int status,int areaId) {
		// POST only; status and areaId are forwarded unchanged, and the list is returned as the
		// response body.
		List<LocationNature> locationNatures = locationNatureService.getLocationNatureList(status,areaId);
		return locationNatures;

	}

}
