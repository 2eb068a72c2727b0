/*
 * Manages warehouse areas: it lists and pages them, switches their status together with the status
 * of their locations, adds, edits and deletes them, and imports them from a spreadsheet grid.
 * Filtered lists are built either from QueryFilter objects or from JPQL text put together by
 * getQueryCondition. The status change, insert, update and delete methods catch DAO exceptions,
 * write the error text to the class logger and return number codes rather than throwing. After
 * each successful change they record a Log entry. Deletion first collects the area ids referenced
 * by demand bill items and by locations, and removes only areas missing from both lists.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.InstockDemandBillItem;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.WarehouseArea;
import com.lorvedex.wms.bean.WarehouseLocation;
import com.lorvedex.wms.dao.WarehouseAreaDao;
import com.lorvedex.wms.service.InstockDemandBillItemService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.WarehouseAreaService;
import com.lorvedex.wms.service.WarehouseLocationService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 库区Service实现类
 * 
 */
@Service("warehouseAreaServiceImpl")
public class WarehouseAreaServiceImpl extends BaseServiceImpl<WarehouseArea, Integer> implements WarehouseAreaService {

	/** 注入DAO类 */
	@Resource private WarehouseAreaDao warehouseAreaDao;
	/** 注入库位Service类 */
	@Resource private WarehouseLocationService warehouseLocationService;
	/** 注入入库需求单明细Service类 */
	@Resource private InstockDemandBillItemService instockDemandBillItemService;
	/** 注入日志Service类 */
	@Resource private LogService logService;

	/**
	 * 设置DAO类
	 * @param warehouseAreaDao
	 *            the warehouseAreaDao to set
	 */
	@Resource(name = "warehouseAreaDaoImpl")
	public void setBaseDao(WarehouseAreaDao warehouseAreaDao) {
		// Gives the base class the bean named warehouseAreaDaoImpl, so inherited generic
		// operations run through that DAO.
		super.setBaseDao(warehouseAreaDao);
	}
	
	/**
	 * 转义JPQL字符串字面量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeLiteral(String value){
		// Doubles every single quote, which is how JPQL writes a quote inside a string literal;
		// for example O'Neil becomes O''Neil. It throws on null, so callers check for null first.
		// Percent and underscore are not escaped, so they still act as LIKE wildcards in the
		// patterns built below.
		return value.replace("'", "''");
	}
	
	/**
	 * 封装查询条件
	 * @param warehouseArea
	 * @param sb
	 */
	private void getQueryCondition(WarehouseArea warehouseArea, StringBuffer sb){
		// Appends one " and ..." clause to sb for each filled criterion and skips null or empty
		// ones, so the caller's text must end in a condition that is always true. Text fields use
		// a contains match; for example areaName A'1 gives " and t.areaName like '%A''1%'".
		if(warehouseArea.getAreaName() != null && !"".equals(warehouseArea.getAreaName())){
			sb.append(new StringBuilder(" and t.areaName like '%").append(escapeLiteral(warehouseArea.getAreaName())).append("%'").toString());
		}
		if(warehouseArea.getAreaCode() != null && !"".equals(warehouseArea.getAreaCode())){
			sb.append(new StringBuilder(" and t.areaCode like '%").append(escapeLiteral(warehouseArea.getAreaCode())).append("%'").toString());
		}
		// For the numeric criteria -1 means any value. The Integer is appended unquoted, because
		// its text can hold only digits and a sign.
		if(warehouseArea.getAreaNature() != null && -1 != warehouseArea.getAreaNature()){
			sb.append(new StringBuilder(" and t.areaNature=").append(warehouseArea.getAreaNature()).toString());
		}
		if(warehouseArea.getAddress() != null && !"".equals(warehouseArea.getAddress())){
			sb.append(new StringBuilder(" and t.address like '%").append(escapeLiteral(warehouseArea.getAddress())).append("%'").toString());
		}
		if(warehouseArea.getManager1() != null && !"".equals(warehouseArea.getManager1())){
			// One manager value is matched against both manager columns. The parentheses keep the
			// OR inside this single AND clause.
			sb.append(new StringBuilder(" and (t.manager1 like '%").append(escapeLiteral(warehouseArea.getManager1())).append("%'")
					.append(" or t.manager2 like '%").append(escapeLiteral(warehouseArea.getManager1())).append("%')").toString());
		}
		if(warehouseArea.getTel1() != null && !"".equals(warehouseArea.getTel1())){
			// The phone value is matched against both phone columns in the same way as the manager
			// value.
			sb.append(new StringBuilder(" and (t.tel1 like '%").append(escapeLiteral(warehouseArea.getTel1())).append("%'")
					.append(" or t.tel2 like '%").append(escapeLiteral(warehouseArea.getTel1())).append("%')").toString());
		}
		if(warehouseArea.getStatus() != null && -1 != warehouseArea.getStatus()){
			sb.append(new StringBuilder(" and t.status=").append(warehouseArea.getStatus()).toString());
		}
	}
	
