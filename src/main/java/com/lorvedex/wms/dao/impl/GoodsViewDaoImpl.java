package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.GoodsView;
import com.lorvedex.wms.dao.GoodsViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the 货物视图 (GoodsView) through BaseDaoImpl with an Integer key.
 */
@Repository(value="goodsViewDaoImpl")
public class GoodsViewDaoImpl extends BaseDaoImpl<GoodsView, Integer> implements GoodsViewDao {

}
