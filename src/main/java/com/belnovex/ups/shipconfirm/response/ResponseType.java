/*
 * JAXB binding for the Response block of a ship-confirm reply, read after unmarshalling: a status
 * code and its description, both strings. It has only getters, because JAXB fills the fields
 * directly.
 */
package com.belnovex.ups.shipconfirm.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = { "responseStatusCode", "responseStatusDescription" })
public class ResponseType {

	@XmlElement(name = "ResponseStatusCode")
	protected String responseStatusCode;

	@XmlElement(name = "ResponseStatusDescription")
	protected String responseStatusDescription;

	public String getResponseStatusCode() {
		return responseStatusCode;
	}

	public String getResponseStatusDescription() {
		return responseStatusDescription;
	}
}
