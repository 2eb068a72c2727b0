/*
 * Types every inherited BaseDao query and persistence call to SupplierView by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.SupplierView;

public interface SupplierViewDao extends BaseDao<SupplierView, Integer> {

}
