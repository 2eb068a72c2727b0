/*
 * Tests staff maintenance through its endpoints. Saving a staff member also makes a login user,
 * and edits, status switches and deletes carry over to that user. Roles give the user rights. A
 * spreadsheet import stores good rows, reports bad ones and leaves no upload behind, and an export
 * reads the stored rows back. Login outcomes are checked on a throwaway session, so the admin
 * session the other calls need is kept.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

public class StaffControllerTest extends WmsTestBase {

	private JsonNode saveStaff(String staffId, String name, String jobNumber, String userName, String password) throws Exception {
		// Dept 8, rank 10 and group 12 are fixed. A staffId of 0 saves a new member, and an
		// existing id edits that member.
		return post("/staff/saveStaff", "staffId", staffId, "staffName", name, "jobNumber", jobNumber, "deptId", "8", "rankId", "10",
				"groupId", "12", "tel", "123", "entryTime", "2020-01-02", "workContent", "w", "leader", "L", "userName", userName,
				"password", password, "status", "1");
	}

	private String staffId(String jobNumber) {
		return String.valueOf(jdbc.queryForObject("select staffId from t_staff where jobNumber=?", Integer.class, jobNumber));
	}

	private String loginMessage(String userName, String password) throws Exception {
		// Swaps in a fresh session for the login and then restores the previous one. An empty
		// message means the login succeeded.
		MockHttpSession admin = session;
		session = new MockHttpSession();
		String msg = post("/login", "userName", userName, "password", password).get("msg").asText();
		session = admin;
		return msg;
	}

	/** The files in the upload directory, or where it lands when the real path has no trailing slash. */
	private int uploads() {
		int count = 0;
		// getPath drops any trailing separator. Both the joined directory and the run-together one
		// are counted, so the total holds whichever path the server builds.
		String root = new File(session.getServletContext().getRealPath("/")).getPath();
		for (String dir : new String[] { root + "/uploadfile", root + "uploadfile" }) {
			String[] files = new File(dir).list();
			// File.list answers null for a directory that does not exist, which counts as zero.
			count += files == null ? 0 : files.length;
		}
		return count;
	}

	@Test
	public void staffIsSavedEditedSwitchedAndDeletedWithItsUser() throws Exception {
		JsonNode saved = saveStaff("0", "i4张三", "i4J1", "i4zhang", "pw");
		assertTrue(saved.get("success").asBoolean());
		assertEquals("", saved.get("msg").asText());
		assertEquals("员工号已经存在！", saveStaff("0", "i4张三", "i4J1", "i4zhang2", "pw").get("msg").asText());
		assertEquals("用户名已经存在！", saveStaff("0", "i4张三", "i4J2", "i4zhang", "pw").get("msg").asText());
		String id = staffId("i4J1");
		// The user row carries the same id as the staff row.
		assertEquals(id, jdbc.queryForObject("select userId from t_user where userName='i4zhang'", String.class));

		JsonNode page = post("/staff/searchStaffViewPage", "staffName", "i4张", "status", "-1", "deptId", "-1");
		assertEquals(1, page.get("totalCount").asInt());
		assertEquals("i4zhang", page.get("rows").get(0).get("userName").asText());
		assertEquals("", loginMessage("i4zhang", "pw"));

		// An empty password on edit keeps the old one, as the login that follows shows.
		JsonNode edited = saveStaff(id, "i4张三丰", "i4J1", "i4zhang", "");
		assertTrue(edited.get("success").asBoolean());
		assertEquals("", edited.get("msg").asText());
		assertEquals("", loginMessage("i4zhang", "pw"));
		assertEquals("禁用员工成功！", post("/staff/updateStatus", "ids", id, "flag", "0").get("msg").asText());
		assertEquals("员工信息已被禁用，不能登录系统！", loginMessage("i4zhang", "pw"));
		assertFalse(post("/staff/getUserList", "status", "1").toString().contains("i4张三丰"));
		assertTrue(post("/staff/getUserList", "status", "0").toString().contains("i4张三丰"));

		String staffModule = String.valueOf(jdbc.queryForObject("select moduleId from t_module where moduleCode='staff'", Integer.class));
		JsonNode logs = post("/log/searchLogPage", "moduleId", staffModule, "logContent", "i4张三");
		// The edit and the disable each write a log under the staff module. The count of 3 covers
		// every log row naming this member.
		assertEquals(3, logs.get("totalCount").asInt());
		assertTrue(logs.toString().contains("修改员工将") && logs.toString().contains("禁用员工 i4张三丰"));

		assertEquals("员工信息删除成功！", post("/staff/delStaff", "ids", id).get("msg").asText());
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_user where userName='i4zhang'", Integer.class));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_staff where jobNumber='i4J1'", Integer.class));
	}

	@Test
	public void userRolesAndRightsAndDeletingStaffWithARole() throws Exception {
		saveStaff("0", "i4李四", "i4J3", "i4lisi", "pw");
		saveStaff("0", "i4王五", "i4J4", "i4wangwu", "pw");
		String id = staffId("i4J3");
		assertEquals("分配角色成功！", post("/staff/saveUserRoleId", "userId", id, "roleIds", "1").get("msg").asText());
		assertEquals("[1]", post("/staff/getRoleIdsByUserId", "userId", id).toString());
		JsonNode rights = post("/staff/getUserAuthor", "userId", id);
		// Holding role 1, the user gets the same rights tree as user 1.
		assertEquals(post("/staff/getUserAuthor", "userId", "1"), rights);
		assertTrue(rights.toString().contains("\"iconCls\":\"btn-import\""));

		String other = staffId("i4J4");
		// A staff member holding a role cannot be deleted. In a mixed delete the free member goes,
		// the message says the held one was kept, and one of the two rows remains.
		assertEquals("员工信息被使用，不能删除！", post("/staff/delStaff", "ids", id).get("msg").asText());
		assertEquals("员工信息删除成功！(其中被占用的员工未删除)", post("/staff/delStaff", "ids", id, "ids", other).get("msg").asText());
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from t_staff where jobNumber in ('i4J3','i4J4')", Integer.class));

		// Saving with no role ids clears the roles. Roles and rights then come back as JSON null,
		// and the delete succeeds.
		assertEquals("分配角色成功！", post("/staff/saveUserRoleId", "userId", id).get("msg").asText());
		assertTrue(post("/staff/getRoleIdsByUserId", "userId", id).isNull());
		assertTrue(post("/staff/getUserAuthor", "userId", id).isNull());
		assertEquals("员工信息删除成功！", post("/staff/delStaff", "ids", id).get("msg").asText());
	}

	@Test
	public void importStoresGoodRowsReturnsBadOnesAndRemovesTheUpload() throws Exception {
		// Counted before and after, so the check covers only the upload this import makes.
		int before = uploads();
		// Row two names an unknown department, row three has no entry date, and row four repeats
		// row three's user name. Only rows one and three are stored.
		JsonNode result = upload("/staff/importStaff",
				new String[] { "员工姓名", "工号", "部门", "组别", "职级", "联系电话", "入职日期", "工作内容", "负责人", "用户名", "密码" },
				new String[] { "i4导入甲", "i4I1", "管理部", "管理组", "经理", "135", "2021-03-04", "w", "L", "i4imp1", "pw" },
				new String[] { "i4导入乙", "i4I2", "无此部门", "管理组", "经理", "136", "2021-03-05", "w", "L", "i4imp2", "pw" },
				new String[] { "i4导入丙", "i4I3", "仓储部", "作业组", "职员", "137", "", "w", "L", "i4imp3", "pw" },
				new String[] { "i4导入丁", "i4I4", "仓储部", "作业组", "职员", "138", "", "w", "L", "i4imp3", "pw" });
		assertEquals(before, uploads());
		assertFalse(result.get("success").asBoolean());
		JsonNode fails = result.get("data").get("contents");
		assertEquals(2, fails.size());
		assertTrue(fails.get(0).asText().contains("'jobNumber':'i4I2'") && fails.get(0).asText().contains("部门名称在系统中不存在！"));
		assertTrue(fails.get(1).asText().contains("'jobNumber':'i4I4'") && fails.get(1).asText().contains("用户名已经存在！"));
		// The empty entry date of row three is stored as null.
		assertEquals("2021-03-04", jdbc.queryForObject("select entryTime from t_staff where jobNumber='i4I1'", String.class));
		assertNull(jdbc.queryForObject("select entryTime from t_staff where jobNumber='i4I3'", String.class));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from t_staff where jobNumber='i4I2'", Integer.class));
		assertEquals("", loginMessage("i4imp3", "pw"));

		List<List<String>> rows = download("/staff/exportStaff", "staffName", "i4导入");
		// The export holds a header plus the two stored members, with the third sheet row listed
		// before the first. The password column exports empty, and the status as its text.
		assertEquals(3, rows.size());
		assertEquals("员工姓名", rows.get(0).get(0));
		assertEquals(Arrays.asList("i4导入丙", "i4I3", "仓储部", "作业组", "职员", "137", "", "w", "L", "i4imp3", "", "启用"), rows.get(1));
		assertEquals("i4导入甲", rows.get(2).get(0));
	}

	@Test
	public void importEscapesQuotesOfFailedRowsAndRefusesTextAfterADate() throws Exception {
		// A one-cell header still works. The first row fails on its department and must come back
		// with its quote escaped. The second row fails on an entry date followed by text.
		JsonNode fails = upload("/staff/importStaff", new String[] { "h" },
				new String[] { "i4O'Neil", "i4Q1", "无此部门", "管理组", "经理", "138", "2021-03-04", "w", "L", "i4q1", "pw" },
				new String[] { "i4引号乙", "i4Q2", "管理部", "管理组", "经理", "139", "2021-3-4x", "w", "L", "i4q2", "pw" })
				.get("data").get("contents");
		assertTrue(fails.get(0).asText().contains("'staffName':'i4O\\'Neil'"));
		assertTrue(fails.get(1).asText().contains("入职日期不合法"));
	}
}
