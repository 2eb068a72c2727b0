/*
 * Exercises the outbound flow through its endpoints and checks the results straight in the
 * database. A demand bill (reservation) is numbered and saved. Allocation splits its items over
 * stock rows into an outstock bill. Taking goods off the shelves lowers stock, writes flow and log
 * rows and closes the bill. Each test first calls master(), whose fields the other helpers read.
 * Stock rows are inserted directly, and their instockTime decides which row allocation takes
 * first.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lorvedex.wms.WmsTestBase;

/** Outbound: reservation, allocation to stock, taking goods off the shelves, import. */
public class OutstockTest extends WmsTestBase {

	/**
	 * Ids of the rows master() makes. They stay zero until it runs, so stock, item and reserve all
	 * need master() first.
	 */
	private int supplierId, demanderId, goodsId, areaId;

	/**
	 * Shared code of the rows made by master(). Their names are this code behind a one-letter
	 * prefix: S for supplier, D for demander, G for goods, A for area. The assertions match on
	 * those names.
	 */
	private String code;

	/** A supplier, demander, goods and usable area of its own. */
	private void master() {
		// The modulo keeps at most nine digits of nanoTime, so each test gets its own short code.
		// The same code goes into every table, since each table has its own code column.
		code = "O" + System.nanoTime() % 1000000000L;
		supplierId = insert("INSERT INTO t_supplier (supplierCode, supplierName, supplierNature, supplyBeginDate, supplyEndDate, status)"
				+ " VALUES (?, ?, 1, '2020-01-01', '2030-01-01', 1)", code, "S" + code);
		demanderId = insert("INSERT INTO t_demander (demanderCode, demanderName, demanderNature, demanderBeginDate, demanderEndDate, status)"
				+ " VALUES (?, ?, 2, '2020-01-01', '2030-01-01', 1)", code, "D" + code);
		int gcId = insert("INSERT INTO t_goodscategory (name, parentId, status) VALUES (?, 0, 1)", code);
		goodsId = insert("INSERT INTO t_goods (goodsCode, goodsName, specs, gcId, supplierId, price, status)"
				+ " VALUES (?, ?, 'box', ?, ?, 2.5, 1)", code, "G" + code, gcId, supplierId);
		areaId = insert("INSERT INTO t_warehousearea (areaCode, areaName, areaNature, address, status) VALUES (?, ?, 1, 'here', 1)",
				code, "A" + code);
	}

	/** A location with one stock row, as putting goods on the shelves writes it. */
	private int stock(String batch, double quantity, String instockTime) {
		// Every call makes a new location, so each stock row has a location of its own. Tests then
		// tell the rows apart by location id.
		int locationId = insert("INSERT INTO t_warehouselocation (locationNo, natureId, areaId, status) VALUES (?, 1, ?, 1)",
				"L" + System.nanoTime() % 1000000000L, areaId);
		insert("INSERT INTO t_stock (supplierId, goodsId, orderNo, productBatch, quantity, locationId, instockTime)"
				+ " VALUES (?, ?, 'PO1', ?, ?, ?, ?)", supplierId, goodsId, batch, quantity, locationId, instockTime);
		return locationId;
	}

	/**
	 * Builds one goods item as JSON text by hand. The quantity fills both the planned and the
	 * actual total fields. totalPrice is quantity times the fixed 2.5, so 6 gives 15.0. The batch
	 * is left empty. Tactics picks the allocation order checked below: 1 takes the oldest stock
	 * first, 2 the newest first, and 3 lists each stock location without a quantity.
	 */
	private String item(double quantity, int tactics) {
		return "{\"goodsId\":" + goodsId + ",\"supplierId\":" + supplierId + ",\"goodsCode\":\"" + code
				+ "\",\"goodsName\":\"G" + code + "\",\"productBatch\":\"\",\"planArrivalQuantity\":" + quantity
				+ ",\"price\":2.5,\"totalPrice\":" + quantity * 2.5 + ",\"supplierName\":\"S" + code
				+ "\",\"actualOutstockTotalQuantity\":" + quantity + ",\"outstockTactics\":" + tactics + "}";
	}

