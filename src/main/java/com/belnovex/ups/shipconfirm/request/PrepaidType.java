/*
 * JAXB binding for the Prepaid element, which holds one BillShipper child. If billShipper is left
 * null, that element is left out of the marshalled XML, since JAXB omits null fields by default.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrepaidType", propOrder = { "billShipper" })
public class PrepaidType {

	@XmlElement(name = "BillShipper")
	protected BillShipperType billShipper;

	public BillShipperType getBillShipper() {
		return billShipper;
	}

	public void setBillShipper(BillShipperType value) {
		this.billShipper = value;
	}
}
