/*
 * Types every inherited BaseDao query and persistence call to TransferStockDemandBillView by
 * Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.TransferStockDemandBillView;

public interface TransferStockDemandBillViewDao extends BaseDao<TransferStockDemandBillView, Integer>{

}
