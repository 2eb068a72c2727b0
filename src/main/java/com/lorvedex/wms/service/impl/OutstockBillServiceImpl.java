/*
 * Stores outstock allocations and takes stock off the shelves. `updateOutstockBill` first checks
 * each submitted item against `stockService.getGoodsStoreList`. It then rebuilds the demand bill's
 * items and its outstock bill, and splits each item's quantity across stock locations, saving one
 * demand item and one outstock bill item per location through `addDB`.
 * `updateOutstockOffshelvesBill` deducts or deletes Stock rows location by location and records
 * each touched row through `addOperflowLogDB`. `outstockStatus` and `searchOutstockBillPage` only
 * read. Failed checks mark the current Spring transaction rollback-only, so these writers must run
 * inside a Spring-managed transaction.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.OperFlow;
import com.lorvedex.wms.bean.OutstockBill;
import com.lorvedex.wms.bean.OutstockBillItem;
import com.lorvedex.wms.bean.OutstockDemandBill;
import com.lorvedex.wms.bean.OutstockDemandBillItem;
import com.lorvedex.wms.bean.view.OutstockBillDemandView;
import com.lorvedex.wms.bean.view.OutstockBillView;
import com.lorvedex.wms.bean.view.StockView;
import com.lorvedex.wms.dao.GoodsDao;
import com.lorvedex.wms.dao.OutstockBillDao;
import com.lorvedex.wms.dao.OutstockBillItemDao;
import com.lorvedex.wms.dao.OutstockBillViewDao;
import com.lorvedex.wms.dao.OutstockDemandBillDao;
import com.lorvedex.wms.dao.OutstockDemandBillItemDao;
import com.lorvedex.wms.dao.OutstockDemandBillViewDao;
import com.lorvedex.wms.dao.StockDao;
import com.lorvedex.wms.pojo.StockNumber;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.OperFlowService;
import com.lorvedex.wms.service.OutstockBillService;
import com.lorvedex.wms.service.StockService;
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
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Registered under the bean name `outstockBillServiceImpl`; inherited generic CRUD works on
 * OutstockBill through the DAO passed to `setBaseDao`.
 */
@Service("outstockBillServiceImpl")
public class OutstockBillServiceImpl extends BaseServiceImpl<OutstockBill, Integer> implements OutstockBillService {

	/**
	 * 出库单
	 */
	@Resource
	private OutstockBillDao outstockBillDao;
	/**
	 * 出库需求单
	 */
	@Resource
	private OutstockDemandBillDao outstockDemandBillDao;
	/**
	 * Used to bulk-delete a demand bill's items and to persist the split items built in `addDB`.
	 */
	@Resource
	private OutstockDemandBillItemDao outstockDemandBillItemDao;
	/**
	 * Persists outstock bill items; `updateOutstockOffshelvesBill` also runs its Stock quantity
	 * update and its item delete through this DAO.
	 */
	@Resource
	private OutstockBillItemDao outstockBillItemDao;
	/**
	 * 出库单视图
	 */
	@Resource
	private OutstockBillViewDao outstockBillViewDao;
	/**
	 * 库存
	 */
	@Resource
	private StockService stockService;
	/**
	 * Sums stock per goods and supplier for the sufficiency check, and runs the row deletes during
	 * off-shelving.
	 */
	@Resource
	private StockDao stockDao;
	/**
	 * 作业流水
	 */
	@Resource
	private OperFlowService operFlowService;
	/**
	 * 出库需求单视图
	 */
	@Resource
	private OutstockDemandBillViewDao outstockDemandBillViewDao;
	/**
	 * 日志
	 */
	@Resource
	private LogService logService;
	/**
	 * Only read to put the goods' text into the off-shelving log.
	 */
	@Resource
	private GoodsDao goodsDao;

	/**
	 * Hands the named OutstockBill DAO to the base class, which needs it before any inherited CRUD
	 * call.
	 */
	@Resource(name = "outstockBillDaoImpl")
	public void setBaseDao(OutstockBillDao outstockBillDao) {
		super.setBaseDao(outstockBillDao);
	}

