/*
 * Manages goods categories in two levels: a category whose parentId is 0 is top-level, and any
 * other hangs under one parent. Flat lists and pages are read through the view DAO, and a tree of
 * top-level nodes with their direct children is built through the category DAO. Status changes,
 * deletes, inserts and updates first check existing rows, such as duplicate names or goods still
 * in use, then record a Log entry through the log service with the acting user id and ip. Those
 * four methods return int codes with 0 for success, and catch exceptions from their main DAO
 * write, reporting them through LogInfo.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.GoodsCategory;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.view.GoodsCategoryView;
import com.lorvedex.wms.dao.GoodsCategoryDao;
import com.lorvedex.wms.dao.GoodsCategoryViewDao;
import com.lorvedex.wms.dao.GoodsDao;
import com.lorvedex.wms.pojo.GoodsCategoryTree;
import com.lorvedex.wms.service.GoodsCategoryService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("goodsCategoryServiceImpl")
public class GoodsCategoryServiceImpl extends BaseServiceImpl<GoodsCategory, Integer> implements
		GoodsCategoryService {

	@Resource
	private GoodsCategoryDao goodsCategoryDao;
	@Resource
	private GoodsCategoryViewDao goodsCategoryViewDao;
	@Resource
	private GoodsDao goodsDao;
	@Resource
	private LogService logService;

	/**
	 * Hands the category DAO to the base service, so inherited calls such as find(ids[idIndex]) in
	 * the status update read through it.
	 */
	@Resource(name = "goodsCategoryDaoImpl")
	public void setBaseDao(GoodsCategoryDao goodsCategoryDao) {
		super.setBaseDao(goodsCategoryDao);
	}

	/**
	 * Appends JPQL conditions on alias t, each starting with " and ". The view's gcId is used as
	 * the parent id, so only children of that category match. A status of -1 or null adds no
	 * status condition. Single quotes in the name are doubled before the name is placed inside
	 * like '%...%'; for example O'Ring becomes like '%O''Ring%'.
	 */
	private void getFiltersAndOrders(GoodsCategoryView goodsCategoryView,
			StringBuffer sb) {
		sb.append(new StringBuilder(" and t.parentId=")
				.append(goodsCategoryView.getGcId()).toString());
		if ((goodsCategoryView.getStatus() != null)
				&& (-1 != goodsCategoryView.getStatus().intValue()))
			sb.append(new StringBuilder(" and t.status=")
					.append(goodsCategoryView.getStatus()).toString());
		if ((goodsCategoryView.getName() != null) && (!"".equals(goodsCategoryView.getName())))
			sb.append(new StringBuilder(" and t.name like '%")
					.append(goodsCategoryView.getName().replace("'", "''")).append("%'").toString());
	}

	/**
	 * Passes only the condition fragment and the order "name asc" to findPage, together with the
	 * page number and size from pageable.
	 */
	@Override
	public Page<GoodsCategoryView> searchGoodsCategoryPage(Pageable pageable,
			GoodsCategoryView goodsCategoryView) {
		StringBuffer sb = new StringBuffer();
		getFiltersAndOrders(goodsCategoryView, sb);
		return this.goodsCategoryViewDao.findPage(sb.toString(), "name asc",
				pageable.getPage(), pageable.getLimit());
	}

	/**
	 * A status of -1 means no status filter; any other value becomes the filter text
	 * "status,eq,<status>". The status must not be null, because intValue is called on it.
	 */
	@Override
	public List<GoodsCategoryView> getGoodsCategoryList(Integer status) {
		List filters = null;
		if (-1 != status.intValue())
			filters = QueryFilterOrder.getFilters(new StringBuilder("status,eq,")
					.append(status).toString());
		else
			filters = QueryFilterOrder.getFilters(null);
		return this.goodsCategoryViewDao.findList(null, null, filters, null);
	}

	@Override
	public List<GoodsCategoryView> getGoodsCategoryList(GoodsCategoryView goodsCategory) {
		StringBuffer sb = new StringBuffer();
		getFiltersAndOrders(goodsCategory, sb);
		// The "where 1=1" lets the fragment, which always starts with " and t.parentId=", be
		// appended as it stands.
		String jpql = new StringBuilder(
				"select t from GoodsCategoryView t where 1=1 ")
				.append(sb.toString()).append(" order by t.gcId asc,t.name desc")
				.toString();
		return this.goodsCategoryViewDao.findList(jpql, null);
	}

	/**
	 * Builds only two levels: each top-level category becomes a node, and each of its direct
	 * children becomes a leaf node with no list of its own. This costs one child query per
	 * top-level category. Status -1 shows all; any other status filters both levels. For example,
	 * status 1 runs parentId=0 and status=1, then parentId=<gcId> and status=1 for each parent. If
	 * no top-level category matches, the result is null rather than an empty list.
	 */
	@Override
	public List<GoodsCategoryTree> getGoodsCategoryTree(Integer status) {
		List filters = new ArrayList();
		filters.add(new QueryFilter("parentId", QueryFilter.Operator.eq, Integer
				.valueOf(0)));
		if (-1 != status.intValue()) {
			filters.add(new QueryFilter("status",
					QueryFilter.Operator.eq, status));
		}
		List goodsCategories = this.goodsCategoryDao.findList(null, null, filters,
				null);
		List<GoodsCategoryTree> goodsCategoryTreeList = new ArrayList<GoodsCategoryTree>();

		if ((goodsCategories != null) && (goodsCategories.size() > 0)) {
			GoodsCategoryTree goodsCategoryTree = null;
			GoodsCategoryTree goodsTree = null;
			List<GoodsCategoryTree> children = null;
			boolean leaf = false;

			for (Iterator i = goodsCategories.iterator(); i.hasNext();) {
				GoodsCategory goodsCategory = (GoodsCategory) i.next();
				children = new ArrayList();

				// The filter list is rebuilt on each pass, so the status filter added below does
				// not pile up across parents.
				filters = QueryFilterOrder.getFilters(new StringBuilder(
						"parentId,eq,").append(goodsCategory.getGcId()).toString());
				if (-1 != status.intValue()) {
					filters.add(new QueryFilter("status",
							QueryFilter.Operator.eq, status));
				}
				List goodsChildren = this.goodsCategoryDao.findList(null, null,
						filters, null);
				if ((goodsChildren != null) && (goodsChildren.size() > 0)) {
					for (Iterator j = goodsChildren.iterator(); j.hasNext();) {
						GoodsCategory gcChildren = (GoodsCategory) j.next();
						goodsTree = new GoodsCategoryTree(gcChildren.getName(), true,
								false, gcChildren.getGcId(), gcChildren.getParentId(),
								null, "no-icon");

						children.add(goodsTree);
					}
				}
				// children is always a fresh list here, so leaf depends only on its size: a parent
				// with no matching children is shown as a leaf.
				leaf = (children == null) || (children.size() <= 0);
				goodsCategoryTree = new GoodsCategoryTree(goodsCategory.getName(),
						leaf, true, goodsCategory.getGcId(), goodsCategory
								.getParentId(), children, "no-icon");
				goodsCategoryTreeList.add(goodsCategoryTree);
			}

			return goodsCategoryTreeList;
		}
		return null;
	}

	/**
	 * Returns 1 when ids is null or empty, or when an update throws; otherwise it returns 0. Ids
	 * that have no row are skipped, and if none exist, no log is written.
	 */
	@Override
	public int updateGoodsCategoryStatus(int[] ids, int flag, Integer userId,
			String ip) {
		if ((ids != null) && (ids.length > 0)) {
			Map objectMap = null;
			String jql = new StringBuilder(
					"update com.lorvedex.wms.bean.GoodsCategory g set g.status=")
					.append(flag).append(" where g.gcId=:gcId").toString();
			// Holds the parent name of the last id that was found, so the log names one parent
			// even when ids come from several parents.
			String parentGoodsCategory = null;
			StringBuffer sb = new StringBuffer();

			for (int id : ids) {
				// An id with no row changes nothing and is left out of the log.
				if (this.goodsCategoryDao.find(Integer.valueOf(id)) == null) {
					continue;
				}
				objectMap = new HashMap();
				objectMap.put("gcId", Integer.valueOf(id));

				parentGoodsCategory = this.goodsCategoryDao.find(Integer.valueOf(id))
						.getParentId().intValue() == 0 ? ""
						: this.goodsCategoryDao.find(this.goodsCategoryDao
								.find(Integer.valueOf(id)).getParentId()).getName();

				sb.append(new StringBuilder(String.valueOf(this.goodsCategoryDao
						.find(Integer.valueOf(id)).getName())).append(",").toString());
				try {
					this.goodsCategoryDao.execute(jql, objectMap);
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
					return 1;
				}
			}
			// A child's parent takes the new status once no sibling keeps the opposite one;
			// a top-level category passes its new status down to all its children.
			String jpql = "";
			// flags is the status opposite to flag: flag 0 gives 1, and any other flag gives 0.
			int flags = (flag == 0) ? 1 : 0;
			for (int idIndex = 0; idIndex < ids.length; ++idIndex) {
				GoodsCategory goodsCategory = find(ids[idIndex]);
				if (goodsCategory == null) {
					continue;
				}
				if (goodsCategory.getParentId().intValue() != 0) {
					// For example, disabling child 5 under parent 2 with flag 0 counts the other
					// children of 2 that still have status 1. When none do, parent 2 is set to 0.
					// The first loop has already written the new status for every id in the batch,
					// so siblings in the same batch no longer count against the parent.
					jpql = "select count(*) from GoodsCategory g where g.status=:status and g.parentId=:parentId and gcId!=:gcId";
					Map mapStatus = new HashMap();
					mapStatus.put("status", Integer.valueOf(flags));
					mapStatus.put("parentId", goodsCategory.getParentId());
					mapStatus.put("gcId", Integer.valueOf(ids[idIndex]));
					long count = this.goodsCategoryDao.count(jpql, mapStatus);
					if (count == 0L) {
						jpql = new StringBuilder(
								"update com.lorvedex.wms.bean.GoodsCategory g set g.status=")
								.append(flag).append(" where g.gcId=")
								.append(goodsCategory.getParentId()).toString();
						this.goodsCategoryDao.execute(jpql, null);
					}
				} else {
					jpql = new StringBuilder(
							"update com.lorvedex.wms.bean.GoodsCategory g set g.status=")
							.append(flag).append(" where g.parentId=")
							.append(goodsCategory.getGcId()).toString();
					this.goodsCategoryDao.execute(jpql, null);
				}
			}

			this.goodsCategoryDao.flush();
			// sb is empty only when no id was found, and then the method returns 0 without a log.
			if (sb.length() == 0) {
				return 0;
			}

			// The log text is the disable or enable label chosen by flag, then the optional
			// "<parent> child goods" phrase, then the names in brackets. The substring drops the
			// trailing comma, so "A,B," becomes [A,B].
			Log log = new Log(userId, "dict", new Date(),
					new StringBuilder(String.valueOf(
							(flag == 0) ? "禁用" : "启用")).append(
							"".equals(parentGoodsCategory) ? "" : 
								new StringBuilder(String.valueOf(parentGoodsCategory))
									.append("下的子类货物").toString())
					.append("[").append(
							sb.toString().substring(0,
									sb.toString().length() - 1)).append("]")
					.toString(), ip);
			this.logService.addLog(log);
			return 0;
		}
		return 1;
	}

	/**
	 * Returns 1 when any category is in use (see checkGoodsCategoryUsed), 2 when ids is null or
	 * empty or a delete throws, and 0 on success. The usage check covers all ids before any delete
	 * runs.
	 */
	@Override
	public int delGoodsCategoryMaintain(List<Integer> ids, Integer userId, String ip) {
		if ((ids != null) && (ids.size() > 0)) {
			if (checkGoodsCategoryUsed(ids)) {
				return 1;
			}

			Map objectMap = null;
			String parentGoodsCategory = null;
			String jql = "delete from com.lorvedex.wms.bean.GoodsCategory g where g.gcId=:gcId";
			StringBuffer sb = new StringBuffer();

			for (int id : ids) {
				objectMap = new HashMap();
				objectMap.put("gcId", Integer.valueOf(id));
				parentGoodsCategory = this.goodsCategoryDao.find(Integer.valueOf(id))
						.getParentId().intValue() == 0 ? ""
						: this.goodsCategoryDao.find(this.goodsCategoryDao
								.find(Integer.valueOf(id)).getParentId()).getName();

				sb.append(new StringBuilder(String.valueOf(this.goodsCategoryDao
						.find(Integer.valueOf(id)).getName())).append(",").toString());
				try {
					this.goodsCategoryDao.execute(jql, objectMap);
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
					return 2;
				}

			}

			// The label depends on the parent of the last id: a plain delete label for a top-level
			// category, or a label naming that parent otherwise.
			Log log = new Log(userId, "dict", new Date(),
					(new StringBuilder(String.valueOf(
							("".equals(parentGoodsCategory)) ? "删除货物类别" : 
							new StringBuilder(String.valueOf("删除"))
							.append(parentGoodsCategory).append("下的子类货物").toString())))
							.append("[").append(sb.toString().substring(0,
									sb.toString().length() - 1)).append("]").toString(), ip);

			this.logService.addLog(log);
			return 0;
		}
		return 2;
	}

	/**
	 * Returns true when goods refer either to a child of any given id or to a given id itself. It
	 * first collects the gcIds of all children of the ids and counts Goods in them; the count
	 * query runs through the category DAO. If that count is 0 or there are no children,
	 * goodsDao.exists decides for the ids themselves. For example, ids [3] with children 7 and 8
	 * returns true if any goods have gcId 7 or 8.
	 */
	private boolean checkGoodsCategoryUsed(List<Integer> ids) {
		String jpql = "";
		Map objectMap = new HashMap();
		objectMap.put("ids", ids);
		jpql = "FROM GoodsCategory g where g.parentId in :ids";
		List goodsCategoryList = this.goodsCategoryDao.findList(jpql, objectMap);

		List goodsList = new ArrayList();
		for (int i = 0; (goodsCategoryList != null) && (i < goodsCategoryList.size()); ++i) {
			goodsList.add(((GoodsCategory) goodsCategoryList.get(i)).getGcId());
		}

		if ((goodsList != null) && (goodsList.size() > 0)) {
			jpql = "select count(*) from Goods g where g.gcId in :goodsList";
			Map goodsMap = new HashMap();
			goodsMap.put("goodsList", goodsList);
			long count = this.goodsCategoryDao.count(jpql, goodsMap);
			if (count > 0L) {
				return true;
			}

		}

		return this.goodsDao.exists("gcId", ids);
	}

	/**
	 * Returns 1 when a sibling under the same parent already has the trimmed name, and 2 when the
	 * parent itself has that name or persist throws. For example, adding "Bolts" under parent 3,
	 * whose own name is "Bolts", makes the second count 1 and returns 2. For a top-level category,
	 * the second check looks for gcId 0.
	 */
	@Override
	public int insertGoodsCategory(GoodsCategory goodsCategory, Integer userId, String ip) {
		QueryFilter filter1 = new QueryFilter("parentId", QueryFilter.Operator.eq,
				goodsCategory.getParentId());
		QueryFilter filter2 = new QueryFilter("name", QueryFilter.Operator.eq,
				goodsCategory.getName().trim());
		long count = this.goodsCategoryDao.count(new QueryFilter[] { filter1, filter2 });

		if (count > 0L) {
			return 1;
		}
		filter1 = new QueryFilter("gcId", QueryFilter.Operator.eq,
				goodsCategory.getParentId());
		count = this.goodsCategoryDao.count(new QueryFilter[] { filter1, filter2 });

		if (count > 0L) {
			return 2;
		}
		try {
			this.goodsCategoryDao.persist(goodsCategory);
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
			return 2;
		}

		String parentGoodsCategory = goodsCategory.getParentId().intValue() == 0 ? ""
				: this.goodsCategoryDao.find(goodsCategory.getParentId()).getName();

		Log log = new Log(userId, "dict", new Date(),
				(new StringBuilder("添加货物类别")).append(
						"".equals(parentGoodsCategory) ? "" : 
							new StringBuilder("为")
							.append(parentGoodsCategory).append("添加子类货物").toString())
						.append(goodsCategory.toString()).toString(), ip);
		this.logService.addLog(log);
		return 0;
	}

	/**
	 * The name must be unique among categories under the new parentId, except the row being edited
	 * (gcId ne oldgcId). Unlike insert, there is no check against the parent's own name. Returns 1
	 * for a duplicate and 2 when the merge or flush throws.
	 */
	@Override
	public int updateGoodsCategory(int oldgcId, GoodsCategory goodsCategory, Integer userId,
			String ip) {
		QueryFilter filter1 = new QueryFilter("parentId", QueryFilter.Operator.eq,
				goodsCategory.getParentId());
		QueryFilter filter2 = new QueryFilter("name", QueryFilter.Operator.eq,
				goodsCategory.getName().trim());
		QueryFilter filter3 = new QueryFilter("gcId", QueryFilter.Operator.ne,
				Integer.valueOf(oldgcId));
		long count = this.goodsCategoryDao.count(new QueryFilter[] { filter1, filter2,
				filter3 });
		if (count > 0L) {
			return 1;
		}
		// The incoming object gets the old id so that merge writes over the existing row.
		goodsCategory.setGcId(oldgcId);

		GoodsCategory oldGoodsCategory = this.goodsCategoryDao.find(Integer.valueOf(oldgcId));
		// The old text is captured before clear, and the row is read again after the flush, so the
		// log holds both the before and after states.
		String oldGoodsCategoryInfo = oldGoodsCategory.toString();
		try {
			this.goodsCategoryDao.clear();
			this.goodsCategoryDao.merge(goodsCategory);
			this.goodsCategoryDao.flush();
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
			return 2;
		}

		String parentGoodsCategory = goodsCategory.getParentId().intValue() == 0 ? ""
				: this.goodsCategoryDao.find(goodsCategory.getParentId()).getName();

		oldGoodsCategory = this.goodsCategoryDao.find(Integer.valueOf(oldgcId));

		Log log = new Log(userId, "dict", new Date(),
				(new StringBuilder("修改货物类别将")).append(
						"".equals(parentGoodsCategory) ? "" : 
							new StringBuilder(String.valueOf(parentGoodsCategory))
						.append("下的子类货物").toString()).append(oldGoodsCategoryInfo)
						.append("\r\n").append("修改成\r\n")
						.append(oldGoodsCategory.toString()).toString(), ip);

		this.logService.addLog(log);
		return 0;
	}

	/**
	 * Each row holds the parent name in column 0 and the child name in column 1. A row fails a
	 * check when validateLimitLen returns more than the current failCount, and it then counts as
	 * one failure. Rows that pass insert a child with status 1 under a known top-level parent, or
	 * create that parent first. Rows that fail add content for the failure grid returned in the
	 * result.
	 */
	@Override
	public AjaxMessage importGoodsCategory(String[][] datas) {
		String[] fields = { "sn", "parentName", "name", "cause" };
		String[] fieldheaders = ExtGridUtil.buildFieldHeaders(new String[] { "序号",
				"父货物类别名称", "货物类别名称", "失败原因" }, fields, new Integer[] { Integer
				.valueOf(40), Integer.valueOf(100), Integer.valueOf(100),
				Integer.valueOf(250) }, new String[] { "left", "left", "left", "left" });

		List contentList = new ArrayList();
		List goodsCategoryList = new ArrayList();
		List parentIdList = new ArrayList();
		// Only the names of top-level categories are collected, with their ids at the same index;
		// column 0 is matched against them as the parent name.
		List<GoodsCategoryView> goodsList = getGoodsCategoryList(Integer.valueOf(-1));

		for (GoodsCategoryView goods : goodsList) {
			if (goods.getParentId().intValue() == 0) {
				goodsCategoryList.add(goods.getName());
				parentIdList.add(goods.getGcId());
			}
		}
		int index = 0;
		// parentId never changes, so parents created by the import are always top-level.
		int parentId = 0;
		int failCount = 0;
		String content = "";
		for (int rowNum = 0; rowNum < datas.length; ++rowNum) {
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum,
					0, false, 20, failCount, "父货物类别名称不能为空，且长度不能超过20个字符",
					contentList)) {
				++failCount;
			} else if (failCount < ExtGridUtil.validateLimitLen(fields, datas,
					rowNum, 1, false, 20, failCount, "货物类别名称不能为空，且长度不能超过20个字符",
					contentList)) {
				++failCount;
			} else {
				// The parent is matched by exact string equality against top-level names only, so
				// a name that belongs to a child category creates a new top-level parent.
				index = goodsCategoryList.indexOf(datas[rowNum][0]);
				if (-1 != index) {
					String existParentName = datas[rowNum][0];
					String jpql = " From GoodsCategoryView g where g.parentName=:parentName";
					Map map = new HashMap();
					map.put("parentName", existParentName);
					List<GoodsCategoryView> childCategoryList = this.goodsCategoryViewDao
							.findList(jpql, map);
					List childNameList = new ArrayList();
					for (GoodsCategoryView childGoods : childCategoryList) {
						childNameList.add(childGoods.getName());
					}
					// A child name already under this parent rejects the row with its own failure
					// content, and the loop moves on with continue.
					index = childNameList.indexOf(datas[rowNum][1]);
					if (-1 != index) {
						++failCount;
						content = ExtGridUtil.getFailContent(datas, fields,
								rowNum, failCount, "子类名称存在！");
						contentList.add(content);
						continue;
					}
					GoodsCategory goodsCategory = new GoodsCategory(
							datas[rowNum][1],
							(Integer) parentIdList.get(goodsCategoryList.indexOf(existParentName)),
							Integer.valueOf(1));

					this.goodsCategoryDao.persist(goodsCategory);
				} else {
					GoodsCategory parent = new GoodsCategory(datas[rowNum][0],
							Integer.valueOf(parentId), Integer.valueOf(1));
					this.goodsCategoryDao.persist(parent);

					// Later rows with this parent name take the branch above, like an existing parent.
					goodsCategoryList.add(parent.getName());
					// The parent's id is read after persist, and the child then takes it as its
					// parentId.
					parentIdList.add(parent.getGcId());
					GoodsCategory child = new GoodsCategory(datas[rowNum][1],
							parent.getGcId(), Integer.valueOf(1));
					this.goodsCategoryDao.persist(child);
				}
			}
		}
		if ((contentList != null) && (contentList.size() > 0)) {
			Map map = new HashMap();
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);

			String msg = "";
			// For example, 10 rows with 3 failures give the partial message "of 10, 7 succeeded, 3
			// failed". When every row fails, the all-failed message is used instead.
			if (failCount == datas.length)
				msg = "货物类别信息全部导入失败！！！点击【确定】查看导入失败的数据";
			else {
				msg = new StringBuilder("货物类别信息部分导入失败！！！需要导入")
						.append(datas.length).append("条货物类别信息，其中成功")
						.append(datas.length - failCount).append("条，失败")
						.append(failCount).append("条。点击【确定】查看导入失败的数据").toString();
			}
			return new AjaxMessage(Boolean.valueOf(false), map, msg);
		}
		// The success message reports datas.length, because no row failed.
		return new AjaxMessage(Boolean.valueOf(true),
				new StringBuilder("货物类别信息导入成功！成功导入").append(datas.length)
						.append("条货物类别信息").toString());
	}
}
