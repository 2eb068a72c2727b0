/*
 * Manages outstock demand bills: paged search over a view, creation and editing of a bill together
 * with its goods items, deletion gated on bill status, and checking of spreadsheet rows of goods
 * before they become items. Writes go through the bill and item DAOs. Reads for search and for the
 * before and after text of log entries go through the view DAO. Create and update both parse the
 * goods JSON into items, give each item the bill id and the first warehouse location found, and
 * persist it. Each change is also recorded as an operation log of type outstockreservation, and
 * the write methods return an int code with 0 for success.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Goods;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.OutstockDemandBill;
import com.lorvedex.wms.bean.OutstockDemandBillItem;
import com.lorvedex.wms.bean.view.OutstockBillDemandView;
import com.lorvedex.wms.bean.view.OutstockDemandBillGoodsView;
import com.lorvedex.wms.bean.view.StockView;
import com.lorvedex.wms.bean.view.WarehouseLocationView;
import com.lorvedex.wms.dao.OutstockDemandBillDao;
import com.lorvedex.wms.dao.OutstockDemandBillItemDao;
import com.lorvedex.wms.dao.OutstockDemandBillViewDao;
import com.lorvedex.wms.service.GoodsService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.OutstockDemandBillService;
import com.lorvedex.wms.service.StockService;
import com.lorvedex.wms.service.WarehouseLocationService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.BizUtil;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.JsonUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name and built on the generic base service, keyed by the
 * Integer bill id.
 */
