/*
 * Types the inherited BaseDao operations to Staff entities with Integer ids.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.Staff;

public interface StaffDao extends BaseDao<Staff, Integer> { }
