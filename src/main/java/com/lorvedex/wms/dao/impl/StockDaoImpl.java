package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Stock;
import com.lorvedex.wms.dao.StockDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; all data access for Stock comes from BaseDaoImpl with an Integer key.
 */
@Repository(value="stockDaoImpl")
public class StockDaoImpl extends BaseDaoImpl<Stock, Integer> implements StockDao {

}
