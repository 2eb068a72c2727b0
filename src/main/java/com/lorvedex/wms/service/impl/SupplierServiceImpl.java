/*
 * Manages suppliers in the warehouse system: filtered listing and paging over a supplier view,
 * adding and editing with uniqueness checks on name and code, batch status changes, deletion of
 * suppliers that no instock demand bill uses, and bulk import from a string grid. Writes go
 * through supplierDao, while reads and the text for log entries come from supplierViewDao.
 * Outcomes are reported as small integer codes or an AjaxMessage. Each successful change adds a
 * Log row through logService, carrying the user id, the module key "supplier", the current time
 * and the caller's ip.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Dict;
import com.lorvedex.wms.bean.InstockDemandBill;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.Supplier;
import com.lorvedex.wms.bean.view.SupplierView;
import com.lorvedex.wms.dao.SupplierDao;
import com.lorvedex.wms.dao.SupplierViewDao;
import com.lorvedex.wms.service.DictService;
import com.lorvedex.wms.service.InstockDemandBillService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.SupplierService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;
import com.lorvedex.wms.util.mvc.QueryOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("supplierServiceImpl")
public class SupplierServiceImpl extends BaseServiceImpl<Supplier, Integer> implements SupplierService {

	/**
	 * Read side: condition queries, page queries, existence checks during import, and the toString
	 * text written into log messages.
	 */
	@Resource
	private SupplierViewDao supplierViewDao;
	@Resource
	private InstockDemandBillService instockDemandBillService;
	@Resource
	private LogService logService;
	@Resource
	private DictService dictService;
	/**
	 * Write side: count checks, persist, merge, and bulk JPQL update and delete statements.
	 */
	@Resource
	private SupplierDao supplierDao;

	/**
	 * Hands the supplierDaoImpl bean to the base class, so the inherited generic CRUD methods work
	 * on Supplier with Integer keys.
	 */
	@Resource(name = "supplierDaoImpl")
	public void setBaseDao(SupplierDao supplierDao) {
		super.setBaseDao(supplierDao);
	}

	/**
	 * 转义JPQL字符串常量中的单引号
	 */
	private static String escapeLiteral(String value){
		// Doubling each quote keeps a value inside its JPQL string literal, e.g. O'Brien becomes
		// 'O''Brien'.
		return value.replace("'", "''");
	}
	
	/**
	 * 查询条件
	 * @param supplierView
	 * @return
	 */
	private String getQueryCondition(SupplierView supplierView){
		// Each clause starts with " and ", so callers must put this fragment after a where clause
		// that is already open, such as "where 1=1". When no filter is set, the result is an empty
		// string.
		String jpql = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		if(supplierView.getSupplierName()!= null && !"".equals(supplierView.getSupplierName())){
			// Text filters match substrings, so "AB" finds both "XABY" and "AB".
			jpql = jpql + " and t.supplierName like '%"+escapeLiteral(supplierView.getSupplierName())+"%'";
		}
		if(supplierView.getSupplierCode() != null && !"".equals(supplierView.getSupplierCode())){
			jpql = jpql + " and t.supplierCode like '%"+escapeLiteral(supplierView.getSupplierCode())+"%'";
		}
		//供应商性质
		if(supplierView.getSupplierNature() != null && -1 != supplierView.getSupplierNature()){
			// For nature, status and supplierStatus, -1 means no filter. Any other non-null value
			// is added as a number.
			jpql = jpql + " and t.supplierNature =" + supplierView.getSupplierNature();
		}
		//状态
		if(supplierView.getStatus() != null && -1 != supplierView.getStatus()){
			jpql = jpql + " and t.status=" + supplierView.getStatus();
		}
		//状态
		if(supplierView.getSupplierStatus() != null && -1 != supplierView.getSupplierStatus()){
			jpql = jpql + " and t.supplierStatus=" + supplierView.getSupplierStatus();
		}
		//联系人及电话
		if(supplierView.getContacts1() != null && !"".equals(supplierView.getContacts1())){
			// The contacts1 input is searched in both contact columns, and the tel1 input below is
			// searched in both phone columns.
			jpql = jpql + " and (t.contacts1 like '%"+escapeLiteral(supplierView.getContacts1())+"%' or "
						+ "t.contacts2 like '%"+escapeLiteral(supplierView.getContacts1())+"%')";
		}
		if( supplierView.getTel1() != null && !"".equals(supplierView.getTel1()) ){
			jpql = jpql + " and (t.tel1 like '%" + escapeLiteral(supplierView.getTel1()) + "%' or "
						+ "t.tel2 like '%" + escapeLiteral(supplierView.getTel1()) + "%')";
		}
		//时间
		if(supplierView.getSupplyBeginDate() != null && !"".equals(supplierView.getSupplyBeginDate())){
			// Dates become yyyy-MM-dd text literals, so only the day counts and the time part is
			// dropped.
			jpql = jpql + " and t.supplyBeginDate>='" + sdf.format(supplierView.getSupplyBeginDate()) + "'";
		}
		if(supplierView.getSupplyEndDate() != null && !"".equals(supplierView.getSupplyEndDate())){
			jpql = jpql + " and t.supplyEndDate<='" + sdf.format(supplierView.getSupplyEndDate()) + "'";
		}
		
		return jpql;
	}
	public List<SupplierView> getSupplierViewList(SupplierView supplierView) {
		String jpql = getQueryCondition(supplierView);
		
		// Results are sorted by name in ascending order and are not paged.
		jpql = "select t from SupplierView t where 1=1 " + jpql + " order by t.supplierName asc";
		
		return supplierViewDao.findList(jpql, null);
	}

	public Page<SupplierView> getSupplierPage(Pageable pageable, SupplierView supplierView) {
		String jpql = getQueryCondition(supplierView);
		
		// Only the condition fragment and the sort text are passed here. The page number and page
		// size come from pageable.
		return supplierViewDao.findPage(jpql, "supplierName asc", pageable.getPage(), pageable.getLimit());
		
	}

	/**
	 * Returns 0 on success, 1 if a supplier with the trimmed name already exists, 3 if the trimmed
	 * code exists, and 2 if persist throws. The name is checked before the code, so a row that
	 * clashes on both returns 1.
	 */
	public int insertSupplier(Supplier supplier,Integer userId,String ip) {
		//判断供应商名称和编码是否存在
		QueryFilter filter = new QueryFilter("supplierName",QueryFilter.Operator.eq,supplier.getSupplierName().trim());
		long count = supplierDao.count(filter);
		if(count > 0){
			return 1;
		}
		filter = new QueryFilter("supplierCode",QueryFilter.Operator.eq,supplier.getSupplierCode().trim());
		count = supplierDao.count(filter);
		if(count > 0){
			return 3;
		}
		
		try {
			supplierDao.persist(supplier);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 2;
		} 
		
		//日志
		SupplierView sv = supplierViewDao.find(supplier.getSupplierId());
		
		// The view is read again after persist so that the log text reflects the stored row,
		// including the generated supplierId.
		Log log = new Log(userId, "supplier", new Date(), "添加供应商"+sv.toString(), ip);
		logService.addLog(log);
		return 0;
	}


	/**
	 * Uses the same codes as insertSupplier. Excluding supplierId from the counts lets a supplier
	 * keep its own name and code.
	 */
	public int updateSupplier(int supplierId, Supplier supplier,Integer userId,String ip) {
		//判断供应商名称和编码是否存在
		QueryFilter filter1 = new QueryFilter("supplierId",QueryFilter.Operator.ne,supplierId);
		QueryFilter filter2 = new QueryFilter("supplierName",QueryFilter.Operator.eq,supplier.getSupplierName().trim());
		long count = supplierDao.count(filter1,filter2);
		if(count > 0){
			return 1;
		}
		filter2 = new QueryFilter("supplierCode",QueryFilter.Operator.eq,supplier.getSupplierCode().trim());
		count = supplierDao.count(filter1,filter2);
		if(count > 0){
			return 3;
		}
		
		// The old view text is captured before the merge so the log can show the record before and
		// after the change.
		SupplierView sv = supplierViewDao.find(supplierId);
		String oldSupplierInfo = sv.toString();
		supplier.setSupplierId(supplierId);
		try {
			// The context is cleared before merging the detached supplier, and flush writes the
			// change before the view is read again for the log.
			supplierDao.clear();
			supplierDao.merge(supplier);
			supplierDao.flush();
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 2;
		} 
		
		//日志
		sv = supplierViewDao.find(supplier.getSupplierId());
		Log log = new Log(userId, "supplier", new Date(), "修改供应商: 将"+oldSupplierInfo+"\r\n" +
				"修改成 \r\n" + sv.toString(), ip);
		logService.addLog(log);
		return 0;
	}


	/**
	 * Sets status to flag on every id and returns 1 for a null or empty array. The first failed
	 * update returns 2 at once, and the logs collected up to that point are not saved.
	 */
	public int updateStatus(int[] ids, int flag, Integer userId, String ip) {
		if(ids == null || ids.length <= 0){
			return 1;
		}
		
		Map<String,Object> map = null;
		// flag is put directly into the statement, while the id is bound as the named parameter
		// supplierId.
		String jpql = "update com.lorvedex.wms.bean.Supplier s set s.status=" + flag + " where s.supplierId=:supplierId";
		
		List<Log> logList = new ArrayList<Log>();
		
		for(int id : ids){
			map = new HashMap<String,Object>();
			map.put("supplierId", id);
			try {
				supplierDao.execute(jpql, map);
				supplierDao.flush();
			} catch (Exception e) {
				LogInfo.getLogger(this.getClass()).setError(e.toString());
				return 2;
			} 
			
			//日志
			Supplier s1 = supplierDao.find(id);
			// An id that no longer exists after the update gets no log entry.
			if(s1 == null){
				continue;
			}
			// The log wording has one form for flag 0 and another for any other flag value.
			Log log = new Log(userId, "supplier", new Date(), ((flag==0)?"禁用":"启用")+"供应商 "+s1.toString(), ip);
			logList.add(log);
		}
		// Log entries are saved together only after every update in the loop has succeeded.
		logService.saveCollection(logList);
		
		return 0;
	}
	
	/**
	 * 获取供应商列表
	 * @param status 状态
	 * @return
	 */
	public List<Supplier> getSupplierList(Integer status){
		List<QueryFilter> filters = null;
		if(-1 != status){
			filters = QueryFilterOrder.getFilters("status,eq,"+status);
		}else{
			filters = QueryFilterOrder.getFilters(null);
		}
		List<QueryOrder> orders = QueryFilterOrder.getOrders("supplyBeginDate", "desc");
		List<Supplier> allSupplierList = supplierDao.findList(null, null, filters, orders);
		
		List<Supplier> supplierList = new ArrayList<Supplier>();
		if(status != -1){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			for(int i=0; i<allSupplierList.size(); i++){
				Supplier supplier = allSupplierList.get(i);
				// Date.compareTo returns -1, 0 or 1, so this keeps suppliers whose begin date is
				// not after now and whose end date, compared by day, is not before today. This date
				// filter runs only when a specific status is asked for.
				if(supplier.getSupplyBeginDate().compareTo(new Date()) != 1 &&  sdf.format(new Date()).compareTo(sdf.format(supplier.getSupplyEndDate())) <= 0 ){
					supplierList.add(supplier);
				}
			}
		}else{
			supplierList = allSupplierList;
		}
		return supplierList;
	}


	/**
	 * 删除供应商
	 * 
	 */
	public int delSupplier(List<Integer> ids,Integer userId,String ip) {
		if(ids == null || ids.size() <= 0){
			return 2;
		}
		
		//获取报检单中的供应商
		List<Integer> instockSupplierList = new ArrayList<Integer>();
		// The bills are loaded with -1, and their supplierIds are collected so each requested id
		// can be checked against them.
		List<InstockDemandBill> supplierList = instockDemandBillService.getSupplierList(-1);
		for(InstockDemandBill instockDemandBill : supplierList){
			instockSupplierList.add(instockDemandBill.getSupplierId());
		}
		
		boolean use = false; //如果为true表示选择的供应商已被采购单使用
		int num = 0;
		for(int i=0; i<ids.size(); i++){
			for(int j=0; j<instockSupplierList.size(); j++){
				if(instockSupplierList.get(j).equals(ids.get(i))){
					use = true;
					break;
				}
				
			}
			// use is set back to false in the else branch, so each id is checked on its own.
			if(!use){
				Map<String,Object> map = null;
				SupplierView sv;
				
				String jpql = "delete from com.lorvedex.wms.bean.Supplier s where s.supplierId=:supplierId";
				
				List<Log> logList = new ArrayList<Log>();
				
				map = new HashMap<String,Object>();
				map.put("supplierId", ids.get(i));
				// The view is read before the delete, because afterwards there is no row left to
				// describe in the log.
				sv = supplierViewDao.find(ids.get(i));
				try {
					supplierDao.execute(jpql, map);
				} catch (Exception e) {
					LogInfo.getLogger(this.getClass()).setError(e.toString());
					// If a delete fails partway through, the suppliers deleted and logged earlier
					// in the loop stay as they were.
					return 2;
				} 
				
				//日志
				Log log = new Log(userId, "supplier", new Date(), "删除供应商"+sv.toString(), ip);
				logList.add(log);
				logService.saveCollection(logList);
				
				
			}else{
				use = false;
				num = num + 1;
			}
		}
		if(num == ids.size()){
			return 3;
		}else if(num == 0){
			return 4;
		}else{
			return 0;
		}
	}
	
	/**
	 * 批量导入
	 */
	public AjaxMessage importSupplier(String[][] datas) {
		// The sn and cause entries frame the grid of failed rows, and the helpers fill them with a
		// row number and the failure reason.
		String[] fields = { "sn", "supplierCode", "supplierName", "natureName", "address", "corporation", "bank",
				"account", "tariff", "contacts1", "tel1", "contacts2", "tel2", "supplyBeginDate", "supplyEndDate", "cause" };// 欲生成的字段
		
		// The header labels, widths and alignments are given per column and must match fields in
		// length and order.
		String[] fieldheaders = ExtGridUtil.buildFieldHeaders(
				new String[] { "序号", "供应商编码", "供应商名称", "供应商性质", "地址", "法人代表", "开户行", "账号", "税号", "联系人1", "联系电话1",
						"联系人2", "联系电话2", "供应开始日期", "供应停止日期", "失败原因" }, fields, new Integer[] { 40, 100, 100, 100, 80, 100, 80, 100, 100, 100, 80,
						100, 80, 100, 100, 250 }, new String[]{"left","left","left","left","left","left","left","center","center","left","center"
						,"left","center","center","center","left"});
		
		List<String> contentList = new ArrayList<String>();
		// Names are kept in the same order as natureDictList, so an index found in this list picks
		// the matching dictId.
		List<String> supplierNatureList = new ArrayList<String>();
		List<Dict> natureDictList = dictService.getDictList(1, 1);
		for(Dict dict : natureDictList){
			supplierNatureList.add(dict.getDictName());		
		}
		
		//开始批量导入数据
		int index = -1;
		Date newDate = new Date();
		int supplierNature = 0;
		Supplier supplier = null;
		Date beginTime = null;
		Date endTime = null;
		
		int failCount = 0;
		String content = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		for(int rowNum=0; rowNum<datas.length; rowNum++){
			//验证供应商编码
			if(failCount < ExtGridUtil.validateExceptChinese(fields, datas, rowNum, 0, false, 16, failCount, "供应商编码不能为空，且不能超过16个字符(允许中文外的其他字符)", contentList)){
				failCount = failCount + 1;
				continue;
			}
			
			// Rows of this file saved before are already in the table, so a second row with the
			// same code fails this check too.
			if(supplierViewDao.exists("supplierCode", datas[rowNum][0], null, 0)){//查找数据库中有没有该供应商编码
				failCount = failCount + 1;
				content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "供应商编码已经存在！");
				contentList.add(content);
				continue;
			}
			//验证供应商名称
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 1, false, 100, failCount, "供应商名称不能为空，且不能超过100个字符", contentList)){
				failCount = failCount + 1;
				continue;
			}
			if(supplierViewDao.exists("supplierName", datas[rowNum][1], null, 0)){//查找数据库中有没有该供应商名称
				failCount = failCount + 1;
				content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "供应商名称已经存在！");
				contentList.add(content);
				continue;
			}
			//供应商性质不能为空
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 2, false, 0, failCount, "供应商性质不能为空", contentList)){
				failCount = failCount + 1;
				continue;
			}
			// Returns the position of the row's nature name in supplierNatureList, or -1 when it
			// is not there.
			index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 2, supplierNatureList, failCount, "供应商性质在系统中不存在！", contentList);
			if(-1 == index){
				failCount = failCount + 1;
				continue;
			}else{
				supplierNature = natureDictList.get(index).getDictId();
			}
			
			
			//验证地址
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 3, true, 100, failCount, "地址长度不能超过100个字符", contentList)){
				failCount = failCount + 1;
				continue;
			}
			//验证法人代表
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 4, true, 20, failCount, "法人代表长度不能超过20个字符", contentList)){
				failCount = failCount + 1;
				continue;
			}
			//验证开户行
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 5, true, 100, failCount, "开户行长度不能超过100个字符", contentList)){
				failCount = failCount + 1;
				continue;
			}
			//验证账号
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 6, true, 50, failCount, "账号长度不能超过50个字符", contentList)){
				failCount = failCount + 1;
				continue;
			}
			//验证税号
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 7, true, 20, failCount, "税号长度不能超过20个字符", contentList)){
				failCount = failCount + 1;
				continue;
			}
			//验证联系人1
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 8, true, 20, failCount, "联系人1长度不能超过20个字符", contentList)){
				failCount = failCount + 1;
				continue;
			}
			//验证联系电话1
			if(failCount < ExtGridUtil.validatePhone(fields, datas, rowNum, 9, true, 50, failCount, "联系电话1能超过50个字符，且只能包含数字和连接符“-”、“,”！", contentList)){
				failCount = failCount + 1;
				continue;
			}
			//验证联系人2
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 10, true, 20, failCount, "联系人2长度不能超过20个字符", contentList)){
				failCount = failCount + 1;
				continue;
			}
			//验证联系电话2
			if(failCount < ExtGridUtil.validatePhone(fields, datas, rowNum, 11, true, 50, failCount, "联系电话2不能超过50个字符，且只能包含数字和连接符“-”、“,”！", contentList)){
				failCount = failCount + 1;
				continue;
			}
			//开始日期不能小于当前日期
			if(failCount < ExtGridUtil.validateDate(fields, datas, rowNum, 12, null, false, 10, failCount, "供应开始日期不能为空，日期格式为yyyy-MM-dd", contentList)){
				failCount = failCount + 1;
				continue;
			}
			try {
				beginTime = sdf.parse(datas[rowNum][12]);
			} catch (ParseException e) {
				LogInfo.getLogger(this.getClass()).setError(e.toString());
			}
			try {
				beginTime = sdf.parse(datas[rowNum][12]);
			} catch (ParseException e) {
				LogInfo.getLogger(this.getClass()).setError(e.toString());
			}
			// Fixed-width yyyy-MM-dd text sorts the same way as the dates it stands for. A begin
			// date of today passes, and any earlier day fails.
			if( sdf.format(beginTime).compareTo(sdf.format(newDate)) < 0){
				failCount = failCount + 1;
				content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "供应开始日期不能早于当前日期！");
				contentList.add(content);
				continue;
			}

			//结束日期不能小于当前日期
			if(failCount < ExtGridUtil.validateDate(fields, datas, rowNum, 13, null, false, 10, failCount, "供应结束日期不能为空，日期格式为yyyy-MM-dd", contentList)){
				failCount = failCount + 1;
				continue;
			}
			try {
				endTime = sdf.parse(datas[rowNum][13]);
			} catch (ParseException e) {
				LogInfo.getLogger(this.getClass()).setError(e.toString());
			}
			// Compared as yyyy-MM-dd text like the begin date, so an end date of today passes.
			if( sdf.format(endTime).compareTo(sdf.format(newDate)) < 0){
				failCount = failCount + 1;
				content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "供应结束日期不能早于当前日期！");
				contentList.add(content);
				continue;
			}
			
			// An end date equal to the begin date passes, and only an earlier end date fails.
			if( endTime.getTime()  < beginTime.getTime()){
				failCount = failCount + 1;
				content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "供应结束日期必须晚于供应开始日期！");
				contentList.add(content);
				continue;
			}
			
			// Column 2 (the nature name) is replaced by the resolved dictId, and the new supplier
			// gets status 1.
			supplier = new Supplier(datas[rowNum][0], datas[rowNum][1], datas[rowNum][3], datas[rowNum][4], datas[rowNum][5], 
										datas[rowNum][6], datas[rowNum][7], datas[rowNum][8], datas[rowNum][9], datas[rowNum][10], datas[rowNum][11]
										, supplierNature, beginTime, endTime, 1);
			
			//开始导入数据到数据库
			supplierDao.persist(supplier);
			
		}
		
		//批量导入失败数据
		if( contentList != null && contentList.size() > 0 ){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);

			String msg = "";
			// For example, 5 rows with 2 failures reports 5 needed, 3 succeeded and 2 failed. When
			// every row fails, a different message is used.
			if (failCount == datas.length) {
				msg = "供应商信息全部导入失败！！！点击【确定】查看导入失败的数据";
			} else {
				msg = "供应商信息部分导入失败！！！需要导入" + datas.length + "条供应商信息，其中成功"
						+ (datas.length - failCount) + "条，失败" + failCount + "条。点击【确定】查看导入失败的数据";
			}
			return new AjaxMessage(false, map, msg);

		}

		// Reached only when no row failed, so datas.length equals the number of suppliers
		// imported.
		return new AjaxMessage(true, "供应商信息导入成功！成功导入" + datas.length + "条供应商信息");
	}
	
}
