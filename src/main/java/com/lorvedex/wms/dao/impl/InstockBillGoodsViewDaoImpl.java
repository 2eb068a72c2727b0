package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.InstockBillGoodsView;
import com.lorvedex.wms.dao.InstockBillGoodsViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the InstockBillGoodsView view through BaseDaoImpl with an Integer key.
 */
@Repository(value="instockBillGoodsViewDaoImpl")
public class InstockBillGoodsViewDaoImpl extends BaseDaoImpl<InstockBillGoodsView, Integer> implements InstockBillGoodsViewDao {

}
