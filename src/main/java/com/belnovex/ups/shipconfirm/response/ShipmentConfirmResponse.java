/*
 * JAXB root for the ShipmentConfirmResponse document, filled by unmarshalling the reply. It
 * exposes the Response status block and the ShipmentDigest string; either one is null when the
 * reply lacks that element.
 */
package com.belnovex.ups.shipconfirm.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * UPS 发货确认响应(ShipConfirm)。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "response", "shipmentDigest" })
@XmlRootElement(name = "ShipmentConfirmResponse")
public class ShipmentConfirmResponse {

	@XmlElement(name = "Response")
	protected ResponseType response;

	@XmlElement(name = "ShipmentDigest")
	protected String shipmentDigest;

	public ResponseType getResponse() {
		return response;
	}

	public String getShipmentDigest() {
		return shipmentDigest;
	}
}
