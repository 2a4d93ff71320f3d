package com.talnevel.upos.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talnevel.upos.WebTestBase;
import com.talnevel.upos.account.service.impl.AccountService;
import com.talnevel.upos.rpc.ThreadTest;

/** The jobs that reach the outside systems, against the stand-ins of stubs/hosts named in upos.properties. */
public class OutsideHostsTest extends WebTestBase {

	@Autowired
	private AccountService accountService;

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
	public void threeElementCheckAnswersByNameIdAndCard() throws Exception {
		assertEquals("00", AuthenticationUtils.Authentication("张三", "11010519491231002X", "6222020200000000006").get("rspcode"));
		assertNotEquals("00", AuthenticationUtils.Authentication("张三", "110105194912310021", "6222020200000000006").get("rspcode"));
		assertNotEquals("00", AuthenticationUtils.Authentication("张三", "11010519491231002X", "6222020200000000007").get("rspcode"));
	}

	@Test
	public void accountIsOpenedOnceAsAgentCreationCallsIt() {
		Map<String, Object> datas = new HashMap<String, Object>();
		datas.put("transCode", "as0001");
		datas.put("accountId", "A0" + System.nanoTime());
		datas.put("inAccount", "6222020200000000006");
		datas.put("inPerson", "张三");
		datas.put("inBranch", "北京分行");
		datas.put("inBank", "工商银行");
		assertEquals("U0", accountService.addAccount(datas).get("resCode"));
		assertNotEquals("U0", accountService.addAccount(datas).get("resCode"));
	}

	@Test
	public void codeIsSentThroughTheSmsGateway() throws Exception {
		String out = captured(() -> CodeV.Send("13900000001", "482915"), "to 13900000001", 1);
		assertTrue(out, out.contains("to 13900000001: 亲爱的用户，您的验证码是482915"));
	}

	@Test
	public void ftpUploadsListsAndDeletesUnderTheAgentFolder() throws Exception {
		String dir = "/Agent/AGT" + System.nanoTime();
		assertTrue(FtpUtils.uploadFile("pub", dir, "lic.png", new ByteArrayInputStream("png".getBytes("UTF-8"))));
		assertEquals("[lic.png]", FtpUtils.getFileList("pub", dir).toString());
		assertTrue(FtpUtils.delFile("pub", dir, "lic.png"));
		assertTrue(FtpUtils.getFileList("pub", dir).isEmpty());
		assertFalse(FtpUtils.delFile("pub", dir, "lic.png"));
	}
}
