package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.Staff;
import com.lorvedex.wms.dao.StaffDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to staff members is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="staffDaoImpl")
public class StaffDaoImpl extends BaseDaoImpl<Staff, Integer> implements StaffDao {

}
