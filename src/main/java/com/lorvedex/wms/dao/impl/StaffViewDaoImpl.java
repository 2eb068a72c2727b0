package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.view.StaffView;
import com.lorvedex.wms.dao.StaffViewDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to the staff view is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="staffViewDaoImpl")
public class StaffViewDaoImpl extends BaseDaoImpl<StaffView, Integer> implements StaffViewDao {

}
