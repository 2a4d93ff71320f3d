package com.talnevel.upos.role.web.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.net.URLEncoder;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class LoginControllerTest extends WebTestBase {

	private String body(String url, MockHttpSession session) throws Exception {
		return mvc.perform(post(url).session(session)).andExpect(status().isOk()).andReturn().getResponse()
				.getContentAsString();
	}

	@Test
	public void seededUserLogsInAndGetsSessionAndMenus() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(post("/login").session(session).param("username", ADMIN).param("password", ADMIN_PASSWORD))
				.andExpect(content().string("{\"msg\":\"登录成功!\",\"success\":true}"));
		assertEquals(TOP_AGENT, session.getAttribute("agentno"));
		assertEquals(ADMIN, session.getAttribute("USERNAME"));

		JSONArray menus = JSON.parseArray(body("/menuInits", session));
		assertTrue(menus.size() > 9);
		// a leaf comes after the group its pid names through <pid>_ParentMenu
		assertEquals("1", menus.getJSONObject(0).getString("id"));
		assertEquals("1", menus.getJSONObject(1).getString("pid"));

		assertTrue(body("/getUserPermissionCheckPageIfHidden", session).startsWith("[USER_DELETE, USER_ADD"));
		mvc.perform(post("/hasPermission").session(session).param("permission", "STOCK_VER"))
				.andExpect(content().string("{\"result\":true}"));
		mvc.perform(post("/hasPermission").session(session).param("permission", "NO_SUCH_CODE"))
				.andExpect(content().string("{\"result\":false}"));
		mvc.perform(post("/test").session(session).param("param", "x")).andExpect(content().string("{\"result\":\"x\"}"));
	}

	@Test
	public void olderMenuViewsAnswerTheRootTheGroupsAndTheCodes() throws Exception {
		MockHttpSession session = loginAdmin();
		String menuInit = body("/menuInit", session);
		assertFalse(menuInit, menuInit.contains("null"));
		JSONArray tree = JSON.parseArray(menuInit);
		assertEquals("菜单", tree.getJSONObject(0).getString("text"));
		// each group ahead of its first code: 9 groups and 74 codes
		assertEquals("1", tree.getJSONObject(1).getString("id"));
		assertEquals("1", tree.getJSONObject(2).getString("pid"));
		assertEquals(1 + 9 + 74, tree.size());

		String menu = body("/menu", session);
		assertFalse(menu, menu.contains("null"));
		assertEquals(9 + 74, JSON.parseObject(menu).getJSONArray("menus").size());
	}

	@Test
	public void loginIsRefusedForWrongPasswordAndClosedAgent() throws Exception {
		MockHttpSession wrong = new MockHttpSession();
		mvc.perform(post("/login").session(wrong).param("username", ADMIN).param("password", "wrong"))
				.andExpect(content().string("{\"msg\":\"用户信息错误或没有权限,登录失败 !\",\"success\":false}"));
		mvc.perform(post("/menuInits").session(wrong)).andExpect(status().isForbidden());

		String agentno = "AGT" + (System.nanoTime() % 100000000L);
		jdbc.update("INSERT INTO agent (agentid, agentno, agentname, agentstatus) VALUES (?, ?, '未开通代理', '1')",
				Long.parseLong(agentno.substring(3)), agentno);
		jdbc.update("INSERT INTO pmusrinf (userNam, userPwd, agentno, roleId) VALUES (?, MD5('pw1'), ?, 2)", agentno, agentno);
		MockHttpSession closed = new MockHttpSession();
		mvc.perform(post("/login").session(closed).param("username", agentno).param("password", "pw1"))
				.andExpect(content().string("{\"msg\":\"代理商未开通\",\"success\":false}"));
		// a refused login keeps no session behind
		mvc.perform(post("/role/getRoleSelect").session(closed)).andExpect(status().isForbidden());
		MockHttpSession unknown = new MockHttpSession();
		mvc.perform(post("/login").session(unknown).param("username", "nobody" + agentno).param("password", "pw1"))
				.andExpect(content().string(containsString("\"success\":false")));
		mvc.perform(post("/users/useradd").session(unknown)).andExpect(status().isForbidden());
	}

	@Test
	public void pwdValidTellsTheDefaultPassword() throws Exception {
		mvc.perform(post("/pwdValid").param("password", "Qwer1234")).andExpect(content().string("{\"msg\":\"验证完成!\",\"success\":true}"));
		mvc.perform(post("/pwdValid").param("password", "other")).andExpect(content().string("{\"msg\":\"验证失败!\",\"success\":false}"));
	}

	@Test
	public void otherUrlsNeedALogin() throws Exception {
		mvc.perform(get("/logintest")).andExpect(forwardedUrl("/WEB-INF/views/login.jsp"));
		mvc.perform(get("/")).andExpect(status().isForbidden());
		mvc.perform(post("/menuInits")).andExpect(status().isForbidden());
		mvc.perform(post("/users/userquery")).andExpect(status().isForbidden());
	}

	@Test
	public void menuAssignmentSavesTheTickedCodesForTheUsersNextLogin() throws Exception {
		MockHttpSession admin = loginAdmin();
		String n = "menu" + System.nanoTime();
		mvc.perform(post("/users/useradd").session(admin).param("submitData", "{\"userNam\":\"" + n + "\",\"userPwd\":\"pw1\"}"));
		String id = jdbc.queryForObject("SELECT userId FROM pmusrinf WHERE userNam = ?", String.class, n);
		// a user without permissions cannot log in and is shown the permissions of its role 20 (none)
		mvc.perform(post("/login").param("username", n).param("password", "pw1")).andExpect(content().string(containsString("false")));
		assertTrue(checked(admin, id).isEmpty());

		mvc.perform(post("/menuAssign").session(admin).param("data", URLEncoder.encode("[\"103\",\"203\",\"2\"]", "UTF-8"))
				.param("dataRoleId", URLEncoder.encode("{\"userId\":" + id + "}", "UTF-8"))).andExpect(content().string("分配成功!"));
		assertEquals("[USER_GET, ROLE_GET]", checked(admin, id).toString());
		assertEquals("[USER_GET, ROLE_GET, ,]", body("/getUserPermissionCheckPageIfHidden", login(n, "pw1")));
	}

	private java.util.List<String> checked(MockHttpSession admin, String userId) throws Exception {
		java.util.List<String> codes = new java.util.ArrayList<>();
		for (Object m : JSON.parseArray(body("/assignPermissionMenu?roleId=20&userId=" + userId, admin))) {
			if (((JSONObject) m).getBooleanValue("checked")) {
				codes.add(((JSONObject) m).getString("text"));
			}
		}
		return codes;
	}
}
