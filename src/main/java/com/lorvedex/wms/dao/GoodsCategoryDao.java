/*
 * Binds BaseDao to GoodsCategory entities with Integer ids; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.GoodsCategory;

public interface GoodsCategoryDao extends BaseDao<GoodsCategory, Integer>{

}
