/*
 * Gives TransferStockDemandBill its own named DAO bean, with all data access inherited from
 * BaseDaoImpl under an Integer key.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.TransferStockDemandBill;
import com.lorvedex.wms.dao.TransferStockDemandBillDao;

import org.springframework.stereotype.Repository;

@Repository(value="transferStockDemandBillDaoImpl")
public class TransferStockDemandBillDaoImpl extends BaseDaoImpl<TransferStockDemandBill, Integer> implements TransferStockDemandBillDao {

}
