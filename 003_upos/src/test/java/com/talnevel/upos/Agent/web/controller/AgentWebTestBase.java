package com.talnevel.upos.Agent.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.WebTestBase;

/** Agents made through /Agent/FictitiousAgentId and /Agent/saveData, as the agent tests need them. */
public abstract class AgentWebTestBase extends WebTestBase {

	/** Unique per run, in agent names so that filters find only this run's agents. */
	protected static final String RUN = String.valueOf(System.nanoTime() % 1000000000L);
	/** The admin's session, the one call() posts in until a test switches. */
	protected MockHttpSession admin;

	@BeforeClass
	public static void hosts() {
		startHosts();
	}

	@Before
	public void logIn() throws Exception {
		session = admin = loginAdmin();
	}

	protected static String enc(String text) throws Exception {
		return URLEncoder.encode(text, "UTF-8");
	}

	/** A sub-agent whose rates (percent) and fees (yuan) are not below any agent's made here or seeded. */
	protected static JSONObject form(String id, String name, String phone) {
		return JSON.parseObject("{\"agentid\":" + id + ",\"agentname\":\"" + RUN + name + "\",\"actnam\":\"李四\","
				+ "\"lpcid\":\"11010519491231002X\",\"actno\":\"6222020200000000006\",\"opnbnk\":\"工商银行\",\"opnbranch\":\"朝阳支行\","
				+ "\"legalperson\":\"李四\",\"lpphone\":\"" + phone + "\",\"debitfeerate\":\"0.38\",\"feeratt1\":\"0.38\","
				+ "\"creditfeerate\":\"0.5\",\"crefeeratt1\":\"0.5\",\"nocardrate\":\"0.4\",\"alinocardrate\":\"0.38\","
				+ "\"alinocardwitrate\":\"2\",\"costsinglet0\":\"2\",\"creditfeetop\":\"20\",\"debitfeetop\":\"20\",\"nocardwitrate\":\"2\"}");
	}

	protected String fictitiousId() throws Exception {
		JSONObject rsp = JSON.parseObject(call("/Agent/FictitiousAgentId"));
		assertEquals("00", rsp.getString("rspcode"));
		return rsp.getString("id");
	}

	protected String save(JSONObject agent) throws Exception {
		return call("/Agent/saveData", "submitData", iso(agent.toJSONString()));
	}

	/** Creates an agent under the session's agent and answers its agentno. */
	protected String createAgent(String name, String phone) throws Exception {
		String id = fictitiousId();
		assertEquals("{\"rspcode\":\"00\",\"rspcount\":0,\"rspmsg\":\"代理商信息添加成功\"}", save(form(id, name, phone)));
		return "AGT" + id;
	}

	protected String userOf(String agentno) {
		return jdbc.queryForObject("SELECT userNam FROM pmusrinf WHERE agentno = ?", String.class, agentno);
	}

	/** Approves the agent through /TopAgent/SuccessOrFail in the session and logs its user in. */
	protected MockHttpSession approveAndLogin(String agentno, String phone) throws Exception {
		assertTrue(call("/TopAgent/SuccessOrFail", "id", agentno.substring(3), "status", "0").contains("\"00\""));
		return login(userOf(agentno), phone);
	}
}
