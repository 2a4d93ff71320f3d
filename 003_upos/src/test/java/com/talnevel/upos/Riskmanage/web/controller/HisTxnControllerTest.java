/*
 * Drives the history-journal list and its export over four histxnjnl rows of one fresh merchant,
 * placed on both sides of the 2016-12-10 and 2016-12-31 day borders. Date bounds travel as
 * datestart and dateend inside the JSON filter, amounts as yuan and times of day as HHmmss. The
 * list is checked for rows and totals, and the export is read back through Apache POI.
 */
package com.talnevel.upos.Riskmanage.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class HisTxnControllerTest extends WebTestBase {

	private String mercid;

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
		// nanoTime keeps the merchant id unique per run, so only this test's rows match the mercid
		// filter.
		mercid = "H" + System.nanoTime();
		jdbc.update("INSERT INTO merchant (mercid, mercnam, agentid) VALUES (?, '历史商户', '10000000')", mercid);
		// The authorisation code is 'A' followed by the last argument, so row H2 gets A2.
		String sql = "INSERT INTO histxnjnl (logdat, txntm, mercid, logno, cpscod, crdno, txnamt, fee, autcod) VALUES (?, ?, ?, ?, '00', '6222020200112233445', ?, ?, CONCAT('A', ?))";
		jdbc.update(sql, "20161209", "235959", mercid, "H1", 100, 1, 1);
		jdbc.update(sql, "20161210", "000000", mercid, "H2", 20000, 76, 2);
		jdbc.update(sql, "20161231", "235959", mercid, "H3", 30000, 114, 3);
		jdbc.update(sql, "20170101", "000000", mercid, "H4", 400, 4, 4);
	}

	/**
	 * Builds the URL-encoded filter. Each extra fragment in more is appended inside the braces, so
	 * it must start with a comma.
	 */
	private String filter(String start, String end, String... more) throws Exception {
		return URLEncoder.encode("{\"mercid\":\"" + mercid + "\",\"datestart\":\"" + start + "\",\"dateend\":\"" + end + "\""
				+ String.join("", more) + "}", "UTF-8");
	}

	private JSONObject list(String submitData) throws Exception {
		return JSON.parseObject(call(get("/HisTxn/getHisTxnList"), "submitData", submitData, "pageIndex", "0", "pageSize", "10"));
	}

	@Test
	public void listsTheJournalBetweenTheDates() throws Exception {
		// A space and a T between date and time are both accepted. H1 (12-09 23:59:59) and H4
		// (2017-01-01) fall outside, which leaves H2 and H3: sum 20000 + 30000 = 50000 and
		// counterfee 76 + 114 = 190.
		JSONObject page = list(filter("2016-12-10 00:00:00", "2016-12-31T23:59:59"));
		assertEquals(2, page.getIntValue("total"));
		assertEquals(50000.0, page.getDoubleValue("sum"), 0);
		assertEquals(2, page.getIntValue("num"));
		assertEquals(190.0, page.getDoubleValue("counterfee"), 0);
		// The first row is H3, with 30000 shown as 300 and fee 114 shown as 1.14.
		assertEquals("300", page.getJSONArray("data").getJSONObject(0).getString("txnamt"));
		assertEquals("1.14", page.getJSONArray("data").getJSONObject(0).getString("fee"));
		// Without date bounds, all four rows match.
		assertEquals(4, list(URLEncoder.encode("{\"mercid\":\"" + mercid + "\"}", "UTF-8")).getIntValue("total"));

		// an amount range in yuan and a time of day narrow the rows and the totals
		JSONObject yuan = list(filter("", "", ",\"moneystart\":\"4\",\"moneyend\":\"200\",\"starttime\":\"000000\",\"endtime\":\"000000\""));
		// 4 to 200 yuan is 400 to 20000 in stored units, with both ends kept, and only H2 and H4
		// are at 000000: sum 20000 + 400 = 20400.
		assertEquals(2, yuan.getIntValue("total"));
		assertEquals(20400.0, yuan.getDoubleValue("sum"), 0);

		JSONObject none = list(filter("2015-01-01 00:00:00", "2015-12-31 23:59:59"));
		assertEquals(JSON.parseObject("{\"counterfee\":0.0,\"data\":[],\"num\":0,\"sum\":0.0,\"total\":0}"), none);
	}

	@Test
	public void exportsTheRangeAsASpreadsheet() throws Exception {
		byte[] xls = mvc.perform(get("/HisTxn/ExportExcel").session(session)
				.param("submitData", filter("2016-12-10 00:00:00", "2016-12-31 23:59:59", ",\"endtime\":\"120000\""))
				.param("columns", "[{\"field\":\"logdat\",\"header\":\"日期\"},{\"field\":\"txnamt\",\"header\":\"金额\"},{\"field\":\"mercnam\",\"header\":\"商户\"},"
						+ "{\"field\":\"autcod\",\"header\":\"授权码\"}]"))
				.andReturn().getResponse().getContentAsByteArray();
		Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
		// getLastRowNum is zero-based, so 1 means a header and one data row; the endtime of 120000
		// drops H3, which is at 235959.
		assertEquals(1, sheet.getLastRowNum());
		String[][] want = { { "日期", "金额", "商户", "授权码" }, { "20161210", "200", "历史商户", "A2" } };
		for (int r = 0; r < 2; r++) {
			for (int c = 0; c < 4; c++) {
				assertEquals(want[r][c], sheet.getRow(r).getCell(c).getStringCellValue());
			}
		}
	}
}
