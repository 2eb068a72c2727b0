/*
 * Drives the return demand bill endpoints end to end: number generation, saving and editing, item
 * listing, paging, deletion, taking stock off the shelves in rounds, refusals, and import from an
 * .xls. save posts a bill header with the items as a JSON grid; flag 0 only keeps the reservation,
 * while flag 1 takes stock, as the stock checks show. Fixtures come from the inherited helpers,
 * and assertions read both the JSON replies and the tables through jdbc.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

public class CancelstockDemandBillControllerTest extends StockRows {

	/**
	 * An id of 0 is used for a new bill; any other id edits that bill. The extra name/value pairs
	 * in more are appended after the fixed header fields, so tests can add fields such as
	 * pickupPerson.
	 */
	private JsonNode save(int id, String no, int supplierId, int flag, String goods, String... more) throws Exception {
		String[] params = { "oldCancelstockDemandBillId", "" + id, "demandNo", no, "supplierId", "" + supplierId,
				"appointmentDate", "2024-05-01", "planCancelTime", "2024-05-02 09:30:00", "goods", goods, "totalQuantity", "4", "totalPrice", "10", "flag", "" + flag };
		// copyOf widens the array and arraycopy appends more; the 18 fixed entries plus
		// ("pickupPerson", "Wang") give 20.
		String[] all = java.util.Arrays.copyOf(params, params.length + more.length);
		System.arraycopy(more, 0, all, params.length, more.length);
		return post("/cancel/saveCancelstockDemandBill", all);
	}

	/** A grid row as the client posts it; the display-only keys are dropped by the code. */
	private static String item(int goodsId, double plan, Integer locationId, Double actual, Integer status) {
		// A null locationId, actual or status is written as the JSON literal null, because
		// concatenating null gives "null"; plan is a double, so 4 is written as 4.0.
		return "{\"goodsId\":" + goodsId + ",\"goodsCode\":\"x\",\"price\":2.5,\"productBatch\":\"B1\",\"planCancelQuantity\":"
				+ plan + ",\"locationId\":" + locationId + ",\"actualCancelQuantity\":" + actual + ",\"status\":" + status + "}";
	}

	private static String items(String... items) {
		return "[" + String.join(",", items) + "]";
	}

	/**
	 * queryForObject needs exactly one row, so this also checks that the number names a single
	 * bill.
	 */
	private int billId(String no) {
		return jdbc.queryForObject("select cancelstockDemandBillId from t_cancelstockdemandbill where demandNo=?", Integer.class, no);
	}

	private int billStatus(int id) {
		return jdbc.queryForObject("select status from t_cancelstockdemandbill where cancelstockDemandBillId=?", Integer.class, id);
	}

	@Test
	public void returnIsNumberedSavedEditedListedAndDeleted() throws Exception {
		String no = post("/cancel/generateCancelstockNum").get("data").get("cancelstockNum").asText();
		// The generated number is TK, today's date as yyyyMMdd and exactly five digits.
		assertTrue(no, no.matches("TK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{5}"));
		int s = supplier(unique("S"));
		int g1 = goods(unique("G"), s);
		int g2 = goods(unique("G"), s);
		int l = location(area());
		stock(s, g1, l, 10);
		stock(s, g2, l, 10);
		assertTrue(save(0, no, s, 0, items(item(g1, 4, null, null, null))).get("success").asBoolean());
		// Taken before the second save, which uses the same number and so gets the next one.
		int id = billId(no);
		// a second new bill with a number already taken gets the next number of the day
		assertTrue(save(0, no, s, 0, items(item(g1, 1, null, null, null))).get("success").asBoolean());
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from t_cancelstockdemandbill where supplierId=?", Integer.class, s));

		// Editing by id replaces the items: afterwards exactly the two posted goods are listed, g2
		// second with plan 6 and status 0.
		JsonNode edit = save(id, no, s, 0, items(item(g1, 4, null, null, null), item(g2, 6, null, null, null)), "pickupPerson", "Wang");
		assertTrue(edit.toString(), edit.get("success").asBoolean());
		JsonNode list = post("/cancel/searchCancelStockDemandBillItemList", "cancelstockDemandBillId", "" + id);
		assertEquals(2, list.size());
		assertEquals(g2, list.get(1).get("goodsId").asInt());
		assertEquals(6, list.get(1).get("planCancelQuantity").asDouble(), 0);
		assertEquals(0, list.get(1).get("status").asInt());

		// The date and time filters use the same values the header was saved with, and exactly one
		// row matches.
		JsonNode page = post("/cancel/searchCancelStockDemandBillPage", "demandNo", no, "supplierId", "" + s,
				"cancelBillBeginDate", "2024-05-01", "planCancelEndTime", "2024-05-02 09:30:00", "flag", "1");
		assertEquals(1, page.get("rows").size());
		assertEquals("Wang", page.get("rows").get(0).get("pickupPerson").asText());
		assertEquals(s, page.get("rows").get(0).get("supplierId").asInt());

		// A bill still in status 0 can be deleted, and its items go with it, as the item count
		// shows.
		assertTrue(post("/cancel/delCancelstockDemandBill", "ids", "" + id).get("success").asBoolean());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_cancelstockdemandbillitem where cancelstockDemandBillId=?", Integer.class, id));
		assertEquals(0, post("/cancel/searchCancelStockDemandBillPage", "demandNo", no, "flag", "0").get("rows").size());
	}

	@Test
	public void offShelfTakesStockInRoundsAndKeepsItemStatus() throws Exception {
		int s = supplier(unique("S"));
		int g1 = goods(unique("G"), s);
		int g2 = goods(unique("G"), s);
		int l = location(area());
		stock(s, g1, l, 10);
		stock(s, g1, l, 25);
		stock(s, g2, l, 8);
		String no = unique("TK");
		save(0, no, s, 0, items(item(g1, 30, null, null, null), item(g2, 8, null, null, null)));
		int id = billId(no);

		// first round takes only the first goods: 30 out of rows of 10 and 25
		JsonNode r = save(id, no, s, 1, items(item(g1, 30, l, 30.0, 0), item(g2, 8, null, null, 0)),
				"actualCancelstockGroup", "2", "actualCancelTime", "2024-05-03 10:00:00");
		assertTrue(r.toString(), r.get("success").asBoolean());
		// 10 + 25 - 30 leaves 5 at location l.
		assertEquals(5, stockAt(g1, l), 0);
		// Status 1 after a partial round; it becomes 2 once every item has been taken.
		assertEquals(1, billStatus(id));
		// queryForMap needs exactly one flow row, so the first round wrote one row for the one
		// goods taken.
		Map<String, Object> flow = jdbc.queryForMap("select operType, quantity, locationId, goodsId from t_operflow where demandNo=?", no);
		assertEquals(5, ((Number) flow.get("operType")).intValue());
		assertEquals(30, ((Number) flow.get("quantity")).doubleValue(), 0);
		assertEquals(l, ((Number) flow.get("locationId")).intValue());
		JsonNode list = post("/cancel/searchCancelStockDemandBillItemList", "cancelstockDemandBillId", "" + id);
		// The taken item's status becomes 1 while the untaken one stays 0.
		assertEquals(1, list.get(0).get("status").asInt());
		assertEquals(0, list.get(1).get("status").asInt());

		// second round: the first goods comes back as listed and is not taken again; the second
		// takes its whole stock, which deletes the row
		r = save(id, no, s, 1, items(item(g1, 30, l, 30.0, 1), item(g2, 8, l, 8.0, 0)));
		assertTrue(r.toString(), r.get("success").asBoolean());
		assertEquals(5, stockAt(g1, l), 0);
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_stock where goodsId=?", Integer.class, g2));
		assertEquals(2, billStatus(id));
		// Two flow rows in all: one per goods taken, and none added for g1 in the second round.
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from t_operflow where demandNo=?", Integer.class, no));

		JsonNode del = post("/cancel/delCancelstockDemandBill", "ids", "" + id);
		// Once stock has been taken the bill can no longer be deleted.
		assertFalse(del.get("success").asBoolean());
		assertEquals("退库需求单处于已退库或者退库中状态，不能删除！", del.get("msg").asText());
	}

	@Test
	public void refusesGoodsWithoutStockOverStockAndTakenNumbers() throws Exception {
		int s = supplier(unique("S"));
		int other = supplier(unique("S"));
		int g = goods(unique("G"), s);
		int foreign = goods(unique("G"), other);
		int l = location(area());
		stock(s, g, l, 10);
		stock(other, foreign, l, 5);
		String no = unique("TK");
		// The second item's goods belong to another supplier, so the whole save is refused, no
		// header is written, and the message names item 2.
		JsonNode r = save(0, no, s, 0, items(item(g, 1, null, null, null), item(foreign, 1, null, null, null)));
		assertFalse(r.get("success").asBoolean());
		assertEquals("货物明细第 2 条货物，库存中没有该供应商供应的此货物", r.get("msg").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_cancelstockdemandbill where demandNo=?", Integer.class, no));

		save(0, no, s, 0, items(item(g, 12, null, null, null)));
		int id = billId(no);
		// Taking 12 where only 10 is stocked is refused, and neither the stock nor the bill status
		// changes.
		r = save(id, no, s, 1, items(item(g, 12, l, 12.0, 0)));
		assertFalse(r.get("success").asBoolean());
		assertEquals("退库数量超出库存,请核查库存情况！", r.get("msg").asText());
		assertEquals(10, stockAt(g, l), 0);
		assertEquals(0, billStatus(id));

		String no2 = unique("TK");
		save(0, no2, s, 0, items(item(g, 1, null, null, null)));
		// Editing another bill to use a number that is already taken is refused, unlike a new
		// bill, which moves on to the next free number.
		r = save(billId(no2), no, s, 0, items(item(g, 1, null, null, null)));
		assertEquals("退库需求号已经存在，请仔细核查！", r.get("msg").asText());
	}

	@Test
	public void takenNumberWhoseNextNumberIsTakenTooIsRefused() throws Exception {
		int s = supplier(unique("S"));
		int g = goods(unique("G"), s);
		stock(s, g, location(area()), 10);
		String no = "TK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "9";
		assertTrue(save(0, no, s, 0, items(item(g, 1, null, null, null))).get("success").asBoolean());
		// the typed "9" sorts above the padded numbers of the day, so the number generated next is taken too
		String next = post("/cancel/generateCancelstockNum").get("data").get("cancelstockNum").asText();
		assertTrue(save(0, next, s, 0, items(item(g, 1, null, null, null))).get("success").asBoolean());
		// The save runs on its own thread and get waits at most 60 seconds, so a save that never
		// returns ends the test with a TimeoutException instead of hanging it.
		ExecutorService one = Executors.newSingleThreadExecutor();
		JsonNode again = one.submit(() -> save(0, no, s, 0, items(item(g, 1, null, null, null)))).get(60, TimeUnit.SECONDS);
		one.shutdown();
		// Both fixed numbers are removed before the assertion, so a failed assertion does not
		// leave them behind to clash with later runs that day.
		jdbc.update("DELETE FROM t_cancelstockdemandbill WHERE demandNo IN (?, ?)", no, next);
		assertEquals("退库需求号已经存在，请仔细核查！", again.get("msg").asText());
	}

	@Test
	public void reservationEditKeepsARefusedHeaderAndTakesNoStock() throws Exception {
		int s = supplier(unique("S"));
		int g = goods(unique("G"), s);
		int foreign = goods(unique("G"), supplier(unique("S")));
		int l = location(area());
		stock(s, g, l, 10);
		String no = unique("TK");
		save(0, no, s, 0, items(item(g, 4, null, null, null)));
		int id = billId(no);
		// goods of another supplier are refused, and the header posted with them is not kept
		assertFalse(save(id, no, s, 0, items(item(foreign, 1, null, null, null)), "pickupPerson", "Wang").get("success").asBoolean());
		// pickupPerson is still null, so the refused edit kept none of its header changes.
		assertNull(jdbc.queryForObject("select pickupPerson from t_cancelstockdemandbill where cancelstockDemandBillId=?", String.class, id));
		// an actual quantity saved with the reservation takes no stock; taking off the shelves does
		JsonNode r = save(id, no, s, 0, items(item(g, 4, l, 4.0, 0)));
		assertTrue(r.toString(), r.get("success").asBoolean());
		// Stock stays 10 and status 0: with flag 0, a location and actual quantity are stored but
		// no stock is taken.
		assertEquals(10, stockAt(g, l), 0);
		assertEquals(0, billStatus(id));
	}

	@Test
	public void importReadsItemsAndReportsUnknownGoods() throws Exception {
		String code = unique("G");
		int g = goods(code, supplier(unique("S")));
		// A header row and two data rows; the second data row uses a goods code that does not
		// exist.
		JsonNode r = upload("/cancel/importCancelStockDemandBillItemList",
				new String[] { "货物号", "品名", "生产批号", "计划退库数量", "单价", "金额" },
				new String[] { code, "any", "B7", "3", "2.5", "7.5" },
				new String[] { "NOSUCH" + code, "any", "", "1", "1", "1" });
		// One unknown row makes success false even though the other row is read: successList holds
		// the parsed item and contents has one entry for the unknown row.
		assertFalse(r.get("success").asBoolean());
		JsonNode ok = r.get("data").get("successList");
		assertEquals(1, ok.size());
		assertEquals(g, ok.get(0).get("goodsId").asInt());
		assertEquals("B7", ok.get(0).get("productBatch").asText());
		assertEquals(3, ok.get(0).get("planCancelQuantity").asDouble(), 0);
		assertEquals(2.5, ok.get(0).get("price").asDouble(), 0);
		assertEquals(1, r.get("data").get("contents").size());
	}
}
