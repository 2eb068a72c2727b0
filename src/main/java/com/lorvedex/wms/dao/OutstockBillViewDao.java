/*
 * Binds BaseDao to OutstockBillView rows keyed by Integer, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.OutstockBillView;

public interface OutstockBillViewDao extends BaseDao<OutstockBillView, Integer> {

}
