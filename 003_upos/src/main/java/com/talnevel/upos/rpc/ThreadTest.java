/*
 * Starts 200 concurrent threads that each build one XML request and send it through an Echo proxy.
 * The proxy targets the engine host and port read from properties, and each reply is printed.
 */
package com.talnevel.upos.rpc;

import com.talnevel.upos.common.util.PropertiesUtils;
import com.talnevel.upos.trade.rpc.TradeRPC;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadTest {
	
	/**
	 * All threads share this counter, and getAndIncrement gives each call its own number, so the
	 * 200 requests carry cseqno values 100100 through 100299 in no fixed order.
	 */
	static AtomicInteger id = new AtomicInteger(100100);
	class Inc implements Runnable{
		@Override
		public void run() {
				inc();
		}
	}
	private void inc(){
		StringBuilder xmlMsg = new StringBuilder();
		xmlMsg.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><mercid>201703010000138</mercid><termid>20005450</termid><cseqno>");
		xmlMsg.append(id.getAndIncrement());
		xmlMsg.append("</cseqno><ctxnfee>000000000000</ctxnfee><txndt>170329</txndt><trspdt>ORG00001932</trspdt><txnorderId>CTT17032916374910000384</txnorderId><txntyp>03</txntyp><channelid>A11200oT</channelid><ctxnat>000000000001</ctxnat><itrcode>upos006</itrcode><inmod>051</inmod><txncd>0200000000</txncd><batno>000003</batno></root>");
		String requstMsg = xmlMsg.toString();
		Echo echo = TradeRPC.getProxy(Echo.class, PropertiesUtils.get("engine.host"), Integer.parseInt(PropertiesUtils.get("engine.port")));
	 	String result = "";
		// UnknownHostException is a subclass of IOException, so this multi-catch covers every
		// checked exception that process declares.
		try {
			result = echo.process(requstMsg);
			System.out.print(result);
		} catch (ClassNotFoundException |IOException e) {
			e.printStackTrace();
		} 
	}
	
	public static void main(String[] args) {
		ThreadTest tt = new ThreadTest();
		Inc inc=tt.new Inc();
		for(int i=0;i<200;i++){
			Thread t=new Thread(inc);
		    t.start();
		   
		}
	    
		
	}

	

}
