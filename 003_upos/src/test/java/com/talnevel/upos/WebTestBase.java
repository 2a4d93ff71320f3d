package com.talnevel.upos;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayOutputStream;

import javax.servlet.Filter;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.talnevel.hosts.Hosts;

/**
 * The back office as web.xml joins it: root context with security, the MVC context, the security
 * filter chain in front, against the MariaDB of scripts/db.sh.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
		@ContextConfiguration(locations = { "classpath:applicationContext.xml", "classpath:spring-security.xml" }),
		@ContextConfiguration(locations = "classpath:spring-mvc.xml") })
public abstract class WebTestBase {

	/** The seeded top agent's login user and agent number. */
	protected static final String ADMIN = "admin";
	protected static final String ADMIN_PASSWORD = "Qwer1234";
	protected static final String TOP_AGENT = "AGT10000000";

	@Autowired
	protected WebApplicationContext wac;
	@Autowired
	protected DataSource dataSource;

	protected MockMvc mvc;
	/** The logged-in session that call() posts in. */
	protected MockHttpSession session;
	protected JdbcTemplate jdbc;

	@Before
	public void setUpMvc() {
		mvc = MockMvcBuilders.webAppContextSetup(wac)
				.addFilters((Filter) wac.getBean("springSecurityFilterChain")).build();
		jdbc = new JdbcTemplate(dataSource);
	}

	/** Logs in through POST /login like a user and hands back the session. */
	protected MockHttpSession login(String username, String password) throws Exception {
		MockHttpSession session = new MockHttpSession();
		String body = mvc.perform(post("/login").session(session).param("username", username).param("password", password))
				.andReturn().getResponse().getContentAsString();
		assertTrue(body, body.contains("\"success\":true"));
		return session;
	}

	/** POSTs the parameters (name, value, ...) in the session and answers the body. */
	protected String call(String url, String... params) throws Exception {
		return call(post(url), params);
	}

	protected String call(MockHttpServletRequestBuilder request, String... params) throws Exception {
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request.session(session)).andReturn().getResponse().getContentAsString();
	}

	protected MockHttpSession loginAdmin() throws Exception {
		return login(ADMIN, ADMIN_PASSWORD);
	}

	/** Agent AGT<agentid>, named 代理<agentid>, under the agent parent, with its login user AGT<agentid> (role 2, password pw). */
	protected void agentWithUser(long agentid, String agentstatus, long parent) {
		jdbc.update("INSERT INTO agent (agentid, agentno, agentname, agentstatus, parenttaskid) VALUES (?, ?, ?, ?, ?)", agentid,
				"AGT" + agentid, "代理" + agentid, agentstatus, parent);
		jdbc.update("INSERT INTO pmusrinf (userNam, userPwd, agentno, roleId) VALUES (?, MD5('pw'), ?, 2)", "AGT" + agentid, "AGT" + agentid);
	}

	/** The stand-in outside servers of stubs/hosts, for jobs that reach them. */
	protected static void startHosts() {
		Hosts.start();
	}

	/**
	 * A multipart POST as a browser sends it, for the app's resolver to parse (the controllers cast the
	 * request): the form fields (name, value, ...) as UTF-8, then one file part.
	 */
	protected static MockHttpServletRequestBuilder multipart(String url, String fileField, String filename, byte[] data,
			String... fields) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < fields.length; i += 2) {
			out.write(("--B\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes("UTF-8"));
		}
		out.write(("--B\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + filename + "\"\r\n\r\n").getBytes("UTF-8"));
		out.write(data);
		out.write("\r\n--B--\r\n".getBytes("UTF-8"));
		return post(url).contentType("multipart/form-data; boundary=B").content(out.toByteArray());
	}

	/** A text as the container hands it to the controllers that re-decode parameters from ISO-8859-1. */
	protected static String iso(String text) throws Exception {
		return new String(text.getBytes("UTF-8"), "ISO-8859-1");
	}
}
