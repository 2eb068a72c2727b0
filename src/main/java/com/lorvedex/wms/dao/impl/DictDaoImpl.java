package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Dict;
import com.lorvedex.wms.dao.DictDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to dictionary entries is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="dictDaoImpl")
public class DictDaoImpl extends BaseDaoImpl<Dict, Integer> implements DictDao {

}
