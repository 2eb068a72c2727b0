/*
 * Drives the warehouse location endpoints through WmsTestBase and checks the results in the
 * database with jdbc. The data helper seeds a location nature and an area with the same area
 * nature and returns {natureId, areaId}; save and id take that array, so data must run first. The
 * tests cover location numbers that must be unique within an area, edit logging, how location
 * status rolls up to the area, and import checks against nature mismatches and duplicate rows.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

public class WarehouseLocationControllerTest extends WmsTestBase {

	/**
	 * Exact JSON of a success reply that has no message and no data.
	 */
	private static final String OK = "{\"success\":true,\"msg\":\"\",\"data\":null}";

	/** Makes the location nature "i5N<n>" and the area "i5L<n>" / "i5LA<n>", both of the given area nature. */
	private int[] data(String n, int areaNature) {
		// The suffix n keeps each call's names distinct, and the ids are read back by those names.
		jdbc.update("insert into t_locationnature (natureName, areaNature, status) values (?, ?, 1)", "i5N" + n, areaNature);
		jdbc.update("insert into t_warehousearea (areaCode, areaName, areaNature, address, status) values (?, ?, ?, 'x', 1)",
				"i5L" + n, "i5LA" + n, areaNature);
		return new int[] { jdbc.queryForObject("select natureId from t_locationnature where natureName=?", Integer.class, "i5N" + n),
				jdbc.queryForObject("select areaId from t_warehousearea where areaCode=?", Integer.class, "i5L" + n) };
	}

	/**
	 * ids[0] is the natureId and ids[1] the areaId; status is always "1", and manager1 later
	 * appears in the edit log.
	 */
	private JsonNode save(int oldId, String no, int[] ids, String manager) throws Exception {
		return post("/warehouseLocation/saveLocation", "oldLocationId", "" + oldId, "locationNo", no, "natureId", "" + ids[0],
				"areaId", "" + ids[1], "manager1", manager, "status", "1");
	}

	/**
	 * A location number is unique only within an area, so the lookup also filters by areaId.
	 */
	private int id(String no, int[] ids) {
		return jdbc.queryForObject("select locationId from t_warehouselocation where locationNo=? and areaId=?", Integer.class,
				no, ids[1]);
	}

	@Test
	public void saveEditSearchNatureAndDelete() throws Exception {
		int[] a = data("1", 1), b = data("2", 1);
		assertEquals(OK, save(0, "i5L01", a, "").toString());
		// Reusing i5L01 in area a is rejected, while the next line accepts the same number in area
		// b.
		assertEquals("库位号已经存在！", save(0, "i5L01", a, "").get("msg").asText());
		assertTrue(save(0, "i5L01", b, "").get("success").asBoolean());
		int id = id("i5L01", b);
		// An edit writes a log row with moduleCode "location" whose content includes the new
		// manager.
		assertEquals(OK, save(id, "i5L01", b, "wang").toString());
		assertEquals("location", jdbc.queryForObject("select moduleCode from t_log where logContent like '修改库位将%wang%'",
				String.class));
		// Moving the edited location into area a, which already holds i5L01, is rejected.
		assertEquals("库位号已经存在！", save(id, "i5L01", a, "").get("msg").asText());

		JsonNode page = post("/warehouseLocation/searchLocationPage", "page", "1", "limit", "10", "locationNo", "i5L01",
				"areaId", "" + b[1]);
		assertEquals(1, page.get("total").asInt());
		assertEquals("i5N2", page.get("rows").get(0).get("natureName").asText());
		// This endpoint returns a bare array; its single element is area a's i5L01.
		assertEquals(1, post("/warehouseLocation/getWarehouseLocationViewList", "areaId", "" + a[1], "areaNature", "1",
				"status", "1").size());
		assertEquals("i5N2", post("/warehouseLocation/getLocationNature", "Id", "" + id).get("data").get("showLableName").asText());

		assertEquals("库位信息删除成功！", post("/warehouseLocation/delLocation", "ids", "" + id).get("msg").asText());
		// After the delete, area b has no locations left.
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_warehouselocation where areaId=?", Integer.class, b[1]));
	}

	@Test
	public void statusOfTheLastLocationPassesToTheArea() throws Exception {
		int[] a = data("3", 1);
		save(0, "i5L31", a, "");
		save(0, "i5L32", a, "");
		String one = "" + id("i5L31", a), two = "" + id("i5L32", a);
		// The same status query is reused after each update.
		String area = "select status from t_warehousearea where areaId=" + a[1];
		post("/warehouseLocation/updateStatus", "ids", one, "flag", "0");
		// One enabled location remains, so the area stays enabled; disabling the last one disables
		// the area, and enabling both restores it.
		assertEquals(1, (int) jdbc.queryForObject(area, Integer.class));
		post("/warehouseLocation/updateStatus", "ids", two, "flag", "0");
		assertEquals(0, (int) jdbc.queryForObject(area, Integer.class));
		post("/warehouseLocation/updateStatus", "ids", one, "ids", two, "flag", "1");
		assertEquals(1, (int) jdbc.queryForObject(area, Integer.class));
	}

	@Test
	public void importChecksNatureAndDuplicatesAndExportMatchesSearch() throws Exception {
		// Nature i5N4 and area i5LA4 have area nature 1, while i5N5 and i5LA5 have area nature 0.
		data("4", 1);
		data("5", 0);
		// Row 2 repeats row 1's number in the same area, so it is a duplicate; row 3 pairs i5N5
		// (nature 0) with i5LA4 (nature 1), so it is a mismatch. Only rows 1 and 4 import, and the
		// failures come back in row order.
		JsonNode reply = upload("/warehouseLocation/importWarehouseLocation", new String[] { "h" },
				"i5LI1,i5N4,i5LA4,i5L4,,5,,,,,".split(",", -1), "i5LI1,i5N4,i5LA4,i5L4,,,,,,,".split(",", -1),
				"i5LI2,i5N5,i5LA4,i5L4,,,,,,,".split(",", -1), "i5LI3,i5N5,i5LA5,i5L5,,,,li,010-2,,".split(",", -1));
		JsonNode fails = reply.get("data").get("contents");
		assertEquals(2, fails.size());
		assertTrue(fails.get(0).asText().contains("excel文件中存在重复的库位号"));
		assertTrue(fails.get(1).asText().contains("库区性质与库位性质的所属库区性质不匹配"));

		List<List<String>> rows = download("/warehouseLocation/exportWarehouseLocation", "locationNo", "i5LI");
		// Header plus i5LI1 and i5LI3; the fifth column shows the area-nature label, which for
		// i5LI3 is the nature-0 label.
		assertEquals(3, rows.size());
		assertEquals(Arrays.asList("i5LI1", "i5N4", "i5LA4", "i5L4", "可用", "5.0", "", "", "", "", "", "启用"), rows.get(1));
		assertEquals("不可用", rows.get(2).get(4));
	}
}
