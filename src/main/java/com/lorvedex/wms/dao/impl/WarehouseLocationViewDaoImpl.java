/*
 * Repository bean warehouseLocationViewDaoImpl for WarehouseLocationView with Integer keys; the
 * class body is empty, so BaseDaoImpl supplies every operation.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.WarehouseLocationView;
import com.lorvedex.wms.dao.WarehouseLocationViewDao;

import org.springframework.stereotype.Repository;

@Repository(value="warehouseLocationViewDaoImpl")
public class WarehouseLocationViewDaoImpl extends BaseDaoImpl<WarehouseLocationView, Integer> implements WarehouseLocationViewDao {

}
