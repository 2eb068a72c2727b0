/*
 * Binds BaseDao to Supplier entities with Integer ids, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Supplier;

public interface SupplierDao extends BaseDao<Supplier, Integer> {

}
