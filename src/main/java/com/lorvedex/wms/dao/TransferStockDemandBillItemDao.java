/*
 * Binds BaseDao to TransferStockDemandBillItem entities keyed by Integer, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.TransferStockDemandBillItem;

public interface TransferStockDemandBillItemDao extends BaseDao<TransferStockDemandBillItem, Integer>{

}
