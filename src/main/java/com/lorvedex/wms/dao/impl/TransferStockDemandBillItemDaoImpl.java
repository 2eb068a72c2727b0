/*
 * Gives TransferStockDemandBillItem its own named DAO bean, with all data access inherited from
 * BaseDaoImpl under an Integer key.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.TransferStockDemandBillItem;
import com.lorvedex.wms.dao.TransferStockDemandBillItemDao;

import org.springframework.stereotype.Repository;

@Repository(value="transferStockDemandBillItemDaoImpl")
public class TransferStockDemandBillItemDaoImpl extends BaseDaoImpl<TransferStockDemandBillItem, Integer> implements TransferStockDemandBillItemDao {

}
