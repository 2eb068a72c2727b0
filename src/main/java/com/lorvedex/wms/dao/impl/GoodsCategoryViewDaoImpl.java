package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.GoodsCategoryView;
import com.lorvedex.wms.dao.GoodsCategoryViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the 货物类别视图 (GoodsCategoryView) through BaseDaoImpl with an Integer key.
 */
@Repository(value="goodsCategoryViewDaoImpl")
public class GoodsCategoryViewDaoImpl extends BaseDaoImpl<GoodsCategoryView, Integer> implements GoodsCategoryViewDao {

}
