/*
 * The root of the ShipAccept response, holding the status header and the shipment results. Both
 * getters return null when their element is absent, because neither is lazily created.
 */
package com.belnovex.ups.shipaccept.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * UPS 发货接受响应(ShipAccept)。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "response", "shipmentResults" })
@XmlRootElement(name = "ShipmentAcceptResponse")
public class ShipmentAcceptResponse {

	@XmlElement(name = "Response")
	protected Response response;

	@XmlElement(name = "ShipmentResults")
	protected ShipmentResults shipmentResults;

	public Response getResponse() {
		return response;
	}

	public ShipmentResults getShipmentResults() {
		return shipmentResults;
	}
}
