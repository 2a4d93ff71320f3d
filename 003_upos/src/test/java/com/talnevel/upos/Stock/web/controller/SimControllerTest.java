/*
 * Takes SIM cards through import from a spreadsheet, duplicate reporting, listing with a due
 * filter, HTML export, pay state and delete. The static xls helper builds jxl workbooks in memory
 * and is also used by StockContronllerTest. Card numbers derive from nanoTime, with b being a plus
 * an appended 1, so a filter on a matches both cards.
 */
package com.talnevel.upos.Stock.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class SimControllerTest extends WebTestBase {

	/** An .xls whose rows are the comma-separated lines given, the first one the header. */
	static byte[] xls(String... rows) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WritableWorkbook wb = Workbook.createWorkbook(out);
		WritableSheet sheet = wb.createSheet("s", 0);
		for (int r = 0; r < rows.length; r++) {
			// A split limit of -1 keeps empty cells, so the row ",AGT..." yields an empty first
			// cell instead of being shortened.
			String[] cells = rows[r].split(",", -1);
			for (int c = 0; c < cells.length; c++) sheet.addCell(new Label(c, r, cells[c]));
		}
		// The workbook must be written and closed before the stream's bytes are taken.
		wb.write();
		wb.close();
		return out.toByteArray();
	}

	private String upload(String name, byte[] file, String batch) throws Exception {
		// Posts the file as multipart, with the batch JSON as submitData.
		return call(multipart("/sim/addsimlist", "file", name, file, "submitData", batch));
	}

	private String export(String filter) throws Exception {
		// Exports two columns, card number and operator, for the given filter.
		return call("/sim/exportExcel", "columns", "[{\"header\":\"SIM\",\"field\":\"simcrdno\"},{\"header\":\"op\",\"field\":\"opernm\"}]",
				"submitData", URLEncoder.encode(filter, "UTF-8"));
	}

	@Test
	public void cardsAreImportedListedExportedPaidAndDeleted() throws Exception {
		session = loginAdmin();
		String a = "89" + System.nanoTime(), b = a + "1";
		String batch = "{\"entdat\":\"2024-05-01 10:00:00\",\"matdate\":\"2020-01-01 00:00:00\",\"opernm\":\"移动\",\"comtyp\":\"合作\",\"status\":\"0\"}";
		// The row with an empty card number does not make the import fail.
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"导入成功\"}",
				upload("cards.xls", xls("simcrdno,agentno", a + "," + TOP_AGENT, "," + TOP_AGENT), batch));
		// a card already there is listed, the others go in
		assertEquals("以下SIM卡已存在,无法导入：" + a + " ", JSON.parseObject(upload("more.xls", xls("simcrdno", a, b), batch)).getString("rspmsg"));
		// The .xlsx name alone makes the upload fail with 01, even though the bytes are an .xls.
		assertEquals("01", JSON.parseObject(upload("cards.xlsx", xls("simcrdno", a + "9"), batch)).getString("rspcode"));

		// the batch keeps the cooperation type as given
		assertEquals("合作", jdbc.queryForObject("SELECT l.comtyp FROM te_sim t JOIN simlist l ON l.batno = t.batno WHERE t.simcrdno = ? LIMIT 1", String.class, a));
		JSONObject page = JSON.parseObject(call("/sim/SelectSim", "submitData",
				URLEncoder.encode("{\"simcrdno\":\"" + a + "\",\"entdat\":\"2024-05-01 00:00:00\",\"daoqi\":\"2\"}", "UTF-8"),
				"sortField", "simcrdno", "sortOrder", "desc"));
		// The filter on a also matches b (a + "1"); sorting in descending order puts b first, so a
		// is at index 1.
		assertEquals(2, page.getIntValue("total"));
		JSONObject row = page.getJSONArray("data").getJSONObject(1);
		assertEquals(a, row.getString("simcrdno"));
		// The expiry date of 2020-01-01 00:00:00 is stored as that day at 23:59:59.
		assertEquals("20200101235959", row.getString("matdate"));
		assertEquals("总代理", row.getString("agentname"));
		assertEquals("移动", row.getString("opernm"));

		String xlsBody = export("{\"simcrdno\":\"" + b + "\"}");
		assertTrue(xlsBody, xlsBody.contains("<td class=\"xlsText\">" + b + "</td><td class=\"xlsText\">移动</td></tr></table>"));
		// the due filter holds the same cards as the list: due (2020) within 30 days and already, not a card due in 2099
		jdbc.update("UPDATE te_sim SET matdate = '20991231235959' WHERE simcrdno = ?", b);
		for (String daoqi : new String[] { "1", "2" }) {
			String filter = "{\"simcrdno\":\"" + a + "\",\"daoqi\":\"" + daoqi + "\"}";
			assertEquals(1, JSON.parseObject(call("/sim/SelectSim", "submitData", URLEncoder.encode(filter, "UTF-8"))).getIntValue("total"));
			// Counts the "<tr>" tags in the export body; one is expected for each daoqi value.
			assertEquals(1, export(filter).split("<tr>").length - 1);
		}

		String id = row.getString("simid");
		// action 1 sets paystate to 1, and action 2 sets it back to 0.
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"修改成功\"}", call("/sim/UpdatePay", "id", id, "action", "1"));
		assertEquals("1", jdbc.queryForObject("SELECT paystate FROM te_sim WHERE simid = ?", String.class, id));
		call("/sim/UpdatePay", "id", id, "action", "2");
		assertEquals("0", jdbc.queryForObject("SELECT paystate FROM te_sim WHERE simid = ?", String.class, id));

		assertEquals("00", JSON.parseObject(call("/sim/DeleteSim", "id", id)).getString("rspcode"));
		// A repeated delete of the same id answers 01.
		assertEquals("01", JSON.parseObject(call("/sim/DeleteSim", "id", id)).getString("rspcode"));
	}
}
