/*
 * Reads stock from the StockView entity and the native v_stock view, and saves Stock rows. Summary
 * queries group v_stock by location, supplier or goods according to totalType (1, 2 or any other
 * value). getTotalFieldsAndColumns picks the columns, getCondition adds the filters, and
 * getStockViewPage maps the native rows to StockView objects. getStockViewList and
 * getStockViewTreeList call getStockViewPage, then run one detail JPQL query per summary row, so
 * each group is followed by its own rows. The remaining methods are small lookups by goods,
 * supplier, batch, area or location.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Stock;
import com.lorvedex.wms.bean.view.StockView;
import com.lorvedex.wms.dao.StockDao;
import com.lorvedex.wms.dao.StockViewDao;
import com.lorvedex.wms.pojo.StockTree;
import com.lorvedex.wms.service.StockService;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 库存Service实现
 *
 */

@Service("stockServiceImpl")
public class StockServiceImpl extends BaseServiceImpl<Stock, Integer> implements StockService {

	/**
	 * Runs every query in this class; the StockDao field is used only for persisting.
	 */
	@Resource
	private StockViewDao stockViewDao;
	@Resource
	private StockDao stockDao;
	
	/**
	 * Registers the "stockDaoImpl" bean as the DAO behind the inherited generic operations.
	 */
	@Resource(name = "stockDaoImpl")
	public void setBaseDao(StockDao stockDao) {
		super.setBaseDao(stockDao);
	}
	
	@Override
	public List<StockView> getStockViewList(StockView stockView, Integer totalType) {
		// A null pageable leaves page and size null in getStockViewPage. The summary rows then
		// come from the DAO with no page or limit passed.
		Page<StockView> stockViewPage = getStockViewPage(null, stockView, totalType);
		if(stockViewPage==null){
			return null;
		}else{
			List<StockView> stockViewList = stockViewPage.getRows();
			if(stockViewList==null){
				return null;
			}
			List<StockView> svList = null;
			Map<String, Object> params = new HashMap<String, Object>();
			// The condition and params are built once and reused for every detail query in the
			// loop. The params map is never changed after this point.
			String where = getCondition(stockView, params);
			String jpql_select = "select sv from StockView sv where ";
			String jpql = "";
			List<StockView> stList = new ArrayList<StockView>();
			
			for(StockView sv : stockViewList){
				// The switch picks the same grouping key that getTotalFieldsAndColumns used for
				// totalType. For example, type 1 and locationId 5 give "select sv from StockView
				// sv where  locationId=5" followed by the " and ..." filters.
				switch (totalType) {
				case 1:
					jpql = jpql_select+" locationId="+sv.getLocationId();
					break;
				case 2:
					jpql = jpql_select+" supplierId="+sv.getSupplierId();
					break;
				default:
					jpql = jpql_select+" goodsId="+sv.getGoodsId();
					break;
				}
				jpql = jpql+where;
				// Adds the summary row before its detail rows, so the flat result reads group,
				// details, group, details.
				stList.add(sv);
				
				svList = stockViewDao.findList(jpql, params);
				if(svList!=null && svList.size()>0){
					for(StockView s : svList){
						stList.add(s);
					}
				}
			}
			
			return stList;
		}
	}

