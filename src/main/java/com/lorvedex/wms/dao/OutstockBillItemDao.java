/*
 * Types the inherited BaseDao operations to OutstockBillItem entities with Integer ids.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.OutstockBillItem;

public interface OutstockBillItemDao extends BaseDao<OutstockBillItem, Integer>{

}
