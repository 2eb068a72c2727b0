/*
 * Gives CancelStockDemandBillGoodsView, keyed by Integer, the inherited JPA data access,
 * registered under the explicit bean name cancelStockDemandBillItemGoodsViewDaoImpl.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.CancelStockDemandBillGoodsView;
import com.lorvedex.wms.dao.CancelStockDemandBillItemGoodsViewDao;

import org.springframework.stereotype.Repository;

@Repository(value="cancelStockDemandBillItemGoodsViewDaoImpl")
public class CancelStockDemandBillItemGoodsViewDaoImpl extends BaseDaoImpl<CancelStockDemandBillGoodsView, Integer> implements CancelStockDemandBillItemGoodsViewDao {

}
