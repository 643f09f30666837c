/*
 * The image format of the ship-confirm label, carrying a single Code element. It is write-only.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabelImageFormatCodeDescriptionType", propOrder = { "code" })
public class LabelImageFormatCodeDescriptionType {

	@XmlElement(name = "Code")
	protected String code;

	public void setCode(String value) {
		this.code = value;
	}
}
