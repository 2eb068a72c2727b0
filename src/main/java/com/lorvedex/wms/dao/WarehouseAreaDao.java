/*
 * Types every inherited BaseDao query and persistence call to WarehouseArea by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.WarehouseArea;

public interface WarehouseAreaDao extends BaseDao<WarehouseArea, Integer>{

}
