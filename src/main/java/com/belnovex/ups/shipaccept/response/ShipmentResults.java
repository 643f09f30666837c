/*
 * The shipment results in the ShipAccept response: the identification number, the pickup request
 * number and one PackageResults per package. The scalar getters may return null, but the package
 * list never does.
 */
package com.belnovex.ups.shipaccept.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "shipmentIdentificationNumber", "pickupRequestNumber", "packageResults" })
@XmlRootElement(name = "ShipmentResults")
public class ShipmentResults {

	@XmlElement(name = "ShipmentIdentificationNumber")
	protected String shipmentIdentificationNumber;

	@XmlElement(name = "PickupRequestNumber")
	protected String pickupRequestNumber;

	// JAXB fills this list in document order, one entry per PackageResults element.
	@XmlElement(name = "PackageResults")
	protected List<PackageResults> packageResults;

	public String getShipmentIdentificationNumber() {
		return shipmentIdentificationNumber;
	}

	public String getPickupRequestNumber() {
		return pickupRequestNumber;
	}

	// Returns an empty list created on first call when no PackageResults element was read.
	public List<PackageResults> getPackageResults() {
		if (packageResults == null) {
			packageResults = new ArrayList<PackageResults>();
		}
		return packageResults;
	}
}
