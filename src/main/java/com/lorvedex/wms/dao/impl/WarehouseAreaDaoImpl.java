/*
 * Spring bean warehouseAreaDaoImpl binds BaseDaoImpl to WarehouseArea with Integer keys and adds
 * no behaviour of its own.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.WarehouseArea;
import com.lorvedex.wms.dao.WarehouseAreaDao;

import org.springframework.stereotype.Repository;

@Repository(value="warehouseAreaDaoImpl")
public class WarehouseAreaDaoImpl extends BaseDaoImpl<WarehouseArea, Integer> implements WarehouseAreaDao {

}
