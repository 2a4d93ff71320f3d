/*
 * Tests the /Extmerc read and export endpoints for an agent that has one sub-agent. setUp builds,
 * for agents n and n+1, a merchant, a branch and a terminal bound to both, plus one terminal of n
 * with no merchant, and then logs in as n. Each test reads that data through the merchant list,
 * branch list, terminal list, terminal picker and spreadsheet exports. Switching the session to
 * n+1 shows what the child is not allowed to see of its parent's data.
 */
package com.talnevel.upos.External.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class MercControllerTest extends WebTestBase {

	/**
	 * Base agent number for this test; n and n+1 also serve as branch and terminal ids, and n+2 is
	 * the unbound terminal.
	 */
	private long n;

	/** Agent n with sub-agent n+1, a merchant with a branch and a bound terminal under each, and an unbound terminal of n. */
	@Before
	public void setUp() throws Exception {
		// Varies per run so that ids left by earlier runs are not reused.
		n = 20000000 + System.nanoTime() % 70000000;
		for (long a = n; a < n + 2; a++) {
			// Agent n is placed under 10000000 and agent n+1 under n, giving the two-level tree
			// that the tests read.
			agentWithUser(a, "0", a == n ? 10000000 : n);
			// The application dates lie two days apart so that the date filter can split the
			// merchants; the rates are stored as fractions.
			jdbc.update("INSERT INTO merchant (mercid, mercnam, agentid, status, applydat, feerat, crefeerat) VALUES (?, ?, ?, '0', ?,"
					+ " '0.0038', '0.005')", "M" + a, "商户" + a, a, a == n ? "20200105120000" : "20200107120000");
			jdbc.update("INSERT INTO dot (braid, branam, mercid) VALUES (?, ?, ?)", a, "网点" + a, "M" + a);
			jdbc.update("INSERT INTO terminalinfo (termid, termphyno, agentid, mercid, braid, trmmodno) VALUES (?, ?, ?, ?, ?, 'P2')",
					a, "SN" + a, a, "M" + a, a);
		}
		// Terminal n+2 has no merchant or branch, which makes it the only one the picker offers.
		jdbc.update("INSERT INTO terminalinfo (termid, termphyno, agentid, trmmodno) VALUES (?, ?, ?, 'P2')", n + 2, "SN" + (n + 2), n);
		session = login("AGT" + n, "pw");
	}

	private JSONObject page(String url, String filter) throws Exception {
		MockHttpServletRequestBuilder req = post(url);
		// The filter is URL-encoded into submitData; a null filter sends only the paging.
		return JSON.parseObject(call(filter == null ? req : req.param("submitData", URLEncoder.encode(filter, "UTF-8")), "pageIndex", "0", "pageSize", "10"));
	}

	@Test
	public void merchantsAndBranchesOfTheAgentAndTheAgentsBelow() throws Exception {
		JSONObject list = page("/Extmerc/selectmerchant", null);
		assertEquals(2, list.getIntValue("total"));
		// The second row is agent n's merchant, and its stored fractions come back as percentages,
		// 0.0038 as 0.38.
		JSONObject m = list.getJSONArray("data").getJSONObject(1);
		assertEquals("M" + n + " 0.38 0.5", m.get("mercid") + " " + m.get("feerat") + " " + m.get("crefeerat"));
		// Only n+1's merchant, applied at noon on 2020-01-07, matches, so the end date covers that
		// whole day.
		list = page("/Extmerc/selectmerchant", "{\"sdate\":\"2020-01-06T00:00:00\",\"edate\":\"2020-01-07T00:00:00\"}");
		assertEquals("商户" + (n + 1), list.getJSONArray("data").getJSONObject(0).get("mercnam"));
		assertEquals(1, list.getIntValue("total"));

		list = JSON.parseObject(call("/Extmerc/getBra", "mercid", "M" + n, "pageIndex", "0", "pageSize", "5"));
		assertEquals(1, list.getIntValue("total"));
		assertEquals("网点" + n, list.getJSONArray("data").getJSONObject(0).get("branam"));
		// the sub-agent sees no branches of its parent's merchant
		session = login("AGT" + (n + 1), "pw");
		assertEquals(0, JSON.parseObject(call("/Extmerc/getBra", "mercid", "M" + n, "pageIndex", "0", "pageSize", "5")).getIntValue("total"));
	}

	@Test
	public void terminalsOfTheAgentsAndTheUnboundPicker() throws Exception {
		JSONObject list = page("/Extmerc/selectterm", null);
		// Three terminals: the two bound ones and the unbound n+2.
		assertEquals(3, list.getIntValue("total"));
		list = page("/Extmerc/selectterm", "{\"mercnam\":\"商户" + (n + 1) + "\"}");
		JSONObject t = list.getJSONArray("data").getJSONObject(0);
		assertEquals("SN" + (n + 1) + " 网点" + (n + 1) + " 代理" + (n + 1), t.get("termphyno") + " " + t.get("branam") + " " + t.get("agentname"));
		// The picker asks for terminals of agent n that match key; only the unbound one is
		// returned.
		String picker = call("/Extmerc/SelectAgentTerm", "agentid", String.valueOf(n), "key", "SN");
		assertEquals(1, JSON.parseArray(picker).size());
		assertTrue(picker.contains("\"termphyno\":\"SN" + (n + 2) + "\""));
		session = login("AGT" + (n + 1), "pw");
		// The sub-agent gets an empty list for its parent's terminals.
		assertEquals("[]", call("/Extmerc/SelectAgentTerm", "agentid", String.valueOf(n), "key", "SN"));
	}

	@Test
	public void exportsAreSpreadsheetsOfTheChosenColumns() throws Exception {
		// The columns nest a header group, 费率, whose child column is the one exported; the reply
		// is an HTML table sent under an .xls file name.
		MockHttpServletResponse rsp = mvc.perform(post("/Extmerc/exportExcel").session(session)
				.param("columns", "[{\"header\":\"商户号\",\"field\":\"mercid\"},{\"header\":\"费率\",\"columns\":[{\"header\":\"借记卡费率\",\"field\":\"feerat\"}]}]")
				.param("submitData", URLEncoder.encode("{\"mercnam\":\"商户" + n + "\"}", "UTF-8"))).andReturn().getResponse();
		assertTrue(rsp.getHeader("Content-disposition").endsWith(".xls"));
		assertTrue(rsp.getContentAsString(), rsp.getContentAsString().endsWith(">借记卡费率</td></tr>"
				+ "<tr><td class=\"xlsText\">M" + n + "</td><td class=\"xlsText\">0.38</td></tr></table>"));

		String table = call("/Extmerc/downExcelTerm", "columns", "[{\"header\":\"终端\",\"field\":\"termphyno\"},"
				+ "{\"header\":\"商户\",\"field\":\"mercnam\"},{\"header\":\"网点号\",\"field\":\"braid\"}]");
		assertTrue(table, table.contains("<td class=\"xlsText\">SN" + (n + 1) + "</td><td class=\"xlsText\">商户" + (n + 1) + "</td><td class=\"xlsText\">" + (n + 1) + "</td>"));
		// Four "<tr" occurrences give five pieces, which matches the three terminals plus a header
		// row.
		assertEquals(5, table.split("<tr").length);
	}
}
