/*
 * Exercises the dictionary, location nature, log, module and server-time endpoints, pairing
 * controller calls with direct JDBC reads and writes. The dictionary and nature tests follow one
 * path: save, reject a duplicate name, rename by id, search, disable and check the status lists.
 * They then show that delete is refused while another table references the row and succeeds once
 * that row is removed. id runs a single-integer query and returns it as a String, so it can be
 * passed straight back as a request parameter.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

/** Data dictionary, location natures, modules, the operation log and the server time. */
public class SystemControllerTest extends WmsTestBase {

	private String id(String sql, Object... args) {
		return String.valueOf(jdbc.queryForObject(sql, Integer.class, args));
	}

	@Test
	public void dictionaryEntriesAreSavedSwitchedAndDeletedUnlessUsed() throws Exception {
		// The first menu node and the third child of the second node carry fixed icon and params
		// values.
		JsonNode menu = post("/dict/dictMenu");
		assertEquals("menu-warehousebaseinfo", menu.get(0).get("iconCls").asText());
		assertEquals("{dictType: 10}", menu.get(1).get("children").get(2).get("params").asText());

		// A dictId of 0 inserts; as the messages show, dictType 8 is the department dictionary.
		assertTrue(post("/dict/saveDict", "dictId", "0", "dictType", "8", "dictName", "i4部门", "dictOrder", "9", "status", "1")
				.get("success").asBoolean());
		assertEquals("部门名称已经存在！",
				post("/dict/saveDict", "dictId", "0", "dictType", "8", "dictName", "i4部门", "dictOrder", "9", "status", "1").get("msg").asText());
		String dictId = id("select dictId from t_dict where dictName='i4部门'");
		// Renaming by id to a new name passes, but renaming to 管理部, a department name already
		// present in the database, is refused.
		assertTrue(post("/dict/saveDict", "dictId", dictId, "dictType", "8", "dictName", "i4部门乙", "dictOrder", "9", "status", "1")
				.get("success").asBoolean());
		assertEquals("部门名称已经存在！",
				post("/dict/saveDict", "dictId", dictId, "dictType", "8", "dictName", "管理部", "dictOrder", "9", "status", "1").get("msg").asText());
		// The partial name i4部 finds exactly one entry, the renamed one.
		JsonNode page = post("/dict/searchDictPage", "dictType", "8", "dictName", "i4部", "status", "-1");
		assertEquals(1, page.get("totalCount").asInt());
		assertEquals("i4部门乙", page.get("rows").get(0).get("dictName").asText());

		assertEquals("禁用部门成功！", post("/dict/updateStatus", "dictType", "8", "ids", dictId, "flag", "0").get("msg").asText());
		assertTrue(post("/dict/getDictList", "dictType", "8", "status", "0").toString().contains("i4部门乙"));
		assertFalse(post("/dict/getDictList", "dictType", "8", "status", "1").toString().contains("i4部门乙"));
		// Both filters at -1 make the list call return a JSON null.
		assertTrue(post("/dict/getDictList", "dictType", "-1", "status", "-1").isNull());

		// A staff row pointing at the department blocks deletion; once that row is removed, the
		// delete goes through.
		jdbc.update("insert into t_staff (staffName, jobNumber, deptId, status) values ('i4字典', 'i4D1', ?, 1)", Integer.valueOf(dictId));
		assertEquals("部门信息已被使用，不能删除！", post("/dict/delDict", "dictType", "8", "ids", dictId).get("msg").asText());
		jdbc.update("delete from t_staff where jobNumber='i4D1'");
		assertEquals("部门信息删除成功！", post("/dict/delDict", "dictType", "8", "ids", dictId).get("msg").asText());
		assertEquals("0", id("select count(*) from t_dict where dictName='i4部门乙'"));
	}

