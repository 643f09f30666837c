/*
 * One package in a rate request: its packaging code, then its weight, in that element order.
 * ShipmentType keeps a list of these, so a shipment can have several packages.
 */
package com.belnovex.ups.rate.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackageType", propOrder = { "packagingType", "packageWeight" })
public class PackageType {

	// Reuses CodeDescriptionType, so only a code is sent for the packaging.
	@XmlElement(name = "PackagingType")
	protected CodeDescriptionType packagingType;

	@XmlElement(name = "PackageWeight")
	protected WeightType packageWeight;

	public CodeDescriptionType getPackagingType() {
		return packagingType;
	}

	public void setPackagingType(CodeDescriptionType value) {
		this.packagingType = value;
	}

	public WeightType getPackageWeight() {
		return packageWeight;
	}

	public void setPackageWeight(WeightType value) {
		this.packageWeight = value;
	}
}
