/*
 * Tests the inbound flow end to end over HTTP. It covers reservation bills (saved, listed, edited
 * and deleted), import of their items from spreadsheets, and the arrival check that turns a
 * reservation into an inbound bill with one item per tray. It also covers assigning a grounding
 * group and grounding items onto locations, which creates stock. basicData() runs before each test
 * and builds fresh rows around a new code, so unique columns never collide across tests. save()
 * posts the whole reservation form with its items as a JSON array; arrived() relies on flag 1
 * producing the inbound bill where flag 0 only saves.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lorvedex.wms.WmsTestBase;

/**
 * Inbound: reservation, import of its items, arrival check, tasking and putting goods on the
 * shelves, each on basic data of its own (the supplier's first goods is disabled).
 */
public class InstockControllerTest extends WmsTestBase {

	/**
	 * The per-test prefix used for the supplier, goods, area and location codes and as the
	 * reservation number.
	 */
	private String code;
	/**
	 * Keys read back after each insert in basicData().
	 */
	private int supplierId, goodsId, disabledGoodsId, areaId, location1, location2;

	@Before
	public void basicData() {
		// System.nanoTime written in base 36, e.g. 1295 becomes "zz", giving a short code that
		// differs per run.
		code = "I6" + Long.toString(System.nanoTime(), 36);
		jdbc.update("INSERT INTO t_supplier (supplierCode,supplierName,supplierNature,supplyBeginDate,supplyEndDate,status)"
				+ " VALUES (?,?,1,'2020-01-01','2030-01-01',1)", code, "供" + code);
		supplierId = id("select supplierId from t_supplier where supplierCode=?", code);
		// The supplier's first goods has status 0, so saves that include it can be checked for the
		// disabled-goods message.
		jdbc.update("INSERT INTO t_goods (goodsCode,goodsName,specs,gcId,supplierId,price,status) VALUES (?,?,'1',1,?,1,0)",
				code + "X", "停" + code, supplierId);
		jdbc.update("INSERT INTO t_goods (goodsCode,goodsName,specs,gcId,supplierId,price,status) VALUES (?,?,'2x2',1,?,2.5,1)",
				code, "货" + code, supplierId);
		disabledGoodsId = id("select goodsId from t_goods where goodsCode=?", code + "X");
		goodsId = id("select goodsId from t_goods where goodsCode=?", code);
		jdbc.update("INSERT INTO t_warehousearea (areaCode,areaName,areaNature,address,status) VALUES (?,?,1,'x',1)", code, "区" + code);
		areaId = id("select areaId from t_warehousearea where areaCode=?", code);
		// Two locations in the new area, inserted in one multi-row statement; grounding later puts
		// items on them.
		jdbc.update("INSERT INTO t_warehouselocation (locationNo,natureId,areaId,status) VALUES (?,1,?,1),(?,1,?,1)",
				code + "A", areaId, code + "B", areaId);
		location1 = id("select locationId from t_warehouselocation where locationNo=?", code + "A");
		location2 = id("select locationId from t_warehouselocation where locationNo=?", code + "B");
	}