	/**
	 * 拼查询条件
	 * @param stockView
	 * @param params receives the values of the condition's named parameters
	 * @return String
	 */
	private String getCondition(StockView stockView, Map<String, Object> params){
		// Each fragment starts with " and", so callers must append this after an existing
		// predicate. Null or -1 numeric filters and null or empty text filters add nothing.
		String where = "";
		if(stockView.getGoodsCode()!=null && !"".equals(stockView.getGoodsCode())){
			where += " and goodsCode like :goodsCode";
			// Text filters match anywhere in the value. For example, goodsCode "A1" binds "%A1%".
			params.put("goodsCode", "%"+stockView.getGoodsCode()+"%");
		}
		if(stockView.getOrderNo()!=null && !"".equals(stockView.getOrderNo())){
			where += " and orderNo like :orderNo";
			params.put("orderNo", "%"+stockView.getOrderNo()+"%");
		}
		if(stockView.getLocationId()!=null && -1!=stockView.getLocationId()){
			where += " and locationId="+stockView.getLocationId();
		}
		if(stockView.getAreaNature()!=null && -1!=stockView.getAreaNature()){
			where += " and areaNature="+stockView.getAreaNature();
		}
		if(stockView.getAreaId()!=null && -1!=stockView.getAreaId()){
			where += " and areaId="+stockView.getAreaId();
		}
		if(stockView.getSupplierId()!=null && -1!=stockView.getSupplierId()){
			where += " and supplierId="+stockView.getSupplierId();
		}	
		if(stockView.getSupplierStatus()!=null && -1!=stockView.getSupplierStatus()){
			where += " and supplierStatus="+stockView.getSupplierStatus();
		}
		if(stockView.getAreaStatus()!=null && -1!=stockView.getAreaStatus()){
			where += " and areaStatus="+stockView.getAreaStatus();
		}
		return where;
	}
	
	/**
	 * 根据不同汇总类型获取对应要查询的字段和分组字段
	 * @param totalType
	 * @param supplierName
	 * @param locationNo
	 * @param goodsName
	 * @param groupBy
	 * @param orderBy
	 * @param columns
	 */
	private void getTotalFieldsAndColumns(Integer totalType,StringBuffer supplierName,StringBuffer locationNo,StringBuffer goodsName,StringBuffer groupBy,StringBuffer orderBy,StringBuffer columns){
		// Every StringBuffer is appended to, not reset, so callers must pass empty buffers.
		switch (totalType) {
		case 1:
			groupBy.append("locationId");
			orderBy.append("locationId");
			// " '' as " in front of a column name blanks that column. For type 1, supplierName,
			// goodsName and goodsCode come out empty and locationNo keeps its real value.
			supplierName.append(" '' as ");
			locationNo.append("");
			goodsName.append(" '' as ");
			break;
		case 2:
			groupBy.append("supplierId");
			orderBy.append("supplierId");
			supplierName.append("");
			locationNo.append(" '' as ");
			goodsName.append(" '' as ");
			break;
		default:
			groupBy.append("goodsId");
			orderBy.append("goodsId");
			supplierName.append(" '' as ");
			locationNo.append(" '' as ");
			goodsName.append("");
			break;
		}
		// The column order is supplierId, goodsId, locationId, quantity, supplierName, locationNo,
		// goodsName, goodsCode, and getStockViewPage reads objs[0..7] by that order. goodsName's
		// prefix is appended twice, so goodsCode is blanked exactly when goodsName is. For type 2
		// this gives "... sum(quantity) as quantity, supplierName,  '' as  locationNo,  '' as
		// goodsName, '' as  goodsCode".
		columns.append("supplierId, goodsId, locationId, sum(quantity) as quantity,").append(supplierName).append(" supplierName, ").append(locationNo).append(" locationNo, ").append(goodsName).append(" goodsName,").append(goodsName).append(" goodsCode");
	}
	
