/*
 * Types BaseDao to CancelStockDemandBillGoodsView rows, keyed by Integer, with no extra methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.CancelStockDemandBillGoodsView;

public interface CancelStockDemandBillItemGoodsViewDao extends BaseDao<CancelStockDemandBillGoodsView, Integer>{

}