	/**
	 * 修改出库需求单
	 */
	@Override
	public int updateOutstockBill(int oldOutstockDemandBillId, OutstockDemandBill outstockDemandBill,
			 String goods, Integer userId, String ip) {

		// Returns 0 on success, or the 1-based position of the first failing submitted item. An
		// item fails when no location fits its tactics, or when the goods/supplier stock total is
		// below its requested quantity. The stored bill is the base for the update; only its group
		// and status are taken from the submitted one.
		OutstockDemandBill newOutstockDemandBill = this.outstockDemandBillDao.find(oldOutstockDemandBillId);

		 /**在修改之前，判断出库策略中的商品位置是否改变了
		  */
		List<OutstockDemandBillItem> outstockDemandBillItemList = JsonUtil.toObjectList(goods, OutstockDemandBillItem.class,
				new String[] { "goodsCode", "goodsName", "totalPrice", "price", "supplierName", "locationNo","instockTime" });
	 
		if (outstockDemandBillItemList != null && outstockDemandBillItemList.size() > 0) {
			for (int i = 0; i < outstockDemandBillItemList.size(); i++) {
				OutstockDemandBillItem outstockDemandBillItem = outstockDemandBillItemList.get(i);
	 
		       
	             //判断货位是否改变了
		        List<StockView>  stockViewList = this.stockService.getGoodsStoreList(outstockDemandBillItem.getGoodsId(), 
		    	  outstockDemandBillItem.getProductBatch(), outstockDemandBillItem.getSupplierId(), outstockDemandBillItem.getOutstockTactics());
	             // An empty list means no location can serve this item. Returning here happens
	             // before any write, so no rollback is needed; for example, a failing third item
	             // returns 3.
	             if(stockViewList.size()==0){
	            	return i+1;   
	             }
			}
		}
 
		
		// The old group and the old view text are captured before any change, so the log can show
		// the before/after state.
		Integer  oldOutstockGroup = newOutstockDemandBill.getOutstockGroup();
		OutstockBillDemandView outstockBillDemandView = this.outstockDemandBillViewDao.find(newOutstockDemandBill.getOutstockDemandBillId());
		String  oldOutstockBillDemand = outstockBillDemandView.toString();
		newOutstockDemandBill.setOutstockGroup(outstockDemandBill.getOutstockGroup());
		// Status 1 moves the bill out of status 0, which `OutstockDemandBillItemServiceImpl`
		// treats as unallocated.
		newOutstockDemandBill.setStatus(1);
		/*
		 * 先清除再merge更新
		 */
		this.outstockDemandBillDao.clear();
		this.outstockDemandBillDao.merge(newOutstockDemandBill);
		 
		// The previous items and outstock bill of this demand bill are removed, so reallocation
		// starts from empty. Delete failures are only logged, and the method carries on.
		String jpql = "delete from com.lorvedex.wms.bean.OutstockDemandBillItem t where t.outstockDemandBillId =:oldOutstockDemandBillId ";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oldOutstockDemandBillId", oldOutstockDemandBillId);
		try { 
			this.outstockDemandBillItemDao.execute(jpql, map);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
		}
		jpql = "delete from com.lorvedex.wms.bean.OutstockBill o where o.outstockDemandBillId =:oldOutstockDemandBillId ";
		try {
			this.outstockBillDao.execute(jpql, map);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
		}
		//添加出库单记录
		OutstockBill outstockBill = new OutstockBill();
		// Same-named properties are copied, including the demand bill id that the delete above
		// matches on.
		BeanUtils.copyProperties(newOutstockDemandBill, outstockBill);
		//设置出库单状态为已分配
		outstockBill.setStatus(0);
		// The bill is persisted before the items because `addDB` reads its id to link each
		// outstock bill item.
		this.outstockBillDao.persist(outstockBill);
		/**
		 * 根据策略，设置商品品种的实发总数量，实际到货数量
		 */
		if (outstockDemandBillItemList != null && outstockDemandBillItemList.size() > 0) {
			for (int i = 0; i < outstockDemandBillItemList.size(); i++) {
				OutstockDemandBillItem outstockDemandBillItem = outstockDemandBillItemList.get(i);
				// The sum covers every stock row for the goods and supplier, regardless of batch
				// or location.
				Map<String,Object> stockMap = new HashMap<String,Object>();
				stockMap.put("goodsId", outstockDemandBillItem.getGoodsId());
				stockMap.put("supplierId", outstockDemandBillItem.getSupplierId());
				jpql = "select new com.lorvedex.wms.pojo.StockNumber(sum(s.quantity)," +
				"s.orderNo) from Stock s where s.goodsId=:goodsId and " +
				"s.supplierId =:supplierId ";
				StockNumber sn = (StockNumber) this.stockDao.findObject(jpql,stockMap);
				
				// A null sum means no stock rows. For example, stock 80 against a request of 100
				// marks the transaction rollback-only, undoing the deletes and inserts above, and
				// returns i+1.
				if(sn.getQuantity()==null||sn.getQuantity()<outstockDemandBillItem.getActualOutstockTotalQuantity()){
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					return i + 1;
				}
				// 3-尾箱出库 不需要循环货位拆分出库品种
				int outstockTactics = outstockDemandBillItem.getOutstockTactics();
				// 拆分出库品种 初始赋值
				Double outstockCount = outstockDemandBillItem.getActualOutstockTotalQuantity();

				// 根据出库策略获取货位和库存列表
				List<StockView> stockViewList = this.stockService.getGoodsStoreList(
						outstockDemandBillItem.getGoodsId(), outstockDemandBillItem.getProductBatch(),
						outstockDemandBillItem.getSupplierId(), outstockTactics);
				// Locations are consumed greedily in the order returned. For example, need 100
				// with locations of 60 and 50: the first row gets actual 60 and leaves 40, then 50
				// >= 40 gives actual 40 and stops, so two rows are saved.
				for (int j = 0; j < stockViewList.size(); j++) {
					OutstockDemandBillItem outstockDemandBillGoodsItem = new OutstockDemandBillItem();
					StockView storeView = stockViewList.get(j);
					 
					
					double quantity = storeView.getQuantity();
					// 设置出库需求单项商品信息
					outstockDemandBillGoodsItem.setGoodsId(outstockDemandBillItem.getGoodsId());
					outstockDemandBillGoodsItem.setProductBatch(outstockDemandBillItem.getProductBatch());
					outstockDemandBillGoodsItem.setOutstockTactics(outstockDemandBillItem.getOutstockTactics());
					// 第一条数据携带
					if (j == 0)
						outstockDemandBillGoodsItem.setActualOutstockTotalQuantity(outstockCount);//实发品种
					outstockDemandBillGoodsItem.setSupplierId(outstockDemandBillItem.getSupplierId());
					if (j == 0)
						outstockDemandBillGoodsItem.setPlanArrivalQuantity(outstockDemandBillItem.getPlanArrivalQuantity());
					else
						outstockDemandBillGoodsItem.setPlanArrivalQuantity(0.0);
					outstockDemandBillGoodsItem.setPlanOutstockLocation(storeView.getLocationId());
					outstockDemandBillGoodsItem.setInstockTime(storeView.getInstockTime());
					outstockDemandBillGoodsItem.setProductBatch(outstockDemandBillItem.getProductBatch());
					// 设置出库单关联
					outstockDemandBillGoodsItem.setOutstockDemandBillId(outstockDemandBillItem.getOutstockDemandBillId());
					// 尾箱出库 不需要循环货位拆分
					if (3 == outstockTactics) {
						this.addDB(outstockDemandBillGoodsItem,oldOutstockDemandBillId,outstockBill,quantity);
						 
					}else{
						//判断当前货位是否有可以分配的货物
						if(quantity < outstockCount){
							outstockDemandBillGoodsItem.setActualArrivalQuantity(quantity);
							//更新剩余需要的数量
							outstockCount = outstockCount-quantity;
							this.addDB(outstockDemandBillGoodsItem,oldOutstockDemandBillId,outstockBill,quantity);
							
						}else{
						    outstockDemandBillGoodsItem.setActualArrivalQuantity(outstockCount);
							/**
							 * 当一次出库需要的数量
							 */
							this.addDB(outstockDemandBillGoodsItem,oldOutstockDemandBillId,outstockBill,quantity);
							break;
						}
					   }
					
				}
       
			}
		}
		Log log = null;
		// Flushing pushes the pending inserts so the view read next reflects the new items for the
		// log.
		this.outstockDemandBillDao.flush();
		outstockBillDemandView = this.outstockDemandBillViewDao.find(newOutstockDemandBill.getOutstockDemandBillId());
		// 记录日志
		if (!Objects.equals(outstockDemandBill.getOutstockGroup(), oldOutstockGroup) && oldOutstockGroup != null) {
			log = new Log(userId, "outstocktasking", new Date(),
					new StringBuilder("修改出库任务分配").append(" 将").append(oldOutstockBillDemand).append("修改成\r\n")
							.append(outstockBillDemandView.toString()).toString(),
					ip);
		} else {
			log = new Log(userId, "outstocktasking", new Date(),
					new StringBuilder("出库任务分配").append(outstockBillDemandView.toString()).toString(), ip);
		}

		this.logService.addLog(log);
		return 0;
	}
 
