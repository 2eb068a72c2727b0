package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.OutstockBill;
import com.lorvedex.wms.dao.OutstockBillDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; all data access for OutstockBill comes from BaseDaoImpl with an Integer key.
 */
@Repository(value="outstockBillDaoImpl")
public class OutstockBillDaoImpl extends BaseDaoImpl<OutstockBill, Integer> implements OutstockBillDao {

}
