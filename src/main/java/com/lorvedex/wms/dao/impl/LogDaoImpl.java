package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.dao.LogDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to operation log entries is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="logDaoImpl")
public class LogDaoImpl extends BaseDaoImpl<Log, Integer> implements LogDao {

}
