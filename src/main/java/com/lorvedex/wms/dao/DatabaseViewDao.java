/*
 * Types the inherited BaseDao operations to BackupView rows keyed by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.BackupView;

public interface DatabaseViewDao extends BaseDao<BackupView, Integer>{

}
