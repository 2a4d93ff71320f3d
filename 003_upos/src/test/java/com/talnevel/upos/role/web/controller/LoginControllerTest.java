/*
 * Drives the login controller and its menu and permission endpoints through the security filter
 * chain. The tests work against the seeded admin, agents inserted with SQL, and users created
 * through /users/useradd. Each test puts its own MockHttpSession in the shared session field
 * before it uses call(). A failed or missing login is expected to answer 403 for protected URLs.
 */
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

	@Test
	public void seededUserLogsInAndGetsSessionAndMenus() throws Exception {
		// call() posts in the session field, so a blank session has to be set first. The login
		// then fills it with agentno and USERNAME.
		session = new MockHttpSession();
		assertEquals("{\"msg\":\"登录成功!\",\"success\":true}", call("/login", "username", ADMIN, "password", ADMIN_PASSWORD));
		assertEquals(TOP_AGENT, session.getAttribute("agentno"));
		assertEquals(ADMIN, session.getAttribute("USERNAME"));

		JSONArray menus = JSON.parseArray(call("/menuInits"));
		assertTrue(menus.size() > 9);
		// a leaf comes after the group its pid names through <pid>_ParentMenu
		assertEquals("1", menus.getJSONObject(0).getString("id"));
		// Entry 0 is group 1 and entry 1 is a leaf whose pid is 1, which shows that groups come
		// ahead of their leaves.
		assertEquals("1", menus.getJSONObject(1).getString("pid"));

		// The body is the user's permission codes in list-style brackets, so a check on the prefix
		// is enough to tell that the codes are there.
		assertTrue(call("/getUserPermissionCheckPageIfHidden").startsWith("[USER_DELETE, USER_ADD"));
		assertEquals("{\"result\":true}", call("/hasPermission", "permission", "STOCK_VER"));
		assertEquals("{\"result\":false}", call("/hasPermission", "permission", "NO_SUCH_CODE"));
		assertEquals("{\"result\":\"x\"}", call("/test", "param", "x"));
	}

	@Test
	public void olderMenuViewsAnswerTheRootTheGroupsAndTheCodes() throws Exception {
		session = loginAdmin();
		String menuInit = call("/menuInit");
		assertFalse(menuInit, menuInit.contains("null"));
		JSONArray tree = JSON.parseArray(menuInit);
		assertEquals("菜单", tree.getJSONObject(0).getString("text"));
		// each group ahead of its first code: 9 groups and 74 codes
		assertEquals("1", tree.getJSONObject(1).getString("id"));
		assertEquals("1", tree.getJSONObject(2).getString("pid"));
		// The tree holds the root, then 9 groups and 74 codes, 84 entries in all. /menu leaves out
		// the root, so it has 83.
		assertEquals(1 + 9 + 74, tree.size());

		String menu = call("/menu");
		assertFalse(menu, menu.contains("null"));
		assertEquals(9 + 74, JSON.parseObject(menu).getJSONArray("menus").size());
	}

	@Test
	public void loginIsRefusedForWrongPasswordAndClosedAgent() throws Exception {
		session = new MockHttpSession();
		assertEquals("{\"msg\":\"用户信息错误或没有权限,登录失败 !\",\"success\":false}", call("/login", "username", ADMIN, "password", "wrong"));
		// A wrong password leaves the session without a login, so the next protected call is
		// refused.
		mvc.perform(post("/menuInits").session(session)).andExpect(status().isForbidden());

		long id = System.nanoTime() % 100000000L;
		// Agent status "1" counts as not opened; the user's password is correct, yet the login
		// answers with the not-opened message.
		agentWithUser(id, "1", 10000000);
		session = new MockHttpSession();
		assertEquals("{\"msg\":\"代理商未开通\",\"success\":false}", call("/login", "username", "AGT" + id, "password", "pw"));
		// a refused login keeps no session behind
		mvc.perform(post("/role/getRoleSelect").session(session)).andExpect(status().isForbidden());
		session = new MockHttpSession();
		assertTrue(call("/login", "username", "nobody" + id, "password", "pw").contains("\"success\":false"));
		mvc.perform(post("/users/useradd").session(session)).andExpect(status().isForbidden());
	}

	@Test
	public void pwdValidTellsTheDefaultPassword() throws Exception {
		// /pwdValid answers without any session and compares against the default password, which
		// is the same as ADMIN_PASSWORD.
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
		session = loginAdmin();
		String n = "menu" + System.nanoTime();
		// The new user has no permission codes, so the login right after this fails.
		call("/users/useradd", "submitData", "{\"userNam\":\"" + n + "\",\"userPwd\":\"pw1\"}");
		String id = jdbc.queryForObject("SELECT userId FROM pmusrinf WHERE userNam = ?", String.class, n);
		// a user without permissions cannot log in and is shown the permissions of its role 20 (none)
		mvc.perform(post("/login").param("username", n).param("password", "pw1")).andExpect(content().string(containsString("false")));
		assertTrue(checked(id).isEmpty());

		// Three ids are ticked and two codes come out. The user id goes as URL-encoded JSON in
		// dataRoleId.
		assertEquals("分配成功!", call("/menuAssign", "data", URLEncoder.encode("[\"103\",\"203\",\"2\"]", "UTF-8"),
				"dataRoleId", URLEncoder.encode("{\"userId\":" + id + "}", "UTF-8")));
		assertEquals("[USER_GET, ROLE_GET]", checked(id).toString());
		session = login(n, "pw1");
		// After the codes, the string ends with " ,", and the assertion covers that exact text.
		assertEquals("[USER_GET, ROLE_GET, ,]", call("/getUserPermissionCheckPageIfHidden"));
		// /menu: each code with its group; a code without a menu row is left out
		session = loginAdmin();
		call("/users/useradd", "submitData", "{\"userNam\":\"" + n + "x\",\"userPwd\":\"pw1\",\"rolePermission\":\"USER_GET,NO_MENU\"}");
		session = login(n + "x", "pw1");
		// Only USER_GET and its group appear, because NO_MENU has no menu row.
		assertEquals(2, JSON.parseObject(call("/menu")).getJSONArray("menus").size());
	}

	private java.util.List<String> checked(String userId) throws Exception {
		java.util.List<String> codes = new java.util.ArrayList<>();
		// Asks for the role 20 view of the user's menu and keeps the text of every entry marked
		// checked.
		for (Object m : JSON.parseArray(call("/assignPermissionMenu", "roleId", "20", "userId", userId))) {
			if (((JSONObject) m).getBooleanValue("checked")) {
				codes.add(((JSONObject) m).getString("text"));
			}
		}
		return codes;
	}
}
