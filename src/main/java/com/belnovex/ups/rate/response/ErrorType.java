/*
 * One error entry in a rate response. Its only content is the description text, which is returned
 * exactly as it was read from the XML.
 */
package com.belnovex.ups.rate.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", propOrder = { "errorDescription" })
public class ErrorType {

	@XmlElement(name = "ErrorDescription")
	protected String errorDescription;

	public String getErrorDescription() {
		return errorDescription;
	}
}
