/*
 * The status header of the ShipAccept response. It holds only the status code string and does no
 * checking of its own.
 */
package com.belnovex.ups.shipaccept.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "responseStatusCode" })
@XmlRootElement(name = "Response")
public class Response {

	@XmlElement(name = "ResponseStatusCode")
	protected String responseStatusCode;

	public String getResponseStatusCode() {
		return responseStatusCode;
	}
}
