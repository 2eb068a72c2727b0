/*
 * Spring repository bean warehouseLocationDaoImpl that binds BaseDaoImpl to WarehouseLocation and
 * Integer keys, declaring nothing beyond the inherited members.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.WarehouseLocation;
import com.lorvedex.wms.dao.WarehouseLocationDao;

import org.springframework.stereotype.Repository;

@Repository(value="warehouseLocationDaoImpl")
public class WarehouseLocationDaoImpl extends BaseDaoImpl<WarehouseLocation,Integer> implements WarehouseLocationDao {

}
