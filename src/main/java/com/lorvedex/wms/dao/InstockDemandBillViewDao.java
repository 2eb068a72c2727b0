/*
 * Types every inherited BaseDao query and persistence call to InstockDemandView by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.InstockDemandView;

public interface InstockDemandBillViewDao extends BaseDao<InstockDemandView, Integer> {

}