	/** Saves a new reservation and answers its id. */
	private int reserve(String goods) throws Exception {
		// The number is asked from the server first, so the saved bill can be found again by
		// demandNo. An old id of 0 saves a new bill; the edit case passes the bill's own id
		// instead.
		String no = post("/outstock/generateOutstockDemandBillNum").get("data").get("outstockDemandBillNum").asText();
		JsonNode saved = post("/outstock/saveOutstockDemandBill", "oldOutstockDemandBillId", "0", "demandNo", no,
				"appointmentDate", "2024-05-01", "planArrivalTime", "2024-05-02 10:00:00", "demanderId", "" + demanderId,
				"orderNo", "SO" + code, "pickupCompany", "P", "vehicleNo", "V1", "pickupPerson", "Li", "outstockNature", "4",
				"outstockGroup", "12", "goods", goods, "totalQuantity", "1", "totalPrice", "2.5");
		// The whole response is the failure message, so a refusal shows its reason.
		assertTrue(saved.toString(), saved.get("success").asBoolean());
		return jdbc.queryForObject("SELECT outstockDemandBillId FROM t_outstockdemandbill WHERE demandNo=?", Integer.class, no);
	}

	private String demandNo(int id) {
		return jdbc.queryForObject("SELECT demandNo FROM t_outstockdemandbill WHERE outstockDemandBillId=?", String.class, id);
	}

	/**
	 * Expects exactly one outstock bill for the demand bill. queryForObject throws when it finds
	 * none or more than one.
	 */
	private int outstockBill(int id) {
		return jdbc.queryForObject("SELECT outstockBillId FROM t_outstockbill WHERE outstockDemandBillId=?", Integer.class, id);
	}

	/**
	 * Allocation posts the demand bill id with group 13 and sends the goods list again rather than
	 * reading it from the bill.
	 */
	private JsonNode allocate(int id, String goods) throws Exception {
		return post("/outstockBill/saveOutstockBill", "oldOutstockDemandBillId", "" + id, "outstockGroup", "13", "goods", goods);
	}

	/** The allocated rows, as taking goods off the shelves lists them, each filled in as the user does. */
	private String takeOff(int ob, double quantity, Integer location) throws Exception {
		// The allocated rows are read back from the server, so the ids they carry are kept. Then
		// the actual quantity and location are overwritten on each row. A quantity of zero or less
		// takes exactly what was allocated, and a null location takes the planned one. A quantity
		// of 9 sets every row to 9.
		JsonNode rows = post("/outstockBill/searchOutstockBillItemList", "outstockBillId", "" + ob);
		for (JsonNode row : rows) {
			ObjectNode r = (ObjectNode) row;
			r.put("actualOutstockQuantity", quantity > 0 ? quantity : row.get("actualArrivalQuantity").asDouble());
			r.put("actualOutstockLocation", location != null ? location : row.get("planOutstockLocation").asInt());
		}
		return rows.toString();
	}

	/**
	 * Ordered by item id so rows come in allocation order. The list-of-maps toString form, such as
	 * [{planOutstockLocation=12, actualArrivalQuantity=4.0}], is what the assertions compare.
	 */
	private String allocated(int id) {
		return jdbc.queryForList("SELECT planOutstockLocation, actualArrivalQuantity FROM t_outstockdemandbillitem"
				+ " WHERE outstockDemandBillId=? ORDER BY outstockDemandBillItemId", id).toString();
	}

