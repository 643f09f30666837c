/*
 * JAXB binding for the Request header of a ship-confirm request, with RequestAction followed by
 * RequestOption in the order propOrder fixes. It has only setters, and JAXB reads the fields
 * directly when marshalling.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = { "requestAction", "requestOption" })
public class RequestType {

	@XmlElement(name = "RequestAction")
	protected String requestAction;

	@XmlElement(name = "RequestOption")
	protected String requestOption;

	public void setRequestAction(String value) {
		this.requestAction = value;
	}

	public void setRequestOption(String value) {
		this.requestOption = value;
	}
}
