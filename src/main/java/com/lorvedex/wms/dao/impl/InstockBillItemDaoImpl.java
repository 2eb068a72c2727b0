package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.InstockBillItem;
import com.lorvedex.wms.dao.InstockBillItemDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; all data access for InstockBillItem comes from BaseDaoImpl with an Integer key.
 */
@Repository(value="instockBillItemDaoImpl")
public class InstockBillItemDaoImpl extends BaseDaoImpl<InstockBillItem, Integer> implements InstockBillItemDao {

}
