package com.lorvedex.wms.controller;

import com.lorvedex.wms.WmsTestBase;

/**
 * Rows that the return and transfer jobs start from: a supplier, goods, an area with locations and
 * stock rows in the shape putting goods on the shelves writes them.
 */
public abstract class StockRows extends WmsTestBase {

	/**
	 * Counts calls so names made in the same millisecond still differ.
	 */
	private static int seq;

	/** A short name that no other test uses. */
	protected static String unique(String prefix) {
		// Millis modulo 10^8 in base 36 keeps the name short; the counter keeps it unique within
		// the run.
		return prefix + Long.toString(System.currentTimeMillis() % 100000000L, 36) + (seq++);
	}

	protected int supplier(String name) {
		return insert("insert into t_supplier (supplierCode, supplierName, supplierNature, supplyBeginDate, supplyEndDate, status)"
				+ " values (?, ?, 1, '2020-01-01', '2030-12-31', 1)", name, name);
	}

	protected int goods(String code, int supplierId) {
		return insert("insert into t_goods (goodsCode, goodsName, specs, gcId, supplierId, price, status)"
				+ " values (?, ?, 'box', 1, ?, 2.5, 1)", code, "name " + code, supplierId);
	}

	protected int area() {
		String name = unique("A");
		return insert("insert into t_warehousearea (areaCode, areaName, areaNature, address, status) values (?, ?, 1, 'dock', 1)",
				name, name);
	}

	protected int location(int areaId) {
		return insert("insert into t_warehouselocation (locationNo, natureId, areaId, status) values (?, 1, ?, 1)",
				unique("L"), areaId);
	}

	protected int stock(int supplierId, int goodsId, int locationId, double quantity) {
		// Every row is batch B1 of order ORD1, put in at the current time.
		return insert("insert into t_stock (supplierId, goodsId, orderNo, productBatch, quantity, locationId, instockTime)"
				+ " values (?, ?, 'ORD1', 'B1', ?, ?, now())", supplierId, goodsId, quantity, locationId);
	}

	/** The quantity of the goods at the location, 0 when no row is left. */
	protected double stockAt(int goodsId, int locationId) {
		// coalesce turns the null sum of no rows into 0.
		return jdbc.queryForObject("select coalesce(sum(quantity), 0) from t_stock where goodsId=? and locationId=?",
				Double.class, goodsId, locationId);
	}
}
