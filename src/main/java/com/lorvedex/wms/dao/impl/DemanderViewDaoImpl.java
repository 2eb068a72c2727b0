package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.DemanderView;
import com.lorvedex.wms.dao.DemanderViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; reads the 需方商视图 (DemanderView) through BaseDaoImpl with an Integer key.
 */
@Repository(value="demanderViewDaoImpl")
public class DemanderViewDaoImpl extends BaseDaoImpl<DemanderView, Integer> implements DemanderViewDao {

}
