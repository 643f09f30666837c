/*
 * Holds the transaction reference nested inside RequestType. JAXB binds the three optional string
 * fields directly and writes CustomerContext, XpciVersion and ToolVersion in the propOrder
 * sequence.
 */
package com.belnovex.ups.shipvoid.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB use the fields rather than the getters and setters, so renaming a field
 * also means changing its propOrder entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionReferenceType", propOrder = { "customerContext", "xpciVersion", "toolVersion" })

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
