/*
 * Provides the service layer for goods records. It builds JPQL filter strings from a GoodsView
 * probe for plain and paged listing, checks goods-code uniqueness before insert and update,
 * changes status and deletes in batches, looks up single goods, and bulk-imports rows from a
 * string matrix. Writes go through goodsDao against the Goods entity. Reads and the text written
 * to audit logs come from goodsViewDao's GoodsView. Insert, update, status change and delete add
 * Log entries carrying the user id and ip through logService.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Goods;
import com.lorvedex.wms.bean.InstockDemandBillItem;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.Supplier;
import com.lorvedex.wms.bean.view.GoodsCategoryView;
import com.lorvedex.wms.bean.view.GoodsView;
import com.lorvedex.wms.dao.GoodsCategoryViewDao;
import com.lorvedex.wms.dao.GoodsDao;
import com.lorvedex.wms.dao.GoodsViewDao;
import com.lorvedex.wms.service.GoodsCategoryService;
import com.lorvedex.wms.service.GoodsService;
import com.lorvedex.wms.service.InstockDemandBillItemService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.SupplierService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilter.Operator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean goodsServiceImpl; the base class is typed to the Goods entity with
 * Integer ids.
 */
@Service("goodsServiceImpl")
public class GoodsServiceImpl extends BaseServiceImpl<Goods,Integer> implements GoodsService {

	@Resource
	private GoodsViewDao goodsViewDao;
	@Resource
	private GoodsDao goodsDao;
	@Resource
	private GoodsCategoryViewDao goodsCategoryViewDao;
    @Resource
    private SupplierService supplierService;
    @Resource
    private GoodsCategoryService goodsCategoryService;
    @Resource
    private InstockDemandBillItemService instockDemandBillItemService;
    @Resource
    private LogService logService;

    //转义JPQL字符串常量中的单引号
    private static String escapeQuotes(String value) {
    	// Doubling each single quote keeps the value inside the quoted literal it is concatenated
    	// into, e.g. it's becomes it''s; a null value throws, so callers check for null first.
    	return value.replace("'", "''");
    }
 
    /**
     * @Title 提取查询条件
     * @param GoodsView 查询条件
     * @param StringBuffer sb 返回hql
     */
	private void getQueryCondition(GoodsView goods, StringBuffer sb) {
		// Appends one " and ..." clause per set field, to follow a "where 1=1" prefix with alias
		// t. Text fields count as unset when null or empty and use contains-style like; ids and
		// statuses count as unset when null or -1, so -1 means any.
		if(goods.getGoodsCode() != null && !"".equals(goods.getGoodsCode())){
			sb.append(" and t.goodsCode like '%" + escapeQuotes(goods.getGoodsCode()) + "%'");
		}
		if(goods.getGoodsName() != null && !"".equals(goods.getGoodsName())){
			sb.append(" and t.goodsName like '%" + escapeQuotes(goods.getGoodsName()) + "%'");
		}
		if(goods.getSupplierId() != null && -1 != goods.getSupplierId()){
			sb.append(" and t.supplierId=" + goods.getSupplierId());
		}
		if(goods.getStatus() != null && -1 != goods.getStatus()){
			sb.append(" and t.status=" + goods.getStatus());
		}
		if(goods.getSupplierStatus() != null && -1 != goods.getSupplierStatus()){
			sb.append(" and t.supplierStatus=" + goods.getSupplierStatus());
		}
		if(goods.getGoodsCategoryStatus() != null && -1 != goods.getGoodsCategoryStatus()){
			sb.append(" and t.goodsCategoryStatus=" + goods.getGoodsCategoryStatus());
		}
		// The same text matches either the category or its parent category, wrapped in parentheses
		// so the or stays inside the and-chain.
		if((goods.getGoodsCategoryName() != null && !"".equals(goods.getGoodsCategoryName()))){
			sb.append(" and (t.goodsCategoryName like '%" + escapeQuotes(goods.getGoodsCategoryName()) 
					+ "%'" + " or t.parentGoodsCategoryName like '%" 
					+ escapeQuotes(goods.getGoodsCategoryName()) + "%')");
		}
	}
	/**
     * @title 查询所有货物
     * @param Goods
     * @return 
     */
    @Override
	public List<GoodsView> getGoodsViewList(GoodsView goods) {
		StringBuffer sb = new StringBuffer();
		getQueryCondition(goods, sb);
		// The 1=1 guard lets every appended clause start with " and", even when none is appended.
		String jpql = "select t from GoodsView t where 1=1 "
				+ sb.toString()
				+ " order by t.goodsName asc";
		// No parameter map is needed because all values are already inlined in the string.
		return goodsViewDao.findList(jpql, null);
	}
    /*
     * @title 分页查询货物
     * @param Pageable,Goods
     * @return 
     */
    @Override
	public Page<GoodsView> getGoodsPage(Pageable pageable, GoodsView goods) {
		StringBuffer sb = new StringBuffer();
		getQueryCondition(goods, sb);
		// Only the " and ..." fragment is passed here, with the sort given separately and the page
		// number and size taken from pageable.
		return goodsViewDao.findPage(sb.toString(), 
				   "goodsName asc", pageable.getPage(), pageable.getLimit());
	}
	
