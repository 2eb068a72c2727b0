/*
 * Registers the userFunctionViewDaoImpl repository bean for UserFunctionView keyed by Integer; all
 * behaviour is inherited from BaseDaoImpl.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.UserFunctionView;
import com.lorvedex.wms.dao.UserFunctionViewDao;

import org.springframework.stereotype.Repository;

@Repository(value="userFunctionViewDaoImpl")
public class UserFunctionViewDaoImpl extends BaseDaoImpl<UserFunctionView, Integer> implements UserFunctionViewDao {

}
