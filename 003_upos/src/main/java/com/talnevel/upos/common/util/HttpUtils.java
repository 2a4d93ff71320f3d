/*
 * Serialises a parameter map to JSON with fastjson, POSTs it as an application/json body and
 * returns the reply body decoded as UTF-8, whatever the HTTP status.
 */
package com.talnevel.upos.common.util;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import com.alibaba.fastjson.JSON;

/**
 * HTTP请求工具
 */
public class HttpUtils {

	/** 以JSON报文POST，返回应答内容 */
	public static String postJsonRequest(String url, Map<String, Object> params)
			throws ClientProtocolException, IOException, URISyntaxException {
		HttpPost post = new HttpPost(url);
		post.setEntity(new StringEntity(JSON.toJSONString(params), ContentType.APPLICATION_JSON));
		// A new client for each call, closed together with the response; network and protocol
		// errors are thrown to the caller, not logged.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}
}
