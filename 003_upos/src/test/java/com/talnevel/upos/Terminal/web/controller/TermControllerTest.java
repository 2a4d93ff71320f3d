/*
 * Tests terminal lookups, transfers, binding to merchants, requests and activity lists for an
 * agent who logs in for each test. setUp builds a fresh agent pair, two merchants, a branch, and
 * five terminals with key rows from one random base n, and every id in the tests derives from it
 * through t. Transfers go one at a time through TermTran, or from a spreadsheet through
 * BatchTransfra. Binding goes through TermBD, whose results are read back with flags and reports.
 * startHosts runs once before any test of the class.
 */
package com.talnevel.upos.Terminal.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class TermControllerTest extends WebTestBase {

	/**
	 * Base of every id in a run, set in setUp; m1 and m2 hold the two merchant ids derived from
	 * it.
	 */
	private long n;
	private String m1, m2;

	@BeforeClass
	public static void hosts() {
		startHosts();
	}

	/**
	 * Agent n (under the top agent, logged in) with sub-agent n+1; merchant m1 of n with branch n, merchant m2 without a
	 * bank number; terminals t0..t4 of n stocked with keys (t4 without its TMK).
	 */
	@Before
	public void setUp() throws Exception {
		// n falls in 20000000..89999999, so n and n + 1 are fresh agent ids for each run.
		n = 20000000 + System.nanoTime() % 70000000;
		m1 = "M" + n;
		m2 = "N" + n;
		agentWithUser(n, "0", 10000000);
		agentWithUser(n + 1, "0", n);
		jdbc.update("INSERT INTO merchant (mercid, mercnam, agentid, actno, actnam, opnbnk, bankcode) VALUES (?, ?, ?,"
				+ " '6222020200000000006', '张三', '中国工商银行', ?), (?, ?, ?, '6222020200000000006', '李四', '中国工商银行', NULL)",
				m1, "商户" + n, n, "102100099996", m2, "无行号" + n, n);
		jdbc.update("INSERT INTO dot (braid, branam, mercid) VALUES (?, ?, ?)", n, "网点" + n, m1);
		for (int k = 0; k < 5; k++) {
			jdbc.update("INSERT INTO terminalinfo (termid, termphyno, agentid, trmmodno) VALUES (?, ?, ?, 'P2')", t(k), "SN" + t(k), n);
			// t(4) gets a null ttmkkey, which the binding test relies on.
			jdbc.update("INSERT INTO TE_TERKEYINF (termid, lzmkkey, ttmkkey) VALUES (?, 'L', ?)", t(k), k < 4 ? "TMK" : null);
		}
		// The tests act as agent n rather than the admin, and one lookup later switches to n + 1.
		session = login("AGT" + n, "pw");
	}

	private long t(int k) {
		// Five consecutive termids per run; for example, n = 20000005 gives 200000050 to
		// 200000054, and their serials are SN plus these numbers.
		return n * 10 + k;
	}

	@Test
	public void lookupsForTransfersAndBinding() throws Exception {
		// SN + n is a prefix of all five serials, so five come back.
		assertEquals(5, JSON.parseArray(call("/term/SelectTermphynoList", "key", "SN" + n)).size());
		assertTrue(call("/term/SelectAgentNameList", "key", "代理").contains("\"agentno\":\"AGT" + (n + 1) + "\""));
		// The sub-agent has no sub-agents of its own, so the list is empty.
		assertEquals("[]", call("/term/SelectAgentNameList", "agentno", "AGT" + (n + 1)));
		assertEquals(2, JSON.parseArray(call("/term/SelectBDAgentList")).size());
		String mercs = "[{\"agentid\":\"" + n + "\",\"mercid\":\"" + m1 + "\",\"mercnam\":\"商户" + n + "\"}]";
		// Only m1 matches the key, because m2's name does not contain it.
		assertEquals(mercs, call("/term/SelectMercNameList", "agentid", "" + n, "key", "商户"));
		assertEquals(mercs, call("/term/SelectBDMercList", "id", "" + n, "key", "商户"));
		assertTrue(call("/term/SelectBraNameList", "mercid", m1, "key", "网点").contains("\"braid\":" + n + ","));
		assertTrue(call("/term/SelectBDBraList", "mercid", m1).contains("\"branam\":\"网点" + n + "\""));
		jdbc.update("UPDATE terminalinfo SET mercid = ? WHERE termid = ?", m1, t(0));
		// t(0) now has a merchant, which leaves four of the five terminals.
		assertEquals(4, JSON.parseArray(call("/term/SelectTermphynoTheAdddot", "id", "" + n, "key", "SN")).size());
		// the sub-agent asking for its parent's sub-agents gets its own (none)
		session = login("AGT" + (n + 1), "pw");
		assertEquals("[]", call("/term/SelectAgentNameList", "agentno", "AGT" + n));
	}

	private String upload(Workbook wb, String name, String... termphynos) throws Exception {
		Sheet sheet = wb.createSheet();
		// Row 0 is a header, so serials start at row 1.
		sheet.createRow(0).createCell(0).setCellValue("终端号");
		for (int r = 0; r < termphynos.length; r++) {
			sheet.createRow(r + 1).createCell(0).setCellValue(termphynos[r]);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		// agentno goes as a separate request parameter alongside the multipart file.
		return call(multipart("/term/BatchTransfra", "file", name, out.toByteArray()), "agentno", "AGT" + (n + 1));
	}

	@Test
	public void terminalsMoveToASubAgentOneByOneOrFromAList() throws Exception {
		String tran = "{\"termphyno\":\"SN" + t(0) + "\",\"agentid\":\"" + (n + 1) + "\"}";
		assertEquals("迁移成功!", call("/term/TermTran", "submitData", tran));
		// t(0) is no longer under agent n, so the same transfer fails.
		assertEquals("迁移失败!", call("/term/TermTran", "submitData", tran));
		assertEquals("代理" + n + " 代理" + (n + 1) + " AGT" + n, jdbc.queryForObject("SELECT CONCAT_WS(' ', outagentname,"
				+ " inagentname, operator) FROM allocation WHERE termphyno = ?", String.class, "SN" + t(0)));

		jdbc.update("UPDATE terminalinfo SET mercid = ? WHERE termid = ?", m1, t(2));
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"以下终端无法迁移：SN" + t(0) + ",SN" + t(2) + ",SN-NONE\"}",
				upload(new XSSFWorkbook(), "t.xlsx", "SN" + t(0), "SN" + t(1), "SN" + t(2), "SN-NONE"));
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"迁移成功\"}", upload(new HSSFWorkbook(), "t.xls", "SN" + t(3)));
		// t(0), t(1) and t(3) are now under n + 1.
		assertEquals(3, (int) jdbc.queryForObject("SELECT COUNT(*) FROM terminalinfo WHERE agentid = ?", Integer.class, n + 1));
		assertEquals("{\"rspcode\":\"99\",\"rspcount\":0,\"rspmsg\":\"文件格式错误,仅支持Ecxel 2003文件\"}",
				upload(new HSSFWorkbook(), "t.txt"));
	}

	private String bind(String mercid, long... termids) throws Exception {
		StringBuilder sns = new StringBuilder();
		for (long id : termids) {
			// Joins serials with commas, for example SN200000050,SN200000051.
			sns.append(sns.length() == 0 ? "SN" : ",SN").append(id);
		}
		return call("/term/TermBD", "submitData", "{\"termphyno\":\"" + sns + "\",\"mercid\":\"" + mercid + "\",\"braid\":\"" + n + "\"}");
	}

	private String flags(int k) {
		// CONCAT_WS skips NULL values, so a terminal with no isopen or tcpscod shows only mercid
		// and braid.
		return jdbc.queryForObject("SELECT CONCAT_WS(' ', mercid, braid, isopen, tcpscod) FROM terminalinfo WHERE termid = ?",
				String.class, t(k));
	}

	private String reports(String mercid) {
		// Lists the codes recorded for the merchant, for example [00].
		return jdbc.queryForList("SELECT hksigncode FROM merchksign WHERE mercid = ?", String.class, mercid).toString();
	}

	@Test
	public void termBDBindsAndReportsMerchantAndTerminalToTheEngine() throws Exception {
		// not yet reported: upos004 for the merchant, whose code the engine records, then kb0900 for the first terminal named
		assertEquals("绑定成功!", bind(m1, t(0), t(1)));
		// t(0), named first, gets isopen 1 and tcpscod 00.
		assertEquals(m1 + " " + n + " 1 00", flags(0));
		// t(1) is bound but has neither isopen nor tcpscod.
		assertEquals(m1 + " " + n, flags(1));
		assertEquals(m1, jdbc.queryForObject("SELECT mercid FROM TE_TERKEYINF WHERE termid = ?", String.class, t(1)));
		assertEquals("[00]", reports(m1));

		// reported before: no upos004 again, kb0900 for the merchant's terminal bound last
		assertEquals("绑定成功!", bind(m1, t(3)));
		assertEquals(m1 + " " + n + " 1 00", flags(3));
		// There is still one entry, because the merchant is not reported again.
		assertEquals("[00]", reports(m1));
		// t(4) has no TMK, so binding answers with that message instead of success.
		assertEquals("请下载主密钥", bind(m1, t(4)));

		// a refused report answers its message, and the next binding is not reported
		assertEquals("商户报备信息不全,报备失败", bind(m2, t(2)));
		assertEquals("商户报备失败不允许报备终端", bind(m2, t(2)));
		// The refused report leaves M1 as m2's only recorded code.
		assertEquals("[M1]", reports(m2));
	}

	@Test
	public void requestsAreRecordedAndListed() throws Exception {
		String apply = "{\"mercid\":\"" + m1 + "\",\"braid\":\"" + n + "\",\"trmmodno\":\"P2\",\"count\":\"3\"}";
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"申请成功!\"}", call("/term/TermApply", "submitData", iso(apply)));
		assertEquals("{\"rspcode\":\"99\",\"rspcount\":0,\"rspmsg\":\"申请失败!\"}",
				call("/term/TermApply", "submitData", apply.replace("\"3\"", "\"12345678901234567890\"")));
		JSONObject list = JSON.parseObject(call("/term/getTermApply", "pageIndex", "0", "pageSize", "5"));
		// Only the successful request is listed.
		assertEquals(1, list.getIntValue("total"));
		JSONObject a = list.getJSONArray("data").getJSONObject(0);
		assertEquals("代理" + n + " 商户" + n + " 网点" + n + " 3 0",
				a.get("agentname") + " " + a.get("mercnam") + " " + a.get("branam") + " " + a.get("count") + " " + a.get("status"));
	}

	@Test
	public void activityListsAndExports() throws Exception {
		jdbc.update("INSERT INTO termactivity (tactno, termphyno, mercid, stadate, agentid, actstatus, actno) VALUES (?, ?, ?, '20200101', ?, '1', 'N1'),"
				+ " (?, ?, ?, '20200201', ?, '0', 'N2'), ('X', 'X', NULL, '20200301', ?, '0', 'N3')", "A" + n, "SN" + t(0), m1, n, "B" + n,
				"SN" + t(1), m1, n, n + 1);
		JSONObject list = JSON.parseObject(call("/term/selectTermActivity", "pageIndex", "0", "pageSize", "1"));
		// The row with termphyno X, under agent n + 1 and without a merchant, is not counted.
		assertEquals(2, list.getIntValue("total"));
		// With pageSize 1, the first row is B, whose stadate is 20200201.
		assertEquals("B" + n, list.getJSONArray("data").getJSONObject(0).get("tactno"));
		list = JSON.parseObject(call("/term/selectTermActivity", "pageIndex", "0", "pageSize", "5", "submitData",
				URLEncoder.encode("{\"actstatus\":\"1\"}", "UTF-8")));
		// Filtering on actstatus 1 leaves A, joined to m1's name and agent n's name.
		assertEquals("A" + n + " 商户" + n + " 代理" + n, list.getJSONArray("data").getJSONObject(0).get("tactno") + " "
				+ list.getJSONArray("data").getJSONObject(0).get("mercnam") + " " + list.getJSONArray("data").getJSONObject(0).get("agentname"));

		String table = call("/term/downExcel", "columns", "[{\"header\":\"活动\",\"field\":\"tactno\"},{\"header\":\"商户\",\"field\":\"mercnam\"},"
				+ "{\"header\":\"编号\",\"field\":\"actno\"},{\"header\":\"代理\",\"field\":\"agentid\"}]");
		String cells = "</td><td class=\"xlsText\">商户" + n + "</td><td class=\"xlsText\">";
		// The export ends with B and then A, and the agentid column holds n in both.
		assertTrue(table, table.endsWith("<tr><td class=\"xlsText\">B" + n + cells + "N2</td><td class=\"xlsText\">" + n + "</td></tr>"
				+ "<tr><td class=\"xlsText\">A" + n + cells + "N1</td><td class=\"xlsText\">" + n + "</td></tr></table>"));
	}
}
