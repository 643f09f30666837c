/*
 * The billing account for the ship-confirm request, carrying a single AccountNumber element. It is
 * write-only.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BillShipperType", propOrder = { "accountNumber" })
public class BillShipperType {

	@XmlElement(name = "AccountNumber")
	protected String accountNumber;

	public void setAccountNumber(String value) {
		this.accountNumber = value;
	}
}
