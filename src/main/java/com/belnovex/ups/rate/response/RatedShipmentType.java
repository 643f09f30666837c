/*
 * One rated shipment in a rate response. Its total charges are null if the TotalCharges element
 * was absent.
 */
package com.belnovex.ups.rate.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RatedShipmentType", propOrder = { "totalCharges" })
public class RatedShipmentType {

	@XmlElement(name = "TotalCharges")
	protected ChargesType totalCharges;

	public ChargesType getTotalCharges() {
		return totalCharges;
	}
}
