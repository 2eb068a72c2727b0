/*
 * Drives the stock, stock report, period report, operation flow and grid export endpoints over one
 * shared set of rows. The rows are two suppliers, one goods, one area with locations L1 and L2,
 * three stock rows totalling 22, and six flow rows: three inbound, then an outbound of 3, a return
 * of 2 and a transfer of 4 from L1 to L2. The fixture writes them once per class through static
 * fields, so every test reads the same figures. Tests that add rows of their own use a new goods,
 * which leaves the shared totals unchanged.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

/**
 * Stock queries, stock report, period report, operation flow and grid export, on stock and flow
 * rows written in the shape the inbound (flow type 3), outbound (4), return (5) and transfer (6)
 * jobs write them.
 */
public class StockReportControllerTest extends WmsTestBase {

	/**
	 * Static so it survives the fresh instance JUnit makes for each test; a non-null value tells
	 * the fixture the rows already exist. It is built from the clock so codes and names differ
	 * between runs against the same database.
	 */
	private static String code;
	/**
	 * Ids of the fixture's suppliers, goods, area and two locations, kept static for the same
	 * reason as code.
	 */
	private static int s1, s2, goods, area, l1, l2;

	private int supplier(String name) {
		return insert("insert into t_supplier (supplierCode, supplierName, supplierNature, supplyBeginDate, supplyEndDate, status)"
				+ " values (?, ?, 1, '2020-01-01', '2099-01-01', 1)", name, name);
	}

	private int goods(String goodsCode) {
		// Price 2, weight 0.5, outer packing quantity 10 and volume 1 lead the period report to
		// show 10 units as total price 20, weight 5 and volume 1.
		return insert("insert into t_goods (goodsCode, goodsName, specs, gcId, supplierId, price, weight, outerPackingQuantity,"
				+ " outerPackingVolume, status) values (?, ?, 's', 1, ?, 2, 0.5, 10, 1, 1)", goodsCode, goodsCode + "名", s1);
	}

	private int location(String no) {
		return insert("insert into t_warehouselocation (locationNo, natureId, areaId, status) values (?, 1, ?, 1)", no, area);
	}

	/**
	 * Every stock row shares the order number "ON" + code, which the export test reads back.
	 */
	private void stock(int supplierId, int goodsId, String batch, double quantity, int locationId, String time) {
		insert("insert into t_stock (supplierId, goodsId, orderNo, productBatch, quantity, locationId, instockTime)"
				+ " values (?, ?, ?, ?, ?, ?, ?)", supplierId, goodsId, "ON" + code, batch, quantity, locationId, time);
	}

	/** A flow row as OperFlowService.insertOperFlow stores it. */
	private void flow(int operType, int supplierId, int goodsId, double quantity, int locationId, Integer locationId2, String time) {
		// The demand number carries the flow type and causeId is set to that same type, so the
		// transfer row has causeId 6; the batch is always B1.
		insert("insert into t_operflow (supplierId, demandNo, goodsId, productBatch, quantity, operTime, locationId, locationId2,"
				+ " operType, userId, causeId) values (?, ?, ?, 'B1', ?, ?, ?, ?, ?, 1, ?)", supplierId, "NO" + operType + code,
				goodsId, quantity, time, locationId, locationId2, operType, operType);
	}

	@Before
	public void fixture() {
		// Runs once per class: later tests return here at once and reuse the ids above.
		if (code != null) {
			return;
		}
		code = "I9" + System.currentTimeMillis() % 100000000;
		s1 = supplier("甲" + code);
		s2 = supplier("乙" + code);
		goods = goods("G" + code);
		area = insert("insert into t_warehousearea (areaCode, areaName, areaNature, address, status) values (?, ?, 1, 'a', 1)",
				code, "区" + code);
		l1 = location("L1" + code);
		l2 = location("L2" + code);
		// Stock: s1 holds 10 of B1 and 5 of B2 at L1, and s2 holds 7 of B1 at L2, 22 in all.
		stock(s1, goods, "B1", 10, l1, "2024-01-05 08:00:00");
		stock(s1, goods, "B2", 5, l1, "2024-02-01 08:00:00");
		stock(s2, goods, "B1", 7, l2, "2024-02-02 08:00:00");
		// One inbound flow per stock row at its in-stock time, then in February an outbound of 3,
		// a return of 2 and a transfer of 4 from L1 to L2, all for s1.
		flow(3, s1, goods, 10, l1, null, "2024-01-05 08:00:00");
		flow(3, s1, goods, 5, l1, null, "2024-02-01 08:00:00");
		flow(3, s2, goods, 7, l2, null, "2024-02-02 08:00:00");
		flow(4, s1, goods, 3, l1, null, "2024-02-10 08:00:00");
		flow(5, s1, goods, 2, l1, null, "2024-02-15 08:00:00");
		flow(6, s1, goods, 4, l1, l2, "2024-02-20 08:00:00");
	}

