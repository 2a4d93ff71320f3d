/*
 * Checks /paysum/getPaysumList and the /paysum/getPaysumMap download as admin. Both keep only
 * TOP_AGENT's rows: the list with a count and an amount sum, and the download as an HTML table
 * sent under an .xls file name. Rows are inserted directly into paysum under a per-run batch
 * number, so the batchno filter sees only them.
 */
package com.talnevel.upos.Pay.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class PaysumControllerTest extends WebTestBase {

	@Test
	public void listsAndDownloadsTheSessionAgentsSums() throws Exception {
		session = loginAdmin();
		String batch = "B" + System.nanoTime();
		String sql = "INSERT INTO paysum (agentno, batchno, mercname, payamt, paydate, paytime, status, logno, bankrspmsg, todayamt)"
				+ " VALUES (?, ?, '清算商户', ?, ?, '080000', '00', 'P1', '交易成功', 2.5)";
		jdbc.update(sql, TOP_AGENT, batch, 1000, "20170105");
		jdbc.update(sql, TOP_AGENT, batch, 0.5, "20170106");
		// This row belongs to another agent and must be left out of both results.
		jdbc.update(sql, "AGT99999999", batch, 9, "20170107");
		String key = URLEncoder.encode("{\"batchno\":\"" + batch + "\"}", "UTF-8");

		JSONObject page = JSON.parseObject(call(get("/paysum/getPaysumList"), "key", key, "pageIndex", "0", "pageSize", "10"));
		assertEquals(2, page.getIntValue("total"));
		// 1000 + 0.5; the list formats payamt to two places, "0.50", and puts the later date
		// first.
		assertEquals(1000.5, page.getDoubleValue("sum"), 0.001);
		assertEquals("0.50", page.getJSONArray("data").getJSONObject(0).getString("payamt"));

		JSONObject none = JSON.parseObject(call(get("/paysum/getPaysumList"), "key",
				URLEncoder.encode("{\"batchno\":\"" + batch + "\",\"status\":\"99\"}", "UTF-8")));
		assertEquals(0, none.getIntValue("total"));
		assertEquals(0.0, none.getDoubleValue("sum"), 0);

		// The columns define the export in order: an index column numbering rows from 1, named
		// fields, and a last column with no field.
		MockHttpServletResponse xls = mvc.perform(get("/paysum/getPaysumMap").session(session).param("submitData", key)
				.param("columns", "[{\"type\":\"indexcolumn\",\"header\":\"序号\"},{\"field\":\"mercname\",\"header\":\"商户名称\"},"
						+ "{\"field\":\"payamt\",\"header\":\"金额\"},{\"field\":\"logno\",\"header\":\"流水\"},{\"field\":\"bankrspmsg\",\"header\":\"银行应答\"},"
						+ "{\"field\":\"todayamt\",\"header\":\"当日金额\"},{\"header\":\"操作\"}]")).andReturn().getResponse();
		// The Chinese file name is sent as its UTF-8 bytes read as ISO-8859-1.
		assertEquals("attachment;filename=" + new String("清算信息表".getBytes("UTF-8"), "ISO-8859-1") + ".xls",
				xls.getHeader("Content-disposition"));
		String table = xls.getContentAsString(StandardCharsets.UTF_8);
		assertTrue(table, table.contains("<td colspan=1 rowspan=1>序号</td><td colspan=1 rowspan=1>商户名称</td><td colspan=1 rowspan=1>金额</td>"));
		String more = "<td class=\"xlsText\">P1</td><td class=\"xlsText\">交易成功</td><td class=\"xlsText\">2.50</td></tr>";
		// Rows come newest first with two-decimal amounts, and the field-less last column adds no
		// cell to a data row.
		assertTrue(table, table.endsWith("<tr><td class=\"xlsText\">1</td><td class=\"xlsText\">清算商户</td><td class=\"xlsText\">0.50</td>" + more
				+ "<tr><td class=\"xlsText\">2</td><td class=\"xlsText\">清算商户</td><td class=\"xlsText\">1000.00</td>" + more + "</table>"));
	}
}
