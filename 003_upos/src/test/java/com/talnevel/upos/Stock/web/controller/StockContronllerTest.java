/*
 * Stores POS terminals from spreadsheets and follows them through listing, check-out to an agent,
 * HTML export and delete, checking their key rows in TE_TERKEYINF along the way. The company is
 * added through its endpoint, while the model and version rows are inserted directly so that the
 * lookups can see them. Spreadsheets come from SimControllerTest.xls. The termid helper stores one
 * terminal and reads back the number it was given.
 */
package com.talnevel.upos.Stock.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class StockContronllerTest extends WebTestBase {

	private String store(String name, byte[] file, String batch) throws Exception {
		// Posts the file as multipart, with the batch JSON as submitData.
		return call(multipart("/stock/srockstorage", "file", name, file, "submitData", batch));
	}

	private int keyRows(String termid) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM TE_TERKEYINF WHERE termid = ?", Integer.class, termid);
	}

	@Test
	public void terminalsAreStoredWithKeyRowsListedCheckedOutExportedAndDeleted() throws Exception {
		session = loginAdmin();
		// n keeps at most 12 digits, and a and b are consecutive serials; for example, n
		// 123456789012 gives 123456789012 and 123456789013.
		long n = System.nanoTime() % 1000000000000L;
		String a = String.valueOf(n), b = String.valueOf(n + 1), model = "S" + n, copnam = "厂商" + n;
		call("/cp/addcominf", "submitData", iso("{\"copnam\":\"" + copnam + "\"}"));
		String copid = jdbc.queryForObject("SELECT id FROM cominf WHERE copnam = ?", String.class, copnam);
		jdbc.update("INSERT INTO pmfirm (copid, trmmodno) VALUES (?, ?)", copid, model);
		jdbc.update("INSERT INTO version (copid, versionno, trmmodno) VALUES (?, 'V1', ?)", copid, model);
		assertTrue(call("/stock/selecttrmmodnos").contains("\"copnam\":\"" + copnam + "\",\"id\""));
		assertTrue(call("/stock/selectversions").contains("\"trmmodno\":\"" + model + "\",\"versionno\":\"V1\""));

		String batch = "{\"copid\":\"" + copid + "\",\"trmmodno\":\"" + model + "\",\"softver\":\"V1\",\"entdat\":\"2024-05-03 00:00:00\",\"priinamt\":\"1\",\"trmtyp\":\"2\"}";
		// The second data row has an empty serial and does not fail the import; the mercid column
		// fills the key row.
		assertEquals("导入成功", JSON.parseObject(store("t.xls", SimControllerTest.xls("termphyno,mercid", a + ",M1", ",M2"), batch)).getString("rspmsg"));
		// a is already stored, so it is named in the message followed by two spaces, while b is
		// stored.
		assertEquals("以下机具已存在,无法导入：" + a + "  ", JSON.parseObject(store("u.xls", SimControllerTest.xls("termphyno", a, b), batch)).getString("rspmsg"));
		// The .xlsx name makes the upload fail with 01.
		assertEquals("01", JSON.parseObject(store("t.xlsx", SimControllerTest.xls("termphyno", b + "9"), batch)).getString("rspcode"));

		// starttno and endtno are sent as JSON numbers and entdat uses a T; the range a..b holds
		// both terminals.
		JSONObject page = JSON.parseObject(call("/stock/selectstock", "submitData",
				URLEncoder.encode("{\"copid\":\"" + copid + "\",\"entdat\":\"2024-05-03T00:00:00\",\"starttno\":" + a + ",\"endtno\":" + b + "}", "UTF-8"),
				"pageIndex", "0", "pageSize", "10", "sortField", "termphyno", "sortOrder", "desc"));
		assertEquals(2, page.getIntValue("total"));
		JSONObject row = page.getJSONArray("data").getJSONObject(1);
		assertEquals(a, row.getString("termphyno"));
		assertEquals(copnam, row.getString("copnam"));
		// The entry date is stored as that day at 23:59:59.
		assertEquals("20240503235959", row.getString("entdat"));
		String id = row.getString("id"), termid = row.getString("termid");
		// b was stored after a and got the next termid.
		assertEquals(Long.parseLong(termid) + 1, page.getJSONArray("data").getJSONObject(0).getLongValue("termid"));
		// a's key row carries M1, taken from the first import's mercid column.
		assertEquals("M1", jdbc.queryForObject("SELECT mercid FROM TE_TERKEYINF WHERE termid = ?", String.class, termid));
		assertEquals(model, JSON.parseObject(call("/stock/selectonestock", "id", id)).getString("trmmodno"));

		// check-out to an agent: once only
		String out = "{\"id\":" + id + ",\"agentid\":\"10000000\",\"prioutamt\":\"1\"}";
		assertEquals("修改成功", JSON.parseObject(call("/stock/updatestock", "submitData", out)).getString("rspmsg"));
		// A second check-out of the same terminal answers 01.
		assertEquals("01", JSON.parseObject(call("/stock/updatestock", "submitData", out)).getString("rspcode"));
		JSONObject one = JSON.parseObject(call("/stock/selectonestock", "id", id));
		assertEquals("总代理", one.getString("agentname"));
		assertEquals("1", one.getString("status"));

		String xlsBody = call("/stock/downExcel", "columns", "[{\"header\":\"T\",\"field\":\"termphyno\"},{\"header\":\"A\",\"field\":\"agentname\"}]",
				"submitData", URLEncoder.encode("{\"trmmodno\":\"" + model + "\",\"entdat\":\"2024-05-03 00:00:00\",\"agentno\":\"" + TOP_AGENT + "\"}", "UTF-8"));
		// The export's last row is a, now shown under the checked-out agent's name.
		assertTrue(xlsBody, xlsBody.endsWith("<tr><td class=\"xlsText\">" + a + "</td><td class=\"xlsText\">总代理</td></tr></table>"));

		// the terminal goes with its key rows
		assertEquals(1, keyRows(termid));
		assertEquals("00", JSON.parseObject(call("/stock/deletestock", "id", id)).getString("rspcode"));
		// Deleting the terminal also removes its key row.
		assertEquals(0, keyRows(termid));
		assertEquals("01", JSON.parseObject(call("/stock/deletestock", "id", id)).getString("rspcode"));

		// after a delete of the last terminal, the next one gets a new number, not the deleted one's
		String last = termid(String.valueOf(n + 2), batch);
		call("/stock/deletestock", "id", jdbc.queryForObject("SELECT id FROM terminalinfo WHERE termid = ?", String.class, last));
		// n + 2 is stored and deleted, then n + 3 is stored; its termid must exceed the deleted
		// one, so the number is not reused once the highest terminal is gone.
		assertTrue(Long.parseLong(termid(String.valueOf(n + 3), batch)) > Long.parseLong(last));
	}

	private String termid(String termphyno, String batch) throws Exception {
		store("v.xls", SimControllerTest.xls("termphyno", termphyno), batch);
		// The import reply is ignored, and the termid is read from terminalinfo by serial.
		return jdbc.queryForObject("SELECT termid FROM terminalinfo WHERE termphyno = ?", String.class, termphyno);
	}
}
