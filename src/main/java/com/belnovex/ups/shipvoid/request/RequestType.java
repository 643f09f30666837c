/*
 * Maps the RequestType XML element. JAXB reads and writes the three fields directly and emits
 * TransactionReference, RequestAction and RequestOption in that order. The accessors only get or
 * set the fields.
 */
package com.belnovex.ups.shipvoid.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = { "transactionReference", "requestAction", "requestOption"})

public class RequestType {
	@XmlElement(name = "TransactionReference")
	protected TransactionReferenceType transactionReference;
	// Only RequestAction is marked required in the schema. The other two elements are optional,
	// and JAXB leaves them out of the XML when they are null.
	@XmlElement(name = "RequestAction", required = true)
	protected String requestAction;
	@XmlElement(name = "RequestOption")
	protected String requestOption;

	public TransactionReferenceType getTransactionReference() {
		return transactionReference;
	}

	public void setTransactionReference(TransactionReferenceType value) {
		this.transactionReference = value;
	}

	public String getRequestAction() {
		return requestAction;
	}

	public void setRequestAction(String value) {
		this.requestAction = value;
	}

	public String getRequestOption() {
		return requestOption;
	}

	public void setRequestOption(String value) {
		this.requestOption = value;
	}
}
