/*
 * Gives CancelStockDemandBill, keyed by Integer, the inherited JPA data access under an explicit
 * repository bean name.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.CancelStockDemandBill;
import com.lorvedex.wms.dao.CancelStockDemandBillDao;

import org.springframework.stereotype.Repository;

@Repository(value="cancelStockDemandBillDaoImpl")
public class CancelStockDemandBillDaoImpl extends BaseDaoImpl<CancelStockDemandBill, Integer> implements CancelStockDemandBillDao {

}
