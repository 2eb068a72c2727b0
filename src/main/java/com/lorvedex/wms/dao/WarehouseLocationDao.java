/*
 * Binds BaseDao to WarehouseLocation entities keyed by Integer; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.WarehouseLocation;

public interface WarehouseLocationDao extends BaseDao<WarehouseLocation, Integer>{

}
