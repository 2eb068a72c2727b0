package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.RoleFunction;

import java.util.List;

/**
 * Service for role-function links, keyed by an Integer id through BaseService.
 */
public interface RoleFunctionService extends BaseService<RoleFunction, Integer> {

	/**
	 * 查询角色功能权限列表
	 * @param roleId
	 * @return
	 */
	List<Integer> getMfIds(int roleId);

	/**
	 * 保存角色功能权限
	 * @param roleId
	 * @param functionIds
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int saveRoleFunctionId(int roleId, int[] functionIds, Integer userId, String ipAddress);

}
