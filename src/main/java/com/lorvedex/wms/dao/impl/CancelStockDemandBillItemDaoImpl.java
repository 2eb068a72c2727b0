/*
 * Gives CancelStockDemandBillItem, keyed by Integer, the inherited JPA data access under an
 * explicit repository bean name.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.CancelStockDemandBillItem;
import com.lorvedex.wms.dao.CancelStockDemandBillItemDao;

import org.springframework.stereotype.Repository;

@Repository(value="cancelStockDemandBillItemDaoImpl")
public class CancelStockDemandBillItemDaoImpl extends BaseDaoImpl<CancelStockDemandBillItem, Integer> implements CancelStockDemandBillItemDao {

}
