/*
 * Drives the session endpoints end to end. A session that starts logged in as the admin user reads
 * back its user and menu, and logout then clears it. Login and password change are each checked
 * for their refusal messages. A new mock session stands for an anonymous caller.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

public class MainControllerTest extends WmsTestBase {

	@Test
	public void loginGivesSessionAndMenu() throws Exception {
		JsonNode user = post("/session").get("data").get("loginUser");
		assertEquals("admin", user.get("userName").asText());
		JsonNode menu = post("/loginUserMenu");
		assertTrue(menu.size() > 0);
		assertTrue(menu.get(0).get("children").size() > 0);
		post("/logout");
		assertTrue(post("/session").get("data").get("loginUser").isNull());
	}

	@Test
	public void loginRefusesBadInput() throws Exception {
		// A fresh session has no user. Each login checks one guard in turn: an empty password, an
		// unknown user name, then a wrong password.
		session = new org.springframework.mock.web.MockHttpSession();
		assertEquals("参数错误！", post("/login", "userName", "admin", "password", "").get("msg").asText());
		assertEquals("用户名错误或不存在！", post("/login", "userName", "nobody", "password", "x").get("msg").asText());
		assertEquals("密码错误！", post("/login", "userName", "admin", "password", "wrong").get("msg").asText());
	}

	@Test
	public void passwordChangeNeedsTheOldPassword() throws Exception {
		assertEquals("原密码错误！", post("/modifypwd", "oldpwd", "wrong", "newpwd", "x").get("msg").asText());
		// The password is changed and the old one stops working. It is then changed back so later
		// tests can still log in with it.
		assertTrue(post("/modifypwd", "oldpwd", "admin", "newpwd", "secret").get("success").asBoolean());
		assertFalse(post("/login", "userName", "admin", "password", "admin").get("success").asBoolean());
		assertTrue(post("/modifypwd", "oldpwd", "secret", "newpwd", "admin").get("success").asBoolean());
	}
}
