/*
 * Tests the transfer demand bill endpoints: numbering, saving and editing, item listing, search,
 * execution that moves stock, the checks that refuse a bill, and import. Rows come from StockRows
 * with unique names. save posts the full form for a move between two locations of one area, where
 * flag 0 stores the bill and flag 1 executes it, and it appends any extra name/value pairs. Tests
 * that save set area first, since save reads it. Results are checked through the JSON replies,
 * stockAt sums and direct queries of bills, items, flows and the log.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

public class TransferstockControllerTest extends StockRows {

	private int area;

	/**
	 * An id of 0 creates a bill and any other id edits that bill; the totals sent are fixed at 30
	 * and 75 whatever the items are.
	 */
	private JsonNode save(int id, String no, int out, int in, int flag, String goods, String... more) throws Exception {
		String[] params = { "oldTransferstockDemandBillId", "" + id, "demandNo", no, "appointmentDate", "2024-05-01",
				"planTransferTime", "2024-05-02 10:00:00", "transferCause", "1", "outAreaId", "" + area,
				"outLocationId", "" + out, "inAreaId", "" + area, "inLocationId", "" + in, "pickupCompany", "Co",
				"vehicleNo", "V1", "goods", goods, "totalQuantity", "30", "totalPrice", "75",
				"flag", "" + flag };
		// Appends the extra pairs after the fixed ones to form one flat name/value array.
		String[] all = java.util.Arrays.copyOf(params, params.length + more.length);
		System.arraycopy(more, 0, all, params.length, more.length);
		return post("/transferstock/saveTransferstockDemandBill", all);
	}

	/**
	 * A null actual quantity is written as a JSON null; price 2.5 matches the goods price set in
	 * StockRows.
	 */
	private static String item(int goodsId, int supplierId, double plan, Double actual) {
		return "{\"goodsId\":" + goodsId + ",\"goodsCode\":\"x\",\"supplierName\":\"x\",\"price\":2.5,\"supplierId\":"
				+ supplierId + ",\"productBatch\":\"B1\",\"planTransferQuantity\":" + plan
				+ ",\"actualTransferQuantity\":" + actual + ",\"status\":0}";
	}

	private static String items(String... items) {
		return "[" + String.join(",", items) + "]";
	}

	private int billId(String no) {
		return jdbc.queryForObject("select transferstockDemandBillId from t_transferstockdemandbill where demandNo=?", Integer.class, no);
	}

	/**
	 * Module code of the newest log row, taken as the highest logId.
	 */
	private String lastLogModule() {
		return jdbc.queryForObject("select moduleCode from t_log order by logId desc limit 1", String.class);
	}

	@Test
	public void transferIsNumberedSavedEditedListedAndDeleted() throws Exception {
		String no = post("/transferstock/generateTransferstockNum").get("data").get("transferstockNum").asText();
		// A generated number is DB, today's date and five digits.
		assertTrue(no, no.matches("DB" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{5}"));
		area = area();
		int out = location(area);
		int in = location(area);
		int s = supplier(unique("S"));
		int g1 = goods(unique("G"), s);
		int g2 = goods(unique("G"), s);
		stock(s, g1, out, 10);
		stock(s, g2, out, 10);
		// flag 0 only records the bill. The edit replaces the items with two lines, and the out
		// location still holds all 10 of g1.
		JsonNode r = save(0, no, out, in, 0, items(item(g1, s, 4, null)));
		assertTrue(r.toString(), r.get("success").asBoolean());
		int id = billId(no);
		r = save(id, no, out, in, 0, items(item(g1, s, 4, 4.0), item(g2, s, 6, null)), "pickupPerson", "Zhao");
		assertTrue(r.toString(), r.get("success").asBoolean());
		assertEquals(10, stockAt(g1, out), 0);

		// Items come back in the order sent, so the second one is g2 with its plan of 6.
		JsonNode list = post("/transferstock/searchTransferstockDemandBillItemList", "transferstockDemandBillId", "" + id);
		assertEquals(2, list.size());
		assertEquals(g2, list.get(1).get("goodsId").asInt());
		assertEquals(6, list.get(1).get("planTransferQuantity").asDouble(), 0);
		assertEquals(s, list.get(1).get("supplierId").asInt());

		JsonNode page = post("/transferstock/searchTransferStockDemandBillPage", "demandNo", no, "outAreaId", "" + area,
				"transferBillBeginDate", "2024-05-01", "planTransferEndTime", "2024-05-02 10:00:00", "flag", "1");
		assertEquals(1, page.get("rows").size());
		assertEquals("Zhao", page.get("rows").get(0).get("pickupPerson").asText());

		// Delete also removes the items and logs under the reservation module.
		assertTrue(post("/transferstock/deltransferstockDemandBill", "ids", "" + id).get("success").asBoolean());
		assertEquals("transferstockreservation", lastLogModule());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_transferstockdemandbillitem where transferstockDemandBillId=?", Integer.class, id));
		assertEquals(0, post("/transferstock/searchTransferStockDemandBillPage", "demandNo", no, "flag", "0").get("rows").size());
	}

	@Test
	public void executeMovesWhatIsTakenToTheInLocation() throws Exception {
		area = area();
		int out = location(area);
		int in = location(area);
		int s = supplier(unique("S"));
		int g1 = goods(unique("G"), s);
		int g2 = goods(unique("G"), s);
		// g1 sits in two stock rows of 10 and 25, so moving 30 leaves 5 at the out location; g2's
		// 8 moves in full, leaving 0.
		stock(s, g1, out, 10);
		stock(s, g1, out, 25);
		stock(s, g2, out, 8);
		String no = unique("DB");
		save(0, no, out, in, 0, items(item(g1, s, 30, null), item(g2, s, 8, null)));
		int id = billId(no);

		// flag 1 executes the bill with the actual quantities.
		JsonNode r = save(id, no, out, in, 1, items(item(g1, s, 30, 30.0), item(g2, s, 8, 8.0)),
				"actualTransferstockGroup", "3", "actualTransferTime", "2024-05-03 11:00:00");
		assertTrue(r.toString(), r.get("success").asBoolean());
		assertEquals(5, stockAt(g1, out), 0);
		assertEquals(30, stockAt(g1, in), 0);
		assertEquals(0, stockAt(g2, out), 0);
		assertEquals(8, stockAt(g2, in), 0);
		assertEquals("transferstockoperation", lastLogModule());
		// The move is recorded as flow type 6, with the out location in locationId and the in
		// location in locationId2.
		Map<String, Object> flow = jdbc.queryForMap("select operType, quantity, locationId, locationId2 from t_operflow where demandNo=? and goodsId=?", no, g1);
		assertEquals(6, ((Number) flow.get("operType")).intValue());
		assertEquals(30, ((Number) flow.get("quantity")).doubleValue(), 0);
		assertEquals(out, ((Number) flow.get("locationId")).intValue());
		assertEquals(in, ((Number) flow.get("locationId2")).intValue());
		Map<String, Object> bill = jdbc.queryForMap("select status, actualTransferstockGroup from t_transferstockdemandbill where transferstockDemandBillId=?", id);
		// After execution the status is 2, and a bill in that state can no longer be deleted.
		assertEquals(2, ((Number) bill.get("status")).intValue());
		assertEquals(3, ((Number) bill.get("actualTransferstockGroup")).intValue());

		JsonNode del = post("/transferstock/deltransferstockDemandBill", "ids", "" + id);
		assertEquals("调拨需求单处于调拨中、或已调拨中，不能删除！", del.get("msg").asText());
	}

	@Test
	public void refusesGoodsOrSupplierNotInTheOutLocationAndOverStock() throws Exception {
		area = area();
		int out = location(area);
		int in = location(area);
		int s = supplier(unique("S"));
		int other = supplier(unique("S"));
		int g = goods(unique("G"), s);
		int elsewhere = goods(unique("G"), s);
		stock(s, g, out, 10);
		stock(s, elsewhere, in, 10);
		// Item 2's goods is stocked only at the in location, so the check on the out location
		// rejects it, naming its 1-based position.
		JsonNode r = save(0, unique("DB"), out, in, 0, items(item(g, s, 1, null), item(elsewhere, s, 1, null)));
		assertEquals("货物明细第 2 条货物，该库区库位中不存在该货物", r.get("msg").asText());
		// Here the goods is at the out location, but not from this supplier.
		r = save(0, unique("DB"), out, in, 0, items(item(g, other, 1, null)));
		assertEquals("货物明细第 1 条货物，该库区库位中没有该供应商提供此货物", r.get("msg").asText());

		String no = unique("DB");
		// A plan of 12 is accepted when saved with flag 0; executing 12 against 10 in stock is
		// refused, and neither location changes.
		save(0, no, out, in, 0, items(item(g, s, 12, null)));
		r = save(billId(no), no, out, in, 1, items(item(g, s, 12, 12.0)));
		assertFalse(r.get("success").asBoolean());
		assertEquals("调拨数量超出库存，请核查库存情况！", r.get("msg").asText());
		assertEquals(10, stockAt(g, out), 0);
		assertEquals(0, stockAt(g, in), 0);
	}

	@Test
	public void takenNumberWhoseNextNumberIsTakenTooIsRefusedAndEmptyGoodsSavesNoItems() throws Exception {
		area = area();
		int out = location(area);
		int in = location(area);
		String no = "DB" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "9";
		// An empty goods string saves the bill with no items.
		assertTrue(save(0, no, out, in, 0, "").get("success").asBoolean());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_transferstockdemandbillitem where transferstockDemandBillId=?", Integer.class, billId(no)));
		// the typed "9" sorts above the padded numbers of the day, so the number generated next is taken too
		String next = post("/transferstock/generateTransferstockNum").get("data").get("transferstockNum").asText();
		assertTrue(save(0, next, out, in, 0, "").get("success").asBoolean());
		// Saving the typed number again is refused; both bills are deleted before the assertion,
		// so they are gone even if it fails.
		JsonNode again = save(0, no, out, in, 0, "");
		jdbc.update("delete from t_transferstockdemandbill where demandNo in (?, ?)", no, next);
		assertEquals("调拨需求号已经存在，请仔细核查！", again.get("msg").asText());
	}

	@Test
	public void importFindsTheSupplierThatStocksTheGoods() throws Exception {
		String code = unique("G");
		String name = unique("S");
		int s = supplier(name);
		int g = goods(code, s);
		stock(s, g, location(area()), 5);
		// One header and two rows. The first names the supplier that stocks the goods and is
		// accepted with its ids resolved. The second names an unknown supplier and goes to
		// contents, which makes the whole reply unsuccessful.
		JsonNode r = upload("/transferstock/importTransferstockDemandBill",
				new String[] { "货物号", "品名", "生产批号", "计划调拨数量", "单价", "金额", "供应商名称" },
				new String[] { code, "any", "B1", "4", "2.5", "10", name },
				new String[] { code, "any", "", "1", "2.5", "2.5", "Nobody" });
		assertFalse(r.get("success").asBoolean());
		JsonNode ok = r.get("data").get("successList");
		assertEquals(1, ok.size());
		assertEquals(g, ok.get(0).get("goodsId").asInt());
		assertEquals(s, ok.get(0).get("supplierId").asInt());
		assertEquals(4, ok.get(0).get("planTransferQuantity").asDouble(), 0);
		assertEquals(1, r.get("data").get("contents").size());
	}
}
