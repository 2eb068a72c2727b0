/*
 * Lets a list of QueryFilter objects be bound through a getter and setter.
 */
package com.lorvedex.wms.util.mvc;

import java.util.List;

/**
 * Holder that QueryFilterOrder reads {"filterList":[...]} into.
 */
public class FilterList {

	private List<QueryFilter> filterList;

	public List<QueryFilter> getFilterList() {
		return filterList;
	}

	public void setFilterList(List<QueryFilter> filterList) {
		this.filterList = filterList;
	}
}
