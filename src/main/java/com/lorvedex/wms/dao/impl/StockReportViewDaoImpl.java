/*
 * Gives the StockReportView view its own named DAO bean, with all data access inherited from
 * BaseDaoImpl under an Integer key.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.StockReportView;
import com.lorvedex.wms.dao.StockReportViewDao;

import org.springframework.stereotype.Repository;

@Repository(value="stockReportViewDaoImpl")
public class StockReportViewDaoImpl extends BaseDaoImpl<StockReportView, Integer> implements StockReportViewDao {

}
