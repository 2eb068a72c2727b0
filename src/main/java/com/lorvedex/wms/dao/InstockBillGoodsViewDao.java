/*
 * Types the inherited BaseDao operations to InstockBillGoodsView rows with Integer ids.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.InstockBillGoodsView;

public interface InstockBillGoodsViewDao extends BaseDao<InstockBillGoodsView, Integer> {

}
