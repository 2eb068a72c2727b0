package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.SupplierView;
import com.lorvedex.wms.dao.SupplierViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the 供应商视图 (SupplierView) through BaseDaoImpl with an Integer key.
 */
@Repository(value="supplierViewDaoImpl")
public class SupplierViewDaoImpl extends BaseDaoImpl<SupplierView, Integer> implements SupplierViewDao {

}
