/*
 * Spring repository bean named transferStockDemandBillViewDaoImpl for TransferStockDemandBillView
 * with Integer keys; every operation comes from BaseDaoImpl, as it declares no members.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.TransferStockDemandBillView;
import com.lorvedex.wms.dao.TransferStockDemandBillViewDao;

import org.springframework.stereotype.Repository;

@Repository(value = "transferStockDemandBillViewDaoImpl")
public class TransferStockDemandBillViewDaoImpl extends BaseDaoImpl<TransferStockDemandBillView, Integer> implements TransferStockDemandBillViewDao {

}
