package com.lorvedex.wms.util.mvc;

import java.util.List;

/**
 * Paging request bound from the grid's parameters page (1-based) and limit, with the filters and
 * orders that the services set.
 */
public class Pageable {

	/**
	 * Defaults used when the request leaves a value out: the first page, with 20 rows.
	 */
	private int page = 1;

	private int limit = 20;

	/**
	 * Null unless a service sets them.
	 */
	private List<QueryFilter> filters;

	private List<QueryOrder> orders;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public List<QueryFilter> getFilters() {
		return filters;
	}

	public void setFilters(List<QueryFilter> filters) {
		this.filters = filters;
	}

	public List<QueryOrder> getOrders() {
		return orders;
	}

	public void setOrders(List<QueryOrder> orders) {
		this.orders = orders;
	}
}
