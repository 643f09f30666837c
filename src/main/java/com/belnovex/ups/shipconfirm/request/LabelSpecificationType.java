/*
 * The label settings for a ship-confirm request: print method, HTTP user agent, image format and
 * stock size, in that element order. Nested parts are objects the caller creates and sets, then
 * may fill through the getters, while the user agent is a plain string.
 */
package com.belnovex.ups.shipconfirm.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabelSpecificationType", propOrder = { "labelPrintMethod", "httpUserAgent", "labelImageFormat", "labelStockSize" })
public class LabelSpecificationType {

	@XmlElement(name = "LabelPrintMethod")
	protected LabelPrintMethodCodeDescriptionType labelPrintMethod;

	// The Java field is httpUserAgent, but the element is named HTTPUserAgent and the setter is
	// setHTTPUserAgent.
	@XmlElement(name = "HTTPUserAgent")
	protected String httpUserAgent;

	@XmlElement(name = "LabelImageFormat")
	protected LabelImageFormatCodeDescriptionType labelImageFormat;

	@XmlElement(name = "LabelStockSize")
	protected LabelStockSizeType labelStockSize;

	public LabelPrintMethodCodeDescriptionType getLabelPrintMethod() {
		return labelPrintMethod;
	}

	public void setLabelPrintMethod(LabelPrintMethodCodeDescriptionType value) {
		this.labelPrintMethod = value;
	}

	// This setter has no matching getter, so the user agent cannot be read back from this object.
	public void setHTTPUserAgent(String value) {
		this.httpUserAgent = value;
	}

	public LabelImageFormatCodeDescriptionType getLabelImageFormat() {
		return labelImageFormat;
	}

	public void setLabelImageFormat(LabelImageFormatCodeDescriptionType value) {
		this.labelImageFormat = value;
	}

	public LabelStockSizeType getLabelStockSize() {
		return labelStockSize;
	}

	public void setLabelStockSize(LabelStockSizeType value) {
		this.labelStockSize = value;
	}
}
