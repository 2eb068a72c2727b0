package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Demander;
import com.lorvedex.wms.dao.DemanderDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; 需方商 (Demander) access is inherited from BaseDaoImpl with an Integer key.
 */
@Repository(value="demanderDaoImpl")
public class DemanderDaoImpl extends BaseDaoImpl<Demander, Integer> implements DemanderDao {

}
