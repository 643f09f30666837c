/*
 * Root element TransactionReference for trace requests, carrying only an optional ToolVersion. The
 * empty XmlType name makes it an anonymous type bound to this root element.
 */
package com.belnovex.ups.trace.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "toolVersion"
})
@XmlRootElement(name = "TransactionReference")
public class TransactionReference {

    // Not required, so a null value leaves out the ToolVersion child and an empty
    // TransactionReference element is written.
    @XmlElement(name = "ToolVersion")
    protected String toolVersion;

    /**
     * 获取toolVersion属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToolVersion() {
        return toolVersion;
    }

    /**
     * 设置toolVersion属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToolVersion(String value) {
        this.toolVersion = value;
    }

}
