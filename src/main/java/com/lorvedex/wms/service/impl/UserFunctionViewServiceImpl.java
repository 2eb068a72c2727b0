/*
 * Builds each user's navigation trees from the flat rows of the user function view. getUserMenu
 * makes two levels: parent group, then module leaves that carry function codes. getUserAuthor
 * makes three levels: parent group, module, then function buttons. Both read only rows whose
 * grandfatherId is 0, sorted so rows for the same parent and module sit together, and open a new
 * node whenever the id changes. Each records where the "systemmaintenance" group lands, then calls
 * its datadict loader, which hangs the datadict module under that group or under a newly added
 * one.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Module;
import com.lorvedex.wms.bean.view.UserFunctionView;
import com.lorvedex.wms.dao.UserFunctionViewDao;
import com.lorvedex.wms.pojo.MenuTree;
import com.lorvedex.wms.service.ModuleService;
import com.lorvedex.wms.service.UserFunctionViewService;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;
import com.lorvedex.wms.util.mvc.QueryOrder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("userFunctionViewServiceImpl")
public class UserFunctionViewServiceImpl extends BaseServiceImpl<UserFunctionView, Integer> implements UserFunctionViewService {
	@Resource
	private UserFunctionViewDao userFunctionViewDao;
	@Resource
	private ModuleService moduleService;

	@Resource(name = "userFunctionViewDaoImpl")
	public void setBaseDao(UserFunctionViewDao userFunctionViewDao) {
		super.setBaseDao(userFunctionViewDao);
	}

	/**
	 * Adds the datadict module as one leaf, but only when the user holds at least one function
	 * under it (parentId equals the datadict module id and grandfatherId is not 0). smcIndex is
	 * the position of the system maintenance group in mainMenuList, or -1 if there is none.
	 */
	private void loadDataDictMenu(Integer userId, List<MenuTree> mainMenuList, int smcIndex) {
		Module module = moduleService.getModuleByCode("datadict");
		if (module == null) {
			return;
		}
		long count = userFunctionViewDao.count(QueryFilter.eq("userId", userId), QueryFilter.eq("parentId", module.getModuleId()),
				QueryFilter.ne("grandfatherId", 0));
		if (count <= 0) {
			return;
		}
		MenuTree mainMenu = null;
		List<MenuTree> children = null;
		MenuTree menu = new MenuTree(module.getModuleName(), module.getModuleName(), "menu-" + module.getModuleCode(), true, false,
				module.getExtViewAlias(), module.getExtCtlName(), module.getExtViewAlias(), module.getExtViewType(), module.getExtViewParams(),
				null);
		// With no system maintenance group, a new one is appended at the end holding only this
		// leaf. Otherwise the leaf is inserted at position 0, so datadict comes before the group's
		// other modules.
		if (-1 == smcIndex) {
			children = new ArrayList<MenuTree>();
			children.add(menu);
			mainMenu = new MenuTree("系统维护", "menu-systemmaintenance", false, children);
			mainMenuList.add(mainMenu);
		} else {
			mainMenu = mainMenuList.get(smcIndex);
			mainMenu.getChildren().add(0, menu);
		}
	}

	@Override
	public List<MenuTree> getUserMenu(Integer userId) {
		// The filter string uses "field,op,value" terms joined by ';'. Only top-level rows
		// (grandfatherId 0) are read here, since datadict rows are handled by loadDataDictMenu.
		List<QueryFilter> filters = QueryFilterOrder.getFilters("userId,eq," + userId + ";grandfatherId,eq,0");
		// This sort keeps rows of one parent and one module next to each other. The change checks
		// in the loop depend on that, or a parent or module would be split into duplicate nodes.
		List<QueryOrder> orders = QueryFilterOrder.getOrders("grandfatherId, parentModuleOrder, mOrder, fOrder", "asc,asc,asc,asc");
		List<UserFunctionView> mList = userFunctionViewDao.findList(null, null, filters, orders);
		if (mList != null) {
			List<MenuTree> mainMenuList = new ArrayList<MenuTree>();
			MenuTree mainMenu = null;
			MenuTree menu = null;
			// 0 stands for "no group yet", so the first row with a nonzero parentId and moduleId
			// opens both a parent node and a module node.
			int smcIndex = -1;
			int parentId = 0;
			int moduleId = 0;
			List<String> functionCodes = new ArrayList<String>();
			for (UserFunctionView ufv : mList) {
				// Example: rows (p1,m1,f1), (p1,m1,f2), (p1,m2,f3), (p2,m3,f4) give p1[m1{f1,f2},
				// m2{f3}] and p2[m3{f4}].
				if (parentId != ufv.getParentId()) {
					mainMenu = new MenuTree(ufv.getParentName(), "menu-" + ufv.getParentCode(), false, null);
					mainMenuList.add(mainMenu);
					if ("systemmaintenance".equals(ufv.getParentCode())) {
						smcIndex = mainMenuList.size() - 1;
					}
					parentId = ufv.getParentId();
				}
				if (moduleId != ufv.getModuleId()) {
					// The collected codes belong to the previous module and are attached before
					// switching. A fresh list follows so the modules never share one list.
					if (menu != null) {
						menu.setFunctionCodes(functionCodes);
						functionCodes = new ArrayList<String>();
					}
					menu = new MenuTree(ufv.getModuleName(), ufv.getModuleName(), "menu-" + ufv.getModuleCode(), true, false, ufv.getExtViewAlias(),
							ufv.getExtCtlName(), ufv.getExtViewAlias(), ufv.getExtViewType(), ufv.getExtViewParams(), null);
					if (mainMenu.getChildren() == null) {
						List<MenuTree> children = new ArrayList<MenuTree>();
						children.add(menu);
						mainMenu.setChildren(children);
					} else {
						mainMenu.getChildren().add(menu);
					}
					moduleId = ufv.getModuleId();
				}
				functionCodes.add(ufv.getFunctionCode());
			}
			// The last module has no later change of id to flush its codes, so they are attached
			// here.
			if (menu != null) {
				menu.setFunctionCodes(functionCodes);
			}
			// Runs after the loop so smcIndex reflects the groups actually built.
			loadDataDictMenu(userId, mainMenuList, smcIndex);
			return mainMenuList.isEmpty() ? null : mainMenuList;
		}
		return null;
	}

	/**
	 * Builds a three-level datadict branch (datadict node, module, function buttons) from the
	 * datadict rows. It is placed like loadDataDictMenu places its leaf: inserted first in the
	 * system maintenance group, or in a new group when smcIndex is -1. Nothing is added when the
	 * module or its rows are absent.
	 */
	private void loadDataDictAuthor(Integer userId, List<MenuTree> mainMenuList, int smcIndex) {
		Module module = moduleService.getModuleByCode("datadict");
		if (module == null) {
			return;
		}
		List<QueryFilter> filters = QueryFilterOrder.getFilters("userId,eq," + userId + ";parentId,eq," + module.getModuleId() + ";grandfatherId,ne,0");
		List<QueryOrder> orders = QueryFilterOrder.getOrders("grandfatherId, parentModuleOrder, mOrder, fOrder", "asc,asc,asc,asc");
		List<UserFunctionView> mList = userFunctionViewDao.findList(null, null, filters, orders);
		if (mList != null && mList.size() > 0) {
			MenuTree mainMenu = null;
			List<MenuTree> children = null;
			MenuTree dataDictMenu = new MenuTree(module.getModuleName(), "menu-" + module.getModuleCode(), false, null);
			if (-1 == smcIndex) {
				children = new ArrayList<MenuTree>();
				children.add(dataDictMenu);
				mainMenu = new MenuTree("系统维护", "menu-systemmaintenance", false, children);
				mainMenuList.add(mainMenu);
			} else {
				mainMenu = mainMenuList.get(smcIndex);
				mainMenu.getChildren().add(0, dataDictMenu);
			}
			int moduleId = 0;
			MenuTree menu = null;
			MenuTree fMenu = null;
			List<MenuTree> functionMenus = new ArrayList<MenuTree>();
			for (UserFunctionView ufv : mList) {
				if (moduleId != ufv.getModuleId()) {
					if (menu != null) {
						menu.setChildren(functionMenus);
						functionMenus = new ArrayList<MenuTree>();
					}
					menu = new MenuTree(ufv.getModuleName(), "menu-" + ufv.getModuleCode(), false, null);
					if (dataDictMenu.getChildren() == null) {
						children = new ArrayList<MenuTree>();
						children.add(menu);
						dataDictMenu.setChildren(children);
					} else {
						dataDictMenu.getChildren().add(menu);
					}
					moduleId = ufv.getModuleId();
				}
				fMenu = new MenuTree(ufv.getFunctionName(), "btn-" + ufv.getFunctionCode(), true, false, null);
				functionMenus.add(fMenu);
			}
			if (menu != null) {
				menu.setChildren(functionMenus);
			}
		}
	}

	@Override
	public List<MenuTree> getUserAuthor(Integer userId) {
		List<QueryFilter> filters = QueryFilterOrder.getFilters("userId,eq," + userId + ";grandfatherId,eq,0");
		List<QueryOrder> orders = QueryFilterOrder.getOrders("grandfatherId, parentModuleOrder, mOrder, fOrder", "asc,asc,asc,asc");
		List<UserFunctionView> mList = userFunctionViewDao.findList(null, null, filters, orders);
		if (mList != null) {
			List<MenuTree> mainMenuList = new ArrayList<MenuTree>();
			MenuTree mainMenu = null;
			MenuTree menu = null;
			MenuTree fMenu = null;
			int smcIndex = -1;
			int parentId = 0;
			int moduleId = 0;
			List<MenuTree> functionMenus = new ArrayList<MenuTree>();
			for (UserFunctionView ufv : mList) {
				if (parentId != ufv.getParentId()) {
					mainMenu = new MenuTree(ufv.getParentName(), "menu-" + ufv.getParentCode(), false, null);
					mainMenuList.add(mainMenu);
					if ("systemmaintenance".equals(ufv.getParentCode())) {
						smcIndex = mainMenuList.size() - 1;
					}
					parentId = ufv.getParentId();
				}
				if (moduleId != ufv.getModuleId()) {
					if (menu != null) {
						menu.setChildren(functionMenus);
						functionMenus = new ArrayList<MenuTree>();
					}
					menu = new MenuTree(ufv.getModuleName(), "menu-" + ufv.getModuleCode(), false, null);
					if (mainMenu.getChildren() == null) {
						List<MenuTree> children = new ArrayList<MenuTree>();
						children.add(menu);
						mainMenu.setChildren(children);
					} else {
						mainMenu.getChildren().add(menu);
					}
					moduleId = ufv.getModuleId();
				}
				fMenu = new MenuTree(ufv.getFunctionName(), "btn-" + ufv.getFunctionCode(), true, false, null);
				functionMenus.add(fMenu);
			}
			if (menu != null) {
				menu.setChildren(functionMenus);
			}
			loadDataDictAuthor(userId, mainMenuList, smcIndex);
			return mainMenuList.isEmpty() ? null : mainMenuList;
		}
		return null;
	}
}
