/*
 * Implements each BaseService operation by forwarding it unchanged to one BaseDao, which a
 * subclass must supply through setBaseDao before any call. The class-level transaction applies to
 * every public method here and in subclasses.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.dao.BaseDao;
import com.lorvedex.wms.service.BaseService;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryOrder;

import java.io.Serializable;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * Base of the services: each subclass hands its DAO to setBaseDao, and every service method runs
 * in a transaction.
 */
@Transactional
public abstract class BaseServiceImpl<T, ID extends Serializable> implements BaseService<T, ID> {

	/**
	 * Null until setBaseDao runs; every method below dereferences it, so calling one first throws
	 * NullPointerException.
	 */
	private BaseDao<T, ID> baseDao;

	public void setBaseDao(BaseDao<T, ID> baseDao) {
		this.baseDao = baseDao;
	}

	public T find(ID id) {
		return baseDao.find(id);
	}

	public T update(T entity) {
		return baseDao.merge(entity);
	}

	public long count(QueryFilter... filters) {
		return baseDao.count(filters);
	}

	public boolean exists(String propName, List<Integer> ids) {
		return baseDao.exists(propName, ids);
	}

	public List<T> findList(Integer count, List<QueryFilter> filters, List<QueryOrder> orders) {
		// The DAO's first findList argument is passed as null here; count, filters and orders go
		// through as received.
		return baseDao.findList(null, count, filters, orders);
	}
}