	/**
	 * 根据区域性质和状态获取列表
	 * @param areaNature    区域性质，参数为-1时查询所有
	 * @param status    状态(1启用,0禁用)参数为-1时查询所有
	 * @return
	 */
	@Override
	public List<WarehouseArea> getWarehouseAreaList(Integer areaNature, int status) {
		List<QueryFilter> filters = new ArrayList<QueryFilter>();
		QueryFilter filter = null;
		// A value of -1 adds no filter, so with both arguments at -1 the filter list passed to
		// findList is empty.
		if(-1 != areaNature){
			filter = new QueryFilter("areaNature", QueryFilter.Operator.eq, areaNature);
			filters.add(filter);
		}
		if(-1 != status){
			filter = new QueryFilter("status", QueryFilter.Operator.eq, status);
			filters.add(filter);
		}
		return warehouseAreaDao.findList(null, null, filters, null);
	}
	
	/**
	 * @param warehouseArea
	 * @return
	 */
	@Override
	public List<WarehouseArea> getWarehouseAreaList(WarehouseArea warehouseArea) {
		StringBuffer sb = new StringBuffer();
		getQueryCondition(warehouseArea, sb);
		// "where 1=1" lets every appended condition start with " and". Results are sorted by area
		// name, ascending.
		String jpql = new StringBuilder("select t from WarehouseArea t where 1=1 ")
						.append(sb.toString()).append(" order by t.areaName asc").toString();
		return warehouseAreaDao.findList(jpql, null);
	}
	
	/**
	 * @param pageable
	 * @param warehouseArea
	 * @return
	 */
	@Override
	public Page<WarehouseArea> getWarehouseAreaPage(Pageable pageable, WarehouseArea warehouseArea) {
		StringBuffer sb = new StringBuffer();
		getQueryCondition(warehouseArea, sb);
		// Only the condition fragment and the order clause are passed; the DAO applies the page
		// number and page size taken from pageable.
		return warehouseAreaDao.findPage(sb.toString(), "areaName asc", pageable.getPage(), pageable.getLimit());
	}
	
	/**
	 * 修改库区状态
	 * @param ids
	 * @param flag    (1启用,0禁用)
	 * @param userId 操作人ID
	 * @param ip 操作ip地址
	 * @return  0修改成功，1传入id组为空，2数据库更新失败
	 */
	@Override
	public int updateStatus(int[] ids, int flag, Integer userId, String ip) {
		// Null or empty ids return 1 without touching the database.
		if(ids != null && ids.length > 0){
			Map<String, Object> map = null;
			// The flag is concatenated into both statements as an int, while the id is bound
			// through the areaId parameter on each pass. Every location of an area therefore gets
			// the same status as its area.
			String jql = new StringBuilder("update com.lorvedex.wms.bean.WarehouseArea w set w.status=")
					.append(flag).append(" where w.areaId=:areaId").toString();
			String updateLocation = new StringBuilder("update com.lorvedex.wms.bean.WarehouseLocation w set w.status=")
					.append(flag).append(" where w.areaId=:areaId").toString();
			List<Log> logList = new ArrayList<Log>();
			for(int id : ids){
				map = new HashMap<String, Object>();
				map.put("areaId", id);
				try{
					// Area and location statuses are updated in this order for each id, then
					// flushed, so a failure shows up inside this try. The failure marks the
					// transaction for rollback, so the updates of earlier ids are undone too.
					warehouseAreaDao.execute(jql, map);
					warehouseAreaDao.execute(updateLocation, map);
					warehouseAreaDao.flush();
				}catch(Exception e){
					LogInfo.getLogger(this.getClass()).setError(e.toString());
					// This returns on the first failure, so none of the logs gathered so far reach
					// saveCollection.
					return 2;
				}
				// Reloads the area after the bulk update for the log text; an id with no matching
				// row yields null here, changed nothing and gets no log.
				WarehouseArea wa = warehouseAreaDao.find(id);
				if(wa == null){
					continue;
				}
				//日志处理
				Log log = new Log(userId, "area", new Date(), 
						new StringBuilder(flag == 0 ? "禁用" : "启用").append("库区 ").append(wa.twoString()).toString(), ip);
				logList.add(log);
			}
			// The logs are saved in one batch only after every id has succeeded. For example, ids
			// {3, 7} with flag 0 give two entries that each begin with "禁用库区 ".
			logService.saveCollection(logList);
			return 0;
		}
		return 1;
	}
	