	@Override
	public Page<StockView> getStockViewPage(Pageable pageable, StockView stockView, Integer totalType) {
		StringBuffer supplierName = new StringBuffer();
		StringBuffer locationNo = new StringBuffer();
		StringBuffer goodsName = new StringBuffer();
		StringBuffer groupBy = new StringBuffer();
		StringBuffer orderBy = new StringBuffer();
		StringBuffer columns = new StringBuffer();
		
		//获取汇总类型的对应字段属性
		getTotalFieldsAndColumns(totalType, supplierName, locationNo, goodsName, groupBy, orderBy, columns);
		//获取查询条件
		Map<String, Object> params = new HashMap<String, Object>();
		// Fills params with the named values the native where text refers to.
		String where = getCondition(stockView, params);
		
		Integer currentPage = null;
		Integer pageSize = null;
		if(pageable != null){
			currentPage = pageable.getPage();
            pageSize = pageable.getLimit();
		}
		
		Page<Object[]> objPage = stockViewDao.findNativeSQLPage(columns.toString(), "v_stock", where, groupBy.toString(), orderBy.toString(), currentPage, pageSize, params);
		// Copies the paging figures. Rows start as null, so a page with no rows comes back with
		// null rows rather than an empty list.
		Page<StockView> svPage = new Page<StockView>();
		svPage.setPage(objPage.getPage());
		svPage.setTotal(objPage.getTotal());
		svPage.setTotalCount(objPage.getTotalCount());
		svPage.setRows(null);
		
		if(objPage.getRows()!=null && objPage.getRows().size()>0){
			List<StockView> svList = new ArrayList<StockView>();
			StockView sv = null;
			for(Object[] objs : objPage.getRows()){
				// Each of the eight columns is read with toString, so none may come back null. The
				// first three must parse as integers and the fourth as a double.
				sv = new StockView(Integer.parseInt(objs[0].toString()),
								   Integer.parseInt(objs[1].toString()),
								   Integer.parseInt(objs[2].toString()),
								   Double.parseDouble(objs[3].toString()),
								   objs[4].toString(),objs[5].toString(),
								   objs[6].toString(),objs[7].toString());
				svList.add(sv);
			}
			svPage.setRows(svList);
			return svPage;
		}else{
			return svPage;
		}
	}
	
	@Override
	public List<StockTree> getStockViewTreeList(Pageable pageable, StockView stockView, Integer totalType) {
		Page<StockView> stockViewPage = getStockViewPage(pageable, stockView, totalType);
		if(stockViewPage==null){
			return null;
		}else{
			List<StockView> stockViewList = stockViewPage.getRows();
			if(stockViewList==null){
				return null;
			}
			List<StockView> svList = null;
			Map<String, Object> params = new HashMap<String, Object>();
			// As in getStockViewList, one shared condition and parameter map serves every
			// per-group query in the loop.
			String where = getCondition(stockView, params);
			String jpql_select = "select sv from StockView sv where ";
			String jpql = "";
			List<StockTree> stList = new ArrayList<StockTree>();
			List<StockTree> children = null;
			StockTree stockTree = null;
			StockTree childStockTree = null;
			for(StockView sv : stockViewList){
				switch (totalType) {
				case 1:
					jpql = jpql_select+" locationId="+sv.getLocationId();
					break;
				case 2:
					jpql = jpql_select+" supplierId="+sv.getSupplierId();
					break;
				default:
					jpql = jpql_select+" goodsId="+sv.getGoodsId();
					break;
				}
				jpql = jpql+where;
				svList = stockViewDao.findList(jpql, params);
				// Made new for each group, so it is never null. The "children==null" test below
				// therefore depends only on the size.
				children = new ArrayList<StockTree>();
				if(svList!=null && svList.size()>0){
					for(StockView s : svList){
						// Detail rows become child nodes with true in the flag position the parent
						// fills with its "no children" test.
						childStockTree = new StockTree(s.getSupplierName(),s.getGoodsCode(),s.getGoodsName(),s.getLocationNo(),s.getQuantity(),s.getOrderNo(),s.getAreaName(),s.getInstockTime(),s.getProductBatch(),"no-icon",true,false);
						children.add(childStockTree);
					}
				}
				
				// Parents carry the summary row's fields. For a group with no detail rows, that
				// flag is true and the children list is empty.
				stockTree = new StockTree(sv.getSupplierName(),sv.getGoodsCode(),sv.getGoodsName(),sv.getLocationNo(),sv.getQuantity(),sv.getOrderNo(),sv.getAreaName(),sv.getInstockTime(),sv.getProductBatch(),"no-icon",children==null || children.size()<=0,false,children);
				stList.add(stockTree);
			}
			
			return stList;
		}
	}
	
