/*
 * Tests the /merchant controller as a level-2 sub-agent: single and spreadsheet merchant
 * registration, reapplication after a refusal, change requests, queries and export, image files on
 * FTP, and the province, city and category lookups. setUp gives agent n its rate floors and a
 * stocked H80 terminal and then logs in. term() adds terminals with a key row, form() supplies a
 * complete registration, and insert() and upload() send it. Several tests depend on earlier calls
 * within the same test, such as the duplicate-name refusals that follow a first insert.
 */
package com.talnevel.upos.Merchant.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;
import com.talnevel.upos.common.util.ExcelConstants;
import com.talnevel.upos.common.util.FtpUtils;

public class MerchantControllerTest extends WebTestBase {

	/**
	 * Agent number for this test; it also seeds the terminal ids and the unique parts of names,
	 * licences and phones.
	 */
	private long n;

	@BeforeClass
	public static void hosts() {
		startHosts();
	}

	/** A sub-agent of the top agent with its login user and a stocked H80 terminal of it. */
	@Before
	public void setUp() throws Exception {
		n = 20000000 + System.nanoTime() % 70000000;
		agentWithUser(n, "0", 10000000);
		// These agent columns are the limits that merchant rates are checked against; several are
		// 0.0038, so a merchant debit rate below 0.38 percent is refused later.
		jdbc.update("UPDATE agent SET agentlevel = '2', paytype = '1', costsinglet0 = '50', nocardwitrate = '30', nocardrate = '0.0038',"
				+ " feeratt1 = '0.0038', crefeeratt1 = '0.005', alinocardrate = '0.0038', alinocardwitrate = '30', creditfeerate = '0.005',"
				+ " creditfeetop = '2000', debitfeerate = '0.0038', debitfeetop = '2000', enable1 = '1' WHERE agentid = ?", n);
		term("H80");
		session = login("AGT" + n, "pw");
	}

	private String term(String model) {
		// Terminal ids are n*10 plus the count of n's terminals, so the first is n*10 and the next
		// n*10+1.
		String termid = String.valueOf(n * 10 + jdbc.queryForObject("SELECT COUNT(*) FROM terminalinfo WHERE agentid = ?", Integer.class, n));
		jdbc.update("INSERT INTO terminalinfo (termid, termphyno, agentid, trmmodno) VALUES (?, ?, ?, ?)", termid, "SN" + termid, n, model);
		// Every terminal gets the key KEPT, so the tests can see whether registration replaced it.
		jdbc.update("INSERT INTO TE_TERKEYINF (termid, ttmkkey) VALUES (?, 'KEPT')", termid);
		return "SN" + termid;
	}

	/**
	 * Rates are given in percent and dates as ISO text; telno and buslicnum embed n so that they
	 * are unique per run.
	 */
	private JSONObject form(String name) {
		JSONObject m = JSON.parseObject("{'agentid':'" + n + "','address':'北京市海淀区','legalperson':'张三','corporateidentity':"
				+ "'11010519491231002X','telno':'139" + n + "','contper':'李四','tel':'13900000003','buslicnum':'L" + n + "',"
				+ "'publicorprivate':'1','actnam':'张三','actno':'6222020200000000006','opnbnk':'中国工商银行','bankcode':'102100099996',"
				+ "'outletname':'中国工商银行北京市分行营业部','outletcode':'102100000030','province':'110000','merchannelid':'A11200oT',"
				+ "'feerat':'0.38','feeratt1':'0.38','crefeerat':'0.5','crefeeratt1':'0.5','nocardrate':'0.38','alinocardrate':'0.38',"
				+ "'costsinglet0':'0.5','nocardwitrate':'0.3','alinocardwitrate':'0.3','uplmt':'20','uplmtt0':'20',"
				+ "'certdate':'2020-01-02T00:00:00'}");
		m.put("mercnam", name);
		return m;
	}

	private String insert(JSONObject m) throws Exception {
		return call("/merchant/insertmerchant", "submitData", iso(m.toJSONString()));
	}

	/**
	 * Asks the controller for a fresh merchant id to put in the form.
	 */
	private String mercid() throws Exception {
		return JSON.parseObject(call("/merchant/FictitiousMercId")).getString("id");
	}

