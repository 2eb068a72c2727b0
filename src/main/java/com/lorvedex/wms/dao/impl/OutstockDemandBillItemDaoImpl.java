package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.OutstockDemandBillItem;
import com.lorvedex.wms.dao.OutstockDemandBillItemDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; all data access for OutstockDemandBillItem comes from BaseDaoImpl with an Integer key.
 */
@Repository(value="outstockDemandBillItemDaoImpl")
public class OutstockDemandBillItemDaoImpl extends BaseDaoImpl<OutstockDemandBillItem, Integer> implements OutstockDemandBillItemDao {

}
