/*
 * Declares BaseDao operations for CancelStockDemandBill entities keyed by Integer ids, adding
 * none.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.CancelStockDemandBill;

public interface CancelStockDemandBillDao extends BaseDao<CancelStockDemandBill, Integer>{

}