@Service("outstockDemandBillServiceImpl")
public class OutstockDemandBillServiceImpl extends BaseServiceImpl<OutstockDemandBill, Integer> implements
		OutstockDemandBillService {

	@Resource
	private OutstockDemandBillDao outstockDemandBillDao;
	@Resource
	private WarehouseLocationService warehouseLocationService;
	@Resource
	private StockService stockService;
	@Resource
	private OutstockDemandBillItemDao outstockDemandBillItemDao;
	@Resource
	private GoodsService goodsService;
	/**
	 * Bill view used for the paged search and for the text written to log entries before and after
	 * an update.
	 */
	@Resource
	private OutstockDemandBillViewDao outstockDemandBillViewDao;
	@Resource
	private LogService logService;

	/**
	 * Hands the named bill DAO to the base class, so the inherited generic operations work on
	 * outstock demand bills.
	 */
	@Resource(name = "outstockDemandBillDaoImpl")
	public void setBaseDao(OutstockDemandBillDao baseDao) {
		super.setBaseDao(baseDao);
	}

	/**
	 * Builds a condition string of " and t.…" clauses, one per supplied criterion, and passes it
	 * to the view DAO ordered by demandNo descending. Integer criteria equal to -1 and empty
	 * strings are skipped, so a blank form pages through all bills.
	 */
	@Override
	public Page<OutstockBillDemandView> searchOutstockBillPage(Pageable pageable,
			OutstockBillDemandView outstockBillView, Date outstockBillBeginDate, Date outstockBillEndDate,
			Date planOutstockBillBeginDate, Date planOutstockBillEndDate) {

		String filterSql = "";

		StringBuffer sb = new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (outstockBillView.getDemandNo() != null && !"".equals(outstockBillView.getDemandNo())) {
			// Single quotes are doubled because the value sits inside a quoted literal: O'Neil
			// becomes '%O''Neil%'.
			sb.append(" and t.demandNo like " + "'%" + outstockBillView.getDemandNo().replace("'", "''") + "%'");
		}
		if (outstockBillView.getDemanderId() != null && -1 != outstockBillView.getDemanderId()) {
			sb.append(" and t.demanderId=" + outstockBillView.getDemanderId());
		}
		if (outstockBillView.getStatus() != null && -1 != outstockBillView.getStatus()) {
			sb.append(" and t.status=" + outstockBillView.getStatus());
		}
		if (outstockBillView.getOrderNo() != null && !"".equals(outstockBillView.getOrderNo())) {
			sb.append(" and t.orderNo like " + "'%" + outstockBillView.getOrderNo().replace("'", "''") + "%'");
		}
		if (outstockBillBeginDate != null && !"".equals(outstockBillBeginDate)) {
			// Appointment bounds are formatted to day precision with the yyyy-MM-dd pattern.
			sb.append(" and t.appointmentDate>=" + "'" + sdf.format(outstockBillBeginDate) + "'");
		}
		if (outstockBillEndDate != null && !"".equals(outstockBillEndDate)) {
			sb.append(" and t.appointmentDate<=" + "'" + sdf.format(outstockBillEndDate) + "'");
		}

		if (planOutstockBillBeginDate != null && !"".equals(planOutstockBillBeginDate)) {
			// The formatter is swapped for a seconds-precision pattern for the planned arrival
			// bounds. Because these checks come after the appointment ones, the day-only format
			// has already been used by then.
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planArrivalTime>=" + "'" + sdf.format(planOutstockBillBeginDate) + "'");
		}
		if (planOutstockBillEndDate != null && !"".equals(planOutstockBillEndDate)) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planArrivalTime<=" + "'" + sdf.format(planOutstockBillEndDate) + "'");
		}

		if (outstockBillView.getDemanderStatus() != null && -1 != outstockBillView.getDemanderStatus()) {
			sb.append(" and t.demanderStatus=" + outstockBillView.getDemanderStatus());
		}

		filterSql = sb.toString();
		// Page number and size come straight from pageable; the view DAO applies the filter and
		// the ordering.
		Page<OutstockBillDemandView> pages = outstockDemandBillViewDao.findPage(filterSql, "demandNo desc", pageable.getPage(),
				pageable.getLimit());

		return pages;
	}

	@Override
	public String generateOutstockDemandBillNum(Date date) {
		// Delegates to BizUtil with prefix CK, the demandNo column and the OutstockDemandBill
		// entity, passing the bill DAO.
		return BizUtil.generateDemandNo(date, "CK", "demandNo", "OutstockDemandBill", outstockDemandBillDao);
	}

	/**
	 * Returns 1 when the demand number cannot be made unique, and 0 once the bill, its items and a
	 * log entry are saved. totalQuantity and totalPrice are copied onto the bill as given, not
	 * recomputed from the items.
	 */
	@Override
	public int insertOutstockDemandBill(OutstockDemandBill outstockDemandBill, String goods, Double totalQuantity, Double totalPrice, Integer userId, String ip) {
		int retry = 0;
		// 1 验证需求单编号是否存在
		QueryFilter filter = new QueryFilter("demandNo", QueryFilter.Operator.eq, outstockDemandBill.getDemandNo().trim());
		long count = outstockDemandBillDao.count(filter);
		String outstockDemandBillNum = null;
		// When the submitted number already exists, one fresh number is generated and the inner
		// loop counts it until retry reaches 3, so the outer loop runs at most once. If that fresh
		// number is also taken, count stays positive and the method returns 1.
		while (count > 0 && retry < 3) {
			// 验证重复
			outstockDemandBillNum = this.generateOutstockDemandBillNum(new Date());
			while (retry < 3) {
				filter = new QueryFilter("demandNo", QueryFilter.Operator.eq, outstockDemandBillNum);
				count = outstockDemandBillDao.count(filter);
				retry++;
			}
		}
		if (count > 0) {
			return 1;
		}
		// 2 保存需求单的基本信息
		if (outstockDemandBillNum != null) {
			// 生成需求单号成功
			outstockDemandBill.setDemandNo(outstockDemandBillNum);
		}
		outstockDemandBill.setTotalPrice(totalPrice);
		outstockDemandBill.setTotalQuantity(totalQuantity);
		// The bill is persisted before its items, so each item below can take the bill id read
		// back from it.
		this.outstockDemandBillDao.persist(outstockDemandBill);
		// 3 保存需求单对应的货物的详细信息
		String[] properties = { "goodsCode", "goodsName", "totalPrice", "price", "supplierName", "locationNo", "instockTime" };
		List<OutstockDemandBillItem> outstockDemandBillItemList = JsonUtil.toObjectList(
				goods, OutstockDemandBillItem.class, properties);
		if (outstockDemandBillItemList != null && outstockDemandBillItemList.size() > 0) {
			for (int i = 0; i < outstockDemandBillItemList.size(); i++) {
				OutstockDemandBillItem outstockDemandBillItem = outstockDemandBillItemList.get(i);
				outstockDemandBillItem.setOutstockDemandBillId(outstockDemandBill.getOutstockDemandBillId());

				// 设置安排的出库货位，默认
				List<WarehouseLocationView> locationList;
				// The location list is requested with -1 for all three arguments and only its
				// first entry is used. With an empty list the planned location is left unset. The
				// query runs once per item.
				locationList = warehouseLocationService
						.getWarehouseLocationViewList(Integer.valueOf(-1), Integer.valueOf(-1), -1);
				for (WarehouseLocationView location : locationList) {
					outstockDemandBillItem.setPlanOutstockLocation(location.getLocationId());
					break;
				}
				outstockDemandBillItemDao.persist(outstockDemandBillItem);
			}
		}
		// A null list from empty goods JSON is logged as no items, like an empty list.
		Log log = new Log(userId, "outstockreservation", new Date(), "编制预约出库单" + outstockDemandBill.toString() + ",预约出库的货物明细共"
				+ (outstockDemandBillItemList == null ? 0 : outstockDemandBillItemList.size()) + "条", ip);
		this.logService.addLog(log);

		return 0;
	}

	/**
	 * Returns 1 if another bill already uses the demand number, otherwise 0. The bill is merged
	 * under the old id, its items are replaced wholesale, and the log records the view text before
	 * and after.
	 */
	@Override
	public int updateOutstockDemandBill(int oldOutstockDemandBillId, OutstockDemandBill outstockDemandBill,
			String goods, Double totalQuantity, Double totalPrice, Integer userId, String ip) {
		// 1 验证总基本的信息
		QueryFilter filter1 = new QueryFilter("demandNo", QueryFilter.Operator.eq, outstockDemandBill.getDemandNo().trim());
		// Excluding the bill's own id lets it keep its current number while still rejecting a
		// number held by any other bill.
		QueryFilter filter2 = new QueryFilter("outstockDemandBillId", QueryFilter.Operator.ne, Integer.valueOf(oldOutstockDemandBillId));
		long count = outstockDemandBillDao.count(filter1, filter2);
		if (count != 0) {
			// 需求单编号已经存在
			return 1;
		}
		// 2 保存总单基本的信息
		outstockDemandBill.setOutstockDemandBillId(oldOutstockDemandBillId);
		outstockDemandBill.setTotalPrice(totalPrice);
		outstockDemandBill.setTotalQuantity(totalQuantity);

		// The snapshot is taken before the merge so the log shows the old values.
		OutstockBillDemandView outstockBillDemandView = outstockDemandBillViewDao.find(Integer.valueOf(oldOutstockDemandBillId));
		String oldOutstockBillDemandInfo = outstockBillDemandView.toString();

		// The persistence context is cleared before the merge, so no entity loaded earlier stays
		// managed alongside the merged bill.
		this.outstockDemandBillDao.clear();
		this.outstockDemandBillDao.merge(outstockDemandBill);

		// 3 先删除，再保存对应的货物明细
		String jpql = "delete from com.lorvedex.wms.bean.OutstockDemandBillItem t where t.outstockDemandBillId =:oldOutstockDemandBillId ";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oldOutstockDemandBillId", oldOutstockDemandBillId);
		try {
			// A failed bulk delete is only logged; the method goes on and inserts the new items
			// anyway.
			outstockDemandBillItemDao.execute(jpql, map);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
		}

		String[] properties = { "goodsCode", "goodsName", "totalPrice", "price", "supplierName", "locationNo", "instockTime" };
		List<OutstockDemandBillItem> outstockDemandBillItemList = JsonUtil.toObjectList(
				goods, OutstockDemandBillItem.class, properties);
		if (outstockDemandBillItemList != null && outstockDemandBillItemList.size() > 0) {
			for (int i = 0; i < outstockDemandBillItemList.size(); i++) {
				OutstockDemandBillItem outstockDemandBillItem = outstockDemandBillItemList.get(i);
				outstockDemandBillItem.setOutstockDemandBillId(oldOutstockDemandBillId);

				// 设置安排的出库货位，默认
				List<WarehouseLocationView> locationList;
				locationList = warehouseLocationService
						.getWarehouseLocationViewList(Integer.valueOf(-1), Integer.valueOf(-1), -1);
				for (WarehouseLocationView location : locationList) {
					outstockDemandBillItem.setPlanOutstockLocation(location.getLocationId());
					break;
				}

				outstockDemandBillItemDao.persist(outstockDemandBillItem);
			}
		}
		// The flush writes the merge and the item inserts before the view is read again, so the
		// after-text reflects this update.
		this.outstockDemandBillDao.flush();
		outstockBillDemandView = outstockDemandBillViewDao.find(outstockDemandBill.getOutstockDemandBillId());
		Log log = new Log(userId, "outstockreservation", new Date(), "修改预约出库需求单将" + oldOutstockBillDemandInfo + "\r\n" + "修改成\r\n"
				+ outstockBillDemandView.toString(), ip);
		this.logService.addLog(log);

		return 0;
	}

	/**
	 * Returns 0 when every id is deleted, 1 when an id is not in status 0, and 2 for a null or
	 * empty list or when deleting a bill throws. Ids are processed in order, so on an early return
	 * the bills before that id are already deleted.
	 */
	@Override
	public int delOutstockDemandBill(List<Integer> ids, Integer userId, String ip) {

		if (ids != null && ids.size() > 0) {
			Map<String, Object> map = null;
			List<Log> logList = new ArrayList<Log>();
			for (Integer id : ids) {
				// 1 需要删除的状态在新建状态
				map = new HashMap<String, Object>();
				map.put("status", 0);
				map.put("outstockDemandBillId", id);
				// Counts the bill with this id in status 0. A count of zero covers both a missing
				// id and a bill that has left the new state.
				long count = outstockDemandBillDao
						.count(" select count(*) from OutstockDemandBill c where c.outstockDemandBillId =:outstockDemandBillId and c.status=:status ",
								map);
				if (count <= 0) {
					// 有不是状态在新建的出库单
					return 1;
				}

				// 2 再删除需求单
				map = new HashMap<String, Object>();
				map.put("outstockDemandBillId", id);

				// Loaded before the bulk delete so its text is still available for the log entry.
				OutstockDemandBill outstockDemandBill = outstockDemandBillDao.find(id);

				String jql = "delete from com.lorvedex.wms.bean.OutstockDemandBill c where c.outstockDemandBillId =:outstockDemandBillId";
				try {
					this.outstockDemandBillDao.execute(jql, map);
				} catch (Exception e) {
					LogInfo.getLogger(this.getClass()).setError(e.toString());
					return 2;
				}
				// Log entries are collected and saved together after the loop, so they are saved
				// only when the loop completes.
				Log log = new Log(userId, "outstockreservation", new Date(), "删除预约出库需求单" + outstockDemandBill.toString(), ip);
				logList.add(log);
				// 3 再删除需求单货物明细
				jql = "delete from com.lorvedex.wms.bean.OutstockDemandBillItem c where c.outstockDemandBillId =:outstockDemandBillId";
				try {
					// Item deletion errors are logged but neither stop the loop nor change the
					// return code.
					this.outstockDemandBillItemDao.execute(jql, map);
				} catch (Exception e) {
					LogInfo.getLogger(this.getClass()).setError(e.toString());
				}
			}
			// 批量保存日志
			this.logService.saveCollection(logList);
			return 0;
		}

		return 2;
	}

	/**
	 * Checks each spreadsheet row and returns an AjaxMessage whose data map always holds
	 * successList. When any row fails, the map also gets the column definitions and one content
	 * line per failure for the client grid. Columns read are 0 goods code, 6 supplier name, 2
	 * product batch and 3 planned quantity.
	 */
	@Override
	public AjaxMessage importOutstockDemandBillItemGoods(String[][] datas) {
		String[] fields = new String[] { "sn", "goodsCode", "goodsName", "productBatch", "planArrivalQuantity", "price",
				"totalPrice", "supplierName", "cause" };
		// Headers, widths and alignments line up by position with fields, nine entries each.
		String[] fieldheaders = ExtGridUtil.buildFieldHeaders(new String[] { "序号", "货物号", "品名", "生产批号", "计划出库数量", "单价", "金额",
				"供应商名称", "失败原因" }, fields, new Integer[] { 40, 80, 100, 80, 80, 80, 80, 100, 250 }, new String[] {
				"left", "left", "left", "left", "right", "right", "right", "left", "left" });

		String content = "";
		List<String> contentList = new ArrayList<String>();
		List<OutstockDemandBillGoodsView> successList = new ArrayList<OutstockDemandBillGoodsView>();
		OutstockDemandBillGoodsView itemGoods = null;

		Integer goodsId = 0;// 货物ID
		String goodsCode = "";// 货物编码
		String goodsName = ""; // 货物名称
		Integer supplierId = 0;// 货物所用供应商ID
		Double price = 0.00;//货物单价
		Goods goods = null;// 货物模型
		// Each validator takes the running failCount and the row is treated as failed when the
		// returned value exceeds it, with the reason added to contentList. The caller then
		// increments failCount itself.
		int index = -1;
		int failCount = 0;
		for (int rowNum = 0; rowNum < datas.length; rowNum++) {
			// 序号（客户端自行生成序号）-----排除
			// 货物基本信息
			// 货物编码
			if (failCount < ExtGridUtil.validateExceptChinese(fields, datas, rowNum, 0, false, 20, failCount,
					"货物号不能为空，且最多可输入20个字符（允许中文外的其它字符）", contentList)) {
				failCount++;
				continue;
			}
			// Goods are looked up by the trimmed code, with -1 as the other argument; an unknown
			// code falls to the else branch.
			goods = goodsService.getGoods(-1, datas[rowNum][0].trim());
			if (goods != null) {
				goodsId = goods.getGoodsId();
				goodsCode = goods.getGoodsCode();
				goodsName = goods.getGoodsName();
				price = goods.getPrice();
				
				/** 供应商名称验证 */
				List<StockView> supplierList = stockService.getSupplierList(goodsId, null);
				List<String> supplierNameList = new ArrayList<String>();
				for (StockView stock : supplierList) {
					supplierNameList.add(stock.getSupplierName());
				}
				if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 6, false, 100, failCount,
						"供应商名称不能为空，且不能超过16个字符", contentList, new String[] { "" }, new String[0])) {
					failCount++;
					continue;
				}
				// Returns the matching position in supplierNameList, or -1 when the name is not
				// there.
				index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 6, supplierNameList, failCount,
						"该货物对应的供应商名称在库存中不存在！", contentList);
				if (-1 == index) {
					failCount++;
					continue;
				}
				supplierId = supplierList.get(index).getSupplierId();
				
				/** 生产批号验证 */
				if (failCount < ExtGridUtil.validateExceptChinese(fields, datas, rowNum, 2, true, 20, failCount,
						"生产批号最多可输入20个字符（允许中文外的其它字符）", contentList)) {
					failCount++;
					continue;
				}
				// Batches are limited to those in stock for this goods and supplier. An empty
				// batch cell skips the existence check.
				List<StockView> productBatchList = stockService.getProductBatch(goodsId, supplierId);
				List<String> productBatchNumberList = new ArrayList<String>();
				for (StockView stock : productBatchList) {
					productBatchNumberList.add(stock.getProductBatch());
				}
				if (!datas[rowNum][2].equals("")) {
					index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 2, productBatchNumberList,
							failCount, "供应商与货物对应的生产批号在系统中不存在！", contentList);
					if (-1 == index) {
						failCount++;
						continue;
					}
				}
				
				// 计划数量
				if (failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 3, 5, false, 15, failCount,
						"计划出库数量不能为空，且最多可输入5个数字", contentList)) {
					failCount++;
					continue;
				}
				
				// Price comes from the goods record, not from the sheet's price column; an empty
				// quantity cell becomes null.
				itemGoods = new OutstockDemandBillGoodsView(goodsId, datas[rowNum][2],
						datas[rowNum][3].equals("") ? null : Double.parseDouble(datas[rowNum][3]), price,
						supplierId, datas[rowNum][6], goodsCode, goodsName);
				successList.add(itemGoods);
			} else {
				failCount++;
				content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "货物号在系统中不存在！");
				contentList.add(content);
			}
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("successList", successList);
		if (contentList != null && contentList.size() > 0) {
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);
			String msg = "";
			// With 10 rows and 3 failures the partial message reports 7 succeeded and 3 failed;
			// with 10 of 10 failing, the all-failed message is used.
			if (failCount == datas.length) {
				msg = "需求单-货物明细信息全部导入失败！！！点击【确定】查看导入失败的数据";
			} else {
				msg = "需求单-货物明细信息部分导入失败！！！需要导入" + datas.length + "条信息，其中成功" + (datas.length - failCount)
						+ "条，失败" + failCount + "条。点击【确定】查看导入失败的数据";
			}
			return new AjaxMessage(false, map, msg);
		} else {
			return new AjaxMessage(true, map, "需求单-货物明细信息导入成功！成功导入" + datas.length + "条信息");
		}

	}

	@Override
	public List<OutstockDemandBill> getDemanderList(Integer status) {
		List<QueryFilter> filters = null;
		if(-1 != status) {
			filters = QueryFilterOrder.getFilters("status,eq,"+ status);
		}else {
			filters = QueryFilterOrder.getFilters(null);
		}
		
		return outstockDemandBillDao.findList(null, null, filters, null);
	}

}
