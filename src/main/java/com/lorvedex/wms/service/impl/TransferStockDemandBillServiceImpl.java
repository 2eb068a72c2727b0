/*
 * Manages transfer demand bills: numbering them, saving a bill with its items after checking each
 * item against stock in the outgoing area and location, editing a bill or recording the actual
 * off-shelf transfer of its items, paged searching, deleting bills still in status 0, and
 * validating imported item rows. Insert and update both parse the item list from a JSON goods
 * string and compare it with the stock list from StockService before writing anything. Recording a
 * transfer moves Stock rows from the outgoing to the incoming location, writes an operation flow
 * per item and sets the bill status that the search can filter on. Insert, update and delete
 * record Log entries through LogService and return integer codes the caller must interpret.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Goods;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.OperFlow;
import com.lorvedex.wms.bean.Stock;
import com.lorvedex.wms.bean.TransferStockDemandBill;
import com.lorvedex.wms.bean.TransferStockDemandBillItem;
import com.lorvedex.wms.bean.view.StockView;
import com.lorvedex.wms.bean.view.TransferDemandBillItemGoodsView;
import com.lorvedex.wms.bean.view.TransferStockDemandBillView;
import com.lorvedex.wms.dao.GoodsDao;
import com.lorvedex.wms.dao.StockDao;
import com.lorvedex.wms.dao.StockViewDao;
import com.lorvedex.wms.dao.TransferStockDemandBillDao;
import com.lorvedex.wms.dao.TransferStockDemandBillItemDao;
import com.lorvedex.wms.dao.TransferStockDemandBillViewDao;
import com.lorvedex.wms.pojo.StockNumber;
import com.lorvedex.wms.service.GoodsService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.OperFlowService;
import com.lorvedex.wms.service.StockService;
import com.lorvedex.wms.service.TransferStockDemandBillService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.BizUtil;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.JsonUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Spring service bean; setBaseDao hands the named bill DAO to BaseServiceImpl, whose find is used
 * when recording a transfer.
 */
