package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.OutstockBillItem;
import com.lorvedex.wms.dao.OutstockBillItemDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; all data access for OutstockBillItem comes from BaseDaoImpl with an Integer key.
 */
@Repository(value="outstockBillItemDaoImpl")
public class OutstockBillItemDaoImpl extends BaseDaoImpl<OutstockBillItem, Integer> implements OutstockBillItemDao {

}