	/**
	 * 添加库区
	 * @param warehouseArea
	 * @param userId 操作人ID
	 * @param ip 操作ip地址
	 * @return 0保存成功，1库区编码存在，2数据库更新失败
	 */
	@Override
	public int insertWarehouseArea(WarehouseArea warehouseArea, Integer userId, String ip) {
		//检查库区编码是否存在
		QueryFilter filter = new QueryFilter("areaCode", QueryFilter.Operator.eq, warehouseArea.getAreaCode().trim());
		// If the trimmed code already exists, the method returns 1 before anything is written.
		long count = warehouseAreaDao.count(filter);
		if(count > 0){
			return 1;
		}
		try{
			warehouseAreaDao.persist(warehouseArea);
		}catch(Exception e){
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 2;
		}
		//日志处理
		WarehouseArea wa = warehouseAreaDao.find(warehouseArea.getAreaId());
		// Reads the area back by the id that persist assigned and uses its toString text in the
		// log.
		Log log = new Log(userId, "area", new Date(), 
				new StringBuilder("添加库区").append(wa.toString()).toString(), ip);
		logService.addLog(log);
		return 0;
	}
	
	/**
	 * 修改库区
	 * @param oldAreaId
	 * @param warehouseArea
	 * @param userId 操作人ID
	 * @param ip 操作ip地址
	 * @return 0保存成功，1库区编码存在，2数据库更新失败
	 */
	@Override
	public int updateWarehouseArea(int oldAreaId, WarehouseArea warehouseArea, Integer userId, String ip) {
		//检查库区编码是否存在 
		QueryFilter filter1 = new QueryFilter("areaId", QueryFilter.Operator.ne, oldAreaId);
		QueryFilter filter2 = new QueryFilter("areaCode", QueryFilter.Operator.eq, warehouseArea.getAreaCode().trim());
		// Counts only other areas (id not equal to oldAreaId) that have the same trimmed code, so
		// an area may keep its own code.
		long count = warehouseAreaDao.count(filter1, filter2);
		if(count > 0){
			return 1;
		}
		//日志处理
		WarehouseArea wa = warehouseAreaDao.find(oldAreaId);
		// The old text is captured before the merge, because after the merge a find on this id
		// returns the new state.
		String oldAreaInfo = wa.toString();
		
		warehouseArea.setAreaId(oldAreaId);
		try{
			// clear detaches the instance loaded above, so merge copies the given object onto a
			// fresh managed instance. flush sends the SQL now, so a database error lands in this
			// catch.
			warehouseAreaDao.clear();
			warehouseAreaDao.merge(warehouseArea);
			warehouseAreaDao.flush();
		}catch(Exception e){
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 2;
		}
		//日志处理
		wa = warehouseAreaDao.find(warehouseArea.getAreaId());
		Log log = new Log(userId, "area", new Date(), 
				new StringBuilder("修改库区将").append(oldAreaInfo).append("\r\n")
						.append("修改成\r\n").append(wa.toString()).toString(), ip);
		logService.addLog(log);
		return 0;
	}
	
