package com.talnevel.upos.account.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import java.net.URLEncoder;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class UaccountControllerTest extends WebTestBase {

	private JSONObject list(MockHttpSession s, String person, String sortField) throws Exception {
		return JSON.parseObject(mvc.perform(post("/Uaccount/getUaccountList").session(s)
				.param("key", URLEncoder.encode("{\"inperson\":\"" + person + "\",\"accountstatus\":0}", "UTF-8"))
				.param("pageIndex", "0").param("pageSize", "1").param("sortField", sortField).param("sortOrder", "desc"))
				.andReturn().getResponse().getContentAsString());
	}

	@Test
	public void listsAccountsPagedAndSorted() throws Exception {
		String n = "" + System.nanoTime();
		jdbc.update("INSERT INTO uaccount (accountid, inaccount, inbank, createtime, accountstatus, inperson) VALUES "
				+ "('B1', '6222', '工商银行', '20240102000000', 0, ?), ('A1', '6223', '建设银行', '20240101000000', 0, ?), ('C1', '6224', '农业银行', '20240103000000', 1, ?)",
				"张" + n, "李" + n, "王" + n);
		MockHttpSession s = loginAdmin();
		JSONObject page = list(s, n, "accountid");
		assertEquals(2, page.getIntValue("total"));
		assertEquals("B1", page.getJSONArray("data").getJSONObject(0).getString("accountid"));
		// a sort field that is no column of uaccount falls back to the id
		assertEquals("A1", list(s, n, "id desc,(select 1)").getJSONArray("data").getJSONObject(0).getString("accountid"));
	}

	@Test
	public void defaultViewsOpen() throws Exception {
		MockHttpSession s = loginAdmin();
		for (String v : new String[] { "addUaccount", "editUaccount", "delUaccount" }) {
			mvc.perform(get("/Uaccount/" + v).session(s)).andExpect(forwardedUrl("/WEB-INF/views/Uaccount/" + v + ".jsp"));
		}
	}
}
