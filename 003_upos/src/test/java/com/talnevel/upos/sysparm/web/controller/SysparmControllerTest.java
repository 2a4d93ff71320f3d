package com.talnevel.upos.sysparm.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import java.net.URLEncoder;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class SysparmControllerTest extends WebTestBase {

	private String save(String rows) throws Exception {
		return call("/Sysparm/saveData", "data", URLEncoder.encode(rows, "UTF-8"));
	}

	private JSONObject list(String code, String sortField) throws Exception {
		return JSON.parseObject(call("/Sysparm/getSysparmList", "submitFormDate", URLEncoder.encode("{\"fieldcode\":\"" + code + "\"}", "UTF-8"),
				"pageIndex", "0", "pageSize", "1", "sortField", sortField, "sortOrder", "DESC"));
	}

	@Test
	public void saveListAndReadParameters() throws Exception {
		session = loginAdmin();
		String c = "parm" + System.nanoTime();
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"操作成功\"}", save("[{\"fieldcode\":\"" + c + "b\",\"fieldvalue\":\"值1\",\"_state\":\"added\"},"
				+ "{\"fieldcode\":\"" + c + "a\",\"fieldvalue\":\"v2\",\"_state\":\"added\"},{\"fieldcode\":\"" + c + "z\",\"_state\":\"removed\"}]"));
		JSONObject page = list(c, "fieldcode");
		assertEquals(2, page.getIntValue("total"));
		JSONObject b = page.getJSONArray("data").getJSONObject(0);
		assertEquals(c + "b", b.getString("fieldcode"));
		// a sort field that is no column of sysparm falls back to the id
		assertEquals(c + "a", list(c, "nosuch").getJSONArray("data").getJSONObject(0).getString("fieldcode"));

		b.put("fieldvalue", "新值");
		b.put("_state", "modified");
		save("[" + b.toJSONString() + "]");
		assertEquals("新值", JSON.parseObject(call("/Sysparm/selectParam", "id", b.getString("id"))).getString("fieldvalue"));
		assertEquals(b.getString("id"), JSON.parseObject(call("/Sysparm/selectParamByCode", "id", c + "b")).getString("id"));

		// a code already taken fails the save
		assertEquals("{\"rspcode\":\"\",\"rspcount\":0,\"rspmsg\":\"系统异常\"}", save("[{\"fieldcode\":\"" + c + "a\",\"_state\":\"added\"}]"));
		mvc.perform(get("/Sysparm/delSysparm").session(session)).andExpect(forwardedUrl("/WEB-INF/views/Sysparm/delSysparm.jsp"));
	}
}
