/*
 * Types every inherited BaseDao query and persistence call to OutstockDemandBill by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.OutstockDemandBill;

public interface OutstockDemandBillDao extends BaseDao<OutstockDemandBill, Integer>{

}
