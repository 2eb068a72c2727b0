/*
 * Spring MVC controller under /staff that returns JSON for staff listing and paged search, saving,
 * deleting, enabling or disabling accounts, assigning roles and reading a user's menu authority,
 * plus Excel import and download. Each handler that changes data reads the "loginUser" session
 * attribute and the client IP, passes both to a service, and turns the integer code it gets back
 * into an AjaxMessage whose success flag is true only when the code is 0. Parsing of uploaded
 * Excel files comes from the inherited checkAndGetExcelDatas.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.view.StaffView;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.pojo.MenuTree;
import com.lorvedex.wms.service.StaffService;
import com.lorvedex.wms.service.UserFunctionViewService;
import com.lorvedex.wms.service.UserRoleService;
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
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("StaffController")
@RequestMapping("/staff")
public class StaffController extends ExcelController {

	@Resource(name = "staffServiceImpl")
	private StaffService staffService;

	@Resource(name = "userRoleServiceImpl")
	private UserRoleService userRoleService;

	@Resource(name = "userFunctionViewServiceImpl")
	private UserFunctionViewService userFunctionViewService;

	@Override
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Binds Date request parameters from yyyy-MM-dd text; the true flag lets an empty value
		// bind as null instead of failing, and this replaces the binder inherited from
		// ExcelController.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 员工查询（根据账号状态查询员工列表）
	 * 
	 * @param pageable
	 * @param status
	 * @return
	 */
	@RequestMapping("/getUserList")
	@ResponseBody
	public List<StaffView> getUserList(Pageable pageable, int status) {
		List<StaffView> staffList = staffService.getStaffViewList(status);
		return staffList;
	}

	/**
	 * 员工查询
	 * @param pageable
	 * @param staffView
	 * @return
	 */
	@RequestMapping("/searchStaffViewPage")
	@ResponseBody
	public Page<StaffView> searchStaffViewPage(Pageable pageable, StaffView staffView) {
		Page<StaffView> staffViewPage = staffService.getStaffViewPage(pageable, staffView);
		return staffViewPage;
	}

	@RequestMapping("/saveStaff")
	@ResponseBody
	public AjaxMessage saveStaff(StaffView staffview, String password, String confirmPwd, HttpServletRequest request) {
		int result = 2;
		 // Without a logged-in user in the session the operator id stays null and is still passed
		 // on to the service together with the IP.
		 LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser");	
		 Integer operationId=null;
		 String ip=StringUtil.getClientIpAddr(request);
		 if(loginUser!=null){
			 operationId=loginUser.getUserId();
		 }
		// A staff id of 0 marks a new record and goes to insert; any other id updates the existing
		// staff.
		if (staffview.getStaffId() == 0) {
			result = staffService.insertStaff(staffview, password , operationId, ip);
		} else {
			result = staffService.updateStaff(staffview, password , operationId, ip);
		}
		String msg = "";
		// Codes map as 1 job number taken, 2 user name taken, 3 save failed; 0 is success with an
		// empty message, and any other code fails with an empty message.
		if (1 == result) {
			msg = "员工号已经存在！";
		} else if (2 == result) {
			msg = "用户名已经存在！";
		} else if (3 == result) {
			msg = "员工保存失败！！！";
		}
		return new AjaxMessage((result == 0), msg);
	}

	@RequestMapping("/delStaff")
	@ResponseBody
	public AjaxMessage delStaff(int[] ids ,HttpServletRequest request) {
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		 LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser");	
		 Integer operationId=null;
		 String ip=StringUtil.getClientIpAddr(request);
		 if(loginUser!=null){
			 operationId=loginUser.getUserId();
		 }
		int result = staffService.delStaff(idList, operationId,ip);
		// The default text covers code 0 and any unmapped code; codes 1 and 4 are reset to 0 below
		// so they report success with their own text, while 2 and 3 keep a non-zero code and
		// report failure, e.g. code 4 gives true with the plain deleted message.
		String msg = "员工信息删除成功！(其中被占用的员工未删除)";
		if (1 == result) {
			msg = "员工信息已被使用，不能删除！";
			result = 0;
		} else if (2 == result) {
			msg = "员工信息删除失败！！！";
		} else if (3 == result) {
			msg = "员工信息被使用，不能删除！";
		} else if (4 == result) {
			msg = "员工信息删除成功！";
			result = 0;
		}
		return new AjaxMessage((result == 0), msg);
	}

	/**
	 * 员工状态启用禁用
	 * 
	 * @param ids
	 * @param flag
	 * @param request
	 * @return
	 */
	@RequestMapping("/updateStatus")
	@ResponseBody
	public AjaxMessage updateStatus(int[] ids, int flag ,HttpServletRequest request) {
		List<Integer> idList = StringUtil.convertArrayToList(ids);		 
		 LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser");	
		 Integer operationId=null;
		 String ip=StringUtil.getClientIpAddr(request);
		 if(loginUser!=null){
			 operationId=loginUser.getUserId();
		 }		 
		int result = staffService.updateStatus(idList, flag , operationId, ip);
		String msg = "禁用";
		// Only flag 1 counts as enable and any other value as disable; the text is that prefix
		// plus success or failure, e.g. flag 1 with result 0 gives the enable-success text.
		if (1 == flag) {
			msg = "启用";
		}
		if (result == 0) {
			msg += "员工成功！";
		} else {
			msg += "员工失败！！！";
		}

		return new AjaxMessage((result == 0), msg);
	}

	/**
	 * 查询员工的角色ID
	 * 
	 * @param pageable
	 * @param userId
	 * @return
	 */
	@RequestMapping("/getRoleIdsByUserId")
	@ResponseBody
	public List<Integer> getRoleIdsByUserId(Pageable pageable, int userId) {
		List<Integer> idList = userRoleService.getRoleIdsByUserId(userId);
		return idList;
	}

	/**
	 * 保存用户角色
	 * 
	 * @param userId
	 * @param roleIds
	 * @param request
	 * @return
	 */
	@RequestMapping("/saveUserRoleId")
	@ResponseBody
	public AjaxMessage saveUserRoleId(int userId, int[] roleIds ,HttpServletRequest request) {
		 LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser");	
		 Integer operationId=null;
		 String ip=StringUtil.getClientIpAddr(request);
		 if(loginUser!=null){
			 operationId=loginUser.getUserId();
		 }
		int result = userRoleService.saveUserRoleId(userId, roleIds, operationId, ip);
		// Only code 1 swaps in the failure text; the flag still comes from result == 0.
		String msg = "分配角色成功！";
		if (1 == result) {
			msg = "分配角色失败！！！";
		}
		return new AjaxMessage((result == 0), msg);
	}

	/**
	 * 获取用户的权限
	 * 
	 * @param userId
	 * @return
	 */
	@RequestMapping("/getUserAuthor")
	@ResponseBody
	public List<MenuTree> getUserAuthor(Integer userId) {
		// userId is boxed, so a request without it passes null to the service.
		return userFunctionViewService.getUserAuthor(userId);
	}

	/**
	 * 导入员工信息
	 * @param request
	 * @param file
	 * @param result
	 * @return
	 */
	@RequestMapping("/importStaff")
	@ResponseBody
	public AjaxMessage importStaff(HttpServletRequest request, FileUpload file, BindingResult result) {
		AjaxMessage ajaxMsg = new AjaxMessage(false);
		// A null result stops the import and returns ajaxMsg as the helper left it, having started
		// as a failure; otherwise the parsed rows go to the service, whose message is returned.
		String[][] datas = checkAndGetExcelDatas(request, file, result, ajaxMsg, 1,0,11);
		if(datas==null){
			return ajaxMsg;
		}
		ajaxMsg = staffService.importStaff(datas);
		return ajaxMsg;
	}

	/**
	 * 员工导出
	 */
	@RequestMapping("/exportStaff")
	public void exportStaff(HttpServletResponse response, Pageable pageable, StaffView staffView) {
		List<StaffView> staffViewList = staffService.getStaffViewList(staffView);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// The name is the staff-info prefix followed by a 14-digit year-to-second timestamp.
		String excelFileName = "员工信息" + sdf.format(new Date());
		// Widths, titles and the row width of 12 must stay aligned by index, so adding a column
		// means changing all three.
		int[] colWidths = new int[] { 20, 18, 18, 18 ,18, 18 ,18, 25,18, 18, 18, 15  };
		String[] titles = new String[] { "员工姓名", "工号", "部门", "组别","职级", "联系电话", "入职日期", "工作内容","负责人", "用户名", "密码", "状态" };
		String[][] contents = null;
		// With no matching staff, contents stays null and is passed as such to ExcelUtil.
		if ((staffViewList != null) && (staffViewList.size() > 0)) {
			contents = new String[staffViewList.size()][12];
			// The timestamp formatter is replaced so entry dates print as yyyy-MM-dd; a missing
			// entry time becomes an empty cell.
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			int index = 0;
			for (StaffView sv : staffViewList) {
				contents[index][0] = sv.getStaffName();
				contents[index][1] = sv.getJobNumber();
				contents[index][2] = sv.getDeptName();
				contents[index][3] = sv.getGroupName();
				contents[index][4] = sv.getRankName();
				contents[index][5] = sv.getTel();
				contents[index][6] = (sv.getEntryTime() == null ? "" : sdf.format(sv.getEntryTime()));
				contents[index][7] = sv.getWorkContent();
				contents[index][8] = sv.getLeader();
				contents[index][9] = sv.getUserName();
				// The password column is always exported blank.
				contents[index][10] = "";
				// Status 1 prints as enabled, any other value as disabled.
				contents[index][11] = (1 == sv.getStatus() ? "启用" : "禁用");
				index++;
			}
		}
		ExcelUtil.exportExcel(response, excelFileName, colWidths, titles, contents);
	}

}