	@Override
	public List<StockView> getSupplierList(Integer goodsId, String productBatch) {
		Map<String, Object> map = new HashMap<String, Object>();

		StringBuffer sb = new StringBuffer();

		// Returns each distinct supplier id and name holding stock of the goods. The batch filter
		// is added only for a non-empty productBatch.
		sb.append("select distinct new StockView(sv.supplierId, sv.supplierName) from StockView sv where sv.goodsId=:goodsId");

		map.put("goodsId", goodsId);

		if (productBatch != null && !"".equals(productBatch)) {
			sb.append(" and sv.productBatch=:productBatch");
			map.put("productBatch", productBatch);
		}
		List<StockView> supplierList = stockViewDao.findList(sb.toString(), map);

		return supplierList;
	}

	@Override
	public void saveTransfer(Stock stock) {
		// Persists the given Stock as a new entity through StockDao.
		stockDao.persist(stock);
	}

	@Override
	public List<StockView> getProductBatch(Integer goodsId, Integer supplierId) {
		Map<String, Object> map = new HashMap<String, Object>();

		StringBuffer sb = new StringBuffer();

		sb.append("select distinct new StockView(sv.productBatch) from StockView sv where sv.goodsId=:goodsId");
		
		// "".equals on an Integer is always false, so the supplier filter is added whenever
		// supplierId is non-null.
		if (supplierId != null && !"".equals(supplierId)) {
			sb.append(" and sv.supplierId=:supplierId ");
			map.put("supplierId", supplierId);
		}
		map.put("goodsId", goodsId);
		List<StockView> productBatchList = stockViewDao.findList(sb.toString(), map);

		return productBatchList;
	}
	
	@Override
	public List<StockView> getLocationNo(Integer goodsId, String productBatch, Integer supplierId,int flag) {
		Map<String, Object> map = new HashMap<String, Object>();

		StringBuffer sb = new StringBuffer();

		// Both goodsId and supplierId are always bound, so a null value is passed to the query as
		// it is.
		sb.append("select distinct new StockView(sv.supplierId, sv.locationId, sv.locationNo) from StockView sv where sv.goodsId=:goodsId");
		sb.append(" and sv.supplierId=:supplierId ");
		map.put("goodsId", goodsId);
		map.put("supplierId", supplierId);
		if (productBatch != null && !"".equals(productBatch)) {
			sb.append(" and sv.productBatch=:productBatch");
			map.put("productBatch", productBatch);
		}
		// flag 1 lists oldest stock first, and any other value lists newest first.
		if(1==flag){
			sb.append(" ORDER BY sv.instockTime ASC");
		}else{
			sb.append(" ORDER BY sv.instockTime DESC");
		}
		List<StockView> locationNoList = stockViewDao.findList(sb.toString(), map);

		return locationNoList;
	}
	
	@Override
	public List<StockView> getGoodsStoreList(Integer goodsId, String productBatch, Integer supplierId, int flag) {
		Map<String, Object> map = new HashMap<String, Object>();

		StringBuffer sb = new StringBuffer();

		sb.append("select new StockView(sv.supplierId, sv.locationId, sv.locationNo, sv.quantity, sv.stockId, sv.instockTime, sv.locationStatus, sv.areaNature) from StockView sv where sv.goodsId=:goodsId");
		sb.append(" and sv.supplierId=:supplierId ");
		map.put("goodsId", goodsId);
		map.put("supplierId", supplierId);
		if (productBatch != null && !"".equals(productBatch)) {
			sb.append(" and sv.productBatch=:productBatch");
			map.put("productBatch", productBatch);
		}
		// The flag here has the opposite default from getLocationNo. Only 2 sorts newest first,
		// and any other value sorts oldest first.
		if(2==flag){
			sb.append(" ORDER BY sv.instockTime DESC");
		}else{
			sb.append(" ORDER BY sv.instockTime ASC");
		}
		List<StockView> locationNoList = stockViewDao.findList(sb.toString(), map);

		List<StockView> stockViewList = new ArrayList<StockView>();
		for(int i=0; i<locationNoList.size(); i++){
			// Filters after the query, keeping rows whose locationStatus and areaNature both equal
			// 1. A row with either value null would throw here.
			if(locationNoList.get(i).getLocationStatus().equals(1) && locationNoList.get(i).getAreaNature().equals(1) ){//启用状态 and 货位可用
				stockViewList.add(locationNoList.get(i));
			}
		}

		return stockViewList;
	}
	
