// Stand-in for the account system (uAccs) that 002_client calls; see the class comment.
package com.talnevel.hosts;

import java.sql.SQLException;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import com.talnevel.uAccs.client.AccountSysService;

/**
 * Stand-in for the account system (uAccs) that 002_client's AccountSysService calls: a JAX-WS endpoint serving
 * commonProcess and its WSDL. transCode as0001 opens an account, recorded in the table uaccount of the upos database
 * that the back office lists, and answers resCode U0; an accountId already there is refused.
 */
@WebService(serviceName = "AccountSysServiceImplService", portName = "AccountSysServiceImplPort",
		targetNamespace = "http://service.uAccs.talnevel.com/", endpointInterface = "com.talnevel.uAccs.client.AccountSysService")
public class AccountSystem implements AccountSysService {

	public static final String URL = "http://" + Hosts.HOST + ":8081/uAccs/service/accountSysService";

	static void start() {
		Endpoint.publish(URL, new AccountSystem());
	}

	@Override
	public synchronized String commonProcess(String reqXml) {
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
		try {
			if (Hosts.record("INSERT INTO uaccount (accountid, inaccount, inperson, inbranch, inbank, createtime, accountstatus)"
					+ " SELECT ?, ?, ?, ?, ?, DATE_FORMAT(NOW(), '%Y%m%d%H%i%s'), 0 FROM DUAL"
					+ " WHERE NOT EXISTS (SELECT 1 FROM uaccount WHERE accountid = ?)", req.get("accountId"), req.get("inAccount"),
					req.get("inPerson"), req.get("inBranch"), req.get("inBank"), req.get("accountId")) == 0) {
				return reply("U2", "account " + req.get("accountId") + " already open");
			}
		} catch (SQLException e) {
			return reply("U5", "account not recorded: " + e.getMessage());
		}
		System.out.println("[account] opened " + req.get("accountId") + " for " + req.get("inPerson"));
		return reply("U0", "account " + req.get("accountId") + " opened");
	}

	private static String reply(String code, String msg) {
		return Hosts.xml("resCode", code, "resMsg", msg);
	}
}
