/*
 * JAXB registry for the void-shipment request package: each factory method returns a new, empty
 * instance, and JAXB consults this class when building the request bindings.
 */
package com.belnovex.ups.shipvoid.request;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	public VoidShipmentRequest createVoidShipmentRequest() {
		return new VoidShipmentRequest();
	}
	
	public TransactionReferenceType createTransactionReferenceType() {
		return new TransactionReferenceType();
	}

	public RequestType createRequestType() {
		return new RequestType();
	}	
	
	public ExpandedVoidShipmentType createExpandedVoidShipmentType() {
		return new ExpandedVoidShipmentType();
	}	
}
