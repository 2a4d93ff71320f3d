package com.talnevel.uAccs.client;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * 账户径系统服务
 * 和跨系统交互的入口类
 *
 */
@WebService(targetNamespace = "http://service.uAccs.talnevel.com/", name = "AccountSysService")
@XmlSeeAlso({ObjectFactory.class})
public interface AccountSysService {


    /**
     * 调用服务的入口
     *
     * @throws Exception_Exception
     */
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "commonProcess", targetNamespace = "http://service.uAccs.talnevel.com/", className = "com.talnevel.uAccs.client.CommonProcess")
    @ResponseWrapper(localName = "commonProcessResponse", targetNamespace = "http://service.uAccs.talnevel.com/", className = "com.talnevel.uAccs.client.CommonProcessResponse")
    @WebMethod
    public String commonProcess(
            @WebParam(name = "reqXml", targetNamespace = "")
                    String reqXml) throws Exception_Exception;

}
