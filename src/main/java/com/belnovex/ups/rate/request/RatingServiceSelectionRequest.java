/*
 * The root of the rate request. UpsServiceBase marshals it by class, writing the Request header
 * before the Shipment body as propOrder fixes.
 */
package com.belnovex.ups.rate.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * UPS 运费查询请求(Rate)。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "request", "shipment" })
@XmlRootElement(name = "RatingServiceSelectionRequest")
public class RatingServiceSelectionRequest {

	@XmlElement(name = "Request")
	protected RequestType request;

	@XmlElement(name = "Shipment")
	protected ShipmentType shipment;

	public RequestType getRequest() {
		return request;
	}

	public void setRequest(RequestType value) {
		this.request = value;
	}

	public ShipmentType getShipment() {
		return shipment;
	}

	public void setShipment(ShipmentType value) {
		this.shipment = value;
	}
}
