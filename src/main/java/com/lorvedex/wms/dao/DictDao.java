/*
 * Binds BaseDao to Dict entities keyed by Integer; no further methods declared.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Dict;

public interface DictDao extends BaseDao<Dict, Integer> {

}
