/*
 * The sender of a rate request: a name, a shipper number and an address, written in that order.
 * The address is the only part the caller can read back to fill in.
 */
package com.belnovex.ups.rate.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipperType", propOrder = { "name", "shipperNumber", "address" })
public class ShipperType {

	@XmlElement(name = "Name")
	protected String name;

	@XmlElement(name = "ShipperNumber")
	protected String shipperNumber;

	@XmlElement(name = "Address")
	protected AddressType address;

	public void setName(String value) {
		this.name = value;
	}

	public void setShipperNumber(String value) {
		this.shipperNumber = value;
	}

	public AddressType getAddress() {
		return address;
	}

	public void setAddress(AddressType value) {
		this.address = value;
	}
}
