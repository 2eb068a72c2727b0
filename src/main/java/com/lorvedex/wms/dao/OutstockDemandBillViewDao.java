/*
 * Binds BaseDao to OutstockBillDemandView rows with Integer ids, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.OutstockBillDemandView;

public interface OutstockDemandBillViewDao extends BaseDao<OutstockBillDemandView, Integer> {

}
