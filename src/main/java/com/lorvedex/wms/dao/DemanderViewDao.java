/*
 * Types every inherited BaseDao query and persistence call to DemanderView by Integer.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.view.DemanderView;

public interface DemanderViewDao extends BaseDao<DemanderView, Integer> {

}
