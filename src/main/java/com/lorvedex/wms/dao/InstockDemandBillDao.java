/*
 * Binds BaseDao to InstockDemandBill entities with Integer ids; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.InstockDemandBill;

public interface InstockDemandBillDao extends BaseDao<InstockDemandBill, Integer> {

}
