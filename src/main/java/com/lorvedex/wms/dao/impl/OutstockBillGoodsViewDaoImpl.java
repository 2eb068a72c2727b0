package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.OutstockBillGoodsView;
import com.lorvedex.wms.dao.OutstockBillGoodsViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the OutstockBillGoodsView view through BaseDaoImpl with an Integer key.
 */
@Repository(value="outstockBillGoodsViewDaoImpl")
public class OutstockBillGoodsViewDaoImpl extends BaseDaoImpl<OutstockBillGoodsView, Integer> implements OutstockBillGoodsViewDao {

}
