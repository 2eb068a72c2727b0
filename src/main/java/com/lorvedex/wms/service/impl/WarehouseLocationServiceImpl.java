/*
 * Manages warehouse locations. Listing and paging read WarehouseLocationView rows, filtered either
 * by QueryFilter lists or by JPQL fragments built from a sample view object. Insert and update
 * reject a location whose trimmed number, nature and area match another row. Status changes can
 * also update the owning area's status. Deletion skips locations referenced by instock bill items,
 * and bulk import validates rows from a string grid before persisting them. Each successful
 * insert, update, status change or delete writes an operation log entry through LogService, and
 * the log text comes from the view row read around the change.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.InstockBillItem;
import com.lorvedex.wms.bean.LocationNature;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.WarehouseArea;
import com.lorvedex.wms.bean.WarehouseLocation;
import com.lorvedex.wms.bean.view.WarehouseLocationView;
import com.lorvedex.wms.dao.WarehouseLocationDao;
import com.lorvedex.wms.dao.WarehouseLocationViewDao;
import com.lorvedex.wms.service.InstockBillItemService;
import com.lorvedex.wms.service.LocationNatureService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.WarehouseAreaService;
import com.lorvedex.wms.service.WarehouseLocationService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilter.Operator;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @ClassName: WarehouseLocationServiceImpl
 * @Description: 库位Service类
 */
