package com.lorvedex.wms.service;

import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Operations that every service offers over its own entity, through its DAO.
 */
public interface BaseService<T, ID extends Serializable> {

	T find(ID id);

	T update(T entity);

	/**
	 * The filters are varargs, so a call may pass none.
	 */
	long count(QueryFilter... filters);

	/**
	 * Whether any row has the property set to one of the ids.
	 */
	boolean exists(String propName, List<Integer> ids);

	/**
	 * At most count rows (all when null) that match the filters, in the given order.
	 */
	List<T> findList(Integer count, List<QueryFilter> filters, List<QueryOrder> orders);
}
