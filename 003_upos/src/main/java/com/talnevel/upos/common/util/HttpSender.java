/*
 * Sends one SMS gateway request as a UTF-8 URL-encoded form POST and returns the gateway's raw
 * reply body as text for the caller to interpret.
 */
package com.talnevel.upos.common.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 短信网关发送
 */
public class HttpSender {

	/** 以表单POST发送短信，返回网关应答 */
	public static String batchSend(String url, String account, String pswd, String mobile, String msg,
			boolean needstatus, String product, String extno) throws Exception {
		// account, pswd, mobile, msg and needstatus are always sent, needstatus as the text true
		// or false; product and extno are added only when non-null, so a null leaves the field out
		// instead of sending it empty.
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("account", account));
		form.add(new BasicNameValuePair("pswd", pswd));
		form.add(new BasicNameValuePair("mobile", mobile));
		form.add(new BasicNameValuePair("msg", msg));
		form.add(new BasicNameValuePair("needstatus", String.valueOf(needstatus)));
		if (product != null) {
			form.add(new BasicNameValuePair("product", product));
		}
		if (extno != null) {
			form.add(new BasicNameValuePair("extno", extno));
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
		// try-with-resources closes the response and then the client, so each call builds and
		// releases its own client; the body is returned whatever the HTTP status, and I/O errors
		// go to the caller.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}
}
