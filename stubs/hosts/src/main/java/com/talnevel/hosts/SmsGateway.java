// Stand-in for the SMS gateway (http 8082); see the class comment.
package com.talnevel.hosts;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the SMS gateway (port 8082): the JSON call of users/web/controller/UserController.sendValidCode
 * (/api/sms/sms/send) and the form call of common/util/HttpSender.batchSend (/msg/main.do). Prints each message.
 */
public class SmsGateway {

	public static final int PORT = 8082;
	private static final AtomicLong IDS = new AtomicLong(1);

	static void start() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(Hosts.HOST, PORT), 0);
		server.createContext("/api/sms/sms/send", SmsGateway::json);
		server.createContext("/msg/main.do", SmsGateway::form);
		server.start();
	}

	private static void json(HttpExchange ex) throws IOException {
		JSONObject reply = new JSONObject();
		JSONObject body = null;
		try {
			body = JSON.parseObject(Hosts.read(ex.getRequestBody()));
		} catch (Exception e) {
			// answered as a body without phone/content below
		}
		if (!"POST".equals(ex.getRequestMethod()) || body == null || isBlank(body.getString("phone"))
				|| isBlank(body.getString("content"))) {
			reply.put("code", "400");
			reply.put("msg", "POST a JSON body with phone and content");
		} else {
			long id = print(body.getString("phone"), body.getString("content"));
			reply.put("code", "200");
			reply.put("msg", "sent");
			reply.put("msgid", String.valueOf(id));
		}
		send(ex, "application/json;charset=UTF-8", reply.toJSONString());
	}

	private static void form(HttpExchange ex) throws IOException {
		Map<String, String> f = new HashMap<>();
		for (String pair : Hosts.read(ex.getRequestBody()).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String miss = Hosts.missing(f, "account", "pswd", "mobile", "msg");
		// 0 sent, 101 account/pswd missing, 103 mobile missing, 104 msg missing
		String code = miss == null ? "0" : "mobile".equals(miss) ? "103" : "msg".equals(miss) ? "104" : "101";
		String text = now + "," + code;
		if (miss == null) {
			text += "\n" + print(f.get("mobile"), f.get("msg"));
		}
		send(ex, "text/plain;charset=UTF-8", text);
	}

	private static long print(String phone, String content) {
		long id = IDS.getAndIncrement();
		System.out.println("[sms] #" + id + " to " + phone + ": " + content);
		return id;
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static void send(HttpExchange ex, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}
}