	@Override
	public StockView getGoodsStoreInfo(Integer goodsId, String productBatch, Integer supplierId, Integer locationId, Date instockTime) {
		Map<String, Object> map = new HashMap<String, Object>();

		StringBuffer sb = new StringBuffer();

		sb.append("select new StockView(sv.supplierId, sv.locationId, sv.locationNo, sv.quantity, sv.stockId, sv.instockTime)");
		sb.append(" from StockView sv where sv.goodsId=:goodsId");
		// The match is exact on goods, supplier, location and instock time, plus batch when given.
		sb.append(" and sv.supplierId=:supplierId and sv.locationId=:locationId and sv.instockTime=:instockTime");
		map.put("goodsId", goodsId);
		map.put("supplierId", supplierId);
		map.put("locationId", locationId);
		map.put("instockTime", instockTime);
		if (productBatch != null && !"".equals(productBatch)) {
			sb.append(" and sv.productBatch=:productBatch");
			map.put("productBatch", productBatch);
		}
		// Returns the first matching row, or null when none matches.
		if(stockViewDao.findList(sb.toString(), map).size()>0){
			return stockViewDao.findList(sb.toString(), map).get(0);
		}
		else{
			return null;
		}
	}
	
	@Override
	public StockView getStock(String goodsCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		StockView stockView = null;
		// A null or empty goodsCode returns null without querying. Otherwise the first row with
		// that exact code is returned, or null when none is found.
		if (goodsCode != null && !"".equals(goodsCode)) {
			map.put("goodsCode", goodsCode);
			List<StockView> stockList = stockViewDao.findList("From StockView g where g.goodsCode=:goodsCode",map);
			if(stockList != null && stockList.size() > 0){
				stockView = stockList.get(0);
			}
		}
		return stockView;
	}
	
	@Override
	public List<StockView> getInitCombobxItems(Integer goodsId, Integer supplierId, Integer areaId, Integer locationId) {

		List<StockView> stockList = null;
		Map<String, Object> map = new HashMap<String, Object>();
		String str ="";
		
		// goodsId and supplierId are unboxed for the -1 test, so neither may be null. areaId and
		// locationId may be null, and a null counts like -1.
		if (goodsId != -1) {
			map.put("goodsId", goodsId);
			str = "g.goodsId=:goodsId";
		}

		if (supplierId != -1) {
			map.put("supplierId", supplierId);
			// Each filter joins with " and" when an earlier one exists and otherwise starts the
			// condition. For example, goodsId 3 and areaId 2 give "g.goodsId=:goodsId and
			// areaId=:areaId".
			if(!"".equals(str)){
				str += " and g.supplierId=:supplierId";
				}
			else{
				str = " g.supplierId=:supplierId";
				}
			}

		if (areaId!= null && (areaId != -1)) {
			map.put("areaId", areaId);
			if(!"".equals(str)){
				str += " and areaId=:areaId";
				}
			else{
				str = " areaId=:areaId";
				}
	    }
		if (locationId!= null && (locationId != -1)) {
			map.put("locationId", locationId);
			if(!"".equals(str)){
				str += " and locationId=:locationId";
				}
			else{
				str = " locationId=:locationId";
				}
	    }
		
		// With every filter at -1 or null, every StockView row is returned.
		if ("".equals(str)) {
			stockList = stockViewDao.findList("From StockView",map);
		} else {
			stockList = stockViewDao.findList("From StockView g where "+ str, map);
		}
		
		return stockList;
	}

