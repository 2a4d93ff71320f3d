package com.talnevel.upos.users.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class UserControllerTest extends WebTestBase {

	private String call(MockHttpSession s, String url, String... kv) throws Exception {
		org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder b = post(url).session(s);
		for (int i = 0; i < kv.length; i += 2) {
			b.param(kv[i], kv[i + 1]);
		}
		return mvc.perform(b).andReturn().getResponse().getContentAsString();
	}

	private String add(MockHttpSession s, String name, String pwd) throws Exception {
		return JSON.parseObject(call(s, "/users/useradd", "submitData",
				iso("{\"userNam\":\"" + name + "\",\"userPwd\":\"" + pwd + "\",\"merctel\":\"139\",\"rolePermission\":\"USER_GET\"}")))
				.getString("rspmsg");
	}

	private JSONObject query(MockHttpSession s, String filter, String size, String sort) throws Exception {
		return JSON.parseObject(call(s, "/users/userquery", "submitData", URLEncoder.encode(filter, "UTF-8"),
				"pageIndex", "0", "pageSize", size, "sortField", sort, "sortOrder", "desc"));
	}

	@Test
	public void addQueryEditResetAndDeleteUsers() throws Exception {
		MockHttpSession s = loginAdmin();
		String n = "用户" + System.nanoTime();
		assertEquals("添加成功", add(s, n + "b", "pw1"));
		assertEquals("添加成功", add(s, n + "a", "pw1"));
		assertEquals("用户名重复", add(s, n + "a", "other"));

		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		JSONObject page = query(s, "{\"userNam\":\"" + n + "\",\"sdate\":\"" + today + "T00:00:00\",\"edate\":\"" + today + "T00:00:00\"}", "1", "userNam");
		assertEquals(2, page.getIntValue("total"));
		assertEquals(n + "b", page.getJSONArray("data").getJSONObject(0).getString("userNam"));
		// a sort field that is no column of pmusrinf falls back to the user id (a was added last)
		page = query(s, "{\"userNam\":\"" + n + "\"}", "1", "userId desc,(select 1)");
		assertEquals(n + "a", page.getJSONArray("data").getJSONObject(0).getString("userNam"));
		assertEquals(0, query(s, "{\"userNam\":\"" + n + "\",\"sdate\":\"2000-01-01T00:00:00\",\"edate\":\"2000-01-02T00:00:00\"}", "10", "").getIntValue("total"));

		String id = jdbc.queryForObject("SELECT userId FROM pmusrinf WHERE userNam = ?", String.class, n + "a");
		JSONObject user = JSON.parseObject(call(s, "/users/selectoneuser", "id", id));
		assertEquals("AGT10000000", user.getString("agentno"));
		assertEquals(20, user.getIntValue("roleId"));
		assertEquals("admin", user.getString("userCrer"));
		user.put("merctel", "13912345678");
		user.put("userPwd", "pw2");
		assertEquals("修改成功", JSON.parseObject(call(s, "/users/updateoneuser", "submitData", iso(user.toJSONString()))).getString("rspmsg"));
		assertEquals("13912345678", JSON.parseObject(call(s, "/users/selectoneuser", "id", id)).getString("merctel"));
		login(n + "a", "pw2");

		assertEquals("重置成功,新密码为1qaz@WSX", JSON.parseObject(call(s, "/users/passwordcz", "id", id)).getString("rspmsg"));
		assertEquals("总代理", call(login(n + "a", "1qaz@WSX"), "/users/GetAgentName"));

		assertEquals("00", JSON.parseObject(call(s, "/users/deleteoneuser", "id", id)).getString("rspcode"));
		assertEquals("01", JSON.parseObject(call(s, "/users/deleteoneuser", "id", id)).getString("rspcode"));
	}

	@Test
	public void ownPasswordChangesOnlyWithTheSmsCode() throws Exception {
		startHosts();
		String n = "sms" + System.nanoTime();
		add(loginAdmin(), n, "old1");
		MockHttpSession s = login(n, "old1");
		assertEquals("发送成功", call(s, "/users/sendValidCode"));
		String code = jdbc.queryForObject("SELECT code FROM pmusrinf WHERE userNam = ?", String.class, n);
		assertEquals(6, code.length());
		String wrong = code.equals("100000") ? "100001" : "100000";
		assertEquals("验证码错误", call(s, "/users/PwdUpdate", "submitData", iso("{\"code\":\"" + wrong + "\",\"pwd1\":\"new1\"}")));
		assertEquals("修改成功", call(s, "/users/PwdUpdate", "submitData", iso("{\"code\":\" " + code + " \",\"pwd1\":\"new1\"}")));
		login(n, "new1");
	}
}
