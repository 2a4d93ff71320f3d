package com.talnevel.uAccs.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for commonProcess complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="commonProcess">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="reqXml" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "commonProcess", propOrder = {
    "reqXml"
})
public class CommonProcess {

    // Under FIELD access JAXB binds this field directly, so its name is the element name. The
    // schema marks reqXml minOccurs=0, so it may be null and is then omitted on the wire.
    protected String reqXml;

    /**
     * Gets the value of the reqXml property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReqXml() {
        return reqXml;
    }

    /**
     * Sets the value of the reqXml property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReqXml(String value) {
        this.reqXml = value;
    }

}
