/*
 * JAXB binding for the ShipTo element: company name, phone, e-mail and a nested ShipToAddressType.
 * Only the address has a getter, so callers can attach it with setAddress and fill it in place
 * afterwards.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipToType", propOrder = { "companyName", "phoneNumber", "eMailAddress", "address" })
public class ShipToType {

	@XmlElement(name = "CompanyName")
	protected String companyName;

	@XmlElement(name = "PhoneNumber")
	protected String phoneNumber;

	// Mapped explicitly to EMailAddress. Because access is by field, the setter's spelling plays
	// no part in the XML name.
	@XmlElement(name = "EMailAddress")
	protected String eMailAddress;

	@XmlElement(name = "Address")
	protected ShipToAddressType address;

	public void setCompanyName(String value) {
		this.companyName = value;
	}

	public void setPhoneNumber(String value) {
		this.phoneNumber = value;
	}

	public void setEMailAddress(String value) {
		this.eMailAddress = value;
	}

	public ShipToAddressType getAddress() {
		return address;
	}

	public void setAddress(ShipToAddressType value) {
		this.address = value;
	}
}
