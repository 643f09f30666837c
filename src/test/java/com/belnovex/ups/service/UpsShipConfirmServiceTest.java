/*
 * Tests the static helpers of UpsShipConfirmService. A confirm request written to a Writer and to
 * an OutputStream must give the same XML, ending in the expected elements. A canned reply must
 * read back whole, or as the part an XPath picks. Main must print a shipment digest and write a
 * PDF with one label page per package.
 */
package com.belnovex.ups.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnovex.ups.Printed;

import com.belnovex.ups.shipconfirm.request.PackageType;
import com.belnovex.ups.shipconfirm.request.ReferenceNumberType;
import com.belnovex.ups.shipconfirm.request.ShipToType;
import com.belnovex.ups.shipconfirm.request.ShipmentConfirmRequest;
import com.belnovex.ups.shipconfirm.request.ShipmentType;
import com.belnovex.ups.shipconfirm.response.ResponseType;
import com.belnovex.ups.shipconfirm.response.ShipmentConfirmResponse;
import com.lowagie.text.pdf.PdfReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.CarrierStandIn;

public class UpsShipConfirmServiceTest {

	/**
	 * A fixed success reply, so the reading tests do not depend on the carrier.
	 */
	private static final String RESPONSE = "<?xml version=\"1.0\"?><ShipmentConfirmResponse><Response>"
			+ "<ResponseStatusCode>1</ResponseStatusCode><ResponseStatusDescription>Success</ResponseStatusDescription>"
			+ "</Response><ShipmentDigest>RElHRVNU</ShipmentDigest></ShipmentConfirmResponse>";

	/**
	 * Started once for the class because main sends requests to the carrier; start() does nothing
	 * if the server is already running.
	 */
	@BeforeClass
	public static void carrier() throws Exception {
		CarrierStandIn.start();
	}

	private static InputStream response() {
		return new ByteArrayInputStream(RESPONSE.getBytes());
	}

	@Test
	public void requestIsWrittenWithItsValues() throws Exception {
		ShipmentConfirmRequest request = new ShipmentConfirmRequest();
		request.setShipment(new ShipmentType());
		request.getShipment().setShipTo(new ShipToType());
		request.getShipment().getShipTo().setEMailAddress("a@b.example");
		PackageType pack = new PackageType();
		ReferenceNumberType reference = new ReferenceNumberType();
		reference.setCode("PO");
		reference.setValue("O-1");
		pack.getReferenceNumber().add(reference);
		request.getShipment().getPackage().add(pack);

		StringWriter writer = new StringWriter();
		UpsShipConfirmService.reqeustToWriter(request, writer);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		UpsShipConfirmService.reqeustToOutputStream(request, stream);

		String expected = "<ShipmentConfirmRequest><Shipment><ShipTo><EMailAddress>a@b.example</EMailAddress></ShipTo>"
				+ "<Package><ReferenceNumber><Code>PO</Code><Value>O-1</Value></ReferenceNumber></Package></Shipment>"
				+ "</ShipmentConfirmRequest>";
		// Whitespace between tags is dropped and only the end is compared, so a leading XML
		// declaration or indentation does not fail the match.
		assertTrue(writer.toString(), writer.toString().replaceAll(">\\s+<", "><").trim().endsWith(expected));
		// Both outputs must be identical, with the stream's bytes decoded as UTF-8.
		assertEquals(writer.toString(), stream.toString("UTF-8"));
	}

	@Test
	public void responseIsReadWholeOrByXpath() throws Exception {
		ShipmentConfirmResponse read = UpsShipConfirmService.responseFromInputStream(response());
		assertEquals("1", read.getResponse().getResponseStatusCode());
		assertEquals("Success", read.getResponse().getResponseStatusDescription());
		assertEquals("RElHRVNU", read.getShipmentDigest());

		ResponseType selected = (ResponseType) UpsShipConfirmService.responseFormXMLInputStream(response(),
				"/ShipmentConfirmResponse/Response");
		assertEquals("Success", selected.getResponseStatusDescription());
	}

	@Test
	public void mainPrintsTheDigestAndWritesOneLabelPageAPackage() throws Exception {
		// The test expects main to write here; deleting the file first makes the page count come
		// from this run.
		File pdf = new File("f:\\test.pdf");
		pdf.delete();
		String digest = Printed.by(() -> UpsShipConfirmService.main(new String[0]));
		// The whole printed text must be two URL-safe Base64 parts joined by a dot, the digest
		// form CarrierStandIn issues, with nothing else printed.
		assertTrue(digest, digest.matches("[A-Za-z0-9_=-]+\\.[A-Za-z0-9_=-]+"));
		// Two pages means one label page for each of the two packages main is expected to ship.
		assertEquals(2, new PdfReader(pdf.getPath()).getNumberOfPages());
	}
}
