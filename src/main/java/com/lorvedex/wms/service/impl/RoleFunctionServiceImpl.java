package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.RoleFunction;
import com.lorvedex.wms.dao.ModuleFunctionViewDao;
import com.lorvedex.wms.dao.RoleDao;
import com.lorvedex.wms.dao.RoleFunctionDao;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.RoleFunctionService;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 角色功能服务实现类
 *
 */
@Service("roleFunctionServiceImpl")
public class RoleFunctionServiceImpl extends BaseServiceImpl<RoleFunction, Integer> implements RoleFunctionService {
	/** 角色功能DAO */
	@Resource
	private RoleFunctionDao roleFunctionDao;
	/** 角色DAO */
	@Resource
	private RoleDao roleDao;
	/** 日志服务 */
	@Resource
	private LogService logService;
	@Resource
	private ModuleFunctionViewDao moduleFunctionViewDao;
	
	/**
	 * 通过注入指定父类BaseDao为roleFunctionDaoImpl
	 * @param roleFunctionDao
	 */
	@Resource(name = "roleFunctionDaoImpl")
	public void setBaseDao(RoleFunctionDao roleFunctionDao) {
		super.setBaseDao(roleFunctionDao);
	}
	
	/**
	 * Returns null rather than an empty list when the role has no function rows, so callers must
	 * check for null before use.
	 */
	@Override
	public List<Integer> getMfIds(int roleId){
		//创建过滤器集合并设置过滤条件
		List<QueryFilter> filters = QueryFilterOrder.getFilters("roleId,eq," + roleId);
		//根据给定角色Id查询
		List<RoleFunction> rfList = roleFunctionDao.findList(null, null, filters, null);
		if (rfList != null && rfList.size() > 0) {
			List<Integer> idList = new ArrayList<Integer>();
			for (RoleFunction rf : rfList) {
				idList.add(rf.getMfId());
			}
			return idList;
		}
		return null;
	}

	@Override
	public int saveRoleFunctionId(int roleId, int[] mfIds, Integer userId, String ip) {
		// Grants are replaced wholesale: existing rows for the role are deleted first, then one
		// row per mfId is inserted; a null or empty array leaves the role without grants.
		Map<String, Object> map = new HashMap<String, Object>();//创建map
		map.put("roleId", roleId);//将roleId放入map中
		//创建删除jql语句
		String jql = "delete from RoleFunction rf where rf.roleId=:roleId";
		try {
			roleFunctionDao.execute(jql, map);
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
			return 1;
		}
		if (mfIds != null && mfIds.length > 0) {
			RoleFunction rf = null;//角色功能对象定义，后面保存时重复利用
			String roleName = roleDao.find(roleId).getRoleName();//根据roleId获取roleName，用于日志推送
			StringBuffer sb = new StringBuffer();//定义stringBuffer对象
			for (int mfId : mfIds) {
				rf = new RoleFunction(roleId, mfId);//创建角色功能对象
				try {
					roleFunctionDao.persist(rf);//保存rf对象
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
					// The first failed insert stops the loop and returns 1; the failed persist marks
					// the transaction rollback-only, so the delete and earlier inserts are undone.
					return 1;
				}
				
                // Module names are collected once each for the log text; each name is matched
                // whole, between commas.
                if(!("," + sb).contains("," + moduleFunctionViewDao.find(mfId).getModuleName() + ",")){
                        sb.append(moduleFunctionViewDao.find(mfId).getModuleName() + ",");
                }

			}
			//创建日志对象
			Log log = new Log(userId,"role",new Date(),"赋权为"+
					roleName+"角色分配["+sb.toString().substring(0,sb.toString().length()-1)+"权限]",ip);
			// The log trims the trailing comma, e.g. "A,B," becomes "A,B".
			logService.addLog(log);//调用log服务保存log对象
			return 0;
		}
		return 0;
	}
	
}