@Service("transferStockDemandBillServiceImpl")
public class TransferStockDemandBillServiceImpl extends BaseServiceImpl<TransferStockDemandBill, Integer> implements
		TransferStockDemandBillService {

	/**
	 * Bill header DAO, used for demand-number counts, persist, merge, clear, flush and bulk
	 * deletes.
	 */
	@Resource
	private TransferStockDemandBillDao transferStockDemandBillDao;
	/**
	 * Item DAO: items are persisted one by one and deleted in bulk by bill id.
	 */
	@Resource
	private TransferStockDemandBillItemDao transferStockDemandBillItemDao;

	/**
	 * Read-only view of a bill, used for the paged search and for the before and after text of
	 * logs.
	 */
	@Resource
	private TransferStockDemandBillViewDao transferStockDemandBillViewDao;
	@Resource
	private GoodsService goodsService;
	@Resource
	private StockViewDao stockViewDao;

	/**
	 * Used for the summed stock query, the row lookups and the deletes when items are taken off
	 * the shelf.
	 */
	@Resource
	private StockDao stockDao;
	@Resource
	private StockService stockService;
	@Resource
	private OperFlowService operFlowService;
	@Resource
	private LogService logService;
	@Resource
	private GoodsDao goodsDao;

	@Resource(name = "transferStockDemandBillDaoImpl")
	public void setBaseDao(TransferStockDemandBillDao transferStockDemandBillDao) {
		super.setBaseDao(transferStockDemandBillDao);
	}

	/**
	 * Delegates to BizUtil with the prefix "DB" and the demandNo column of
	 * TransferStockDemandBill; callers still check the result for duplicates, as the insert does.
	 */
	@Override
	public String generateTransferstockNum(Date date) {
		return BizUtil.generateDemandNo(date, "DB", "demandNo", "TransferStockDemandBill", transferStockDemandBillDao);
	}

	/**
	 * Returns 0 when the bill and items are saved, -1 when no free demand number was found, 3 plus
	 * the item index for the first item whose goods is not stocked, and 10000 plus the index for
	 * the first item whose supplier is not. The bill and items are persisted only after all these
	 * checks pass.
	 */
	@Override
	public int insertTransferStockDemandBill(TransferStockDemandBill transferStockDemandBill, String goods,
			Double totalQuantity, Double totalPrice, Integer userId, String ip) {
		// the recheck counter is shared by all regeneration rounds
		int j = 0;
		// The submitted number is trimmed only for this lookup; the bill keeps the untrimmed value
		// unless a regenerated number replaces it.
		QueryFilter filter = new QueryFilter("demandNo", QueryFilter.Operator.eq, transferStockDemandBill.getDemandNo().trim());
		String transferstockNum = null;
		long count = transferStockDemandBillDao.count(filter);

		// The submitted number is checked first. Only if it already exists is a new number
		// generated, with at most 3 attempts sharing the counter j. If the last generated number
		// still collides, -1 is returned.
		while (count > 0 && j < 3) {
			// Each attempt generates from the current time. Example: the submitted number exists
			// and the first generated number is free, so the loop ends with count 0 and j at 1.
			transferstockNum = this.generateTransferstockNum(new Date());

			filter = new QueryFilter("demandNo", QueryFilter.Operator.eq, transferstockNum);
			count = transferStockDemandBillDao.count(filter);
			j++;
		}
		if (count > 0) {
			return -1;
		}
		// The totalPrice and totalQuantity arguments are copied only when a number was
		// regenerated; otherwise the bill keeps the totals it arrived with.
		if (transferstockNum != null) {
			transferStockDemandBill.setDemandNo(transferstockNum);
			transferStockDemandBill.setTotalPrice(totalPrice);
			transferStockDemandBill.setTotalQuantity(totalQuantity);
		}
		// Stock rows of the outgoing area and location; both checks below scan this same list.
		List<StockView> goodsList = stockService.getStockGoods(transferStockDemandBill.getOutAreaId(),
				transferStockDemandBill.getOutLocationId());
		// The parsed list may be null, and every loop below checks for that before reading its
		// size.
		List<TransferStockDemandBillItem> transferStockDemandBillItemList = JsonUtil.toObjectList(goods,
				TransferStockDemandBillItem.class, new String[] { "goodsCode", "goodsName", "totalPrice",
						"displayStatus", "price", "supplierName" });

		// item index + 3: the goods is not stocked in the outgoing location
		for (int i = 0; transferStockDemandBillItemList != null && i < transferStockDemandBillItemList.size(); i++) {
			boolean flag = false;
			// A match on any stock row sets flag, and the scan goes on to the end without
			// stopping. Example: item goodsId 7 against rows with goods 5 and 7 sets flag on the
			// second row.
			for (int k = 0; k < goodsList.size(); k++) {
				if (transferStockDemandBillItemList.get(i).getGoodsId().equals(goodsList.get(k).getGoodsId())) {
					flag = true;
				} else {
					if (transferStockDemandBillItemList.get(i).getGoodsId().equals(goodsList.get(k).getGoodsId()))
						continue;
				}
			}

			if (flag == false) {
				// Example: items at index 0 and 1 match but index 2 does not, so 5 is returned.
				return i + 3;
			}
		}
		// item index + 10000: the supplier has no stock in the outgoing location
		for (int i = 0; transferStockDemandBillItemList != null && i < transferStockDemandBillItemList.size(); i++) {
			boolean flag = false;
			// This check only needs the supplier to appear on some stock row, not on the same row
			// as the item's goods, so an item can pass both checks with its goods and its supplier
			// found on different rows.
			for (int k = 0; k < goodsList.size(); k++) {
				if (transferStockDemandBillItemList.get(i).getSupplierId().equals(goodsList.get(k).getSupplierId())) {
					flag = true;
				} else {
					if (transferStockDemandBillItemList.get(i).getSupplierId().equals(goodsList.get(k).getSupplierId()))
						continue;
				}
			}

			if (flag == false) {
				// Example: the first item's supplier has no row, so 10000 is returned.
				return i + 10000;
			}
		}
		if (transferstockNum != null) {
			transferStockDemandBill.setDemandNo(transferstockNum);
		}
		// The items read the bill's id right after this call, so the header has to be persisted
		// before them.
		this.transferStockDemandBillDao.persist(transferStockDemandBill);
		if ((transferStockDemandBillItemList != null) && (transferStockDemandBillItemList.size() > 0)) {
			for (int i = 0; i < transferStockDemandBillItemList.size(); i++) {
				TransferStockDemandBillItem transferStockDemandBillItem = transferStockDemandBillItemList
						.get(i);
				transferStockDemandBillItem.setTransferstockDemandBillId(transferStockDemandBill
						.getTransferstockDemandBillId());
				// Every new item starts in status 0, the state the update treats as not yet
				// transferred.
				transferStockDemandBillItem.setStatus(Integer.valueOf(0));
				this.transferStockDemandBillItemDao.persist(transferStockDemandBillItem);
			}
		}
		// The item count is logged as 0 when the goods string parsed to null.
		Log log = new Log(userId, "transferstockreservation", new Date(), "编制预约调拨单" + transferStockDemandBill.toString()
				+ ",预约调拨的货物明细共" + (transferStockDemandBillItemList == null ? 0 : transferStockDemandBillItemList.size()) + "条", ip);
		this.logService.addLog(log);
		return 0;
	}

	/**
	 * With flag 0 the bill header is edited; with flag 1 the actual off-shelf transfer of items is
	 * recorded against the stored bill. Returns -1 for a duplicate demand number and 3 plus the
	 * item index for unstocked goods (both only with flag 0), 1 when any item asks for more than
	 * the outgoing location holds (flag 1), otherwise 0. Other flag values skip both branches but
	 * still replace the items.
	 */
	@Override
	@SuppressWarnings({ "unchecked" })
	public int updateTransferStockDemandBill(int oldTransferstockDemandBillId,
			TransferStockDemandBill transferStockDemandBill, String goods, Double totalQuantity, Double totalPrice,
			int flag, Integer userId, String ip) {
		// Only the flag 0 goods check below uses this stock list and this first parsed item list;
		// the items are parsed again after the old ones are deleted.
		List<StockView> goodsList = stockService.getStockGoods(transferStockDemandBill.getOutAreaId(),
				transferStockDemandBill.getOutLocationId());
		List<TransferStockDemandBillItem> transferStockDemandBillItemList1 = JsonUtil.toObjectList(goods,
				TransferStockDemandBillItem.class, new String[] { "goodsCode", "goodsName", "totalPrice", "price",
						"supplierName", "displayStatus" });
		int count = 0;
		int extrstock = 0;
		TransferStockDemandBill oldTransferStockDemandBill = null;
		String oldTransferStockDemandInfo = null;
		// The stored bill is loaded and its four area and location ids replaced by the submitted
		// ones; it then supplies the outgoing location for stock lookups and the demand number and
		// cause for operation flows and logs.
		if (flag == 1) {
			oldTransferStockDemandBill = find(Integer.valueOf(oldTransferstockDemandBillId));
			oldTransferStockDemandBill.setOutAreaId(transferStockDemandBill.getOutAreaId());
			oldTransferStockDemandBill.setInAreaId(transferStockDemandBill.getInAreaId());
			oldTransferStockDemandBill.setInLocationId(transferStockDemandBill.getInLocationId());
			oldTransferStockDemandBill.setOutLocationId(transferStockDemandBill.getOutLocationId());
		} else if (flag == 0) {
			// Same goods-in-stock check as the insert, returning 3 plus the first failing index;
			// no supplier check is made here.
			for (int i = 0; transferStockDemandBillItemList1 != null && i < transferStockDemandBillItemList1.size(); i++) {
				boolean v = false;
				for (int k = 0; k < goodsList.size(); k++) {
					if (transferStockDemandBillItemList1.get(i).getGoodsId().equals(
							goodsList.get(k).getGoodsId())) {
						v = true;
					} else {
						if (transferStockDemandBillItemList1.get(i).getGoodsId()
								.equals(goodsList.get(k).getGoodsId()))
							continue;
					}
				}

				if (v == false) {
					return i + 3;
				}
			}
			// The duplicate check excludes the bill being edited. Example: saving bill 12 with its
			// own number finds no other bill and goes on, while a number held by bill 15 returns
			// -1.
			QueryFilter filter1 = new QueryFilter("demandNo", QueryFilter.Operator.eq, transferStockDemandBill.getDemandNo().trim());

			QueryFilter filter2 = new QueryFilter("transferstockDemandBillId", QueryFilter.Operator.ne,
					Integer.valueOf(oldTransferstockDemandBillId));
			long count_ = transferStockDemandBillDao.count(new QueryFilter[] { filter1, filter2 });
			if (count_ != 0) {
				return -1;
			}
			// Text of the bill before the change, used for the before and after log at the end.
			TransferStockDemandBillView transferStockDemandBillView = this.transferStockDemandBillViewDao
					.find(Integer.valueOf(oldTransferstockDemandBillId));
			oldTransferStockDemandInfo = transferStockDemandBillView.toString();
			transferStockDemandBill.setTransferstockDemandBillId(oldTransferstockDemandBillId);
			transferStockDemandBill.setTotalPrice(totalPrice);
			transferStockDemandBill.setTotalQuantity(totalQuantity);
			// The submitted bill now carries the stored id, and the DAO is cleared before merging
			// it in.
			this.transferStockDemandBillDao.clear();
			this.transferStockDemandBillDao.merge(transferStockDemandBill);
		}

		// Every existing item of the bill is deleted, for either flag, and re-created from the
		// submitted goods list below, so that list has to carry all items, including ones already
		// transferred. A failed delete is only logged and the method goes on.
		String jpql = "delete from com.lorvedex.wms.bean.TransferStockDemandBillItem t where t.transferstockDemandBillId =:oldTransferstockDemandBillId ";
		Map params = new HashMap();
		params.put("oldTransferstockDemandBillId", Integer.valueOf(oldTransferstockDemandBillId));
		try {
			this.transferStockDemandBillItemDao.execute(jpql, params);
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
		}

		List<TransferStockDemandBillItem> transferStockDemandBillItemList = JsonUtil.toObjectList(goods,
				TransferStockDemandBillItem.class, new String[] { "goodsCode", "goodsName", "totalPrice", "price",
						"supplierName", "displayStatus" });
		List<Log> logList = new ArrayList();
		if ((transferStockDemandBillItemList != null) && (transferStockDemandBillItemList.size() > 0)) {
			for (int i = 0; i < transferStockDemandBillItemList.size(); i++) {
				TransferStockDemandBillItem transferStockDemandBillItem = transferStockDemandBillItemList
						.get(i);
				transferStockDemandBillItem.setTransferstockDemandBillId(oldTransferstockDemandBillId);
				// An item whose status is non-zero is counted as already transferred and stored
				// again unchanged.
				if ((transferStockDemandBillItem.getStatus() != null)
						&& (transferStockDemandBillItem.getStatus().intValue() != 0)) {
					count++;
				} else {
					Double actualTransferQuantity = transferStockDemandBillItem.getActualTransferQuantity();
					// Stock moves only when recording a transfer and the item has an actual
					// quantity; any other untransferred item is reset to status 0 below.
					if (flag == 1 && actualTransferQuantity != null) {
						double extrStoreNumber = 0.0D;
						Map map = new HashMap();
						map.put("goodsId", transferStockDemandBillItem.getGoodsId());
						map.put("supplierId", transferStockDemandBillItem.getSupplierId());
						// The location comes from oldTransferStockDemandBill, which is loaded
						// when flag is 1.
						map.put("locationId", oldTransferStockDemandBill.getOutLocationId());

						// Sums the quantity over all stock rows for this goods, supplier and
						// outgoing location; a null sum means no such rows, and the item is reset
						// to untransferred with its actual quantity cleared.
						jpql = "select new com.lorvedex.wms.pojo.StockNumber(sum(s.quantity),s.orderNo) from Stock s where s.goodsId=:goodsId and s.supplierId =:supplierId  and s.locationId=:locationId ";

						StockNumber sn = (StockNumber) this.stockDao.findObject(jpql, map);
						if (sn.getQuantity() == null) {
							transferStockDemandBillItem.setStatus(Integer.valueOf(0));

							transferStockDemandBillItem.setActualTransferQuantity(null);
						} else {
							// What would remain after the transfer. Example: 30 in stock and 20
							// asked gives 10 (partial path), 30 asked gives 0 (move everything),
							// 40 asked gives -10 (the item is counted as short).
							extrStoreNumber = sn.getQuantity() - actualTransferQuantity;
							if (extrStoreNumber >= 0.0D) {
								transferStockDemandBillItem.setStatus(Integer.valueOf(1));
								// A time already on the item is kept; it also goes into the new
								// stock rows and the operation flow.
								if (transferStockDemandBillItem.getOffshelvesTime() == null) {
									transferStockDemandBillItem.setOffshelvesTime(new Date());
								}
								if (extrStoreNumber == 0.0D) {
									// Exact match: all rows at the outgoing location are deleted
									// and a single row with the whole quantity is saved at the
									// incoming location, taking the order number from the sum
									// query.
									jpql = "delete from com.lorvedex.wms.bean.Stock s where s.goodsId=:goodsId and s.supplierId =:supplierId  and s.locationId=:locationId";
									try {
										this.stockDao.execute(jpql, map);
									} catch (Exception e) {
										LogInfo.getLogger(getClass()).setError(e.toString());
									}
									Stock stock = new Stock(transferStockDemandBillItem.getSupplierId(),
											transferStockDemandBillItem.getGoodsId(), sn.getOrderNo(),
											transferStockDemandBillItem.getProductBatch(),
											transferStockDemandBillItem.getActualTransferQuantity(),
											transferStockDemandBill.getInLocationId(),
											transferStockDemandBillItem.getOffshelvesTime());
									this.stockService.saveTransfer(stock);
								} else if (extrStoreNumber > 0.0D) {
									// Partial: rows are consumed in the order the query returns
									// them. Example: rows of 8 and 15 with 20 asked: the first row
									// is deleted and 8 saved at the incoming location, leaving 12;
									// the second is cut to 3 and 12 saved there.
									jpql = "from Stock s where s.goodsId=:goodsId and s.supplierId =:supplierId  and s.locationId=:locationId";
									List<Stock> stockList = this.stockDao.findList(jpql, map);
									double leavequan = 0.0D;
									for (int j = 0; (stockList != null) && (j < stockList.size()); j++) {
										Stock stock1 = stockList.get(j);

										// leavequan is what is still to move after taking this
										// whole row; zero or more means the row is used up.
										leavequan = actualTransferQuantity - stock1.getQuantity();

										if (leavequan >= 0.0D) {
											jpql = "delete from com.lorvedex.wms.bean.Stock s where s.stockId =" + stock1.getStockId();
											try {
												this.stockDao.execute(jpql, null);
											} catch (Exception e) {
												LogInfo.getLogger(getClass()).setError(e.toString());
											}

											Stock newstock = new Stock(transferStockDemandBillItem.getSupplierId(),
													transferStockDemandBillItem.getGoodsId(), sn.getOrderNo(),
													transferStockDemandBillItem.getProductBatch(),
													stock1.getQuantity(),
													transferStockDemandBill.getInLocationId(),
													transferStockDemandBillItem.getOffshelvesTime());
											this.stockService.saveTransfer(newstock);
											// Exactly zero left means the request ended on this
											// row, so the scan stops.
											if (leavequan > 0.0D) {
												actualTransferQuantity = leavequan;
											} else {
												break;
											}
										} else {
											// Only part of this row is taken, so its quantity is
											// reduced and the taken amount is saved at the
											// incoming location.
											stock1.setQuantity(stock1.getQuantity() - actualTransferQuantity);

											Stock newstock = new Stock(transferStockDemandBillItem.getSupplierId(),
													transferStockDemandBillItem.getGoodsId(), sn.getOrderNo(),
													transferStockDemandBillItem.getProductBatch(),
													actualTransferQuantity,
													transferStockDemandBill.getInLocationId(),
													transferStockDemandBillItem.getOffshelvesTime());
											this.stockService.saveTransfer(newstock);
											break;
										}
									}

								}

								// Operation flow of type 6 from the stored bill's outgoing to its
								// incoming location. It takes the item's own actual quantity, not
								// the local value reduced by the loop above, so the full amount
								// moved is recorded.
								OperFlow operFlow = new OperFlow(transferStockDemandBillItem.getSupplierId(),
										oldTransferStockDemandBill.getDemandNo(),
										transferStockDemandBillItem.getGoodsId(),
										transferStockDemandBillItem.getProductBatch(),
										transferStockDemandBillItem.getActualTransferQuantity(),
										transferStockDemandBillItem.getOffshelvesTime(),
										oldTransferStockDemandBill.getOutLocationId(),
										oldTransferStockDemandBill.getInLocationId(),
										Integer.valueOf(6), userId,
										oldTransferStockDemandBill.getTransferCause());
								this.operFlowService.insertOperFlow(operFlow);
								// Counts items transferred in this call; together with the
								// previously transferred ones it decides the bill status below.
								count++;

								// One log per moved item, with the goods record looked up by id
								// for its text; they are saved together after the loop.
								Log log = new Log(userId, "transferstockoperation", new Date(), "调拨下架操作[调拨需求号："
										+ oldTransferStockDemandBill.getDemandNo() + "]" + ",下架的货物为"
										+ this.goodsDao.find(transferStockDemandBillItem.getGoodsId()).toString(), ip);

								logList.add(log);
							} else {
								// Short item: nothing is moved, its actual quantity is cleared and
								// its status stays as submitted.
								extrstock++;

								transferStockDemandBillItem.setActualTransferQuantity(null);
							}
						}
					} else {
						transferStockDemandBillItem.setStatus(Integer.valueOf(0));
					}
				}
				// Every item is persisted under the stored bill id, whichever path it took.
				this.transferStockDemandBillItemDao.persist(transferStockDemandBillItem);
			}
			// Flushing first lets the view read back the merged header and new items for the after
			// text of the log.
			if (flag == 0) {
				this.transferStockDemandBillDao.flush();
				TransferStockDemandBillView transferStockDemandBillView = this.transferStockDemandBillViewDao
						.find(transferStockDemandBill.getTransferstockDemandBillId());
				Log log = new Log(userId, "transferstockreservation", new Date(), "修改预约调拨需求单将"
						+ oldTransferStockDemandInfo + "\r\n" + "修改成" + "\r\n"
						+ transferStockDemandBillView.toString(), ip);
				this.logService.addLog(log);
			} else {
				// Saves the per-item logs collected while recording the transfer in one call.
				this.logService.saveCollection(logList);
			}
		}

		// Any short item returns 1 here, so the bill status and the actual group and time below
		// are left unset for this call, while stock moves already made for other items stay.
		if (extrstock > 0) {
			return 1;
		}

		// All items transferred sets status 2, some sets 1. Example: 3 items with 2 counted gives
		// status 1; the search with flag 1 hides bills in status 2.
		if (flag == 1 && count > 0) {
			if (count == transferStockDemandBillItemList.size()) {
				oldTransferStockDemandBill
						.setStatus(Integer.valueOf(2));
			} else {
				oldTransferStockDemandBill
						.setStatus(Integer.valueOf(1));
			}

			// The actual group and time come from the submitted bill and are only set when at
			// least one item counts as transferred.
			oldTransferStockDemandBill.setActualTransferstockGroup(transferStockDemandBill
					.getActualTransferstockGroup());
			oldTransferStockDemandBill.setActualTransferTime(transferStockDemandBill.getActualTransferTime());
		}

		return 0;
	}

	/**
	 * Builds a JPQL condition fragment of " and ..." clauses on alias t and hands it to the view
	 * DAO. A null value or -1 in an integer filter leaves that filter out; flag 1 hides bills in
	 * status 2.
	 */
	@Override
	public Page<TransferStockDemandBillView> searchTransferStockDemandBillPage(Pageable pageable,
			TransferStockDemandBillView transferStockDemandBillView, Date transferBillBeginDate,
			Date transferBillEndDate, Date planTransferBeginTime, Date planTransferEndTime, int flag) {
		StringBuffer sb = new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (flag == 1) {
			sb.append(" and t.status!=2");
		}
		if ((transferStockDemandBillView.getDemandNo() != null)
				&& (!"".equals(transferStockDemandBillView.getDemandNo()))) {
			// Single quotes are doubled so the text stays inside the string literal; the % on both
			// sides matches the number anywhere. Example: "DB1" matches any number containing DB1.
			sb.append(" and t.demandNo like '%" + transferStockDemandBillView.getDemandNo().replace("'", "''") + "%'");
		}
		// Appointment dates are compared by day in yyyy-MM-dd; sdf is swapped for a format with
		// time only after these two clauses, so the order of the blocks matters.
		if ((transferBillBeginDate != null) && (!"".equals(transferBillBeginDate))) {
			sb.append(" and t.appointmentDate>='" + sdf.format(transferBillBeginDate) + "'");
		}
		if ((transferBillEndDate != null) && (!"".equals(transferBillEndDate))) {
			sb.append(" and t.appointmentDate<='" + sdf.format(transferBillEndDate) + "'");
		}
		if ((transferStockDemandBillView.getTransferCause() != null)
				&& (-1 != transferStockDemandBillView.getTransferCause().intValue())) {
			sb.append(" and t.transferCause=" + transferStockDemandBillView.getTransferCause());
		}
		if ((planTransferBeginTime != null) && (!"".equals(planTransferBeginTime))) {
			// Plan times are compared to the second.
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planTransferTime>='" + sdf.format(planTransferBeginTime) + "'");
		}
		if ((planTransferEndTime != null) && (!"".equals(planTransferEndTime))) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planTransferTime<='" + sdf.format(planTransferEndTime) + "'");
		}
		if ((transferStockDemandBillView.getOutAreaId() != null)
				&& (-1 != transferStockDemandBillView.getOutAreaId().intValue())) {
			sb.append(" and t.outAreaId=" + transferStockDemandBillView.getOutAreaId());
		}
		if ((transferStockDemandBillView.getOutAreaNature() != null)
				&& (-1 != transferStockDemandBillView.getOutAreaNature().intValue())) {
			sb.append(" and t.outAreaNature=" + transferStockDemandBillView.getOutAreaNature());
		}
		if ((transferStockDemandBillView.getInAreaId() != null)
				&& (-1 != transferStockDemandBillView.getInAreaId().intValue())) {
			sb.append(" and t.inAreaId=" + transferStockDemandBillView.getInAreaId());
		}
		if ((transferStockDemandBillView.getInAreaNature() != null)
				&& (-1 != transferStockDemandBillView.getInAreaNature().intValue())) {
			sb.append(" and t.inAreaNature=" + transferStockDemandBillView.getInAreaNature());
		}
		if ((transferStockDemandBillView.getStatus() != null)
				&& (-1 != transferStockDemandBillView.getStatus().intValue())) {
			sb.append(" and t.status=" + transferStockDemandBillView.getStatus());
		}
		if ((transferStockDemandBillView.getInAreaStatus() != null)
				&& (-1 != transferStockDemandBillView.getInAreaStatus().intValue())) {
			sb.append(" and t.inAreaStatus=" + transferStockDemandBillView.getInAreaStatus());
		}
		if ((transferStockDemandBillView.getOutAreaStatus() != null)
				&& (-1 != transferStockDemandBillView.getOutAreaStatus().intValue())) {
			sb.append(" and t.outAreaStatus=" + transferStockDemandBillView.getOutAreaStatus());
		}
		if ((transferStockDemandBillView.getCauseStatus() != null)
				&& (-1 != transferStockDemandBillView.getCauseStatus().intValue())) {
			sb.append(" and t.causeStatus=" + transferStockDemandBillView.getCauseStatus());
		}

		// Sorted by demandNo descending, with page number and limit taken straight from pageable.
		return this.transferStockDemandBillViewDao.findPage(sb.toString(), "demandNo DESC",
				pageable.getPage(), pageable.getLimit());
	}

	/**
	 * Returns 0 when all bills are deleted, 1 as soon as a bill is not found in status 0, and 2
	 * for a null or empty list or a failed header delete. On an early return, bills earlier in the
	 * list stay deleted and their collected logs are not saved, because saveCollection runs only
	 * after the loop.
	 */
	@Override
	public int deltransferstockDemandBill(List<Integer> ids, Integer userId, String ip) {
		if ((ids != null) && (ids.size() > 0)) {
			Map map = null;

			List logList = new ArrayList();
			for (Integer id : ids) {
				map = new HashMap();
				map.put("status", Integer.valueOf(0));
				map.put("transferstockDemandBillId", id);
				// Only bills still in status 0 may be deleted; an unknown id also counts 0 and
				// returns 1.
				long count = this.transferStockDemandBillDao
						.count(" select count(*) from TransferStockDemandBill i where i.transferstockDemandBillId =:transferstockDemandBillId and i.status=:status ",
								map);
				if (count <= 0L) {
					return 1;
				}

				map = new HashMap();
				map.put("transferstockDemandBillId", id);
				String jql = "delete from com.lorvedex.wms.bean.TransferStockDemandBill i where i.transferstockDemandBillId =:transferstockDemandBillId";
				// Loaded before the delete so its text can go into the log.
				TransferStockDemandBill transferStockDemandBill = this.transferStockDemandBillDao
						.find(id);
				try {
					this.transferStockDemandBillDao.execute(jql, map);
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
					return 2;
				}
				Log log = new Log(userId, "transferstockreservation", new Date(), "删除预约调拨需求单"
						+ transferStockDemandBill.toString(), ip);

				logList.add(log);

				// Items are deleted after their header; a failure here is only logged and the loop
				// goes on.
				jql = "delete from com.lorvedex.wms.bean.TransferStockDemandBillItem i where i.transferstockDemandBillId =:transferstockDemandBillId";
				try {
					this.transferStockDemandBillItemDao.execute(jql, map);
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
				}
			}
			this.logService.saveCollection(logList);
		} else {
			return 2;
		}
		return 0;
	}

	/**
	 * Validates imported spreadsheet rows of transfer items without saving anything. Column 0
	 * holds the goods code, 2 the production batch, 3 the planned quantity and 6 the supplier
	 * name. Rows that pass become item views in successList; failed rows add text to contentList,
	 * shown in a grid built from fields and fieldheaders.
	 */
	@Override
	public AjaxMessage importTransferStockDemandBill(String[][] datas) {
		String[] fields = { "sn", "goodsCode", "goodsName", "productBatch", "planTransferQuantity", "price",
				"totalPrice", "supplierName", "cause" };
		// Header labels, column widths and alignments are given in the same order as fields, nine
		// of each.
		String[] fieldheaders = ExtGridUtil.buildFieldHeaders(new String[] { "序号", "货物号", "品名", "生产批号", "计划到货数量", "单价",
				"金额", "供应商名称", "失败原因" }, fields, new Integer[] { Integer.valueOf(40), Integer.valueOf(80),
				Integer.valueOf(100), Integer.valueOf(80), Integer.valueOf(100), Integer.valueOf(80),
				Integer.valueOf(80), Integer.valueOf(100), Integer.valueOf(250) }, new String[] { "left", "left",
				"left", "left", "right", "right", "right", "left", "left" });

		List contentList = new ArrayList();
		String content = "";
		List successList = new ArrayList();
		TransferDemandBillItemGoodsView transferDemandBillItemGoodsView = null;
		Integer goodsId = Integer.valueOf(0);
		String goodsCode = "";
		String goodsName = "";
		Integer supplierId = Integer.valueOf(0);
		Double price = Double.valueOf(0.0D);
		Goods goods = null;
		int index = -1;
		int failCount = 0;
		// A row counts as failed when a validator returns more than the current failCount; the
		// validator is handed contentList, and later checks for that row are skipped.
		for (int rowNum = 0; rowNum < datas.length; rowNum++) {
			if (failCount < ExtGridUtil.validateExceptChinese(fields, datas, rowNum, 0, false, Integer.valueOf(20),
					failCount, "货物号不能为空，且最多可输入20个字符（允许中文外的其它字符）", contentList)) {
				failCount++;
			} else {
				// Looked up by the trimmed code; when no goods is found the failure text is added
				// here directly.
				goods = this.goodsService.getGoods(Integer.valueOf(-1), datas[rowNum][0].trim());
				if (goods == null) {
					failCount++;

					content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "货物号在系统中不存在！");
					contentList.add(content);
				} else {
					goodsId = goods.getGoodsId();
					goodsCode = goods.getGoodsCode();
					goodsName = goods.getGoodsName();

					// Price is taken from the goods record, not from the sheet.
					price = goods.getPrice();
					if (failCount < ExtGridUtil.validateExceptChinese(fields, datas, rowNum, 2, true,
							Integer.valueOf(20), failCount, "生产批号最多可输入20个字符（允许中文外的其它字符）", contentList)) {
						failCount++;
					} else {
						// Suppliers stocking this goods and batch; names are collected in the same
						// order, so the index found by name below points back into supplierList.
						List<StockView> supplierList = this.stockService.getSupplierList(goodsId, datas[rowNum][2]);
						List supplierNameList = new ArrayList();
						for (StockView stock : supplierList) {
							supplierNameList.add(stock.getSupplierName());
						}

						if (failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 3, Integer.valueOf(5),
								false, Integer.valueOf(15), failCount, "计划调拨数量不能为空，且最多可输入15个数字", contentList)) {
							failCount++;
						} else if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 6, false,
								Integer.valueOf(16), failCount, "供应商名称不能为空，且不能超过16个字符", contentList, new String[] { "" },
								new String[0])) {
							failCount++;
						} else {
							index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 6, supplierNameList,
									failCount, "该供应商未提供该货物！", contentList);
							// -1 means the name was not among the suppliers.
							if (-1 == index) {
								failCount++;
							} else {
								supplierId = supplierList.get(index).getSupplierId();

								// An empty quantity cell becomes null; otherwise it is parsed as a
								// double.
								transferDemandBillItemGoodsView = new TransferDemandBillItemGoodsView(goodsId, goodsName,
										goodsCode, datas[rowNum][2],
										datas[rowNum][3].equals("") ? null : Double.valueOf(Double
												.parseDouble(datas[rowNum][3])), price, supplierId, datas[rowNum][6]);

								successList.add(transferDemandBillItemGoodsView);
							}
						}
					}
				}
			}
		}
		Map map = new HashMap();
		map.put("successList", successList);
		// Any failure text makes the result unsuccessful but still carries successList, so rows
		// that passed reach the caller.
		if ((contentList != null) && (contentList.size() > 0)) {
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);
			String msg = "";
			// Example: 10 rows with 3 failed gives 7 succeeded and 3 failed in the message.
			if (failCount == datas.length) {
				msg = "调拨需求单-货物明细信息全部导入失败！！！点击【确定】查看导入失败的数据";
			} else {
				msg = "调拨需求单-货物明细信息部分导入失败！！！需要导入" + datas.length + "条信息，其中成功" + (datas.length - failCount) + "条，失败"
						+ failCount + "条。点击【确定】查看导入失败的数据";
			}

			return new AjaxMessage(Boolean.valueOf(false), map, msg);
		}
		// With no failures every row succeeded; an empty data array also lands here with 0 rows.
		return new AjaxMessage(Boolean.valueOf(true), map, "调拨需求单-货物明细信息导入成功！成功导入" + datas.length + "条信息");
	}
}
