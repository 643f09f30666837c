/*
 * JAXB binding for a reference-number element with Code and Value children, written in that order.
 * The class has only setters, so it is filled before marshalling and JAXB reads the fields
 * directly.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceNumberType", propOrder = { "code", "value" })
public class ReferenceNumberType {

	@XmlElement(name = "Code")
	protected String code;

	@XmlElement(name = "Value")
	protected String value;

	public void setCode(String value) {
		this.code = value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
