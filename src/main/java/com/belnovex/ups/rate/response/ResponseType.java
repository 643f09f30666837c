/*
 * The status part of a rate response, holding the status code and any errors. getError never
 * returns null and gives an empty list when no Error element was present.
 */
package com.belnovex.ups.rate.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = { "responseStatusCode", "error" })
public class ResponseType {

	@XmlElement(name = "ResponseStatusCode")
	protected String responseStatusCode;

	@XmlElement(name = "Error")
	protected List<ErrorType> error;

	public String getResponseStatusCode() {
		return responseStatusCode;
	}

	public List<ErrorType> getError() {
		if (error == null) {
			// The list is created lazily on first access and kept, so later calls return the same
			// list.
			error = new ArrayList<ErrorType>();
		}
		return error;
	}
}
