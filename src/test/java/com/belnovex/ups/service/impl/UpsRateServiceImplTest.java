/*
 * Tests UpsRateServiceImpl.getShippingfeeByOrder on member and assist orders against
 * CarrierStandIn. Each test checks the fee returned, the rating request the service leaves in
 * /request.xml, or both. A new Shop before each test gives a fresh database and wiring. Tests that
 * stop or replace the carrier restart it in finally, so later tests still reach it.
 */
package com.belnovex.ups.service.impl;

import static com.belnovex.ups.service.impl.Shop.memberOrder;
import static com.belnovex.ups.service.impl.Shop.xpath;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.belnovex.wecs.po.model.PoAssistMemberOrder;
import com.belnovex.wecs.po.model.PoMemberOrder;
import com.belnovex.wecs.sys.model.SysUser;
import com.belnovex.wecs.util.exception.AppException;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import standin.CarrierStandIn;

public class UpsRateServiceImplTest {

	private static final String SHIPMENT = "/RatingServiceSelectionRequest/Shipment/";

	private Shop shop;

	@Before
	public void wire() throws Exception {
		shop = new Shop();
	}

	/**
	 * An assist order with no address or shipment type of its own, only the member and the
	 * shipping user's area, and one line of 2 x P-100, which weighs 3.0 pounds.
	 */
	private PoAssistMemberOrder assistOrder(String userArea) {
		PoAssistMemberOrder order = new PoAssistMemberOrder();
		order.setCompany("US");
		order.setMiMember(Shop.member());
		order.setShipSysUser(new SysUser());
		order.getShipSysUser().setUserArea(userArea);
		order.setPoAssistMemberOrderList(Collections.singleton(shop.line("US", "P-100", 2)));
		return order;
	}

	/**
	 * The fee is thrown away; each call overwrites /request.xml, so the file is read right after
	 * the call.
	 */
	private String serviceCode(PoMemberOrder order) throws Exception {
		shop.rateService.getShippingfeeByOrder(order);
		return xpath("/request.xml", SHIPMENT + "Service/Code");
	}

	private String shipTo(PoMemberOrder order) throws Exception {
		shop.rateService.getShippingfeeByOrder(order);
		StringBuilder shipTo = new StringBuilder();
		// The fields are joined with '|' so that a missing one shows as an empty slot; the
		// expected CompanyName is the first and last name run together.
		for (String field : new String[] { "CompanyName", "Address/AddressLine1", "Address/City", "Address/PostalCode",
				"Address/StateProvinceCode", "Address/CountryCode" }) {
			shipTo.append(xpath("/request.xml", SHIPMENT + "ShipTo/" + field)).append('|');
		}
		return shipTo.toString();
	}

	@Test
	public void memberOrderFeeIsTheCarriersChargeForItsPackages() {
		// ground: 6.0 LBS -> 8.00 + 0.75 x 6, 6.75 LBS -> 8.00 + 0.75 x 7
		PoMemberOrder order = memberOrder("US", "0", "001", shop.line("US", "P-100", 4), shop.line("US", "P-200", 3));
		// The packages weigh 4 x 1.5 = 6.0 and 3 x 2.25 = 6.75 pounds and are billed as 6 and 7
		// pounds: 12.50 + 13.25 = 25.75. That value is exact as a float, so the delta can be 0.
		assertEquals(25.75f, shop.rateService.getShippingfeeByOrder(order), 0f);
	}

	@Test
	public void assistOrderFeeIsTheCarriersChargeForItsPackages() {
		// area 010, 2nd Day Air: 3.0 LBS -> 18.00 + 2.50 x 3
		assertEquals(25.5f, shop.rateService.getShippingfeeByOrder(assistOrder("010")), 0f);
	}

	@Test
	public void serviceCodeComesFromShipmentTypeUnlessAreaIs010Or013() throws Exception {
		// Shipment type 0 is sent as ground code 03 and 12 passes through unchanged, while areas
		// 010 and 013 override either with 02.
		assertEquals("03", serviceCode(memberOrder("US", "0", "001", shop.line("US", "P-100", 1))));
		assertEquals("12", serviceCode(memberOrder("US", "12", "001", shop.line("US", "P-100", 1))));
		assertEquals("02", serviceCode(memberOrder("US", "12", "013", shop.line("US", "P-100", 1))));
		// the member's area when the order has no address of its own (user area 010)
		assertEquals("02", serviceCode(memberOrder("US", "12", null, shop.line("US", "P-100", 1))));
		shop.rateService.getShippingfeeByOrder(assistOrder("001"));
		assertEquals("03", xpath("/request.xml", SHIPMENT + "Service/Code"));
	}

