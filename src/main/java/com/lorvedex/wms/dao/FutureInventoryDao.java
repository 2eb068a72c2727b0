/*
 * Binds BaseDao to FutureInventory entities keyed by Integer, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.FutureInventory;

public interface FutureInventoryDao extends BaseDao<FutureInventory, Integer> {

}
