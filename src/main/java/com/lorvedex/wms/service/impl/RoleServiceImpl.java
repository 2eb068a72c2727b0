/*
 * Serves role management: paged search, insert and update with a unique trimmed name, bulk status
 * changes, deletion blocked while a role is in use, and the permission tree shown for one role.
 * Each write method returns an int code and, only after its database call succeeds, stores Log
 * rows through logService. getModuleTree starts at parent id 0 and getModuleMenu walks child
 * modules depth-first; a module without child modules is filled by getFunctionMenu with its
 * functions, ticked when the role holds their mfId. CheckItem holders carry an AND of the ticked
 * states upward, so a module is ticked only when everything beneath it is.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.Module;
import com.lorvedex.wms.bean.Role;
import com.lorvedex.wms.bean.view.ModuleFunctionView;
import com.lorvedex.wms.dao.RoleDao;
import com.lorvedex.wms.dao.UserRoleDao;
import com.lorvedex.wms.pojo.MenuTree;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.ModuleFunctionViewService;
import com.lorvedex.wms.service.ModuleService;
import com.lorvedex.wms.service.RoleFunctionService;
import com.lorvedex.wms.service.RoleService;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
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

@Service("roleServiceImpl")
public class RoleServiceImpl extends BaseServiceImpl<Role, Integer> implements RoleService {

	/** 角色Dao */
	@Resource
	private RoleDao roleDao;
	/** 用户角色Dao */
	@Resource
	private UserRoleDao userRoleDao;
	/** 角色功能服务 */
	@Resource
	private RoleFunctionService roleFunctionService;
	/** 模块服务 */
	@Resource
	private ModuleService moduleService;
	/**
	 * Lists a module's functions, ordered by fOrder, for getFunctionMenu.
	 */
	@Resource
	private ModuleFunctionViewService moduleFunctionViewService;
	/** 日志服务 */
	@Resource
	private LogService logService;
	
	/**
	 * 通过注入指定父类BaseDao为roleDaoImpl
	 * @param roleDao
	 */
	@Resource(name = "roleDaoImpl")
	public void setBaseDao(RoleDao roleDao) {
		super.setBaseDao(roleDao);
	}
	
	/**
	 * 根据分页参数和查询条件获取分页实体
	 * @param pageable 分页参数实体
	 * @param role 角色实体
	 * @return Page<Role> 返回角色实体分页对象
	 */
	@Override
	public Page<Role> getRolePage(Pageable pageable, Role role) {
		List<QueryFilter> filters = new ArrayList<QueryFilter>();
		QueryFilter filter = null;
		// An empty or null name adds no filter; otherwise the name is wrapped in % for a substring
		// match, so "adm" also finds "sysadmin".
		if (role.getRoleName() != null && !"".equals(role.getRoleName())) {
			//构造模糊查询的过滤器
			filter = new QueryFilter("roleName", QueryFilter.Operator.like, "%" + role.getRoleName() + "%");
			filters.add(filter);
		}
		//状态为-1时表示查询全部状态
		if (role.getStatus() != null && -1 != role.getStatus().intValue()) {
			// A null status or -1 adds no status filter.
			filter = new QueryFilter("status", QueryFilter.Operator.eq, role.getStatus());
			filters.add(filter);
		}
		//根据roleName字段升序排序
		List<QueryOrder> orders = QueryFilterOrder.getOrders("roleName", "asc");
		// The caller's pageable object is changed in place before it is handed to the DAO.
		pageable.setFilters(filters);
		pageable.setOrders(orders);
		return roleDao.findPage(pageable);
	}
	
	/**
	 * 判断角色是否被使用
	 * @param ids 角色Id集
	 * @return boolean 被使用返回true，否则返回false
	 */
	private boolean checkUsed(List<Integer> ids) {
		//判断是否被用户角色使用
		if (userRoleDao.exists("roleId", ids)) {
			return true;
		}
		//判断是否被角色功能使用
		if (roleFunctionService.exists("roleId", ids)) {
			// Role-function grants also block deletion, so a role's grants must be removed before
			// the role can be deleted.
			return true;
		}
		return false;
	}
	
	/**
	 * 删除角色
	 * @param ids 角色Id集
	 * @param userId 登录用户Id
	 * @param ip 登录用户IP
	 * @return int 0=成功,1=角色在使用不能删除,2=未选择要删除的数据
	 */
	@Override
	public int delRole(List<Integer> ids, Integer userId, String ip) {
		if (ids != null && ids.size() > 0) {//判断ids数据正确性
			//判断角色是否被使用
			if (this.checkUsed(ids)) {
				return 1;
			}
			
			// Log texts are built before the delete, while the rows can still be read with find.
			List<Log> logList = new ArrayList<Log>();
			Map<String, Object> map = new HashMap<String, Object>();//创建map
			map.put("ids", ids);//将ids放入map中
			Role role = null;//角色对象定义，后面保存时重复利用
			//遍历ids，拼接将要删除的角色信息
			for (Integer id : ids) {
				role = roleDao.find(id);//根据id获取角色对象
				Log log = new Log(userId,"role",new Date(),"删除角色"+role.toString(),ip);
				logList.add(log);
			}
			
			//创建删除jql语句
			String jql = "delete from com.lorvedex.wms.bean.Role r where r.roleId in :ids";
			try {
				roleDao.execute(jql, map);
			} catch (Exception e) {
				LogInfo.getLogger(getClass()).setError(e.toString());
				// A failed delete returns 2, the same code as an empty id list.
				return 2;
			}
			logService.saveCollection(logList);
			return 0;
		}
		return 2;
	}

	@Override
	public int insertRole(Role role, Integer userId, String ip) {
		//构造查询过滤器，过滤角色名称
		QueryFilter filter = new QueryFilter("roleName", QueryFilter.Operator.eq, role.getRoleName().trim());
		long count = roleDao.count(filter);//查询角色名称总数量
		// An existing role with the same trimmed name returns 1 before anything is written.
		if (count > 0) {
			return 1;
		}
		try {
			// Clearing the id makes persist insert a new row; the generated id is then used to
			// reload the role for the log text.
			role.setRoleId(null);
			roleDao.persist(role);//保存对象
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
			return 2;
		}
		//重新查询对象
		Role roleInfo = roleDao.find(role.getRoleId());
		//创建日志对象
		Log log = new Log(userId,"role",new Date(),"添加角色"+roleInfo.toString(),ip);
		logService.addLog(log);
		return 0;
	}

	@Override
	public int updateRole(Role role, Integer userId, String ip) {
		//构造查询条件过滤器，过滤id，使id不等于当前要更新的id
		QueryFilter filter1 = new QueryFilter("roleId", QueryFilter.Operator.ne, role.getRoleId());
		QueryFilter filter2 = new QueryFilter("roleName", QueryFilter.Operator.eq, role.getRoleName().trim());
		// The ne filter leaves the role itself out, so saving a role under its own name is not a
		// conflict.
		long count = roleDao.count(filter1, filter2);//查询该角色名称的数据总量
		if (count > 0) {
			return 1;
		}
		//重新获取修改之前当前角色的信息
		Role roleInfo = roleDao.find(role.getRoleId());
		//将修改之前的角色信息暂存为字符串
		String oldRoleInfo = roleInfo.toString();
		try {
			// Clearing the entity manager detaches roleInfo loaded above, so merge copies the
			// incoming values onto a fresh managed instance and flush writes them before the role
			// is reloaded for the log.
			roleDao.clear();//清除实体管理器中的所有实例
			roleDao.merge(role);//合并当前角色信息的实例
			roleDao.flush();//更新当前角色
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
			return 2;
		}
		//重新查询修改之后的角色对象信息
		roleInfo = roleDao.find(role.getRoleId());
		//创建日志对象
		Log log = new Log(userId,"role",new Date(),
				new StringBuilder().append("修改角色将").append(oldRoleInfo).append("\r\n")
				.append("修改成\r\n").append(roleInfo.toString()).toString(),ip);
		logService.addLog(log);
		return 0;
	}
	
	/**
	 * 根据Id集和状态值修改状态值
	 * @param ids Id集
	 * @param flag 状态值
	 * @return int 0=成功,1=未选择数据,2=更新失败
	 */
	@Override
	public int updateStatus(List<Integer> ids,int flag, Integer userId, String ip) {
		if (ids != null && ids.size() > 0) {//判断ids数据正确性
			Map<String, Object> map = new HashMap<String, Object>();//创建map
			map.put("ids", ids);//将ids放入map中
			List<Log> logList = new ArrayList<Log>();
			//jql更新语句
			String jql = "update com.lorvedex.wms.bean.Role r set r.status="+flag+" where r.roleId in :ids";
			// flag is joined into the statement text as an int; in the log, 0 reads as disable and
			// any other value as enable.
			try {
				roleDao.execute(jql, map);//执行更新语句
				roleDao.flush();//写更新到数据库
			} catch (Exception e) {
				LogInfo.getLogger(getClass()).setError(e.toString());
				return 2;
			}
			Role role = null;//角色对象定义，后面保存时重复利用
			//遍历ids，拼接将要更新状态的角色信息
			for (Integer id : ids) {
				role = roleDao.find(id);//根据id获取角色对象
				Log log = new Log(userId,"role",new Date(),
						(flag==0?"禁用":"启用") + "角色 " +role.toString(),ip);
				logList.add(log);
			}
			
			logService.saveCollection(logList);
			return 0;
		}
		return 1;
	}

	@Override
	public List<Role> getRoleList(int status) {
		// Only roles whose status equals the argument, ordered by name.
		List<QueryFilter> filters = QueryFilterOrder.getFilters("status,eq," + status);
		List<QueryOrder> orders = QueryFilterOrder.getOrders("roleName", "asc");
		return roleDao.findList(null, null, filters, orders);
	}
	
	/**
	 * Mutable flag passed down the recursion so a callee can report upward whether every node it
	 * built was ticked; holders start true and are only ever ANDed.
	 */
	class CheckItem{
		boolean isChecked;

		public CheckItem(){}
		
		public CheckItem(boolean isChecked) {
			super();
			this.isChecked = isChecked;
		}

		public boolean isChecked() {
			return isChecked;
		}

		public void setChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}
	}
	
	/**
	 * 组装功能菜单树
	 * @param moduleId 模块Id
	 * @return List<MenuTree> 返回功能菜单树集合
	 */
	private List<MenuTree> getFunctionMenu(int roleId, int moduleId, CheckItem ci){
		//创建菜单树对象属性集合
		List<MenuTree> menuList = new ArrayList<MenuTree>();
		MenuTree menu = null;//菜单树对象定义，后面重复利用
		//创建过滤器集合并设置模块Id过滤条件
		List<QueryFilter> filters = QueryFilterOrder.getFilters("moduleId,eq," + moduleId);
		//根据给定模块Id及排序字段查询
		List<QueryOrder> orders = QueryFilterOrder.getOrders("fOrder", "asc");
		List<ModuleFunctionView> mfvList = moduleFunctionViewService.findList(null, filters, orders);
		//判断查询数据正确性
		if (mfvList != null && mfvList.size() > 0) {
			// Grants are read once per module; a null list (role has no grants) leaves every
			// function unticked.
			List<Integer> mfIdList = roleFunctionService.getMfIds(roleId);
			boolean checked = false;
			for(ModuleFunctionView mfv:mfvList){
				// A function is ticked when its mfId is in the role's list, e.g. grants [3, 7]
				// tick mfId 7 and leave mfId 5 unticked.
				checked = mfIdList!=null&&mfIdList.size()>0?mfIdList.indexOf(mfv.getMfId())!=-1:false;
				// One unticked function turns the caller's holder false for good.
				ci.setChecked(ci.isChecked()&&checked);
				// Function nodes are leaves whose id is the mfId as text.
				menu = new MenuTree(mfv.getFunctionName(), "btn-" + mfv.getFunctionCode(), true, 
						false, mfv.getMfId().toString(), checked);//构建功能菜单树
				menuList.add(menu);
			}
			return menuList;
		}
		// Null when the module has no functions; getModuleMenu then treats the module as a leaf.
		return null;
	}
	
	/**
	 * 组装模块菜单树
	 * @param moduleId 父模块Id
	 * @param order 排序字段
	 * @return List<MenuTree> 返回模块菜单树
	 */
	private List<MenuTree> getModuleMenu(int roleId, int moduleId, String order, CheckItem ci) {
		//创建菜单树对象属性集合
		List<MenuTree> menuList = new ArrayList<MenuTree>();
		MenuTree menu = null;//菜单树对象定义，后面重复利用
		//创建过滤器集合并设置父Id过滤条件
		List<QueryFilter> filters = QueryFilterOrder.getFilters("parentId,eq," + moduleId);
		//根据给定order字段查询
		List<QueryOrder> orders = QueryFilterOrder.getOrders(order, "asc");
		List<Module> moduleList = moduleService.findList(null, filters, orders);//构建模块集合
		//判断模块集合正确性
		if (moduleList != null && moduleList.size() > 0) {
			List<MenuTree> children = null;//菜单树对象定义，后面重复利用
			boolean isLeaf = true;
			boolean checked = false;
			for (Module module : moduleList) {
				// A top-level module gets a new holder, so the AND at the end of this loop no
				// longer writes to the holder passed in.
				if (module.getParentId() == 0) {
					ci = new CheckItem(true);
				}
				//递归调用方法获取当前模块的子模块信息并转化为菜单树对象
				CheckItem ciModule = new CheckItem(true);
				// Each child level gets its own holder; the recursion ends at modules with no
				// children, where it returns null.
				children = getModuleMenu(roleId, module.getModuleId(), "mOrder", ciModule);
				//判断子模块是否存在
				isLeaf = (children == null || children.size() <= 0);
				//判断标记
				if (isLeaf) {
					CheckItem ciChild = new CheckItem(true);
					children = getFunctionMenu(roleId, module.getModuleId(), ciChild);//获取功能树
					isLeaf = children==null||children.size()<=0;
					// e.g. functions A granted and B not: ciChild ends false, so the module is
					// unticked.
					checked = ciChild.isChecked();
				}else{
					// A module with child modules is ticked only when all of them were ticked.
					checked = ciModule.isChecked();
				}
				//构建模块菜单树
				menu = new MenuTree(module.getModuleName(), "menu-"  + module.getModuleCode(), 
						isLeaf, false, children, checked);
				//将模块菜单树添加到模块菜单树集合中
				menuList.add(menu);
				// Folds this module's state into the current level's holder so the parent sees it.
				ci.setChecked(ci.isChecked()&&checked);
			}
			return menuList;
		}
		// Null when nothing has this parent id.
		return null;
	}
	
	@Override
	public List<MenuTree> getModuleTree(int roleId){
		// Parent id 0 selects the top-level modules.
		return this.getModuleMenu(roleId,0,"mOrder", new CheckItem(true));
	}
}
