/*
 * A postal address for the rate request. The shipper and the ship-to each hold one, and each
 * element is written in the propOrder sequence when the request is marshalled.
 */
package com.belnovex.ups.rate.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes the protected fields directly, so the getters and
 * setters do not shape the XML. Null fields are left out of the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressType", propOrder = { "addressLine1", "city", "stateProvinceCode", "postalCode", "countryCode" })
public class AddressType {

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

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String value) {
		this.addressLine1 = value;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String value) {
		this.city = value;
	}

	public String getStateProvinceCode() {
		return stateProvinceCode;
	}

	public void setStateProvinceCode(String value) {
		this.stateProvinceCode = value;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String value) {
		this.postalCode = value;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String value) {
		this.countryCode = value;
	}
}
