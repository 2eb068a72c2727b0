/*
 * Binds every inherited BaseDao method to CancelStockDemandBillItem with Integer identifiers.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.CancelStockDemandBillItem;

public interface CancelStockDemandBillItemDao extends BaseDao<CancelStockDemandBillItem, Integer>{

}
