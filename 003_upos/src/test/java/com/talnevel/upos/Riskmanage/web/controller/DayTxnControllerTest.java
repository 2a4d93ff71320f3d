/*
 * Drives the day-journal list and its spreadsheet export against three txnjnl rows seeded for each
 * test. Each run derives a fresh id, so agent, merchant and journal keys do not collide with
 * earlier data. Both merchants share one name, so the name filter alone reaches both, and only the
 * agent-tree rule separates them. The list is checked for totals, paging, sorting and card
 * masking, and the export for the cells read back with jxl.
 */
package com.talnevel.upos.Riskmanage.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

import jxl.Sheet;
import jxl.Workbook;

public class DayTxnControllerTest extends WebTestBase {

	private String name;
	private long id;

	/** A sub-agent of the top agent and an agent outside its tree, each with a merchant named name. */
	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
		// id lands in 20000000..89999999, and id and id + 1 name the two agents; for example, id
		// 20000005 gives AGT20000005 and AGT20000006.
		id = 20000000 + System.nanoTime() % 70000000;
		name = "日商户" + id;
		jdbc.update("INSERT INTO agent (agentid, agentno, parenttaskid) VALUES (?, ?, 10000000), (?, ?, 1)", id, "AGT" + id, id + 1, "AGT" + (id + 1));
		jdbc.update("INSERT INTO merchant (mercid, mercnam, agentid) VALUES (?, ?, ?), (?, ?, ?)", "M" + id, name, "" + id, "N" + id, name, "" + (id + 1));
		// Amounts and fees are stored in the smallest unit: 12345 is shown as 123.45 and 47 as
		// 0.47 further down.
		String sql = "INSERT INTO txnjnl (logdat, txntm, mercid, logno, cpscod, crdno, txnamt, fee, batno) VALUES ('20170105', ?, ?, ?, ?, ?, ?, ?, ?)";
		jdbc.update(sql, "093000", "M" + id, "L1", "00", "6222020200112233445", 12345, 47, "000001");
		jdbc.update(sql, "101500", "M" + id, "L2", "51", "6217000010001234567", 10000, 0, "000002");
		jdbc.update(sql, "101600", "N" + id, "L3", "00", "6217000010001234567", 99900, 99, "000003");
	}

	/**
	 * Each call asks for a page of size 1, so it shows only the first row under the given sort;
	 * submitData is URL-encoded before it is sent.
	 */
	private JSONObject list(String submitData, String sortField, String sortOrder) throws Exception {
		return JSON.parseObject(call(get("/DayTxn/getDayTxnList"), "submitData", URLEncoder.encode(submitData, "UTF-8"), "pageIndex", "0",
				"pageSize", "1", "sortField", sortField, "sortOrder", sortOrder));
	}

	@Test
	public void listsTheAgentTreesJournalWithTotalsAndSortsByColumnsOnly() throws Exception {
		String filter = "{\"mercnam\":\"" + name + "\"}";
		JSONObject page = list(filter, "fee", "asc");
		// Only L1 and L2 count, because L3 belongs to merchant N under agent id + 1, outside the
		// tree. That gives sum = 12345 + 10000 = 22345 and counterfee = 47 + 0 = 47.
		assertEquals(2, page.getIntValue("total"));
		assertEquals(22345.0, page.getDoubleValue("sum"), 0);
		assertEquals(1, page.getIntValue("num"));
		assertEquals(47.0, page.getDoubleValue("counterfee"), 0);
		JSONObject row = page.getJSONArray("data").getJSONObject(0);
		// Ascending by fee puts L2 (fee 0) first. Its 10000 is shown as 100, and its 19-digit card
		// keeps the first and last four digits with 11 stars between.
		assertEquals("100", row.getString("txnamt"));
		assertEquals("0", row.getString("fee"));
		assertEquals("6217***********4567", row.getString("crdno"));
		assertEquals("AGT" + id, row.getString("agentno"));
		assertEquals(name, row.getString("mercnam"));
		assertEquals("L1", list(filter, "fee", "desc").getJSONArray("data").getJSONObject(0).getString("logno"));
		// An empty sort field also gives L2 as the first row.
		assertEquals("L2", list(filter, "", "").getJSONArray("data").getJSONObject(0).getString("logno"));

		// an amount range in yuan and a time range narrow the rows and the totals
		JSONObject yuan = list("{\"mercnam\":\"" + name + "\",\"moneystart\":\"100\",\"moneyend\":\"110\"}", "", "");
		// A range of 100 to 110 yuan keeps only L2 (100.00); L1, at 123.45, falls outside it.
		assertEquals(1, yuan.getIntValue("total"));
		assertEquals(10000.0, yuan.getDoubleValue("sum"), 0);
		JSONObject time = list("{\"mercnam\":\"" + name + "\",\"starttime\":\"090000\",\"endtime\":\"100000\"}", "", "");
		// A range of 09:00:00 to 10:00:00 keeps only L1, which is logged at 093000.
		assertEquals(1, time.getIntValue("total"));
		assertEquals(47.0, time.getDoubleValue("counterfee"), 0);

		JSONObject none = list("{\"mercnam\":\"" + name + "\",\"cpscod\":\"96\"}", "", "");
		// cpscod 96 matches no row, yet the reply still carries every key, with zeros and an empty
		// data array.
		assertEquals(JSON.parseObject("{\"counterfee\":0.0,\"data\":[],\"num\":0,\"sum\":0.0,\"total\":0}"), none);
	}

	@Test
	public void exportsTheJournalAsASpreadsheet() throws Exception {
		byte[] xls = mvc.perform(get("/DayTxn/ExportExcel").session(session)
				.param("submitData", URLEncoder.encode("{\"mercnam\":\"" + name + "\",\"moneyend\":\"123.45\"}", "UTF-8"))
				.param("columns", "[{\"field\":\"logno\",\"header\":\"流水号\"},{\"field\":\"crdno\",\"header\":\"卡号\"},"
						+ "{\"field\":\"txnamt\",\"header\":\"金额\"},{\"field\":\"fee\",\"header\":\"手续费\"},{\"field\":\"batno\",\"header\":\"批次号\"}]"))
				.andReturn().getResponse().getContentAsByteArray();
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls)).getSheet(0);
		// moneyend 123.45 is inclusive, so L1 stays: the sheet has one header row plus L2 and L1.
		assertEquals(3, sheet.getRows());
		String[][] want = { { "流水号", "卡号", "金额", "手续费", "批次号" }, { "L2", "6217***********4567", "100", "0", "000002" },
				{ "L1", "6222***********3445", "123.45", "0.47", "000001" } };
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 5; c++) {
				assertEquals(want[r][c], sheet.getCell(c, r).getContents());
			}
		}
	}
}
