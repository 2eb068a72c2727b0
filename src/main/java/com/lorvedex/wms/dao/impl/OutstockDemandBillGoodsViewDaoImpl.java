package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.OutstockDemandBillGoodsView;
import com.lorvedex.wms.dao.OutstockDemandBillGoodsViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the OutstockDemandBillGoodsView view through BaseDaoImpl with an Integer key.
 */
@Repository(value="outstockDemandBillGoodsViewDaoImpl")
public class OutstockDemandBillGoodsViewDaoImpl extends BaseDaoImpl<OutstockDemandBillGoodsView, Integer> implements OutstockDemandBillGoodsViewDao {

}