	/**
     * @Title 新增货物
     * @param Goods
     * @return  0--->success  1--->货物编号已经存在
     *          2--->数据库操作失败异常
     */
    @Override
	public int insertGoods(Goods goods, Integer userId, String ip) {
		//检查该编码是否已经存在
		QueryFilter filter = new QueryFilter("goodsCode", Operator.eq, goods.getGoodsCode().trim());
        // Only the trimmed code is checked, while the entity is persisted with its code as given;
        // a null code throws before any query.
        long count = goodsDao.count(filter);
        if(count > 0){
        	return 1;
        }
		try{
			goodsDao.persist(goods);
		}catch(Exception e){
			// A persistence failure is logged and reported as 2 without writing an audit entry.
			LogInfo.getLogger(this.getClass()).setError(e.toString());
        	return 2;
		}
		// The view is re-read by the id goods carries after persist, so the log shows the joined
		// view text.
		GoodsView gv = goodsViewDao.find(goods.getGoodsId());
		Log log = new Log(userId,
				"goods",
				new Date(), "添加货物" + gv.toString(), ip);
		this.logService.addLog(log);
		return 0;
	}

    /**
     * @Title 修改货物信息
     * @param Goods
     * @return 0--->success    1--->货物编号已经存在
     *         2--->数据库操作失败异常
     */
    @Override
	public int updateGoods(int goodsId, Goods goods, Integer userId, String ip) {
		
		//检查该编码是否已经存在
		QueryFilter filter1 = new QueryFilter("goodsId", Operator.ne, goodsId);
		
		QueryFilter filter2 = new QueryFilter("goodsCode", Operator.eq, goods.getGoodsCode().trim());
        // Counting rows with another id and the same trimmed code lets a goods keep its own code
        // without being reported as a duplicate.
        long count = goodsDao.count(filter1, filter2);
        if(count > 0){
        	return 1;
        }
        
        // The old view text is captured before the merge so the log can show before and after.
        GoodsView gv = goodsViewDao.find(goodsId);
        String oldGoodsInfo = gv.toString();
		goods.setGoodsId(goodsId);
		try{
			// clear() empties the persistence context before the merge, and flush() runs the
			// update inside the try, so database errors return 2 here instead of surfacing later.
			goodsDao.clear();
	        goodsDao.merge(goods);
	        goodsDao.flush();
		}catch(Exception e){
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 2;
		}
		// Re-reading after the flush gives the updated view text for the log.
		gv = goodsViewDao.find(goods.getGoodsId());
		Log log = new Log(userId,
				"goods",
				new Date(), "修改货物信息将" + oldGoodsInfo + "\r\n"
						+ "修改成\r\n" + gv.toString(), ip);
		this.logService.addLog(log);
		return 0;
	}

