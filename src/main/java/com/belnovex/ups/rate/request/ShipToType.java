/*
 * The destination of a rate request, with a company name followed by an address. The address is an
 * AddressType object that the caller creates and sets, then fills through its getter.
 */
package com.belnovex.ups.rate.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipToType", propOrder = { "companyName", "address" })
public class ShipToType {

	@XmlElement(name = "CompanyName")
	protected String companyName;

	@XmlElement(name = "Address")
	protected AddressType address;

	public void setCompanyName(String value) {
		this.companyName = value;
	}

	public AddressType getAddress() {
		return address;
	}

	public void setAddress(AddressType value) {
		this.address = value;
	}
}