	private static List<String> texts(JsonNode rows, String field) {
		List<String> list = new ArrayList<String>();
		for (JsonNode row : rows) {
			// asText on a double node gives forms like "15.0", so quantities are compared as such
			// strings.
			list.add(row.get(field).asText());
		}
		return list;
	}

	@Test
	public void stockSearchTotalsByGoodsLocationAndSupplier() throws Exception {
		// totalType 0 sums per goods: 10 + 5 + 7 = 22 in a single row.
		JsonNode byGoods = post("/stock/searchStockViewPage", "goodsCode", "G" + code, "totalType", "0");
		assertEquals(1, byGoods.get("total").asInt());
		assertEquals(22, byGoods.get("rows").get(0).get("quantity").asDouble(), 0);
		assertEquals("G" + code, byGoods.get("rows").get(0).get("goodsCode").asText());
		// totalType 1 sums per location: L1 has 15 (10 + 5) and L2 has 7.
		JsonNode byLocation = post("/stock/searchStockViewPage", "goodsCode", "G" + code, "totalType", "1");
		assertEquals(Arrays.asList("L1" + code, "L2" + code), texts(byLocation.get("rows"), "locationNo"));
		assertEquals(Arrays.asList("15.0", "7.0"), texts(byLocation.get("rows"), "quantity"));
		// totalType 2 with a supplier filter keeps only s2's line.
		JsonNode bySupplier = post("/stock/searchStockViewPage", "goodsCode", "G" + code, "totalType", "2", "supplierId",
				String.valueOf(s2));
		assertEquals(Arrays.asList("乙" + code), texts(bySupplier.get("rows"), "supplierName"));

		// By location, the first node (L1) has two children, batches B1 and B2, and the second
		// node (L2) has only B1.
		JsonNode tree = post("/stock/getStockViewTreeList", "goodsCode", "G" + code, "totalType", "1");
		assertEquals(2, tree.get(0).get("children").size());
		assertEquals("B1", tree.get(1).get("children").get(0).get("productBatch").asText());
		// firstLoad -1 makes the tree call return a JSON null instead of a list.
		assertTrue(post("/stock/getStockViewTreeList", "totalType", "1", "firstLoad", "-1").isNull());
	}

	@Test
	public void stockSearchFindsAGoodsCodeWithAQuote() throws Exception {
		// A goods code containing an apostrophe must still match exactly; the new goods keeps this
		// row out of the fixture's totals.
		stock(s1, goods("Q'" + code), "B1", 3, l1, "2024-03-01 08:00:00");
		JsonNode page = post("/stock/searchStockViewPage", "goodsCode", "Q'" + code, "totalType", "0");
		assertEquals(1, page.get("total").asInt());
		assertEquals(3, page.get("rows").get(0).get("quantity").asDouble(), 0);
	}

	@Test
	public void stockPickers() throws Exception {
		String g = String.valueOf(goods);
		// Both suppliers stock the goods; narrowing to batch B2 leaves only s1.
		assertEquals(2, post("/stock/getSupplierList", "goodsId", g).size());
		assertEquals(Arrays.asList("甲" + code), texts(post("/stock/getSupplierList", "goodsId", g, "productBatch", "B2"),
				"supplierName"));
		assertEquals(Arrays.asList("B1", "B2"), texts(post("/stock/getProductBatch", "goodsId", g, "supplierId",
				String.valueOf(s1)), "productBatch"));
		assertEquals(Arrays.asList("L1" + code), texts(post("/stock/getLocationNo", "goodsId", g, "supplierId",
				String.valueOf(s1), "flag", "1"), "locationNo"));
		// areaId given: one entry a location; none: one entry an area
		JsonNode byLocation = post("/stock/getInitCombobxItems", "goodsId", g, "supplierId", "-1", "areaId", String.valueOf(area));
		assertEquals(Arrays.asList("L1" + code, "L2" + code), texts(byLocation, "locationNo"));
		JsonNode byArea = post("/stock/getInitCombobxItems", "goodsId", g, "supplierId", "-1");
		assertEquals(1, byArea.size());
	}

