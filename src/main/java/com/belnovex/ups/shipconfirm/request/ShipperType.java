/*
 * JAXB binding for the Shipper element: name, phone, shipper number, tax identification number and
 * a nested ShipperAddressType, marshalled in propOrder sequence. Only the address can be read
 * back, so callers can set it once and then fill its fields through getAddress.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipperType", propOrder = { "name", "phoneNumber", "shipperNumber", "taxIdentificationNumber", "address" })
public class ShipperType {

	@XmlElement(name = "Name")
	protected String name;

	@XmlElement(name = "PhoneNumber")
	protected String phoneNumber;

	@XmlElement(name = "ShipperNumber")
	protected String shipperNumber;

	@XmlElement(name = "TaxIdentificationNumber")
	protected String taxIdentificationNumber;

	// If this is left null, the whole Address element is left out of the request.
	@XmlElement(name = "Address")
	protected ShipperAddressType address;

	public void setName(String value) {
		this.name = value;
	}

	public void setPhoneNumber(String value) {
		this.phoneNumber = value;
	}

	public void setShipperNumber(String value) {
		this.shipperNumber = value;
	}

	public void setTaxIdentificationNumber(String value) {
		this.taxIdentificationNumber = value;
	}

	public ShipperAddressType getAddress() {
		return address;
	}

	public void setAddress(ShipperAddressType value) {
		this.address = value;
	}
}
