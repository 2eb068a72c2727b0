/*
 * Builds the stock report query from optional filters and runs it, either as a page or as a full
 * list. Both public methods fill a fresh parameter map through getQueryCondition and then hand the
 * condition text and that map to the DAO. Date bounds are bound as named parameters, while the id
 * filters are written directly into the text.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.view.StockReportView;
import com.lorvedex.wms.dao.StockReportViewDao;
import com.lorvedex.wms.service.StockReportService;
import com.lorvedex.wms.util.LenientDateFormat;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.text.ParsePosition;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 库存报表ServiceImpl
 *
 */

@Service("stockReportServiceImpl")
public class StockReportServiceImpl extends BaseServiceImpl<StockReportView, Integer> implements StockReportService {

	/**
	 * Used for the report queries. The base class gets its DAO separately through setBaseDao.
	 */
	@Resource
	private StockReportViewDao stockReportViewDao;
	
	/**
	 * Gives the generic operations of BaseServiceImpl the DAO bean named "stockReportViewDaoImpl".
	 */
	@Resource(name = "stockReportViewDaoImpl")
	public void setBaseDao(StockReportViewDao stockReportViewDao) {
		super.setBaseDao(stockReportViewDao);
	}

	/**
	 * 拼查询条件
	 * @param stockReportView
	 * @param beginDateTime
	 * @param endDateTime
	 * @param params receives the dates of the condition's named parameters (null for a text that is no date)
	 * @return where
	 */
	private String getQueryCondition(StockReportView stockReportView, String beginDateTime, String endDateTime, Map<String, Object> params) {
		// Each fragment added below starts with " and", so the result is either empty or a run of
		// extra predicates. It must follow an existing predicate and is not a complete where
		// clause.
		String jql = "";
        if(beginDateTime != null && !"".equals(beginDateTime)) {
        	jql = jql + " and t.instockTime>=:beginDateTime";
        	params.put("beginDateTime", new LenientDateFormat().parse(beginDateTime, new ParsePosition(0)));
        }
        if(endDateTime != null && !"".equals(endDateTime)) {
        	jql = jql + " and t.instockTime<=:endDateTime";
        	params.put("endDateTime", new LenientDateFormat().parse(endDateTime, new ParsePosition(0)));
        }
		// A null id or -1 means "any" and adds no filter. For example, supplierId 7 adds " and
		// t.supplierId =7".
		if(stockReportView.getSupplierId()!=null && -1!=stockReportView.getSupplierId()) {
			jql = jql + " and t.supplierId =" + stockReportView.getSupplierId();
		}
		if(stockReportView.getAreaId()!=null && -1!=stockReportView.getAreaId()) {
			jql = jql + " and t.areaId =" + stockReportView.getAreaId();
		}
		if(stockReportView.getLocationId()!=null && -1!=stockReportView.getLocationId()) {
			jql = jql + " and t.locationId =" + stockReportView.getLocationId();
		}
		if(stockReportView.getNatureId()!=null && -1!=stockReportView.getNatureId()) {
			jql = jql + " and t.natureId =" + stockReportView.getNatureId();
		}
		if(stockReportView.getGoodsId()!=null && -1!=stockReportView.getGoodsId()) {
			jql = jql + " and t.goodsId =" + stockReportView.getGoodsId();
		}		
		return jql;
	}
	
	@Override
	public Page<StockReportView> getStockReportPage(Pageable pageable, StockReportView stockReportView, String beginDateTime, String endDateTime) {
		// A new map per call keeps date parameters from one request out of another.
		Map<String, Object> params = new HashMap<String, Object>();
		String jql = getQueryCondition(stockReportView,beginDateTime,endDateTime,params);
		return stockReportViewDao.findPage(jql, "instockTime desc", pageable.getPage(), pageable.getLimit(), params);
	}

	@Override
	public List<StockReportView> getStockReportViewList(StockReportView stockReportView, String beginDateTime, String endDateTime) {

		Map<String, Object> params = new HashMap<String, Object>();
		String jpql = getQueryCondition(stockReportView,beginDateTime,endDateTime,params);

		// "where 1=1" keeps the query valid when getQueryCondition returns an empty string, and
		// lets each " and" fragment follow directly.
		jpql = "select t from StockReportView t where 1=1 " + jpql + " order by t.instockTime desc";

		return stockReportViewDao.findList(jpql, params);
	}
}
