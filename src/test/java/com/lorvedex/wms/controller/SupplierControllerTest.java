/*
 * Tests supplier save, search, status switching, delete, import and export through the controller,
 * checking its messages and the rows left in t_supplier. save posts the full form, where an oldId
 * of 0 inserts and any other id edits that supplier. id reads the generated key back by code. Each
 * test works on its own i5-prefixed codes and names.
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

public class SupplierControllerTest extends WmsTestBase {

	private JsonNode save(int oldId, String code, String name, String status) throws Exception {
		return post("/supplier/saveSupplier", "oldSupplierId", "" + oldId, "supplierCode", code, "supplierName", name,
				"supplierNature", "1", "supplyBeginDate", "2020-01-01", "supplyEndDate", "2099-12-31", "status", status);
	}

	private int id(String code) {
		return jdbc.queryForObject("select supplierId from t_supplier where supplierCode=?", Integer.class, code);
	}

	@Test
	public void saveChecksNameThenCodeOnInsertAndEdit() throws Exception {
		assertTrue(save(0, "i5S1", "i5Sup1", "1").get("success").asBoolean());
		save(0, "i5S2", "i5Sup2", "1");
		// A new code with a taken name fails on the name, and a taken code with a new name fails
		// on the code.
		assertEquals("供应商名称已经存在！", save(0, "i5S3", "i5Sup1", "1").get("msg").asText());
		assertEquals("供应商编码已经存在", save(0, "i5S1", "i5Sup3", "1").get("msg").asText());
		int id = id("i5S2");
		// An edit may keep the supplier's own code while changing its name; taking another
		// supplier's code is still refused.
		assertTrue(save(id, "i5S2", "i5Sup2b", "1").get("success").asBoolean());
		assertEquals("i5Sup2b", jdbc.queryForObject("select supplierName from t_supplier where supplierId=?", String.class, id));
		assertEquals("供应商编码已经存在", save(id, "i5S1", "i5Sup2b", "1").get("msg").asText());
	}

	@Test
	public void searchStatusListAndDelete() throws Exception {
		save(0, "i5S10", "i5Sup10", "1");
		int id = id("i5S10");
		JsonNode page = post("/supplier/searchSupplierPage", "page", "1", "limit", "10", "supplierName", "i5Sup10",
				"status", "-1", "supplierNature", "-1", "supplierStatus", "-1");
		assertEquals(1, page.get("total").asInt());
		assertEquals("生产商", page.get("rows").get(0).get("natureName").asText());
		// a supply that ends today is still active
		jdbc.update("update t_supplier set supplyEndDate=? where supplierId=?", LocalDate.now().toString(), id);
		assertTrue(post("/supplier/getSupplierList", "status", "1").toString().contains("i5Sup10"));

		// flag 0 disables the supplier, moving it from the status-1 list to the status-0 list.
		assertTrue(post("/supplier/updateStatus", "ids", "" + id, "flag", "0").get("success").asBoolean());
		assertTrue(post("/supplier/getSupplierList", "status", "0").toString().contains("i5Sup10"));
		assertFalse(post("/supplier/getSupplierList", "status", "1").toString().contains("i5Sup10"));

		assertEquals("供应商信息删除成功！", post("/supplier/delSupplier", "ids", "" + id).get("msg").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_supplier where supplierId=?", Integer.class, id));
	}

	@Test
	public void importStoresGoodRowsAndExportMatchesSearch() throws Exception {
		String today = LocalDate.now().toString();
		// One header row and three data rows: the first is valid, the second has an unknown
		// nature, and the third starts supplying in 2000, before today. Only the first is stored,
		// and the two failures come back in row order.
		JsonNode reply = upload("/supplier/importSupplier", new String[] { "h" },
				("i5SI1,i5SupImp1,生产商,addr,,,,,,010-1234,,," + today + ",2099-01-01").split(","),
				("i5SI2,i5SupImp2,未知,,,,,,,,,," + today + ",2099-01-01").split(","),
				"i5SI3,i5SupImp3,生产商,,,,,,,,,,2000-01-01,2099-01-01".split(","));
		JsonNode fails = reply.get("data").get("contents");
		assertEquals(2, fails.size());
		assertTrue(fails.get(0).asText().contains("供应商性质在系统中不存在"));
		assertTrue(fails.get(1).asText().contains("供应开始日期不能早于当前日期"));

		// Export takes the same name filter as search: the header plus the one imported supplier.
		// Its columns 9 to 14 are the tenth import value, two blanks, the two dates and the status
		// label 启用.
		List<List<String>> rows = download("/supplier/exportSupplier", "supplierName", "i5SupImp");
		assertEquals(2, rows.size());
		assertEquals(Arrays.asList("i5SI1", "i5SupImp1", "生产商", "addr"), rows.get(1).subList(0, 4));
		assertEquals(Arrays.asList("010-1234", "", "", today, "2099-01-01", "启用"), rows.get(1).subList(9, 15));
	}
}
