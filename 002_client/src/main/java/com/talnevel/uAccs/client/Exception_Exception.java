/*
 * Carries a service fault. The message goes to java.lang.Exception, and the fault detail object is
 * held as faultInfo and returned as given by getFaultInfo; the second constructor also keeps a
 * cause.
 */
package com.talnevel.uAccs.client;

import javax.xml.ws.WebFault;

/**
 * The fault that commonProcess declares; its detail is the Exception complex type.
 */
@WebFault(name = "Exception", targetNamespace = "http://service.uAccs.talnevel.com/")
public class Exception_Exception extends java.lang.Exception {

    private com.talnevel.uAccs.client.Exception faultInfo;

    public Exception_Exception(String message, com.talnevel.uAccs.client.Exception faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public Exception_Exception(String message, com.talnevel.uAccs.client.Exception faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public com.talnevel.uAccs.client.Exception getFaultInfo() {
        return faultInfo;
    }

}
