/*
 * JAXB registry for the void-shipment response package, with one factory per bound class. Each
 * returns a new empty object that unmarshalling fills from the response XML.
 */
package com.belnovex.ups.shipvoid.response;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	public StatusType createStatusType() {
		return new StatusType();
	}
	
	/**
	 * Error here is this package's own class, not java.lang.Error, because the same-package type
	 * takes precedence.
	 */
	public Error createError() {
		return new Error();
	}

	public CodeDescriptionType createCodeDescriptionType() {
		return new CodeDescriptionType();
	}	
	
	public Response createResponse() {
		return new Response();
	}

	public PackageLevelResultsType createPackageLevelResultsType() {
		return new PackageLevelResultsType();
	}	
	
	public ErrorLocation createErrorLocation() {
		return new ErrorLocation();
	}

	public TransactionReference createTransactionReference() {
		return new TransactionReference();
	}	
	
	public VoidShipmentResponse createVoidShipmentResponse() {
		return new VoidShipmentResponse();
	}	
}
