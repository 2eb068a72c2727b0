package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.InstockDemandBill;
import com.lorvedex.wms.dao.InstockDemandBillDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; all data access for InstockDemandBill comes from BaseDaoImpl with an Integer key.
 */
@Repository(value="instockDemandBillDaoImpl")
public class InstockDemandBillDaoImpl extends BaseDaoImpl<InstockDemandBill, Integer> implements InstockDemandBillDao {

}
