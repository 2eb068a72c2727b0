/*
 * Binds BaseDao to User entities with Integer ids; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.User;

public interface UserDao extends BaseDao<User, Integer> {
	
}
