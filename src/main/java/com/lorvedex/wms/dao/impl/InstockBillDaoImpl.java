package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.InstockBill;
import com.lorvedex.wms.dao.InstockBillDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; all data access for InstockBill comes from BaseDaoImpl with an Integer key.
 */
@Repository(value="instockBillDaoImpl")
public class InstockBillDaoImpl extends BaseDaoImpl<InstockBill, Integer> implements InstockBillDao {

}
