/*
 * Types every inherited BaseDao query and persistence call to InstockBillView by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.InstockBillView;

public interface InstockBillViewDao extends BaseDao<InstockBillView, Integer> {

}
