/*
 * Tests the agent pages end to end through MockMvc, checking both the JSON replies and the rows
 * left in the agent, pmusrinf and merchant tables. createAgent builds each agent under whichever
 * agent the session belongs to, so a test that switches session to an approved agent's login
 * creates the next level down. Names carry RUN so that list filters see only this run's rows, and
 * some checks reach the FTP server directly through FtpUtils. Each test starts in the admin
 * session set up before it.
 */
package com.talnevel.upos.Agent.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.common.util.FtpUtils;

public class AgentControllerTest extends AgentWebTestBase {

	/**
	 * Reads the whole agent row by agentno; queryForMap throws when no row or more than one row
	 * matches.
	 */
	private Map<String, Object> row(String agentno) {
		return jdbc.queryForMap("SELECT * FROM agent WHERE agentno = ?", agentno);
	}

	@Test
	public void subAgentIsCreatedAndItsUserLogsInOnceApproved() throws Exception {
		// Made in the admin session, so the new agent sits at level 2 under the top agent and
		// waits for review.
		String agentno = createAgent("代理甲", "13900000001");
		// agentno is AGT followed by the id, so dropping three characters gives the id.
		String id = agentno.substring(3);
		assertTrue(id.length() >= 8);
		Map<String, Object> agent = row(agentno);
		assertEquals("2", agent.get("agentlevel"));
		assertEquals("1", agent.get("agentstatus"));
		assertEquals("10000000", agent.get("toplevelid"));
		// The form sends rates in percent and fees in yuan; they are stored scaled, 0.38 as 0.0038
		// and 2 as 200 padded to twelve digits.
		assertEquals("0.0038", agent.get("debitfeerate"));
		assertEquals("000000000200", agent.get("costsinglet0"));
		Map<String, Object> user = jdbc.queryForMap("SELECT * FROM pmusrinf WHERE agentno = ?", agentno);
		// The login name is AGT, then the id's characters at positions 4 to 7, then four digits;
		// id 12345678 gives AGT5678 and four digits.
		assertTrue(((String) user.get("userNam")).matches("AGT" + id.substring(4, 8) + "\\d{4}"));
		assertEquals(2L, ((Number) user.get("roleId")).longValue());
		assertEquals("13900000001", user.get("merctel"));
		// Before approval the login is refused even with the right password, which is the phone
		// number.
		mvc.perform(post("/login").param("username", userOf(agentno)).param("password", "13900000001"))
				.andExpect(content().string("{\"msg\":\"代理商未开通\",\"success\":false}"));
		// the account system opened account A0<id> with the agent's bank fields, as the account list shows
		JSONObject account = JSON.parseObject(call("/Uaccount/getUaccountList", "key", enc("{\"accountid\":\"A0" + id + "\"}")))
				.getJSONArray("data").getJSONObject(0);
		// Joining the fields with spaces makes one assertion show them all; the last one,
		// accountstatus, is expected to be 0.
		assertEquals("6222020200000000006 李四 朝阳支行 工商银行 0", account.getString("inaccount") + " " + account.getString("inperson") + " "
				+ account.getString("inbranch") + " " + account.getString("inbank") + " " + account.getString("accountstatus"));

		// From here on, requests run as the approved agent, so the next createAgent makes its
		// child.
		session = approveAndLogin(agentno, "13900000001");
		// the next level walks up through its parent to the top agent
		Map<String, Object> grand = row(createAgent("代理乙", "13900000002"));
		assertEquals("3", grand.get("agentlevel"));
		// parenttaskid holds the parent's numeric id, hence Long.valueOf, while toplevelid still
		// names the top agent.
		assertEquals(Long.valueOf(id), grand.get("parenttaskid"));
		assertEquals("10000000", grand.get("toplevelid"));
		assertEquals("A11200oT", grand.get("channelid"));
	}

