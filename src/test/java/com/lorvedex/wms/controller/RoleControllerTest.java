/*
 * Covers role management through its endpoints. Roles are saved, renamed, searched, disabled and
 * deleted. Users and module functions are then granted to them, and each grant is checked in the
 * grant tree, in the menu a granted user sees at login and in the log. Ids are read from the
 * database by name, so no test depends on generated keys.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

public class RoleControllerTest extends WmsTestBase {

	private int roleId(String name) {
		return jdbc.queryForObject("select roleId from t_role where roleName=?", Integer.class, name);
	}

	/**
	 * Reads the id pairing one module with one of its functions from the v_modulefunction view.
	 */
	private int mfId(String moduleCode, String functionCode) {
		return jdbc.queryForObject("select mfId from v_modulefunction where moduleCode=? and functionCode=?", Integer.class,
				moduleCode, functionCode);
	}

	/** The function leaf of the grant tree whose menuNo (the mfId) is given. */
	private JsonNode leaf(JsonNode nodes, String menuNo) {
		for (JsonNode node : nodes) {
			if (menuNo.equals(node.get("menuNo").asText())) {
				return node;
			}
			// Depth-first search: a node whose children field is JSON null is a leaf. Null is
			// answered when no node in the tree matches.
			JsonNode found = node.get("children").isNull() ? null : leaf(node.get("children"), menuNo);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Creates a role and a staff member with that role, who holds the given module functions. */
	private int staffWithRole(String name, String... mfIds) throws Exception {
		// Saves with id 0 as a new role, then finds the role again by its name.
		post("/role/saveRole", "roleId", "0", "roleName", name, "status", "1");
		String role = String.valueOf(roleId(name));
		assertTrue(post("/staff/saveStaff", "staffId", "0", "staffName", name, "jobNumber", name, "deptId", "8", "rankId", "10",
				"groupId", "12", "userName", name, "password", "pw", "status", "1").get("success").asBoolean());
		int staffId = jdbc.queryForObject("select staffId from t_staff where jobNumber=?", Integer.class, name);
		assertTrue(post("/role/saveRoleUserId", "roleId", role, "userIds", String.valueOf(staffId)).get("success").asBoolean());
		// Builds roleId first, then one mfIds pair per function. Three functions give 3 × 2 + 2 =
		// 8 strings.
		String[] params = new String[mfIds.length * 2 + 2];
		params[0] = "roleId";
		params[1] = role;
		for (int i = 0; i < mfIds.length; i++) {
			params[2 + 2 * i] = "mfIds";
			params[3 + 2 * i] = mfIds[i];
		}
		assertEquals("赋权成功！", post("/role/saveRoleFunctionId", params).get("msg").asText());
		return staffId;
	}

	@Test
	public void rolesAreSavedSearchedSwitchedAndDeleted() throws Exception {
		assertTrue(post("/role/saveRole", "roleId", "0", "roleName", "i4角色A", "status", "1", "remark", "r").get("success").asBoolean());
		assertEquals("角色名称已经存在！", post("/role/saveRole", "roleId", "0", "roleName", "i4角色A", "status", "1").get("msg").asText());
		String id = String.valueOf(roleId("i4角色A"));
		assertTrue(post("/role/saveRole", "roleId", id, "roleName", "i4角色B", "status", "1", "remark", "r").get("success").asBoolean());
		assertEquals("角色名称已经存在！", post("/role/saveRole", "roleId", id, "roleName", "系统管理员", "status", "1").get("msg").asText());
		JsonNode page = post("/role/searchRolePage", "roleName", "i4角色", "status", "-1");
		assertEquals(1, page.get("totalCount").asInt());
		assertEquals("i4角色B", page.get("rows").get(0).get("roleName").asText());

		// Disabling moves the role from the status-1 list to the status-0 list.
		assertEquals("禁用角色成功！", post("/role/updateStatus", "ids", id, "flag", "0").get("msg").asText());
		assertTrue(post("/role/getRoleList", "status", "0").toString().contains("i4角色B"));
		assertFalse(post("/role/getRoleList", "status", "1").toString().contains("i4角色B"));

		// Role 1 is in use and cannot be deleted. A delete with no ids fails.
		assertEquals("角色信息已被使用，不能删除！", post("/role/delRole", "ids", "1").get("msg").asText());
		assertEquals("角色信息删除失败！！！", post("/role/delRole").get("msg").asText());
		assertEquals("角色信息删除成功！", post("/role/delRole", "ids", id).get("msg").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_role where roleName='i4角色B'", Integer.class));
	}

	@Test
	public void grantedUserSeesTheRoleModulesAndTheGrantIsLoggedUnderRole() throws Exception {
		String search = String.valueOf(mfId("staff", "search"));
		int staffId = staffWithRole("i4grant", search, String.valueOf(mfId("staff", "add")));
		String role = String.valueOf(roleId("i4grant"));
		// The role's users come back as a plain JSON array of staff ids.
		assertEquals("[" + staffId + "]", post("/role/getUserIdsByRoleId", "roleId", role).toString());

		JsonNode tree = post("/role/getModuleTree", "roleId", role);
		assertTrue(leaf(tree, search).get("checked").asBoolean());
		assertFalse(leaf(tree, String.valueOf(mfId("role", "search"))).get("checked").asBoolean());

		// Logged in as the new user, the menu holds one module with the staff entry and its two
		// granted functions, in grant order.
		session = login("i4grant", "pw");
		JsonNode menu = post("/loginUserMenu");
		assertEquals(1, menu.size());
		assertEquals("menu-systemmaintenance", menu.get(0).get("iconCls").asText());
		assertEquals(1, menu.get(0).get("children").size());
		assertEquals("[\"search\",\"add\"]", menu.get(0).get("children").get(0).get("functionCodes").toString());

		// Returns to the admin session to read the log, which records the grant under the role
		// module.
		session = login("admin", "admin");
		String roleModule = String.valueOf(jdbc.queryForObject("select moduleId from t_module where moduleCode='role'", Integer.class));
		assertEquals(1, post("/log/searchLogPage", "moduleId", roleModule, "logContent", "赋权为i4grant").get("totalCount").asInt());

		// an empty selection takes away all the role's users and rights
		assertEquals("分配用户成功！", post("/role/saveRoleUserId", "roleId", role).get("msg").asText());
		// With no users left, the answer is JSON null rather than an empty array.
		assertTrue(post("/role/getUserIdsByRoleId", "roleId", role).isNull());
		assertEquals("赋权成功！", post("/role/saveRoleFunctionId", "roleId", role).get("msg").asText());
		assertFalse(leaf(post("/role/getModuleTree", "roleId", role), search).get("checked").asBoolean());
	}

	@Test
	public void dictionaryRightsAloneStillGiveTheDataDictEntry() throws Exception {
		// Only dictionary search is granted. The rights tree, the login menu and the dictionary
		// menu must still each show the data dictionary entry.
		int staffId = staffWithRole("i4dictonly", String.valueOf(mfId("dict", "search")));
		JsonNode author = post("/staff/getUserAuthor", "userId", String.valueOf(staffId));
		assertEquals("menu-datadict", author.get(0).get("children").get(0).get("iconCls").asText());
		session = login("i4dictonly", "pw");
		JsonNode menu = post("/loginUserMenu");
		assertEquals("menu-systemmaintenance", menu.get(0).get("iconCls").asText());
		assertEquals("datadictview", menu.get(0).get("children").get(0).get("menuNo").asText());
		assertEquals("dictsearchview", post("/dict/dictMenu").get(0).get("children").get(0).get("menuNo").asText());
	}
}