	@Override
	public List<StockView> getGoodsId(Integer supplierId) {
		List<StockView> stockList = null;
		Map<String, Object> map = new HashMap<String, Object>();
		String str ="";
		
		// supplierId -1 returns every StockView row. Otherwise only that supplier's rows are
		// returned, and a null supplierId would fail the unboxing here.
		if (supplierId != -1) {
			map.put("supplierId", supplierId);
			if(!"".equals(str)){
				str += " and g.supplierId=:supplierId";
				}
			else{
				str = " g.supplierId=:supplierId";
				}
			}
		
		if ("".equals(str)) {
			stockList = stockViewDao.findList("From StockView",map);
		} else {
			stockList = stockViewDao.findList("From StockView g where "+ str, map);
		}		
		return stockList;
	}
	
	@Override
	public List<StockView> getStockGoods(Integer areaId, Integer locationId) {
		List<StockView> stockList = null;
		Map<String, Object> map = new HashMap<String, Object>();
		String str ="";
		
		// areaId is unboxed here and must be non-null, while locationId may be null. Both use -1
		// to mean "any".
		if (areaId != -1) {
			map.put("areaId", areaId);
			if(!"".equals(str)){
				str += " and g.areaId=:areaId";
				}
			else{
				str = " g.areaId=:areaId";
				}
			}
		if (locationId!= null && (locationId != -1)) {
			map.put("locationId", locationId);
			if(!"".equals(str)){
				str += " and locationId=:locationId";
				}
			else{
				str = " locationId=:locationId";
				}
	    }
		
		if ("".equals(str)) {
			stockList = stockViewDao.findList("From StockView",map);
		} else {
			stockList = stockViewDao.findList("From StockView g where "+ str, map);
		}		
		return stockList;
	}
	
	@Override
	public List<StockView> getGoodsList(Integer goodsId, String productBatch, Integer supplierId, Integer locationId) {
		Map<String, Object> map = new HashMap<String, Object>();

		StringBuffer sb = new StringBuffer();

		sb.append("select new StockView(sv.supplierId, sv.locationId, sv.locationNo, sv.quantity, sv.stockId)");
		sb.append(" from StockView sv where sv.goodsId=:goodsId");
		sb.append(" and sv.supplierId=:supplierId and sv.locationId=:locationId");
		// All three ids are bound as they are, so each must match exactly.
		map.put("goodsId", goodsId);
		map.put("supplierId", supplierId);
		map.put("locationId", locationId);
		if (productBatch != null && !"".equals(productBatch)) {
			sb.append(" and sv.productBatch=:productBatch");
			map.put("productBatch", productBatch);
		}
		try {
			stockViewDao.findList(sb.toString(), map);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			e.printStackTrace();
		}	
		
		// Returns the rows of this query with the same text and parameters.
		List<StockView> locationNoList = stockViewDao.findList(sb.toString(), map);
		return locationNoList;
	}
	
	@Override
	public List<StockView> getStockList(String today) {
		String jql = "";
		
		// Sums quantity per goods, supplier and location over every StockView row, in ascending
		// goodsId order. No parameters are bound, which is why null is passed as the map.
		String jpql = "SELECT new StockView(goodsId as goodsId, goodsCode as goodsCode, supplierId as supplierId, locationId as locationId, SUM(quantity) as quantity) FROM StockView t where 1=1 " + jql + " GROUP BY t.goodsId, t.supplierId, t.locationId order by t.goodsId asc";

		List<StockView> stockList = stockViewDao.findList(jpql, null);
		
		return stockList;
	}
}
