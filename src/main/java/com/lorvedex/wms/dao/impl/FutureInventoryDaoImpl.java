/*
 * Gives FutureInventory, keyed by Integer, the inherited JPA data access under an explicit
 * repository bean name.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.FutureInventory;
import com.lorvedex.wms.dao.FutureInventoryDao;

import org.springframework.stereotype.Repository;

@Repository(value="futureInventoryDaoImpl")
public class FutureInventoryDaoImpl extends BaseDaoImpl<FutureInventory, Integer> implements FutureInventoryDao {

}
