/*
 * Exercises the two-level goods-category tree. It covers saving with name checks, the tree and
 * page views, disabling and re-enabling a parent together with its children, deletion, and import
 * and export. save() posts oldGcId 0 to create or an existing id to update, and a parentId of 0
 * makes a top-level category; its reply carries the new gcId under "data". children() returns,
 * sorted by name, the children of the top-level category with the given name, which is how the
 * tests check what import and delete left behind.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

public class GoodsCategoryControllerTest extends WmsTestBase {

	private JsonNode save(int oldId, int parentId, String name) throws Exception {
		return post("/goodsCategory/saveGoodsCategory", "oldGcId", "" + oldId, "parentId", "" + parentId, "name", name,
				"status", "1");
	}

	private int id(String name) {
		return jdbc.queryForObject("select gcId from t_goodscategory where name=?", Integer.class, name);
	}

	private List<String> children(String parent) {
		return jdbc.queryForList("select c.name from t_goodscategory c join t_goodscategory p on p.gcId=c.parentId"
				+ " where p.name=? and p.parentId=0 order by c.name", String.class, parent);
	}

	@Test
	public void saveTreePageStatusAndDelete() throws Exception {
		int parent = save(0, 0, "i5CP1").get("data").get("gcId").asInt();
		int child = save(0, parent, "i5CC1").get("data").get("gcId").asInt();
		// A second child with the same name under the same parent is refused.
		assertEquals("货物类别名称已经存在！", save(0, parent, "i5CC1").get("msg").asText());
		// A child may not take the name of its first-level parent.
		assertEquals("货物类别名称与一级货物类别名称相同！", save(0, parent, "i5CP1").get("msg").asText());
		assertTrue(save(child, parent, "i5CC1b").get("success").asBoolean());

		String tree = post("/goodsCategory/searchGoodsCategoryTree", "status", "1").toString();
		// The match is on raw JSON text, so it depends on the node fields coming out in this
		// order: text, leaf, expanded, gcId, parentId.
		assertTrue(tree.contains("{\"text\":\"i5CC1b\",\"leaf\":true,\"expanded\":false,\"gcId\":" + child + ",\"parentId\":" + parent));
		// Filtering the page by the parent's gcId yields its one child, with the parent's name
		// attached as parentName.
		JsonNode page = post("/goodsCategory/searchGoodsCategoryPage", "page", "1", "limit", "10", "gcId", "" + parent,
				"status", "-1");
		assertEquals(1, page.get("total").asInt());
		assertEquals("i5CP1", page.get("rows").get(0).get("parentName").asText());

		assertTrue(post("/goodsCategory/updateGoodsCategoryStatus", "ids", "" + parent, "flag", "0").get("success").asBoolean());
		// Disabling the parent also set its child's status to 0.
		assertEquals(0, (int) jdbc.queryForObject("select status from t_goodscategory where gcId=?", Integer.class, child));
		assertTrue(post("/goodsCategory/getGoodsCategoryList", "status", "0").toString().contains("i5CC1b"));
		// an id with no row, e.g. deleted meanwhile, is skipped
		assertTrue(post("/goodsCategory/updateGoodsCategoryStatus", "ids", "" + parent, "ids", "999999", "flag", "1").get("success").asBoolean());
		// Re-enabling the parent brings the child back to status 1.
		assertEquals(1, (int) jdbc.queryForObject("select status from t_goodscategory where gcId=?", Integer.class, child));

		assertEquals("货物类别信息删除成功！", post("/goodsCategory/delGoodsCategoryMaintain", "ids", "" + child).get("msg").asText());
		// Deleting the only child leaves the parent with no children.
		assertEquals(0, children("i5CP1").size());
	}

	@Test
	public void importAddsChildrenToExistingAndNewParents() throws Exception {
		save(0, 0, "i5CE");
		// Row by row: two children go under the existing i5CE, and new parents i5CN1 and i5CN2 are
		// created on first use. The repeated pair i5CN1/i5CN1a fails because the child name
		// exists, and the blank child name fails as empty.
		JsonNode reply = upload("/goodsCategory/importGoodsCategory", new String[] { "父类别", "类别" },
				new String[] { "i5CE", "i5CE1" }, new String[] { "i5CN1", "i5CN1a" }, new String[] { "i5CN1", "i5CN1b" },
				new String[] { "i5CN2", "i5CN2a" }, new String[] { "i5CN1", "i5CN1a" }, new String[] { "i5CN2", "" },
				new String[] { "i5CE", "i5CE2" });
		JsonNode fails = reply.get("data").get("contents");
		// The failures are reported in row order, duplicate first, then blank.
		assertEquals(2, fails.size());
		assertTrue(fails.get(0).asText().contains("子类名称存在"));
		assertTrue(fails.get(1).asText().contains("货物类别名称不能为空"));
		assertEquals(Arrays.asList("i5CE1", "i5CE2"), children("i5CE"));
		assertEquals(Arrays.asList("i5CN1a", "i5CN1b"), children("i5CN1"));
		assertEquals(Arrays.asList("i5CN2a"), children("i5CN2"));
		// i5CN1 appears as a parent in three rows but is created only once.
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from t_goodscategory where name='i5CN1'", Integer.class));

		// The export is filtered by i5CN1's id with status -1: a header plus its two children,
		// three rows in all.
		List<List<String>> rows = download("/goodsCategory/exportGoodsCategory", "gcId", "" + id("i5CN1"), "status", "-1");
		assertEquals(Arrays.asList("i5CN1", "i5CN1a", "启用"), rows.get(1));
		assertEquals(3, rows.size());
	}
}
