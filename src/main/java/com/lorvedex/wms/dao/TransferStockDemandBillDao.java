/*
 * Types the inherited BaseDao operations to TransferStockDemandBill entities with Integer ids.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.TransferStockDemandBill;

public interface TransferStockDemandBillDao extends BaseDao<TransferStockDemandBill, Integer>{

}
