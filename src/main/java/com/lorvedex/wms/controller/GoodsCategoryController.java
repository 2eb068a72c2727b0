/*
 * Spring MVC controller under /goodsCategory for a hierarchical goods category list: tree, paged
 * search, plain list, enable or disable, delete, save, Excel import and Excel export. It extends
 * ExcelController so that the import reuses checkAndGetExcelDatas. Write endpoints follow the same
 * pattern: an operator id from the session "loginUser" (null when absent) and the client IP go to
 * GoodsCategoryService, and its int result code becomes an AjaxMessage.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.GoodsCategory;
import com.lorvedex.wms.bean.view.GoodsCategoryView;
import com.lorvedex.wms.pojo.GoodsCategoryTree;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.GoodsCategoryService;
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

@Controller("goodsCategoryController")
@RequestMapping("/goodsCategory")
public class GoodsCategoryController extends ExcelController {
	@Resource(name="goodsCategoryServiceImpl")
	private GoodsCategoryService goodsCategoryService;
	
	/**
	 * 获取商品分类树数据
	 * @param status 状态，为空时取-1
	 * @return	
	 */
	@RequestMapping("/searchGoodsCategoryTree")
	@ResponseBody
	public List<GoodsCategoryTree> searchGoodsCategoryTree(Integer status) {
		// A missing status is replaced by -1 before the service call, as the Javadoc describes.
		status = status == null ? -1 : status;
		return goodsCategoryService.getGoodsCategoryTree(status);
	}

	/**
	 * 搜索商品分类维护符合条件对象列表
	 * 
	 * @param pageable
	 * @param goodsCategoryView
	 * @return Page<GoodsCategoryView>
	 */
	@RequestMapping(value = "/searchGoodsCategoryPage", method = RequestMethod.POST)
	@ResponseBody
	public Page<GoodsCategoryView> searchGoodsCategoryPage(Pageable pageable,
			GoodsCategoryView goodsCategoryView) {
		return goodsCategoryService.searchGoodsCategoryPage(pageable,goodsCategoryView);
	}

	/**
	 * 获取货物类别列表（无分页）
	 * 
	 * @return
	 */
	@RequestMapping("/getGoodsCategoryList")
	@ResponseBody
	public List<GoodsCategoryView> getGoodsCategoryList(Integer status) {
		// Unlike the tree endpoint, this passes status on unchanged, so it may be null.
		List<GoodsCategoryView> goodsCategoryList = goodsCategoryService.getGoodsCategoryList(status);
		return goodsCategoryList;
	}

	/**
	 * 禁用或启用商品分类
	 * 
	 * @param ids  货物类别ids
	 * @param flag 启用禁用状态参数
	 * @param request
	 * @return 
	 */
	@RequestMapping("/updateGoodsCategoryStatus")
	@ResponseBody
	public AjaxMessage updateGoodsCategoryStatus(int[] ids,int flag,HttpServletRequest request) {
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		// The ids go to the service as the raw array, while delete converts them to a List first.
		int result = goodsCategoryService.updateGoodsCategoryStatus(ids,flag,operationId,ip);
		
		String msg = "禁用";
		// Only flag 1 is reported as enabling; every other value is reported as disabling.
		if(1 == flag){
			msg = "启用";
		}
		if(result == 0){
			msg += "货物类别状态修改成功！";
		}else{
			msg += "货物类别状态修改失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}
	
	/***
	 * 删除货物类别
	 * @param ids 货物类别ids
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/delGoodsCategoryMaintain", method = RequestMethod.POST)
	@ResponseBody
	public AjaxMessage delGoodsCategoryMaintain(int[] ids, HttpServletRequest request) {
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		int result = goodsCategoryService.delGoodsCategoryMaintain(idList,operationId,ip);
		
		String msg = "货物类别信息删除成功！";
		// Code 1 means the category is in use and 2 means failure; 0 keeps the success text.
		if(1 == result){
			msg = "货物类别信息已被使用，不能删除！";
		}else if (2 == result){
			msg = "货物类别信息删除失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}
	
	/***
	 * 保存货物类别信息
	 * @param goodsCategory	货物类别对象
	 * @param request
	 * @return
	 */
	@RequestMapping("/saveGoodsCategory")
	@ResponseBody
	public AjaxMessage saveGoodsCategory(int oldGcId,GoodsCategory goodsCategory,int parentId,
			HttpServletRequest request) {
		// parentId is bound as its own request parameter and copied onto the entity before either
		// save path runs.
		goodsCategory.setParentId(parentId);
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute(
				"loginUser");
		Integer operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		int result = 0;
		// oldGcId 0 means a new category; otherwise it identifies the existing record and is
		// passed to the update separately from the bound entity.
		if (oldGcId == 0) {
			result = goodsCategoryService.insertGoodsCategory(
					goodsCategory, operationId, ip);
		} else {
			result = goodsCategoryService.updateGoodsCategory(
					oldGcId,goodsCategory, operationId, ip);
		}
		
		String msg = "";
		// Code 1 means the name already exists and 2 means it matches a first-level category name;
		// any other non-zero code fails with an empty message.
		if (1 == result) {
			msg = "货物类别名称已经存在！";
		} else if (2 == result) {
			msg = "货物类别名称与一级货物类别名称相同！";
		}
		AjaxMessage ajaxMsg = new AjaxMessage(result == 0, msg);
		// The response carries whatever gcId the entity holds after the service call, alongside
		// the success flag.
		ajaxMsg.add("gcId", goodsCategory.getGcId());
		return ajaxMsg;
	}
	
	/**
	 * 上传商品分类
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("/importGoodsCategory")
	@ResponseBody
	public AjaxMessage importGoodsCategory(HttpServletRequest request, FileUpload file,
			BindingResult result) {		
		// The message starts as a failure, so when the helper returns null it already holds false
		// and the reason the helper set.
		AjaxMessage ajaxMsg = new AjaxMessage(false);
		// Reads 2 columns starting at column 0, from row index 1 onward.
		String[][] datas = checkAndGetExcelDatas(request, file, result,
				ajaxMsg, 1, 0, 2);
		// 判读数据是否有效
		if (datas == null) {
			return ajaxMsg;
		}

		// 保存数据
		ajaxMsg = goodsCategoryService.importGoodsCategory(datas);
		return ajaxMsg;
	}

	@RequestMapping("/exportGoodsCategory")
	public void exportGoodsCategory(HttpServletResponse response, 
			Pageable pageable, GoodsCategoryView goodsCategory){
		// The filter is taken from the bound view object; the pageable argument is not passed to
		// the service.
		List<GoodsCategoryView> goodsCategoryList = goodsCategoryService.getGoodsCategoryList(goodsCategory);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String excelFileName = "货物类别信息"+sdf.format(new Date());
		int[] colWidths = new int[] { 18, 18, 15};
		String[] titles = new String[] { "父货物类别名称", "货物类别名称", "状态"};
		try {
			String[][] contents = null;			
			// An empty or null result leaves contents null, and that null is handed to
			// exportExcel.
			if(goodsCategoryList!=null&&goodsCategoryList.size()>0){
				contents = new String[goodsCategoryList.size()][3];
				sdf = new SimpleDateFormat("yyyy-MM-dd");
				int index = 0;
				for(GoodsCategoryView sv : goodsCategoryList){
					contents[index][0] = sv.getParentName();
					contents[index][1] = sv.getName();
					// Status 1 is written as "启用" and any other value as "禁用"; the row index
					// advances only after this third column, so each view fills exactly one row.
					contents[index++][2] = 1 == sv.getStatus() ?"启用":"禁用";
				}
			}	
			ExcelUtil.exportExcel(response, excelFileName, 
					colWidths, titles,contents);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
