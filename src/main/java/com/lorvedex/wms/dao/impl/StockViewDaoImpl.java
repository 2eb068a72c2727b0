package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.StockView;
import com.lorvedex.wms.dao.StockViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the StockView view through BaseDaoImpl with an Integer key.
 */
@Repository(value="stockViewDaoImpl")
public class StockViewDaoImpl extends BaseDaoImpl<StockView, Integer> implements StockViewDao {

}
