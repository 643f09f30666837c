/*
 * Holds the single Code element of a weight's unit. It is write-only and is wrapped by WeightType.
 */
package com.belnovex.ups.rate.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnitOfMeasurementType", propOrder = { "code" })
public class UnitOfMeasurementType {

	@XmlElement(name = "Code")
	protected String code;

	public void setCode(String value) {
		this.code = value;
	}
}
