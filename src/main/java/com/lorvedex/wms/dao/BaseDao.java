package com.lorvedex.wms.dao;

import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryOrder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.persistence.LockModeType;

/**
 * Generic data access contract shared by every DAO in this package; T is the entity or view type
 * and ID its primary key type, which must be Serializable.
 */
public interface BaseDao<T, ID extends Serializable> {
	/** Find the correponding entity instance
	 * @param id
	 * @return
	 */
	public T find(ID id);
	/**
	 * Same lookup as find(ID), but acquires the given JPA lock mode on the loaded row.
	 */
	public T find(ID id, LockModeType lockModeType);
	
	/**
	 * Return a list
	 * @param start
	 * @param limit
	 * @param filters
	 * @param orders
	 * @return
	 */
	public List<T> findList(Integer start, Integer limit, List<QueryFilter> filters, List<QueryOrder> orders);
	
	/**
	 * Return a list for the pagination purpose
	 * @param p
	 * @return
	 */
	public Page<T> findPage(Pageable p);
	
	/**
	 * Paging variant for entity types without a primary key.
	 */
	public Page<T> findNoPKPage(Pageable p);

	/**
	 * Returns a list as a result of the execution of a stored procedure
	 * @param p
	 * @param procedureName
	 * @param procedureParams
	 * @return
	 */
	public Page<T> findStoredProcPage(Pageable p, String procedureName, List<String> procedureParams);
	
	/**
	 * Execute hql
	 * @param hql
	 * @param params
	 * @return
	 */
	public List<T> findList(String hql, Map<String, Object> params);
	
	/**
	 * @param hql
	 * @param params
	 * @return
	 */
	public List<Object[]> findObjectsList(String hql, Map<String, Object> params);
	
	/**
	 * @param hql
	 * @param params
	 * @return
	 */
	public int execute(String hql, Map<String, Object> params);
	
	/**
	 * Count the domain objects matching the given filters.
	 * 
	 * @param filters
	 * @return
	 */
	public long count(QueryFilter... filters);

	/**
	 * For non-frequent use.
	 * @param hql Hibernate query string
	 * @param params filters
	 * @return
	 */
	public long count(String hql, Map<String, Object> params);
	
	/**
	 * If any column(s) in a row matches the value of ids (pk, fk etc.)
	 * @param propNames
	 * @param ids
	 * @return
	 */
	public boolean exists(String propNames, List<Integer> ids);
	
	/**
	 * Detect duplication
	 * @param propNames Separated by comma  
	 * @param values Separated by comma
	 * @param idProperty
	 * @param id
	 * @return
	 */
	public boolean exists(String propNames, String values, String idProperty, int id);
	
	/**
	 * 事务
	 */
	
	/** Make an instance managed and persisted.
	 * @param entity
	 */
	public void persist(T entity);
	/**
	 * @param entity
	 * @return Merge the state of the given entity  into the current persistence context.
	 */
	public T merge(T entity);
	/**
	 * @param entity Remove the entity instance.
	 */
	public void remove(T entity);
	
	/**
	 * @param entity Refresh the state of the instance from the database, overwriting changes
	 * made to the entity, if any.
	 */
	public void refresh(T entity);
	/**
	 * Same as refresh(T), but acquires the given JPA lock mode while reloading.
	 */
	public void refresh(T entity, LockModeType lockModeType);

	/**
	 * Returns the primary key value of the given entity, typed as ID.
	 */
	public ID getIdentifier(T entity);
	
	/**
	 * @param entity
	 * @return Check if the instance is managed by the current persistence context
	 */
	public boolean isManaged(T entity);
	
	/**
	 * @param entity Remove the given entity from the persistence context, causing a
	 * managed entity to become detached.
	 */
	public void detach(T entity);
	
	/**
	 * @param entity Lock the given entity to protect against concurrent access
	 */
	public void lock(T entity, LockModeType lockModeType);
	
	/**
	 * Clear the persistence context, causing all managed entities to become detached.
	 */
	public void clear();
	/**
	 * Synchronize the persistence context with the underlying database.
	 */
	public void flush();

	/**
	 * @param columns
	 * @param table
	 * @param where
	 * @param groupBy
	 * @param orderBy
	 * @param page
	 * @param limit
	 * @param params values of the named parameters in where (may be null)
	 * @return Returns the result of the execution of a native SQL string
	 */
	public Page<Object[]> findNativeSQLPage(String columns, String table, String where, String groupBy, String orderBy, Integer page, Integer limit, Map<String, Object> params);
	/**
	 * Pages a raw query with a separate count query; page and pageSize are plain ints, so neither
	 * may be null.
	 */
	public Page<T> findPage(String conditions, String orderBy, int page, int pageSize);
	/**
	 * Same as findPage(String, String, int, int), with the values of the named parameters in
	 * conditions.
	 */
	public Page<T> findPage(String conditions, String orderBy, int page, int pageSize, Map<String, Object> params);
	/**
	 * Returns the sum as a primitive double, so the result is never null.
	 */
	public double sum(String sql);

	/**
	 * Runs the query and returns a single untyped result; callers cast it themselves.
	 */
	public Object findObject(String hql, Map<String, Object> params);
	
	/**
	 * Saves every element of the list in one call.
	 */
	public void saveCollection(List<T> objs);

}
