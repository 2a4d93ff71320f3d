/*
 * Tests the profit detail endpoints while logged in as a fresh agent that owns six hand-made
 * profitstatistics rows. Two endpoint families are covered: one finds rows by agent number and one
 * by agent id. The tests check the summed or pooled totals of the lists, and the HTML tables
 * produced for download. Some rows fall in the current month, which is why the class keeps the
 * current month as yyyy-MM.
 */
package com.talnevel.upos.profit.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class ProfitDetailControllerTest extends WebTestBase {

	private final String month = new SimpleDateFormat("yyyy-MM").format(new Date());

	/** A fresh agent with its login, so that its profit rows are the only ones it sees. */
	@Before
	public void setUp() throws Exception {
		// Ids fall between 30000000 and 89999999, which keeps them away from the parent agent
		// 10000000.
		String id = String.valueOf(30000000 + System.nanoTime() % 60000000), agentno = "AGT" + id;
		agentWithUser(Long.parseLong(id), "0", 10000000);
		String sql = "INSERT INTO profitstatistics (agentno, agentid, mercname, tradedate, tradetype, tradeprofit, cashbackprofit, profittotal, tradeamount, tradecount, totalflag)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		// Each call supplies, in order: agent number, agent id, merchant name, trade date, trade
		// type, trade profit, cashback profit, profit total, trade amount, trade count and total
		// flag.
		jdbc.update(sql, agentno, id, "一月", "20160115", "1", 8, 1, 9, 20000, 12, null);
		// This row has a null agent number, so only the family that goes by agent id can see it.
		jdbc.update(sql, null, id, "一月二", "20160120", "1", 1, 0, 1, 100, 1, null);
		jdbc.update(sql, agentno, id, "二月", "20160215", "1", 12, 2.5, 14.5, 30000, 20, null);
		// This pool row has totalflag 1 and no merchant name; it sets the February trade and
		// cashback pools to 18 and 3.
		jdbc.update(sql, agentno, id, null, "20160229", "1", 18, 3, 21, null, null, "1");
		// These two current-month rows differ only in trade type, 9 and 1; the download test below
		// relies on that difference.
		jdbc.update(sql, agentno, id, "本月九", month.replace("-", "") + "01", "9", 5, 0, 5, 500, 1, null);
		jdbc.update(sql, agentno, id, "本月一", month.replace("-", "") + "01", "1", 6, 0, 6, 600, 1, null);
		session = login(agentno, "pw");
	}

	private String profit(String url, String name, String start, String end, String... columns) throws Exception {
		// The key is URL-encoded JSON. It has a datestart and, when end is not null, a dateend. It
		// is sent under the given parameter name: "key" for the lists and "submitData" for the
		// downloads.
		String key = URLEncoder.encode("{\"datestart\":\"" + start + "\"" + (end == null ? "" : ",\"dateend\":\"" + end + "\"") + "}", "UTF-8");
		return mvc.perform(get("/profitDetail/" + url).session(session).param(name, key).param("pageIndex", "0").param("pageSize", "10")
				.param("columns", String.join("", columns))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	/**
	 * Puts the total and the five pools into one space-separated string, so a single assertEquals
	 * checks them all.
	 */
	private String pools(JSONObject page) {
		return page.getIntValue("total") + " " + page.getString("tradeProfitPool") + " " + page.getString("cashbackProfitPool") + " "
				+ page.getString("profitTotalPool") + " " + page.getString("tradeAmountPool") + " " + page.getString("tradeCountPool");
	}

	@Test
	public void listsTheAgentsProfitWithItsPools() throws Exception {
		// no pool row in January: the sums of the rows stand
		assertEquals("1 8.00 1.00 9.00 20000.00 12", pools(JSON.parseObject(profit("getProfitDetailList", "key", "2016-01-01 00:00:00", "2016-01-31 00:00:00"))));
		// the February pool row gives the trade and cashback pools, and their sum the total
		JSONObject twoMonths = JSON.parseObject(profit("getProfitDetailList", "key", "2016-01-01 00:00:00", "2016-02-29 00:00:00"));
		// The total counts 2 rows, so the pool row is not counted. The pools are 18 + 3 = 21, the
		// amount is 20000 + 30000 = 50000, and the count is 12 + 20 = 32.
		assertEquals("2 18.00 3.00 21.00 50000.00 32", pools(twoMonths));
		assertEquals("二月", twoMonths.getJSONArray("data").getJSONObject(0).getString("mercname"));
		// the second family goes by agent id, which the second January row alone carries
		assertEquals("2 9.00 1.00 10.00 20100.00 13", pools(JSON.parseObject(profit("getProfitDetailList2", "key", "2016-01-01 00:00:00", "2016-01-31 00:00:00"))));
		assertEquals("21.00", JSON.parseObject(profit("getProfitDetailList2", "key", "2016-01-01 00:00:00", "2016-02-29 00:00:00")).get("profitTotalPool"));
		// an end in this month becomes the end of the last one
		assertEquals("2 18.00 3.00 21.00 50000.00 32", pools(JSON.parseObject(profit("getProfitDetailList", "key", "2016-01-01 00:00:00", month + "-28 00:00:00"))));
		// An empty result from this family also carries counterfee, num and sum, and writes its
		// count pool as "0.00". The other family writes that pool as "0" (see below).
		assertEquals("{\"cashbackProfitPool\":\"0.00\",\"counterfee\":0.0,\"num\":0,\"profitTotalPool\":\"0.00\",\"sum\":0.0,\"total\":0,"
				+ "\"tradeAmountPool\":\"0.00\",\"tradeCountPool\":\"0.00\",\"tradeProfitPool\":\"0.00\"}", profit("getProfitDetailList2", "key", month + "-01 00:00:00", null));
		assertEquals("0 0.00 0.00 0.00 0.00 0", pools(JSON.parseObject(profit("getProfitDetailList", "key", "2010-01-01 00:00:00", "2010-01-31 00:00:00"))));
	}

	@Test
	public void downloadsTheProfitTable() throws Exception {
		String columns = "[{\"field\":\"mercname\",\"header\":\"商户\"},{\"field\":\"tradeprofit\",\"header\":\"交易分润\"}]";
		String table = profit("getProfitDetailMap", "submitData", "2016-01-01 00:00:00", "2016-02-29 00:00:00", columns);
		// The table ends with the header and then the data rows, newest first. The pool row is not
		// in it, and neither is the row that has no agent number.
		assertTrue(table, table.endsWith("<td colspan=1 rowspan=1>商户</td><td colspan=1 rowspan=1>交易分润</td></tr>"
				+ "<tr><td class=\"xlsText\">二月</td><td class=\"xlsText\">12.00</td></tr>"
				+ "<tr><td class=\"xlsText\">一月</td><td class=\"xlsText\">8.00</td></tr></table>"));
		assertTrue(table, profit("getProfitDetailMap2", "submitData", "2016-01-01 00:00:00", "2016-01-31 00:00:00", columns)
				.contains("<tr><td class=\"xlsText\">一月二</td><td class=\"xlsText\">1.00</td></tr>"));
		// a start in this month takes only the rows of trade type 9
		table = profit("getProfitDetailMap", "submitData", month + "-01 00:00:00", null, columns);
		assertTrue(table, table.contains(">本月九<"));
		assertFalse(table, table.contains(">本月一<"));
	}
}
