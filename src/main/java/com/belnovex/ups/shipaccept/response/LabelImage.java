/*
 * The label image of one package in the ShipAccept response. GraphicImage is kept as raw text, and
 * this class does not decode it.
 */
package com.belnovex.ups.shipaccept.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "graphicImage" })
@XmlRootElement(name = "LabelImage")
public class LabelImage {

	@XmlElement(name = "GraphicImage")
	protected String graphicImage;

	public String getGraphicImage() {
		return graphicImage;
	}
}
