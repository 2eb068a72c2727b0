/*
 * Declares the user-role contract: finding users by role and roles by user, saving either side of
 * that assignment with operator ID and IP, and listing a user's UserRole records.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.UserRole;

import java.util.List;

//用户角色接口
public interface UserRoleService extends BaseService<UserRole, Integer>{
	List<Integer> getUserIdsByRoleId(int roleId);
	int saveRoleUserId(int roleId,int[] userIds,Integer operatorId,String ip);
	List<Integer> getRoleIdsByUserId(int userId);
	int saveUserRoleId(int userId,int[] roleIds,Integer operatorId,String ip);
	List<UserRole> getUserList(Integer userId);
}
