package com.talnevel.upos.common.util;

public class CodeV {
	
	/**
	 * Sends the code by SMS. A failed call is printed and thrown to the caller.
	 */
	public static void Send(String phone,String code){
		String url = PropertiesUtils.get("sms.batchSendURL");
        String account = "YOUR_ACCOUNT";
        String pswd = "YOUR_PASSWORD";
        String mobile = phone;
        String msg = String.format("亲爱的用户，您的验证码是%s，5分钟内有效。【ExampleCo】", code);
        boolean needstatus = true;
        String product = null;
        String extno = null;
        try {
			String returnString = HttpSender.batchSend(url, account, pswd, mobile, msg, needstatus, product, extno);
            System.out.println(returnString);
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException("短信发送失败", e);
		}
		
	}
	
}
