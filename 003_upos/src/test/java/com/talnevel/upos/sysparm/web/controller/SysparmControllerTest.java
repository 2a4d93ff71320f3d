/*
 * Saves parameter rows in batches marked by _state, then lists them, updates one and reads it back
 * by id and by code, comparing each save reply exactly.
 */
package com.talnevel.upos.sysparm.web.controller;

import static org.junit.Assert.assertEquals;

import java.net.URLEncoder;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class SysparmControllerTest extends WebTestBase {

	private String save(String rows) throws Exception {
		return call("/Sysparm/saveData", "data", URLEncoder.encode(rows, "UTF-8"));
	}

	@Test
	public void saveListAndReadParameters() throws Exception {
		session = loginAdmin();
		String c = "parm" + System.nanoTime();
		// Removing a code that was never added does not fail the batch; the reply must match
		// character for character, including rspcount 0.
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"操作成功\"}", save("[{\"fieldcode\":\"" + c + "b\",\"fieldvalue\":\"值1\",\"_state\":\"added\"},"
				+ "{\"fieldcode\":\"" + c + "a\",\"fieldvalue\":\"v2\",\"_state\":\"added\"},{\"fieldcode\":\"" + c + "z\",\"_state\":\"removed\"}]"));
		// Sorted descending by fieldcode with page size 1, the one row returned ends in b; total 2
		// shows the removed code was never stored.
		JSONObject page = JSON.parseObject(call("/Sysparm/getSysparmList", "submitFormDate", URLEncoder.encode("{\"fieldcode\":\"" + c + "\"}", "UTF-8"),
				"pageIndex", "0", "pageSize", "1", "sortField", "fieldcode", "sortOrder", "DESC"));
		assertEquals(2, page.getIntValue("total"));
		JSONObject b = page.getJSONArray("data").getJSONObject(0);
		assertEquals(c + "b", b.getString("fieldcode"));

		// The row as read back, id included, is resent marked modified; the reply of this save is
		// not checked.
		b.put("fieldvalue", "新值");
		b.put("_state", "modified");
		save("[" + b.toJSONString() + "]");
		assertEquals("新值", JSON.parseObject(call("/Sysparm/selectParam", "id", b.getString("id"))).getString("fieldvalue"));
		// selectParamByCode takes the code under the parameter name id.
		assertEquals(b.getString("id"), JSON.parseObject(call("/Sysparm/selectParamByCode", "id", c + "b")).getString("id"));

		// a code already taken fails the save
		assertEquals("{\"rspcode\":\"\",\"rspcount\":0,\"rspmsg\":\"系统异常\"}", save("[{\"fieldcode\":\"" + c + "a\",\"_state\":\"added\"}]"));
	}
}
