/*
 * One-method contract that a TradeRPC proxy turns into one socket round trip.
 */
package com.talnevel.upos.trade.rpc;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * TradeEcho 远程接口
 */
public interface TradeEcho {
    String process(String sendData) throws UnknownHostException, IOException, ClassNotFoundException;
}
