/*
 * Types the inherited BaseDao operations to GoodsCategoryView rows keyed by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.GoodsCategoryView;

public interface GoodsCategoryViewDao extends BaseDao<GoodsCategoryView, Integer>{

}
