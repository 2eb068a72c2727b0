/*
 * Gives CancelStockDemandBillView, keyed by Integer, the inherited JPA data access under an
 * explicit repository bean name.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.CancelStockDemandBillView;
import com.lorvedex.wms.dao.CancelStockDemandBillViewDao;

import org.springframework.stereotype.Repository;

@Repository(value="cancelStockDemandBillViewDaoImpl")
public class CancelStockDemandBillViewDaoImpl extends BaseDaoImpl<CancelStockDemandBillView, Integer> implements CancelStockDemandBillViewDao {

}
