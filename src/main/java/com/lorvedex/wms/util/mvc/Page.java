package com.lorvedex.wms.util.mvc;

import java.util.List;

/**
 * One page of rows for a grid: page is the 1-based page number, total and totalCount the number
 * of matching rows.
 */
public class Page<T> {

	private Integer page;

	private long total;

	private long totalCount;

	private List<T> rows;

	public Page() {
	}

	/**
	 * total and totalCount start equal, so either key the client reads gives the same count. Only
	 * the setters can make them differ.
	 */
	public Page(Integer page, long total, List<T> rows) {
		this.page = page;
		this.total = total;
		this.totalCount = total;
		this.rows = rows;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public List<T> getRows() {
		return rows;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}
}
