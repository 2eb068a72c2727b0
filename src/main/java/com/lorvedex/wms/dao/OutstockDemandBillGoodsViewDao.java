/*
 * Binds BaseDao to OutstockDemandBillGoodsView rows with Integer ids; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.OutstockDemandBillGoodsView;

public interface OutstockDemandBillGoodsViewDao extends BaseDao<OutstockDemandBillGoodsView, Integer>{

}