	@Test
	public void reservationIsSavedEditedListedAndDeleted() throws Exception {
		master();
		stock("B1", 10, "2024-01-01 00:00:00");
		String no = post("/outstock/generateOutstockDemandBillNum").get("data").get("outstockDemandBillNum").asText();
		// The number is CK, today's date and five digits. This holds only while the server and the
		// test agree on the date.
		assertTrue(no, no.matches("CK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{5}"));
		int id = reserve("[" + item(3, 1) + "]");
		// A second bill under the same order number gives the search two hits. It later serves as
		// the allocated bill that cannot be deleted.
		int other = reserve("[" + item(1, 1) + "]");
		// The window covers the 10:00 planArrivalTime of both bills.
		JsonNode page = post("/outstock/searchOutstockBillPage", "orderNo", "SO" + code, "planOutstockBillBeginDate",
				"2024-05-02 00:00:00", "planOutstockBillEndDate", "2024-05-02 23:00:00", "demanderId", "" + demanderId);
		assertEquals(2, page.get("total").asInt());
		assertEquals("D" + code, page.get("rows").get(0).get("demanderName").asText());

		// Editing passes the bill's own id and number. The goods replace the old item, leaving one
		// item of 5 with tactics 2 and a total of 12.5 = 5 × 2.5.
		JsonNode edited = post("/outstock/saveOutstockDemandBill", "oldOutstockDemandBillId", "" + id, "demandNo", demandNo(id),
				"appointmentDate", "2024-05-01", "planArrivalTime", "2024-05-02 10:00:00", "demanderId", "" + demanderId,
				"orderNo", "SO" + code, "pickupCompany", "Q", "vehicleNo", "V1", "pickupPerson", "Li", "outstockNature", "4",
				"goods", "[" + item(5, 2) + "]", "totalQuantity", "5", "totalPrice", "12.5");
		assertTrue(edited.toString(), edited.get("success").asBoolean());
		JsonNode items = post("/outstock/searchOutstockDemandBillItemList", "outstockDemandBillId", "" + id);
		assertEquals(1, items.size());
		assertEquals(5.0, items.get(0).get("planArrivalQuantity").asDouble(), 0);
		assertEquals("S" + code, items.get(0).get("supplierName").asText());
		JsonNode grouped = post("/outstock/searchOutstockDemandGoodsBillItemList", "outstockDemandBillId", "" + id);
		assertEquals(2, grouped.get(0).get("outstockTactics").asInt());
		assertEquals(12.5, jdbc.queryForObject("SELECT totalPrice FROM t_outstockdemandbill WHERE outstockDemandBillId=?",
				Double.class, id), 0);

		// Saving the other bill under this bill's number is refused as a duplicate, even though it
		// is an edit of an existing bill.
		JsonNode duplicate = post("/outstock/saveOutstockDemandBill", "oldOutstockDemandBillId", "" + other, "demandNo",
				demandNo(id), "goods", "[]", "totalQuantity", "0", "totalPrice", "0");
		assertEquals("出库需求号已经存在，请仔细核查!", duplicate.get("msg").asText());

		// Once allocated, a bill is refused on delete. The unallocated bill is deleted together
		// with its items.
		assertTrue(allocate(other, "[" + item(1, 1) + "]").get("success").asBoolean());
		assertEquals("出库需求单处于已分配状态中，不能删除！", post("/outstock/delOutstockDemandBill", "ids", "" + other).get("msg").asText());
		assertTrue(post("/outstock/delOutstockDemandBill", "ids", "" + id).get("success").asBoolean());
		assertEquals(0, (int) jdbc.queryForObject("SELECT count(*) FROM t_outstockdemandbillitem WHERE outstockDemandBillId=?",
				Integer.class, id));
	}