	@Test
	public void locationNaturesAreSavedSwitchedListedAndDeletedUnlessUsed() throws Exception {
		JsonNode saved = post("/locationNature/saveLocationNature", "oldNatureId", "0", "natureId", "0", "natureName", "i4性质",
				"areaNature", "0", "status", "1");
		assertTrue(saved.get("success").asBoolean());
		assertEquals("库位性质名称已经存在！", post("/locationNature/saveLocationNature", "oldNatureId", "0", "natureName", "i4性质",
				"areaNature", "0", "status", "1").get("msg").asText());
		String natureId = id("select natureId from t_locationnature where natureName='i4性质'");
		assertTrue(post("/locationNature/saveLocationNature", "oldNatureId", natureId, "natureId", natureId, "natureName", "i4性质乙",
				"areaNature", "0", "status", "1").get("success").asBoolean());
		JsonNode page = post("/locationNature/searchLocationNaturePage", "natureName", "i4性质", "areaNature", "0", "status", "-1");
		assertEquals(1, page.get("totalCount").asInt());
		assertEquals("i4性质乙", page.get("rows").get(0).get("natureName").asText());

		// The nature was saved with areaNature 0 and this area also has nature 0; the list for
		// this area includes the nature only while it is enabled.
		jdbc.update("insert into t_warehousearea (areaCode, areaName, areaNature, address, status) values ('i4A', 'i4A', 0, 'x', 1)");
		String areaId = id("select areaId from t_warehousearea where areaCode='i4A'");
		assertTrue(post("/locationNature/getLocationNatureList", "status", "1", "areaId", areaId).toString().contains("i4性质乙"));
		assertEquals("禁用库位性质成功！", post("/locationNature/updateStatus", "ids", natureId, "flag", "0").get("msg").asText());
		assertFalse(post("/locationNature/getLocationNatureList", "status", "1", "areaId", areaId).toString().contains("i4性质乙"));
		// With areaId -1 the list is not narrowed by area, and status 0 shows the disabled nature.
		assertTrue(post("/locationNature/getLocationNatureList", "status", "0", "areaId", "-1").toString().contains("i4性质乙"));

		// A location using the nature blocks deletion; the location and then the area are deleted
		// before the successful attempt.
		jdbc.update("insert into t_warehouselocation (locationNo, natureId, areaId, status) values ('i4L', ?, ?, 1)",
				Integer.valueOf(natureId), Integer.valueOf(areaId));
		assertEquals("库位性质信息已被使用，不能删除！", post("/locationNature/delLocationNature", "ids", natureId).get("msg").asText());
		jdbc.update("delete from t_warehouselocation where locationNo='i4L'");
		jdbc.update("delete from t_warehousearea where areaCode='i4A'");
		assertEquals("库位性质信息删除成功！", post("/locationNature/delLocationNature", "ids", natureId).get("msg").asText());
	}

	@Test
	public void logIsSearchedByUserModuleContentAndDates() throws Exception {
		// Saving a role writes the log entry searched for below.
		post("/role/saveRole", "roleId", "0", "roleName", "i4日志角色", "status", "1");
		String roleModule = id("select moduleId from t_module where moduleCode='role'");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The search window runs one minute either side of now; the partial user name adm matches
		// the user that made the change, whose staff name is 管理员.
		JsonNode found = post("/log/searchLogPage", "userName", "adm", "moduleId", roleModule, "logContent", "i4日志角色",
				"beginDateTime", format.format(new Date(System.currentTimeMillis() - 60000)), "endDateTime", format.format(new Date(System.currentTimeMillis() + 60000)));
		assertEquals(1, found.get("totalCount").asInt());
		JsonNode row = found.get("rows").get(0);
		assertEquals("管理员", row.get("staffName").asText());
		assertEquals("角色管理", row.get("moduleName").asText());
		assertEquals("添加角色[角色名称：i4日志角色, 状态：启用]", row.get("logContent").asText());
		// Each of these changes one filter (a future begin time, an unknown user or another
		// module) and finds nothing.
		assertEquals(0, post("/log/searchLogPage", "logContent", "i4日志角色", "beginDateTime", "2999-01-01").get("totalCount").asInt());
		assertEquals(0, post("/log/searchLogPage", "logContent", "i4日志角色", "userName", "nobody").get("totalCount").asInt());
		assertEquals(0, post("/log/searchLogPage", "logContent", "i4日志角色", "moduleId",
				id("select moduleId from t_module where moduleCode='staff'")).get("totalCount").asInt());
	}

	@Test
	public void modulesAndServerTime() throws Exception {
		int modules = Integer.parseInt(id("select count(*) from t_module"));
		int roots = Integer.parseInt(id("select count(*) from t_module where parentId=0"));
		// Without parentId every module is returned; with parentId 0 the non-root modules come
		// back, so the count is modules minus roots.
		assertEquals(modules, post("/module/searchModuleList").size());
		JsonNode children = post("/module/searchModuleList", "parentId", "0");
		assertEquals(modules - roots, children.size());
		assertTrue(children.get(0).get("parentId").asInt() != 0);
		// Server time comes back as epoch milliseconds and must lie within a minute of the test's
		// clock.
		long time = post("/date/getServerTime").asLong();
		assertTrue(Math.abs(System.currentTimeMillis() - time) < 60000);
	}
}
