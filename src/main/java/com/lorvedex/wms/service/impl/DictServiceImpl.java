/*
 * Manages data dictionary entries, each a named value under a numeric dictType from 1 to 10, and
 * builds the dictionary menu for a user. getDictMenu relies on getFunctionCodes, which fills two
 * parallel lists so that a view alias and its function codes share the same index. Filters and
 * orders are built as QueryFilter and QueryOrder lists and handed to DictDao, with list and page
 * queries sorted by dictOrder. The write methods return 0 on success and small codes otherwise.
 * After each successful change they add a Log entry whose text names the kind through
 * findNatureKind, so dictType must stay within that lookup's range.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Dict;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.Module;
import com.lorvedex.wms.bean.view.UserFunctionView;
import com.lorvedex.wms.dao.DictDao;
import com.lorvedex.wms.dao.UserFunctionViewDao;
import com.lorvedex.wms.pojo.MenuTree;
import com.lorvedex.wms.service.CancelStockDemandBillService;
import com.lorvedex.wms.service.DemanderService;
import com.lorvedex.wms.service.DictService;
import com.lorvedex.wms.service.InstockDemandBillItemService;
import com.lorvedex.wms.service.InstockDemandBillService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.ModuleService;
import com.lorvedex.wms.service.OutstockDemandBillService;
import com.lorvedex.wms.service.StaffService;
import com.lorvedex.wms.service.SupplierService;
import com.lorvedex.wms.service.TransferStockDemandBillService;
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

@Service("dictServiceImpl")
public class DictServiceImpl extends BaseServiceImpl<Dict, Integer> implements DictService {
	/**
	 * Runs the dictionary queries, counts, bulk statements and single-record reads used by every
	 * method below.
	 */
	@Resource
	private DictDao dictDao;
	@Resource
	private UserFunctionViewDao userFunctionViewDao;
	@Resource
	private ModuleService moduleService;
	/**
	 * The services from here down to staffService are called only by checkUsed, to ask whether
	 * another record still points at a dictionary entry.
	 */
	@Resource
	private SupplierService supplierService;
	@Resource
	private DemanderService demanderService;
	@Resource
	private InstockDemandBillService instockDemandBillService;
	@Resource
	private OutstockDemandBillService outstockDemandBillService;
	@Resource
	private CancelStockDemandBillService cancelStockDemandBillService;
	@Resource
	private TransferStockDemandBillService transferStockDemandBillService;
	@Resource
	private InstockDemandBillItemService instockDemandBillItemService;
	@Resource
	private StaffService staffService;
	/**
	 * Receives the audit entry written after each successful delete, insert, update or status
	 * change.
	 */
	@Resource
	private LogService logService;

	/**
	 * Registers the dictDaoImpl bean as the base service's DAO, so inherited generic operations
	 * act on Dict records.
	 */
	@Resource(name = "dictDaoImpl")
	public void setBaseDao(DictDao dictDao) {
		super.setBaseDao(dictDao);
	}

	/**
	 * 描述：返回某用户自己数据字典下边的 所有功能
	 * 
	 * @param userId        用户Id
	 * @param functionCodes 某用户自己数据字典下边的 所有功能
	 * @param vaList        某用户自己数据字典下边的 所有功能 的视图
	 * @return 是否可以查询
	 */
	private boolean getFunctionCodes(Integer userId, List<List<String>> functionCodes, List<String> vaList) {
		// Without the datadict module there is no parent id to filter on, so this returns false
		// and getDictMenu returns null.
		Module moduleEntity = moduleService.getModuleByCode("datadict");
		if (moduleEntity == null) {
			return false;
		}
		List<String> fc = new ArrayList<String>();
		String extViewAlias = "";
		// Selects this user's functions whose parent module is datadict, skipping rows whose
		// grandfatherId is 0.
		List<QueryFilter> filters = QueryFilterOrder
				.getFilters(new StringBuilder().append("userId,eq,").append(userId).append(";parentId,eq,")
						.append(moduleEntity.getModuleId()).append(";grandfatherId,ne,0").toString());
		// The loop below groups only consecutive rows with the same moduleId, so this sort decides
		// how functions are grouped.
		List<QueryOrder> orders = QueryFilterOrder.getOrders("grandfatherId, parentModuleOrder, mOrder, fOrder",
				"asc,asc,asc,asc");
		List<UserFunctionView> ufList = userFunctionViewDao.findList(null, null, filters, orders);
		if (ufList != null && ufList.size() > 0) {
			// Starting at 0 makes the first row open a group. Example: rows (module 5, add), (5,
			// edit), (7, view) give functionCodes [[add, edit], [view]] and vaList [alias of 5,
			// alias of 7].
			int moduleId = 0;
			for (UserFunctionView uf : ufList) {
				// A new moduleId closes the previous group, storing its codes with the alias
				// remembered from that group's first row, then starts the next group.
				if (moduleId != uf.getModuleId()) {
					if (fc.size() > 0) {
						functionCodes.add(fc);
						fc = new ArrayList<String>();
						vaList.add(extViewAlias);
					}
					extViewAlias = uf.getExtViewAlias();
					moduleId = uf.getModuleId();
				}
				fc.add(uf.getFunctionCode());
			}
			// Stores the group still open when the loop ends.
			if (!"".equals(fc)) {
				functionCodes.add(fc);
				vaList.add(extViewAlias);
			}
			// True once any rows were found; false when the user has no functions under datadict.
			return true;
		}
		return false;
	}

	/**
	 * 描述：获取数据字典菜单树
	 * 
	 * @param userId 用户Id
	 * @return MenuTree
	 */
	@Override
	public List<MenuTree> getDictMenu(Integer userId) {
		List<List<String>> functionCodes = new ArrayList<List<String>>();
		List<String> vaList = new ArrayList<String>();
		// Null, rather than an empty list, tells the caller that datadict is missing or the user
		// has no functions under it.
		if (!getFunctionCodes(userId, functionCodes, vaList)) {
			return null;
		}
		// The alias's position in vaList selects the matching function code list. A value of -1
		// means the user lacks that view, and its menu items are left out.
		int dictIndex = vaList.indexOf("dictsearchview");
		int gcIndex = vaList.indexOf("goodcategorymaintainview");
		int lnIndex = vaList.indexOf("locationnaturesearchview");
		List<MenuTree> mainMenuList = new ArrayList<MenuTree>();
		List<MenuTree> children = new ArrayList<MenuTree>();
		MenuTree mainMenu = null;
		MenuTree menu = null;
		if (-1 != dictIndex) {
			// Items that share dictsearchview differ only in the dictType parameter, which matches
			// the numbers used by checkUsed and findNatureKind. All of them carry the same
			// function codes.
			menu = new MenuTree("供应商性质", "供应商性质", "menu-suppliernature", true, false, "dictsearchview",
					"systemservice.DictSearchCtl", "dictsearchview", "panel", "{dictType: 1}", null,
					functionCodes.get(dictIndex));
			children.add(menu);
			menu = new MenuTree("需方商性质", "需方商性质", "menu-demandernature", true, false, "dictsearchview",
					"systemservice.DictSearchCtl", "dictsearchview", "panel", "{dictType: 2}", null,
					functionCodes.get(dictIndex));
			children.add(menu);
		}
		if (-1 != gcIndex) {
			menu = new MenuTree("货物类别", "货物类别", "menu-goodscategory", true, false, "goodcategorymaintainview",
					"systemservice.GoodCategoryMaintainCtl", "goodcategorymaintainview", "panel", "", null,
					functionCodes.get(gcIndex));
			children.add(menu);
		}
		if (-1 != lnIndex) {
			menu = new MenuTree("库位性质", "库位性质", "menu-locationnature", true, false, "locationnaturesearchview",
					"systemservice.LocationNatureSearchCtl", "locationnaturesearchview", "panel", "", null,
					functionCodes.get(lnIndex));
			children.add(menu);
		}
		if (-1 != dictIndex) {
			menu = new MenuTree("入库性质", "入库性质", "menu-instocknature", true, false, "dictsearchview",
					"systemservice.DictSearchCtl", "dictsearchview", "panel", "{dictType: 3}", null,
					functionCodes.get(dictIndex));
			children.add(menu);
			menu = new MenuTree("出库性质", "出库性质", "menu-outstocknature", true, false, "dictsearchview",
					"systemservice.DictSearchCtl", "dictsearchview", "panel", "{dictType: 4}", null,
					functionCodes.get(dictIndex));
			children.add(menu);
			menu = new MenuTree("退库原因", "退库原因", "menu-cancelstockcause", true, false, "dictsearchview",
					"systemservice.DictSearchCtl", "dictsearchview", "panel", "{dictType: 5}", null,
					functionCodes.get(dictIndex));
			children.add(menu);
			menu = new MenuTree("调拨原因", "调拨原因", "menu-transferstockcause", true, false, "dictsearchview",
					"systemservice.DictSearchCtl", "dictsearchview", "panel", "{dictType: 6}", null,
					functionCodes.get(dictIndex));
			children.add(menu);
			menu = new MenuTree("卸货方式", "卸货方式", "menu-unloadway", true, false, "dictsearchview",
					"systemservice.DictSearchCtl", "dictsearchview", "panel", "{dictType: 7}", null,
					functionCodes.get(dictIndex));
			children.add(menu);
		}
		// A group is added only when it has children, so the result is an empty list when none of
		// the three views is granted.
		if (children.size() > 0) {
			mainMenu = new MenuTree("仓库基本信息", "menu-warehousebaseinfo", false, true, children);
			mainMenuList.add(mainMenu);
		}

		// A fresh list starts the staff group, which holds dictTypes 8 to 10 and appears only when
		// dictsearchview is granted.
		children = new ArrayList<MenuTree>();
		if (-1 != dictIndex) {
			menu = new MenuTree("部门", "部门", "menu-dept", true, false, "dictsearchview", "systemservice.DictSearchCtl",
					"dictsearchview", "panel", "{dictType: 8}", null, functionCodes.get(dictIndex));
			children.add(menu);
			menu = new MenuTree("职级", "职级", "menu-rank", true, false, "dictsearchview", "systemservice.DictSearchCtl",
					"dictsearchview", "panel", "{dictType: 9}", null, functionCodes.get(dictIndex));
			children.add(menu);
			menu = new MenuTree("组别", "组别", "menu-group", true, false, "dictsearchview", "systemservice.DictSearchCtl",
					"dictsearchview", "panel", "{dictType: 10}", null, functionCodes.get(dictIndex));
			children.add(menu);
		}
		if (children.size() > 0) {
			mainMenu = new MenuTree("人员基本信息", "menu-staffbaseinfo", false, true, children);
			mainMenuList.add(mainMenu);
		}
		return mainMenuList;
	}

	@Override
	public List<Dict> getDictList(Integer dictType, Integer status) {
		// A dictType of -1 means no type was chosen and yields null. A status of -1 drops the
		// status filter, so entries of any status come back.
		if (-1 == dictType) {
			return null;
		}
		List<QueryFilter> filters = QueryFilterOrder
				.getFilters(new StringBuilder().append("dictType,eq,").append(dictType).toString());
		if (-1 != status) {
			filters.add(new QueryFilter("status", QueryFilter.Operator.eq, status));
		}
		List<QueryOrder> orders = QueryFilterOrder.getOrders("dictOrder", "asc");
		return dictDao.findList(null, null, filters, orders);
	}

	@Override
	public Page<Dict> getDictPage(Pageable pageable, Dict dict) {
		List<QueryFilter> filters = new ArrayList<QueryFilter>();
		QueryFilter filter = null;
		// Each criterion applies only when set. Null or -1 for type and status, and null or empty
		// for the name, mean no restriction.
		if (dict.getDictType() != null && -1 != dict.getDictType()) {
			filter = new QueryFilter("dictType", QueryFilter.Operator.eq, dict.getDictType());
			filters.add(filter);
		}
		if (dict.getDictName() != null && !"".equals(dict.getDictName())) {
			// Wrapping the name in % matches it anywhere in dictName; for example, box matches
			// cardboard box.
			filter = new QueryFilter("dictName", QueryFilter.Operator.like,
					new StringBuilder().append("%").append(dict.getDictName()).append("%").toString());
			filters.add(filter);
		}
		if (dict.getStatus() != null && -1 != dict.getStatus()) {
			filter = new QueryFilter("status", QueryFilter.Operator.eq, dict.getStatus());
			filters.add(filter);
		}
		List<QueryOrder> orders = QueryFilterOrder.getOrders("dictOrder", "asc");
		// Replaces any filters and orders the caller already put on pageable.
		pageable.setFilters(filters);
		pageable.setOrders(orders);
		return dictDao.findPage(pageable);
	}

	/**
	 * 描述：判断是否被使用
	 * 
	 * @param dictType 数据字典类型
	 * @param ids      数据字典Id
	 * @return boolean
	 */
	private boolean checkUsed(int dictType, List<Integer> ids) {
		// Each case names the field that stores this dictionary type's id on another record and
		// asks the owning service about ids there. Unknown types return false, so their deletes
		// are never blocked.
		switch (dictType) {
		case 1: // supplier nature
			return supplierService.exists("supplierNature", ids);
		case 2: // demander nature
			return demanderService.exists("demanderNature", ids);
		case 3: // instock nature
			return instockDemandBillService.exists("instockNature", ids);
		case 4: // outstock nature
			return outstockDemandBillService.exists("outstockNature", ids);
		case 5: // cancel stock cause
			return cancelStockDemandBillService.exists("cancelCause", ids);
		case 6: // transfer stock cause
			return transferStockDemandBillService.exists("transferCause", ids);
		case 7: // unload way
			return instockDemandBillItemService.exists("unloadWay", ids);
		case 8: // dept
			return staffService.exists("deptId", ids);
		case 9: // rank
			return staffService.exists("rankId", ids);
		case 10: // group
			return staffService.exists("groupId", ids);
		default:
			return false;
		}
	}

	@Override
	public int delDict(int dictType, List<Integer> ids, Integer userId, String ip) {
		// Returns 1 and deletes nothing when any id is in use, 2 when ids is null or empty, and 0
		// after deleting and logging.
		if (ids != null && ids.size() > 0) {
			// 检测是否被使用
			if (checkUsed(dictType, ids)) {
				return 1;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("ids", ids);
			StringBuffer sb = new StringBuffer();
			// Names are gathered before the delete so the log can still list them.
			for (Integer id : ids) {
				sb.append(new StringBuilder().append(dictDao.find(id).getDictName()).append(",").toString());
			}
			String jql = "delete from com.lorvedex.wms.bean.Dict d where d.dictId in :ids";
			dictDao.execute(jql, map);
			// The substring drops the trailing comma; for example, names A and B are logged as
			// A,B.
			Log log = new Log(userId, "dict", new Date(),
					new StringBuilder().append("删除").append(findNatureKind(dictType)).append("[")
							.append(findNatureKind(dictType)).append("名称")
							.append(sb.toString().substring(0, sb.toString().length() - 1)).append("]").toString(),
					ip);
			logService.addLog(log);
			return 0;
		}
		return 2;
	}

	private String findNatureKind(int dictType) {
		// Indexed by dictType - 1, so type 1 gives the first label and type 10 the last; any other
		// type throws ArrayIndexOutOfBoundsException.
		String[] dictionary = { "供应商性质", "需方商性质", "入库性质", "出库性质", "退库原因", "调拨原因", "卸货方式", "部门", "职级", "组别" };
		return dictionary[dictType - 1];
	}

	@Override
	public int insertDict(Dict dict, Integer userId, String ip) {
		// Names must be unique within a type; returns 1 when this type and name pair already
		// exists.
		QueryFilter filter1 = new QueryFilter("dictType", QueryFilter.Operator.eq, dict.getDictType());
		QueryFilter filter2 = new QueryFilter("dictName", QueryFilter.Operator.eq, dict.getDictName());
		long count = dictDao.count(filter1, filter2);
		if (count > 0) {
			return 1; // dictName is exists
		}
		// Clears any id the caller sent, so persist stores a new record.
		dict.setDictId(null);
		try {
			this.dictDao.persist(dict);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 2;
		}
		Log log = new Log(userId, "dict", new Date(),
				new StringBuilder().append("添加").append(findNatureKind(dict.getDictType())).append(dict.toString())
						.toString(),
				ip);
		logService.addLog(log);
		return 0;
	}

	@Override
	public int updateDict(Dict dict, Integer userId, String ip) {
		// Same uniqueness rule as insertDict, except that the record's own id is excluded, so an
		// update may keep its current name.
		QueryFilter filter1 = new QueryFilter("dictId", QueryFilter.Operator.ne, dict.getDictId());
		QueryFilter filter2 = new QueryFilter("dictType", QueryFilter.Operator.eq, dict.getDictType());
		QueryFilter filter3 = new QueryFilter("dictName", QueryFilter.Operator.eq, dict.getDictName());
		long count = dictDao.count(filter1, filter2, filter3);
		if (count > 0) {
			return 1; // dictName is exists
		}
		// The old state is captured as text before the merge, and the record is read again after
		// flush, so the log shows both before and after.
		Dict olddict = dictDao.find(dict.getDictId());
		String oldDictInfo = olddict.toString();

		this.dictDao.clear();
		this.dictDao.merge(dict);
		this.dictDao.flush();

		olddict = dictDao.find(dict.getDictId());
		Log log = new Log(userId, "dict", new Date(),
				new StringBuilder().append("修改").append(findNatureKind(dict.getDictType())).append("将").append(oldDictInfo)
						.append("\r\n").append("修改成\r\n").append(olddict.toString()).toString(),
				ip);
		logService.addLog(log);
		return 0;
	}

	@Override
	public int updateStatus(List<Integer> ids, int flag, Integer userId, String ip) {
		if (ids != null && ids.size() > 0) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("ids", ids);
			// flag is written into the statement as the new status. The log calls 0 disabling and
			// any other value enabling.
			String jql = new StringBuilder().append("update com.lorvedex.wms.bean.Dict d set d.status=").append(flag)
					.append(" where d.dictId in :ids").toString();
			try {
				this.dictDao.execute(jql, map);
				this.dictDao.flush();
			} catch (Exception e) {
				LogInfo.getLogger(this.getClass()).setError(e.toString());
				return 2;
			}
			Dict dict = null;
			Integer dictType = null;
			StringBuffer sb = new StringBuffer();
			// dictType comes from the last id's record, so the log label assumes all ids share one
			// type.
			for (Integer id : ids) {
				dict = this.dictDao.find(id);
				dictType = dict.getDictType();
				sb.append(new StringBuilder().append(dict.getDictName()).append(",").toString());
			}
			Log log = new Log(userId, "dict", new Date(),
					new StringBuilder().append((flag == 0) ? "禁用" : "启用").append(findNatureKind(dictType))
							.append("[").append(findNatureKind(dictType)).append("名称")
							.append(sb.toString().substring(0, sb.toString().length() - 1)).append("]")
							.toString(),
					ip);
			logService.addLog(log);
			return 0;
		}
		return 1;
	}
}
