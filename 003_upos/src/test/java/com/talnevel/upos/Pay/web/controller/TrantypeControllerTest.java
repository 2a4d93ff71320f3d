/*
 * Tests the admin's transaction-type table: paging, filtering and sorting in getTrantypeList, and
 * saveData applying a grid's added, modified and removed rows in one call. Rows are inserted
 * directly into trantype and tagged with run in their description or code, so the filters see only
 * this test's rows. list() fixes the page size at 2, and codes() joins the returned trancodes,
 * each followed by a comma, for compact comparison.
 */
package com.talnevel.upos.Pay.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.net.URLEncoder;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class TrantypeControllerTest extends WebTestBase {

	/**
	 * JUnit 4 creates a new instance for each test, so each test gets its own tag.
	 */
	private final String run = "T" + System.nanoTime();

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
	}

	private JSONObject list(String key, String page, String sortField, String sortOrder) throws Exception {
		return JSON.parseObject(call(get("/Trantype/getTrantypeList"), "key", URLEncoder.encode(key, "UTF-8"), "pageIndex", page,
				"pageSize", "2", "sortField", sortField, "sortOrder", sortOrder));
	}

	private String codes(JSONObject page) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < page.getJSONArray("data").size(); i++) {
			sb.append(page.getJSONArray("data").getJSONObject(i).getString("trancode")).append(',');
		}
		return sb.toString();
	}

	@Test
	public void listPagesAndSortsByColumnsOnly() throws Exception {
		for (String code : new String[] { "B", "A", "C" }) {
			jdbc.update("INSERT INTO trantype (trancode, trandesc, datastatus) VALUES (?, ?, '0')", code, "交易" + run);
		}
		String key = "{\"trandesc\":\"交易" + run + "\"}";
		JSONObject first = list(key, "0", "trancode", "DESC");
		assertEquals(3, first.getIntValue("total"));
		// Page 0 of size 2, sorted descending, holds C and B; page 1 holds A.
		assertEquals("C,B,", codes(first));
		assertEquals("A,", codes(list(key, "1", "trancode", "DESC")));
		// a sort field that is no column falls back to the id order
		assertEquals("B,A,", codes(list(key, "0", "trancode desc, tranid", "asc")));
		// Empty sort field and sort order are accepted; no match gives total 0 and an empty data
		// array.
		JSONObject none = list("{\"trandesc\":\"无" + run + "\"}", "0", "", "");
		assertEquals(0, none.getIntValue("total"));
		assertEquals(0, none.getJSONArray("data").size());
	}

	@Test
	public void saveDataInsertsAddedRowsAndUpdatesModifiedOnes() throws Exception {
		jdbc.update("INSERT INTO trantype (trancode, trandesc, datastatus) VALUES (?, '旧', '0')", run);
		long id = jdbc.queryForObject("SELECT tranid FROM trantype WHERE trancode = ?", Long.class, run);
		// The removed entry names the same tranid as the modified one, and the checks below find
		// that row with its new values.
		String data = "[{\"trancode\":\"" + run + "N\",\"trandesc\":\"预授权\",\"_state\":\"added\"},"
				+ "{\"tranid\":" + id + ",\"trancode\":\"" + run + "\",\"trandesc\":\"新\",\"datastatus\":\"1\",\"_state\":\"modified\"},"
				+ "{\"tranid\":" + id + ",\"_state\":\"removed\"}]";
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"操作成功\"}", call("/Trantype/saveData", "data", URLEncoder.encode(data, "UTF-8")));
		Map<String, Object> added = jdbc.queryForMap("SELECT * FROM trantype WHERE trancode = ?", run + "N");
		assertEquals("预授权", added.get("trandesc"));
		assertEquals("0", added.get("datastatus"));
		// Added rows get datastatus 0 and a 14-character createdate, while the modified row keeps
		// a null createdate.
		assertEquals(14, added.get("createdate").toString().length());
		Map<String, Object> modified = jdbc.queryForMap("SELECT * FROM trantype WHERE tranid = ?", id);
		assertEquals("新", modified.get("trandesc"));
		assertEquals("1", modified.get("datastatus"));
		assertNull(modified.get("createdate"));

		// Data that is not valid JSON makes the controller answer WC01 with a system-error
		// message.
		assertEquals("{\"rspcode\":\"WC01\",\"rspcount\":0,\"rspmsg\":\"系统异常\"}", call("/Trantype/saveData", "data", "%5B%7Bbroken"));
	}
}
