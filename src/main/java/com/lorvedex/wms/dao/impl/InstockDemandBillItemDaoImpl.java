package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.InstockDemandBillItem;
import com.lorvedex.wms.dao.InstockDemandBillItemDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; all data access for InstockDemandBillItem comes from BaseDaoImpl with an Integer key.
 */
@Repository(value="instockDemandBillItemDaoImpl")
public class InstockDemandBillItemDaoImpl extends BaseDaoImpl<InstockDemandBillItem, Integer> implements InstockDemandBillItemDao {

}
