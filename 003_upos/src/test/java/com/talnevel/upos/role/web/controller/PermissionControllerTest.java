/*
 * Adds, finds, renames and deletes one permission code as the admin, through the permission
 * endpoints. Answers are read from their rspmsg field.
 */
package com.talnevel.upos.role.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class PermissionControllerTest extends WebTestBase {

	private String save(String url, String json) throws Exception {
		// The JSON goes URL-encoded in the "data" parameter, and only the message is handed back.
		return JSON.parseObject(call(url, "data", URLEncoder.encode(json, "UTF-8"))).getString("rspmsg");
	}

	@Test
	public void addFindEditAndDeletePermissionCodes() throws Exception {
		session = loginAdmin();
		assertTrue(call("/permission/permissionList", "x", "").contains("\"pnum\":\"USER_ADD\""));
		// The nanoTime suffix makes the code unique, so earlier runs cannot make the first add
		// fail.
		String code = "P" + System.nanoTime();
		assertEquals("添加成功!", save("/permission/addPermission", "{\"pnum\":\"" + code + "\",\"pname\":\"测试权限\"}"));
		// Adding the same code again, this time without a name, gets the generic error message.
		assertEquals("系统异常!", save("/permission/addPermission", "{\"pnum\":\"" + code + "\"}"));
		// Text that is not JSON gets a plain-text answer rather than a JSON object, which is why
		// the raw body is compared.
		assertEquals("JSON格式错误。", call("/permission/addPermission", "data", "no json"));

		JSONObject p = JSON.parseArray(call("/permission/findPermissionByCode", "permissionCode", code)).getJSONObject(0);
		assertEquals("测试权限", p.getString("pname"));
		p.put("pnum", code + "X");
		assertEquals("修改成功!", save("/permission/updatePermission", p.toJSONString()));
		// The renamed code still resolves to the same pid, so the update changed that row rather
		// than adding a new one.
		assertEquals(p.getString("pid"), JSON.parseObject(call("/permission/goPermissionEdit", "permissionCode", code + "X")).getString("pid"));

		// the code is what the delete goes by
		assertEquals("删除成功!", JSON.parseObject(call("/permission/deletePermission", "permissionCode", code + "X")).getString("rspmsg"));
		// Once the first delete has removed the code, the second one finds nothing and fails.
		assertEquals("删除失败!", JSON.parseObject(call("/permission/deletePermission", "permissionCode", code + "X")).getString("rspmsg"));
	}
}
