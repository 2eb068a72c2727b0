/*
 * Serves inbound task bills: it pages filtered bill views, assigns a shelving group, records the
 * shelving of item rows into stock, and reports whether a bill is still in entry status. Shelving
 * rebuilds a bill's items from a JSON payload. For each newly shelved row it creates a stock
 * record, an operation-flow entry and a log entry, then sets the bill status from how many rows
 * are shelved. The assignment and shelving paths both write audit logs through the log service;
 * assignment captures the bill's view text before and after the change.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.InstockBill;
import com.lorvedex.wms.bean.InstockBillItem;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.OperFlow;
import com.lorvedex.wms.bean.Stock;
import com.lorvedex.wms.bean.view.InstockBillView;
import com.lorvedex.wms.dao.GoodsDao;
import com.lorvedex.wms.dao.InstockBillDao;
import com.lorvedex.wms.dao.InstockBillItemDao;
import com.lorvedex.wms.dao.InstockBillViewDao;
import com.lorvedex.wms.dao.StockDao;
import com.lorvedex.wms.service.InstockBillService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.OperFlowService;
import com.lorvedex.wms.util.JsonUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 描述：入库任务单
 * 
 */
@Service("instockBillServiceImpl")
public class InstockBillServiceImpl extends BaseServiceImpl<InstockBill, Integer> implements InstockBillService{
	
	@Resource
	private InstockBillDao instockBillDao;
	@Resource
	private InstockBillViewDao instockBillViewDao;
	@Resource
	private InstockBillItemDao instockBillItemDao;
	@Resource 
	private StockDao stockDao;
	@Resource
	private OperFlowService operFlowService;
	@Resource
	private LogService logService;
	@Resource
	private GoodsDao goodsDao;
	
	/**
	 * Hands the named bill DAO bean to the base service so its inherited generic operations run
	 * against this DAO.
	 */
	@Resource(name = "instockBillDaoImpl")
	public void setBaseDao(InstockBillDao instockBillDao) {
		super.setBaseDao(instockBillDao);
	}