	private int id(String sql, Object... args) {
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	/** An item as the grid posts it, with the view columns the service excludes. */
	private String item(int goods, double quantity, String packingSpecs) {
		// The quantity is appended as a double, e.g. 25 gives "25.0". packingSpecs lists
		// quantity*trays pairs, so "10*2,5*1" means trays of 10, 10 and 5.
		return "{\"goodsId\":" + goods + ",\"goodsCode\":\"x\",\"productBatch\":\"B1\",\"actualProductBatch\":\"AB1\",\"planArrivalQuantity\":"
				+ quantity + ",\"unloadWay\":7,\"areaId\":" + areaId + ",\"areaName\":\"x\",\"packingSpecs\":\"" + packingSpecs + "\"}";
	}

	private JsonNode save(int oldId, String demandNo, int flag, String... items) throws Exception {
		// The totals are fixed at 25 and 62.5 whatever the items are; that is 25 units at the
		// goods price of 2.5.
		return post("/instockDemandBill/saveInstockDemandBill", "oldInstockDemandBillId", "" + oldId, "demandNo", demandNo,
				"appointmentDate", "2026-01-05", "planArrivalTime", "2026-01-06 09:00:00", "supplierId", "" + supplierId,
				"orderNo", "PO" + code, "instockNature", "3", "actualInstockGroup", "13", "actualArrivalTime", "2026-01-06 10:00:00",
				"goods", "[" + String.join(",", items) + "]", "totalQuantity", "25", "totalPrice", "62.5", "flag", "" + flag);
	}

	private int billId(String demandNo) {
		return id("select instockDemandBillId from t_instockdemandbill where demandNo=?", demandNo);
	}

	/** A reservation checked on arrival (trays 10, 10 and 5); returns the inbound bill's id. */
	private int arrived() throws Exception {
		assertTrue(save(0, code, 0, item(goodsId, 25, "10*2,5*1")).get("success").asBoolean());
		// The second save updates the same bill, so billId(code) must be read after the first
		// save; flag 1 makes it produce the inbound bill.
		assertTrue(save(billId(code), code, 1, item(goodsId, 25, "10*2,5*1")).get("success").asBoolean());
		return id("select instockBillId from t_instockbill where demandNo=?", code);
	}

	private int count(String sql, Object... args) {
		return id(sql, args);
	}

	@Test
	public void reservationIsSavedListedEditedAndDeleted() throws Exception {
		String no = post("/instockDemandBill/generateInstockDemandBillNum").get("data").get("instockDemandBillNum").asText();
		// A generated number is "RK" followed by thirteen digits.
		assertTrue(no.matches("RK\\d{13}"));
		assertTrue(save(0, no, 0, item(goodsId, 30, "10*3")).get("success").asBoolean());
		int id = billId(no);
		JsonNode rows = post("/instockDemandBill/searchInstockDemandBillPage", "flag", "0", "demandNo", no).get("rows");
		assertEquals(1, rows.size());
		assertEquals("供" + code, rows.get(0).get("supplierName").asText());
		assertEquals(0, rows.get(0).get("status").asInt());
		JsonNode items = post("/instockDemandBill/searchInstockDemandBillItemList", "instockDemandBillId", "" + id);
		assertEquals(code, items.get(0).get("goodsCode").asText());
		assertEquals(30.0, items.get(0).get("planArrivalQuantity").asDouble(), 0);

		// Saving with two items replaces the single earlier item instead of adding to it, as the
		// count of 2 shows.
		assertTrue(save(id, no, 0, item(goodsId, 12, "6*2"), item(goodsId, 8, "8*1")).get("success").asBoolean());
		assertEquals(2, post("/instockDemandBill/searchInstockDemandBillItemList", "instockDemandBillId", "" + id).size());
		// The edit is logged under module "instockreservation", with the number in the log text.
		assertEquals("instockreservation", jdbc.queryForObject("select moduleCode from t_log where logContent like ?",
				String.class, "修改预约入库需求单%" + no + "%"));
		boolean listed = false;
		// The list carries demandNo per bill; the loop only checks that the new number is among
		// those returned.
		for (JsonNode bill : post("/instockDemandBill/getSupplierList", "status", "0")) {
			listed |= no.equals(bill.get("demandNo").asText());
		}
		assertTrue(listed);

		assertTrue(post("/instockDemandBill/delInstockDemandBill", "ids", "" + id).get("success").asBoolean());
		assertEquals(0, count("select count(*) from t_instockdemandbill where instockDemandBillId=?", id));
		// Deleting the bill also removes its item rows.
		assertEquals(0, count("select count(*) from t_instockdemandbillitem where instockDemandBillId=?", id));
	}

	@Test
	public void saveRefusesDisabledGoodsAndTakenNumbers() throws Exception {
		// The disabled goods is reported by its 1-based position in the list, and nothing is saved
		// at all.
		assertEquals("货物明细第 2 条货物处于禁用状态",
				save(0, code, 0, item(goodsId, 1, "1*1"), item(disabledGoodsId, 1, "1*1")).get("msg").asText());
		assertEquals(0, count("select count(*) from t_instockdemandbill where demandNo=?", code));
		assertTrue(save(0, code, 0, item(goodsId, 1, "1*1")).get("success").asBoolean());
		assertTrue(save(0, code + "B", 0, item(goodsId, 1, "1*1")).get("success").asBoolean());
		// Updating another bill to a number that is already taken is refused.
		assertEquals("入库需求号已经存在，请仔细核查！", save(billId(code + "B"), code, 0, item(goodsId, 1, "1*1")).get("msg").asText());
	}

	@Test
	public void takenNumberWhoseNextNumberIsTakenTooIsRefused() throws Exception {
		// A number typed by hand: "RK", today's date, then "9".
		String no = "RK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "9";
		assertTrue(save(0, no, 0, item(goodsId, 1, "1*1")).get("success").asBoolean());
		// the typed "9" sorts above the padded numbers of the day, so the number generated next is taken too
		String next = post("/instockDemandBill/generateInstockDemandBillNum").get("data").get("instockDemandBillNum").asText();
		assertTrue(save(0, next, 0, item(goodsId, 1, "1*1")).get("success").asBoolean());
		ExecutorService one = Executors.newSingleThreadExecutor();
		// The retry runs on its own thread and is awaited for at most 60 seconds, so a save that
		// never returns fails the test with a timeout instead of hanging it.
		JsonNode again = one.submit(() -> save(0, no, 0, item(goodsId, 1, "1*1"))).get(60, TimeUnit.SECONDS);
		one.shutdown();
		// Both rows are removed before the assertion, so they are cleaned up even if it fails.
		jdbc.update("DELETE FROM t_instockdemandbill WHERE demandNo IN (?, ?)", no, next);
		assertEquals("入库需求号已经存在，请仔细核查！", again.get("msg").asText());
	}

	@Test
	public void importChecksGoodsAndAreas() throws Exception {
		// Three rows: a known goods and area, an unknown goods code, and an unknown area name.
		JsonNode reply = upload("/instockDemandBill/importInstockDemandBillItemGoods",
				new String[] { "货物号", "品名", "规格", "生产批号", "计划到货数量", "单价", "金额", "入库库区" },
				new String[] { code, "", "", "B7", "12", "", "", "区" + code },
				new String[] { code + "NONE", "", "", "B7", "1", "", "", "区" + code },
				new String[] { code, "", "", "B7", "3", "", "", "无" + code });
		// One failed row makes the reply unsuccessful, yet successList still carries the rows that
		// passed.
		assertFalse(reply.get("success").asBoolean());
		JsonNode ok = reply.get("data").get("successList");
		assertEquals(1, ok.size());
		assertEquals(goodsId, ok.get(0).get("goodsId").asInt());
		assertEquals(areaId, ok.get(0).get("areaId").asInt());
		assertEquals(12.0, ok.get(0).get("planArrivalQuantity").asDouble(), 0);
		JsonNode failed = reply.get("data").get("contents");
		// Failures come in row order: the goods error, then the area error.
		assertTrue(failed.get(0).asText().contains("货物号在系统中不存在"));
		assertTrue(failed.get(1).asText().contains("入库库区在系统中不存在"));
	}

	/**
	 * Uploads, as the file of that name, a sheet of a header row and the item rows: a null row is
	 * left out, a Double is a number and a text starting with "=" a formula.
	 */
	private JsonNode importItems(String fileName, Object[]... items) throws Exception {
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("货物号");
		for (int i = 0; i < items.length; i++) {
			// Data row i goes at sheet row i + 1 below the header; a null entry creates no row and
			// leaves a blank row in the sheet.
			HSSFRow row = items[i] == null ? null : sheet.createRow(i + 1);
			for (int j = 0; row != null && j < items[i].length; j++) {
				if (items[i][j] instanceof Double) {
					row.createCell(j).setCellValue((Double) items[i][j]);
				} else if (((String) items[i][j]).startsWith("=")) {
					// The leading "=" is dropped, because POI takes the formula text without it.
					row.createCell(j).setCellFormula(((String) items[i][j]).substring(1));
				} else {
					row.createCell(j).setCellValue((String) items[i][j]);
				}
			}
		}
		// Evaluating all formulas stores their results in the cells, so the upload carries
		// computed values, not only formula text.
		workbook.getCreationHelper().createFormulaEvaluator().evaluateAll();
		return upload("/instockDemandBill/importInstockDemandBillItemGoods", fileName, workbook);
	}

	private Object[] itemRow(String batch, Object quantity) {
		// The quantity is an Object: a Double makes a numeric cell and a String makes a text cell.
		return new Object[] { code, "", "", batch, quantity, "", "", "区" + code };
	}

	@Test
	public void importReadsRowsAfterABlankRowTextFormulasAndEveryDecimal() throws Exception {
		// The rows are: a batch built by the formula "B"&"8" with the quantity 1.23456 as a
		// number, a blank row, a text quantity "3", and name and spec cells holding a
		// division-by-zero formula and a boolean formula.
		JsonNode ok = importItems("items.xls", itemRow("=\"B\"&\"8\"", 1.23456), null, itemRow("B9", "3"),
				new Object[] { code, "=1/0", "=1>0", "B10", "3", "", "", "区" + code }).get("data").get("successList");
		// All three data rows are accepted: the blank row does not stop the reading, and the error
		// and boolean cells do not reject their row.
		assertEquals(3, ok.size());
		assertEquals("B8", ok.get(0).get("productBatch").asText());
		// The formula's result is used as the batch, and the decimal quantity is kept exactly.
		assertEquals(1.23456, ok.get(0).get("planArrivalQuantity").asDouble(), 0);
	}

	@Test
	public void importOfAFileWithoutExtensionFindsNoData() throws Exception {
		// The same sheet uploaded under a name without an extension is read as holding no valid
		// data.
		assertEquals("Excel文件中未找到有效的数据！！！", importItems("items", itemRow("B7", "12")).get("msg").asText());
	}

	@Test
	public void arrivalCheckMakesTaskWithOneItemPerTray() throws Exception {
		int instockBillId = arrived();
		int id = billId(code);
		// The reservation becomes status 1 and its inbound bill starts at 0, with
		// actualInstockGroup 13 copied from the form.
		assertEquals(1, count("select status from t_instockdemandbill where instockDemandBillId=?", id));
		assertEquals(0, count("select status from t_instockbill where instockBillId=?", instockBillId));
		assertEquals(13, count("select actualInstockGroup from t_instockbill where instockBillId=?", instockBillId));
		// "10*2,5*1" became three ungrounded items of 10, 10 and 5, in insertion order.
		assertEquals(Arrays.asList(10.0, 10.0, 5.0), jdbc.queryForList("select planArrivalQuantity from t_instockbillitem"
				+ " where instockBillId=? and groundingStatus=0 order by instockBillItemId", Double.class, instockBillId));
		// A reservation already checked can no longer be deleted.
		assertEquals("入库需求单为已核实状态，不能删除！", post("/instockDemandBill/delInstockDemandBill", "ids", "" + id).get("msg").asText());
	}

	@Test
	public void taskingAssignsTheGroundingGroup() throws Exception {
		int instockBillId = arrived();
		// Before tasking, the bill is listed under flag 1 and not under flag 2; after
		// groundingGroup 13 is saved it appears under flag 2.
		assertEquals(1, post("/instockBill/searchInstockBillPage", "flag", "1", "demandNo", code).get("rows").size());
		assertEquals(0, post("/instockBill/searchInstockBillPage", "flag", "2", "demandNo", code).get("rows").size());
		// instockStatus is 0 while nothing has been grounded.
		assertEquals(0, post("/instockBill/instockStatus", "oldInstockBillId", "" + instockBillId).get("data").get("instockStatus").asInt());
		assertTrue(post("/instockBill/saveInstockBill", "oldInstockBillId", "" + instockBillId, "groundingGroup", "13").get("success").asBoolean());
		JsonNode rows = post("/instockBill/searchInstockBillPage", "flag", "2", "demandNo", code).get("rows");
		assertEquals("作业组", rows.get(0).get("groundingGroupName").asText());
		JsonNode items = post("/instockBill/searchInstockBillItemList", "instockBillId", "" + instockBillId);
		assertEquals(3, items.size());
		// The unloadWay 7 posted in each item is shown as "人工卸货".
		assertEquals("人工卸货", items.get(0).get("unloadWayName").asText());
		assertEquals(1, count("select count(*) from t_log where moduleCode='instocktasking' and logContent like ?", "%" + code + "%"));
	}

	@Test
	public void groundingPutsTheItemsOnTheShelves() throws Exception {
		int instockBillId = arrived();
		post("/instockBill/saveInstockBill", "oldInstockBillId", "" + instockBillId, "groundingGroup", "13");
		// the items go back as listed, each with its instockBillItemId
		JsonNode items = post("/instockBill/searchInstockBillItemList", "instockBillId", "" + instockBillId);
		((ObjectNode) items.get(0)).put("actualLocation", location1);
		((ObjectNode) items.get(2)).put("actualLocation", location2);
		assertTrue(post("/instockBill/saveInstockGroundingBill", "instockBillId", "" + instockBillId, "goods", items.toString())
				.get("success").asBoolean());
		// One round grounds two of the three items: bill status 1, two stock rows, two type-3 flow
		// rows and two shelf log rows.
		assertEquals(1, count("select status from t_instockbill where instockBillId=?", instockBillId));
		assertEquals(2, count("select count(*) from t_stock where supplierId=? and orderNo=?", supplierId, "PO" + code));
		assertEquals(2, count("select count(*) from t_operflow where demandNo=? and operType=3", code));
		assertEquals(2, count("select count(*) from t_log where moduleCode='instockshelves' and logContent like ?", "%" + code + "%"));
		assertEquals(1, post("/instockBill/instockStatus", "oldInstockBillId", "" + instockBillId).get("data").get("instockStatus").asInt());

		items = post("/instockBill/searchInstockBillItemList", "instockBillId", "" + instockBillId);
		assertEquals(3, items.size());
		// Only the item still at groundingStatus 0 gets a location; the grounded ones go back
		// unchanged.
		for (JsonNode item : items) {
			if (item.get("groundingStatus").asInt() == 0) {
				((ObjectNode) item).put("actualLocation", location1);
			}
		}
		post("/instockBill/saveInstockGroundingBill", "instockBillId", "" + instockBillId, "goods", items.toString());
		// With every item grounded the bill reaches status 2, the flow count grows to 3, and the
		// bill leaves the flag 2 list.
		assertEquals(2, count("select status from t_instockbill where instockBillId=?", instockBillId));
		assertEquals(3, count("select count(*) from t_operflow where demandNo=? and operType=3", code));
		assertEquals(0, post("/instockBill/searchInstockBillPage", "flag", "2", "demandNo", code).get("rows").size());

		// With totalType 1 the stock view shows two rows for the supplier. Location A holds 10
		// from each round, 20 in all, and location B holds the 5.
		JsonNode stock = post("/stock/searchStockViewPage", "totalType", "1", "supplierId", "" + supplierId).get("rows");
		assertEquals(2, stock.size());
		assertEquals(code + "A", stock.get(0).get("locationNo").asText());
		assertEquals(20.0, stock.get(0).get("quantity").asDouble(), 0);
		assertEquals(5.0, stock.get(1).get("quantity").asDouble(), 0);
	}
}
