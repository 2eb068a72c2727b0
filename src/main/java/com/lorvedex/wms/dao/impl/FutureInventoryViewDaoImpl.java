package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.FutureInventoryView;
import com.lorvedex.wms.dao.FutureInventoryViewDao;

import org.springframework.stereotype.Repository;

/**
 * Registered under an explicit bean name; the period report itself is read through
 * BaseDaoImpl.findStoredProcPage (procedure Proc_FutureInventory).
 */
@Repository(value="futureInventoryViewDaoImpl")
public class FutureInventoryViewDaoImpl extends BaseDaoImpl<FutureInventoryView, Integer> implements FutureInventoryViewDao {

}
