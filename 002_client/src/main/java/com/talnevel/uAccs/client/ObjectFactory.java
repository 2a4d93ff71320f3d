package com.talnevel.uAccs.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.talnevel.uAccs.client package.
 * <p/>
 * An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Exception_QNAME = new QName("http://service.uAccs.talnevel.com/", "Exception");
    private final static QName _CommonProcessResponse_QNAME = new QName("http://service.uAccs.talnevel.com/", "commonProcessResponse");
    private final static QName _CommonProcess_QNAME = new QName("http://service.uAccs.talnevel.com/", "commonProcess");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.talnevel.uAccs.client
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CommonProcessResponse }
     */
    public CommonProcessResponse createCommonProcessResponse() {
        // The no-argument creators let JAXB build empty instances before it fills their fields
        // during unmarshalling.
        return new CommonProcessResponse();
    }

    /**
     * Create an instance of {@link Exception }
     */
    public Exception createException() {
        return new Exception();
    }

    /**
     * Create an instance of {@link CommonProcess }
     */
    public CommonProcess createCommonProcess() {
        return new CommonProcess();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Exception }{@code >}
     */
    @XmlElementDecl(namespace = "http://service.uAccs.talnevel.com/", name = "Exception")
    public JAXBElement<Exception> createException(Exception value) {
        // A null scope declares a global element, so this wrapper can appear as a root element.
        return new JAXBElement<>(_Exception_QNAME, Exception.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommonProcessResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://service.uAccs.talnevel.com/", name = "commonProcessResponse")
    public JAXBElement<CommonProcessResponse> createCommonProcessResponse(CommonProcessResponse value) {
        return new JAXBElement<>(_CommonProcessResponse_QNAME, CommonProcessResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommonProcess }{@code >}
     */
    @XmlElementDecl(namespace = "http://service.uAccs.talnevel.com/", name = "commonProcess")
    public JAXBElement<CommonProcess> createCommonProcess(CommonProcess value) {
        return new JAXBElement<>(_CommonProcess_QNAME, CommonProcess.class, null, value);
    }

}
