/*
 * Manages cancel-stock demand bills and their goods items: creating, editing, off-shelving,
 * searching, deleting, and importing item rows from a two-dimensional string array. Create and
 * edit parse the items from a JSON string and reject any goods id not held in stock for the bill's
 * supplier. They then replace the bill's item rows. The off-shelf mode of the update also deducts
 * matching Stock rows, writes an OperFlow record per item, and moves the bill to partial or full
 * status. Outcomes reach the caller as numeric codes or an AjaxMessage, and changes write Log
 * entries carrying the user id and ip.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.CancelStockDemandBill;
import com.lorvedex.wms.bean.CancelStockDemandBillItem;
import com.lorvedex.wms.bean.Goods;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.OperFlow;
import com.lorvedex.wms.bean.Stock;
import com.lorvedex.wms.bean.view.CancelStockDemandBillGoodsView;
import com.lorvedex.wms.bean.view.CancelStockDemandBillView;
import com.lorvedex.wms.bean.view.StockView;
import com.lorvedex.wms.dao.CancelStockDemandBillDao;
import com.lorvedex.wms.dao.CancelStockDemandBillItemDao;
import com.lorvedex.wms.dao.CancelStockDemandBillViewDao;
import com.lorvedex.wms.dao.GoodsDao;
import com.lorvedex.wms.dao.StockDao;
import com.lorvedex.wms.pojo.StockNumber;
import com.lorvedex.wms.service.CancelStockDemandBillService;
import com.lorvedex.wms.service.GoodsService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.OperFlowService;
import com.lorvedex.wms.service.StockService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.BizUtil;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.JsonUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilter.Operator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("cancelStockDemandBillServiceImpl")
public class CancelStockDemandBillServiceImpl extends BaseServiceImpl<CancelStockDemandBill, Integer> implements CancelStockDemandBillService {
	@Resource
	private CancelStockDemandBillDao cancelStockDemandBillDao;
	@Resource
	private StockService stockService;
	@Resource
	private GoodsService goodsService;
	@Resource
	private CancelStockDemandBillItemDao cancelStockDemandBillItemDao;
	@Resource
	private CancelStockDemandBillViewDao cancelStockDemandBillViewDao;
	
	@Resource
	private StockDao stockDao ;
	@Resource
	private OperFlowService operFlowService;
	@Resource
	private LogService logService ;
	
	/**
	 * Hands the named DAO implementation to the base class, so inherited calls such as this.find
	 * in the off-shelf path read CancelStockDemandBill rows.
	 */
	@Resource(name = "cancelStockDemandBillDaoImpl")
	public void setBaseDao(CancelStockDemandBillDao cancelStockDemandBillDao) {
		super.setBaseDao(cancelStockDemandBillDao);
	}
	@Resource
	private GoodsDao goodsDao ;
	
	/**
	 * Delegates entirely to BizUtil with the "TK" prefix, the demandNo field, the entity name and
	 * this DAO.
	 */
	@Override
	public String generateCancelstockNum(Date date) {
		String prefix = "TK";
		String fieldname = "demandNo";
		String tablename = "CancelStockDemandBill";
		String cancelstockNum=BizUtil.generateDemandNo(date, prefix, fieldname, tablename,cancelStockDemandBillDao);
		return cancelstockNum;
	}
	
	/**
	 * Returns 0 on success and -1 when no free demand number is found. A goods id outside the
	 * supplier returns the item's index plus 3, so the first item gives 3 and such codes never
	 * clash with 0 or -1.
	 */
	@Override
	public int insertCancelstockDemandBill(CancelStockDemandBill cancelStockDemandBill, String goods,
					Double totalQuantity,Double totalPrice,Integer userId, String ip) {  //添加取消需求单
		int j=0;
		QueryFilter cancelstockNoFilter=new QueryFilter("demandNo", Operator.eq, cancelStockDemandBill.getDemandNo().trim());
		long count=cancelStockDemandBillDao.count(cancelstockNoFilter);
		String cancelstockNum=null;
		// When the submitted number is taken, one new number is generated and its count replaces
		// the old one. The inner loop runs j up to 3, so the while body runs at most once, and a
		// number that is still taken ends in -1 below.
		while(count>0&&j<3){
			cancelstockNum=generateCancelstockNum(new Date()); 
			for(;j<3;j++){
				cancelstockNoFilter = new QueryFilter("demandNo",Operator.eq,cancelstockNum);
				count = cancelStockDemandBillDao.count(cancelstockNoFilter);
			}
		}
		if(count>0){
			return -1;
		}
		
		// The supplier's stock view list is the whitelist for item goods ids; an empty list makes
		// the first item fail the check.
		List<StockView> goodsList=stockService.getGoodsId(cancelStockDemandBill.getSupplierId());//获取供应商下的所有商品信息
		// A null result skips both the check loop and the item inserts, giving a bill with no
		// items.
		List<CancelStockDemandBillItem> cancelStockDemandBillItemList = JsonUtil.toObjectList(goods, CancelStockDemandBillItem.class, 
				new String[]{"goodsCode","goodsName","locationNo","price","displayStatus","totalPrice"});//所有的预约退仓货物信息
		for(int k=0;cancelStockDemandBillItemList!=null&&k<cancelStockDemandBillItemList.size();k++){//添加取消需求单前判断商品号
			boolean b=false;
			// The whole supplier list is scanned without stopping at a match; b only records
			// whether any entry had the same goods id.
			for(int v=0;v<goodsList.size();v++){
				if(cancelStockDemandBillItemList.get(k).getGoodsId().equals(goodsList.get(v).getGoodsId())){
					b=true;
				}else if(!cancelStockDemandBillItemList.get(k).getGoodsId().equals(goodsList.get(v).getGoodsId())){
				}
					
			}
			if(b){
				continue;
			}else{
				//该货物不属于当前供应商，返回出错行号
				return k+3;
			}
		}
		// The totals are copied onto the bill whether or not a new demand number was generated.
		if(cancelstockNum!=null){
			cancelStockDemandBill.setDemandNo(cancelstockNum);
		}
		cancelStockDemandBill.setTotalPrice(totalPrice);
		cancelStockDemandBill.setTotalQuantity(totalQuantity);
		   
		// The bill is persisted before its items so its id can be read back and stamped on each
		// item.
		cancelStockDemandBillDao.persist(cancelStockDemandBill);//添加预约退库需求单
		if(cancelStockDemandBillItemList!=null&&cancelStockDemandBillItemList.size()>0){
			for(int p=0;p<cancelStockDemandBillItemList.size();p++){
				CancelStockDemandBillItem cancelStockDemandBillItem=cancelStockDemandBillItemList.get(p);
				cancelStockDemandBillItem.setCancelstockDemandBillId(cancelStockDemandBill.getCancelstockDemandBillId());
				// New items start at status 0, which the update treats as not yet off-shelved.
				cancelStockDemandBillItem.setStatus(0);
				cancelStockDemandBillItemDao.persist(cancelStockDemandBillItem);
			}
		}
		// A null item list is logged as 0 items.
		Log log = new Log(userId,"cancelstockreservation",new Date(),"编制预约退库单"+cancelStockDemandBill.toString()+",预约退库的货物明细共"+(cancelStockDemandBillItemList==null?0:cancelStockDemandBillItemList.size())+"条",ip);
		logService.addLog(log);
		return 0;
	}

	/**
	 * flag 0 edits the bill header and items; flag 1 off-shelves items against stock. Returns -1
	 * for a demand number used by another bill, or the item index plus 3 for a goods id outside
	 * the supplier (flag 0 only). Returns 1 when any item asked for more than stock holds, and 0
	 * otherwise.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int updateCancelstockDemandBill(int oldCancelstockDemandBillId, CancelStockDemandBill cancelStockDemandBill, String goods, Double totalQuantity, Double totalPrice, int flag, Integer userId, String ip) {
		int noOutGoodCount = 0;
		int outFailCount = 0;
		CancelStockDemandBill newCancelStockDemandBill = null;
		String oldCancelStockDemandInfo = null;
		List<StockView> goodsList = stockService.getGoodsId(cancelStockDemandBill.getSupplierId());//获取供应商下的所有商品信息
		// This copy is used only for the supplier check in the edit branch; the items that get
		// stored are parsed again from the same JSON further down.
		List<CancelStockDemandBillItem> cancelStockDemandBillItemList1 = JsonUtil.toObjectList(goods, CancelStockDemandBillItem.class,new String[]{"goodsCode","goodsName","locationNo","price","displayStatus","totalPrice"});//所有的预约退仓货物信息
		
		if(flag == 0){
			QueryFilter cancelstockNoFilter=new QueryFilter("demandNo", Operator.eq, cancelStockDemandBill.getDemandNo().trim());
			// The ne filter leaves the bill itself out of the count, so keeping its own number is
			// allowed.
			QueryFilter idFilter =new QueryFilter("cancelstockDemandBillId", Operator.ne, oldCancelstockDemandBillId);
			long count=cancelStockDemandBillDao.count(cancelstockNoFilter, idFilter);
			if(count!=0){
				
				return -1; //０则代表可以修改退库需求单，不用重新生成退库需求号，非0时，则要重新生成退库需求号
			}
			// The old view text is captured before the merge so the log can show the bill before
			// and after.
			CancelStockDemandBillView cancelStockDemandBillView = cancelStockDemandBillViewDao.find(oldCancelstockDemandBillId);
			oldCancelStockDemandInfo = cancelStockDemandBillView.toString();
			cancelStockDemandBill.setCancelstockDemandBillId(oldCancelstockDemandBillId);
			cancelStockDemandBill.setTotalPrice(totalPrice);
			cancelStockDemandBill.setTotalQuantity(totalQuantity);
			// The supplier check runs before the merge, so a goods id outside the supplier returns
			// its row number with the bill header unchanged.
			for(int k=0;cancelStockDemandBillItemList1!=null&&k<cancelStockDemandBillItemList1.size();k++){//添加取消需求单前判断商品号
				boolean b=false;
				for(int v=0;v<goodsList.size();v++){
					if(cancelStockDemandBillItemList1.get(k).getGoodsId().equals(goodsList.get(v).getGoodsId())){
						b=true;
					}else if(!cancelStockDemandBillItemList1.get(k).getGoodsId().equals(goodsList.get(v).getGoodsId())){
					}
						
				}
				if(b){
					continue;
				}else{
					//该货物不属于当前供应商，返回出错行号
					return k+3;
				}
			}
			// The DAO is cleared before merging the request-built bill, which carries the old id
			// set just above.
			cancelStockDemandBillDao.clear();
			cancelStockDemandBillDao.merge(cancelStockDemandBill);//修改预约退库需求单
		}else if(flag == 1) {
			//下架操作，取出原需求单
			newCancelStockDemandBill = this.find(oldCancelstockDemandBillId);
		}
		
		// Every existing item of the bill is deleted in both modes and the request's list is
		// inserted anew, so items missing from the JSON are dropped.
		String jql = "delete from com.lorvedex.wms.bean.CancelStockDemandBillItem c where c.cancelstockDemandBillId =:oldCancelstockDemandBillId";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oldCancelstockDemandBillId", oldCancelstockDemandBillId);
		cancelStockDemandBillItemDao.execute(jql, map);
		
		List<CancelStockDemandBillItem> cancelStockDemandBillItemList =JsonUtil.toObjectList(goods, CancelStockDemandBillItem.class, new String[]{"goodsCode","goodsName","price","totalPrice","displayStatus","locationNo"});
		List<Log> logList = new ArrayList<Log>();
		if(cancelStockDemandBillItemList!=null&&cancelStockDemandBillItemList.size()>0){
			for(int i=0;i<cancelStockDemandBillItemList.size();i++){
				CancelStockDemandBillItem cancelStockDemandBillItem= cancelStockDemandBillItemList.get(i);
				//当货物的状态不为0，则不可更改
				if(cancelStockDemandBillItem.getStatus()==null||cancelStockDemandBillItem.getStatus() == 0) {
					//判断该商品是否有存货
					Double actualCancelQuantity = cancelStockDemandBillItem.getActualCancelQuantity();
					// Holds stock on hand minus the requested actual quantity for the same goods,
					// location and supplier.
					double extrCancelQuantity = 0d;//实际退库量与实际数量相减
					// Only the off-shelf mode with an actual quantity touches stock; otherwise the
					// item is stored as sent.
					if(flag == 1 && actualCancelQuantity != null){
					StringBuffer sb = new StringBuffer();
					Map<String, Object> stockMap = new HashMap<String, Object>();
					stockMap.put("goodsId", cancelStockDemandBillItem.getGoodsId());
					stockMap.put("locationId", cancelStockDemandBillItem.getLocationId());
					stockMap.put("supplierId", cancelStockDemandBill.getSupplierId());//根据供应商ID 仓库位置  商品ID;
					sb.append("select new com.lorvedex.wms.pojo.StockNumber(sum(s.quantity)) from Stock s where s.goodsId =:goodsId")
					.append(" and s.locationId =:locationId ").append(" and s.supplierId =:supplierId ");
					StockNumber sn = (StockNumber)stockDao.findObject(sb.toString(), stockMap);
					// A sum over no rows gives a null quantity, which is taken as nothing stocked
					// at that location.
					if(sn.getQuantity() == null){
						//该位置没有货物，存货为空，不做任何处理
						cancelStockDemandBillItem.setActualCancelQuantity(null);
						cancelStockDemandBillItem.setLocationId(null);
					}else {
						// Example: stock 10 and actual 7 gives 3, so the item goes to status 1 and
						// stock rows are reduced. Stock 5 and actual 7 gives -2, which counts as a
						// failure and clears the item's actual quantity and location.
						extrCancelQuantity = sn.getQuantity() - actualCancelQuantity;	
						if(extrCancelQuantity >= 0) {//当为负数时，表示实际退货数比实际存货多
								cancelStockDemandBillItem.setStatus(1);
							if (cancelStockDemandBillItem.getOffshelvesTime() == null) {
								cancelStockDemandBillItem.setOffshelvesTime(new Date());
							}
							//占用当前商品的全部存货，需要删除当前存货
							if (extrCancelQuantity == 0) {
							//删除存货,并且添加流水					
								jql = "delete from com.lorvedex.wms.bean.Stock s where s.goodsId=:goodsId and s.locationId=:locationId  and s.supplierId =:supplierId ";
								// An exact match removes every stock row for the goods, location
								// and supplier at once.
								stockDao.execute(jql, stockMap);
							} else if (extrCancelQuantity > 0) {
								jql = "from Stock s where s.goodsId=:goodsId and s.supplierId =:supplierId  and s.locationId=:locationId";
								List<Stock> stockList = stockDao.findList(jql, stockMap);
								
								double leavequan = 0d;
								// Rows are used up in list order. With actual 7 and rows of 5 and
								// 10, the first row (7-5=2) is deleted and 2 carries on; the
								// second row (2-10 is negative) is set to 8 and the loop stops.
								for(int kk=0;stockList!=null&&kk<stockList.size();kk++){
									Stock stock = stockList.get(kk);
									leavequan = actualCancelQuantity - stock.getQuantity();
									if(leavequan>=0){
										//删除存货记录
										jql = "delete from com.lorvedex.wms.bean.Stock s where s.stockId =" + stock.getStockId();
										stockDao.execute(jql,null);
										if(leavequan>0){
											actualCancelQuantity = leavequan;
											continue;
										}
										break;
									}else{
										//修改存货
										stock.setQuantity(stock.getQuantity() - actualCancelQuantity);
										break;
									}
								}
							}
							//添加流水
							OperFlow operFlow = new OperFlow(newCancelStockDemandBill.getSupplierId(), 
																newCancelStockDemandBill.getDemandNo(),
																cancelStockDemandBillItem.getGoodsId(),
																cancelStockDemandBillItem.getProductBatch(),
																cancelStockDemandBillItem.getActualCancelQuantity(),
																cancelStockDemandBillItem.getOffshelvesTime(),
																cancelStockDemandBillItem.getLocationId(),
																5,//操作类型：退库下架
																userId, newCancelStockDemandBill.getCancelCause());
							
							// The flow record takes the item's own actual quantity, not the local
							// remainder left by the row loop, with operation type 5.
							// newCancelStockDemandBill is set here because this branch runs only
							// when flag is 1.
							operFlowService.insertOperFlow(operFlow);	
								
							// Successful off-shelves and items that arrive with a nonzero status
							// both add to noOutGoodCount, which decides full versus partial status
							// at the end.
							noOutGoodCount++;	
							Log log = new Log(userId,"outstockoperation",new Date(),"退库下架操作[demandNo："+newCancelStockDemandBill.getDemandNo()+"],下架的货物为"+goodsDao.find(cancelStockDemandBillItem.getGoodsId()).toString(),ip);
							logList.add(log);
						}
						else {//实际数量-已实际退库量
							// A shortfall leaves stock untouched and clears the item's quantity
							// and location; the item is still saved, at status 0.
							outFailCount++;
							cancelStockDemandBillItem.setActualCancelQuantity(null);
							cancelStockDemandBillItem.setLocationId(null);
						}
					}
				}
				} else {
					// An item whose status is already nonzero is not processed again but is
					// counted as off-shelved.
					noOutGoodCount++;
				}
				cancelStockDemandBillItem.setCancelstockDemandBillId(oldCancelstockDemandBillId);
				// Every item, changed or not, is reinserted under the old bill id, and a null
				// status becomes 0.
				if (cancelStockDemandBillItem.getStatus() == null) {
					cancelStockDemandBillItem.setStatus(0);
				}
				cancelStockDemandBillItemDao.persist(cancelStockDemandBillItem);//添加预约退库需求单明细
			}
			// Logging sits inside the non-empty check, so an empty item list writes no log in
			// either mode.
			if (flag == 0) {
				// Flushing before the view lookup makes the pending header changes visible to that
				// read for the log's after-text.
				cancelStockDemandBillDao.flush();
				CancelStockDemandBillView cancelStockDemandBillView = cancelStockDemandBillViewDao.find(cancelStockDemandBill.getCancelstockDemandBillId());
				Log log = new Log(userId,"cancelstockreservation",new Date(),"修改预约退库需求单"+"将"+oldCancelStockDemandInfo + "\r\n"+ "修改成\r\n" + cancelStockDemandBillView.toString(), ip);
				logService.addLog(log);				
			}else {
				// In the off-shelf mode the per-item logs are saved together.
				logService.saveCollection(logList);
			}
		}
		// The 1 is returned after all items, stock changes and flow records are already written,
		// and the bill status is left as it was.
		if(outFailCount > 0) {
			return 1;
		}
		//修改需求单的状态
		if(flag == 1 && noOutGoodCount > 0) {
			// Example: 4 items with 4 counted gives status 2 (all off-shelved); 3 of 4 gives
			// status 1; 0 counted leaves the status alone.
			if(noOutGoodCount == cancelStockDemandBillItemList.size()) {
				newCancelStockDemandBill.setStatus(2);//设置需求单的状态为全部下架
				newCancelStockDemandBill.setActualCancelstockGroup(cancelStockDemandBill.getActualCancelstockGroup());//设置需求单的实际班组
				newCancelStockDemandBill.setActualCancelTime(cancelStockDemandBill.getActualCancelTime());//设置需求单的实际退货时间
			}else {
				newCancelStockDemandBill.setStatus(1);//设置需求单的状态为部分下架
				newCancelStockDemandBill.setActualCancelstockGroup(cancelStockDemandBill.getActualCancelstockGroup());//设置需求单的实际班组
				newCancelStockDemandBill.setActualCancelTime(cancelStockDemandBill.getActualCancelTime());//设置需求单的实际退货时间
			}
		}
		return 0;
	}

	/**
	 * Builds a condition string of " and ..." clauses for the view DAO, with results ordered by
	 * demandNo descending. A null or empty text and a -1 numeric value both mean no filter on that
	 * column.
	 */
	@Override
	public Page<CancelStockDemandBillView> searchCancelStockDemandBillPage(Pageable pageable,CancelStockDemandBillView cancelStockDemandBillView, Date cancelBillBeginDate,Date cancelBillEndDate, Date planCancelBeginTime,Date planCancelEndTime,int flag) {
		StringBuffer sb = new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// flag 1 hides bills at status 2, the fully off-shelved state set by the update.
		if (flag == 1) {
			sb.append(" and t.status !=2");
		}
		if(cancelStockDemandBillView.getDemandNo()!=null&&!"".equals(cancelStockDemandBillView.getDemandNo())){
			// Single quotes are doubled so the search text stays inside the LIKE literal.
			sb.append(" and t.demandNo like '%"+cancelStockDemandBillView.getDemandNo().replace("'", "''")+"%'");
		}
		if(cancelStockDemandBillView.getSupplierId()!=null&&-1!=cancelStockDemandBillView.getSupplierId()){
			sb.append(" and t.supplierId="+cancelStockDemandBillView.getSupplierId());
		}
		if(cancelStockDemandBillView.getStatus()!=null&&-1!=cancelStockDemandBillView.getStatus()){
			sb.append(" and t.status="+cancelStockDemandBillView.getStatus());
		}
		if(cancelStockDemandBillView.getSupplierStatus()!=null&&-1!=cancelStockDemandBillView.getSupplierStatus()){
			sb.append(" and t.supplierStatus="+cancelStockDemandBillView.getSupplierStatus());
		}
		if(cancelStockDemandBillView.getCauseStatus()!=null&&-1!=cancelStockDemandBillView.getCauseStatus()){
			sb.append(" and t.causeStatus="+cancelStockDemandBillView.getCauseStatus());
		}
        if(cancelStockDemandBillView.getCancelCause()!=null&&-1!=cancelStockDemandBillView.getCancelCause()){
        	sb.append(" and t.cancelCause="+cancelStockDemandBillView.getCancelCause());
		}
        if(cancelStockDemandBillView.getOrderNo()!=null&&!"".equals(cancelStockDemandBillView.getOrderNo())){
			sb.append(" and t.orderNo like '%"+cancelStockDemandBillView.getOrderNo().replace("'", "''")+"%'");
		}
        // Appointment dates are compared at day precision and plan cancel times at second
        // precision, each quoted as a formatted string.
        if(cancelBillBeginDate!=null&&!"".equals(cancelBillBeginDate)){
			sb.append(" and t.appointmentDate>='"+sdf.format(cancelBillBeginDate)+"'");
		}
        if(cancelBillEndDate!=null&&!"".equals(cancelBillEndDate)){
			sb.append(" and t.appointmentDate<='"+sdf.format(cancelBillEndDate)+"'");
		}
        if(planCancelBeginTime!=null&&!"".equals(planCancelBeginTime)){
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planCancelTime>='"+sdf.format(planCancelBeginTime)+"'");
		}
        if(planCancelEndTime!=null&&!"".equals(planCancelEndTime)){
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planCancelTime<='"+sdf.format(planCancelEndTime)+"'");
		}
		return cancelStockDemandBillViewDao.findPage(sb.toString(),"demandNo desc", pageable.getPage(), pageable.getLimit());

	}
	/**
	 * Returns 0 when all ids are deleted and 1 at the first id that is not a status-0 bill.
	 * Returns 2 for a null or empty list or a failed bill delete.
	 */
	@Override
	public int delCancelstockDemandBill(List<Integer> ids,Integer userId, String ip) {  //删除退库需求单
		if (ids!=null&&ids.size()>0) {
			Map<String, Object> map = null;
			List<Log> logList = new ArrayList<Log>();
			for (Integer id : ids) {
				map = new HashMap<String, Object>();
				map.put("status", 0);
				map.put("cancelstockDemandBillId", id);
				// Only bills still at status 0 may be deleted; processing stops at the first id
				// that fails this check.
				long c = cancelStockDemandBillDao.count(" select count(*) from CancelStockDemandBill c where c.cancelstockDemandBillId =:cancelstockDemandBillId and c.status=:status ", map);
				if (c<=0) {
					return 1;
				}else {
					map = new HashMap<String, Object>();
					map.put("cancelstockDemandBillId", id);
				}
				// The bill is read before the delete so its text can go into the log.
				CancelStockDemandBill cancelStockDemandBill = cancelStockDemandBillDao.find(id);
				String jql = "delete from com.lorvedex.wms.bean.CancelStockDemandBill c where c.cancelstockDemandBillId =:cancelstockDemandBillId";
				try {
					cancelStockDemandBillDao.execute(jql, map);
				} catch (Exception e) {
					LogInfo.getLogger(this.getClass()).setError(e.toString());
					return 2;
				}
				Log log = new Log(userId,"cancelstockreservation",new Date(),"删除预约退库需求单"+cancelStockDemandBill.toString(),ip);
				logList.add(log);
				jql = "delete from com.lorvedex.wms.bean.CancelStockDemandBillItem c where c.cancelstockDemandBillId =:cancelstockDemandBillId";
				// Items are deleted after their bill, using the same id map.
				cancelStockDemandBillItemDao.execute(jql, map);
			}
			// Logs are saved only when the loop finishes without an early return.
			logService.saveCollection(logList);
		}else {
			return 2;
		}
		return 0;
	}
	
	/**
	 * Each row holds the goods code in column 0, the batch in column 2 and the planned quantity in
	 * column 3. Column 1 is not read; id, code, name and price come from the goods record.
	 */
	@Override
	public AjaxMessage importCancelStockDemandBillItemGoods(String[][] datas) {
		String[] fields = {"sn","goodsCode","goodsName","productBatch","planCancelQuantity","price",
				"totalPrice","cause"};
		String[] fieldheaders = ExtGridUtil.buildFieldHeaders(new String[]{"序号","货物号","品名","生产批号","计划退库数量","单价","金额","失败原因"},
			fields,new Integer[]{40,80,100,80,80,80,100,250},new String[]{"left","left","left","left","right","right","right","left"});
		List<String> contentList = new ArrayList<String>();
		String content = "";
		List<CancelStockDemandBillGoodsView> successList = new ArrayList<CancelStockDemandBillGoodsView>();
		CancelStockDemandBillGoodsView itemGoods = null;
		Integer goodsId = 0;
		String goodsCode = "";
		String goodsName = "";
		Double price = 0d;
		Goods goods = null;
		int failCount = 0;
		for (int rowNum = 0; rowNum < datas.length; rowNum++) {
			// Each validator gets the running failCount, and a returned value above it marks the
			// row as failed, so the row is counted and skipped.
			if (failCount < ExtGridUtil.validateExceptChinese(fields, datas, rowNum, 0, false, 20, failCount, "货物号不能为空，且最多可输入20个字符（允许中文外的其它字符）", contentList))
			{ failCount++; continue; }
			
			// Only a goods code known to the system passes; otherwise a failure row is added to
			// contentList.
			goods = goodsService.getGoods(-1, datas[rowNum][0].trim());
			if(goods == null){
				failCount++; content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "货物号在系统中不存在！");
				contentList.add(content);continue;
			}
			
			goodsId = goods.getGoodsId();
			goodsCode = goods.getGoodsCode();
			goodsName = goods.getGoodsName();
			price = goods.getPrice();
			
			if (failCount < ExtGridUtil.validateExceptChinese(fields, datas, rowNum, 2, true, 20, failCount, "生产批号最多可输入20个字符（允许中文外的其它字符）", contentList))
			{ failCount++; continue; }
			
			if (failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 3, 5, false, 15, failCount, "计划退货数量不能为空，且最多可输入15个数字", contentList))
			{ failCount++; continue; }
			
			// An empty quantity cell becomes null instead of going to parseDouble.
			itemGoods = new CancelStockDemandBillGoodsView(goodsId, goodsCode, goodsName, datas[rowNum][2], datas[rowNum][3].equals("") ? null : Double.parseDouble(datas[rowNum][3]), price);
			successList.add(itemGoods);		
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("successList", successList);
		// Any failure row makes the message unsuccessful, while the rows that passed are still
		// returned in successList.
		if(contentList != null && contentList.size() > 0){
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);
			String msg = "";
			// Example: 10 rows with 3 failures report 10 needed, 7 succeeded and 3 failed; 10 of
			// 10 failing gives the all-failed message.
			if (failCount == datas.length)
			{ msg = "需求单-货物明细信息全部导入失败！！！点击【确定】查看导入失败的数据"; } 
			else
			{ msg = "需求单-货物明细信息部分导入失败！！！需要导入" + datas.length + "条信息，其中成功" + (datas.length - failCount) + "条，失败" + failCount + "条。点击【确定】查看导入失败的数据"; }
			return new AjaxMessage(false, map, msg);		
		}else{
			return new AjaxMessage(true, map, "需求单-货物明细信息导入成功！成功导入" + datas.length + "条信息");
		}
	}
}
