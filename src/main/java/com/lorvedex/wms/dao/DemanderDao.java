/*
 * Binds BaseDao to Demander entities with Integer ids, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Demander;

public interface DemanderDao extends BaseDao<Demander, Integer> {

}
