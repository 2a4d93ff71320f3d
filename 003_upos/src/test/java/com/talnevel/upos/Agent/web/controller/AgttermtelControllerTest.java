/*
 * Exercises the /Agttermtel endpoints as a logged-in agent: adding, listing, updating and looking
 * up an agent's custom phone, with each body built by phone() and sent through call(). The single
 * test runs as a fixed sequence while the session moves from agent a to the admin and back to a
 * fresh login of a. Later assertions therefore depend on rows that earlier calls added. It checks
 * that one agent holds only one phone and that only agents in the login agent's tree can be given,
 * shown or changed one.
 */
package com.talnevel.upos.Agent.web.controller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class AgttermtelControllerTest extends AgentWebTestBase {

	/**
	 * The JSON is built by string concatenation before enc, so agentno and tel must not contain
	 * quotes.
	 */
	private String phone(String agentno, String tel) throws Exception {
		return enc("{\"agentno\":\"" + agentno + "\",\"termtel\":\"" + tel + "\"}");
	}

	@Test
	public void customPhoneOfAnAgentInTheLoginAgentsTree() throws Exception {
		String a = createAgent("电话甲", "13900000021");
		session = approveAndLogin(a, "13900000021");
		String b = createAgent("电话乙", "13900000022");

		// TOP_AGENT is not in a's tree, so the add is answered as if the number did not exist.
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"该代理商编号不存在\"}",
				call("/Agttermtel/AddAgttermtel", "submitData", phone(TOP_AGENT, "4000000001")));
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"添加成功\"}",
				call("/Agttermtel/AddAgttermtel", "submitData", phone(b, "4000000002")));
		// A second add for b is refused because b already has a phone; UpdateAgttermtel is the way
		// to change it.
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"该代理商已添加定制电话\"}",
				call("/Agttermtel/AddAgttermtel", "submitData", phone(b, "4000000003")));

		JSONObject list = JSON.parseObject(call("/Agttermtel/getDataList", "pageIndex", "0", "pageSize", "10"));
		assertEquals(1, list.getIntValue("total"));
		JSONObject row = list.getJSONArray("data").getJSONObject(0);
		assertEquals(b + "," + RUN + "电话乙,4000000002", row.getString("agentno") + "," + row.getString("agentname") + "," + row.getString("termtel"));

		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"修改成功\"}",
				call("/Agttermtel/UpdateAgttermtel", "submitData", phone(b, "4000000009")));
		// a never got a phone row, so the update fails instead of creating one.
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"修改失败\"}",
				call("/Agttermtel/UpdateAgttermtel", "submitData", phone(a, "4000000009")));
		assertEquals("4000000009", JSON.parseObject(call("/Agttermtel/getAgttermtelInfoByAgentno", "agentno", b)).getString("termtel"));
		assertEquals("null", call("/Agttermtel/getAgttermtelInfoByAgentno", "agentno", a));
		// The admin session also finds b's row when filtering by agentno.
		session = admin;
		assertEquals(1, JSON.parseObject(call("/Agttermtel/getDataList", "submitData", enc("{\"agentno\":\"" + b + "\"}"),
				"pageIndex", "0", "pageSize", "10")).getIntValue("total"));

		// the phone of an agent outside the login agent's tree is neither shown nor changed
		String c = createAgent("电话丙", "13900000023");
		call("/Agttermtel/AddAgttermtel", "submitData", phone(c, "4000000004"));
		session = login(userOf(a), "13900000021");
		assertEquals("null", call("/Agttermtel/getAgttermtelInfoByAgentno", "agentno", c));
		assertEquals("{\"rspcode\":\"01\",\"rspcount\":0,\"rspmsg\":\"该代理商编号不存在\"}",
				call("/Agttermtel/UpdateAgttermtel", "submitData", phone(c, "4000000005")));
		// Reads the table directly to prove that the refused update left c's phone at its first
		// value.
		assertEquals("4000000004", jdbc.queryForObject("SELECT termtel FROM agttermtelinf WHERE agentno = ?", String.class, c));
	}
}
