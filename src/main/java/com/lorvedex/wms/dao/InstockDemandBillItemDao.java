/*
 * Types the inherited BaseDao operations to InstockDemandBillItem entities keyed by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.InstockDemandBillItem;

public interface InstockDemandBillItemDao extends BaseDao<InstockDemandBillItem, Integer> {

}
