/*
 * Service for stock report views offering both a paged and an unpaged query, each filtered by a
 * view object and a string date range.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.view.StockReportView;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * The base service is typed on the view class itself, not on an entity.
 */
public interface StockReportService extends BaseService<StockReportView, Integer>{

	Page<StockReportView> getStockReportPage(Pageable pageable,
			StockReportView stockReportView, String startDate, String endDate);

	List<StockReportView> getStockReportViewList(StockReportView stockReportView,
						String startDate, String endDate);

}
