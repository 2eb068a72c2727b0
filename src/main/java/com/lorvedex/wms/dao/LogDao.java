/*
 * Types the inherited BaseDao operations to Log entities with Integer ids.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Log;

public interface LogDao extends BaseDao<Log, Integer> {

}
