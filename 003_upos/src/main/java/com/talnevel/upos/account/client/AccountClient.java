/*
 * Builds a SOAP port for the account system once, from a fixed WSDL address, and keeps it in
 * static fields so that all callers share it under the class lock. addAccount turns the map into
 * XML with xmlUtils, sends it through commonProcess and parses the XML reply back into a map. It
 * reports true only when resCode is "00000".
 */
package com.talnevel.upos.account.client;

import com.talnevel.uAccs.client.AccountSysService;
import com.talnevel.uAccs.client.AccountSysServiceImplService;
import com.talnevel.upos.common.util.xmlUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class AccountClient {

	public static final String TRANSCODE1 = "as0001";
	public static final String TRANSCODE2 = "as0002";
	public static final String TRANSCODE3 = "as0003";
	public static final String TRANSCODE4 = "as0004";
	public static final String TRANSCODE5 = "as0005";
	private static String url = "http://192.168.1.81:8080/uAccs/service/accountSysService?wsdl";
	private static AccountSysService service = null;
	private static AccountSysServiceImplService accountSys = null;
	
	
	/**
	 * If the address is malformed, the exception is only printed and null is returned, so
	 * addAccount then fails inside its try block and returns false.
	 */
	public static synchronized AccountSysService getAccountService() {
		try {
			if(accountSys == null){
				accountSys = new AccountSysServiceImplService(new URL(url));
			}
			if(service == null){
				service = accountSys.getAccountSysServiceImplPort();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		return service;
	}
	
	
	
	public static synchronized boolean addAccount(Map<String, Object> datas) {
		try {
			String repXml = AccountClient.getAccountService().commonProcess(xmlUtils.map2xml(datas));
			if(repXml == null){
				return false;
			}
			Map<String,Object> vo = xmlUtils.xml2map(repXml);
			if(!"00000".equals(vo.get("resCode"))){
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return false;
	}
	
	
	
}
