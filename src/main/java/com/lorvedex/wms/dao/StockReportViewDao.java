/*
 * Binds BaseDao to StockReportView rows with Integer ids; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.StockReportView;

public interface StockReportViewDao extends BaseDao<StockReportView, Integer> {

}
