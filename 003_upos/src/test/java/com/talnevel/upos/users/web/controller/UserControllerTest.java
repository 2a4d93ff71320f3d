/*
 * Exercises the user endpoints: adding with a duplicate check, paged queries with a date range,
 * reading and editing, refusal for a user of another agent, password reset, deletion, and the
 * SMS-code password change. The tests reassign session to switch the acting user and restore the
 * admin session afterwards.
 */
package com.talnevel.upos.users.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class UserControllerTest extends WebTestBase {

	/**
	 * Sends the user JSON through iso as submitData, with fixed phone 139 and permission USER_GET,
	 * and returns rspmsg.
	 */
	private String add(String name, String pwd) throws Exception {
		return JSON.parseObject(call("/users/useradd", "submitData",
				iso("{\"userNam\":\"" + name + "\",\"userPwd\":\"" + pwd + "\",\"merctel\":\"139\",\"rolePermission\":\"USER_GET\"}")))
				.getString("rspmsg");
	}

	/**
	 * Page size 1, sorted by userNam descending, so data holds only the last name while total
	 * counts every match.
	 */
	private JSONObject query(String filter) throws Exception {
		return JSON.parseObject(call("/users/userquery", "submitData", URLEncoder.encode(filter, "UTF-8"),
				"pageIndex", "0", "pageSize", "1", "sortField", "userNam", "sortOrder", "desc"));
	}

	@Test
	public void addQueryEditResetAndDeleteUsers() throws Exception {
		session = loginAdmin();
		String n = "用户" + System.nanoTime();
		assertEquals("添加成功", add(n + "b", "pw1"));
		assertEquals("添加成功", add(n + "a", "pw1"));
		// A name already taken is refused whatever the password.
		assertEquals("用户名重复", add(n + "a", "other"));

		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Start and end are both today at midnight, yet both users created later today are
		// counted, so the range takes in the whole end day.
		JSONObject page = query("{\"userNam\":\"" + n + "\",\"sdate\":\"" + today + "T00:00:00\",\"edate\":\"" + today + "T00:00:00\"}");
		assertEquals(2, page.getIntValue("total"));
		assertEquals(n + "b", page.getJSONArray("data").getJSONObject(0).getString("userNam"));
		assertEquals(0, query("{\"userNam\":\"" + n + "\",\"sdate\":\"2000-01-01T00:00:00\",\"edate\":\"2000-01-02T00:00:00\"}").getIntValue("total"));

		String id = jdbc.queryForObject("SELECT userId FROM pmusrinf WHERE userNam = ?", String.class, n + "a");
		JSONObject user = JSON.parseObject(call("/users/selectoneuser", "id", id));
		// Values an admin-created user gets: agent AGT10000000, role 20, creator admin.
		assertEquals("AGT10000000", user.getString("agentno"));
		assertEquals(20, user.getIntValue("roleId"));
		assertEquals("admin", user.getString("userCrer"));
		user.put("merctel", "13912345678");
		user.put("userPwd", "pw2");
		assertEquals("修改成功", JSON.parseObject(call("/users/updateoneuser", "submitData", iso(user.toJSONString()))).getString("rspmsg"));
		assertEquals("13912345678", JSON.parseObject(call("/users/selectoneuser", "id", id)).getString("merctel"));
		// Logging in with pw2 exercises the edited password; session still holds the admin login.
		login(n + "a", "pw2");

		// a user of another agent can neither read, change, reset nor delete this one
		long other = 20000000 + System.nanoTime() % 70000000;
		// other falls between 20000000 and 89999999, so its agent never matches the admin's
		// 10000000.
		agentWithUser(other, "0", 10000000);
		MockHttpSession admin = session;
		session = login("AGT" + other, "pw");
		assertEquals("null", call("/users/selectoneuser", "id", id));
		// The three rspcodes are joined so that one assertion covers update, reset and delete,
		// each of which must be refused with 01.
		assertEquals("01 01 01", JSON.parseObject(call("/users/updateoneuser", "submitData", iso(user.toJSONString()))).getString("rspcode")
				+ " " + JSON.parseObject(call("/users/passwordcz", "id", id)).getString("rspcode") + " "
				+ JSON.parseObject(call("/users/deleteoneuser", "id", id)).getString("rspcode"));
		session = admin;
		// Logging in again with pw2 shows that the refused update and reset changed nothing.
		login(n + "a", "pw2");

		// each reset gives a new random password
		String reset = JSON.parseObject(call("/users/passwordcz", "id", id)).getString("rspmsg");
		assertTrue(reset, reset.matches("重置成功,新密码为\\d{8}"));
		// The message prefix before the digits is nine characters long, so substring(9) leaves the
		// eight-digit password used for this login.
		mvc.perform(post("/users/GetAgentName").session(login(n + "a", reset.substring(9)))).andExpect(content().string("总代理"));

		assertEquals("00", JSON.parseObject(call("/users/deleteoneuser", "id", id)).getString("rspcode"));
		assertEquals("01", JSON.parseObject(call("/users/deleteoneuser", "id", id)).getString("rspcode"));
	}

	@Test
	public void ownPasswordChangesOnlyWithTheSmsCode() throws Exception {
		startHosts();
		String n = "sms" + System.nanoTime();
		session = loginAdmin();
		add(n, "old1");
		session = login(n, "old1");
		assertEquals("发送成功", call("/users/sendValidCode"));
		String code = jdbc.queryForObject("SELECT code FROM pmusrinf WHERE userNam = ?", String.class, n);
		assertEquals(6, code.length());
		// Any six-digit value other than the real code; 100001 is used when the code is 100000.
		String wrong = code.equals("100000") ? "100001" : "100000";
		assertEquals("验证码错误", call("/users/PwdUpdate", "submitData", iso("{\"code\":\"" + wrong + "\",\"pwd1\":\"new1\"}")));
		// The code is sent wrapped in spaces and is still accepted.
		assertEquals("修改成功", call("/users/PwdUpdate", "submitData", iso("{\"code\":\" " + code + " \",\"pwd1\":\"new1\"}")));
		login(n, "new1");
		// a code serves once, and for one minute
		assertEquals("验证码错误", call("/users/PwdUpdate", "submitData", iso("{\"code\":\"" + code + "\",\"pwd1\":\"new2\"}")));
		call("/users/sendValidCode");
		code = jdbc.queryForObject("SELECT code FROM pmusrinf WHERE userNam = ?", String.class, n);
		// Moving CODETIME 61 seconds back makes the fresh, correct code fail.
		session.setAttribute("CODETIME", System.currentTimeMillis() - 61 * 1000);
		assertEquals("验证码错误", call("/users/PwdUpdate", "submitData", iso("{\"code\":\"" + code + "\",\"pwd1\":\"new2\"}")));
	}
}
