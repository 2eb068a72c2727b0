/*
 * Types every inherited BaseDao query and persistence call to GoodsView by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.GoodsView;

public interface GoodsViewDao extends BaseDao<GoodsView, Integer> {

}