	/**
	 * 删除库区
	 * @param ids
	 * @param userId 操作人ID
	 * @param ip 操作ip地址
	 * @return 0部分库区删除，2传入id组为空或数据库更新失败，3所选库区均在使用中，4所选库区均已删除
	 */
	@Override
	public int delArea(List<Integer> ids, Integer userId, String ip) {
		if(ids != null && ids.size() > 0){
			
			List<Integer> instockAreaList = new ArrayList<Integer>();
			// Collects the area id of every item returned by getGoodsList(-1); these areas count
			// as in use.
			List<InstockDemandBillItem> areaList = instockDemandBillItemService.getGoodsList(-1);
			for (InstockDemandBillItem instockDemandBillItem : areaList) {
				instockAreaList.add(instockDemandBillItem.getAreaId());
			}
			
			List<Integer> locationAreaList = new ArrayList<Integer>();
			// Also collects the area id of every location returned by getAreaList(-1); areas that
			// still have locations count as in use.
			List<WarehouseLocation> areaIdList = warehouseLocationService.getAreaList(-1);
			for (WarehouseLocation warehouseLocation : areaIdList) {
				locationAreaList.add(warehouseLocation.getAreaId());
			}
			
			boolean use = false;
			int num = 0;
			// use is set when the id is in either list. It is reset only in the else branch, so it
			// starts each id as false. Example: ids [1, 2] with 2 in the item list: id 1 is
			// deleted and id 2 is counted, so num is 1 and the method returns 0.
			for (int i = 0; i < ids.size(); i++) {
				for (int j = 0; j < instockAreaList.size(); j++) {
					if(instockAreaList.get(j).equals(ids.get(i))){
						use = true;
					}
				}
				for (int j = 0; j < locationAreaList.size(); j++) {
					if(locationAreaList.get(j).equals(ids.get(i))){
						use = true;
					}
				}
				if(use == false){
					Map<String, Object> map = null;
					String jql = "delete from com.lorvedex.wms.bean.WarehouseArea w where w.areaId=:areaId";
					List<Log> logList = new ArrayList<Log>();
					map = new HashMap<String, Object>();
					map.put("areaId", ids.get(i));
					//日志处理
					WarehouseArea wa = warehouseAreaDao.find(ids.get(i));
					try{
						warehouseAreaDao.execute(jql, map);
					}catch(Exception e){
						LogInfo.getLogger(this.getClass()).setError(e.toString());
						return 2;
					}
					//日志处理
					Log log = new Log(userId, "area", new Date(), 
							new StringBuilder("删除库区").append(wa.toString()).toString(), ip);
					logList.add(log);
					logService.saveCollection(logList);
				}else{
					use = false;
					num++;
				}
			}
			// num counts the areas in use. If all are in use it returns 3, if none are in use (all
			// deleted) it returns 4, and a mix returns 0.
			if(num == ids.size()){
				return 3;
			}else if(num == 0){
				return 4;
			}else{
				return 0;
			}
		}
		// Null or empty ids return 2, the same code used for a database failure.
		return 2;
	}
	
