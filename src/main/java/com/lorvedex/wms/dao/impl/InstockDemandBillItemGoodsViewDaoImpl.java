package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.InstockDemandBillItemGoodsView;
import com.lorvedex.wms.dao.InstockDemandBillItemGoodsViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the InstockDemandBillItemGoodsView view through BaseDaoImpl with an Integer key.
 */
@Repository(value="instockDemandBillItemGoodsViewDaoImpl")
public class InstockDemandBillItemGoodsViewDaoImpl extends BaseDaoImpl<InstockDemandBillItemGoodsView, Integer> implements InstockDemandBillItemGoodsViewDao {

}
