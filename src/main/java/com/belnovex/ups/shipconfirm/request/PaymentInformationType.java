/*
 * JAXB binding for the PaymentInformation element of a ship-confirm request. Its one Prepaid child
 * is marshalled straight from the field, because access is set to FIELD rather than to the
 * accessors.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInformationType", propOrder = { "prepaid" })
public class PaymentInformationType {

	@XmlElement(name = "Prepaid")
	protected PrepaidType prepaid;

	public PrepaidType getPrepaid() {
		return prepaid;
	}

	public void setPrepaid(PrepaidType value) {
		this.prepaid = value;
	}
}
