package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.OutstockBillDemandView;
import com.lorvedex.wms.dao.OutstockDemandBillViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the OutstockBillDemandView view through BaseDaoImpl with an Integer key.
 */
@Repository(value="outstockDemandBillViewDaoImpl")
public class OutstockDemandBillViewDaoImpl extends BaseDaoImpl<OutstockBillDemandView, Integer> implements OutstockDemandBillViewDao {

}
