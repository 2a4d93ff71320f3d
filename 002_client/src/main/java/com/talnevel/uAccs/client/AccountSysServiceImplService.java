/*
 * Builds a JAX-WS Service for the account system and hands out proxies implementing
 * AccountSysService, so a commonProcess call on a proxy is sent as a SOAP request. The built-in
 * WSDL address is parsed once in the static block. Constructors without a URL read it through
 * __getWsdlLocation, and the other constructors take a caller's WSDL URL and, optionally, a
 * service name. Proxies come from getAccountSysServiceImplPort, which always names the same port
 * in the service namespace.
 */
package com.talnevel.uAccs.client;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "AccountSysServiceImplService", targetNamespace = "http://service.uAccs.talnevel.com/", wsdlLocation = "http://localhost:8080/uAccs/service/accountSysService?wsdl")
public class AccountSysServiceImplService extends Service {

    private final static URL ACCOUNTSYSSERVICEIMPLSERVICE_WSDL_LOCATION;
    /**
     * Holds the parse failure, if any, so it surfaces only when a constructor without a URL runs
     * rather than during class initialization.
     */
    private final static WebServiceException ACCOUNTSYSSERVICEIMPLSERVICE_EXCEPTION;
    private final static QName ACCOUNTSYSSERVICEIMPLSERVICE_QNAME = new QName("http://service.uAccs.talnevel.com/", "AccountSysServiceImplService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://localhost:8080/uAccs/service/accountSysService?wsdl");
        } catch (MalformedURLException ex) {
            // Wrapping instead of throwing lets the class still load; url stays null in this case.
            e = new WebServiceException(ex);
        }
        ACCOUNTSYSSERVICEIMPLSERVICE_WSDL_LOCATION = url;
        ACCOUNTSYSSERVICEIMPLSERVICE_EXCEPTION = e;
    }

    public AccountSysServiceImplService() {
        // Throws the stored WebServiceException here if the built-in URL failed to parse.
        super(__getWsdlLocation(), ACCOUNTSYSSERVICEIMPLSERVICE_QNAME);
    }

    public AccountSysServiceImplService(WebServiceFeature... features) {
        super(__getWsdlLocation(), ACCOUNTSYSSERVICEIMPLSERVICE_QNAME, features);
    }

    /**
     * Uses the caller's WSDL, so a failed built-in URL does not affect this path.
     */
    public AccountSysServiceImplService(URL wsdlLocation) {
        super(wsdlLocation, ACCOUNTSYSSERVICEIMPLSERVICE_QNAME);
    }

    public AccountSysServiceImplService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, ACCOUNTSYSSERVICEIMPLSERVICE_QNAME, features);
    }

    public AccountSysServiceImplService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public AccountSysServiceImplService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * @return returns AccountSysService
     */
    @WebEndpoint(name = "AccountSysServiceImplPort")
    public AccountSysService getAccountSysServiceImplPort() {
        // The port name must match a port the WSDL declares for this service, or getPort fails.
        return super.getPort(new QName("http://service.uAccs.talnevel.com/", "AccountSysServiceImplPort"), AccountSysService.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns AccountSysService
     */
    @WebEndpoint(name = "AccountSysServiceImplPort")
    public AccountSysService getAccountSysServiceImplPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://service.uAccs.talnevel.com/", "AccountSysServiceImplPort"), AccountSysService.class, features);
    }

    private static java.net.URL __getWsdlLocation() {
        // Both fields are set together, so exactly one of them is non-null.
        if (ACCOUNTSYSSERVICEIMPLSERVICE_EXCEPTION != null) {
            throw ACCOUNTSYSSERVICEIMPLSERVICE_EXCEPTION;
        }
        return ACCOUNTSYSSERVICEIMPLSERVICE_WSDL_LOCATION;
    }

}