	@Test
	public void insertmerchantChecksThenInsertsWithLimitsBranchAndTerminal() throws Exception {
		// The one terminal made in setUp.
		String sn = jdbc.queryForObject("SELECT termphyno FROM terminalinfo WHERE agentid = ?", String.class, n);
		JSONObject m = form("新商户" + n);
		m.put("mercid", mercid());
		m.put("term", sn);
		// A successful insert echoes the new merchant id in the reply.
		assertEquals("{\"id\":\"" + m.get("mercid") + "\",\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"添加成功\"}", insert(m));
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM merchant WHERE mercid = ?", m.get("mercid"));
		assertEquals(String.valueOf(n), row.get("agentid"));
		// Stored values are converted: 0.38 percent becomes 0.0038, costsinglet0 0.5 becomes 50
		// hundredths padded to twelve digits, and certdate becomes yyyyMMddHHmmss; enable1 is 1
		// and status is 0.
		assertEquals("0.0038 000000000050 20200102000000 A11200oT 1 0",
				row.get("feerat") + " " + row.get("costsinglet0") + " " + row.get("certdate") + " " + row.get("merchannelid") + " "
						+ row.get("enable1") + " " + row.get("status"));
		// pmmerid is the numeric part of the merchant id from its eighth character on.
		assertEquals(Long.parseLong(m.getString("mercid").substring(7)), row.get("pmmerid"));
		// The insert creates five limit rows per merchant.
		assertEquals(5, (int) jdbc.queryForObject("SELECT COUNT(*) FROM merinflimitamt WHERE mercid = ?", Integer.class, m.get("mercid")));
		// A branch named after the merchant is created, and the terminal is bound to it.
		assertEquals("新商户" + n, jdbc.queryForObject("SELECT branam FROM dot d JOIN terminalinfo t ON t.braid = d.braid"
				+ " AND t.mercid = d.mercid WHERE t.termphyno = ?", String.class, sn));
		// Binding the H80 terminal replaces its KEPT key with that model's key and stamps the
		// merchant on the key row.
		assertEquals("H80_TTMK_KEY_PLACEHOLDER", jdbc.queryForObject("SELECT ttmkkey FROM TE_TERKEYINF k JOIN terminalinfo t"
				+ " ON t.termid = k.termid WHERE t.termphyno = ? AND k.mercid = t.mercid", String.class, sn));

		assertTrue(insert(m).contains("该商户名已存在"));
		m.put("mercnam", "另一商户" + n);
		// Each entry gives the outblack column, the form field and the name used in the refusal
		// message.
		String[][] listed = { { "idcard", "corporateidentity", "法人身份证" }, { "telno", "telno", "电话" },
				{ "incomecardno", "actno", "入账卡" }, { "licenseno", "buslicnum", "营业执照" } };
		for (String[] l : listed) {
			// The value "9", then the column name's length, then n is unique per column and run;
			// for idcard it is "96" + n. Afterwards it becomes "8…", so each pass meets only one
			// blacklisted field.
			m.put(l[1], "9" + l[0].length() + n);
			jdbc.update("INSERT INTO outblack (" + l[0] + ") VALUES (?)", m.get(l[1]));
			assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"该商户的" + l[2] + "信息存在风险，不予注册，请仔细核实\"}", insert(m));
			m.put(l[1], "8" + l[0].length() + n);
		}
		// the three-element check of the engine: the ID number 86... is no ID number
		assertEquals("{\"rspcode\":\"A2\",\"rspcount\":0,\"rspmsg\":\"姓名,身份证,银行卡不一致\"}", insert(m));
		// With publicorprivate 0 the A2 check is no longer reached and the rate rule answers
		// instead.
		m.put("publicorprivate", "0");
		m.put("feerat", "0.3");
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"借记卡费率T0设置错误，应该不低于:0.38\"}", insert(m));
		// the top agent is outside the login agent's tree
		m.put("agentid", "10000000");
		// Agent 10000000 is n's parent, so the login agent may not register merchants under it.
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"该代理商编号不存在\"}", insert(m));
	}

	/**
	 * Writes ExcelConstants.merchant as header row 0 and then each data row into any POI workbook,
	 * returning the workbook's bytes.
	 */
	private byte[] excel(Workbook wb, String[]... rows) throws Exception {
		Sheet sheet = wb.createSheet();
		// r runs up to rows.length inclusive because row 0 is the header.
		for (int r = 0; r <= rows.length; r++) {
			String[] cells = r == 0 ? ExcelConstants.merchant : rows[r - 1];
			Row row = sheet.createRow(r);
			for (int c = 0; c < cells.length; c++) {
				row.createCell(c).setCellValue(cells[c]);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		return out.toByteArray();
	}

	/** A row in the column order of ExcelConstants.merchant. */
	private String[] row(String name, String bank, String licence, String termphyno) {
		JSONObject m = form(name);
		m.put("opnbnk", bank);
		m.put("buslicnum", licence);
		// telno is derived from the licence, so rows with different licences also get different
		// phones.
		m.put("telno", "137" + licence.hashCode());
		// The sheet gives the province by name; the import stores it as the code 440000, as
		// checked below.
		m.put("province", "广东省");
		m.put("termphyno", termphyno);
		String[] cells = new String[ExcelConstants.merchant.length];
		for (int i = 0; i < cells.length; i++) {
			// Columns that have no form field are left blank.
			cells[i] = m.containsKey(ExcelConstants.merchant[i]) ? m.getString(ExcelConstants.merchant[i]) : "";
		}
		return cells;
	}

	private String upload(String name, byte[] data) throws Exception {
		return call(multipart("/merchant/uploadmerc", "file", name, data));
	}

	@Test
	public void uploadmercImportsGoodRowsAndReportsTheOthers() throws Exception {
		String sn = jdbc.queryForObject("SELECT termphyno FROM terminalinfo WHERE agentid = ?", String.class, n);
		jdbc.update("INSERT INTO outblack (licenseno) VALUES (?)", "BL" + n);
		String a = "甲" + n, b = "乙" + n, c = "丙" + n, d = "丁" + n, e = "戊" + n;
		// One upload reports three bad rows (unknown bank, blacklisted licence, unbindable
		// terminal) in row order and imports the rest.
		assertEquals("以下商户信息有误:</br> 商户名称'" + b + "'开户行名称不合法：'无此银行'</br> 商户名称'" + c
				+ "'该商户的营业执照信息存在风险，不予注册，请仔细核实</br> 商户'" + d + "'无法绑定终端SN-NONE</br>其余商户以申请成功",
				upload("m.xls", excel(new HSSFWorkbook(), row(a, "中国工商银行", "A" + n, sn), row(b, "无此银行", "B" + n, ""),
						row(c, "中国工商银行", "BL" + n, ""), row(d, "中国工商银行", "D" + n, "SN-NONE"))));
		// The LEFT JOIN still matches a merchant without a terminal, while the join on dot
		// requires a branch.
		Map<String, Object> m = jdbc.queryForMap("SELECT m.*, t.termphyno FROM merchant m JOIN dot d ON d.mercid = m.mercid"
				+ " LEFT JOIN terminalinfo t ON t.mercid = m.mercid WHERE m.mercnam = ?", a);
		// The province name was stored as its code, and the merchant belongs to the login agent n.
		assertEquals(sn + " 440000 102100099996 102100000030 " + n,
				m.get("termphyno") + " " + m.get("province") + " " + m.get("bankcode") + " " + m.get("outletcode") + " " + m.get("agentid"));
		// the import names no keys: the terminal keeps its own
		assertEquals("KEPT", jdbc.queryForObject("SELECT ttmkkey FROM TE_TERKEYINF k JOIN terminalinfo t ON t.termid = k.termid"
				+ " WHERE t.termphyno = ?", String.class, sn));
		// Ten limit rows across a, b and d means two of them were stored, at five rows each.
		assertEquals(10, (int) jdbc.queryForObject("SELECT COUNT(*) FROM merinflimitamt l JOIN merchant m ON m.mercid = l.mercid"
				+ " WHERE m.mercnam IN (?, ?, ?)", Integer.class, a, b, d));

		byte[] xlsx = excel(new XSSFWorkbook(), row(e, "中国建设银行", "E" + n, ""));
		// xlsx workbooks are accepted as well, despite the 2003-only wording of the format error.
		assertEquals("申请成功", upload("m.xlsx", xlsx));
		// Uploading the same file again names the duplicate merchant.
		assertEquals("商户名已存在:" + e, upload("m.xlsx", xlsx));
		// A .csv file name is refused with the format error.
		assertEquals("文件格式错误,仅支持Ecxel 2003文件", upload("m.csv", new byte[1]));
	}

	@Test
	public void refusedMerchantReappliesAndChangeRequestsWaitForReview() throws Exception {
		JSONObject m = form("再申请" + n);
		m.put("mercid", mercid());
		m.put("publicorprivate", "0");
		insert(m);
		// Marks the merchant as refused so that MercApplyAgain will accept it.
		jdbc.update("UPDATE merchant SET status = '2' WHERE mercid = ?", m.get("mercid"));
		m.put("address", "北京市西城区");
		m.put("feerat", "0.4");
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"申请成功\"}",
				call("/merchant/MercApplyAgain", "submitData", iso(m.toJSONString())));
		// Reapplying rewrites the row: status goes back to 0, the address is new, and fee 0.4
		// percent is stored as 0.004.
		assertEquals("0 北京市西城区 0.004", jdbc.queryForObject("SELECT CONCAT_WS(' ', status, address, feerat) FROM merchant"
				+ " WHERE mercid = ?", String.class, m.get("mercid")));
		assertTrue(call("/merchant/MercApplyAgain", "submitData", iso(m.toJSONString())).contains("该商户名已存在"));

		String change = "{\"mercid\":\"" + m.get("mercid") + "\",\"mercnam\":\"改名" + n + "\",\"effedateend\":\"2030-01-02T00:00:00\"}";
		// A change request is held for review, and a second one is refused while the first is
		// pending.
		assertEquals("申请成功，等待审核结果", call("/merchant/InsertMercUpdate", "submitData", iso(change)));
		assertEquals("正在审核中,请耐心等待", call("/merchant/InsertMercUpdate", "submitData", iso(change)));
		JSONObject exa = JSON.parseObject(call("/merchant/selectonemerchanteExa", "id", m.getString("mercid")));
		// The review copy combines the requested name and end date with the current rate and
		// limit.
		assertEquals("改名" + n + " 2030-01-02 0.4 20", exa.get("mercnam") + " " + exa.get("effedateend") + " " + exa.get("feerat")
				+ " " + exa.get("uplmt"));
		JSONObject list = JSON.parseObject(call("/merchant/SelectDataUpdataExam", "pageIndex", "0", "pageSize", "5"));
		assertEquals(1, list.getIntValue("total"));
		assertEquals("改名" + n, list.getJSONArray("data").getJSONObject(0).get("mercnam"));
	}

	@Test
	public void queriesListOneAndExport() throws Exception {
		// The merchants are inserted in reverse name order, so sorting has to reorder them.
		for (String name : new String[] { "查询2" + n, "查询1" + n }) {
			JSONObject m = form(name);
			m.put("mercid", mercid());
			m.put("publicorprivate", "0");
			insert(m);
		}
		String filter = URLEncoder.encode("{\"mercnam\":\"查询\",\"agentid\":\"" + n + "\",\"sdate\":\"2020-01-01T00:00:00\"}", "UTF-8");
		// pageIndex 1 with pageSize 1 and an ascending name sort yields the second name, 查询2.
		JSONObject list = JSON.parseObject(call("/merchant/selectmerchant", "submitData", filter, "pageIndex", "1", "pageSize", "1",
				"sortField", "mercnam", "sortOrder", "asc"));
		assertEquals(2, list.getIntValue("total"));
		JSONObject one = list.getJSONArray("data").getJSONObject(0);
		assertEquals("查询2" + n, one.get("mercnam"));
		// An end date before both applications finds nothing.
		filter = URLEncoder.encode("{\"agentid\":\"" + n + "\",\"edate\":\"2019-12-31T00:00:00\"}", "UTF-8");
		assertTrue(call("/merchant/selectmerchant", "submitData", filter, "pageIndex", "0", "pageSize", "5")
				.contains("\"total\":0"));

		one = JSON.parseObject(call("/merchant/selectonemerchante", "id", one.getString("mercid")));
		// The single view turns stored values back into percent and plain amounts and shows the
		// date as yyyy-MM-dd.
		assertEquals("0.38 0.5 20 2020-01-02", one.get("feerat") + " " + one.get("costsinglet0") + " " + one.get("uplmt") + " "
				+ one.get("certdate"));
		// With paging, ExportResult returns a data list; with submitData, it returns that text
		// HTML-escaped.
		assertTrue(call("/merchant/ExportResult", "pageIndex", "0", "pageSize", "1").contains("\"data\":[{"));
		assertEquals("{&quot;a&quot;:1}", call("/merchant/ExportResult", "submitData", "{\"a\":1}"));
	}

	@Test
	public void imagesGoToFtpAndReferenceListsAnswer() throws Exception {
		String id = "M" + n;
		// pid names the merchant's folder and f1 is the file part.
		call(multipart("/merchant/sendimgtoftp", "f1", "licence.png", new byte[] { 1, 2 }), "pid", id);
		assertEquals("[\"licence.png\"]", call("/merchant/getimglistbyid", "id", id));
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"操作成功\"}",
				call("/merchant/delFile", "id", id, "filename", "licence.png"));
		assertEquals("[]", call("/merchant/getimglistbyid", "id", id));
		// a file the FTP server cannot store (a folder of that name is there) answers 500
		String busy = "F" + System.nanoTime();
		FtpUtils.uploadFile("pub", "/Merchant/" + busy + "/licence.png", "x", new ByteArrayInputStream(new byte[1]));
		assertEquals(500, mvc.perform(multipart("/merchant/sendimgtoftp", "f1", "licence.png", new byte[] { 1 }).param("pid", busy)
				.session(session)).andReturn().getResponse().getStatus());

		assertTrue(call("/merchant/GetProvice").contains("{\"provincecode\":\"440000\",\"provincename\":\"广东省\"}"));
		assertEquals("[{\"citycode\":\"440100\",\"cityname\":\"广州市\",\"provincecode\":\"440000\"},"
				+ "{\"citycode\":\"440300\",\"cityname\":\"深圳市\",\"provincecode\":\"440000\"}]",
				call("/merchant/GetCity", "provinceId", "440000"));
		assertTrue(call("/merchant/getAliClass").startsWith("[{\"classid\":"));
	}
}
