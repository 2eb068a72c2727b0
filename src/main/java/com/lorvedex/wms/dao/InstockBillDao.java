/*
 * Binds BaseDao to InstockBill entities keyed by Integer; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.InstockBill;

public interface InstockBillDao extends BaseDao<InstockBill, Integer> {

}
