package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.BackupView;
import com.lorvedex.wms.dao.DatabaseViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to the backup record view is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="databaseViewDaoImpl")
public class DatabaseViewDaoImpl extends BaseDaoImpl<BackupView, Integer> implements DatabaseViewDao {

}
