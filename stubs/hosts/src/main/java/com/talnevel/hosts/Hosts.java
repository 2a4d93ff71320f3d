// Stand-in for the outside hosts of the back office (engine, account system, SMS gateway, FTP); see the class comment.
package com.talnevel.hosts;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

/**
 * Stand-in for the outside hosts of the back office: starts on 127.0.0.1 the internal service engine (8830),
 * the account system (8081), the SMS gateway (8082) and the FTP server (2121).
 */
public class Hosts {

	public static final String HOST = "127.0.0.1";
	private static boolean started;

	public static void main(String[] args) throws InterruptedException {
		((Logger) LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME)).setLevel(Level.WARN);
		start();
		Thread.currentThread().join();
	}

	/** Starts every server once per JVM; a server whose port is taken is skipped with a log line. */
	public static synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		run("service engine", "tcp://" + HOST + ":" + ServiceEngine.PORT, ServiceEngine::start);
		run("account system", AccountSystem.URL + "?wsdl", AccountSystem::start);
		run("SMS gateway", "http://" + HOST + ":" + SmsGateway.PORT + "/", SmsGateway::start);
		run("FTP server", "ftp://upos:upos@" + HOST + ":" + FtpHost.PORT + "/ (data " + FtpHost.dataDir() + ")", FtpHost::start);
	}

	interface Starter {
		void start() throws Exception;
	}

	private static void run(String name, String address, Starter starter) {
		try {
			starter.start();
			System.out.println("[hosts] " + name + " on " + address);
		} catch (Exception e) {
			System.out.println("[hosts] " + name + " skipped (" + address + "): " + e);
		}
	}

	/**
	 * Writes a row into the upos database, where the account system and the engine keep the records that the back
	 * office reads; the settings of upos.properties as -D properties, this machine's by default. Answers the rows written.
	 */
	static int record(String sql, String... values) throws SQLException {
		try (Connection db = DriverManager.getConnection(System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/upos"),
				System.getProperty("jdbc.username", "upos"), System.getProperty("jdbc.password", "upos"));
				PreparedStatement st = db.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				st.setString(i + 1, values[i]);
			}
			return st.executeUpdate();
		}
	}

	/** Reads a flat {@code <root><key>value</key>...</root>} document into a map. */
	static Map<String, String> parse(String xml) throws Exception {
		DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		db.setErrorHandler(new DefaultHandler());
		Node root = db.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		Map<String, String> map = new LinkedHashMap<>();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				map.put(n.getNodeName(), n.getTextContent().trim());
			}
		}
		return map;
	}

	/** Writes key/value pairs as a flat XML document; null values are left out. */
	static String xml(String... kv) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>");
		for (int i = 0; i < kv.length; i += 2) {
			if (kv[i + 1] != null) {
				sb.append('<').append(kv[i]).append('>').append(kv[i + 1].replace("&", "&amp;").replace("<", "&lt;"))
						.append("</").append(kv[i]).append('>');
			}
		}
		return sb.append("</root>").toString();
	}

	/** The first of the given keys that is missing or blank, or null when all are there. */
	static String missing(Map<String, String> req, String... keys) {
		for (String k : keys) {
			String v = req.get(k);
			if (v == null || v.isEmpty()) {
				return k;
			}
		}
		return null;
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			out.write(buf, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
