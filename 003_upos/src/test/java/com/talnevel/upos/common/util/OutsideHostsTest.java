package com.talnevel.upos.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.talnevel.upos.WebTestBase;
import com.talnevel.upos.rpc.ThreadTest;

/** The jobs that reach the outside systems, against the stand-ins of stubs/hosts named in upos.properties. */
public class OutsideHostsTest extends WebTestBase {

	@BeforeClass
	public static void hosts() {
		startHosts();
	}

	/** Runs the job with System.out captured until the text holds the marker the given number of times. */
	private static String captured(Runnable job, String marker, int times) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			job.run();
			for (int i = 0; i < 300 && buffer.toString("UTF-8").split(marker, -1).length <= times; i++) {
				Thread.sleep(100);
			}
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	@Test
	public void threadTestSendsItsTransactionsToTheEngine() throws Exception {
		String out = captured(() -> ThreadTest.main(new String[0]), "<rspcode>00</rspcode>", 200);
		assertEquals(201, out.split("<rspcode>00</rspcode>", -1).length);
		assertTrue(out.contains("<cseqno>100100</cseqno>"));
	}

	@Test
	public void codeIsSentThroughTheSmsGateway() throws Exception {
		String out = captured(() -> CodeV.Send("13900000001", "482915"), "to 13900000001", 1);
		assertTrue(out, out.contains("to 13900000001: 亲爱的用户，您的验证码是482915"));
	}
}
