/*
 * Spring MVC controller under /dict that lists, pages, saves, enables or disables, and deletes
 * dictionary entries. Each write endpoint reads the LoginUser from the session attribute
 * "loginUser" for the operator id, reads the client IP, and passes both to DictService. The
 * service returns an int code: 0 means success, 1 means a duplicate name (save) or an entry in use
 * (delete), and 2 means failure. That code becomes an AjaxMessage whose text starts with the type
 * label from getDictTypeName.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.Dict;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.pojo.MenuTree;
import com.lorvedex.wms.service.DictService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("dictController")
@RequestMapping("/dict")
public class DictController {
	@Resource(name="dictServiceImpl")
	private DictService dictService;
	
	
	/**
	 * Maps a 1-based dictionary type code to its label by indexing the array at dictType-1, so 3
	 * gives index 2, "入库性质". A null or 0 code gives an empty label, and any other code must lie
	 * from 1 to 10 to index the array.
	 */
	private String getDictTypeName(Integer dictType){
		String[] dictTypeNames = {"供应商性质", "需方商性质", "入库性质",
				"出库性质", "退库原因", "调拨原因", "卸货方式", "部门", "职级", "组别"};
		String dictTypeName = "";
		if (dictType!=null&&dictType!=0){
			dictTypeName = dictTypeNames[dictType-1];
		}
		return dictTypeName;
	}	
	/**
	 * 获取字典菜单树数据
	 * @param request
	 * @return
	 */
	@RequestMapping("/dictMenu")
	@ResponseBody
	public List<MenuTree> dictMenu(HttpServletRequest request) {
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		// Without a session user the endpoint answers with a null body instead of a menu.
		if(loginUser == null){
			return null;
		}
		return dictService.getDictMenu(loginUser.getUserId());
	}
	/**
	 * 获取字典集合
	 * 
	 * @param dictType
	 *            字典类型
	 * @return
	 */
	@RequestMapping("/getDictList")
	@ResponseBody
	public List<Dict> getDictList(Integer dictType, Integer status) {
		List<Dict> dictList = dictService.getDictList(dictType, status);
		return dictList;
	}
	
	/**
	 * 信息查询
	 * 
	 * @param pageable
	 *            分页对象
	 * @param dict
	 *            字典对象
	 * @return
	 */
	@RequestMapping("/searchDictPage")
	@ResponseBody
	public Page<Dict> searchDictPage(Pageable pageable, Dict dict) {
		Page<Dict> dictPage = dictService.getDictPage(pageable, dict);
		return dictPage;
	}
	/**
	 * 保存字典信息
	 * 
	 * @param dict
	 *            字典对象
	 * @param request
	 * @return
	 */
	@RequestMapping("/saveDict")
	@ResponseBody
	public AjaxMessage saveDict(Dict dict, HttpServletRequest request) {
		// Both branches below overwrite this default of 2.
		int result = 2;
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute(
				"loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		// With no session user, operationId stays null and the save still goes ahead with a null
		// operator.
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		// A dictId of 0 marks a new entry, so it is inserted; any other id updates the existing
		// row.
		if (dict.getDictId() == 0) {
			result = dictService.insertDict(dict, operationId, ip);
		} else {
			result = dictService.updateDict(dict, operationId, ip);
		}
		String dictTypeName = getDictTypeName(dict.getDictType());
		String msg = "";
		// Code 0 leaves the message empty and success true; 1 and 2 get their own text; any other
		// code also leaves it empty but reports failure.
		if (1 == result) {
			msg = dictTypeName + "名称已经存在！";
		} else if (2 == result) {
			msg = dictTypeName + "保存失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}

	/**
	 * 更改字典信息状态
	 * 
	 * @param dictType
	 *            字典类型
	 * @param ids
	 *            字典ids
	 * @param flag
	 *            禁用启用参数
	 * @param request
	 * @return
	 */
	@RequestMapping("/updateStatus")
	@ResponseBody
	public AjaxMessage updateStatus(int dictType, int[] ids,int flag,HttpServletRequest request) {
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		int result = dictService.updateStatus(idList,flag,operationId,ip);
		
		String dictTypeName = getDictTypeName(dictType);
		String msg = "禁用";
		// Only flag 1 is reported as enabling; every other flag value is reported as disabling.
		if(1 == flag){
			msg = "启用";
		}
		if(result == 0){
			msg += dictTypeName+"成功！";
		}else{
			msg += dictTypeName+"失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}
	
	/***
	 * 是否使用，删除字典信息
	 * @param dictType	字典类型
	 * @param ids	字典ids
	 * @param request
	 * @return
	 */
	@RequestMapping("/delDict")
	@ResponseBody
	public AjaxMessage delDict(int dictType,int[] ids,HttpServletRequest request) {
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		// The service receives the type as well as the ids, and a code of 1 means the entries are
		// referenced elsewhere.
		int result = dictService.delDict(dictType,idList,operationId,ip);
		String dictTypeName = getDictTypeName(dictType);
		String msg = dictTypeName+"信息删除成功！";
		if(1 == result){
			msg = dictTypeName+"信息已被使用，不能删除！";
		}else if (2 == result){
			msg = dictTypeName+"信息删除失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}
}
