/*
 * Spring MVC controller under /role for roles. It pages and lists roles, saves and deletes them,
 * enables or disables them, assigns users, builds the function tree and grants functions. Write
 * handlers take the user id from the session "loginUser", which stays null if absent, and the
 * client IP, then pass both to the role, user-role or role-function service. A returned code of 0
 * means success, and other codes are turned into messages.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.Role;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.pojo.MenuTree;
import com.lorvedex.wms.service.RoleFunctionService;
import com.lorvedex.wms.service.RoleService;
import com.lorvedex.wms.service.UserRoleService;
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

@Controller("roleController")
@RequestMapping("/role")
public class RoleController {
	
	@Resource(name = "roleServiceImpl")
	private RoleService roleService;
	@Resource(name = "userRoleServiceImpl")
	private UserRoleService userRoleService;
	/**
	 * Injected by type, unlike the two services above, which are injected by bean name.
	 */
	@Resource
	private RoleFunctionService roleFunctionService;
	
	/**
	 * 分页查询角色
	 * @param pageable 分页参数对象
	 * @param role 角色对象
	 * @return 分页结果集
	 */
	@RequestMapping("/searchRolePage")
	@ResponseBody
	public Page<Role> searchRolePage(Pageable pageable, Role role) {
		Page<Role> rolePage = roleService.getRolePage(pageable, role);
		return rolePage;
	}
	
	/**
	 * 删除角色
	 * @param ids 角色Id数组
	 * @return 成功、失败信息状态
	 */
	@RequestMapping("/delRole")
	@ResponseBody
	public AjaxMessage delRole(int[] ids, HttpServletRequest request) {
		// Ids go to the service as a List.
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer	operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		
		// Code 1 means a role is still in use, and code 2 means the delete failed.
		int result = roleService.delRole(idList, operationId, ip);
		String msg = "角色信息删除成功！";
		if (1 == result) {
			msg = "角色信息已被使用，不能删除！";
		} else if (2 == result) {
			msg = "角色信息删除失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}
	
	/**
	 * 保存角色信息
	 * @param role 角色对象
	 * @return 成功、失败信息状态
	 */
	@RequestMapping("/saveRole")
	@ResponseBody
	public AjaxMessage saveRole(Role role, HttpServletRequest request) {
		int result = 2;
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer	operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		
		// A roleId of 0 means a new role and calls insertRole; any other id calls updateRole on
		// that role.
		if (role.getRoleId() == 0) {
			result = roleService.insertRole(role, operationId, ip);
		} else {
			result = roleService.updateRole(role, operationId, ip);
		}
		
		String msg = "";
		// Code 1 means the role name is already taken, and code 2 means the save failed.
		if (1 == result) {
			msg = "角色名称已经存在！";
		} else if (2 == result) {
			msg = "角色保存失败！！！";
		}
		
		return new AjaxMessage(result == 0, msg);
	}
	
	/**
	 * 启用、禁用角色
	 * @param ids 角色Id数组
	 * @param flag 角色状态
	 * @return 成功、失败信息状态
	 */
	@RequestMapping("/updateStatus")
	@ResponseBody
	public AjaxMessage updateStatus(int[] ids,int flag, HttpServletRequest request) {
		List<Integer> idList = StringUtil.convertArrayToList(ids);
		
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer	operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		// The service gets flag unchanged. Only the message below checks it.
		int result = roleService.updateStatus(idList, flag, operationId, ip);
		String msg="禁用";
		// A flag of 1 reads as "enable", and any other value reads as "disable". Example: flag 1
		// with result 0 gives "启用角色成功！".
		if (1 == flag) {
			msg="启用";
		}
		if (result == 0) {
			msg+="角色成功！";
		} else {
			msg+="角色失败！！！";
		}
		return new AjaxMessage(result == 0, msg);
	}
	
	
	@RequestMapping("/getUserIdsByRoleId")
	@ResponseBody
	public List<Integer> getUserIdsByRoleId(Pageable pageable,int roleId) {
		// Returns the ids of users currently holding the role, so the client can mark them as
		// selected.
		List<Integer> idList = userRoleService.getUserIdsByRoleId(roleId);
		return idList;
	}
	
	@RequestMapping("/saveRoleUserId")
	@ResponseBody
	public AjaxMessage saveRoleUserId(int roleId,int[] userIds, HttpServletRequest request) {
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer	operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		 // The service replaces the role's user assignment with userIds. Code 1 means failure.
		 int result = userRoleService.saveRoleUserId(roleId, userIds, operationId, ip);
		 String msg = "分配用户成功！";
		 if(1==result){
			 msg = "分配用户失败！！！";
		 }
		return new AjaxMessage(result == 0,msg);
	}
	
	/**
	 * 功能树生成
	 */
	@RequestMapping("/getModuleTree")
	@ResponseBody
	public List<MenuTree> getModuleTree(int roleId) {
		// Builds the menu tree for the given role from the role service.
		return roleService.getModuleTree(roleId);
	}
	
	@RequestMapping("/saveRoleFunctionId")
	@ResponseBody
	public AjaxMessage saveRoleFunctionId(int roleId,int[] mfIds, HttpServletRequest request) {
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		Integer	operationId = null;
		String ip = StringUtil.getClientIpAddr(request);
		if (loginUser != null) {
			operationId = loginUser.getUserId();
		}
		 // Code 1 means the grant failed.
		 int result = roleFunctionService.saveRoleFunctionId(roleId, mfIds, operationId, ip);
		 String msg = "赋权成功！";
		 if(1==result){
			 msg = "赋权失败！！！";
		 }
		return new AjaxMessage(result == 0,msg);
	}
	
	/**
	 * 根据状态查询角色
	 */
	@RequestMapping("/getRoleList")
	@ResponseBody
	public List<Role> getRoleList(Pageable pageable,int status) {
		 // Filters roles only by status, and the whole list is returned.
		 List<Role> roleList = roleService.getRoleList(status);
		 return roleList;
	}
}