	@Test
	public void stockExportListsEachGroupThenItsRows() throws Exception {
		// Grouped by supplier, the export has six rows: a header, s1's group line with 15, its two
		// rows, then s2's group line and its row. Columns 3 to 8 of a detail row are order number,
		// batch, quantity, location, area and in-stock time.
		List<List<String>> rows = download("/stock/exportStock", "goodsCode", "G" + code, "totalType", "2");
		assertEquals("供应商", rows.get(0).get(0));
		assertEquals(6, rows.size());
		assertEquals(Arrays.asList("甲" + code, "15.0"), Arrays.asList(rows.get(1).get(0), rows.get(1).get(5)));
		assertEquals(Arrays.asList("ON" + code, "B1", "10.0", "L1" + code, "区" + code, "2024-01-05 08:00:00"),
				rows.get(2).subList(3, 9));
	}

	@Test
	public void stockReportFiltersByGoodsAndInstockTime() throws Exception {
		// beginDateTime 2024-02-01 keeps the stock rows in-stocked from that moment on: the 5 of
		// B2 on Feb 1 and s2's 7 on Feb 2.
		JsonNode page = post("/stockreport/searchStockReportPage", "goodsId", String.valueOf(goods), "supplierId", "-1",
				"areaId", "-1", "locationId", "-1", "natureId", "1", "beginDateTime", "2024-02-01 00:00:00");
		assertEquals(2, page.get("total").asInt());
		JsonNode first = page.get("rows").get(0);
		// 14 is 7 units at price 2, so s2's newer row comes first.
		assertEquals(14, first.get("totalPrice").asDouble(), 0);
		assertEquals("普通库位", first.get("natureName").asText());
	}

	@Test
	public void periodReportGivesBalancesAndItsFlowRows() throws Exception {
		// The February window gives three lines: s1 at L1, s1 at L2 and s2 at L2.
		JsonNode page = post("/futureinventory/searchFutureInventoryPage", "goodsId", String.valueOf(goods), "supplierId", "-1",
				"beginDate", "2024-02-01", "endDate", "2024-02-29");
		assertEquals(3, page.get("total").asInt());
		// s1 at L1 begins with the 10 in-stocked in January, adds 5, then subtracts 3 out, 2
		// returned and 4 transferred out: 10 + 5 − 3 − 2 − 4 = 6. The begin value figures are for
		// those 10 units.
		assertEquals(Arrays.asList(10.0, 5.0, 3.0, 2.0, 4.0, 6.0, 20.0, 5.0, 1.0), figures(page.get("rows").get(0),
				"beginQuantity", "inQuantity", "outQuantity", "cancelQuantity", "transferOutQuantity", "endQuantity",
				"beginTotalPrice", "beginWeight", "beginVolume"));
		// The transfer creates the L2 line for s1: nothing at the start, 4 in and 4 at the end.
		assertEquals("L2" + code, page.get("rows").get(1).get("locationNo").asText());
		assertEquals(Arrays.asList(0.0, 4.0, 4.0), figures(page.get("rows").get(1), "beginQuantity", "transferInQuantity",
				"endQuantity"));
		// no dates: open on both sides
		JsonNode all = post("/futureinventory/searchFutureInventoryPage", "goodsId", String.valueOf(goods), "locationId",
				String.valueOf(l1));
		// With no dates, all three inflows at L1 count as in (15) and the balance is still 6.
		assertEquals(Arrays.asList(0.0, 15.0, 6.0), figures(all.get("rows").get(0), "beginQuantity", "inQuantity", "endQuantity"));

		// the flow rows behind a line, newest first, with the controller's codes (1 in, 2 out, 3 transfer, 4 return)
		String[] line = { "goodsId", String.valueOf(goods), "supplierId", String.valueOf(s1), "locationId", String.valueOf(l1),
				"beginDateTime", "2024-02-01 00:00:00", "endDateTime", "2024-02-29 23:59:59" };
		// Newest first: transfer (stored type 6), return (5), outbound (4) and the Feb 1 inbound
		// (3); the January inbound falls before beginDateTime.
		assertEquals(Arrays.asList("3", "4", "2", "1"), texts(post("/futureinventory/searchFutureInventoryList", line), "operType"));
		// Index 5 holds the locationId value, so this asks for the L2 side, where only the
		// transfer's 4 arrived.
		line[5] = String.valueOf(l2);
		assertEquals(Arrays.asList("4.0"), texts(post("/futureinventory/searchFutureInventoryList", line), "quantity"));
	}

