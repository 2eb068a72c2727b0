/*
 * Types the inherited BaseDao operations to OutstockDemandBillItem entities keyed by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.OutstockDemandBillItem;

public interface OutstockDemandBillItemDao extends BaseDao<OutstockDemandBillItem, Integer>{

}
