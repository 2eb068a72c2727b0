/*
 * Types the inherited BaseDao operations to StockView rows keyed by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.StockView;

public interface StockViewDao extends BaseDao<StockView, Integer> {

}
