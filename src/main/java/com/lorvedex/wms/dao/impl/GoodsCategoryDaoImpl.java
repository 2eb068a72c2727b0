package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.GoodsCategory;
import com.lorvedex.wms.dao.GoodsCategoryDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; 货物类别 (GoodsCategory) access is inherited from BaseDaoImpl with an Integer key.
 */
@Repository(value="goodsCategoryDaoImpl")
public class GoodsCategoryDaoImpl extends BaseDaoImpl<GoodsCategory, Integer> implements GoodsCategoryDao {

}
