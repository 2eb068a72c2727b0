/*
 * Types the inherited BaseDao operations to WarehouseLocationView rows with Integer ids.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.WarehouseLocationView;

public interface WarehouseLocationViewDao extends BaseDao<WarehouseLocationView, Integer>{

}
