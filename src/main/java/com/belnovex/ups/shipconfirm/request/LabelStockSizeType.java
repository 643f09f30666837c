/*
 * The label stock size of a ship-confirm request. Height is written before width, and both are
 * Strings, so the caller supplies them already formatted.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabelStockSizeType", propOrder = { "height", "width" })
public class LabelStockSizeType {

	@XmlElement(name = "Height")
	protected String height;

	@XmlElement(name = "Width")
	protected String width;

	public void setHeight(String value) {
		this.height = value;
	}

	public void setWidth(String value) {
		this.width = value;
	}
}
