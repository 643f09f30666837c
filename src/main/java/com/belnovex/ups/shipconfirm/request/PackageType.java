/*
 * One package in a ship-confirm request: its packaging type, its weight and any reference numbers,
 * in that element order. Unlike the rate package it uses the ship-confirm weight and packaging
 * types and can carry several reference numbers.
 */
package com.belnovex.ups.shipconfirm.request;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackageType", propOrder = { "packagingType", "packageWeight", "referenceNumber" })
public class PackageType {

	@XmlElement(name = "PackagingType")
	protected PackagingTypeType packagingType;

	@XmlElement(name = "PackageWeight")
	protected PackageWeightType packageWeight;

	// JAXB writes one ReferenceNumber element per list entry.
	@XmlElement(name = "ReferenceNumber")
	protected List<ReferenceNumberType> referenceNumber;

	public PackagingTypeType getPackagingType() {
		return packagingType;
	}

	public void setPackagingType(PackagingTypeType value) {
		this.packagingType = value;
	}

	public PackageWeightType getPackageWeight() {
		return packageWeight;
	}

	public void setPackageWeight(PackageWeightType value) {
		this.packageWeight = value;
	}

	// Creates the list lazily and returns the live list, so references are added to it directly.
	// It never returns null, and there is no setter.
	public List<ReferenceNumberType> getReferenceNumber() {
		if (referenceNumber == null) {
			referenceNumber = new ArrayList<ReferenceNumberType>();
		}
		return referenceNumber;
	}
}
