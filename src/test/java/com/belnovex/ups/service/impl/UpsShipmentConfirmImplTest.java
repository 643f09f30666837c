/*
 * Tests UpsShipmentConfirmImpl against CarrierStandIn and a fresh Shop database. saveDigest sends
 * a confirm request and stores the returned digest on the PD_SEND_INFO row. saveShipmentAccept
 * then sends that digest and stores each package's tracking number and label on its detail row,
 * and upsShipConfirm does both in that order. The checks read the rows back, together with the
 * request and response XML the service writes under /logs/, named by siNo.
 */
package com.belnovex.ups.service.impl;

import static com.belnovex.ups.service.impl.Shop.sendInfo;
import static com.belnovex.ups.service.impl.Shop.xpath;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnovex.wecs.pd.model.PdSendInfo;
import com.belnovex.wecs.pd.model.PdSendInfoDetail;
import com.belnovex.wecs.util.exception.AppException;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class UpsShipmentConfirmImplTest {

	private Shop shop;

	@Before
	public void wire() throws Exception {
		shop = new Shop();
	}

	/**
	 * Read back from the database, not from the send-info in memory, so a check proves the value
	 * was stored.
	 */
	private List<PdSendInfoDetail> details(String siNo) {
		return shop.pdSendInfoDetailDao.getPdSendInfoDetailsBySiNo(siNo);
	}

	/**
	 * Any carrier refusal is expected as the fixed key error.ups, not as the carrier's own
	 * description.
	 */
	private void assertFailsWithErrorUps(Runnable call) {
		try {
			call.run();
			fail();
		} catch (AppException e) {
			assertEquals("error.ups", e.getMessage());
		}
	}

	@Test
	public void saveDigestStoresTheDigestOnTheSendInfoRow() throws Exception {
		String digest = shop.shipmentService.saveDigest(sendInfo("SI-D1", "0", "021"));
		assertTrue(digest.length() > 20);
		assertEquals(digest, shop.query("SELECT DIGEST FROM PD_SEND_INFO WHERE SI_NO = ?", "SI-D1"));
	}

	@Test
	public void saveShipmentAcceptStoresEachPackagesTrackingNumberAndLabelOnItsDetail() throws Exception {
		PdSendInfo info = sendInfo("SI-A1", "0", "021");
		// saveDigest sets the digest on info, which saveShipmentAccept then sends; the accept call
		// depends on that digest being present.
		shop.shipmentService.saveDigest(info);
		shop.shipmentService.saveShipmentAccept(info);
		List<PdSendInfoDetail> details = details("SI-A1");
		String accepted = "/logs/SI-A1-ShipmentAcceptResponse.xml";
		// Detail i pairs with PackageResults[i + 1], so the details must come back in the order
		// the packages were sent.
		for (int i = 0; i < 2; i++) {
			String packageResults = "/ShipmentAcceptResponse/ShipmentResults/PackageResults[" + (i + 1) + "]/";
			assertEquals(xpath(accepted, packageResults + "TrackingNumber"), details.get(i).getTrackingNo());
			assertEquals(xpath(accepted, packageResults + "LabelImage/GraphicImage"), details.get(i).getLabelCode());
			// a base64 GIF
			assertTrue(details.get(i).getLabelCode().startsWith("R0lGOD"));
		}
		assertNotEquals(details.get(0).getTrackingNo(), details.get(1).getTrackingNo());
	}

	@Test
	public void upsShipConfirmStoresTheDigestThenTheTrackingNumbers() throws Exception {
		PdSendInfo info = sendInfo("SI-U1", "0", "021");
		shop.shipmentService.upsShipConfirm(info);
		// upsShipConfirm leaves the digest on the send-info as well as on its row.
		assertNotNull(info.getDigest());
		assertEquals(info.getDigest(), shop.query("SELECT DIGEST FROM PD_SEND_INFO WHERE SI_NO = ?", "SI-U1"));
		List<PdSendInfoDetail> details = details("SI-U1");
		assertEquals(2, details.size());
		for (PdSendInfoDetail detail : details) {
			assertTrue(detail.getTrackingNo().startsWith("1Z"));
		}
	}

	@Test
	public void confirmRequestCarriesServiceStateWeightsAndReferences() throws Exception {
		// isPickup 0 is ground, but area 010 always ships 2nd Day Air
		shop.shipmentService.saveDigest(sendInfo("SI-R1", "0", "010"));
		String confirmed = "/logs/SI-R1-ShipmentConfirmRequest.xml";
		String shipment = "/ShipmentConfirmRequest/Shipment/";
		assertEquals("02", xpath(confirmed, shipment + "Service/Code"));
		// Area 010 maps to NY through STATE_CODE.
		assertEquals("NY", xpath(confirmed, shipment + "ShipTo/Address/StateProvinceCode"));
		// 4 x 1.5 = 6.0 and 2 x 2.25 = 4.5, sent unrounded.
		assertEquals("6.0", xpath(confirmed, shipment + "Package[1]/PackageWeight/Weight"));
		assertEquals("4.5", xpath(confirmed, shipment + "Package[2]/PackageWeight/Weight"));
		// The second package's three references are the order number, the siNo and the detail's
		// uniNo 2, in that order.
		assertEquals("PO=O-SI-R1 DO=SI-R1 REFNO=2", xpath(confirmed, "concat(" + shipment + "Package[2]/ReferenceNumber[1]/Code, '=', "
				+ shipment + "Package[2]/ReferenceNumber[1]/Value, ' ', " + shipment + "Package[2]/ReferenceNumber[2]/Code, '=', "
				+ shipment + "Package[2]/ReferenceNumber[2]/Value, ' ', " + shipment + "Package[2]/ReferenceNumber[3]/Code, '=', "
				+ shipment + "Package[2]/ReferenceNumber[3]/Value)"));
	}

	@Test
	public void refusedConfirmOrAcceptBecomesErrorUps() throws Exception {
		// no service for isPickup 9: the carrier refuses, and no digest is stored
		assertFailsWithErrorUps(() -> shop.shipmentService.saveDigest(sendInfo("SI-F1", "9", "021")));
		// Null whether the row is missing or its DIGEST is empty.
		assertNull(shop.query("SELECT DIGEST FROM PD_SEND_INFO WHERE SI_NO = ?", "SI-F1"));
		PdSendInfo forged = sendInfo("SI-F2", "0", "021");
		// Shaped like an issued digest but not signed by this carrier process, so ShipAccept
		// refuses it.
		forged.setDigest("Zm9yZ2Vk.c2lnbmF0dXJl");
		assertFailsWithErrorUps(() -> shop.shipmentService.saveShipmentAccept(forged));
	}
}
