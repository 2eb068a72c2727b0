package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Goods;
import com.lorvedex.wms.dao.GoodsDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; 货物 (Goods) access is inherited from BaseDaoImpl with an Integer key.
 */
@Repository(value="goodsDaoImpl")
public class GoodsDaoImpl extends BaseDaoImpl<Goods, Integer> implements GoodsDao {

}
