/*
 * Binds BaseDao to Goods entities with Integer ids, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Goods;

public interface GoodsDao extends BaseDao<Goods, Integer> {

}