	@Test
	public void saveDataAnswersTheEngineTheRateRuleAndTheAccountSystem() throws Exception {
		// Each rejected save changes one field of an otherwise valid form: a different ID number
		// fails the name, ID and card check, a nocardrate of 0.39 is under the 0.4 floor, and a
		// withdrawal fee of 0.01 is under 2.0.
		String id = fictitiousId();
		JSONObject agent = form(id, "代理丙", "13900000003");
		assertEquals("{\"rspcode\":\"A2\",\"rspcount\":0,\"rspmsg\":\"姓名,身份证,银行卡不一致\"}",
				save(form(id, "代理丙", "1").fluentPut("lpcid", "110105194912310021")));
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"微信交易费率设置错误，应该不低于:0.4\"}",
				save(form(id, "代理丙", "1").fluentPut("nocardrate", "0.39")));
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"单笔提现手续费设置错误，应该不低于:2.0\"}",
				save(form(id, "代理丙", "1").fluentPut("costsinglet0", "0.01")));
		// None of the three rejections left an agent row.
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM agent WHERE agentid = ?", Integer.class, id));
		// The valid form saves and also opens the account A0 plus the id, which the next save of
		// the same form runs into.
		assertTrue(save(agent).contains("\"00\""));
		// the account A0<id> is open already
		assertEquals("{\"rspcode\":\"U2\",\"rspcount\":0,\"rspmsg\":\"account A0" + id + " already open\"}", save(agent));
		// without the legal person's phone no login user can be made, and no agent is kept
		String id2 = fictitiousId();
		JSONObject nophone = form(id2, "代理丁", "1");
		nophone.remove("lpphone");
		assertEquals("{\"rspcode\":\"WC00\",\"rspcount\":0,\"rspmsg\":\"系统异常\"}", save(nophone));
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM agent WHERE agentid = ?", Integer.class, id2));
	}

	@Test
	public void listsShowTheTreeTheReviewsAndOneAgent() throws Exception {
		// Agent a is approved and logged in; b is then created under a and stays pending.
		String a = createAgent("列表甲", "13900000004");
		session = approveAndLogin(a, "13900000004");
		String b = createAgent("列表乙", "13900000005");

		// Seen as a, the tree holds a as the root and b as its only leaf, in that order.
		JSONObject tree = JSON.parseObject(call("/Agent/getAgentTreeList", "pageIndex", "0", "pageSize", "10"));
		assertEquals(2, tree.getIntValue("total"));
		JSONObject root = tree.getJSONArray("data").getJSONObject(0), leaf = tree.getJSONArray("data").getJSONObject(1);
		assertEquals(a, root.getString("agentno"));
		assertEquals(RUN + "列表甲", root.getString("text"));
		assertFalse(root.getBoolean("isLeaf"));
		assertTrue(root.getBoolean("expanded"));
		assertEquals(b, leaf.getString("agentno"));
		assertTrue(leaf.getBoolean("isLeaf"));
		assertEquals(a, leaf.getString("parenttaskno"));
		// Only b waits for review, since a has been approved.
		JSONObject exam = JSON.parseObject(call("/Agent/getExamAgentTreeList", "pageIndex", "0", "pageSize", "10"));
		assertEquals(1, exam.getIntValue("total"));
		assertEquals(b, exam.getJSONArray("data").getJSONObject(0).getString("agentno"));
		JSONObject own = JSON.parseObject(call("/Agent/getagentbyid"));
		assertEquals(a, own.getString("agentno"));
		// Values come back in the form's units: 0.0038 shows as 0.38 percent and the stored fee as
		// 2 yuan.
		assertEquals("0.38", own.getString("debitfeerate"));
		assertEquals("2", own.getString("costsinglet0"));

		session = admin;
		// key is a URL-encoded JSON array of filters; the name prefix matches both agents, so
		// total is 2 while the page holds one row.
		JSONObject page = JSON.parseObject(call("/Agent/getAgentList", "key", enc("[{\"agentname\":\"" + RUN + "列表\"}]"),
				"pageIndex", "1", "pageSize", "1", "sortField", "agentno", "sortOrder", "desc"));
		assertEquals(2, page.getIntValue("total"));
		// With one-row pages sorted by agentno descending, page index 1 is expected to hold a,
		// after b.
		assertEquals(a, page.getJSONArray("data").getJSONObject(0).getString("agentno"));
		JSONObject pending = JSON.parseObject(call("/Agent/getexamagentbyid", "id", b));
		assertEquals("1", pending.getString("agentstatus"));
		assertEquals("20", pending.getString("debitfeetop"));
		// This lookup takes the bare ids of the agent and of its parent, without the AGT prefix.
		JSONObject detail = JSON.parseObject(call("/Agent/getexamagentdetailinfobyid", "id", b.substring(3), "pid", a.substring(3)));
		assertEquals(b, detail.getString("agentno"));
	}

	@Test
	public void againExamSendsARejectedAgentBackToReview() throws Exception {
		String agentno = createAgent("复审", "13900000006");
		// Status 2 rejects the agent with a reason, where approveAndLogin sends 0 to approve.
		call("/TopAgent/SuccessOrFail", "id", agentno.substring(3), "status", "2", "text", iso("资料不全"));
		JSONObject agent = form(agentno.substring(3), "复审改", "13900000006");
		// Each clone keeps its bad value out of agent, so only the last call, with nocardrate
		// raised to 0.41, submits the new name with valid values; the card mismatch here answers
		// A3.
		assertEquals("{\"rspcode\":\"A3\",\"rspcount\":0,\"rspmsg\":\"姓名,身份证,银行卡不一致\"}",
				call("/Agent/againExam", "submitData", iso(agent.clone().fluentPut("actno", "6222020200000000007").toString())));
		assertTrue(call("/Agent/againExam", "submitData", iso(agent.clone().fluentPut("feeratt1", "0.37").toString()))
				.contains("借记卡费率T+1设置错误，应该不低于:0.38"));
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"申请成功\"}",
				call("/Agent/againExam", "submitData", iso(agent.fluentPut("nocardrate", "0.41").toString())));
		// A successful resubmission puts the agent back to status 1 and stores the new values
		// scaled, 0.41 as 0.0041 and the 20 yuan cap as 2000 padded to twelve digits.
		Map<String, Object> row = row(agentno);
		assertEquals("1", row.get("agentstatus"));
		assertEquals(RUN + "复审改", row.get("agentname"));
		assertEquals("0.0041", row.get("nocardrate"));
		assertEquals("000000002000", row.get("debitfeetop"));
	}

	@Test
	public void editAgentCarriesTheRiskRuleToItsMerchantsAndDisplayTopImpSetsTheFlag() throws Exception {
		String agentno = createAgent("风控", "13900000007");
		String id = agentno.substring(3), mercid = "M" + RUN;
		// A merchant under the agent with rule R0 shows whether editAgent carries the agent's new
		// rule down to it.
		jdbc.update("INSERT INTO merchant (mercid, mercnam, agentid, riskrule) VALUES (?, '商户', ?, 'R0')", mercid, id);
		// data is URL-encoded JSON with a numeric agentid, and this reply has no rspcode.
		assertEquals("{\"rspcount\":0,\"rspmsg\":\"操作成功\"}",
				call("/Agent/editAgent", "data", enc("{\"agentid\":" + id + ",\"riskrule\":\"R9\"}")));
		assertEquals("R9", row(agentno).get("riskrule"));
		assertEquals("R9", jdbc.queryForObject("SELECT riskrule FROM merchant WHERE mercid = ?", String.class, mercid));
		// a status alone keeps both rules
		call("/Agent/editAgent", "data", enc("{\"agentid\":" + id + ",\"agentstatus\":\"1\"}"));
		assertEquals("1 R9", row(agentno).get("agentstatus") + " " + row(agentno).get("riskrule"));
		assertEquals("R9", jdbc.queryForObject("SELECT riskrule FROM merchant WHERE mercid = ?", String.class, mercid));
		// The merchant row is removed so it does not outlive the test.
		jdbc.update("DELETE FROM merchant WHERE mercid = ?", mercid);

		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"创建成功\"}",
				call("/Agent/dispalyTopImp", "agentid", id, "isdispalytopimp", "1"));
		assertEquals("1", row(agentno).get("isdispalytopimp"));
	}

	@Test
	public void imagesGoOverFtpAndTheLogoFollowsTheFlag() throws Exception {
		String agentno = createAgent("图片", "13900000008");
		// a raw body, parsed by the multipart resolver as the container's request would be
		String part = "--B\r\nContent-Disposition: form-data; name=\"%s\"; filename=\"%s\"\r\n\r\nx\r\n";
		// pid names the agent whose FTP folder receives the files.
		call(post("/Agent/sendimgtoftp").contentType("multipart/form-data; boundary=B")
				.content(String.format(part, "a", "license.png") + String.format(part, "b", "idcard.jpg") + "--B--\r\n"), "pid", agentno);
		// The listing is read from the FTP folder, so it shows both uploads until delFile removes
		// one by name.
		JSONArray files = JSON.parseArray(call("/Agent/getimglistbyid", "id", agentno));
		assertTrue(files.contains("license.png") && files.contains("idcard.jpg"));
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"操作成功\"}",
				call("/Agent/delFile", "id", agentno, "filename", "idcard.jpg"));
		assertEquals("[\"license.png\"]", call("/Agent/getimglistbyid", "id", agentno));
		// a file the FTP server cannot store (a folder of that name is there) answers 500
		String busy = "F" + System.nanoTime();
		// Storing file x into pub/Agent/busy/idcard.jpg creates a directory named idcard.jpg, so
		// the later store of idcard.jpg into that agent's folder is refused.
		FtpUtils.uploadFile("pub", "/Agent/" + busy + "/idcard.jpg", "x", new ByteArrayInputStream(new byte[1]));
		// Posted through mvc directly so the HTTP status can be read; the refused store comes back
		// as 500.
		assertEquals(500, mvc.perform(post("/Agent/sendimgtoftp").contentType("multipart/form-data; boundary=B")
				.content(String.format(part, "b", "idcard.jpg") + "--B--\r\n").param("pid", busy).session(session))
				.andReturn().getResponse().getStatus());

		// nothing of the program uploads logos: the top agent's is put there as its operators would
		FtpUtils.uploadFile("pub", "/Logo/10000000", "logo.png", new ByteArrayInputStream(new byte[] { 3 }));
		// sub keeps the agent's session so the test can switch back after admin sets the flag.
		MockHttpSession sub = session = approveAndLogin(agentno, "13900000008");
		// Before the flag is set the reply is id 01 with no path.
		assertEquals("{\"id\":\"01\",\"rspcount\":0}", call("/Agent/getlogoimglistbyid"));
		session = admin;
		// Setting the flag makes the sub-agent's reply carry the top agent's logo as
		// 10000000/logo.png, relative to pub/Logo.
		call("/Agent/dispalyTopImp", "agentid", agentno.substring(3), "isdispalytopimp", "1");
		session = sub;
		assertEquals("{\"id\":\"00\",\"rspcode\":\"13800000000\",\"rspcount\":0,\"rspmsg\":\"10000000/logo.png\"}",
				call("/Agent/getlogoimglistbyid"));
	}

	@Test
	public void exportDownloadsTheChosenColumnsOfTheTree() throws Exception {
		String agentno = createAgent("导出", "13900000009");
		// columns is JSON of header and field pairs; the last entry has no field and does not
		// appear in the export, which has only three headers.
		MockHttpServletResponse rsp = mvc.perform(get("/Agent/AgentExportExcel").session(session)
				.param("columns", "[{\"header\":\"编号\",\"field\":\"agentno\"},{\"header\":\"级别\",\"field\":\"agentlevel\"},"
						+ "{\"header\":\"上级\",\"field\":\"parenttaskno\"},{\"header\":\"操作\"}]")
				.param("submitData", enc("{\"agentname\":\"" + RUN + "导出\"}")))
				.andReturn().getResponse();
		// The .xls is an HTML table served as a forced download, so its text can be searched
		// directly.
		assertTrue(rsp.getContentType().startsWith("application/force-download"));
		assertTrue(rsp.getHeader("Content-disposition").endsWith(".xls"));
		String table = rsp.getContentAsString();
		// A single data row is expected, the new agent at level 2 with TOP_AGENT as its parent,
		// because the submitData filter matches only that name.
		assertTrue(table, table.contains("<td colspan=1 rowspan=1>编号</td><td colspan=1 rowspan=1>级别</td><td colspan=1 rowspan=1>上级</td></tr>"
				+ "<tr><td class=\"xlsText\">" + agentno + "</td><td class=\"xlsText\">2</td><td class=\"xlsText\">" + TOP_AGENT + "</td></tr></table>"));
	}
}
