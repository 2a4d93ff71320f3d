/*
 * Tests the /TopAgent endpoints an agent uses to review and manage the agents below it: the level
 * check, the pending and son-agent lists, approval or rejection through SuccessOrFail,
 * rate-checked updates and deletion. Each test creates its agents through the base class,
 * sometimes logs in as one of them, and then checks both the JSON reply and the rows left in the
 * agent, merchant and pmusrinf tables. Replies are compared as whole JSON strings, so a change of
 * key order or message text in the controller breaks these tests.
 */
package com.talnevel.upos.Agent.web.controller;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TopAgentControllerTest extends AgentWebTestBase {

	/**
	 * The plain success reply shared by SuccessOrFail, SonagentUpdate and DeleteSonAgent.
	 */
	private static final String OK = "{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"成功\"}";

	@Test
	public void topAgentSeesItsLevelPendingAgentsAndSonAgents() throws Exception {
		String a = createAgent("顶级甲", "13900000011");
		session = approveAndLogin(a, "13900000011");
		String b = createAgent("顶级乙", "13900000012");
		// getAgentLevel answers 01 for the newly approved agent a and 00 for the admin; only the
		// code is checked.
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0}", call("/TopAgent/getAgentLevel"));
		session = admin;
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0}", call("/TopAgent/getAgentLevel"));

		// Agent names carry the RUN prefix, so this filter matches only the two agents made in
		// this test.
		String filter = enc("{\"agentname\":\"" + RUN + "顶级\"}");
		JSONObject exam = JSON.parseObject(call("/TopAgent/getExamAgentList", "submitData", filter));
		assertEquals(1, exam.getIntValue("total"));
		// Only b, which was created after logging in as a, is still pending; a itself was
		// approved.
		assertEquals(b, exam.getJSONArray("data").getJSONObject(0).getString("agentno"));
		JSONObject sons = JSON.parseObject(call("/TopAgent/getSonAgentList", "submitData", filter, "pageIndex", "0", "pageSize", "1"));
		// With pageSize 1 the total is still 2: total counts every match, while data holds a
		// single page, here a.
		assertEquals(2, sons.getIntValue("total"));
		assertEquals(a, sons.getJSONArray("data").getJSONObject(0).getString("agentno"));
	}

	@Test
	public void agentsOutsideTheLoginAgentsTreeAreLeftAlone() throws Exception {
		String other = createAgent("树外", "13900000016");
		String a = createAgent("树内", "13900000017");
		session = approveAndLogin(a, "13900000017");
		String refused = "{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"该代理商编号不存在\"}";
		// SuccessOrFail and SonagentUpdate take the number without its first three characters,
		// while DeleteSonAgent takes the full agentno.
		assertEquals(refused, call("/TopAgent/SuccessOrFail", "id", other.substring(3), "status", "0"));
		assertEquals(refused, call("/TopAgent/SonagentUpdate", "submitData",
				iso(form(other.substring(3), "改", "13900000016").fluentPut("agentno", other).toString())));
		assertEquals(refused, call("/TopAgent/DeleteSonAgent", "id", other));
		// The status and name are unchanged, so none of the three refused calls wrote anything.
		assertEquals("1 " + RUN + "树外", jdbc.queryForObject("SELECT CONCAT(agentstatus, ' ', agentname) FROM agent WHERE agentno = ?",
				String.class, other));
	}

	@Test
	public void successOrFailRejectsWithARemark() throws Exception {
		String agentno = createAgent("驳回", "13900000013");
		// Status 2 rejects the agent and text becomes its remark; like the other form text, the
		// remark goes through iso.
		assertEquals(OK, call("/TopAgent/SuccessOrFail", "id", agentno.substring(3), "status", "2", "text", iso("资料不全")));
		Map<String, Object> row = jdbc.queryForMap("SELECT agentstatus, remark FROM agent WHERE agentno = ?", agentno);
		assertEquals("2", row.get("agentstatus"));
		assertEquals("资料不全", row.get("remark"));
	}

	@Test
	public void sonagentUpdateKeepsRatesAtLeastTheParents() throws Exception {
		String agentno = createAgent("修改", "13900000014");
		JSONObject agent = form(agentno.substring(3), "修改", "13900000014").fluentPut("agentno", agentno);
		// Lowering debitfeetop to 0.1 breaks the parent's floor, which the reply gives as 20.0;
		// clone() leaves agent unchanged for the next call.
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"借记卡封顶T1设置错误，应该不低于:20.0\"}",
				call("/TopAgent/SonagentUpdate", "submitData", iso(agent.clone().fluentPut("debitfeetop", "0.1").toString())));
		assertEquals(OK, call("/TopAgent/SonagentUpdate", "submitData",
				iso(agent.fluentPut("crefeeratt1", "0.6").fluentPut("creditfeetop", "30").toString())));
		Map<String, Object> row = jdbc.queryForMap("SELECT crefeeratt1, creditfeetop FROM agent WHERE agentno = ?", agentno);
		// The form gives the rate as a percentage and the row stores a fraction, so 0.6 becomes
		// 0.006; the cap 30 becomes 3000 hundredths, padded to twelve digits.
		assertEquals("0.006", row.get("crefeeratt1"));
		assertEquals("000000003000", row.get("creditfeetop"));
	}

	@Test
	public void deleteSonAgentIsRefusedWhileItHasMerchants() throws Exception {
		String agentno = createAgent("删除", "13900000015");
		// A merchant whose agentid is the agent number without its three-character prefix blocks
		// the delete.
		jdbc.update("INSERT INTO merchant (mercid, mercnam, agentid) VALUES (?, '商户', ?)", "D" + RUN, agentno.substring(3));
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"请先迁移该代理商下的商户\"}",
				call("/TopAgent/DeleteSonAgent", "id", agentno));
		jdbc.update("DELETE FROM merchant WHERE mercid = ?", "D" + RUN);
		assertEquals(OK, call("/TopAgent/DeleteSonAgent", "id", agentno));
		// A successful delete removes both the agent row and its login row in pmusrinf.
		assertEquals(0, (int) jdbc.queryForObject("SELECT (SELECT COUNT(*) FROM agent WHERE agentno = ?) + (SELECT COUNT(*) FROM pmusrinf WHERE agentno = ?)",
				Integer.class, agentno, agentno));
	}
}
