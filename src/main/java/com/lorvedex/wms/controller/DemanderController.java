/*
 * Handles demander records under /demander: paged search, insert or update, deletion, enabling and
 * disabling, Excel import and export, and a list limited to demanders whose date range covers
 * today. Handlers bind parameters with the yyyy-MM-dd date binder and call DemanderService. They
 * then map its integer result codes to AjaxMessage text and a success flag. Writes pass the
 * session user's id and the client IP to the service. Save and import refuse to run without a
 * logged-in user, while delete and status update go ahead with a null operator id.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.Demander;
import com.lorvedex.wms.bean.view.DemanderView;
import com.lorvedex.wms.common.Constants;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.DemanderService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.file.ExcelUtil;
import com.lorvedex.wms.util.file.FileUpload;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

/**
 * 需方商信息(DemanderController)
 */
@Controller("demanderController")
@RequestMapping("/demander")
public class DemanderController extends ExcelController {

	@Resource(name = "demanderServiceImpl")
	private DemanderService demanderService;
	/**
	 * 初始化Date类型的数据绑定. 
	 * @param binder request参数中的值将被绑定到Date类型的字段上
	 */
	@Override
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Overrides the inherited binder so Date parameters here use yyyy-MM-dd. With allowEmpty
		// true, an empty field binds to null, while text in another pattern is rejected by the
		// editor.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");	
		// 设定Date字段允许为空
		binder.registerCustomEditor(Date.class, new CustomDateEditor(dateFormat, true));
 	}
	
	/**
	 * 分页查询需方商信息
	 * @param pageable
	 * @param demander
	 * @return
	 */
	@RequestMapping(value = "/searchDemanderPage",method = RequestMethod.POST)
	@ResponseBody
	public Page<DemanderView> searchDemanderPage(Pageable pageable, DemanderView demander){
		
		Page<DemanderView> demandPage = demanderService.getDemanderPage(pageable, demander);
		
		return demandPage;
	}
	
	/**
	 * 添加需方商信息
	 * @param demander 需方商信息
	 * @param oldDemanderId 旧需方商id，如果修改需方商信息，则该值存在；反之则为0
	 * @return 是否保存成功
	 */
	@RequestMapping(value = "/saveDemander")
	@ResponseBody
	public AjaxMessage saveDemander(Demander demander, int oldDemanderId,HttpServletRequest request) {
		// Result codes are: 0 saved, 1 name taken, 2 failure, 3 code taken. The starting 3 is
		// always replaced, either by the service's answer or by 2 when the service throws.
		int result = 3;
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute(Constants.LOGINUSER_SESSION);
		if(loginUser==null){
			return new AjaxMessage(false,"登录超时，请重新登录系统！");
		}
		Integer operationId = null;
		String ip =StringUtil.getClientIpAddr(request);
		
		// The early return above guarantees loginUser is non-null here, so its id is always taken.
		if(loginUser != null){
			operationId=loginUser.getUserId();
		}
		try {
			if (oldDemanderId == 0) {
				result = demanderService.insertDemander(demander,operationId,ip);
			} else {
				result = demanderService.updateDemander(oldDemanderId, demander,operationId,ip);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = 2;
		}

		String msg = "";
		if (1 == result) {
			msg = "需方商名称已经存在！";
		} else if (2 == result) {
			msg = "需方商信息保存失败！！！";
		}else if(3 == result){
			msg = "需方商编码已经存在";
		}
	 
		return new AjaxMessage(result == 0 ? true
				: false, msg);
	}
	
	/**
	 * 删除需方商信息
	 * @param ids  要删除的需方商id数组
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/delDemander")
	@ResponseBody
	public AjaxMessage delDemander(int[] ids,HttpServletRequest request){
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute(Constants.LOGINUSER_SESSION);
		Integer operationId = null;
		if(loginUser != null){
			operationId=loginUser.getUserId();
		}
		String ip =StringUtil.getClientIpAddr(request);
		int result =  demanderService.delDemander(idList,operationId,ip);
		
		// Codes 1 (some demanders in use) and 4 (all deleted) are reset to 0 and count as success,
		// as does 0 with this default text. Codes 2 (failure) and 3 (all in use) stay failures.
		String msg = "需方商信息删除成功！(其中被占用的需方商未删除)";
		if(1 == result ){
			msg = "需方商信息已被使用，不能删除！";
			result = 0;
		}
		else if(2 == result){
			msg = "需方商信息删除失败！！！";
		}
		else if(3 == result){
			msg = "需方商信息全部被使用，不能删除！";
		}
		else if(4 == result){
			msg = "需方商信息删除成功！";
			result = 0;
		}
		
		return new AjaxMessage(result == 0 ? true : false,msg);
	}
	
	/**
	 * 更新需方商启用状态
	 * @param ids 需方商id数组
	 * @param flag为0时禁用，flag为1是启用
	 * @return
	 */
	@RequestMapping(value = "/updateStatus")
	@ResponseBody
	public AjaxMessage updateStatus(int[] ids,int flag,HttpServletRequest request){
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute(Constants.LOGINUSER_SESSION);
		Integer operationId = null;
		String ip =StringUtil.getClientIpAddr(request);
		if(loginUser != null){
			operationId=loginUser.getUserId();
		}
		int result = demanderService.updateStatus(ids,flag,operationId,ip);
		// The reply text is a prefix chosen by flag, enable for 1 and disable otherwise, followed
		// by a suffix chosen by result. Any nonzero result is a failure.
		String msg = "禁用";
		if(1 == flag){
			msg = "启用";
		}
		if(result==0){
			msg += "需方商状态修改成功！";
		}else{
			msg += "需方商状态修改失败！！！";
		}
		return new AjaxMessage(result == 0 ? true : false ,msg);
		
	}
	
	/**
	 * 导入需方商信息
	 * @param request
	 * @param file
	 * @param result
	 * @return
	 */
	@RequestMapping(value = "/importDemander")
	@ResponseBody
	public AjaxMessage importStaff(HttpServletRequest request,FileUpload file,BindingResult result) {
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute(Constants.LOGINUSER_SESSION);
		if(loginUser==null){
			return new AjaxMessage(false,"登录超时，请重新登录系统！");
		}
		
		AjaxMessage ajaxMsg = new AjaxMessage(false);
		// A null grid means the helper has already written the error into ajaxMsg, which is
		// returned unchanged.
		String[][] datas = checkAndGetExcelDatas(request, file, result, ajaxMsg, 1, 0, 14);
		if(datas==null){
			return ajaxMsg;
		}
		ajaxMsg = demanderService.importDemander(datas);
		return ajaxMsg;
	}
	
	/**
	 * 导出需方商信息
	 * @param response
	 * @param pageable
	 * @param demanderView
	 */
	@RequestMapping(value = "/exportDemander")
	public void exportDemander(HttpServletResponse response,Pageable pageable, DemanderView demanderView) {
		
		// Exports every demander matching the filter, since the list call takes no pageable.
		List<DemanderView> demanderViewList = demanderService.getDemanderViewList(demanderView);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");	
		String excelFileName = "需方商信息" + sdf.format(new Date());
		int[] colWidths = { 20, 20, 20, 18, 20, 20, 18, 18, 18, 18, 18,18,18,18,15};		
		String[] titles = { "需方商编码", "需方商名称", "需方商性质","地址","法人代表","开户行", "账号", "税号", "联系人1", "联系电话1", "联系人2", "联系电话2","需方开始日期","需方停止日期","状态"};
		String[][] contents = null;
		// Each row has 15 cells in the order of titles and colWidths. sdf is first used for the
		// file-name stamp and is then reset to yyyy-MM-dd for dates, with a null date written as
		// empty. Status 1 reads enabled and anything else disabled. With no rows, contents stays
		// null.
		if(demanderViewList!=null && demanderViewList.size()>0){
			int length = demanderViewList.size();
			contents = new String[length][15];
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			int index = 0;
			for(DemanderView dv : demanderViewList){
				contents[index][0] = dv.getDemanderCode();
				contents[index][1] = dv.getDemanderName();
				contents[index][2] = dv.getNatureName();
				contents[index][3] = dv.getAddress();
				contents[index][4] = dv.getCorporation();
				contents[index][5] = dv.getBank();
				contents[index][6] = dv.getAccount();
				contents[index][7] = dv.getTariff();
				contents[index][8] = dv.getContacts1();
				contents[index][9] = dv.getTel1();
				contents[index][10] = dv.getContacts2();
				contents[index][11] = dv.getTel2();
				contents[index][12] = dv.getDemanderBeginDate()==null?"":sdf.format(dv.getDemanderBeginDate());
				contents[index][13] = dv.getDemanderEndDate()==null?"":sdf.format(dv.getDemanderEndDate());
				contents[index][14] = 1 == dv.getStatus()?"启用":"禁用";
				index ++;
			}
	    }
		ExcelUtil.exportExcel(response, excelFileName, colWidths, titles, contents);
		
	} 
	

	/**
	 * 查找当前日期处于需方起止日期内的需方商列表
	 * @param status
	 * @param demanderId
	 * @return
	 */
	@RequestMapping(value = "/getDemanderList")
	@ResponseBody
	public List<Demander> getDemanderList(Integer status,Integer demanderId) {
		List<Demander> allDemanderList = demanderService.getDemanderList(status, demanderId);
		List<Demander> demanderList=new ArrayList<Demander>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Date.compareTo returns -1, 0 or 1, so != 1 keeps begin dates at or before now to the
		// millisecond. The end check compares yyyy-MM-dd strings, which sort like dates, so an end
		// date earlier today still passes. Both dates must be non-null.
		for (int i = 0; i < allDemanderList.size(); i++) {
			Demander demander = allDemanderList.get(i);
			if(demander.getDemanderBeginDate().compareTo(new Date())!=1&&sdf.format(new Date()).compareTo(sdf.format(demander.getDemanderEndDate()))<=0){
				demanderList.add(demander);
			}
		}
		return demanderList;
	}
}