    /*
     * (non-Javadoc)
     * @see com.lorvedex.wms.service.GoodsService#updateStatus(int[], int, Integer, String)
     * @return 0-->success  1->fail 2->数据库操作失败异常
     */
    @Override
	public int updateStatus(int[] ids, int flag, Integer userId, String ip) {
		// Returns 1 for null or empty ids, 2 on the first failed update (the logs collected so far
		// are not saved), and 0 otherwise.
		if(ids != null && ids.length > 0){
			Map<String, Object> map = null;
			// flag is an int inlined into the statement; each id is bound as the goodsId parameter
			// per iteration.
			String jql = "update com.lorvedex.wms.bean.Goods g set g.status="
					+ flag + " where g.goodsId=:goodsId";
			Goods goods = null;
			List<Log> logList = new ArrayList<Log>();
			Log log = null;
			for(int id : ids){
				map = new HashMap<String,Object>();
				map.put("goodsId", id);
				try{
					goodsDao.execute(jql, map);
					goodsDao.flush();
				}catch(Exception e){
					LogInfo.getLogger(this.getClass()).setError(e.toString());
					return 2;
				}
				// Ids with no row after the update are skipped without a log entry; flag 0 logs as
				// disable, any other value as enable.
				goods = goodsDao.find(id);
				if(goods == null){
					continue;
				}
				log = new Log(userId,
						"goods",
						new Date(), (flag == 0 ? "禁用" : "启用") + "货物 " 
						+ goods.toString(), ip);
				logList.add(log);
			}
			// All status logs are saved in one call after the loop.
			this.logService.saveCollection(logList);
		}else{
			return 1;
		}
		return 0;
	}

	/**
     * @Title 删除货物
     * @return 0--->部分货物被其它订单使用无法删除  2--->删除参数异常或数据库操作失败  
     *         3--->所有货物都被其它订单使用无法删除   4--->货物全部删除
     */
    @Override
	public int delGoods(List<Integer> ids, Integer userId, String ip) {
		//检查是否被其它订单使用 -1 代表所有单号
    	if(ids != null && ids.size() > 0){
    		List<Integer> instockGoodsList = new ArrayList<Integer>();
    		// Per the existing comment, -1 fetches bill items of every bill; their goods ids form
    		// the in-use list.
    		List<InstockDemandBillItem> goodsList = instockDemandBillItemService.getGoodsList(-1);
    		for(InstockDemandBillItem instockDemandBillItem:goodsList){
    			instockGoodsList.add(instockDemandBillItem.getGoodsId());
    		}
    		// use is reset to false in the else branch, so each id starts unmarked; num counts ids
    		// that are referenced and therefore kept.
    		boolean use = false;
    		int num = 0;
    		for (int i = 0; i < ids.size(); i++) {  
    			for (int j = 0; j < instockGoodsList.size(); j++) {  
    				// equals compares Integer values, not references.
    				if (instockGoodsList.get(j).equals(ids.get(i))) {  
    					use = true;
    				}  
    			}  
    			if(!use){
    			    Map<String, Object> map = null;
    				String jql = "delete from com.lorvedex.wms.bean.Goods g where g.goodsId=:goodsId";
    				List<Log> logList = new ArrayList<Log>();
    				Log log = null;
    				map = new HashMap<String,Object>();
    				map.put("goodsId", ids.get(i));
    				// The view is fetched before the delete because the log text needs the row
    				// that is about to go.
    				GoodsView gv = goodsViewDao.find(ids.get(i));
    				try{
    					goodsDao.execute(jql, map);
    				}catch(Exception e){
    					LogInfo.getLogger(this.getClass()).setError(e.toString());
    					// A failed delete returns 2 at once, with no result counts for ids handled
    					// earlier in the loop.
    					return 2;
    				}
    				log = new Log(userId,
    						"goods",
    						new Date(),"删除货物信息" + gv.toString(), ip);
    				logList.add(log);
    				// Each deleted id saves its own one-item log list.
    				this.logService.saveCollection(logList);
    			}else{
    				use = false;
    				num ++;
    			}
    		}//end for i
				// E.g. ids [5,6,7] with only 6 referenced gives num 1, so 0 (partial); all
				// referenced gives 3; none referenced gives 4.
				if(num == ids.size()){
					return 3;
				}else if(num == 0){
					return 4;
				}else{
					return 0;
				}
		}
    	// Null or empty ids return 2.
    	return 2;
	}
    
