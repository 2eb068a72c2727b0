/*
 * Types every inherited BaseDao query and persistence call to FutureInventoryView by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.FutureInventoryView;

public interface FutureInventoryViewDao extends BaseDao<FutureInventoryView, Integer> {

}
