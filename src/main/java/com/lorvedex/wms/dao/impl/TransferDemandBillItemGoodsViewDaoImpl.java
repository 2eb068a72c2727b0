/*
 * Gives TransferDemandBillItemGoodsView its own named DAO bean, with every query inherited from
 * BaseDaoImpl under an Integer key.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.TransferDemandBillItemGoodsView;
import com.lorvedex.wms.dao.TransferDemandBillItemGoodsViewDao;

import org.springframework.stereotype.Repository;

@Repository(value="transferDemandBillItemGoodsViewDaoImpl")
public class TransferDemandBillItemGoodsViewDaoImpl extends BaseDaoImpl<TransferDemandBillItemGoodsView, Integer> implements TransferDemandBillItemGoodsViewDao {

}
