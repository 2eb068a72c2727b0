/*
 * Runs the goods endpoints. It covers saving with code-uniqueness checks, paged search by category
 * name, lookup by exact code, status changes, deletion, and spreadsheet import and export. data(n)
 * inserts directly one supplier and two parent/child category pairs, all suffixed with n so each
 * test works on its own rows. It returns {supplierId, gcId of the first child, gcId of the second
 * child}. save() and the import rows refer to these ids and names.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

public class GoodsControllerTest extends WmsTestBase {

	/** Makes supplier "i5GS<n>" and the categories "i5GP<n>" > "i5GC<n>" and "i5GQ<n>" > "i5GD<n>"; returns ids. */
	private int[] data(int n) {
		jdbc.update("insert into t_supplier (supplierCode, supplierName, supplierNature, supplyBeginDate, supplyEndDate, status)"
				+ " values (?, ?, 1, '2020-01-01', '2099-12-31', 1)", "i5GS" + n, "i5GSup" + n);
		// Slots 1 and 2 are filled in by the loop below with the two child category ids.
		int[] ids = { jdbc.queryForObject("select supplierId from t_supplier where supplierCode=?", Integer.class, "i5GS" + n), 0, 0 };
		for (int i = 0; i < 2; i++) {
			String parent = (i == 0 ? "i5GP" : "i5GQ") + n, child = (i == 0 ? "i5GC" : "i5GD") + n;
			jdbc.update("insert into t_goodscategory (name, parentId, status) values (?, 0, 1)", parent);
			// Insert-select copies the parent's gcId as the child's parentId in one statement, so
			// the parent id never has to be read into Java.
			jdbc.update("insert into t_goodscategory (name, parentId, status) select ?, gcId, 1 from t_goodscategory where name=?", child, parent);
			ids[i + 1] = jdbc.queryForObject("select gcId from t_goodscategory where name=?", Integer.class, child);
		}
		return ids;
	}

	private JsonNode save(int oldId, String code, int[] ids) throws Exception {
		// The goods go under the first child category (ids[1]), and the name is derived from the
		// code, e.g. "i5G1n".
		return post("/goods/saveGoods", "oldGoodsId", "" + oldId, "goodsCode", code, "goodsName", code + "n", "specs", "s",
				"gcId", "" + ids[1], "supplierId", "" + ids[0], "price", "2.5", "status", "1");
	}

	private int id(String code) {
		return jdbc.queryForObject("select goodsId from t_goods where goodsCode=?", Integer.class, code);
	}

	@Test
	public void saveSearchListStatusAndDelete() throws Exception {
		int[] ids = data(1);
		assertTrue(save(0, "i5G1", ids).get("success").asBoolean());
		assertEquals("货物编码已经存在！", save(0, "i5G1", ids).get("msg").asText());
		assertTrue(save(0, "i5G2", ids).get("success").asBoolean());
		int id = id("i5G2");
		// Renaming an existing row to a code another row owns is refused, just as a new row with
		// that code is; the next line shows a free code is accepted.
		assertEquals("货物编码已经存在！", save(id, "i5G1", ids).get("msg").asText());
		assertTrue(save(id, "i5G2b", ids).get("success").asBoolean());

		// Searching by the parent category's name finds both goods saved under its child, and each
		// row reports the child as goodsCategoryName.
		JsonNode page = post("/goods/searchGoodsPage", "page", "1", "limit", "10", "goodsCategoryName", "i5GP1",
				"status", "-1", "supplierStatus", "-1", "goodsCategoryStatus", "-1");
		assertEquals(2, page.get("total").asInt());
		assertEquals("i5GC1", page.get("rows").get(0).get("goodsCategoryName").asText());
		assertEquals("i5GSup1", page.get("rows").get(0).get("supplierName").asText());
		assertEquals(id("i5G1"), post("/goods/searchGoodsByGoodsCode", "goodsCode", "i5G1").get("data").get("goodsId").asInt());
		// "i5G" is only a prefix of stored codes and is not found, so the lookup matches the code
		// exactly.
		assertEquals("货物编号不存在,请重新输入！！！", post("/goods/searchGoodsByGoodsCode", "goodsCode", "i5G").get("msg").asText());

		assertTrue(post("/goods/updateStatus", "ids", "" + id, "flag", "0").get("success").asBoolean());
		// After i5G2b is disabled, only i5G1 is left among the supplier's enabled goods.
		JsonNode list = post("/goods/getGoodsList", "supplierId", "" + ids[0], "status", "1");
		assertEquals(1, list.size());
		assertEquals("i5G1", list.get(0).get("goodsCode").asText());

		assertEquals("货物信息删除成功！", post("/goods/delGoods", "ids", "" + id).get("msg").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_goods where goodsId=?", Integer.class, id));
	}

	/**
	 * Builds a 19-cell import row: code, name, spec, parent, child, supplier name and code, price,
	 * a blank, 1.5, then nine blanks. The limit -1 keeps the trailing empty strings; without it
	 * split would drop them and the row would be only 10 cells long.
	 */
	private static String[] row(String code, String parent, String child, String price) {
		return (code + "," + code + "n,spec," + parent + "," + child + ",i5GSup3,i5GS3," + price + ",,1.5,,,,,,,,,").split(",", -1);
	}

	@Test
	public void importRejectsAPairNotInTheTreeAndExportMatchesSearch() throws Exception {
		int[] ids = data(3);
		// Row i5GI2 pairs parent i5GQ3 with i5GC3, which sits under i5GP3, and row i5GI3 has the
		// price "abc". These two fail; i5GI1 and i5GI4 are stored.
		JsonNode reply = upload("/goods/importGoods", new String[] { "h" }, row("i5GI1", "i5GP3", "i5GC3", "2.5"),
				row("i5GI2", "i5GQ3", "i5GC3", "2.5"), row("i5GI3", "i5GQ3", "i5GD3", "abc"), row("i5GI4", "i5GQ3", "i5GD3", "3"));
		JsonNode fails = reply.get("data").get("contents");
		assertEquals(2, fails.size());
		// The failure text quotes the rejected row's fields, so the code identifies which row
		// failed.
		assertTrue(fails.get(0).asText().contains("'goodsCode':'i5GI2'"));
		assertTrue(fails.get(0).asText().contains("父货物类别下不存在该货物类别"));
		assertTrue(fails.get(1).asText().contains("价格不能为空"));
		// i5GI4 is stored under the second child category, i5GD3, which is ids[2].
		assertEquals(ids[2], (int) jdbc.queryForObject("select gcId from t_goods where goodsCode='i5GI4'", Integer.class));

		List<List<String>> rows = download("/goods/exportGoods", "goodsCode", "i5GI");
		// A header plus the two stored rows; the rejected codes are absent.
		assertEquals(3, rows.size());
		assertEquals(Arrays.asList("i5GI1", "i5GI1n", "spec", "i5GP3", "i5GC3", "i5GSup3", "i5GS3", "2.5", "", "1.5"),
				rows.get(1).subList(0, 10));
		// Column 19 holds the status text, so the export row has at least twenty cells.
		assertEquals("启用", rows.get(1).get(19));
	}
}
