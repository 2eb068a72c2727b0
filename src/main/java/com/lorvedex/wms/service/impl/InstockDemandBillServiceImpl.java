/*
 * Manages reservation inbound bills and their goods lines: a paged search over the
 * InstockDemandView, deletion of status-0 bills, creation with a unique demand number and an
 * enabled-goods check, and editing. Editing with flag 1 confirms arrival instead: the bill moves
 * to status 1, and an InstockBill is created with one InstockBillItem per tray described in each
 * line's packing specs. Writes go through the JPA DAOs, and each action adds a Log row through
 * LogService with the user id and ip. Methods report their outcome as int codes, with 0 meaning
 * success.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.InstockBill;
import com.lorvedex.wms.bean.InstockBillItem;
import com.lorvedex.wms.bean.InstockDemandBill;
import com.lorvedex.wms.bean.InstockDemandBillItem;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.view.InstockDemandView;
import com.lorvedex.wms.dao.InstockBillDao;
import com.lorvedex.wms.dao.InstockBillItemDao;
import com.lorvedex.wms.dao.InstockDemandBillDao;
import com.lorvedex.wms.dao.InstockDemandBillItemDao;
import com.lorvedex.wms.dao.InstockDemandBillViewDao;
import com.lorvedex.wms.service.GoodsService;
import com.lorvedex.wms.service.InstockBillService;
import com.lorvedex.wms.service.InstockDemandBillService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.util.BizUtil;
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

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("instockDemandBillServiceImpl")
public class InstockDemandBillServiceImpl extends BaseServiceImpl<InstockDemandBill, Integer> implements InstockDemandBillService {
	
	

	@Resource
	private GoodsService goodsService;
	
	@Resource
	private InstockDemandBillViewDao instockDemandViewDao;
	
	@Resource
	private InstockDemandBillDao instockDemandBillDao;
	
	@Resource
	private InstockDemandBillItemDao instockDemandBillItemDao;
	
	@Resource
	private InstockBillDao instockBillDao;
	
	@Resource
	private InstockBillItemDao instockBillItemDao;
	
	@Resource(name = "instockBillServiceImpl")
	private InstockBillService instockBillService;
	
	@Resource(name = "logServiceImpl")
	private LogService logService;
	
	/**
	 * Registers the demand bill DAO as the base DAO, so inherited calls such as this.find in
	 * updateInstockDemandBill read InstockDemandBill rows.
	 */
	@Resource(name = "instockDemandBillDaoImpl")
	public void setBaseDao(InstockDemandBillDao instockDemandBillDao) {
		super.setBaseDao(instockDemandBillDao);
	}

	/**
	 * Builds a where-fragment of " and ..." conditions on alias t and passes it to the view DAO,
	 * sorted by demand number descending. With flag 0 only status-0 bills are returned; otherwise
	 * the status field filters unless it is null or -1, and -1 likewise turns off the supplier
	 * status and supplier id filters.
	 */
	@Override
	public Page<InstockDemandView> getInstockDemandBillPage(Pageable pageable, InstockDemandView instockDemandBill,
			Date instockDemandBillBeginDate, Date instockDemandBillEndDate, Date planDemandBillBeginDate,
			Date planDemandBillEndDate, int flag) {
		StringBuffer sb = new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if(flag == 0) {
			sb.append(" and t.status="+flag);
		}else {
			if(instockDemandBill.getStatus() != null && -1!=instockDemandBill.getStatus()) {
				sb.append(" and t.status="+instockDemandBill.getStatus());
			}
		}
		
		//供应商状态
		if(instockDemandBill.getSupplierStatus() != null && -1!=instockDemandBill.getSupplierStatus()) {
			sb.append(" and t.supplierStatus="+instockDemandBill.getSupplierStatus());
		}
		
		//预约入库单号
		if(instockDemandBill.getDemandNo() != null && !"".equals(instockDemandBill.getDemandNo())) {
			// Matches any bill whose number contains the text; single quotes are doubled, so a
			// value like O'B stays inside the string literal.
			sb.append(" and t.demandNo like '%"+instockDemandBill.getDemandNo().replace("'", "''")+"%'");
		}
		
		//供应商ID
		if(instockDemandBill.getSupplierId() != null && -1 != instockDemandBill.getSupplierId()) {
			sb.append(" and t.supplierId="+instockDemandBill.getSupplierId());
		}
		
		//采购单号
		if(instockDemandBill.getOrderNo() != null && !"".equals(instockDemandBill.getOrderNo())) {
			sb.append(" and t.orderNo like '%"+instockDemandBill.getOrderNo().replace("'", "''")+"%'");
		}
		
		//预约入库开始日期	
		if(instockDemandBillBeginDate != null && !"".equals(instockDemandBillBeginDate)) {
			// Appointment bounds are formatted to the day only, while the planned arrival bounds
			// below switch the formatter to full seconds.
			sb.append(" and t.appointmentDate>='"+sdf.format(instockDemandBillBeginDate)+"'");
		}
		
		//预约入库结束日期
		if(instockDemandBillEndDate != null && !"".equals(instockDemandBillEndDate)) {
			sb.append(" and t.appointmentDate<='"+sdf.format(instockDemandBillEndDate)+"'");
		}
		
		//预计到货开始日期
		if(planDemandBillBeginDate != null && !"".equals(planDemandBillBeginDate)) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planArrivalTime>='"+sdf.format(planDemandBillBeginDate)+"'");
		}
		
		//预计到货结束日期
		if(planDemandBillEndDate != null && !"".equals(planDemandBillEndDate)) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append(" and t.planArrivalTime<='"+sdf.format(planDemandBillEndDate)+"'");
		}
		
		return instockDemandViewDao.findPage(sb.toString(), "demandNo DESC", pageable.getPage(), pageable.getLimit());
	}

	/**
	 * 删除预约入库需求单
	 */
	@Override
	public int delInstockDemandBill(List<Integer> ids, Integer userId, String ip) {
		// Returns 2 for a null or empty list, 1 as soon as an id is not an existing status-0 bill,
		// and 2 if deleting a header throws. Ids are handled one by one, so for ids [5, 7] where
		// only 5 has status 0, bill 5 and its lines are already deleted when 1 is returned.
		if(ids != null && ids.size() > 0) {
			String jql;
			Map<String,Object> map = null;
			List<Log> logList = new ArrayList<Log>();
			for (Integer id : ids) {
				map = new HashMap<String,Object>();
				map.put("status", 0);
				map.put("instockDemandBillId", id);
				long count = instockDemandBillDao.count(" select count(*) from InstockDemandBill i where i.instockDemandBillId =:instockDemandBillId and i.status=:status " , map );
				if( count > 0  ) {
					map = new HashMap<String,Object>();
					map.put("instockDemandBillId", id);
					// The bill is loaded before the delete so its toString can still be written
					// into the log.
					InstockDemandBill instockDemandBill = instockDemandBillDao.find(id);
					jql = "delete from com.lorvedex.wms.bean.InstockDemandBill i where i.instockDemandBillId =:instockDemandBillId" ;
					try {
						instockDemandBillDao.execute(jql, map);
					} catch (Exception e) {
						LogInfo.getLogger(getClass()).setError(e.toString());
						return 2;
					}
					Log log = new Log(
											userId,
											"instockreservation",
											new Date(),
											"删除预约入库需求单"+instockDemandBill.toString(),
											ip
										);
					logList.add(log);
					// Lines are removed after their header using the id-only map rebuilt above,
					// since this query has no status parameter.
					jql = "delete from com.lorvedex.wms.bean.InstockDemandBillItem i where i.instockDemandBillId =:instockDemandBillId" ;
					instockDemandBillDao.execute(jql, map);
				}else {
					return 1;
				}
			}
			// Logs are written in one batch only after every id has been processed.
			logService.saveCollection( logList );
		}else {
			return 2;
		}
		return 0;
	}

	/**
	 * 创建预约入库单
	 */
	@Override
	public int insertInstockDemandBill(InstockDemandBill instockDemandBill, String jsonStr,Double totalQuantity,Double totalPrice,Integer userId, String ip) {
		// Returns 0 on success, 1 when no free demand number is found, and 10000 plus the line
		// index when a line's goods is not enabled (status 1), e.g. 10002 for the third line;
		// these checks run before anything is persisted.
		int j = 0;
		QueryFilter filter = new QueryFilter("demandNo", QueryFilter.Operator.eq, instockDemandBill.getDemandNo().trim());
		long count = instockDemandBillDao.count(filter);
		String instockDemandBillNum = null;
		// Entered only when the submitted number is already taken. On the first pass the inner
		// loop runs j up to 3, counting the same generated number each time, so one replacement
		// number is generated and checked before the outer loop ends.
		while( count > 0 && j < 3 ) {
			instockDemandBillNum = generateInstockDemandBillNum(new Date());
			for (;j<3;j++) {
				filter = new QueryFilter("demandNo", QueryFilter.Operator.eq, instockDemandBillNum);
				count = instockDemandBillDao.count(filter);
			}
		}
		if( count > 0 ) {
			return 1;
		}
		List<InstockDemandBillItem> instockDemandBillItemList = JsonUtil.toObjectList(jsonStr, InstockDemandBillItem.class,
				new String[]{"goodsCode","goodsName","specs","price","totalPrice","areaName"});
		//判断添加货物是否是禁用货物
		for (int a =0; instockDemandBillItemList != null && a<instockDemandBillItemList.size();a++) {
			int status = goodsService.getGoods(instockDemandBillItemList.get(a).getGoodsId(), null).getStatus();
			if(status != 1) {
				return a+10000;
			}
		}
		
		/*为创建的对象赋预约入库单号*/
		if( instockDemandBillNum != null) {
			// The generated number replaces the submitted one only when the submitted one was
			// already in use.
			instockDemandBill.setDemandNo(instockDemandBillNum);
		}
		instockDemandBill.setTotalPrice(totalPrice);
		instockDemandBill.setTotalQuantity(totalQuantity);
		/*相应的数据保存到数据库*/
		instockDemandBillDao.persist(instockDemandBill);
		if( instockDemandBillItemList!=null && instockDemandBillItemList.size() > 0) {
			for (int i =0; i<instockDemandBillItemList.size(); i++) {
				InstockDemandBillItem instockDemandBillItem = instockDemandBillItemList.get(i);
				// The header id read after persist links each line to the new bill.
				instockDemandBillItem.setInstockDemandBillId(instockDemandBill.getInstockDemandBillId());
				instockDemandBillItemDao.persist(instockDemandBillItem);
			}
		}
		//记录编制预约入库单的操作记录
		Log log = new Log(
							userId,
							"instockreservation",
							new Date(),
							"编制预约入库单"+instockDemandBill.toString()+",预约入库的货物明细共"+(instockDemandBillItemList == null ? 0 : instockDemandBillItemList.size())+"条" ,
							ip
						);
		logService.addLog( log );
		return 0;
	}

	/**
	 * Flag 1 confirms arrival of an existing bill and flag 0 saves edits; any other flag only
	 * replaces the lines. In every case the bill's lines are deleted and rebuilt from jsonStr.
	 * Returns 1 only when flag is 0 and another bill already uses the trimmed demand number,
	 * otherwise 0.
	 */
	@Override
	public int updateInstockDemandBill(int oldInstockDemandBillId, InstockDemandBill instockDemandBill, String jsonStr,
			double totalQuantity, double totalPrice, int flag, Integer userId, String ip) {
		int instockBillId = 0;
		String oldInstockDemandInfo = null;
		if(flag == 1) {//生成实际入库单
			
			// Only the actual instock group and arrival time are taken from the submitted bill;
			// the stored bill keeps its other fields, and its status becomes 1.
			InstockDemandBill oldInstockDemandBill = this.find(oldInstockDemandBillId);
			oldInstockDemandBill.setActualInstockGroup(instockDemandBill.getActualInstockGroup());
			oldInstockDemandBill.setActualArrivalTime(instockDemandBill.getActualArrivalTime());
			oldInstockDemandBill.setStatus(1);
			instockDemandBillDao.merge(oldInstockDemandBill);
			//记录核实数量的操作记录
			Log log = new Log(
								userId,
								"instockchecknumber",
								new Date(),
								"核实数量"+oldInstockDemandBill.toString(),
								ip
							);
			logService.addLog( log );
			InstockBill instockBill = new InstockBill();
			// Copies shared properties from the demand bill into the new instock bill, leaving out
			// the id, grounding group and status, so persist creates a new row with status 0.
			BeanUtils.copyProperties(oldInstockDemandBill,instockBill,new String[]{"instockBillId","groundingGroup","status"});
			instockBill.setActualArrivalTime(oldInstockDemandBill.getActualArrivalTime());
			instockBill.setPlanArrivalTime(oldInstockDemandBill.getPlanArrivalTime());
			instockBill.setStatus(0);
			instockBillDao.persist(instockBill);
			instockBillId = instockBill.getInstockBillId();
		}else if(flag == 0) {
			/*防预约入库单号重复*/
			QueryFilter filter1 = new QueryFilter("demandNo", QueryFilter.Operator.eq, instockDemandBill.getDemandNo().trim());
			QueryFilter filter2 = new QueryFilter("instockDemandBillId", QueryFilter.Operator.ne, oldInstockDemandBillId);
			long count = instockDemandBillDao.count(filter1,filter2);
			if( 0!=count ) {
				return 1;
			}
				instockDemandBill.setInstockDemandBillId(oldInstockDemandBillId);
				instockDemandBill.setTotalPrice(totalPrice);
				instockDemandBill.setTotalQuantity(totalQuantity);
				// The view is read before clear and merge so the log can show the bill as it was
				// before this edit.
				InstockDemandView idv = instockDemandViewDao.find(oldInstockDemandBillId);/*获取预约入库单编辑前的信息*/
				oldInstockDemandInfo = idv.toString();
				instockDemandBillDao.clear();/*清空一级缓存,否则旧数据一直存在一级缓存中,无法更新*/
				instockDemandBillDao.merge(instockDemandBill);
		}
		
		/*先删除原有的预约入库单货物明细*/
		String jpql = "delete from com.lorvedex.wms.bean.InstockDemandBillItem i where i.instockDemandBillId =:oldInstockDemandBillId ";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oldInstockDemandBillId", oldInstockDemandBillId);
		// A failure to delete the old lines is only logged, and the method goes on to insert the
		// new ones.
		try {
			instockDemandBillItemDao.execute(jpql, map);
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
		}
	
		/*把传来的json数据中的商品明细转化为对象列表*/
		List<InstockDemandBillItem> instockDemandBillItemList = null;
		instockDemandBillItemList = JsonUtil.toObjectList(jsonStr, InstockDemandBillItem.class,
				new String[]{"goodsCode","goodsName","specs","price","totalPrice","areaName"});
		if(instockDemandBillItemList !=null && instockDemandBillItemList.size() > 0) {
			for (int i =0; i < instockDemandBillItemList.size(); i++) {
				InstockDemandBillItem instockDemandBillItem = instockDemandBillItemList.get(i);
				instockDemandBillItem.setInstockDemandBillId(oldInstockDemandBillId);
				instockDemandBillItemDao.persist(instockDemandBillItem);
				if(flag==1) {
					// packingSpecs holds comma-separated "quantity*trays" pairs. For example,
					// "50*2,30*1" creates three instock items: two with planned quantity 50 and
					// one with 30. Each is a copy of the demand line without its quantities and
					// packing specs, with grounding status 0.
					String packStr = instockDemandBillItem.getPackingSpecs();
					String packStrSplit[] = packStr.split(",");
					for (int j = 0; j < packStrSplit.length; j++) {
						Integer trayNumber = Integer.valueOf(packStrSplit[j].split("[*]")[1]);
						for (int k = 0; k < trayNumber; k++) {
							InstockBillItem instockBillItem = new InstockBillItem();
							instockBillItem.setInstockBillId(instockBillId);
							BeanUtils.copyProperties(instockDemandBillItem, instockBillItem,new String[]{"planArrivalQuantity","actualArrivalQuantity","packingSpecs"});
							instockBillItem.setPlanArrivalQuantity(Double.valueOf((packStrSplit[j].split("[*]")[0])));
							instockBillItem.setGroundingStatus(0);
							instockBillItemDao.persist(instockBillItem);	
						}
						
					}
				}
			}
		
		// The edit log is written only inside the non-empty line-list branch; flush pushes the
		// merge to the database so the view read next shows the edited values.
		if(flag==0) {
		//记录编辑预约入库单的操作记录
		instockDemandBillDao.flush(); /*强制更新数据库*/
		InstockDemandView  idv = instockDemandViewDao.find(instockDemandBill.getInstockDemandBillId()); /*获取预约入库单编辑后的信息*/
		Log log = new Log(
							userId,
							"instockreservation",
							new Date(),
							"修改预约入库需求单将"+oldInstockDemandInfo + "\r\n" +"修改成\r\n"+idv.toString(),
							ip
						);
			logService.addLog( log );
			}
			return 0;
		}else {
			return 0;
		}
	}

	/**
	 * Lists demand bills with the given status, or all bills when status is -1.
	 */
	@Override
	public List<InstockDemandBill> getSupplierList(Integer status) {
		List<QueryFilter> filters = null;
		if(-1!=status) {
			filters = QueryFilterOrder.getFilters("status,eq,"+status);
		}else {
			 filters = QueryFilterOrder.getFilters(null);
		}
		return instockDemandBillDao.findList(null, null, filters, null) ;
	}
    
	/**
	 * Delegates to BizUtil with prefix "RK" and the demandNo field of InstockDemandBill, passing
	 * this DAO.
	 */
	@Override
	public String generateInstockDemandBillNum(Date date) {
		return BizUtil.generateDemandNo(date, "RK", "demandNo", "InstockDemandBill", instockDemandBillDao);
	}
   
}
