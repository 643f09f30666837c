/*
 * Tests Constants.getRate_XML, which builds a rating request from a service code, a shipper number
 * and three addresses. A worked case must match Constants.test_XML tag for tag and must parse as
 * XML. Markup characters in values must come out as entities.
 */
package com.belnovex.ups.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import com.belnovex.ups.rate.request.AddressType;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class ConstantsTest {

	private static AddressType address(String line, String city, String state, String zip, String country) {
		AddressType address = new AddressType();
		address.setAddressLine1(line);
		address.setCity(city);
		address.setStateProvinceCode(state);
		address.setPostalCode(zip);
		address.setCountryCode(country);
		return address;
	}

	private static String tags(String xml) {
		// Drops only the whitespace between tags, so indentation and line breaks may differ but
		// the text inside elements may not.
		return xml.replaceAll(">\\s+<", "><").trim();
	}

	@Test
	public void workedCaseGivesTestXml() throws Exception {
		// The second address is the ship-to; its state code is null, yet the output must still
		// equal test_XML.
		String xml = Constants.getRate_XML("04", "Ship Number", address("Address Line", "City", "NJ", "07430", "US"),
				address("Address Line", "Corado", null, "00646", "PR"),
				address("Address Line", "Boca Raton", "FL", "33434", "US"));
		assertEquals(tags(Constants.test_XML), tags(xml));
		// the request must be well-formed XML: the ship-to city is read back by a parser
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		assertEquals("Corado", ((Element) doc.getElementsByTagName("ShipTo").item(0))
				.getElementsByTagName("City").item(0).getTextContent());
	}

	@Test
	public void valuesArriveEscaped() {
		AddressType a = address("1 A&B <St>", "City", "NJ", "07430", "US");
		String xml = Constants.getRate_XML("04", "S&N", a, a, a);
		// &, < and > each become their entity, in the addresses and in the shipper number alike.
		assertTrue(xml.contains("<AddressLine1>1 A&amp;B &lt;St&gt;</AddressLine1>"));
		assertTrue(xml.contains("<ShipperNumber>S&amp;N</ShipperNumber>"));
	}
}
