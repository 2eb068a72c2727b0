/*
 * Types every inherited BaseDao query and persistence call to OutstockBill by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.OutstockBill;

public interface OutstockBillDao extends BaseDao<OutstockBill, Integer> {

}
