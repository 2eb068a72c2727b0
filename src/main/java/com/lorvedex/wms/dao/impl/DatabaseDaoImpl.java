package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.DBBackup;
import com.lorvedex.wms.dao.DatabaseDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to database backup records is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="databaseDaoImpl")
public class DatabaseDaoImpl extends BaseDaoImpl<DBBackup, Integer> implements DatabaseDao {

}
