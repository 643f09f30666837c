/*
 * The result for one package in the ShipAccept response. The tracking number and label image come
 * back as read, and either is null if its element was missing.
 */
package com.belnovex.ups.shipaccept.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "trackingNumber", "labelImage" })
@XmlRootElement(name = "PackageResults")
public class PackageResults {

	@XmlElement(name = "TrackingNumber")
	protected String trackingNumber;

	@XmlElement(name = "LabelImage")
	protected LabelImage labelImage;

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public LabelImage getLabelImage() {
		return labelImage;
	}
}
