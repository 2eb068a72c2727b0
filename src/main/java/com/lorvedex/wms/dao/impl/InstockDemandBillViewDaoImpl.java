package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.InstockDemandView;
import com.lorvedex.wms.dao.InstockDemandBillViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the InstockDemandView view through BaseDaoImpl with an Integer key.
 */
@Repository(value="instockDemandBillViewDaoImpl")
public class InstockDemandBillViewDaoImpl extends BaseDaoImpl<InstockDemandView, Integer> implements InstockDemandBillViewDao {

}
