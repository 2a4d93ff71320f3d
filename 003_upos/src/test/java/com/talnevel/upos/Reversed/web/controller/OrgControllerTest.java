/*
 * Checks the org list endpoint for an admin session: it returns exactly TOP_AGENT's orgs, paged,
 * with their HHmmss times shown as full timestamps, and none of another agent's orgs.
 */
package com.talnevel.upos.Reversed.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

public class OrgControllerTest extends WebTestBase {

	@Test
	public void listsTheOrgsOfTheLoggedInAgentPaged() throws Exception {
		jdbc.update("INSERT INTO org (agentno, starttime, endtime) VALUES (?, '083000', '173000'), ('AGT00000001', '000000', '235959')", TOP_AGENT);
		// The count is taken after the insert, so it includes rows left by earlier runs, and one
		// page of size mine holds them all.
		int mine = jdbc.queryForObject("SELECT COUNT(*) FROM org WHERE agentno = ?", Integer.class, TOP_AGENT);
		session = loginAdmin();
		JSONObject page = JSON.parseObject(call("/org/getorgs", "pageIndex", "0", "pageSize", "" + mine));
		assertEquals(mine, page.getIntValue("total"));
		JSONArray data = page.getJSONArray("data");
		assertEquals(mine, data.size());
		// The row inserted above comes last in the page, so index mine - 1 is the one checked.
		JSONObject last = data.getJSONObject(mine - 1);
		assertEquals(TOP_AGENT, last.getString("agentno"));
		// HHmmss shown as that time of today
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(today + " 08:30:00", last.getString("starttime"));
		assertEquals(today + " 17:30:00", last.getString("endtime"));
		// The org of AGT00000001 must not appear anywhere in the page.
		assertTrue(!data.toJSONString().contains("AGT00000001"));
	}
}