	@Test
	public void operationFlowSearchAndExportReadTheWritersTypes() throws Exception {
		// operType 1 selects the inbound rows, stored as type 3, newest first.
		JsonNode ins = post("/operflow/searchOperFlowPage", "goodsCode", "G" + code, "operType", "1");
		assertEquals(Arrays.asList("7.0", "5.0", "10.0"), texts(ins.get("rows"), "quantity"));
		// operType 3 selects the transfer, stored as type 6, and shows its in-location and the
		// cause resolved from causeId 6.
		JsonNode transfer = post("/operflow/searchOperFlowPage", "goodsCode", "G" + code, "operType", "3");
		assertEquals("L2" + code, transfer.get("rows").get(0).get("locationNo2").asText());
		assertEquals("库位调整", transfer.get("rows").get(0).get("causeName").asText());

		List<List<String>> rows = download("/operflow/exportOperflow", "goodsCode", "G" + code);
		// Column 10 of the export is the operation type label; all six fixture flows appear,
		// newest first.
		assertEquals("操作类型", rows.get(0).get(10));
		List<String> labels = new ArrayList<String>();
		for (List<String> row : rows.subList(1, rows.size())) {
			labels.add(row.get(10));
		}
		assertEquals(Arrays.asList("调拨", "退库", "出库", "入库", "入库", "入库"), labels);
	}

	@Test
	public void operflowListSumsTodaysInboundOnly() throws Exception {
		// This test uses a goods of its own, so the sum covers only its flows even if other rows
		// were written today.
		int g = goods("T" + code);
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		flow(3, s1, g, 100, l1, null, "2024-03-01 08:00:00");
		flow(3, s1, g, 8, l1, null, now);
		flow(3, s1, g, 2, l1, null, now);
		flow(4, s1, g, 1, l1, null, now);
		List<String> sums = new ArrayList<String>();
		// Today's rows with way 2: the inbound 8 and 2 sum to 10, while the March inbound of 100
		// and today's outbound of 1 are left out.
		for (JsonNode row : post("/operflow/getOperflowList", "today", now.substring(0, 10), "way", "2")) {
			if (row.get("goodsId").asInt() == g) {
				sums.add(row.get("quantity").asText());
			}
		}
		assertEquals(Arrays.asList("10.0"), sums);
	}

	@Test
	public void gridExportWritesHeaderAndRowsOrFillsThePeriodTemplate() throws Exception {
		// headerIndex picks the fields from each data object and headerText names the columns.
		String[] grid = { "fileName", "库存", "headerIndex", "[\"goodsCode\",\"endQuantity\"]", "headerText",
				"[\"货物号\",\"期末数量\"]", "data", "[{\"goodsCode\":\"G1\",\"endQuantity\":6},{\"goodsCode\":\"G2\",\"endQuantity\":null}]" };
		// A null value becomes an empty cell, and the number 6 is written without a fraction.
		assertEquals(Arrays.asList(Arrays.asList("货物号", "期末数量"), Arrays.asList("G1", "6"), Arrays.asList("G2", "")),
				download("/excel/exportExcel", grid));
		// This file name switches to the period template, which gives four rows: a title row, the
		// header, then the two data rows.
		grid[1] = "期初期末报表";
		List<List<String>> rows = download("/excel/exportExcel", grid);
		assertEquals(4, rows.size());
		assertEquals("期初期末报表", rows.get(0).get(0));
		assertEquals("货物号", rows.get(1).get(0));
		assertEquals(Arrays.asList("G1", "6"), rows.get(2));
	}

	@Test
	public void gridExportTakesMoreThan32767Rows() throws Exception {
		// 32768 empty objects, one more than the largest short 32767; with the header that makes
		// 32769 rows.
		String data = "[" + String.join(",", Collections.nCopies(32768, "{}")) + "]";
		assertEquals(32769, download("/excel/exportExcel", "fileName", "库存", "headerIndex", "[\"goodsCode\"]", "headerText",
				"[\"货物号\"]", "data", data).size());
	}

	/**
	 * row.get returns null for an absent field, so a missing name fails with a
	 * NullPointerException rather than a 0.
	 */
	private static List<Double> figures(JsonNode row, String... names) {
		List<Double> list = new ArrayList<Double>();
		for (String name : names) {
			list.add(row.get(name).asDouble());
		}
		return list;
	}
}
