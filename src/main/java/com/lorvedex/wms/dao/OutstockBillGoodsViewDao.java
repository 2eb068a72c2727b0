/*
 * Binds BaseDao to OutstockBillGoodsView rows keyed by Integer; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.OutstockBillGoodsView;

public interface OutstockBillGoodsViewDao extends BaseDao<OutstockBillGoodsView, Integer>{

}