	/**
	 * 获取数据列表
	 * flag=1 录入任务
	 * flag=2 入库任务管理详情
	 */
	@SuppressWarnings("deprecation")
	@Override
	public Page<InstockBillView> getInstockBillPage(Pageable pageable, InstockBillView instockBill,
			Date instockBillBeginDate, Date instockBillEndDate, Date planBillBeginDate, Date planBillEndDate,int flag) {		
		
		// Builds a string of " and t.x ..." conditions that is passed to findPage as the filter.
		// Each optional filter is skipped when it is null, when it is -1 (for ids and statuses),
		// or when it is empty (for text).
		StringBuffer sb=new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		// With flag 2, only bills with a nonzero shelving group that are not fully shelved (status
		// 2) are listed; any other flag lists only bills still in entry status 0.
		if (flag == 2) {
			sb.append(" and t.groundingGroup !=0");
			sb.append(" and t.status !=2");
			
			if (instockBill.getStatus() != null && -1 != instockBill.getStatus()) {
				sb.append(" and t.status=" + instockBill.getStatus());
			}
			
		} else {
			sb.append(" and t.status =0");
		}
		if (instockBill.getStatus()!=null&&-1!=instockBill.getStatus()) {
			sb.append(" and t.status=" + instockBill.getStatus());
		}		
		if (instockBill.getSupplierStatus()!=null&&-1!=instockBill.getSupplierStatus()) {
			sb.append(" and t.supplierStatus=" + instockBill.getSupplierStatus());
		}
		if (instockBill.getDemandNo()!=null&&!"".equals(instockBill.getDemandNo())) {
			// Single quotes are doubled so that a code containing a quote stays inside the quoted
			// like pattern.
			sb.append(" and t.demandNo like '%" + instockBill.getDemandNo().replace("'", "''")+"%' ");
		}
		if (instockBillBeginDate!=null&&!"".equals(instockBillBeginDate)) {
			// Appointment bounds are formatted to day precision, while the plan arrival bounds
			// below switch the formatter to include hours, minutes and seconds.
			sb.append(" and t.appointmentDate>='" + sdf.format(instockBillBeginDate)+"'");
		}
		if (instockBillEndDate!=null&&!"".equals(instockBillEndDate)) {
			sb.append(" and t.appointmentDate<='" + sdf.format(instockBillEndDate)+"'");
		}
		if (instockBill.getOrderNo()!=null&&!"".equals(instockBill.getOrderNo())) {
			sb.append(" and t.orderNo like '%" + instockBill.getOrderNo().replace("'", "''")+"%' ");
		}
		if (planBillBeginDate!=null&&!"".equals(planBillBeginDate)) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planArrivalTime>='" + sdf.format(planBillBeginDate)+"'");
		}
		if (planBillEndDate!=null&&!"".equals(planBillEndDate)) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planArrivalTime<='" + sdf.format(planBillEndDate)+"'");
		}	
		if (instockBill.getSupplierId()!=null&&-1!=instockBill.getSupplierId()) {
			sb.append(" and t.supplierId=" + instockBill.getSupplierId());
		}
		// Results are ordered by demand number, descending, and cut to the page number and size
		// taken from pageable.
		return instockBillViewDao.findPage(sb.toString(), "demandNo desc", pageable.getPage(), pageable.getLimit());
	}

	@Override
	public int updateInstockBill(int oldInstockBillId,InstockBill instockBill,Integer userId,String ip) {
		// The old group and the view text are captured before any change so the log can show the
		// state before and after.
		InstockBill instockBillUpdate = instockBillDao.find(oldInstockBillId);
		Integer oldGroundingGroup=instockBillUpdate.getGroundingGroup();
		
		InstockBillView instockBillView = instockBillViewDao.find(instockBillUpdate.getInstockBillId());
		String oldInstockBill=instockBillView.toString();
		
		// Only bills still in entry status 0 get the new group; for any other status the bill is
		// left as is, but a log entry is still written.
		if (instockBillUpdate.getStatus() == 0) {//入库任务单状态为任务录入
			// Clearing the persistence context detaches the loaded entity, so merge writes back
			// the state of this instance with its new group.
			instockBillDao.clear();// 清除实体
			
			instockBillUpdate.setGroundingGroup(instockBill.getGroundingGroup());//修改分配上架分组
			
			instockBillDao.merge(instockBillUpdate);
		}	
		Log log=null;
		// Flushing before re-reading the view makes the fresh view text reflect the merged group.
		instockBillDao.flush();
		instockBillView=instockBillViewDao.find(instockBillUpdate.getInstockBillId());
		// A change log with both texts is written only when the requested group differs from a
		// non-null old group; a first assignment (old group null) or an unchanged group gets a
		// plain assignment log.
		if(!Objects.equals(instockBill.getGroundingGroup(), oldGroundingGroup) && oldGroundingGroup!=null){
			log=new Log(userId,"instocktasking",new Date(),"修改入库任务分配 将"+oldInstockBill+"修改成\r\n"+instockBillView.toString(),ip);
		}
		else{
			log=new Log(userId,"instocktasking",new Date(),"入库任务分配"+instockBillView.toString(),ip);
		}
		logService.addLog(log);
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public int updateInstockGroundingBill(int instockBillId, String goods,Integer userId,String ip) {
		int count = 0;//上架完成的货物件数
		InstockBill instockBill = null;
		// All item rows of the bill are deleted first and rebuilt from the JSON payload, so the
		// payload has to carry every row, shelved or not.
		String jql="delete from com.lorvedex.wms.bean.InstockBillItem i where i.instockBillId=:instockBillId";
		
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("instockBillId", instockBillId);
		
		try{
			instockBillItemDao.execute(jql,map);//删除明细
		} catch (Exception e) {
			// A failed delete is only logged; processing continues with the payload.
			LogInfo.getLogger(getClass()).setError(e.toString());
		}
		// The listed display-only properties are excluded when mapping the JSON to items.
		List<InstockBillItem> instockBillItemList = JsonUtil.toObjectList(goods, InstockBillItem.class,
				new String[]{"instockBillItemId","goodsCode","goodsName","specs","price","totalPrice","areaName","unloadWayName","areaName","displayGroundingStatus"});
		List<Log> logList=new ArrayList<Log>();
		for(int i=0;instockBillItemList!=null&&i<instockBillItemList.size();i++){
			InstockBillItem instockBillItem = instockBillItemList.get(i);
			
			// Rows already shelved only add to the count. An unshelved row is shelved only when it
			// has an actual location; otherwise it is saved back unchanged.
			if(instockBillItem.getGroundingStatus().intValue()==0){	//入库上架单明细的上架状态为未上架
				if(instockBillItem.getActualLocation()!=null){
					
					instockBillItem.setGroundingStatus(1);//将明细上架状态改为已上架
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(new Date());
					// Adding the row index in seconds gives each row a distinct, ordered time:
					// rows 0, 1 and 2 get now, now+1s and now+2s.
					calendar.add(Calendar.SECOND,i);
					instockBillItem.setGroundingTime(calendar.getTime());//设置上架时间
					
					instockBill = instockBillDao.find(instockBillId);//获取入库上架单
									
					// The new stock takes the supplier and order number from the bill, and the
					// batch, planned quantity, location and time from the row.
					Stock stock = new Stock(instockBill.getSupplierId(),instockBillItem.getGoodsId(),instockBill.getOrderNo(),instockBillItem.getActualProductBatch(),instockBillItem.getPlanArrivalQuantity(),instockBillItem.getActualLocation(),instockBillItem.getGroundingTime());
					stockDao.persist(stock);//新建库存
					
					// The flow record is created with operation type 3 and the bill's inbound
					// nature.
					OperFlow operFlow=new OperFlow(instockBill.getSupplierId(),instockBill.getDemandNo(),instockBillItem.getGoodsId(),instockBillItem.getActualProductBatch(),instockBillItem.getPlanArrivalQuantity(),instockBillItem.getGroundingTime(),instockBillItem.getActualLocation(),3,userId,instockBill.getInstockNature());
					operFlowService.insertOperFlow(operFlow);//操作流水
					count++;
					Log log=new Log(userId, "instockshelves", new Date(), "入库上架操作"+instockBill.toString()+",上架的货物为"+goodsDao.find(instockBillItem.getGoodsId()).toString(), ip);
					logList.add(log);
				}
			}else{
				count++;
			}
			// Every row is persisted, shelved or not, which restores the rows deleted above.
			instockBillItemDao.persist(instockBillItem);
		}
		logService.saveCollection(logList);
		// instockBill is loaded inside the loop only when a row is newly shelved, so otherwise it
		// is fetched here.
		if(instockBill==null){//本次没有新上架的货物时也要取得入库上架单
			instockBill = instockBillDao.find(instockBillId);
		}
		// The status comes from the shelved count: 0 of n gives 0, all n gives 2, and for example
		// 3 of 5 gives 1.
		instockBill.setStatus(count>0?(count==instockBillItemList.size()?2 : 1):0);//部分上架改成1，全部上架改成2
		
		return 0;
	}

	@Override
	public int instockStatus(int oldInstockBillId) {//判断当前分组单下入库任务是否都有分配
		// Counts bills with this id that are still in status 0, and returns 0 when any remain,
		// else 1.
		QueryFilter filter1=new QueryFilter("instockBillId", QueryFilter.Operator.eq, oldInstockBillId);
		QueryFilter filter2=new QueryFilter("status", QueryFilter.Operator.eq, 0);
		
		long count=instockBillDao.count(filter1,filter2);
		
		if(count>0){
			return 0;//还有未分配的任务
		}else{
			return 1;//所有任务都分配完了
		}
	}
}
