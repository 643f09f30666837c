/*
 * JAXB root for the ShipmentConfirmRequest document, made of a Request header, a
 * LabelSpecification and the Shipment, marshalled in that order. The empty XmlType name makes the
 * type anonymous, so it appears only as this root element. The caller builds each part and
 * attaches it through its setter; a part left null is simply absent from the XML.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * UPS 发货确认请求(ShipConfirm)。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "request", "labelSpecification", "shipment" })
@XmlRootElement(name = "ShipmentConfirmRequest")
public class ShipmentConfirmRequest {

	@XmlElement(name = "Request")
	protected RequestType request;

	@XmlElement(name = "LabelSpecification")
	protected LabelSpecificationType labelSpecification;

	@XmlElement(name = "Shipment")
	protected ShipmentType shipment;

	public RequestType getRequest() {
		return request;
	}

	public void setRequest(RequestType value) {
		this.request = value;
	}

	public LabelSpecificationType getLabelSpecification() {
		return labelSpecification;
	}

	public void setLabelSpecification(LabelSpecificationType value) {
		this.labelSpecification = value;
	}

	public ShipmentType getShipment() {
		return shipment;
	}

	public void setShipment(ShipmentType value) {
		this.shipment = value;
	}
}
