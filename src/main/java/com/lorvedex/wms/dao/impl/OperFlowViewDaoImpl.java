/*
 * Gives OperFlowView, keyed by Integer, the inherited JPA data access under an explicit repository
 * bean name.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.OperFlowView;
import com.lorvedex.wms.dao.OperFlowViewDao;

import org.springframework.stereotype.Repository;

@Repository(value="operFlowViewDaoImpl")
public class OperFlowViewDaoImpl extends BaseDaoImpl<OperFlowView, Integer> implements OperFlowViewDao {

}