	@Test
	public void allocationSplitsEachItemOverStockByTactics() throws Exception {
		master();
		// Older holds 4 and newer holds 10. Tactics 1 takes an item of 6 as all 4 from older plus
		// 2 from newer.
		int older = stock("B1", 4, "2024-01-01 00:00:00");
		int newer = stock("B2", 10, "2024-02-01 00:00:00");
		int fifo = reserve("[" + item(6, 1) + "]");
		JsonNode saved = allocate(fifo, "[" + item(6, 1) + "]");
		assertTrue(saved.toString(), saved.get("success").asBoolean());
		assertEquals("[{planOutstockLocation=" + older + ", actualArrivalQuantity=4.0}, {planOutstockLocation=" + newer
				+ ", actualArrivalQuantity=2.0}]", allocated(fifo));
		// Allocation sets the demand bill to status 1. Its outstockStatus stays 0 until goods are
		// taken off.
		assertEquals(1, (int) jdbc.queryForObject("SELECT status FROM t_outstockdemandbill WHERE outstockDemandBillId=?",
				Integer.class, fifo));
		assertEquals(0, post("/outstockBill/outstockStatus", "oldOutstockDemandBillId", "" + fifo).get("data").get("outstockStatus").asInt());
		// The plan window matches the 2024-05-02 arrival time. A window starting the next day
		// finds nothing.
		JsonNode page = post("/outstockBill/searchOutstockBillPage", "demandNo", demandNo(fifo), "planOutstockBillBeginDate",
				"2024-05-02 00:00:00", "planOutstockBillEndDate", "2024-05-02 23:00:00", "outstockBillBeginDate", "2024-05-01");
		assertEquals(1, page.get("total").asInt());
		assertEquals("作业组", page.get("rows").get(0).get("outstockGroupName").asText());
		assertEquals(0, post("/outstockBill/searchOutstockBillPage", "demandNo", demandNo(fifo), "planOutstockBillBeginDate",
				"2024-05-03 00:00:00").get("total").asInt());
		JsonNode items = post("/outstockBill/searchOutstockBillItemList", "outstockBillId", "" + outstockBill(fifo));
		assertEquals(2, items.size());
		// The second row is the newer location. Its stockQuantity is the row's whole 10, not the 2
		// allocated from it.
		assertEquals(10.0, items.get(1).get("stockQuantity").asDouble(), 0);
		assertEquals("A" + code, items.get(1).get("planAreaName").asText());

		// the group is kept (a group id above 127 is still the same group)
		int group = insert("INSERT INTO t_dict (dictType, dictName, dictOrder, status) VALUES (10, ?, 9, 1)", code);
		// The dictionary row is renumbered and the demand bill pointed at it. Allocation then runs
		// with a group id over 1000.
		jdbc.update("UPDATE t_dict SET dictId=? WHERE dictId=?", group + 1000, group);
		int lifo = reserve("[" + item(6, 2) + "]");
		jdbc.update("UPDATE t_outstockdemandbill SET outstockGroup=? WHERE outstockDemandBillId=?", group + 1000, lifo);
		assertTrue(post("/outstockBill/saveOutstockBill", "oldOutstockDemandBillId", "" + lifo, "outstockGroup", "" + (group + 1000),
				"goods", "[" + item(6, 2) + "]").get("success").asBoolean());
		// Tactics 2 takes the newest stock first, and newer alone covers 6 of its 10.
		assertEquals("[{planOutstockLocation=" + newer + ", actualArrivalQuantity=6.0}]", allocated(lifo));
		// Allocation logs under outstocktasking, and the log text names the demand number.
		assertTrue(jdbc.queryForObject("SELECT logContent FROM t_log WHERE moduleCode='outstocktasking' AND logContent LIKE ?",
				String.class, "%" + demandNo(lifo) + "%").startsWith("出库任务分配"));
		int tail = reserve("[" + item(6, 3) + "]");
		assertTrue(allocate(tail, "[" + item(6, 3) + "]").get("success").asBoolean());
		// Tactics 3 lists both locations in stock order with no quantities.
		assertEquals("[{planOutstockLocation=" + older + ", actualArrivalQuantity=null}, {planOutstockLocation=" + newer
				+ ", actualArrivalQuantity=null}]", allocated(tail));
	}

	@Test
	public void allocationRefusesWhatTheStockCannotGive() throws Exception {
		master();
		int id = reserve("[" + item(2, 1) + "]");
		// no stock at all (the sum is null), then too little
		assertEquals("货物明细第1条库存不足或所选库区库位货物被禁用，请检查！", allocate(id, "[" + item(2, 1) + "]").get("msg").asText());
		stock("B1", 1, "2024-01-01 00:00:00");
		assertEquals("货物明细第1条库存不足或所选库区库位货物被禁用，请检查！", allocate(id, "[" + item(2, 1) + "]").get("msg").asText());
		// enough, but only in an area that is not usable
		jdbc.update("UPDATE t_warehousearea SET areaNature=0 WHERE areaId=?", areaId);
		// The new 5 lies in the same disabled area. The total is now enough, so the refusal comes
		// from the area and location check instead.
		stock("B2", 5, "2024-02-01 00:00:00");
		JsonNode refused = allocate(id, "[" + item(2, 1) + "]");
		assertEquals("任务分配第 1 条，  分配的库位禁用或库区不可用，请检查！", refused.get("msg").asText());
		// The refused allocation leaves the demand bill at status 0.
		assertEquals(0, (int) jdbc.queryForObject("SELECT status FROM t_outstockdemandbill WHERE outstockDemandBillId=?",
				Integer.class, id));
	}