	/**
	 * 批量插入库区(用于Excle批量导入)
	 * @param datas    插入数据
	 * @return AjaxMessage 数据插入结果
	 */
	@Override
	public AjaxMessage importWarehouseArea(String[][] datas) {
		//定义list字段数组名称
		String[] fields = {"sn", "areaCode", "AreaName", "areaNature", "address", "maxStorageCapacity", "acreage", "manager1", "tel1", "manager2", "tel2","cause"};
		//为list字段名称数组赋值字段描述
		String [] fieldheaders = ExtGridUtil.buildFieldHeaders(
				new String[]{"序号","库区编码","库区名称","库区性质","库区地点", "最大存放能力", "面积", "管理人员1","联系电话1","管理人员2","联系电话2","失败原因"},
				fields, new Integer[]{40, 80, 100, 100,100, 100,100, 100, 100, 100, 100,250}, 
				new String[]{"left", "left", "left", "left", "left", "center", "center", "left", "left", "left", "left", "left"});     
		// fields starts with "sn", so data column 0 is areaCode, column 1 is the name, and so on.
		// A validator call counts as failed when it returns more than the current failCount; this
		// method then raises failCount itself.
		List<String> contentList= new ArrayList<String>();   //保存导入失败的数据
		String content= "";  //保存字段填写错误信息
		int nature = 0;    //暂时保存字段库区性质
		WarehouseArea warehouseArea= null;
		int failCount= 0;  //记录验证失败数
		//逐条验证并保存字段记录
		for(int rowNum = 0; rowNum < datas.length; rowNum++){
			//判断库区编码
			if(failCount < ExtGridUtil.validateExceptChinese(fields, datas, rowNum, 0, false, 20, failCount, 
					"库区编码不能为空，且不能超过20个字符(允许中文外的其他字符)", contentList)){
				// Once a check fails, the rest of the checks for that row are skipped, so each row
				// adds at most one failure.
				++failCount;
			}else{
				// Rows of this sheet saved before are already in the table, so a second row with the
				// same code fails this check too.
				if(warehouseAreaDao.exists("areaCode", datas[rowNum][0], null, 0)){
					++failCount;
					//组装错误内容
					content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "库区编码已经存在！");
					contentList.add(content);
				}else if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 1, false, 20, failCount, 
						"库区名称不能为空，且不能超过20个字符", contentList)){
					++failCount;
				}else if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 2, false, 10, failCount,
						"库区性质不能为空，且库区性质只有：可用、不可用", contentList)){
					++failCount;
				}else{
					// Maps the nature text: 可用 becomes 1, 不可用 becomes 0, and anything else becomes
					// -1, which fails the row below.
					nature = "可用".equals(datas[rowNum][2].trim()) ? 1 : ("不可用".equals(datas[rowNum][2].trim()) ? 0 : -1);
					if(-1 == nature){
						++failCount;
						//组装错误内容
						content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "库区性质在系统中不存在！");
						contentList.add(content);
					}else if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 3, false, 50, failCount, 
							"库区地点不能为空，且长度不能超过50个字符", contentList)){
						++failCount;
					}else if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 4, 2, true, 10, failCount, 
							"最大存放能力长度不能超过10个字符,且只能输入数字", contentList)){
						++failCount;
					}else if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 5, 2, true, 10, failCount, 
							"面积长度不能超过10个字符,精度为两位小数", contentList)){
						// Rows that pass every check have columns 4 and 5 parsed with
						// Double.parseDouble, with an empty cell stored as null. They are
						// persisted at once with status 1.
						++failCount;
					}else if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 6, true, 10, failCount, "管理人员长度不能超过10个字符", contentList)){
						++failCount;
					}else if(failCount < ExtGridUtil.validatePhone(fields, datas, rowNum, 7, true, 20, failCount, 
							"电话1长度不能超过20个字符，且只能包含数字和连接符“-”、“,”！", contentList)){
						++failCount;
					}else if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 8, true, 10, failCount, "管理人员2长度不能超过10个字符", contentList)){
						++failCount;
					}else if(failCount < ExtGridUtil.validatePhone(fields, datas, rowNum, 9, true, 20, failCount, 
							"电话2长度不能超过20个字符，且只能包含数字和连接符“-”、“,”！", contentList)){
						++failCount;
					}else{
						//数据正确保存库区实体
						warehouseArea = new WarehouseArea(datas[rowNum][0], datas[rowNum][1], nature,
								datas[rowNum][3], datas[rowNum][4].equals("") ? null : Double.parseDouble(datas[rowNum][4]),datas[rowNum][5].equals("") ? null : Double.parseDouble(datas[rowNum][5]), 
								datas[rowNum][6], datas[rowNum][7], datas[rowNum][8], datas[rowNum][9],1);
						//向数据库插入一条库区信息
						warehouseAreaDao.persist(warehouseArea);
					}
				}
			}
		}
		//判断是否验证失败有数据
		if(contentList != null && contentList.size() > 0){
			// Field names, headers and the failed rows are returned together, so the client can
			// show the failures in a grid.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);
			String msg="";
			//判断是否全部导入失败,还是部分失败
			if(failCount == datas.length){
				msg = "库区信息全部导入失败！！！点击【确定】查看导入失败的数据";
			}else{
				msg = new StringBuilder("库区信息部分导入失败！！！需要导入")
						 .append(datas.length).append("条库区信息，其中成功")
						 .append(datas.length-failCount).append("条，失败")
						 .append(failCount).append("条。点击【确定】查看导入失败的数据").toString();
			}
			return new AjaxMessage(false, map, msg);
		}else{
			return new AjaxMessage(true, 
					new StringBuilder("库区信息导入成功！成功导入").append(datas.length).append("条库区信息").toString());
		}
	}


	/**
	 * @param areaId
	 * @return
	 */
	@Override
	public int getAreaNature(int areaId){
		// Selects only areaNature for the given id, with the id bound as the areaId parameter, and
		// unboxes the result to int.
		String jpql= "select w.areaNature from WarehouseArea w where areaId =:areaId ";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("areaId", areaId);
		return (Integer) warehouseAreaDao.findObject(jpql, map);
	}
}
