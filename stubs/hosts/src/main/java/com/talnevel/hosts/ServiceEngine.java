// Stand-in for the internal service engine (tcp 8830); see the class comment.
package com.talnevel.hosts;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the internal service engine (port 8830) reached by 003_upos through trade/rpc/TradeRPC:
 * the client writes a flat XML request, shuts its output down and reads the XML reply until EOF.
 * Answers by itrcode / TxnCod: upos003 (name, ID number, bank card check), upos004 (merchant report, whose code
 * it records in the table merchksign of the upos database, as the back office reads it),
 * kb0900 (terminal report), upos006 (transaction).
 */
public class ServiceEngine {

	public static final int PORT = 8830;
	private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

	static void start() throws Exception {
		final ServerSocket server = new ServerSocket(PORT, 256, InetAddress.getByName(Hosts.HOST));
		final ExecutorService pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "engine");
			t.setDaemon(true);
			return t;
		});
		pool.execute(() -> {
			while (true) {
				try {
					Socket s = server.accept();
					pool.execute(() -> serve(s));
				} catch (Exception e) {
					System.out.println("[engine] " + e);
				}
			}
		});
	}

	private static void serve(Socket s) {
		try (Socket socket = s) {
			socket.setSoTimeout(45000);
			String reply = answer(Hosts.read(socket.getInputStream()));
			OutputStream out = socket.getOutputStream();
			out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
		} catch (Exception e) {
			System.out.println("[engine] " + e);
		}
	}

	static String answer(String request) {
		Map<String, String> req;
		try {
			req = Hosts.parse(request);
		} catch (Exception e) {
			return Hosts.xml("rspcode", "E0", "rspmsg", "request is not flat XML");
		}
		String code = req.containsKey("itrcode") ? req.get("itrcode") : req.get("TxnCod");
		if ("upos003".equals(code)) {
			String rsp = "00", msg = "verified";
			if (Hosts.missing(req, "personName") != null) {
				rsp = "A1";
				msg = "name missing";
			} else if (!idNumberValid(req.get("identityNumber"))) {
				rsp = "A2";
				msg = "identity number invalid";
			} else if (!luhn(req.get("cardNumber"))) {
				rsp = "A3";
				msg = "card number invalid";
			}
			return Hosts.xml("itrcode", code, "rspcode", rsp, "rspmsg", msg);
		}
		if ("upos004".equals(code)) {
			String miss = Hosts.missing(req, "mercid", "crdno", "autcod", "bankname", "bankno");
			String cpscod = miss == null ? "00" : "M1";
			try {
				Hosts.record("INSERT INTO merchksign (mercid, hksigncode) VALUES (?, ?)", req.get("mercid"), cpscod);
			} catch (Exception e) {
				System.out.println("[engine] report of " + req.get("mercid") + " not recorded: " + e);
			}
			return Hosts.xml("itrcode", code, "cpscod", cpscod,
					"cpsmsg", miss == null ? "merchant reported" : miss + " missing", "mercid", req.get("mercid"));
		}
		if ("kb0900".equals(code)) {
			String miss = Hosts.missing(req, "TRspDt", "NewPin", "AddDat", "PBDat", "TMacKey");
			return Hosts.xml("TxnCod", code, "TCPSCod", miss == null ? "00" : "T1",
					"TCPSMsg", miss == null ? "terminal opened" : miss + " missing", "AddDat", req.get("AddDat"));
		}
		if ("upos006".equals(code)) {
			String miss = Hosts.missing(req, "mercid", "termid", "cseqno");
			return Hosts.xml("itrcode", code, "rspcode", miss == null ? "00" : "P1",
					"rspmsg", miss == null ? "accepted" : miss + " missing",
					"mercid", req.get("mercid"), "termid", req.get("termid"), "cseqno", req.get("cseqno"));
		}
		return Hosts.xml("rspcode", "E1", "rspmsg", "unknown transaction code " + code);
	}

	/** 18-character resident ID number with the GB 11643 (ISO 7064 mod 11-2) check character. */
	static boolean idNumberValid(String id) {
		if (id == null || !id.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}

	/** Bank card number (12 to 19 digits) passing the Luhn check. */
	static boolean luhn(String card) {
		if (card == null || !card.matches("\\d{12,19}")) {
			return false;
		}
		int sum = 0;
		for (int i = card.length() - 1, k = 0; i >= 0; i--, k++) {
			int d = card.charAt(i) - '0';
			sum += k % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
		}
		return sum % 10 == 0;
	}
}
