/*
 * The root of the rate response, read by UpsServiceBase.getResponseFromInputStream. It exposes the
 * status header and the rated shipments.
 */
package com.belnovex.ups.rate.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * UPS 运费查询响应(Rate)。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "response", "ratedShipment" })
@XmlRootElement(name = "RatingServiceSelectionResponse")
public class RatingServiceSelectionResponse {

	@XmlElement(name = "Response")
	protected ResponseType response;

	// JAXB adds one entry per RatedShipment element, in document order.
	@XmlElement(name = "RatedShipment")
	protected List<RatedShipmentType> ratedShipment;

	public ResponseType getResponse() {
		return response;
	}

	// Never returns null: if no RatedShipment element was read, the method returns an empty list
	// created on first call.
	public List<RatedShipmentType> getRatedShipment() {
		if (ratedShipment == null) {
			ratedShipment = new ArrayList<RatedShipmentType>();
		}
		return ratedShipment;
	}
}
