/*
 * Checks that /Payagency/getPayagencyList, called as admin, returns only TOP_AGENT's payments
 * whatever agentno the key names. The reply carries a total count and an amount sum over every
 * match, plus a data list cut to one page. list() URL-encodes the key JSON and asks for page 0
 * with size 1.
 */
package com.talnevel.upos.Pay.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.net.URLEncoder;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class PayagencyControllerTest extends WebTestBase {

	@Test
	public void listsTheSessionAgentsPaymentsWithTheirSum() throws Exception {
		session = loginAdmin();
		String merno = "M" + System.nanoTime();
		String sql = "INSERT INTO payagency (agentno, merno, payamt, transdate, transtime, paystatus) VALUES (?, ?, ?, ?, '120000', '00')";
		jdbc.update(sql, TOP_AGENT, merno, 100.25, "20170101");
		jdbc.update(sql, TOP_AGENT, merno, 50, "20170102");
		jdbc.update(sql, "AGT99999999", merno, 7, "20170103");

		// The agentno in the key is ignored: the two TOP_AGENT rows count and the AGT99999999 row
		// does not.
		JSONObject page = list("{\"merno\":\"" + merno + "\",\"agentno\":\"AGT99999999\"}");
		assertEquals(2, page.getIntValue("total"));
		// The sum, 100.25 + 50, covers both rows even though the page shows only one.
		assertEquals(150.25, page.getDoubleValue("sum"), 0.001);
		assertEquals(1, page.getJSONArray("data").size());
		// The single row shown is the later date, so the newest row comes first.
		assertEquals("20170102", page.getJSONArray("data").getJSONObject(0).getString("transdate"));

		JSONObject none = list("{\"merno\":\"" + merno + "\",\"paystatus\":\"99\"}");
		assertEquals(0, none.getIntValue("total"));
		// With no match, sum is 0 and not missing.
		assertEquals(0.0, none.getDoubleValue("sum"), 0);
		assertEquals(0, none.getJSONArray("data").size());
	}

	private JSONObject list(String key) throws Exception {
		return JSON.parseObject(call(get("/Payagency/getPayagencyList"), "key", URLEncoder.encode(key, "UTF-8"), "pageIndex", "0", "pageSize", "1"));
	}
}
