/*
 * Follows terminal models through add, listing by company, reading one, updating, two lookups and
 * delete. A fresh company is added first and its id is read back by name, and both models are tied
 * to it through copid. The list is filtered by company name and sorted by model number in
 * descending order.
 */
package com.talnevel.upos.Stock.web.controller;

import static org.junit.Assert.assertEquals;

import java.net.URLEncoder;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class PmfirmControllerTest extends WebTestBase {

	@Test
	public void modelsAreAddedListedByCompanyUpdatedAndDeleted() throws Exception {
		session = loginAdmin();
		// n is shared by the company name and both model numbers, so each run works only on its
		// own rows.
		String n = String.valueOf(System.nanoTime()), copnam = "厂商" + n;
		call("/cp/addcominf", "submitData", iso("{\"copnam\":\"" + copnam + "\"}"));
		long copid = jdbc.queryForObject("SELECT id FROM cominf WHERE copnam = ?", Long.class, copnam);
		for (String m : new String[] { "M" + n, "N" + n })
			assertEquals("添加成功", JSON.parseObject(call("/pmfirm/addpmfirm", "submitData",
					iso("{\"copid\":" + copid + ",\"trmmodno\":\"" + m + "\",\"trmtyp\":\"1\",\"txncd\":\"01\"}"))).getString("rspmsg"));

		JSONObject page = JSON.parseObject(call("/pmfirm/selectpmfirm", "submitData",
				URLEncoder.encode("{\"copnam\":\"" + copnam + "\"}", "UTF-8"), "pageIndex", "0", "pageSize", "10",
				"sortField", "trmmodno", "sortOrder", "desc"));
		assertEquals(2, page.getIntValue("total"));
		JSONObject row = page.getJSONArray("data").getJSONObject(0);
		// N sorts after M, so descending order puts N + n first.
		assertEquals("N" + n, row.getString("trmmodno"));
		assertEquals(copnam, row.getString("copnam"));

		// The id is read by model number, so the steps below act on model M + n only.
		String id = jdbc.queryForObject("SELECT id FROM pmfirm WHERE trmmodno = ?", String.class, "M" + n);
		assertEquals(copnam, JSON.parseObject(call("/pmfirm/selectonepmfirm", "id", id)).getString("copnam"));
		assertEquals("修改成功", JSON.parseObject(call("/pmfirm/updateonepmfirm", "submitData",
				"{\"id\":" + id + ",\"copid\":" + copid + ",\"trmmodno\":\"M" + n + "\",\"trmtyp\":\"2\"}")).getString("rspmsg"));
		// by model number; by company name
		JSONArray byModel = JSON.parseArray(call("/pmfirm/selecttrmmodno", "id", "M" + n));
		assertEquals(1, byModel.size());
		assertEquals("2", byModel.getJSONObject(0).getString("trmtyp"));
		// Looking the models up by company name returns both models of that company.
		assertEquals(2, JSON.parseArray(call("/pmfirm/selecttrmmodno2", "copnam", iso(copnam))).size());

		assertEquals("00", JSON.parseObject(call("/pmfirm/deletepmfirm", "id", id)).getString("rspcode"));
		assertEquals("01", JSON.parseObject(call("/pmfirm/deletepmfirm", "id", id)).getString("rspcode"));
		// An update of the deleted id answers 01.
		assertEquals("01", JSON.parseObject(call("/pmfirm/updateonepmfirm", "submitData", "{\"id\":" + id + "}")).getString("rspcode"));
	}
}
