/*
 * Drives the account list endpoint as the logged-in admin: three accounts are inserted directly
 * with SQL, then one filtered, sorted, one-row page is asked for, and its total and first row are
 * checked.
 */
package com.talnevel.upos.account.web.controller;

import static org.junit.Assert.assertEquals;

import java.net.URLEncoder;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class UaccountControllerTest extends WebTestBase {

	@Test
	public void listsAccountsPagedAndSorted() throws Exception {
		// The nanoTime suffix makes every holder name unique to this run, so rows left in the
		// database by earlier runs never match the filter.
		String n = "" + System.nanoTime();
		jdbc.update("INSERT INTO uaccount (accountid, inaccount, inbank, createtime, accountstatus, inperson) VALUES "
				+ "('B1', '6222', '工商银行', '20240102000000', 0, ?), ('A1', '6223', '建设银行', '20240101000000', 0, ?), ('C1', '6224', '农业银行', '20240103000000', 1, ?)",
				"张" + n, "李" + n, "王" + n);
		session = loginAdmin();
		// Of the three rows, only B1 and A1 have status 0, so the total is 2 even though pageSize
		// is 1. Sorting accountid descending puts B1 ahead of A1 on page 0.
		JSONObject page = JSON.parseObject(call("/Uaccount/getUaccountList", "key", URLEncoder.encode("{\"inperson\":\"" + n
				+ "\",\"accountstatus\":0}", "UTF-8"), "pageIndex", "0", "pageSize", "1", "sortField", "accountid", "sortOrder", "desc"));
		assertEquals(2, page.getIntValue("total"));
		assertEquals("B1", page.getJSONArray("data").getJSONObject(0).getString("accountid"));
	}
}
