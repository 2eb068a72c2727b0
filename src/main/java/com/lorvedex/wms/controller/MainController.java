/*
 * Covers login, logout, the session check, password change, the start page and the user's menu.
 * Login stores a LoginUser under the session attribute "loginUser", and every other endpoint reads
 * that attribute, so login must come first. Passwords are compared and stored as MD5 hex digests.
 * A login succeeds only when the user exists, the password matches, and a linked staff record
 * exists with status 1.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.User;
import com.lorvedex.wms.bean.view.StaffView;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.pojo.MenuTree;
import com.lorvedex.wms.service.StaffService;
import com.lorvedex.wms.service.UserFunctionViewService;
import com.lorvedex.wms.service.UserService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("mainController")
@RequestMapping("/")
public class MainController {

	@Resource(name = "staffServiceImpl")
	private StaffService staffService;

	@Resource(name = "userServiceImpl")
	private UserService userService;

	@Resource(name = "userFunctionViewServiceImpl")
	private UserFunctionViewService userFunctionViewService;

	/**
	 * Called only after every login check passes; it records the request address and the current
	 * time on the user and saves the whole user through update.
	 */
	private void updateLoginUser(HttpServletRequest request, User user) {
		String ip = StringUtil.getClientIpAddr(request);
		user.setLastLoginIP(ip);
		user.setLastLoginTime(new Date());
		userService.update(user);
	}

	@RequestMapping(value = "/login", method = RequestMethod.POST)
	@ResponseBody
	public AjaxMessage login(String userName, String password, HttpServletRequest request) {
		boolean success = false;
		String msg = "";
		// Null or empty name or password is rejected before any lookup.
		if (userName == null || "".equals(userName) || password == null || "".equals(password)) {
			msg = "参数错误！";
			return new AjaxMessage(success, msg);
		}

		User user = userService.getUserByName(userName);
		if (user == null) {
			msg = "用户名错误或不存在！";
			return new AjaxMessage(success, msg);
		}

		// The stored name must equal the submitted one exactly, so a record returned under a
		// different spelling is still rejected.
		if (!userName.equals(user.getUserName())) {
			msg = "用户名错误或不存在！";
			return new AjaxMessage(success, msg);
		}

		// The password bytes use the platform default charset and are hashed to lowercase MD5 hex,
		// which must equal the stored value.
		password = DigestUtils.md5DigestAsHex(password.getBytes());
		if (!password.equals(user.getPassword())) {
			msg = "密码错误！";
			return new AjaxMessage(success, msg);
		}

		// The staff view is looked up by the user id; without it, or when its status is not 1,
		// login is refused.
		StaffView staffView = staffService.findStaffView(user.getUserId());
		if (staffView == null) {
			msg = "用户信息丢失，不能登录系统！";
			return new AjaxMessage(success, msg);
		}

		if (1 != staffView.getStatus()) {
			msg = "员工信息已被禁用，不能登录系统！";
			return new AjaxMessage(success, msg);
		}

		// 更新最后一次登录用户信息
		updateLoginUser(request, user);

		// A null department name goes through StringUtil.convertNullStr before it is stored in the
		// session user.
		LoginUser loginUser = new LoginUser(user.getUserId(), user.getUserName(), staffView.getStaffName(),
				StringUtil.convertNullStr(staffView.getDeptName()));
		request.getSession().setAttribute("loginUser", loginUser);

		return new AjaxMessage(true, msg);

	}

	/**
	 * Returns a view path rather than a response body; without a session user it sends the request
	 * to the login page.
	 */
	@RequestMapping(value = "/index")
	public String index(String cc, HttpServletRequest request) {
		String url = "/WEB-INF/views/index.html";
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		if (loginUser == null || "".equals(loginUser)) {
			url = "/login.html";
		}

		return url;
	}

	@RequestMapping(value = "/logout", method = RequestMethod.POST)
	@ResponseBody
	public AjaxMessage logout(HttpServletRequest request) {
		// The attribute is removed, then the whole session is invalidated.
		request.getSession().removeAttribute("loginUser");
		request.getSession().invalidate();
		return new AjaxMessage(true);
	}

	@RequestMapping(value = "/session", method = RequestMethod.POST)
	@ResponseBody
	public AjaxMessage session(HttpServletRequest request) {

		// Always reports success; when no one is logged in, the map holds a null loginUser, which
		// the client must check for.
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("loginUser", loginUser);

		return new AjaxMessage(true, map);
	}

	@RequestMapping(value = "/modifypwd", method = RequestMethod.POST)
	@ResponseBody
	public AjaxMessage modifypwd(String oldpwd, String newpwd, HttpServletRequest request) {
		boolean success = false;
		String msg = "";

		// Only works with an active session user, because the user id to update comes from it.
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		if (loginUser == null) {
			msg = "登录超时，请重新登录系统！";
			return new AjaxMessage(success, msg);
		}

		// 查询用户原始密码
		User user = userService.find(loginUser.getUserId());
		if (user == null) {
			msg = "用户不存在，无法修改密码！";
			return new AjaxMessage(success, msg);
		}

		// The old password is hashed the same way as at login and compared with the stored digest
		// before anything changes.
		oldpwd = DigestUtils.md5DigestAsHex(oldpwd.getBytes());
		if (!oldpwd.equals(user.getPassword())) {
			msg = "原密码错误！";
			return new AjaxMessage(success, msg);
		}

		newpwd = DigestUtils.md5DigestAsHex(newpwd.getBytes());
		user.setPassword(newpwd);
		// The new password is stored as its MD5 hex digest, with no checks on its content.
		userService.update(user);

		return new AjaxMessage(true);
	}

	@RequestMapping(value = "/loginUserMenu")
	@ResponseBody
	public List<MenuTree> loginUserMenu(HttpServletRequest request) {
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		// With no session user the response is null, not an empty menu list.
		if (loginUser == null) {
			return null;
		}

		return userFunctionViewService.getUserMenu(loginUser.getUserId());
	}

}
