/*
 * Runs UpsConnection.main against CarrierStandIn, which is started once for the class. It checks
 * the printed rating reply for a success status and the charge for the request main builds.
 */
package com.belnovex.ups.util;

import static org.junit.Assert.assertTrue;

import com.belnovex.ups.Printed;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.CarrierStandIn;

public class UpsConnectionTest {

	@BeforeClass
	public static void carrier() throws Exception {
		CarrierStandIn.start();
	}

	@Test
	public void mainPrintsTheRatingReply() throws Exception {
		String reply = Printed.by(() -> UpsConnection.main(new String[0]));
		// 10 LBS by service 03: 8.00 + 0.75 x 10
		assertTrue(reply, reply.startsWith("<?xml version=\"1.0\"?><RatingServiceSelectionResponse>")
				&& reply.contains("<ResponseStatusCode>1</ResponseStatusCode>")
				&& reply.contains("<MonetaryValue>15.50</MonetaryValue>"));
	}
}
