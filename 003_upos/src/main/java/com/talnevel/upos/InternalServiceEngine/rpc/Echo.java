/*
 * Declares one string-to-string call that may throw network, I/O or class-loading exceptions.
 */
package com.talnevel.upos.InternalServiceEngine.rpc;

import java.io.IOException;
import java.net.UnknownHostException;

public interface Echo {
	  public String process(String para) throws UnknownHostException, IOException, ClassNotFoundException;  
}
