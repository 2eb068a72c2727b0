/*
 * Binds BaseDao to TransferDemandBillItemGoodsView rows keyed by Integer; declares nothing
 * further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.TransferDemandBillItemGoodsView;

public interface TransferDemandBillItemGoodsViewDao extends BaseDao<TransferDemandBillItemGoodsView, Integer>{

}
