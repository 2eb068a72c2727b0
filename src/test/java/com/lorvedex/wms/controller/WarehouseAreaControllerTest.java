/*
 * Exercises the warehouse area endpoints through the post, upload and download helpers of
 * WmsTestBase, then reads t_warehousearea, t_warehouselocation and t_log directly with jdbc to
 * confirm each side effect. The save helper posts a full area form, and id looks up the generated
 * areaId by code, so id works only after a save has stored that code. Each test prefixes its codes
 * (i5A, i14A, i21A) so that the like-queries count only rows that test made.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

public class WarehouseAreaControllerTest extends WmsTestBase {

	/**
	 * An oldId of 0 creates a new area, while a real areaId edits that row; the address and status
	 * fields are always "addr" and "1".
	 */
	private JsonNode save(int oldId, String code, String name, String nature) throws Exception {
		return post("/warehouseArea/saveArea", "oldAreaId", "" + oldId, "areaCode", code, "areaName", name, "areaNature",
				nature, "address", "addr", "status", "1");
	}

	private int id(String code) {
		// JdbcTemplate.queryForObject throws when no row matches, so a failed save shows up here
		// as an exception.
		return jdbc.queryForObject("select areaId from t_warehousearea where areaCode=?", Integer.class, code);
	}

	@Test
	public void saveSearchListNatureStatusAndDelete() throws Exception {
		// A first save returns the success envelope with an empty message and null data, compared
		// as exact JSON text.
		assertEquals("{\"success\":true,\"msg\":\"\",\"data\":null}", save(0, "i5A1", "i5Area1", "1").toString());
		save(0, "i5A2", "i5Area2", "0");
		// A second new area reusing code i5A1 is rejected even though its name differs.
		assertEquals("库区编码已经存在！", save(0, "i5A1", "i5Area3", "1").get("msg").asText());
		int id = id("i5A2");
		// The code check also covers edits: i5A2 may not take i5A1's code, yet keeping its own
		// code succeeds on the next line.
		assertEquals("库区编码已经存在！", save(id, "i5A1", "i5Area2", "0").get("msg").asText());
		assertEquals("", save(id, "i5A2", "i5Area2b", "0").get("msg").asText());

		// Natures 1 and 0 both match when areaNature and status are -1, so -1 disables those two
		// filters and the total is 2.
		JsonNode page = post("/warehouseArea/searchWarehouseAreaPage", "page", "1", "limit", "10", "areaName", "i5Area",
				"areaNature", "-1", "status", "-1");
		assertEquals(2, page.get("total").asInt());
		assertEquals("i5Area2b", page.get("rows").get(1).get("areaName").asText());
		// Only nature 1, status 1 areas are listed, which keeps out i5Area2b because its nature is
		// 0.
		String usable = post("/warehouseArea/getWarehouseAreaList", "areaNature", "1", "status", "1").toString();
		assertTrue(usable.contains("i5Area1") && !usable.contains("i5Area2b"));
		assertEquals("不可用", post("/warehouseArea/getAreaNature", "Id", "" + id).get("data").get("showLableName").asText());

		int used = id("i5A1");
		// A location inside i5A1 makes that area occupied for the status and delete checks below.
		jdbc.update("insert into t_warehouselocation (locationNo, natureId, areaId, status) values ('i5AL', 1, ?, 1)", used);
		// Disabling the area also sets its locations' status to 0.
		assertTrue(post("/warehouseArea/updateStatus", "ids", "" + used, "flag", "0").get("success").asBoolean());
		assertEquals(0, (int) jdbc.queryForObject("select status from t_warehouselocation where locationNo='i5AL'", Integer.class));

		// Deleting both ids removes only the free area and reports a partial delete; 'i5A_'
		// matches four-character codes, so the count of 1 is the occupied i5A1.
		JsonNode del = post("/warehouseArea/delArea", "ids", "" + used, "ids", "" + id);
		assertEquals("库区信息删除成功！(其中被占用的库区未删除)", del.get("msg").asText());
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from t_warehousearea where areaCode like 'i5A_'", Integer.class));
		// Deleting only an occupied area fails outright.
		assertFalse(post("/warehouseArea/delArea", "ids", "" + used).get("success").asBoolean());
	}

	@Test
	public void importTakesBlankOptionalColumnsAndExportMatchesSearch() throws Exception {
		// Splitting with limit -1 keeps trailing empty cells, giving ten cells per row; the third
		// row's nature text matches neither of the other two and is the single failure listed.
		JsonNode reply = upload("/warehouseArea/importWarehouseArea", new String[] { "h" },
				"i5AI1,i5AImp1,可用,a1,,,,,,".split(",", -1), "i5AI2,i5AImp2,不可用,a2,100,12.5,wang,010-1,,".split(",", -1),
				"i5AI3,i5AImp3,半可用,a3,,,,,,".split(",", -1));
		assertEquals(1, reply.get("data").get("contents").size());
		assertTrue(reply.get("data").get("contents").get(0).asText().contains("'areaCode':'i5AI3'"));

		// The export holds a header plus the two imported rows; each row gains a status label
		// column, and 100 comes back as "100.0".
		List<List<String>> rows = download("/warehouseArea/exportWarehouseArea", "areaName", "i5AImp", "areaNature", "-1",
				"status", "-1");
		assertEquals(3, rows.size());
		assertEquals(Arrays.asList("i5AI1", "i5AImp1", "可用", "a1", "", "", "", "", "", "", "启用"), rows.get(1));
		assertEquals("100.0", rows.get(2).get(4));
	}

	@Test
	public void importReadsCellsThatARowLeavesOutAsBlank() throws Exception {
		// The first row is shorter than the others and contains a null cell; the test requires it
		// to import just like a full ten-cell row.
		JsonNode reply = upload("/warehouseArea/importWarehouseArea", new String[] { "h" },
				new String[] { "i14A1", "i14Imp1", "可用", "a1", "100", null, "wang", "010-1" },
				"i14A2,i14Imp2,可用,a2,200,12.5,li,010-2,zhao,010-3".split(","));
		// The server's message is used as the assertion text so a failure shows the reason.
		assertTrue(reply.get("msg").asText(), reply.get("success").asBoolean());
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from t_warehousearea where areaCode like 'i14A_'", Integer.class));
	}

	@Test
	public void statusChangeSkipsAnIdWithNoArea() throws Exception {
		save(0, "i21A1", "i21Area1", "1");
		int id = id("i21A1");
		// Id 999999 matches no area; the call still succeeds, the real area is disabled, and
		// exactly one log line names it.
		assertTrue(post("/warehouseArea/updateStatus", "ids", "" + id, "ids", "999999", "flag", "0").get("success").asBoolean());
		assertEquals(0, (int) jdbc.queryForObject("select status from t_warehousearea where areaId=?", Integer.class, id));
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from t_log where logContent like '禁用库区 %i21Area1%'", Integer.class));
	}
}
