/*
 * Service for user accounts with CRUD inherited from the base class. A name lookup returns a user
 * only when exactly one row matches; zero or several matches give null.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.User;
import com.lorvedex.wms.dao.UserDao;
import com.lorvedex.wms.service.UserService;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("userServiceImpl")
public class UserServiceImpl extends BaseServiceImpl<User, Integer> implements UserService {

	@Resource
	private UserDao userDao;

	@Resource(name = "userDaoImpl")
	public void setBaseDao(UserDao userDao) {
		super.setBaseDao(userDao);
	}

	@Override
	public User getUserByName(String userName) {
		// The name is spliced into the "field,op,value" filter string, so the parsing in
		// QueryFilterOrder decides how the value is read.
		List<QueryFilter> filters = QueryFilterOrder.getFilters("userName,eq," + userName);
		List<User> userList = userDao.findList(null, null, filters, null);
		if (userList != null && userList.size() == 1) {
			return userList.get(0);
		}
		return null;
	}
}
