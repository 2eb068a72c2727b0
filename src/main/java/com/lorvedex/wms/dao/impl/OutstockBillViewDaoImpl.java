package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.OutstockBillView;
import com.lorvedex.wms.dao.OutstockBillViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the OutstockBillView view through BaseDaoImpl with an Integer key.
 */
@Repository(value="outstockBillViewDaoImpl")
public class OutstockBillViewDaoImpl extends BaseDaoImpl<OutstockBillView, Integer> implements OutstockBillViewDao {

}
