/*
 * Binds BaseDao to StaffView rows keyed by Integer, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.StaffView;

public interface StaffViewDao extends BaseDao<StaffView, Integer> { }
