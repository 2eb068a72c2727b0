/*
 * Keeps the links between users and roles. Lookups return user ids for a role, or role ids for a
 * user. Each save replaces all links for one role or one user: it deletes them, persists the new
 * pairs, then writes an operation log naming the assigned staff or roles. The saves return 0 when
 * they finish and 1 when the delete or a persist throws.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.UserRole;
import com.lorvedex.wms.dao.RoleDao;
import com.lorvedex.wms.dao.StaffDao;
import com.lorvedex.wms.dao.StaffViewDao;
import com.lorvedex.wms.dao.UserRoleDao;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.UserRoleService;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;
import com.lorvedex.wms.util.mvc.QueryOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("userRoleServiceImpl")
public class UserRoleServiceImpl extends BaseServiceImpl<UserRole, Integer> implements UserRoleService {
	@Resource
	private UserRoleDao userRoleDao;
	@Resource
	private StaffDao staffDao;
	@Resource
	private RoleDao roleDao;
	@Resource
	private LogService logService;
	@Resource
	private StaffViewDao staffViewDao;

	@Resource(name = "userRoleDaoImpl")
	public void setBaseDao(UserRoleDao userRoleDao) {
		super.setBaseDao(userRoleDao);
	}

	/**
	 * idType 1 collects user ids and any other value collects role ids. When no row matches, the
	 * result is null, not an empty list.
	 */
	private List<Integer> getIds(String idName, int idValue, int idType) {
		List<QueryFilter> filters = QueryFilterOrder.getFilters(idName + ",eq," + idValue);
		List<QueryOrder> orders = QueryFilterOrder.getOrders(idName, "asc");
		List<UserRole> urList = userRoleDao.findList(null, null, filters, orders);
		if (urList != null && urList.size() > 0) {
			List<Integer> idList = new ArrayList<Integer>();
			for (UserRole ur : urList) {
				if (1 == idType) {
					idList.add(ur.getUserId());
				} else {
					idList.add(ur.getRoleId());
				}
			}
			return idList;
		}
		return null;
	}

	@Override
	public List<Integer> getUserIdsByRoleId(int roleId) {
		return getIds("roleId", roleId, 1);
	}

	@Override
	public int saveRoleUserId(int roleId, int[] userIds, Integer operationId, String ip) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("roleId", roleId);
		String jql = "delete from UserRole ur where ur.roleId=:roleId";
		try {
			userRoleDao.execute(jql, map);
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
			return 1;
		}
		if (userIds != null && userIds.length > 0) {
			UserRole ur = null;
			String roleName = roleDao.find(roleId).getRoleName();
			StringBuffer sb = new StringBuffer();
			for (int userId : userIds) {
				ur = new UserRole(roleId, userId);
				try {
					userRoleDao.persist(ur);
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
					return 1;
				}
				sb.append(staffViewDao.find(userId).nameAndJobNumber() + ",");
			}
			// The substring drops the trailing comma: "Ann(01),Bob(02)," becomes
			// "Ann(01),Bob(02)". The loop ran at least once, so the buffer is never empty here.
			Log log = new Log(operationId, "role", new Date(), "分配用户为" + roleName + "角色分配" + "[" + sb.toString().substring(0, sb.toString().length() - 1) + "]用户", ip);
			logService.addLog(log);
			return 0;
		}
		return 0;
	}

	@Override
	public List<Integer> getRoleIdsByUserId(int userId) {
		return getIds("userId", userId, 2);
	}

	@Override
	public int saveUserRoleId(int userId, int[] roleIds, Integer operationId, String ip) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", userId);
		String jql = "delete from UserRole ur where ur.userId=:userId";
		try {
			userRoleDao.execute(jql, map);
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
			return 1;
		}
		if (roleIds != null && roleIds.length > 0) {
			UserRole ur = null;
			String staffName = null;
			StringBuffer sb = new StringBuffer();
			for (int roleId : roleIds) {
				ur = new UserRole(roleId, userId);
				try {
					userRoleDao.persist(ur);
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
					return 1;
				}
				// userId does not change inside the loop, so this gives the same name on every
				// pass; only the last lookup is used in the log.
				staffName = staffDao.find(userId).getStaffName();
				sb.append(roleDao.find(roleId).getRoleName() + ",");
			}
			Log log = new Log(operationId, "staff", new Date(), "分配角色[为" + staffName + "分配" + sb.toString().substring(0, sb.toString().length() - 1) + "角色]", ip);
			logService.addLog(log);
			return 0;
		}
		return 0;
	}

	@Override
	public List<UserRole> getUserList(Integer userId) {
		List<QueryFilter> filters = null;
		// -1 means no user id filter.
		if (-1 != userId) {
			filters = QueryFilterOrder.getFilters("userId,eq," + userId);
		} else {
			filters = QueryFilterOrder.getFilters(null);
		}
		return userRoleDao.findList(null, null, filters, null);
	}
}
