/*
 * The root of a ShipAccept request: a Request header followed by the shipment digest, written in
 * that order. The digest is carried as an opaque string.
 */
package com.belnovex.ups.shipaccept.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * UPS 发货接受请求(ShipAccept)。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "request", "shipmentDigest" })
@XmlRootElement(name = "ShipmentAcceptRequest")
public class ShipmentAcceptRequest {

	@XmlElement(name = "Request")
	protected RequestType request;

	@XmlElement(name = "ShipmentDigest")
	protected String shipmentDigest;

	// Callers create the header with setRequest and may then fill it through this getter.
	public RequestType getRequest() {
		return request;
	}

	public void setRequest(RequestType value) {
		this.request = value;
	}

	public void setShipmentDigest(String value) {
		this.shipmentDigest = value;
	}
}
