package com.talnevel.upos.rpc;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Implemented on the far side of a network call; ThreadTest gets it through TradeRPC.getProxy.
 */
public interface Echo {
	String process(String sendData) throws UnknownHostException, IOException, ClassNotFoundException;
}
