/*
 * Service for roles offering paged search, insert, update, delete by ids, a batch status change, a
 * list by status and a module menu tree for one role.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Role;
import com.lorvedex.wms.pojo.MenuTree;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

public interface RoleService extends BaseService<Role, Integer>{
	
	Page<Role> getRolePage(Pageable pageable, Role role);
	
	int delRole(List<Integer> ids, Integer userId, String ipAddress);

	int insertRole(Role role, Integer userId, String ipAddress);

	int updateRole(Role role, Integer userId, String ipAddress);

	/**
	 * One status value is given for the whole list of ids.
	 */
	int updateStatus(List<Integer> ids, int status, Integer userId, String ipAddress);

	/**
	 * Builds MenuTree nodes for a role identified by a primitive int id.
	 */
	List<MenuTree> getModuleTree(int roleId);

	List<Role> getRoleList(int status);
	

}
