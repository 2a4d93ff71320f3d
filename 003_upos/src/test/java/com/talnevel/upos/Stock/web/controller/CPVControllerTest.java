/*
 * Walks the company endpoints through one lifecycle: add, refuse a duplicate, list with paging and
 * sorting, read one, update, list names, and delete. Names carry nanoTime, so the filter, a shared
 * prefix, matches only this test's two companies. A second test checks the reply when the page
 * index is not a number.
 */
package com.talnevel.upos.Stock.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class CPVControllerTest extends WebTestBase {

	@Before
	public void logIn() throws Exception {
		session = loginAdmin();
	}

	@Test
	public void companiesAreAddedListedSortedUpdatedAndDeleted() throws Exception {
		String name = "厂商" + System.nanoTime();
		assertEquals("00", JSON.parseObject(call("/cp/addcominf", "submitData", iso("{\"copnam\":\"" + name + "B\"}"))).getString("rspcode"));
		// B is added before A, so it is the ascending sort, not insertion order, that must put A
		// first.
		call("/cp/addcominf", "submitData", iso("{\"copnam\":\"" + name + "A\"}"));
		// the name is unique: a second one is refused
		assertEquals("{\"rspcode\":\"99\",\"rspcount\":0,\"rspmsg\":\"厂商已存在\"}",
				call("/cp/addcominf", "submitData", iso("{\"copnam\":\"" + name + "A\"}")));

		// This filter is a JSON array, unlike the object filters used elsewhere; name is a prefix
		// of both company names.
		String filter = URLEncoder.encode("[{\"copnam\":\"" + name + "\"}]", "UTF-8");
		JSONObject page = JSON.parseObject(call("/cp/selectcominf", "submitData", filter, "pageIndex", "0", "pageSize", "1",
				"sortField", "copnam", "sortOrder", "asc"));
		assertEquals(2, page.getIntValue("total"));
		assertEquals(name + "A", page.getJSONArray("data").getJSONObject(0).getString("copnam"));
		// pageIndex counts pages from 0, so with pageSize 1, page 1 holds the second company, B.
		page = JSON.parseObject(call("/cp/selectcominf", "submitData", filter, "pageIndex", "1", "pageSize", "1",
				"sortField", "copnam", "sortOrder", "asc"));
		assertEquals(name + "B", page.getJSONArray("data").getJSONObject(0).getString("copnam"));

		String id = jdbc.queryForObject("SELECT id FROM cominf WHERE copnam = ?", String.class, name + "A");
		assertEquals(name + "A", JSON.parseObject(call("/cp/selectonecominf", "id", id)).getString("copnam"));
		assertEquals("修改成功", JSON.parseObject(call("/cp/updateonecominf",
				"submitData", iso("{\"id\":" + id + ",\"copnam\":\"" + name + "C\"}"))).getString("rspmsg"));
		assertTrue(call("/cp/selectcopnam").contains("{\"copnam\":\"" + name + "C\",\"id\":" + id + "}"));

		// A repeated delete of the same id answers 01, and so does an update of the deleted id.
		assertEquals("00", JSON.parseObject(call("/cp/deletecominf", "id", id)).getString("rspcode"));
		assertEquals("01", JSON.parseObject(call("/cp/deletecominf", "id", id)).getString("rspcode"));
		assertEquals("01", JSON.parseObject(call("/cp/updateonecominf", "submitData", "{\"id\":" + id + ",\"copnam\":\"x\"}"))
				.getString("rspcode"));
	}

	@Test
	public void listWithoutPagingAnswersTheError() throws Exception {
		// The reply is the text of the number-parse failure for the pageIndex value x.
		assertEquals("For input string: \"x\"", call("/cp/selectcominf", "pageIndex", "x", "pageSize", "10"));
	}
}
