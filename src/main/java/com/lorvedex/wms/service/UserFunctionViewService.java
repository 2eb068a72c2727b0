/*
 * Service over user function views that builds MenuTree lists for a nullable user id, one for the
 * menu and one for the user's permissions.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.view.UserFunctionView;
import com.lorvedex.wms.pojo.MenuTree;

import java.util.List;

public interface UserFunctionViewService extends BaseService<UserFunctionView, Integer> {

	List<MenuTree> getUserMenu(Integer userId);

	/**
	 * 查询用户权限列表
	 * @param userId
	 * @return
	 */
	List<MenuTree> getUserAuthor(Integer userId);

}