@Service("warehouseLocationServiceImpl")
public class WarehouseLocationServiceImpl extends BaseServiceImpl<WarehouseLocation,Integer> implements
		WarehouseLocationService {

	@Resource
	private WarehouseLocationDao warehouseLocationDao;

	@Resource
	private WarehouseLocationViewDao warehouseLocationViewDao;
	
	@Resource 
	private InstockBillItemService instockBillItemService;
	
	@Resource 
	private LocationNatureService locationNatureService;
	
	@Resource
	private WarehouseAreaService warehouseAreaService;
	
	@Resource
	private LogService logService;

	/**
	 * Hands the DAO bean named warehouseLocationDaoImpl to the base class, so inherited methods
	 * such as find, used in updateStatus, act on WarehouseLocation.
	 */
	@Resource(name = "warehouseLocationDaoImpl")
	public void setBaseDao(WarehouseLocationDao warehouseLocationDao) {
		super.setBaseDao(warehouseLocationDao);
	}

	/**
	 * 查询条件
	 * 
	 * @param warehouseLocationView 库位实体
	 * @param sb 条件拼接
	 */
	private void getQueryCondition(WarehouseLocationView warehouseLocationView, StringBuffer sb) {
		
		// 1.库位号--模糊查询（单引号转义）
		if (null != warehouseLocationView.getLocationNo() && !"".equals(warehouseLocationView.getLocationNo())) {
			// Doubling single quotes keeps the value inside the quoted literal, e.g. A'1 becomes
			// '%A''1%'; every fragment starts with " and", so the caller must supply a preceding
			// where clause.
			sb.append(" and t.locationNo like '%" + warehouseLocationView.getLocationNo().replace("'", "''") + "%'");
		}
		// 库位性质
		if (null != warehouseLocationView.getNatureId() && -1 != warehouseLocationView.getNatureId()) {
			// For the numeric filters, null or -1 means no filter on that column.
			sb.append(" and t.natureId=" + warehouseLocationView.getNatureId() + "");
		}
		// 所属库区
		if (null != warehouseLocationView.getAreaId() && -1 != warehouseLocationView.getAreaId()) {
			sb.append(" and t.areaId =" + warehouseLocationView.getAreaId() + "");
		}
		// 管理员1或管理员2
		if (null != warehouseLocationView.getManager1() && !"".equals(warehouseLocationView.getManager1())) {
			// One input searches both manager columns; the parentheses keep the OR from mixing
			// with the surrounding ANDs, e.g. Li gives (t.manager1 like '%Li%' or t.manager2 like
			// '%Li%').
			sb.append(" and (t.manager1 like '%" + warehouseLocationView.getManager1().replace("'", "''")
					+ "%'" + " or t.manager2 like '%" + warehouseLocationView.getManager1().replace("'", "''")
					+ "%')");
		}
		// 联系电话1或联系电话2
		if (null != warehouseLocationView.getTel1() && !"".equals(warehouseLocationView.getTel1())) {
			// Same two-column match as the manager filter, applied to tel1 and tel2.
			sb.append(" and (t.tel1 like '%" + warehouseLocationView.getTel1().replace("'", "''") + "%'" + 
		               " or t.tel2 like '%" + warehouseLocationView.getTel1().replace("'", "''") + "%')");
		}
		
		if (null != warehouseLocationView.getStatus() && -1 != warehouseLocationView.getStatus()) {
			sb.append(" and t.status=" + warehouseLocationView.getStatus() + "");
		}
		if (null != warehouseLocationView.getAreaStatus() && -1 != warehouseLocationView.getAreaStatus()) {
			sb.append(" and t.areaStatus=" + warehouseLocationView.getAreaStatus() + "");
		}
		if (null != warehouseLocationView.getLocationNatureStatus() && -1 != warehouseLocationView.getLocationNatureStatus()) {
			sb.append(" and t.locationNatureStatus=" + warehouseLocationView.getLocationNatureStatus() + "");
		}
	}

	
	
	
	/**
	 * areaId may be null or -1 to skip its filter, while areaNature and status are primitives, so
	 * only -1 skips them; passing -1, -1, -1 lists every view row, as the import does.
	 */
	@Override
	public List<WarehouseLocationView> getWarehouseLocationViewList(Integer areaId,
			Integer areaNature, int status) {
		
		
		List<QueryFilter> filters = new ArrayList<QueryFilter>();
		if(null != areaId && -1 != areaId){
			filters.add(new QueryFilter("areaId", Operator.eq, areaId));
		}
		if(-1 != areaNature){
			filters.add(new QueryFilter("areaNature", Operator.eq, areaNature));
		}
		if(-1 != status){
			filters.add(new QueryFilter("status", Operator.eq, status));
		}
		
		return warehouseLocationViewDao.findList(null, null, filters, null);
	}
	
	@Override
	public List<WarehouseLocationView> getWarehouseLocationViewList(WarehouseLocationView warehouseLocationView) {

		StringBuffer sb = new StringBuffer();
		getQueryCondition(warehouseLocationView, sb);

		// The "where 1=1" clause lets the appended fragment begin with " and" even when it is
		// empty.
		String jpql = "select t from WarehouseLocationView t where 1=1 " + sb.toString() + " order by t.areaId asc,t.areaNature desc,t.locationNo asc";
		
		return warehouseLocationViewDao.findList(jpql, null);
	}
	
	@Override
	public Page<WarehouseLocationView> getWarehouseLocationPage(Pageable pageable,
			WarehouseLocationView warehouseLocationView) {

		StringBuffer sb = new StringBuffer();
		getQueryCondition(warehouseLocationView, sb);
		
		// findPage receives only the condition fragment and the order clause, with the same
		// ordering as the full list, plus the page number and limit from pageable.
		return warehouseLocationViewDao.findPage(sb.toString(),"t.areaId asc,t.areaNature desc,t.locationNo asc", pageable.getPage(), pageable.getLimit());
	}



	/**
	 * Returns 1 when a row with the same trimmed locationNo, natureId and areaId exists, 2 when
	 * persist throws, and 0 after persisting and logging; locationNo must be non-null because trim
	 * is called on it.
	 */
	@Override
	public int insertWarehouseLocation(WarehouseLocation warehouseLocation, Integer userId, String ip) {

		QueryFilter filter1 = new QueryFilter("locationNo", Operator.eq, warehouseLocation.getLocationNo().trim());
		QueryFilter filter2 = new QueryFilter("natureId", Operator.eq, warehouseLocation.getNatureId());
		QueryFilter filter3 = new QueryFilter("areaId", Operator.eq, warehouseLocation.getAreaId());
		long count = warehouseLocationDao.count(filter1,filter2,filter3);
		if(count>0){
			return 1;
		}else{
			try {
				warehouseLocationDao.persist(warehouseLocation);
			} catch (Exception e) {
				LogInfo.getLogger(getClass()).setError(e.toString());
    			return 2;
			}
			// The view row is read by the id of the location just persisted, so the log text shows
			// the stored data.
			WarehouseLocationView wlv = warehouseLocationViewDao.find(warehouseLocation.getLocationId());
			Log log = new Log(userId, "location", new Date(), "添加库位"+wlv.toString(), ip);
	        logService.addLog(log);
		}
			
		return 0;
	}



	@Override
	public int updateWarehouseLocation(int oldLocationId, WarehouseLocation warehouseLocation, Integer userId, String ip) {

		// This uniqueness check excludes the row being edited and, as on insert, compares locationNo
		// together with the nature and the area.
		QueryFilter filter1 = new QueryFilter("locationId",Operator.ne,oldLocationId);
		QueryFilter filter2 = new QueryFilter("locationNo", Operator.eq, warehouseLocation.getLocationNo().trim());
		QueryFilter filter3 = new QueryFilter("natureId", Operator.eq, warehouseLocation.getNatureId());
		QueryFilter filter4 = new QueryFilter("areaId", Operator.eq, warehouseLocation.getAreaId());
		long count = warehouseLocationDao.count(filter1,filter2,filter3,filter4);
		if(count>0){
			return 1;
		}
		else{
			// The old view row is read before the merge so the log can hold both the before and
			// the after text.
			WarehouseLocationView wlv = warehouseLocationViewDao.find(oldLocationId);
			String oldLocationInfo = wlv.toString();
			
			// Setting the id makes merge apply to the existing row instead of creating a new one.
			warehouseLocation.setLocationId(oldLocationId);
			try {
				// clear detaches everything loaded so far, so merge works from database state;
				// flush writes the change before the view is read again for the log.
				warehouseLocationDao.clear();
				warehouseLocationDao.merge(warehouseLocation);
				warehouseLocationDao.flush();
			} catch (Exception e) {
				LogInfo.getLogger(getClass()).setError(e.toString());
    			return 2;
			}
			wlv = warehouseLocationViewDao.find(warehouseLocation.getLocationId());
			Log log = new Log(userId, "location", new Date(), "修改库位将"+oldLocationInfo+"\r\n修改成\r\n"+wlv.toString(), ip);
	        logService.addLog(log);
			return 0;
		}
	}



	/**
	 * Returns 1 when ids is null or empty, 2 on the first failing update, and 0 otherwise; on 2
	 * the earlier ids stay updated and no log entries are saved.
	 */
	@Override
	public int updateStatus(int[] ids, int flag, Integer userId, String ip) {
		if(null != ids && ids.length > 0){
			String jql = null;
			Map<String, Object> map = null;
			
			// flag is concatenated into the statement while each locationId is bound as a named
			// parameter.
			jql = "update com.lorvedex.wms.bean.WarehouseLocation w set w.status="+flag+" where w.locationId=:locationId";

			List<Log> logList = new ArrayList<>();
			for(int id : ids){
				map = new HashMap<String, Object>();
				map.put("locationId", id);
				try {
					warehouseLocationDao.execute(jql, map);
					warehouseLocationDao.flush();
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
	    			return 2;
				}
				
				// The location is re-read after the update, and ids with no row are left out of
				// the log.
				WarehouseLocation wl = warehouseLocationDao.find(id);
				if(wl == null){
					continue;
				}
				// A flag of 0 is labelled disable and any other value enable.
				Log log = new Log(userId, "location", new Date(),(flag==0?"禁用":"启用")+"库位 "+wl.toString(), ip);
				logList.add(log);
			}
			//批量保存日志
			logService.saveCollection(logList);
			
			//如果该区域下的其他库位没有处于相反状态的，就把该区域的状态改成同样的状态
			int flags = flag == 0 ? 1 : 0;
			for (int i = 0; i < ids.length; i++) {
				WarehouseLocation warehouseLocation = this.find(ids[i]);
				if(warehouseLocation == null){
					continue;
				}
				// Counts locations in the same area that are in the opposite state, excluding the
				// current one. Example: area 3 has locations 10 and 11, both 1. Disabling only 10
				// finds 11 still at 1, so the count is 1 and the area is unchanged. Disabling both
				// finds a count of 0, so the area is set to 0.
				String jpql = "select count(*) from WarehouseLocation w where w.status=:status and w.areaId=:areaId and locationId!=:locationId";
				Map<String, Object> mapStatus = new HashMap<String, Object>();
				mapStatus.put("status", flags);
				mapStatus.put("areaId", warehouseLocation.getAreaId());
				mapStatus.put("locationId", ids[i]);
				long count = warehouseLocationDao.count(jpql, mapStatus);
				
				if(count == 0){//count==0说明该区域下的其他库位都不处于相反状态，需要改变该区域的状态   count>0，没有关系
				
					// The area update goes through the location DAO with no parameter map, and
					// areaId and flag are concatenated into the text.
					jpql = "update com.lorvedex.wms.bean.WarehouseArea w set w.status="+flag+" where w.areaId="+warehouseLocation.getAreaId()+"";
					warehouseLocationDao.execute(jpql,null);
				}
				
			}
			
			return 0;
		}
		return 1;
	}
	
	/**
	 * Returns 2 for null or empty ids or a failed delete, 3 when every id is in use, 4 when every
	 * id was deleted, and 0 for a mix, e.g. ids [5, 6, 7] with 6 in use gives num 1 and returns 0.
	 */
	@Override
	public int delLocation(List<Integer> ids,Integer userId, String ip) {
		
		if(null != ids && ids.size() > 0){
			String jql = null;
			List<Integer> instockLocationList = new ArrayList<Integer>();
			boolean use = false;//标记是使用
			int num = 0;
	
			// A location counts as in use when any bill item from getLocationList(-1) has it as
			// its actual location.
			List<InstockBillItem> locationList = instockBillItemService.getLocationList(-1);
			for(InstockBillItem instockBillItem : locationList){
				instockLocationList.add(instockBillItem.getActualLocation());
			}
			
			for(int i = 0; i < ids.size(); i++){//迭代ids集合 
				for(int j = 0; j < instockLocationList.size(); j++){//迭代instockLocationList集合 
					// Items with a null actual location are skipped; once use is set it stays true
					// for the rest of the inner loop and is reset in the else branch.
					if(instockLocationList.get(j) != null && instockLocationList.get(j).equals(ids.get(i))){//判断是否已使用
						use = true;// true已使用
					}
				}
				if(!use){//未使用，执行下面代码
					Map<String, Object> map = null;
					jql = "delete from com.lorvedex.wms.bean.WarehouseLocation w where w.locationId=:locationId";//实际的删除操作
					List<Log> logList = new ArrayList<>();
					map = new HashMap<String, Object>();
					map.put("locationId", ids.get(i));
					// The view row is read before the delete because it cannot be found
					// afterwards, and it supplies the log text.
					WarehouseLocationView wlv = warehouseLocationViewDao.find(ids.get(i));
					try {
						warehouseLocationDao.execute(jql, map);
					} catch (Exception e) {
						LogInfo.getLogger(getClass()).setError(e.toString());
		    			return 2;
					}
					// Each deleted id gets its own log list, saved right away.
					Log log = new Log(userId, "location", new Date(),"删除库位"+wlv.toString() , ip);
					logList.add(log);
					//批量保存日志
					logService.saveCollection(logList);
				
				}else{//已使用，记录个数
					use = false;
					num += 1;
				}
			}
			if(num == ids.size()){//全部已使用，不执行删除，返回3
				return 3;
			}else if(num == 0 ){//全部删除，返回4
				return 4;
			}else{//部分使用，部分被删除，返回0
				return 0;
			}
		}
		return 2;
	}
	
	/**
	 * Two queries: the location's natureId, then that nature's name; a null locationId returns
	 * null without querying.
	 */
	@Override
	public String getLocationNature(Integer locationId) {
				
		if(null != locationId){
			String jpql = " select w.natureId ";
			jpql +=" from WarehouseLocation w where w.locationId =:locationId ";
			Map<String, Object> map = new HashMap<>();
			map.put("locationId", locationId);
			Integer natureId = (Integer) warehouseLocationDao.findObject(jpql, map);
			jpql = "select l.natureName ";
			jpql += " from LocationNature l where l.natureId =:natureId";
			// The same map is reused, so the old parameter is removed and only natureId is bound.
			map.remove("locationId");
			map.put("natureId", natureId);
			String natureName = (String) warehouseLocationDao.findObject(jpql, map);
			
			return natureName;
		}
		return null;
	}
	
	@Override
	public AjaxMessage importWarehouseLocation(String[][] datas){
		
		//表头
		String fields[] = {"sn","LocationNo","LocationNature","AreaName","AreaCode","AreaNature","maxStorageCapacity","acreage","manager1","tel1","manager2","tel2","cause"};
		// The headers, widths and alignments describe the grid of failed rows returned to the
		// caller when any row fails.
		String fieldheaders[] = ExtGridUtil.buildFieldHeaders(
				new String[]{"序号","库位号","库位性质","所属库区","库区编码","库区性质","最大存放量","面积","管理人员1","联系电话1","管理人员2","联系电话2","失败原因"},
				fields,
				new Integer[]{40,80,100,100,100,100,100,100,100,100,200,80,250},
				new String[]{"left","left","left","left","center","center","center","center","left","left","left","left","left"});
		
		List<String> contentList = new ArrayList<String>();
		String content = "";
		
		//查询系统中库位性质，进行比较
		List<String> natureNameList = new ArrayList<String>();
		// natureNameList is filled in the same order as natureList, so an index returned by the
		// name check also selects the matching LocationNature.
		List<LocationNature> natureList = locationNatureService.getLocationNatureList(-1, -1);
		for(LocationNature locationNature : natureList){
			natureNameList.add(locationNature.getNatureName());
		}		
		
		//查询系统中库区编码，进行比较
		List<String> areaCodeList = new ArrayList<String>();
		List<WarehouseArea> areaList = warehouseAreaService.getWarehouseAreaList(-1, -1);
		for(WarehouseArea warehouseArea : areaList){
			areaCodeList.add(warehouseArea.getAreaCode());
		}
		
		//查询系统中库位编码，进行比较
		List<String> locationCodeList = new ArrayList<String>();
		List<WarehouseLocationView> locationList = getWarehouseLocationViewList(-1, -1, -1);
		for(WarehouseLocationView location : locationList){
			// Existing locations are keyed as areaId-natureId-locationNo, the same form built for
			// each imported row.
			locationCodeList.add(location.getAreaId()+ "-" +location.getNatureId()+ "-" +location.getLocationNo());
		}
		
		int index = -1;//下标
		int natureId = 0;
		int areaId = 0;
		int areaNature = 0;
		WarehouseLocation warehouseLocation = null;
		int failCount = 0;//失败数量
		String locationNo = "";//库位号
		List<String> excelLocationNoList = new ArrayList<String>();//excel文件中的库位号
		// Each row runs the checks in order and stops at the first failure, which adds a line to
		// contentList and increments failCount. For the helper checks, a row fails when the
		// returned value is larger than the current failCount.
		for(int i=0; i<datas.length; i++){
			
			//--1.验证 库位性质 不能为空，且长度不能超过50个字符
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 1, false, 50, failCount, "库位性质不能为空，且长度不能超过50字符", contentList)){
				failCount++;
				continue;
			}
			
			//--2.判断库位性质在系统中是否存在，存在获取id
			index = ExtGridUtil.validateNameIsExisted(fields, datas, i, 1, natureNameList, failCount, "库位性质在系统中不存在！", contentList);
			if(-1 == index){
				failCount++;
				continue;
			}else{
				// natureId and areaNature come from the matched nature; the area found next must
				// have the same areaNature.
				natureId = natureList.get(index).getNatureId();
				areaNature = natureList.get(index).getAreaNature();
				
				//--3.验证 库区编码 不能为空，且不能超过20个字符
				if(failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 3, false, 20, failCount, "库区编码不能为空，且不能超过20个字符", contentList)){
					failCount++;
					continue;
				}
				
				//--4.判断库区编码在系统中是否存在，存在获取id
				index = ExtGridUtil.validateNameIsExisted(fields, datas, i, 3, areaCodeList, failCount, "库区编码在系统中不存在！", contentList);
				if(-1 == index){
					failCount++;
					continue;
				}else{
					// index now refers to areaList, because areaCodeList was built in the same
					// order.
					areaId = areaList.get(index).getAreaId();
					
					//--5.验证 库区性质和库位性质是否匹配
					if(areaNature != areaList.get(index).getAreaNature()){
						failCount++;
						content = ExtGridUtil.getFailContent(datas, fields, i, failCount, "所属库区的库区性质与库位性质的所属库区性质不匹配！");
						contentList.add(content);
						continue;
					}
					
					//--6.验证 库区名称 不能为空，且不能超过20个字符
					if(failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 2, false, 20, failCount, "库区名称不能为空，且不能超过20个字符", contentList)){
						failCount++;
						continue;
					}
					
					//--7.验证 库区名称和库区编码是否匹配
					if(!datas[i][2].trim().equals(areaList.get(index).getAreaName())){
						failCount++;
						content = ExtGridUtil.getFailContent(datas, fields, i, failCount, "库区名称与库区编码不匹配！");
						contentList.add(content);
						continue;
					}
					
					//--8.验证 库位号 不能为空，且长度不能超过50个字符
					if(failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 0, false, 50, failCount, "库位号不能为空，且长度不能超过50个字符", contentList)){
						failCount++;
						continue;
					}
					
					//--9.判断该库位号名称在系统中是否已存在
					locationNo = areaId + "-" + natureId + "-" + datas[i][0];//数据库库位号 取值规则：库区id-库位性质id-库位号
					index = ExtGridUtil.validateNameIsNotExisted(fields, datas, i, locationNo, locationCodeList, failCount, "库位号已经存在！", contentList, true);
					if(-1 != index){
						failCount++;
						continue;
					}else{
						
						// 判断excel文件中位置是否重复
						if(null != excelLocationNoList && excelLocationNoList.size() > 0){
							if(-1 != excelLocationNoList.indexOf(locationNo)){
								failCount++;
								content = ExtGridUtil.getFailContent(datas, fields, i, failCount, "excel文件中存在重复的库位号！");
								contentList.add(content);
								continue;
							}
						}
						excelLocationNoList.add(areaId+ "-" +natureId+ "-" +datas[i][0]);
						
						//--10.验证 最大存放量 长度不能超过10个字符
						if(failCount < ExtGridUtil.validateCurrency(fields, datas, i, 5, 2, true, 10, failCount, "最大存放量长度不能超过10个字符", contentList)){
							failCount++;
							continue;
						}
						
						//--11.验证 面积 长度不能超过10个字符，且精度为2位小数
						if(failCount < ExtGridUtil.validateCurrency(fields, datas, i, 6, 2, true, 10, failCount, "面积长度不能超过10个字符，且精度为2位小数", contentList)){
							failCount++;
							continue;
						}
						
						//--12.验证 管理人员1 长度不能超过10个字符
						if(failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 7, true, 10, failCount, "管理人员1长度不能超过10个字符", contentList)){
							failCount++;
							continue;
						}
						
						//--13.验证 联系电话1 长度不能超过20个字符
						if(failCount < ExtGridUtil.validatePhone(fields, datas, i, 8, true, 20, failCount, "联系电话1不能超过50个字符，且只能包含数字和连接符“-”、“,”！", contentList)){
							failCount++;
							continue;
						}
						
						//--14.验证 管理人员2 长度不能超过10个字符
						if(failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 9, true, 10, failCount, "管理人员2长度不能超过10个字符", contentList)){
							failCount++;
							continue;
						}
						
						//--15.验证 联系电话2 长度不能超过20个字符
						if(failCount < ExtGridUtil.validatePhone(fields, datas, i, 10, true, 20, failCount, "联系电话2长度不能超过20个字符，且只能包含数字和连接符“-”、“,”！", contentList)){
							failCount++;
							continue;
						}
						
						//--16.将该库位信息存入数据库
						warehouseLocation = new WarehouseLocation(datas[i][0], natureId, areaId, datas[i][5].equals("")?null:Double.parseDouble(datas[i][5]), datas[i][6].equals("")?null:Double.parseDouble(datas[i][6]), datas[i][7], datas[i][8], datas[i][9], datas[i][10], 1);
						warehouseLocationDao.persist(warehouseLocation);
					}
				}
			}
		}
		
		// Any failure returns false with the grid data. Success count is datas.length minus
		// failCount, so 10 rows with 3 failures report 7 succeeded and 3 failed.
		if(null != contentList && contentList.size() > 0){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);
			
			String msg = "";
			if (failCount == datas.length) {
				msg = "库位信息全部导入失败！！！点击【确定】查看导入失败的数据";
			} else {
				msg = "库位信息部分导入失败！！！需要导入"+datas.length+"条库位信息，"
						+ "其中成功"
						+ (datas.length - failCount)+ "条，失败"
						+ failCount+ "条。"
						+ "点击【确定】查看导入失败的数据";
			}
			return new AjaxMessage(false, map, msg);
		}else{
			// Reached only when no row added a failure line.
			return new AjaxMessage(true, "库位信息导入成功！成功导入"+datas.length+"条库位信息");
		}
	}

	/**
	 * Returns WarehouseLocation rows, filtered on status unless it is -1; status must be non-null
	 * because it is unboxed in the comparison.
	 */
	@Override
	public List<WarehouseLocation> getAreaList(Integer status) {
		List<QueryFilter> filters = null;
		if(-1!=status){
			// The filter is written as the string "status,eq,<value>" and parsed by
			// QueryFilterOrder.
			filters = QueryFilterOrder.getFilters("status,eq,"+status);
		}else{
			filters = QueryFilterOrder.getFilters(null);
		}
		
		return warehouseLocationDao.findList(null, null, filters, null);
	}
}
