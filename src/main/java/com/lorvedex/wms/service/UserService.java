/*
 * Declares user lookups: base operations plus fetching a User by name.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.User;

public interface UserService extends BaseService<User, Integer>{
	User getUserByName(String name);
}
