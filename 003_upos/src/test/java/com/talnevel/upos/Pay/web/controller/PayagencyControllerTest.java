package com.talnevel.upos.Pay.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import java.net.URLEncoder;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class PayagencyControllerTest extends WebTestBase {

	@Test
	public void listsTheSessionAgentsPaymentsWithTheirSum() throws Exception {
		MockHttpSession session = loginAdmin();
		String merno = "M" + System.nanoTime();
		String sql = "INSERT INTO payagency (agentno, merno, payamt, transdate, transtime, paystatus) VALUES (?, ?, ?, ?, '120000', '00')";
		jdbc.update(sql, TOP_AGENT, merno, 100.25, "20170101");
		jdbc.update(sql, TOP_AGENT, merno, 50, "20170102");
		jdbc.update(sql, "AGT99999999", merno, 7, "20170103");

		JSONObject page = list(session, "{\"merno\":\"" + merno + "\",\"agentno\":\"AGT99999999\"}");
		assertEquals(2, page.getIntValue("total"));
		assertEquals(150.25, page.getDoubleValue("sum"), 0.001);
		assertEquals(1, page.getJSONArray("data").size());
		assertEquals("20170102", page.getJSONArray("data").getJSONObject(0).getString("transdate"));

		JSONObject none = list(session, "{\"merno\":\"" + merno + "\",\"paystatus\":\"99\"}");
		assertEquals(0, none.getIntValue("total"));
		assertEquals(0.0, none.getDoubleValue("sum"), 0);
		assertEquals(0, none.getJSONArray("data").size());

		mvc.perform(get("/Payagency/editPayagency").session(session)).andExpect(forwardedUrl("/WEB-INF/views/Payagency/editPayagency.jsp"));
	}

	private JSONObject list(MockHttpSession session, String key) throws Exception {
		return JSON.parseObject(mvc.perform(get("/Payagency/getPayagencyList").session(session)
				.param("key", URLEncoder.encode(key, "UTF-8")).param("pageIndex", "0").param("pageSize", "1"))
				.andReturn().getResponse().getContentAsString());
	}
}