	@Test
	public void offShelvesTakesTheStockAndClosesTheBill() throws Exception {
		master();
		int older = stock("B1", 4, "2024-01-01 00:00:00");
		int newer = stock("B2", 10, "2024-02-01 00:00:00");
		int id = reserve("[" + item(6, 1) + "]");
		allocate(id, "[" + item(6, 1) + "]");
		int ob = outstockBill(id);
		// Confirms each row as planned: 4 from older and 2 from newer.
		JsonNode done = post("/outstockBill/saveOutstockOffshelvesBill", "oldOutstockBillId", "" + ob, "goods", takeOff(ob, 0, null));
		assertTrue(done.toString(), done.get("success").asBoolean());
		// Older is emptied, so its stock row is gone. Newer keeps 10 − 2 = 8.
		assertEquals("[{locationId=" + newer + ", quantity=8.0}]",
				jdbc.queryForList("SELECT locationId, quantity FROM t_stock WHERE goodsId=?", goodsId).toString());
		// One flow row is written for each row taken, with operType 4 and the bill's demander.
		assertEquals("[{locationId=" + older + ", quantity=4.0, operType=4, demanderId=" + demanderId + "}, {locationId=" + newer
				+ ", quantity=2.0, operType=4, demanderId=" + demanderId + "}]", jdbc.queryForList("SELECT locationId, quantity,"
				+ " operType, demanderId FROM t_operflow WHERE goodsId=? ORDER BY operFlowId", goodsId).toString());
		assertEquals(2, (int) jdbc.queryForObject("SELECT count(*) FROM t_log WHERE moduleCode='outstockshelves' AND logContent LIKE ?",
				Integer.class, "%" + demandNo(id) + "%"));
		// The outstock bill ends at status 2 and outstockStatus turns 1. The bill page no longer
		// lists it.
		assertEquals(2, (int) jdbc.queryForObject("SELECT status FROM t_outstockbill WHERE outstockBillId=?", Integer.class, ob));
		assertEquals(1, post("/outstockBill/outstockStatus", "oldOutstockDemandBillId", "" + id).get("data").get("outstockStatus").asInt());
		assertEquals(0, post("/outstockBill/searchOutstockBillPage", "demandNo", demandNo(id)).get("total").asInt());
	}

	@Test
	public void offShelvesAboveTheStockOrAtAnEmptyLocationChangesNothing() throws Exception {
		master();
		int location = stock("B1", 4, "2024-01-01 00:00:00");
		// A second row at the same location (batch B2, 3) gives 4 + 3 = 7 units there.
		insert("INSERT INTO t_stock (supplierId, goodsId, orderNo, productBatch, quantity, locationId, instockTime)"
				+ " VALUES (?, ?, 'PO1', 'B2', 3, ?, '2024-01-02 00:00:00')", supplierId, goodsId, location);
		// The location remains, but its stock row is deleted, leaving it empty.
		int empty = stock("B3", 1, "2024-01-03 00:00:00");
		jdbc.update("DELETE FROM t_stock WHERE locationId=?", empty);
		int id = reserve("[" + item(5, 1) + "]");
		allocate(id, "[" + item(5, 1) + "]");
		int ob = outstockBill(id);
		// Asking 9 on each row from the 7 units is refused as too little stock.
		JsonNode over = post("/outstockBill/saveOutstockOffshelvesBill", "oldOutstockBillId", "" + ob, "goods", takeOff(ob, 9, location));
		assertEquals("库存不足，请核查货物库存", over.get("msg").asText());
		JsonNode nowhere = post("/outstockBill/saveOutstockOffshelvesBill", "oldOutstockBillId", "" + ob, "goods", takeOff(ob, 1, empty));
		assertEquals("未找到库存信息，请核查实际出库位和入库时间", nowhere.get("msg").asText());
		// Neither refusal changes stock, flow rows or bill status.
		assertEquals(7.0, jdbc.queryForObject("SELECT sum(quantity) FROM t_stock WHERE goodsId=?", Double.class, goodsId), 0);
		assertEquals(0, (int) jdbc.queryForObject("SELECT count(*) FROM t_operflow WHERE goodsId=?", Integer.class, goodsId));
		assertEquals(0, (int) jdbc.queryForObject("SELECT status FROM t_outstockbill WHERE outstockBillId=?", Integer.class, ob));
	}

