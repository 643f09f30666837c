/*
 * Holds the transaction reference of a ship-accept request as three plain string elements, which
 * JAXB binds directly from the fields.
 */
package com.belnovex.ups.shipaccept.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads the fields directly, and propOrder fixes the output order to
 * CustomerContext, XpciVersion, ToolVersion no matter which setters were called.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionReferenceType", propOrder = {
    "customerContext",
    "xpciVersion",
    "toolVersion"
})
public class TransactionReferenceType {

    @XmlElement(name = "CustomerContext")
    protected String customerContext;
    @XmlElement(name = "XpciVersion")
    protected String xpciVersion;
    @XmlElement(name = "ToolVersion")
    protected String toolVersion;


    public String getCustomerContext() {
        return customerContext;
    }


    public void setCustomerContext(String value) {
        this.customerContext = value;
    }


    public String getXpciVersion() {
        return xpciVersion;
    }


    public void setXpciVersion(String value) {
        this.xpciVersion = value;
    }


    public String getToolVersion() {
        return toolVersion;
    }


    public void setToolVersion(String value) {
        this.toolVersion = value;
    }

}