	@Test
	public void shipToIsTheOrdersOwnAddressElseTheMembers() throws Exception {
		// The state is looked up through STATE_CODE: the order's own area 001 gives CA, and with
		// no own area the shipping user's 010 gives NY. The country is US in both cases.
		assertEquals("AdaLane|12 Harbor Road|San Diego|92101|CA|US|", shipTo(memberOrder("US", "0", "001", shop.line("US", "P-100", 1))));
		assertEquals("BoChen|7 Park Row|New York|10038|NY|US|", shipTo(memberOrder("US", "0", null, shop.line("US", "P-100", 1))));
	}

	@Test
	public void packageWeightIsUnitWeightTimesQuantity() throws Exception {
		shop.rateService.getShippingfeeByOrder(memberOrder("US", "0", "001", shop.line("US", "P-100", 4),
				shop.line("US", "P-200", 3)));
		// Weights are sent unrounded, as unit weight times quantity; only the carrier rounds them
		// up to whole pounds.
		assertEquals("6.0", xpath("/request.xml", SHIPMENT + "Package[1]/PackageWeight/Weight"));
		assertEquals("6.75", xpath("/request.xml", SHIPMENT + "Package[2]/PackageWeight/Weight"));
	}

	@Test
	public void plOrderIsRatedFromThePlPreset() throws Exception {
		// ground: 1.5 LBS -> 8.00 + 0.75 x 2
		assertEquals(9.5f, shop.rateService.getShippingfeeByOrder(memberOrder("PL", "0", "001", shop.line("PL", "P-100", 1))), 0f);
		assertEquals("Sample Supply PL Co.", xpath("/request.xml", SHIPMENT + "Shipper/Name"));
	}

	@Test
	public void assistOrderOutsideUsAndPlIsRatedWithAnInlineShipper() throws Exception {
		PoAssistMemberOrder order = assistOrder("001");
		// Company CA is neither US nor PL, so the request must carry the shipper the test name
		// calls inline.
		order.setCompany("CA");
		// ground: 3.0 LBS -> 8.00 + 0.75 x 3
		assertEquals(10.25f, shop.rateService.getShippingfeeByOrder(order), 0f);
		assertEquals("Example Trading Company", xpath("/request.xml", SHIPMENT + "Shipper/Name"));
	}

	@Test
	public void chargesAreSummedAndRoundedHalfUpToCents() throws Exception {
		// Two RatedShipment charges: 10.125 + 0.5 = 10.625, which rounds half up to 10.63;
		// half-even rounding would give 10.62.
		byte[] reply = ("<RatingServiceSelectionResponse><Response><ResponseStatusCode>1</ResponseStatusCode></Response>"
				+ "<RatedShipment><TotalCharges><MonetaryValue>10.125</MonetaryValue></TotalCharges></RatedShipment>"
				+ "<RatedShipment><TotalCharges><MonetaryValue>0.5</MonetaryValue></TotalCharges></RatedShipment>"
				+ "</RatingServiceSelectionResponse>").getBytes("UTF-8");
		// Stopped first because the replacement binds the same local port 443; it reuses the same
		// TLS context, so the service's trust store still accepts it.
		CarrierStandIn.stop();
		HttpsServer carrier = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		carrier.setHttpsConfigurator(new HttpsConfigurator(CarrierStandIn.sslContext()));
		carrier.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		carrier.start();
		try {
			assertEquals(10.63f, shop.rateService.getShippingfeeByOrder(assistOrder("001")), 0f);
		} finally {
			carrier.stop(0);
			CarrierStandIn.start();
		}
	}

	@Test
	public void failureStatusBecomesAppExceptionWithTheErrorDescriptions() {
		try {
			// Type 99 reaches the carrier with no service code, so the carrier refuses it; the
			// message is each ErrorDescription followed by a newline.
			shop.rateService.getShippingfeeByOrder(memberOrder("US", "99", "001", shop.line("US", "P-100", 1)));
			fail();
		} catch (AppException e) {
			assertEquals("Missing or unknown service code: null.\n", e.getMessage());
		}
	}

	@Test
	public void carrierThatDoesNotAnswerBecomesConnectError() throws Exception {
		// With nothing listening the connection fails, and the service reports this with a fixed
		// message rather than the cause.
		CarrierStandIn.stop();
		try {
			shop.rateService.getShippingfeeByOrder(assistOrder("001"));
			fail();
		} catch (AppException e) {
			assertEquals("connect ups error!", e.getMessage());
		} finally {
			CarrierStandIn.start();
		}
	}
}
