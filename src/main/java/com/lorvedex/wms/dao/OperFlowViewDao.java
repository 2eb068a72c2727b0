/*
 * Binds BaseDao to OperFlowView rows with Integer ids, adding no methods.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.OperFlowView;

public interface OperFlowViewDao extends BaseDao<OperFlowView, Integer> {

}
