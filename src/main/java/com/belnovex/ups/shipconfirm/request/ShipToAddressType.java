/*
 * JAXB binding for the recipient's Address element inside ShipTo. It has the same five string
 * fields and element order as ShipperAddressType, but it is a separate XML type, so each address
 * marshals under its own schema type name.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipToAddressType", propOrder = { "addressLine1", "city", "stateProvinceCode", "postalCode", "countryCode" })
public class ShipToAddressType {

	@XmlElement(name = "AddressLine1")
	protected String addressLine1;

	@XmlElement(name = "City")
	protected String city;

	@XmlElement(name = "StateProvinceCode")
	protected String stateProvinceCode;

	@XmlElement(name = "PostalCode")
	protected String postalCode;

	@XmlElement(name = "CountryCode")
	protected String countryCode;

	public void setAddressLine1(String value) {
		this.addressLine1 = value;
	}

	public void setCity(String value) {
		this.city = value;
	}

	public void setStateProvinceCode(String value) {
		this.stateProvinceCode = value;
	}

	public void setPostalCode(String value) {
		this.postalCode = value;
	}

	public void setCountryCode(String value) {
		this.countryCode = value;
	}
}
