/*
 * Tests that UpsConfig.main prints the upload directory setting and then the rate action, one per
 * line.
 */
package com.belnovex.ups.util;

import static org.junit.Assert.assertEquals;

import com.belnovex.ups.Printed;

import org.junit.Test;

public class UpsConfigTest {

	@Test
	public void mainPrintsUploadDirAndRateAction() throws Exception {
		assertEquals("MyProp:/var/belnovex/upload\nRate\n", Printed.by(() -> UpsConfig.main(new String[0])));
	}
}
