/*
 * Types the inherited BaseDao operations to OperFlow entities keyed by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.OperFlow;

public interface OperFlowDao extends BaseDao<OperFlow, Integer> {

}
