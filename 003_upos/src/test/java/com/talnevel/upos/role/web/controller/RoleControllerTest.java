/*
 * Drives the role endpoints end to end as admin: adds two roles, pages and sorts them, reads one
 * back by its database id, edits it, finds it in the select list and deletes it twice; each step
 * relies on rows the earlier steps created.
 */
package com.talnevel.upos.role.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class RoleControllerTest extends WebTestBase {

	/**
	 * Posts json URL-encoded as the data parameter and returns only the rspmsg field of the JSON
	 * reply.
	 */
	private String msg(String url, String json) throws Exception {
		return JSON.parseObject(call(url, "data", URLEncoder.encode(json, "UTF-8"))).getString("rspmsg");
	}

	@Test
	public void addListEditAndDeleteRoles() throws Exception {
		session = loginAdmin();
		// The nanoTime suffix keeps names unique per run, so rows left by earlier runs never hit
		// the duplicate refusal.
		String n = "角色" + System.nanoTime();
		assertEquals("添加成功!", msg("/role/addRole", "{\"roleName\":\"" + n + "b\"}"));
		assertEquals("添加成功!", msg("/role/addRole", "{\"roleName\":\"" + n + "a\"}"));
		assertEquals("名称存在或已删除,请重试!", msg("/role/addRole", "{\"roleName\":\"" + n + "a\"}"));

		// Filtering by the shared prefix n matches both roles; page size 1 returns one row while
		// total still counts 2, and the ascending sort puts a first although b was added first.
		JSONObject page = JSON.parseObject(call("/role/getRoles", "submitFormDate", URLEncoder.encode("{\"roleName\":\"" + n + "\"}", "UTF-8"),
				"pageIndex", "0", "pageSize", "1", "sortField", "roleName", "sortOrder", "asc"));
		assertEquals(2, page.getIntValue("total"));
		assertEquals(n + "a", page.getJSONArray("data").getJSONObject(0).getString("roleName"));

		long id = jdbc.queryForObject("SELECT roleId FROM role WHERE roleName = ?", Long.class, n + "a");
		JSONObject role = JSON.parseArray(call("/role/findRole", "roleId", "" + id)).getJSONObject(0);
		assertEquals("系统管理员", role.getString("roleCreator"));
		assertEquals("", role.getString("rolePermission"));
		role = JSON.parseObject(call("/role/goEdit", "roleId", "" + id));
		role.put("roleName", n + "c");
		role.put("rolePermission", "USER_GET");
		assertEquals("修改成功!", msg("/role/updateRole", role.toJSONString()));
		assertEquals("USER_GET", JSON.parseObject(call("/role/goEdit", "roleId", "" + id)).getString("rolePermission"));
		// Matching the exact fragment ties the test to the field order roleId then roleName as
		// well as to the new name.
		assertTrue(call("/role/getRoleSelect").contains("{\"roleId\":" + id + ",\"roleName\":\"" + n + "c\"}"));

		assertEquals("删除成功!", JSON.parseObject(call("/role/delRole", "roleId", "" + id)).getString("rspmsg"));
		assertEquals("删除失败!", JSON.parseObject(call("/role/delRole", "roleId", "" + id)).getString("rspmsg"));
	}
}
