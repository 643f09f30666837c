/*
 * JAXB binding for the Service element, which has a single Code child. Leaving code null leaves
 * the Code element out of the XML.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceType", propOrder = { "code" })
public class ServiceType {

	@XmlElement(name = "Code")
	protected String code;

	public void setCode(String value) {
		this.code = value;
	}
}
