/*
 * Binds BaseDao to InstockDemandBillItemGoodsView rows with Integer ids, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.InstockDemandBillItemGoodsView;

public interface InstockDemandBillItemGoodsViewDao extends BaseDao<InstockDemandBillItemGoodsView, Integer>{

}
