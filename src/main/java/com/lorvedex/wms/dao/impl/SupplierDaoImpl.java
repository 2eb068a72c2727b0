package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Supplier;
import com.lorvedex.wms.dao.SupplierDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; 供应商 (Supplier) access is inherited from BaseDaoImpl with an Integer key.
 */
@Repository(value="supplierDaoImpl")
public class SupplierDaoImpl extends BaseDaoImpl<Supplier, Integer> implements SupplierDao {

}