	@Override
	public Goods getGoods(Integer goodsId,String goodsCode) {
		Goods goods=null;
		String jql = "";
		// The first clause has no leading space; the trailing space after 1=1 supplies it. -1 or
		// null skips the id.
		if(goodsId != null && -1 != goodsId) {
			jql = jql+"and t.goodsId ="+ goodsId;
		}
		if(goodsCode != null && !"".equals(goodsCode)){
			// The order by is appended only with a code, so it always comes last.
			jql = jql+" and t.goodsCode = '" + escapeQuotes(goodsCode) + "' order by goodsCode asc";
		}
		String jpql = "select t from Goods t where 1=1 " +jql;
		List<Goods> goodsList = goodsDao.findList(jpql, null);
		// Returns the first match, or null when none.
		if(goodsList != null && goodsList.size() > 0){
			goods = goodsList.get(0);
		}
		return goods;
	}
	@Override
	public List<GoodsView> getGoodsId(Integer supplierId) {
		List<GoodsView> goodsList=null;
		Map<String, Object> map = new HashMap<String,Object>();
		 String str="";
		// intValue() unboxes, so a null supplierId throws; -1 returns every goods view.
		if(supplierId.intValue() != -1) {
			map.put("supplierId", supplierId);
			if (!"".equals(str)) {
				str = str + " and g.supplierId=:supplierId";
			} else {
				str = " g.supplierId=:supplierId";
			}
		}
		if("".equals(str)){
			// With no filter the map stays empty.
			goodsList = goodsViewDao.findList("From GoodsView", map);
		}else {
			goodsList = goodsViewDao.findList("From GoodsView g where "+str, map);
		}
		return goodsList;
	}
	/**
     * 货物信息的批量导入   
     */
	@Override
	public AjaxMessage importGoods(String[][] datas) {
		// fields, the header texts, widths and alignments are parallel arrays of 21 entries
		// describing the grid of failed rows, with a leading sn and trailing cause column.
		String[] fields = {"sn","goodsCode","goodsName","specs","goodsCategoryName",
				"parentGoodsCategoryName","supplierName","supplierCode","price",
				"material","weight","shelfLife","maxStock","minStock","outerPackingQuantity","innerPackingQuantity",
				"outerPackingVolume","innerPackingVolume" ,"outerPackingWeight","innerPackingWeight","cause"};
		String[] fieldheaders = ExtGridUtil.buildFieldHeaders(
						new String[]{"序号","货物编号","品名","规格","父货物类别","货物类别",
						"供应商名称","供应商编码","价格","材质","重量","保质期","最大库存量","最小库存量",
						"外包装数量","内包装数量","外包装货物体积","内包装货物体积","外包装货物重量",
						"内包装货物重量","失败原因"}, fields, 
						new Integer[]{40,80,100,100,100,100,100,100,200,80,100,100,100,100,100,100,100,100,100,100,250}, 
						new String[]{"left", "left", "left", "left","left", "left", "left",
						"left", "center", "left", "center", "center", "center", "center",
						"center", "center", "center", "center", "center", "center", "left"});
		List<String> contentList = new ArrayList<String>();
		String content ="";
		//查询所有的供应商信息
		List<Supplier> supplierList = supplierService.getSupplierList(1);
		List<String> supplierCodeList = new ArrayList<String>();
		for(Supplier supplier:supplierList){
		   supplierCodeList.add(supplier.getSupplierCode());
		}
		//查询所有的货物类别信息
		List<String> goodsCategoryList = new ArrayList<String>();
		List<String> parentGoodsCategoryList = new ArrayList<String>();
		List<GoodsCategoryView> goodsList = goodsCategoryService.getGoodsCategoryList(-1);
		// Categories with a parent id are child categories; those without are parents.
		for(GoodsCategoryView goodsCategoryView:goodsList){
			if(goodsCategoryView.getGoodsParentId() != null){
				goodsCategoryList.add(goodsCategoryView.getName());
			}else{
				parentGoodsCategoryList.add(goodsCategoryView.getName());
			}	
		}
		int index = -1;
		int gcId = 0;
		int parentId = 0;
		int supplierId = 0;
		Goods goods = null;
		int failCount = 0;//记录导入失败的数量
		// Data columns: 0 code, 1 name, 2 specs, 3 parent category, 4 category, 5 supplier name, 6
		// supplier code, 7 price, 8 material, 9 weight, 10 shelf life, 11 to 12 max/min stock, 13
		// to 18 packing values. A validator result above the current failCount marks the row
		// failed, which is then counted and skipped.
		for(int rowNum=0;rowNum<datas.length;rowNum++){
			//验证货物编号不为空，且无重复  
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 0, false, 50, failCount,"货物编号不能为空，且不能超过50个字符", contentList)){
				failCount ++;
				continue;
			}
			// An existing code in the database fails the row with its own message.
			if(goodsViewDao.exists("goodsCode", datas[rowNum][0], null, 0))
			{
				failCount ++;
				 content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount,"货物编号已经存在！");
				 contentList.add(content);
				continue;
			}
			//品名
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 1, false, 50, failCount,"品名不能为空，且不能超过50个字符", contentList)){
				failCount ++;
				continue;
			}
			//规格
			if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 2, false, 50, failCount,"规格不能为空，且不能超过50个字符", contentList)){
				failCount ++;
				continue;
			}
			//货物类别
			if(failCount < ExtGridUtil.validateExceptNumber(fields, datas, rowNum, 4, false, 0, failCount,"货物类别不能为空", contentList)){
				failCount ++;
				continue;
			}
			// The category in column 4 must be a known child category; -1 means not found and
			// falls to the else that counts the failure.
			index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 4, goodsCategoryList, failCount, "货物类别在系统中不存在！", contentList);
			if(-1 != index){
				List<GoodsCategoryView> parentGoodsList = goodsCategoryService.getGoodsCategoryList(-1);//查询所有货物类别信息
				// Reset so a previous row's match does not carry over; the scan keeps the last
				// entry matching both parent name and name.
				gcId = 0;
				parentId = 0;
				for(GoodsCategoryView goodsCategoryView:parentGoodsList){
					if(datas[rowNum][3].equals(goodsCategoryView.getParentName()) && datas[rowNum][4].equals(goodsCategoryView.getName())){
					     gcId = goodsCategoryView.getGcId();
					     parentId = goodsCategoryView.getParentId();
					}
				}
				//对父货物类别判断
				if(failCount < ExtGridUtil.validateExceptNumber(fields, datas, rowNum, 3, false, 0, failCount,"父货物类别不能为空", contentList)){
					failCount ++;
					continue;
				}
				index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 3, parentGoodsCategoryList, failCount, "货物类别在系统中不存在！", contentList);
				if(-1 != index){
					// A zero parentId after the scan means the parent exists but has no child of
					// that name.
					if(parentId == 0){
						failCount ++;
						 content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount,"父货物类别下不存在该货物类别！");
						 contentList.add(content);
						continue;
						
					}
				}else{
					failCount ++;
					continue;
				}
			     //对供应商编码进行判断
				 if(failCount < ExtGridUtil.validateExceptChinese(fields, datas, rowNum, 6, false, 16, failCount,"供应商编码不能为空", contentList)){
						failCount ++;
						continue;
					}
				index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 6, supplierCodeList, failCount, "供应商编码在系统中不存在！(或已停止供应)", contentList);
				if(-1 != index){
					  // index points into supplierList because both lists share order.
					  supplierId = supplierList.get(index).getSupplierId();
				}else{
					failCount ++;
					continue;
				}
				//对供应商名称判断
				 if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 5, false, 100, failCount,"供应商名称不能为空", contentList)){
						failCount ++;
						continue;
					}
				//供应商名称与供应商编码不匹配
				if(!datas[rowNum][5].trim().equals(supplierList.get(index).getSupplierName())){
					failCount ++;
					content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount,"供应商名称与供应商编码不匹配！");
					contentList.add(content);
					continue;
				}
			  //对价格进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 7, 3 ,false,10, failCount,"价格不能为空，且不能超过10个字符。精度为3位小数", contentList)){
					failCount ++;
					continue;
				}
			 //对材质进行判断
				if(failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 8 ,true,20, failCount,"材质不能超过20个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
		//对重量进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 9, 2,true,10, failCount,"重量不能超过10个字符，精度为两位小数", contentList)){
					failCount ++;
					continue;
				}
		//对保质期进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 10, 2,true,5, failCount,"保质期不能超过5个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
		//对最大库存量进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 11, 2,true,10, failCount,"最大库存量不能超过10个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
			//对最小库存量进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 12, 2,true,10, failCount,"最小库存量不能超过10个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
		//对外包装数量进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 13, 2,true,10, failCount,"外包装数量不能超过10个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
		//对内包装数量进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 14, 2,true,10, failCount,"内包装数量不能超过10个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
		//对外包装货物体积进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 15, 2,true,10, failCount,"外包装货物体积不能超过10个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
			//对内包装货物体积进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 16, 2,true,10, failCount,"内包装货物体积不能超过10个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
		//对外包装货物重量进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 17, 2,true,10, failCount,"外包装货物重量不能超过10个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
			//对内包装货物重量进行判断
				if(failCount < ExtGridUtil.validateCurrency(fields, datas, rowNum, 18, 2,true,10, failCount,"内包装货物体积不能超过10个字符，且只能输入数字", contentList)){
					failCount ++;
					continue;
				}
				
			//将验证无误的数据封装为货物信息，插入到数据库
				goods = new Goods(datas[rowNum][0], datas[rowNum][1], datas[rowNum][2]
				 , gcId,supplierId, datas[rowNum][7].equals("") ? null : Double.parseDouble(datas[rowNum][7]), datas[rowNum][8],
				 datas[rowNum][9].equals("") ? null : Double.parseDouble(datas[rowNum][9]),
					datas[rowNum][10].equals("") ? null : Double.parseDouble(datas[rowNum][10])
				 , datas[rowNum][11].equals("") ? null : Double.parseDouble(datas[rowNum][11])
				 , datas[rowNum][12].equals("") ? null : Double.parseDouble(datas[rowNum][12]),
				 datas[rowNum][13].equals("") ? null : Double.parseDouble(datas[rowNum][13]), 
					datas[rowNum][15].equals("") ? null : Double.parseDouble(datas[rowNum][15]), 
					datas[rowNum][17].equals("") ? null : Double.parseDouble(datas[rowNum][17]),
					datas[rowNum][14].equals("") ? null : Double.parseDouble(datas[rowNum][14]), 
					datas[rowNum][16].equals("") ? null : Double.parseDouble(datas[rowNum][16]), 
					datas[rowNum][18].equals("") ? null : Double.parseDouble(datas[rowNum][18]),
						 1);
				// persist is not wrapped in a try, so an exception here ends the whole import.
				goodsDao.persist(goods);
			}else{
				failCount ++;
			}
		}//end for
		
		// Any collected failure rows yield a false reply with grid data; e.g. 10 rows with 3
		// failures reports 7 succeeded and 3 failed.
		if(contentList != null && contentList.size() > 0){
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);
			String msg = "";
			if(failCount == datas.length){
				msg = "货物信息全部导入失败！！！点击【确定】查看导入失败的数据";
			}else{
				msg = "货物信息部分导入失败！！！需要导入" + datas.length + "条货物信息，其中成功"
						+ (datas.length - failCount) + "条，失败" + failCount
						+ "条。点击【确定】查看导入失败的数据";
			}
			return new AjaxMessage(false, map, msg);
		}
		// Without failure content every row counts as imported.
		return new AjaxMessage(true,"货物信息导入成功！成功导入" + datas.length + "条货物信息");
	}
	@Override
	public List<GoodsView> getGoodsList(Integer supplierId,Integer goodsId, int status){
		// Adds a filter only for a non-null supplier or goods id other than -1 and a status other
		// than -1; with none, all views are returned.
		List<QueryFilter> filters = new ArrayList<QueryFilter>();
		if(supplierId != null && -1 != supplierId){
			filters.add(new QueryFilter("supplierId", Operator.eq, supplierId));
		}
		if(goodsId != null && -1 != goodsId){
			filters.add(new QueryFilter("goodsId", Operator.eq, goodsId));
		}
		if(-1 != status){
			filters.add(new QueryFilter("status", Operator.eq, status));
		}
		return goodsViewDao.findList(null, null, filters, null);
	}
}
