/*
 * Exposes the inherited BaseDao queries and persistence calls for CancelStockDemandBillView by
 * Integer id.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.CancelStockDemandBillView;

public interface CancelStockDemandBillViewDao extends BaseDao<CancelStockDemandBillView, Integer>{

}
