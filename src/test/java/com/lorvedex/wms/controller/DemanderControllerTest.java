/*
 * Runs the demander endpoints end to end. It covers saving with duplicate checks, paged search,
 * the list filtered by status and end date, status changes, deletion, and spreadsheet import and
 * export. save() posts a complete form; an oldDemanderId of 0 creates a row and an existing id
 * updates it. id() reads the generated key back from t_demander so later calls can address the
 * row.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

public class DemanderControllerTest extends WmsTestBase {

	private JsonNode save(int oldId, String code, String name) throws Exception {
		return post("/demander/saveDemander", "oldDemanderId", "" + oldId, "demanderCode", code, "demanderName", name,
				"demanderNature", "2", "demanderBeginDate", "2020-01-01", "demanderEndDate", "2099-12-31", "status", "1");
	}

	private int id(String code) {
		return jdbc.queryForObject("select demanderId from t_demander where demanderCode=?", Integer.class, code);
	}

	@Test
	public void saveSearchStatusListAndDelete() throws Exception {
		assertTrue(save(0, "i5D1", "i5Dem1").get("success").asBoolean());
		// A new code with a name already taken is refused with the name message.
		assertEquals("需方商名称已经存在！", save(0, "i5D2", "i5Dem1").get("msg").asText());
		// A taken code with a new name is refused with the code message.
		assertEquals("需方商编码已经存在", save(0, "i5D1", "i5Dem2").get("msg").asText());
		int id = id("i5D1");
		// Saving under the row's own id keeps its code and name without tripping the duplicate
		// checks against itself.
		assertTrue(save(id, "i5D1", "i5Dem1b").get("success").asBoolean());

		JsonNode page = post("/demander/searchDemanderPage", "page", "1", "limit", "10", "demanderName", "i5Dem1",
				"status", "-1", "demanderNature", "-1", "demanderStatus", "-1");
		assertEquals(1, page.get("total").asInt());
		// demanderNature 2, posted by save(), is shown as the natureName "经销商".
		assertEquals("经销商", page.get("rows").get(0).get("natureName").asText());
		// a demander whose end date is today is still active
		jdbc.update("update t_demander set demanderEndDate=? where demanderId=?", LocalDate.now().toString(), id);
		assertEquals(1, post("/demander/getDemanderList", "status", "1", "demanderId", "" + id).size());

		assertTrue(post("/demander/updateStatus", "ids", "" + id, "flag", "0").get("success").asBoolean());
		// With demanderId -1 the active list is read without naming a row, and the disabled
		// demander no longer appears in it.
		assertFalse(post("/demander/getDemanderList", "status", "1", "demanderId", "-1").toString().contains("i5Dem1b"));
		assertEquals(0, post("/demander/getDemanderList", "status", "1", "demanderId", "" + id).size());
		// The disabled demander is now listed under status 0 instead of 1.
		assertEquals(1, post("/demander/getDemanderList", "status", "0", "demanderId", "" + id).size());
		assertEquals("需方商信息删除成功！", post("/demander/delDemander", "ids", "" + id).get("msg").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_demander where demanderId=?", Integer.class, id));
	}

	@Test
	public void importStoresGoodRowsAndExportMatchesSearch() throws Exception {
		// The header row is skipped. The second row's nature "生产商" is reported as unknown to the
		// system and is not stored, so only the first row is kept.
		JsonNode reply = upload("/demander/importDemander", new String[] { "h" },
				"i5DI1,i5DemImp1,经销商,,,,,,li,,,,2020-01-01,2099-01-01".split(","),
				"i5DI2,i5DemImp2,生产商,,,,,,,,,,2020-01-01,2099-01-01".split(","));
		assertEquals(1, reply.get("data").get("contents").size());
		assertTrue(reply.get("data").get("contents").get(0).asText().contains("需方商性质在系统中不存在"));

		// The export uses the same name filter as the search: one header row plus the single
		// stored demander.
		List<List<String>> rows = download("/demander/exportDemander", "demanderName", "i5DemImp");
		assertEquals(2, rows.size());
		assertEquals(Arrays.asList("i5DI1", "i5DemImp1", "经销商"), rows.get(1).subList(0, 3));
		// Columns 8 to 14 are the contact "li", three blank fields, the begin and end dates, and
		// the enabled status text.
		assertEquals(Arrays.asList("li", "", "", "", "2020-01-01", "2099-01-01", "启用"), rows.get(1).subList(8, 15));
	}
}
