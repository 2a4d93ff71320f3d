/*
 * Spring bean that calls the account web service at the address injected from
 * webService.accountURL. It builds the service and its port lazily and caches them per bean
 * instance. It logs the XML request and reply, and it returns the parsed reply map instead of
 * judging the result code.
 */
package com.talnevel.upos.account.service.impl;

import com.talnevel.uAccs.client.AccountSysService;
import com.talnevel.uAccs.client.AccountSysServiceImplService;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.xmlUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AccountService {
	
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	@Value("${webService.accountURL}")
	private String webServiceAccountURL;
	
	public static final String TRANSCODE1 = "as0001";
	public static final String TRANSCODE2 = "as0002";
	public static final String TRANSCODE3 = "as0003";
	public static final String TRANSCODE4 = "as0004";
	public static final String TRANSCODE5 = "as0005";
	private AccountSysService service = null;
	private AccountSysServiceImplService accountSys = null;
	
	
	/**
	 * Synchronized on the bean, so concurrent first calls build only one port. If the URL is
	 * malformed, the exception is printed and null is returned.
	 */
	public synchronized AccountSysService getAccountService() {
		try {
			if(accountSys == null){
				accountSys = new AccountSysServiceImplService(new URL(webServiceAccountURL));
			}
			if(service == null){
				service = accountSys.getAccountSysServiceImplPort();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return service;
	}
	
	public synchronized Map<String,Object> addAccount(Map<String, Object> datas) {
		try {
			String reqStr =  xmlUtils.map2xml(datas);
			LOGGER.info("账户请求报文:"+reqStr);
			String repMsg = getAccountService().commonProcess(reqStr);
			LOGGER.info("账户返回报文:"+repMsg);
			// An empty reply gives null, which callers must tell apart from a parsed map.
			if(repMsg == null){
				return null;
			}
			Map<String,Object> result = xmlUtils.xml2map(repMsg);
			return result;
		} catch (Exception e) {
			LOGGER.error("调用账户异常:"+e.getMessage());
			// Every failure, including a null port or an XML conversion error, is logged and
			// rethrown with its cause.
			throw new IllegalStateException("调用账户异常", e);
		} 
	}
	
	
	
}
