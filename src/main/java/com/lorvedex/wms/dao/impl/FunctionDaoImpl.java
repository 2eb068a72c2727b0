package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Function;
import com.lorvedex.wms.dao.FunctionDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to functions is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="functionDaoImpl")
public class FunctionDaoImpl extends BaseDaoImpl<Function, Integer> implements FunctionDao {

}
