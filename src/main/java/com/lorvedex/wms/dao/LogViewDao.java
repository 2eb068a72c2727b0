/*
 * Binds BaseDao to LogView rows keyed by Integer, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.LogView;

public interface LogViewDao extends BaseDao<LogView, Integer> {

}
