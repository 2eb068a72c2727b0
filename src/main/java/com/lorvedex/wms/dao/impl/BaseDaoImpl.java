/*
 * Gives each subclass JPA data access for the entity class named by its first type argument,
 * resolved once in the constructor into entityClass. Criteria reads (findList, count,
 * findPage(Pageable)) turn QueryFilter lists into ANDed predicates via toPredicates, which first
 * converts string values with convert, so a page and its total use the same filters. String-based
 * methods splice caller JPQL or native SQL fragments into fixed templates and bind named
 * parameters through setParameters. Page numbers are 1-based.
 */
package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.dao.BaseDao;
import com.lorvedex.wms.util.LenientDateFormat;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryOrder;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;
import javax.persistence.Parameter;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

/**
 * JPA implementation of BaseDao for the entity named by the subclass's type argument. Filter
 * values given as strings are converted to the property's type. Pages are numbered from 1.
 */
public abstract class BaseDaoImpl<T, ID extends Serializable> implements BaseDao<T, ID> {

	/**
	 * Injected by the container; the data-access methods share this one persistence context and
	 * its transaction.
	 */
	@PersistenceContext
	protected EntityManager entityManager;

	protected Class<T> entityClass;

	@SuppressWarnings("unchecked")
	public BaseDaoImpl() {
		// Reads the first type argument of the direct superclass, so extends BaseDaoImpl<Goods,
		// Integer> yields Goods; a class extending a non-generic subclass gets a plain Class here
		// and the cast throws ClassCastException.
		entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	/**
	 * Used as the entity name in the JPQL built by findPage(String, ...), so JPA must know the
	 * entity by its simple class name.
	 */
	private String entityName() {
		return entityClass.getSimpleName();
	}

	public T find(ID id) {
		return entityManager.find(entityClass, id);
	}

	public T find(ID id, LockModeType lockModeType) {
		return entityManager.find(entityClass, id, lockModeType);
	}

	/**
	 * Filters are ANDed, and null or empty filters leave the query unrestricted. Orders apply in
	 * list order, descending only for Direction.desc. A null start or limit leaves that bound off.
	 */
	public List<T> findList(Integer start, Integer limit, List<QueryFilter> filters, List<QueryOrder> orders) {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<T> cq = cb.createQuery(entityClass);
		Root<T> root = cq.from(entityClass);
		cq.select(root).where(toPredicates(cb, root, filters));
		if (orders != null) {
			List<Order> orderList = new ArrayList<Order>();
			for (QueryOrder order : orders) {
				Path<?> path = root.get(order.getProperty());
				orderList.add(order.getDirection() == QueryOrder.Direction.desc ? cb.desc(path) : cb.asc(path));
			}
			cq.orderBy(orderList);
		}
		TypedQuery<T> query = entityManager.createQuery(cq);
		if (start != null) {
			query.setFirstResult(start);
		}
		if (limit != null) {
			query.setMaxResults(limit);
		}
		return query.getResultList();
	}

	/**
	 * Makes one predicate per filter after converting its value to the property's Java type: ne
	 * with null becomes IS NOT NULL, like matches the property as text, and eq or any other
	 * operator becomes equality, or IS NULL for null.
	 */
	private Predicate[] toPredicates(CriteriaBuilder cb, Root<T> root, List<QueryFilter> filters) {
		List<Predicate> predicates = new ArrayList<Predicate>();
		if (filters != null) {
			for (QueryFilter filter : filters) {
				Path<Object> path = root.get(filter.getProperty());
				Object value = convert(filter.getValue(), path.getJavaType());
				switch (filter.getOperator()) {
				case ne:
					predicates.add(value == null ? cb.isNotNull(path) : cb.notEqual(path, value));
					break;
				case like:
					predicates.add(cb.like(path.as(String.class), String.valueOf(value)));
					break;
				default:
					predicates.add(value == null ? cb.isNull(path) : cb.equal(path, value));
				}
			}
		}
		return predicates.toArray(new Predicate[predicates.size()]);
	}

	/**
	 * A string value converted to the property's type; an empty string is null for a non-string
	 * property.
	 */
	private Object convert(Object value, Class<?> type) {
		// A string property keeps its text untrimmed, so an empty string there still matches empty
		// columns.
		if (!(value instanceof String) || type == String.class) {
			return value;
		}
		// " 42 " on an Integer property becomes 42; a blank string becomes null, which
		// toPredicates turns into IS NULL or IS NOT NULL.
		String text = ((String) value).trim();
		if (text.isEmpty()) {
			return null;
		}
		// Unparsable numbers throw NumberFormatException; Boolean.valueOf yields true only for
		// "true" in any case.
		if (type == Integer.class || type == int.class) {
			return Integer.valueOf(text);
		} else if (type == Long.class || type == long.class) {
			return Long.valueOf(text);
		} else if (type == Double.class || type == double.class) {
			return Double.valueOf(text);
		} else if (type == Boolean.class || type == boolean.class) {
			return Boolean.valueOf(text);
		} else if (Date.class.isAssignableFrom(type)) {
			try {
				return new LenientDateFormat().parse(text);
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		}
		return value;
	}

	public Page<T> findPage(Pageable p) {
		// Page 3 with limit 20 starts at row 40; total counts all filtered rows, not just this
		// page.
		List<T> rows = findList((p.getPage() - 1) * p.getLimit(), p.getLimit(), p.getFilters(), p.getOrders());
		long total = count(p.getFilters() == null ? new QueryFilter[0]
				: p.getFilters().toArray(new QueryFilter[p.getFilters().size()]));
		return new Page<T>(p.getPage(), total, rows);
	}

	public Page<T> findNoPKPage(Pageable p) {
		return findPage(p);
	}

	/**
	 * Calls the procedure with the parameters in order (null as SQL NULL), maps its rows to the
	 * entity and pages them in memory.
	 */
	@SuppressWarnings("unchecked")
	public Page<T> findStoredProcPage(Pageable p, String procedureName, List<String> procedureParams) {
		// Placeholders are numbered from 1: two params give "call proc(?1,?2)", none give "call
		// proc()".
		StringBuilder sql = new StringBuilder("call ").append(procedureName).append("(");
		for (int i = 1; i <= procedureParams.size(); i++) {
			sql.append(i > 1 ? "," : "").append("?").append(i);
		}
		Query query = entityManager.createNativeQuery(sql.append(")").toString(), entityClass);
		for (int i = 0; i < procedureParams.size(); i++) {
			query.setParameter(i + 1, procedureParams.get(i));
		}
		List<T> rows = query.getResultList();
		// Pages in memory over the full result: 15 rows, limit 10, page 2 gives from 10, to 15; a
		// page past the end yields an empty list. The sublist is copied, and total is the full row
		// count.
		int from = Math.min((p.getPage() - 1) * p.getLimit(), rows.size());
		int to = Math.min(from + p.getLimit(), rows.size());
		return new Page<T>(p.getPage(), rows.size(), new ArrayList<T>(rows.subList(from, to)));
	}

	private Query createQuery(String hql, Map<String, Object> params) {
		return setParameters(entityManager.createQuery(hql), params);
	}

	@SuppressWarnings("unchecked")
	public List<T> findList(String hql, Map<String, Object> params) {
		return createQuery(hql, params).getResultList();
	}

	@SuppressWarnings("unchecked")
	public List<Object[]> findObjectsList(String hql, Map<String, Object> params) {
		return createQuery(hql, params).getResultList();
	}

	public int execute(String hql, Map<String, Object> params) {
		return createQuery(hql, params).executeUpdate();
	}

	/**
	 * Uses the same predicates as findList; a null or empty array counts all rows.
	 */
	public long count(QueryFilter... filters) {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Long> cq = cb.createQuery(Long.class);
		Root<T> root = cq.from(entityClass);
		List<QueryFilter> filterList = filters == null ? null : java.util.Arrays.asList(filters);
		cq.select(cb.count(root)).where(toPredicates(cb, root, filterList));
		return entityManager.createQuery(cq).getSingleResult();
	}

	/**
	 * The JPQL must return one numeric value; any Number is widened to long.
	 */
	public long count(String hql, Map<String, Object> params) {
		return ((Number) createQuery(hql, params).getSingleResult()).longValue();
	}

	/**
	 * Null or empty ids return false without querying.
	 */
	public boolean exists(String propNames, List<Integer> ids) {
		if (ids == null || ids.isEmpty()) {
			return false;
		}
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Long> cq = cb.createQuery(Long.class);
		Root<T> root = cq.from(entityClass);
		Expression<Object> path = root.get(propNames);
		cq.select(cb.count(root)).where(path.in(ids));
		return entityManager.createQuery(cq).getSingleResult() > 0;
	}

	/**
	 * Whether another row has propNames equal to values; idProperty names the id property of the
	 * row to leave out (null for none) and id its value.
	 */
	public boolean exists(String propNames, String values, String idProperty, int id) {
		// values is converted to the property's type, so a blank value tests IS NULL; the int id
		// passes convert unchanged.
		List<QueryFilter> filters = new ArrayList<QueryFilter>();
		filters.add(QueryFilter.eq(propNames, values));
		if (idProperty != null) {
			filters.add(QueryFilter.ne(idProperty, id));
		}
		return count(filters.toArray(new QueryFilter[filters.size()])) > 0;
	}

	public void persist(T entity) {
		entityManager.persist(entity);
	}

	public T merge(T entity) {
		return entityManager.merge(entity);
	}

	public void remove(T entity) {
		// remove needs a managed instance, so a detached entity is merged first and the managed
		// copy removed; the argument stays detached.
		entityManager.remove(entityManager.contains(entity) ? entity : entityManager.merge(entity));
	}

	public void refresh(T entity) {
		entityManager.refresh(entity);
	}

	public void refresh(T entity, LockModeType lockModeType) {
		entityManager.refresh(entity, lockModeType);
	}

	@SuppressWarnings("unchecked")
	public ID getIdentifier(T entity) {
		return (ID) entityManager.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entity);
	}

	public boolean isManaged(T entity) {
		return entityManager.contains(entity);
	}

	public void detach(T entity) {
		entityManager.detach(entity);
	}

	public void lock(T entity, LockModeType lockModeType) {
		entityManager.lock(entity, lockModeType);
	}

	public void clear() {
		entityManager.clear();
	}

	public void flush() {
		entityManager.flush();
	}

	/**
	 * Native query: columns is the column list, table the table, where the where fragment, groupBy the
	 * group by, orderBy the order by, page the 1-based page and limit its size (both null for all
	 * rows), params the values of the named parameters in where (may be null).
	 */
	@SuppressWarnings("unchecked")
	public Page<Object[]> findNativeSQLPage(String columns, String table, String where, String groupBy, String orderBy,
			Integer page, Integer limit, Map<String, Object> params) {
		// where follows "where 1=1 ", so it must be empty or start with a connective such as
		// "and"; this text is shared with the count, which leaves order by out.
		String from = " from " + table + " where 1=1 " + where
				+ (groupBy == null || groupBy.isEmpty() ? "" : " group by " + groupBy);
		Query query = entityManager.createNativeQuery("select " + columns + from
				+ (orderBy == null || orderBy.isEmpty() ? "" : " order by " + orderBy));
		// Paging needs both page and limit; otherwise all rows return and the Page carries page as
		// given, possibly null.
		if (page != null && limit != null) {
			query.setFirstResult((page - 1) * limit).setMaxResults(limit);
		}
		List<Object[]> rows = setParameters(query, params).getResultList();
		// With groupBy set this counts groups, e.g. five groups give 5; selecting constant 1 makes
		// the count independent of columns.
		Query count = entityManager.createNativeQuery("select count(*) from (select 1 as one" + from + ") tmp");
		long total = ((Number) setParameters(count, params).getSingleResult()).longValue();
		return new Page<Object[]>(page, total, rows);
	}

	/**
	 * Sets each named parameter of the query to its value in params (if params is not null).
	 */
	private Query setParameters(Query query, Map<String, Object> params) {
		// A declared name absent from params is bound to null; null params binds nothing.
		if (params != null) {
			for (Parameter<?> parameter : query.getParameters()) {
				query.setParameter(parameter.getName(), params.get(parameter.getName()));
			}
		}
		return query;
	}

	/**
	 * conditions is a where fragment over the alias t, orderBy the order by list (may be empty).
	 */
	public Page<T> findPage(String conditions, String orderBy, int page, int pageSize) {
		return findPage(conditions, orderBy, page, pageSize, null);
	}

	/**
	 * As findPage(String, String, int, int); params holds the values of the named parameters in
	 * conditions (may be null).
	 */
	@SuppressWarnings("unchecked")
	public Page<T> findPage(String conditions, String orderBy, int page, int pageSize, Map<String, Object> params) {
		// conditions refers to alias t and must start with a connective such as "and"; rows and
		// count share it.
		String where = " t where 1=1 " + conditions;
		Query query = createQuery("select t from " + entityName() + where
				+ (orderBy == null || orderBy.isEmpty() ? "" : " order by " + orderBy), params);
		// A page below 1 is treated as 1 for the offset, but the Page records the page passed in.
		query.setFirstResult((Math.max(page, 1) - 1) * pageSize).setMaxResults(pageSize);
		List<T> rows = query.getResultList();
		long total = (Long) createQuery("select count(*) from " + entityName() + where, params).getSingleResult();
		return new Page<T>(page, total, rows);
	}

	public double sum(String sql) {
		// Runs as JPQL; a SUM over no rows yields null, reported as 0.
		Object result = entityManager.createQuery(sql).getSingleResult();
		return result == null ? 0 : ((Number) result).doubleValue();
	}

	public Object findObject(String hql, Map<String, Object> params) {
		// Loads the whole result and returns its first element, or null when empty.
		List<?> result = createQuery(hql, params).getResultList();
		return result.isEmpty() ? null : result.get(0);
	}

	public void saveCollection(List<T> objs) {
		// Persists in list order; inserts reach the database when the context flushes.
		for (T obj : objs) {
			entityManager.persist(obj);
		}
	}
}
