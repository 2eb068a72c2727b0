/*
 * Maintains the location nature dictionary: a paged search, deletion guarded by a check that no
 * warehouse location uses the nature, insertion and update with a unique trimmed name, bulk
 * enabling or disabling, and lists filtered by status or by a warehouse area's nature. Each change
 * writes a Log with module "dict", the user id and the ip, and methods return int codes with 0 for
 * success.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.LocationNature;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.WarehouseArea;
import com.lorvedex.wms.dao.LocationNatureDao;
import com.lorvedex.wms.dao.WarehouseAreaDao;
import com.lorvedex.wms.service.LocationNatureService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.WarehouseLocationService;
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

@Service("locationNatureServiceImpl")
public class LocationNatureServiceImpl extends BaseServiceImpl<LocationNature, Integer> implements LocationNatureService {

	@Resource
	private LocationNatureDao locationNatureDao;
	
	@Resource
	private WarehouseAreaDao warehouseAreaDao;
	
	@Resource
	private WarehouseLocationService warehouseLocationService;
	
	@Resource
	private LogService logService;
	
	/**
	 * Registers this DAO as the base DAO for the inherited generic service methods.
	 */
	@Resource(name = "locationNatureDaoImpl")
	public void setBaseDao(LocationNatureDao locationNatureDao) {
		super.setBaseDao(locationNatureDao);
	}

	/**
	 * Adds a filter for each criterion given: the name as a substring match, and area nature and
	 * status unless they are null or -1. Results are sorted by name ascending, and the filters and
	 * orders are stored on the pageable passed in.
	 */
	@Override
	public Page<LocationNature> getLocationNaturePage(Pageable pageable, LocationNature locationNature) {
		List<QueryFilter> filters = new ArrayList<QueryFilter>();
		QueryFilter filter = null;
		if(locationNature.getNatureName()!=null && !"".equals(locationNature.getNatureName())) {
			filter = new QueryFilter("natureName",QueryFilter.Operator.like,"%"+locationNature.getNatureName()+"%");
			filters.add(filter);
		}
		if(locationNature.getAreaNature() != null && -1!=locationNature.getAreaNature()) {
			filter = new QueryFilter("areaNature", QueryFilter.Operator.eq,locationNature.getAreaNature());
			filters.add(filter);
		}
		if(locationNature.getStatus() != null && -1!=locationNature.getStatus()) {
			filter = new QueryFilter("status", QueryFilter.Operator.eq,locationNature.getStatus());
			filters.add(filter);
		}
		
		List<QueryOrder> orders = QueryFilterOrder.getOrders("natureName", "asc");
		pageable.setFilters(filters);
		pageable.setOrders(orders);
		return locationNatureDao.findPage(pageable);
	}

	@Override
	public int delLocationNature(List<Integer> ids, Integer userId, String ip) {
		if(ids != null && ids.size() > 0) {
			// The usage check covers all ids before any row is deleted, so one nature in use
			// returns 1 and nothing is deleted.
			if(checkUsed(ids)) {
				return 1;
			}
			StringBuffer sb = new StringBuffer();
			Map<String, Object> map = null;
			String jql = "delete from com.lorvedex.wms.bean.LocationNature r where r.natureId=:natureId" ;
			for (int id : ids) {
				map = new HashMap<String, Object>();
				map.put("natureId", id);
				// Names are collected before each delete, and the trailing comma is cut when the
				// log text is built, e.g. "A,B," becomes "A,B". A failed delete is only logged,
				// and its name still appears in the log.
				sb.append(locationNatureDao.find(id).getNatureName()+",");
				try {
					locationNatureDao.execute(jql, map);
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
				}
			}
			Log log = new Log(
	                    userId, 
	                    "dict", 
	                    new Date(), 
	                    "删除库位性质["+"库位性质名称"+sb.toString().substring(0, sb.toString().length()-1)+"]", 
	                    ip
	                    );
			logService.addLog( log );
		}else {
			return 2;
		}
		return 0;
	}

	@Override
	public int insertLocationNature(LocationNature locationNature, Integer userId, String ip) {
		// Returns 1 when the trimmed name already exists, 2 if persist throws, otherwise 0.
		QueryFilter filter = new QueryFilter("natureName", QueryFilter.Operator.eq, locationNature.getNatureName().trim());
		long count = locationNatureDao.count(filter);
		if(count > 0) {
			return 1;
		}
		try {
			// Clearing the id makes persist insert a new row rather than use an id from the
			// request.
			locationNature.setNatureId(null);
			locationNatureDao.persist(locationNature);
		} catch (Exception e) {
			LogInfo.getLogger(getClass()).setError(e.toString());
			return 2;
		}
		Log log = new Log(
                userId, 
                "dict", 
                new Date(), 
                "添加库位性质"+locationNature.toString(),
				ip
                );
		logService.addLog(log);
		return 0;
	}

	/**
	 * The duplicate check ignores the row being edited, so saving a nature under its own name
	 * succeeds.
	 */
	@Override
	public int updateLocationNature(int oldNatureId, LocationNature locationNature, Integer userId, String ip) {
		QueryFilter filter1 = new QueryFilter("natureId", QueryFilter.Operator.ne, oldNatureId);
		QueryFilter filter2 = new QueryFilter("natureName",QueryFilter.Operator.eq,locationNature.getNatureName().trim());
		long count = locationNatureDao.count(filter1,filter2);
		if( count > 0) {
			return 1;
		}
		LocationNature oldLocationNature = locationNatureDao.find(oldNatureId);
		String oldLocationNatureInfo = oldLocationNature.toString();
		// Clearing the persistence context drops the cached old instance so merge writes the
		// submitted values; flush then lets the following find read the stored row for the
		// after-image in the log.
		locationNatureDao.clear();/*清空一级缓存,否则oldLocationNature一直存在一级缓存,无法更新*/
		locationNature.setNatureId(oldNatureId);
		locationNatureDao.merge(locationNature);
		locationNatureDao.flush();/*强制更新数据库*/
		oldLocationNature = locationNatureDao.find(oldNatureId);
		Log log = new Log(
                userId, 
                "dict", 
                new Date(), 
                "修改库位性质将"+oldLocationNatureInfo+"\r\n修改成\r\n"+oldLocationNature.toString(),
				ip
                );
		logService.addLog(log);
		return 0;
	}

	@Override
	public int updateStatus(int[] ids, int flag, Integer userId, String ip) {
		if(ids!=null && ids.length > 0) {
			Map<String, Object> map = null;
			List<Log> logList = new ArrayList<Log>();
			// flag is placed directly in the statement; 0 is logged as disable and any other value
			// as enable.
			String jql = "update com.lorvedex.wms.bean.LocationNature r set r.status="+flag+" where r.natureId=:natureId";
			for (int id : ids) {
				map = new HashMap<String, Object>();
				map.put("natureId", id);
				try {
					//更新数据库
					locationNatureDao.execute(jql, map);
					// Returns 2 at the first failing id; updates already run for earlier ids stay,
					// and the collected logs are not saved.
					locationNatureDao.flush();/*强制更新数据库*/
				} catch (Exception e) {
					LogInfo.getLogger(getClass()).setError(e.toString());
					return 2;
				}
				//更新Log表
				LocationNature locationNature = locationNatureDao.find(id);
				Log log = new Log(
								userId, 
								"dict", 
								new Date(), 
								(flag==0?"禁用":"启用") + "库位性质 " + locationNature.toString(), 
								ip
								);
				logList.add(log);
			}
			logService.saveCollection(logList);
		}else {
			return 1;
		}
		return 0;
	}

	/**
	 * With a non-negative areaId, the list is limited to natures that match the area's areaNature
	 * and the given status, -1 included, and null is returned if the area does not exist. A
	 * negative areaId filters only by status, where -1 means all.
	 */
	@Override
	public List<LocationNature> getLocationNatureList(int status, int areaId) {
		List<QueryFilter> filters = null;
		if(areaId >= 0) {
			WarehouseArea warehouseArea = warehouseAreaDao.find(areaId);
			if(warehouseArea != null) {
				filters = QueryFilterOrder.getFilters("status,eq,"+status + ";areaNature,eq,"+warehouseArea.getAreaNature());
				return locationNatureDao.findList(null, null, filters, null) ;
			}
			return null;
		}else {
			if(-1!=status) {
				filters = QueryFilterOrder.getFilters("status,eq,"+status);
			}else {
				 filters = QueryFilterOrder.getFilters(null);
			}
			return locationNatureDao.findList(null, null, filters, null) ;
		}
	}
	
	/**
	 * 判断前台选中的库位性质是否已经使用
	 * @return boolean true->已使用,不可删除 false->可以删除
	 */
	private boolean checkUsed(List<Integer> ids) {
		// True when any warehouse location references one of the ids through natureId.
		return warehouseLocationService.exists("natureId",ids);
	}

}