	/** Saves a new reservation under the number given. */
	private JsonNode reserveAs(String no) throws Exception {
		// Sends only the fields this test needs, with no arrival time or group.
		return post("/outstock/saveOutstockDemandBill", "oldOutstockDemandBillId", "0", "demandNo", no, "demanderId", "" + demanderId,
				"goods", "[" + item(1, 1) + "]", "totalQuantity", "1", "totalPrice", "2.5");
	}

	@Test
	public void takenNumberWhoseNextNumberIsTakenTooIsRefused() throws Exception {
		master();
		// A number typed by hand: today's date followed by a single 9.
		String no = "CK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "9";
		assertTrue(reserveAs(no).get("success").asBoolean());
		// the typed "9" sorts above the padded numbers of the day, so the number generated next is taken too
		String next = post("/outstock/generateOutstockDemandBillNum").get("data").get("outstockDemandBillNum").asText();
		assertTrue(reserveAs(next).get("success").asBoolean());
		// The repeated save runs on another thread and is waited on for at most 60 seconds. A save
		// that never returns then fails the test with a timeout instead of hanging it.
		ExecutorService one = Executors.newSingleThreadExecutor();
		JsonNode again = one.submit(() -> reserveAs(no)).get(60, TimeUnit.SECONDS);
		one.shutdown();
		// The two bills are removed before the assertion, so they are gone even when it fails.
		jdbc.update("DELETE FROM t_outstockdemandbill WHERE demandNo IN (?, ?)", no, next);
		assertEquals("出库需求号已经存在，请仔细核查!", again.get("msg").asText());
	}

	@Test
	public void reservationWithEmptyGoodsIsSavedWithoutItems() throws Exception {
		master();
		// An empty goods string still saves the bill.
		int id = reserve("");
		assertEquals(0, (int) jdbc.queryForObject("SELECT count(*) FROM t_outstockdemandbillitem WHERE outstockDemandBillId=?",
				Integer.class, id));
	}

	@Test
	public void importKeepsRowsWhoseGoodsSupplierAndBatchAreInStock() throws Exception {
		master();
		stock("B1", 10, "2024-01-01 00:00:00");
		// A header row, then four rows: one good row, one with an unknown batch, one with an
		// unknown supplier name and one with an unknown goods code.
		JsonNode result = upload("/outstockBill/importOutstockDemandBillList",
				new String[] { "货物号", "品名", "生产批号", "计划出库数量", "单价", "金额", "供应商名称" },
				new String[] { code, "x", "B1", "3", "1", "3", "S" + code }, new String[] { code, "x", "B9", "3", "1", "3", "S" + code },
				new String[] { code, "x", "", "3", "1", "3", "Nobody" }, new String[] { "NOPE", "x", "", "3", "1", "3", "S" + code });
		// A single bad row makes success false, while the good rows still come back in
		// successList.
		assertFalse(result.get("success").asBoolean());
		JsonNode ok = result.get("data").get("successList");
		assertEquals(1, ok.size());
		assertEquals(goodsId, ok.get(0).get("goodsId").asInt());
		assertEquals(supplierId, ok.get(0).get("supplierId").asInt());
		// The price is taken from the goods row (2.5), not from the sheet's 1.
		assertEquals(2.5, ok.get(0).get("price").asDouble(), 0);
		assertEquals(3.0, ok.get(0).get("planArrivalQuantity").asDouble(), 0);
		JsonNode failed = result.get("data").get("contents");
		// Failure messages follow the sheet order of the bad rows.
		assertTrue(failed.get(0).asText().contains("生产批号在系统中不存在"));
		assertTrue(failed.get(1).asText().contains("供应商名称在库存中不存在"));
		assertTrue(failed.get(2).asText().contains("货物号在系统中不存在"));
	}
}
