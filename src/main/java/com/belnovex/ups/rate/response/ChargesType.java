/*
 * The total charge in a rate response. MonetaryValue stays a String, so a caller must parse it to
 * get a number.
 */
package com.belnovex.ups.rate.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChargesType", propOrder = { "monetaryValue" })
public class ChargesType {

	@XmlElement(name = "MonetaryValue")
	protected String monetaryValue;

	public String getMonetaryValue() {
		return monetaryValue;
	}
}
