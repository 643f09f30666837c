/*
 * JAXB binding for the Shipment element: shipper, recipient, payment, service and the package
 * list, written in that order. Single parts are attached by reference through setters, while
 * packages are added through the live list that getPackage returns.
 */
package com.belnovex.ups.shipconfirm.request;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShipmentType", propOrder = { "shipper", "shipTo", "paymentInformation", "service", "_package" })
public class ShipmentType {

	@XmlElement(name = "Shipper")
	protected ShipperType shipper;

	@XmlElement(name = "ShipTo")
	protected ShipToType shipTo;

	@XmlElement(name = "PaymentInformation")
	protected PaymentInformationType paymentInformation;

	@XmlElement(name = "Service")
	protected ServiceType service;

	// Each PackageType becomes one repeated Package element. propOrder refers to this field as
	// _package, the Java field name, not the XML element name.
	@XmlElement(name = "Package")
	protected List<PackageType> _package;

	public ShipperType getShipper() {
		return shipper;
	}

	public void setShipper(ShipperType value) {
		this.shipper = value;
	}

	public ShipToType getShipTo() {
		return shipTo;
	}

	public void setShipTo(ShipToType value) {
		this.shipTo = value;
	}

	public PaymentInformationType getPaymentInformation() {
		return paymentInformation;
	}

	public void setPaymentInformation(PaymentInformationType value) {
		this.paymentInformation = value;
	}

	public ServiceType getService() {
		return service;
	}

	public void setService(ServiceType value) {
		this.service = value;
	}

	// Creates the list on the first call and returns that same list, not a copy, so adding to it
	// adds packages to the request; there is no setter for it.
	public List<PackageType> getPackage() {
		if (_package == null) {
			_package = new ArrayList<PackageType>();
		}
		return _package;
	}
}
