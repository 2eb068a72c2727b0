package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.LogView;
import com.lorvedex.wms.dao.LogViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to the operation log view is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="logViewDaoImpl")
public class LogViewDaoImpl extends BaseDaoImpl<LogView, Integer> implements LogViewDao {

}
