/*
 * Runs a name, identity number and card number check as one XML request over RPC and returns the
 * reply as a map. Nothing is kept between calls; each call reads host and port again and asks for
 * a proxy again.
 */
package com.talnevel.upos.common.util;

import com.talnevel.upos.rpc.Echo;
import com.talnevel.upos.trade.rpc.TradeRPC;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class AuthenticationUtils {
	
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	
	/**
	 * 用于三要素验证（姓名、身份证号、银行卡号），通过 RPC 调用并返回解析后的应答
	 */
	public static Map<String, Object> Authentication(String name,String idCord,String bankCard) throws UnknownHostException, ClassNotFoundException, IOException, Exception {
		Map<String, Object> reqMsg=new HashMap<>();
		reqMsg.put("itrcode", "upos003");
		reqMsg.put("personName", name);
		reqMsg.put("identityNumber", idCord);
		reqMsg.put("cardNumber", bankCard);
		// A non-numeric engine.port value makes Integer.parseInt throw NumberFormatException
		// before any request goes out.
		Echo echo = TradeRPC.getProxy(Echo.class, PropertiesUtils.get("engine.host"), Integer.parseInt(PropertiesUtils.get("engine.port")));
		String result=echo.process( xmlUtils.map2xml(reqMsg));
		// Logged before parsing, so a reply that xml2map cannot handle still reaches the log.
		LOGGER.info(result);
		return xmlUtils.xml2map(result);
	}

}
