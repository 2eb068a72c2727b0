/*
 * Binds BaseDao to InstockBillItem entities keyed by Integer, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.InstockBillItem;

public interface InstockBillItemDao extends BaseDao<InstockBillItem, Integer> {

}
