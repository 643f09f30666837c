/*
 * A package weight for the ship-confirm request, with the unit written before the value. The
 * weight is a String, so the caller must format the number before setting it.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackageWeightType", propOrder = { "unitOfMeasurement", "weight" })
public class PackageWeightType {

	@XmlElement(name = "UnitOfMeasurement")
	protected UnitOfMeasurementType unitOfMeasurement;

	@XmlElement(name = "Weight")
	protected String weight;

	public UnitOfMeasurementType getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	public void setUnitOfMeasurement(UnitOfMeasurementType value) {
		this.unitOfMeasurement = value;
	}

	public void setWeight(String value) {
		this.weight = value;
	}
}
