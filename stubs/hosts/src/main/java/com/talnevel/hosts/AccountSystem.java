// Stand-in for the account system (uAccs) that 002_client calls; see the class comment.
package com.talnevel.hosts;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import com.talnevel.uAccs.client.AccountSysService;

/**
 * Stand-in for the account system (uAccs) that 002_client's AccountSysService calls: a JAX-WS endpoint serving
 * commonProcess and its WSDL. transCode as0001 opens an account (kept in memory) and answers resCode U0.
 */
@WebService(serviceName = "AccountSysServiceImplService", portName = "AccountSysServiceImplPort",
		targetNamespace = "http://service.uAccs.talnevel.com/", endpointInterface = "com.talnevel.uAccs.client.AccountSysService")
public class AccountSystem implements AccountSysService {

	public static final String URL = "http://" + Hosts.HOST + ":8081/uAccs/service/accountSysService";
	private static final Map<String, Map<String, String>> ACCOUNTS = new ConcurrentHashMap<>();

	static void start() {
		Endpoint.publish(URL, new AccountSystem());
	}

	@Override
	public String commonProcess(String reqXml) {
		Map<String, String> req;
		try {
			req = Hosts.parse(reqXml);
		} catch (Exception e) {
			return reply("U4", "reqXml is not flat XML");
		}
		if (!"as0001".equals(req.get("transCode"))) {
			return reply("U3", "unknown transCode " + req.get("transCode"));
		}
		String miss = Hosts.missing(req, "accountId", "inAccount", "inPerson", "inBranch", "inBank");
		if (miss != null) {
			return reply("U1", miss + " missing");
		}
		if (ACCOUNTS.putIfAbsent(req.get("accountId"), req) != null) {
			return reply("U2", "account " + req.get("accountId") + " already open");
		}
		System.out.println("[account] opened " + req.get("accountId") + " for " + req.get("inPerson"));
		return reply("U0", "account " + req.get("accountId") + " opened");
	}

	private static String reply(String code, String msg) {
		return Hosts.xml("resCode", code, "resMsg", msg);
	}
}
