package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.InstockBillView;
import com.lorvedex.wms.dao.InstockBillViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the InstockBillView view through BaseDaoImpl with an Integer key.
 */
@Repository(value="instockBillViewDaoImpl")
public class InstockBillViewDaoImpl extends BaseDaoImpl<InstockBillView, Integer> implements InstockBillViewDao {

}
