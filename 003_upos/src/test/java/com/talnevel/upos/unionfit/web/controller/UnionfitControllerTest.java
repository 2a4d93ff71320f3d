/*
 * Checks the bank-name lookup by card number against rows it inserts itself, and that the card
 * number reaches the log masked.
 */
package com.talnevel.upos.unionfit.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import org.junit.Test;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import com.talnevel.upos.WebTestBase;

public class UnionfitControllerTest extends WebTestBase {

	@Test
	public void answersTheBankOfTheLongestMatchingPrefix() throws Exception {
		session = loginAdmin();
		// A nine-digit BIN from 900000000 to 999999999; for nanoTime % 100000000 = 12345678 it is
		// 912345678, with six-digit prefix 912345.
		String bin = String.valueOf(900000000L + System.nanoTime() % 100000000L);
		jdbc.update("INSERT IGNORE INTO unionfit (binctt, binlen, crdlen, issnam) VALUES (?, '6', '18', ' 测试银行 '), (?, '9', '18', '测试银行分行'), (?, '6', '16', '短卡银行')",
				bin.substring(0, 6), bin, bin.substring(0, 6));
		// The nine-digit BIN beats its six-digit prefix, card length picks between the 18- and
		// 16-digit rows, spaces are dropped (6+2+2+8 = 18 digits), the padded issuer name comes
		// back trimmed, and a length or prefix with no row gives an empty reply.
		String[][] cases = { { bin + "123456789", "测试银行分行" }, { bin.substring(0, 6) + "000012345678", "测试银行" },
				{ bin.substring(0, 6) + "00 00 12345678", "测试银行" }, { bin.substring(0, 6) + "0000123456", "短卡银行" },
				{ bin.substring(0, 6) + "9999999", "" }, { "1234567", "" } };
		for (String[] c : cases) {
			assertEquals(c[0], c[1], call(get("/Unionfit/getbankname"), "id", c[0]));
		}
	}

	@Test
	public void theCardNumberIsLoggedMasked() throws Exception {
		session = loginAdmin();
		ListAppender<ILoggingEvent> log = new ListAppender<>();
		// A logback appender ignores events until it is started.
		log.start();
		Logger upos = (Logger) LoggerFactory.getLogger("upos");
		upos.addAppender(log);
		try {
			call(get("/Unionfit/getbankname"), "id", "6222020200112233445");
		} finally {
			upos.detachAppender(log);
		}
		// The 19-digit card keeps its first and last four digits, with 11 stars between them.
		assertEquals("获取银行名称，卡号6222***********3445", log.list.get(0).getFormattedMessage());
	}
}
