/*
 * Types every inherited BaseDao query and persistence call to Stock by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Stock;

public interface StockDao extends BaseDao<Stock, Integer> {

}
