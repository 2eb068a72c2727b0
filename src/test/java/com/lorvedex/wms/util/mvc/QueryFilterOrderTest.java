/*
 * Checks that QueryFilterOrder parses a semicolon-separated list of "property,operator,value"
 * filters, and pairs comma-separated order properties with their directions.
 */
package com.lorvedex.wms.util.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class QueryFilterOrderTest {

	@Test
	public void filtersAreParsedFromTheFilterString() {
		// The segment "a" has too few parts and is dropped, leaving 3 filters, while "status,eq,"
		// keeps an empty value.
		List<QueryFilter> filters = QueryFilterOrder.getFilters("userId,eq,5;grandfatherId,ne,0;status,eq,;a");
		assertEquals(3, filters.size());
		assertEquals("userId", filters.get(0).getProperty());
		assertEquals(QueryFilter.Operator.eq, filters.get(0).getOperator());
		assertEquals("5", filters.get(0).getValue());
		assertEquals(QueryFilter.Operator.ne, filters.get(1).getOperator());
		assertEquals("", filters.get(2).getValue());
		// The returned list accepts additions.
		filters.add(QueryFilter.eq("roleId", 1));
	}

	@Test
	public void badFilterStringsGiveNoFilters() {
		// Filter operators are case-sensitive, so "EQ" makes the whole result null rather than an
		// empty list.
		assertNull(QueryFilterOrder.getFilters(""));
		assertNull(QueryFilterOrder.getFilters("status,EQ,1"));
	}

	@Test
	public void ordersPairPropertiesWithDirections() {
		// Spaces after the commas are trimmed and directions ignore case; unequal counts, as in
		// the last line, give null.
		List<QueryOrder> orders = QueryFilterOrder.getOrders("grandfatherId, mOrder", "asc,DESC");
		assertEquals("mOrder", orders.get(1).getProperty());
		assertEquals(QueryOrder.Direction.asc, orders.get(0).getDirection());
		assertEquals(QueryOrder.Direction.desc, orders.get(1).getDirection());
		assertNull(QueryFilterOrder.getOrders("a,b", "asc"));
	}
}
