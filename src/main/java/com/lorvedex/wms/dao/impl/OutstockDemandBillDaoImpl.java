package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.OutstockDemandBill;
import com.lorvedex.wms.dao.OutstockDemandBillDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; all data access for OutstockDemandBill comes from BaseDaoImpl with an Integer key.
 */
@Repository(value="outstockDemandBillDaoImpl")
public class OutstockDemandBillDaoImpl extends BaseDaoImpl<OutstockDemandBill, Integer> implements OutstockDemandBillDao {

}
