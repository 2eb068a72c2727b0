/*
 * Binds BaseDao to DBBackup entities with Integer ids; declares nothing beyond it.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.DBBackup;

public interface DatabaseDao extends BaseDao<DBBackup, Integer>{

}
