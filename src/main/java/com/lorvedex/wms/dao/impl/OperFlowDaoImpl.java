/*
 * Gives OperFlow, keyed by Integer, the inherited JPA data access under an explicit repository
 * bean name.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.OperFlow;
import com.lorvedex.wms.dao.OperFlowDao;

import org.springframework.stereotype.Repository;

@Repository(value="operFlowDaoImpl")
public class OperFlowDaoImpl extends BaseDaoImpl<OperFlow, Integer> implements OperFlowDao {

}
