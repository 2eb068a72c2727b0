/*
 * Types the inherited BaseDao operations to Function entities with Integer ids.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Function;

public interface FunctionDao extends BaseDao<Function, Integer> {

}