	/**
	 * Sets the demand bill id and tactics way 2, persists the demand item, then persists a copy as
	 * an outstock bill item with status 0. Persist failures are logged and printed but not
	 * rethrown, so the caller's loop continues.
	 */
	private void addDB(OutstockDemandBillItem outstockDemandBillGoodsItem,
			Integer oldOutstockDemandBillId, OutstockBill outstockBill,Double quantity) {

		// 设置出库需求单项ID
		outstockDemandBillGoodsItem.setOutstockDemandBillId(oldOutstockDemandBillId);
		outstockDemandBillGoodsItem.setOutstockTacticsWay(2);
		// 持久化出库需求单项信息
		try {
			this.outstockDemandBillItemDao.persist(outstockDemandBillGoodsItem);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			e.printStackTrace();
		}
		// 设置出库单项
		OutstockBillItem outstockBillItem = new OutstockBillItem();
		// The excluded properties keep the demand item's id, its demand bill link and its planned
		// quantity out of the outstock bill item.
		BeanUtils.copyProperties(outstockDemandBillGoodsItem, outstockBillItem,
				new String[] { "outstockDemandBillItemId", "outstockDemandBillId", "planArrivalQuantity" });
		// 设置出库单项关联
		outstockBillItem.setOutstockBillId(outstockBill.getOutstockBillId());
		// 设置出库单项状态为已分配
		outstockBillItem.setStatus(0);
		// 持久化出库单项信息
		try {
			this.outstockBillItemDao.persist(outstockBillItem);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			e.printStackTrace();
		}

	}
	/**
	 * 判断出库单是否全部下架
	 */
	@Override
	public int outstockStatus(int oldOutstockDemandBillId){
		// Returns 0 while any outstock bill of the demand bill still has status 0, and 1
		// otherwise, including when the demand bill has no outstock bills at all.
		QueryFilter filter1 = new QueryFilter("outstockDemandBillId", QueryFilter.Operator.eq,
				oldOutstockDemandBillId);
		QueryFilter filter2 = new QueryFilter("status", QueryFilter.Operator.eq,0);
		long count = this.outstockBillDao.count(filter1, filter2);
		if(count>0){
			return 0;
		}
		else
			return 1;
	}
	/**
	 * 出库单分页查询，不包含状态为2的出库单
	 */
	@Override
	public Page<OutstockBillView> searchOutstockBillPage(Pageable pageable,
			OutstockBillView outstockBillView, Date outstockBillBeginDate, Date outstockBillEndDate,
			Date planOutstockBillBeginDate, Date planOutstockBillEndDate) {
        // Builds a JPQL condition fragment. A value of -1 on the numeric filters means no filter.
        // Because status 2 is always excluded, asking for status 2 returns no rows; results are
        // sorted by demandNo descending.
        StringBuffer sb = new StringBuffer();
        SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd");
        sb.append(" and t.status!=2");
		if (null!=outstockBillView.getDemandNo()&&!("").equals(outstockBillView.getDemandNo())) {
			// 转义单引号
			sb.append(" and t.demandNo like '%" + outstockBillView.getDemandNo().replace("'", "''") + "%'");
		}
		if (outstockBillBeginDate != null && !"".equals(outstockBillBeginDate)) {
			sb.append(" and t.appointmentDate>='" + sdf.format(outstockBillBeginDate) + "'");
		}
		if (outstockBillEndDate != null && !"".equals(outstockBillEndDate)) {
			sb.append(" and t.appointmentDate<='" + sdf.format(outstockBillEndDate) + "'");
		}
		if (outstockBillView.getDemanderId()!=null&& -1 != outstockBillView.getDemanderId()) {
			sb.append(" and t.demanderId=" + outstockBillView.getDemanderId());
		}
		if (planOutstockBillBeginDate != null && !"".equals(planOutstockBillBeginDate)) {
			// The timestamp format replaces the day format only after both appointmentDate
			// conditions are appended, so those keep whole-day precision.
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planArrivalTime>='" + sdf.format(planOutstockBillBeginDate) + "'");
		}
		if (planOutstockBillEndDate != null && !"".equals(planOutstockBillEndDate)) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planArrivalTime<='" + sdf.format(planOutstockBillEndDate) + "'");
		}
		if (outstockBillView.getOutstockNature()!=null && -1 != outstockBillView.getOutstockNature()) {
			sb.append(" and t.outstockNature=" + outstockBillView.getOutstockNature());
		}
		if (outstockBillView.getStatus()!=null&&-1 != outstockBillView.getStatus()) {
			sb.append(" and t.status=" + outstockBillView.getStatus());
		}
		if (outstockBillView.getDemanderStatus()!=null&&-1 != outstockBillView.getDemanderStatus()) {
			sb.append(" and t.demanderStatus=" + outstockBillView.getDemanderStatus());
		}
		return this.outstockBillViewDao.findPage(sb.toString(),"demandNo desc", pageable.getPage(),pageable.getLimit());
	}
	/**
	 * 出库下架
	 */
	@Override
	public int updateOutstockOffshelvesBill(OutstockBill outstockBill,int oldOutstockBillId, String goods, Integer userId,
			String ip) {
		String jpql = "";
		// Returns 0 on success, 3 when the actual location has no stock rows, and 4 when the rows
		// there hold less than the actual quantity. Only items with an actual quantity and status
		// 0 touch stock.
		OutstockBill oldOutstockBill = this.outstockBillDao.find(oldOutstockBillId);
		List<OutstockBillItem> outstockBillItemList = JsonUtil.toObjectList(goods, OutstockBillItem.class,
				new String[] { "goodsCode", "goodsName", "totalPrice", "price", "supplierName", "planLocationNo","displayStatus","outstockTacticsName","instockTime" });
		List<Log> logList = new ArrayList<Log>();
		if (outstockBillItemList != null && outstockBillItemList.size() > 0) {
			for(int i = 0;i<outstockBillItemList.size();i++){
					OutstockBillItem outstockBillItem = outstockBillItemList.get(i);
					//判断实际数量是否为空
					if(outstockBillItem.getActualOutstockQuantity()!=null){
						// Status 2 is set on the loaded bill as soon as any item has an actual
						// quantity; `searchOutstockBillPage` excludes bills in that status.
						oldOutstockBill.setStatus(2);
						if(outstockBillItem.getStatus()==0){
								if(outstockBillItem.getOffshelvesTime()==null){
									outstockBillItem.setOffshelvesTime(new Date());
								}
								// The batch is cleared before stock is looked up with a null
								// batch, so the OperFlow records an empty batch.
								outstockBillItem.setProductBatch("");
								outstockBillItem.getInstockTime();
								//根据物资id,供应商id,实际出库货位查询库存列表
								List<StockView>  stockList = this.stockService.getGoodsList(outstockBillItem.getGoodsId(), null, outstockBillItem.getSupplierId(),outstockBillItem.getActualOutstockLocation());
								if(stockList.isEmpty()){
									TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
									return 3;//无货物可供出库
								}
								/**
								 * 货物剩余出库数量
								 */
								Double ActualOutstockQuantity = outstockBillItem.getActualOutstockQuantity();
								// Worked case: need 30, with rows of 20 then 15. The first row is
								// smaller and not last, so it is deleted and 10 remains; 10 < 15,
								// so the second row is updated to 5 and the loop stops. OperFlows
								// are recorded for 20 and 10.
								for(int j = 0;j<stockList.size();j++){
										 StockView  stock = stockList.get(j);
										  //首先判断当前这条数据是否能够出库，再判断条数循环，为了及时跳出循环
										 //刚好等于当前货位数量
										 if(ActualOutstockQuantity.equals(stock.getQuantity())){
                                             //删除该条数据
											 jpql = "delete from com.lorvedex.wms.bean.Stock s " +
											 "where s.stockId ="+stock.getStockId();
											 try{
											       this.stockDao.execute(jpql, null);
											 }catch (Exception e) {
												 LogInfo.getLogger(this.getClass()).setError(e.toString());
											}
												this.addOperflowLogDB(outstockBillItem, stock,
														oldOutstockBill, ActualOutstockQuantity, userId, ip);
												break;
												
										 }
										 //本次出库量小于当前货位数量
										 else if(ActualOutstockQuantity<stock.getQuantity()){
											     String updateJpql ="update com.lorvedex.wms.bean.Stock t " +
										           "set t.quantity=:quantity " +
										           "where t.stockId=:stockId ";
										         Map<String, Object> updateMap = new HashMap<String, Object>();
										         updateMap.put("quantity", stock.getQuantity()-ActualOutstockQuantity);
									             updateMap.put("stockId", stock.getStockId());
									             try{
											          // The remaining quantity is subtracted from this row
											          // only; earlier rows consumed in this loop were
											          // already deleted.
											          this.outstockBillItemDao.execute(updateJpql, updateMap);
											        }catch (Exception e) {
												       LogInfo.getLogger(this.getClass()).setError(e.toString());
											         }
											 
											 this.addOperflowLogDB(outstockBillItem, stock,
														oldOutstockBill, ActualOutstockQuantity, userId, ip);
											  break;
										 }
										 //余量大于当前货位数量并且已是最后一个货位
										 else if(ActualOutstockQuantity>stock.getQuantity()&&j==stockList.size()-1){
											 TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
											 return 4;//库存数量不足
										 }
										 else if(ActualOutstockQuantity>stock.getQuantity()||j<stockList.size()-1){
											 /**
											  * 下架的货物已经全部删除，向作业流程表中添加记录
											  */
											 jpql = "delete from com.lorvedex.wms.bean.Stock s " +
											 "where s.stockId ="+stock.getStockId();
											 try{
											       this.stockDao.execute(jpql, null);
											 }catch (Exception e) {
											     LogInfo.getLogger(this.getClass()).setError(e.toString());
										     }
											this.addOperflowLogDB(outstockBillItem, stock,
													oldOutstockBill, stock.getQuantity(), userId, ip);
											
											//重新赋值出库数量
											ActualOutstockQuantity = ActualOutstockQuantity-stock.getQuantity();
										 }
								   }
						    }
						}
					}
			//删除出库下架表数据
			jpql = "delete from com.lorvedex.wms.bean.OutstockBillItem t where t.outstockBillId =:oldOutstockBillId ";
			// Runs only for a non-empty submitted list, and removes every item row of the bill,
			// processed or not.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("oldOutstockBillId", oldOutstockBillId);
			
			try {
				 
				this.outstockBillItemDao.execute(jpql, map);
			} catch (Exception e) {
				LogInfo.getLogger(this.getClass()).setError(e.toString());
			}
				}
		this.logService.saveCollection(logList);
		return 0;
	}

	/**
	 * Each stock row touched by off-shelving gets one OperFlow, carrying this row's quantity,
	 * operation type value 4 and the item's off-shelving time, plus one log entry naming the
	 * demand number and the goods.
	 */
	private void addOperflowLogDB(OutstockBillItem outstockBillItem, StockView stock, OutstockBill oldOutstockBill,
			Double ActualOutstockQuantity, Integer userId, String ip) {
		List<Log> logList = new ArrayList<Log>();
		OperFlow operFlow = new OperFlow(outstockBillItem.getSupplierId(),
				oldOutstockBill.getDemanderId(), oldOutstockBill.getDemandNo(),
				outstockBillItem.getGoodsId(),
				outstockBillItem.getProductBatch(),
				ActualOutstockQuantity, outstockBillItem.getOffshelvesTime(),
				outstockBillItem.getActualOutstockLocation(),
				Integer.valueOf(4), userId,
				oldOutstockBill.getOutstockNature());
		this.operFlowService.insertOperFlow(operFlow);
		Log log = new Log(userId, "outstockshelves", new Date(),
				new StringBuilder("出库下架操作[demandNo：")
				.append(oldOutstockBill.getDemandNo()).append("]").
				append(",下架的货物为").append(this.goodsDao.find(outstockBillItem.getGoodsId()).toString()).toString(), ip);
		logList.add(log);
		this.logService.saveCollection(logList);
	}

  

}
