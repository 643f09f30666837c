/*
 * Tests that DebugUtil.writeXmlFile writes an object, bound by the given class, as XML to the
 * given path. The file goes into a temporary folder that JUnit removes after the test.
 */
package com.belnovex.ups.util;

import static org.junit.Assert.assertTrue;

import com.belnovex.ups.shipaccept.request.ShipmentAcceptRequest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DebugUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheObjectAsXml() throws Exception {
		ShipmentAcceptRequest request = new ShipmentAcceptRequest();
		request.setShipmentDigest("DIGEST-1");
		File file = new File(folder.getRoot(), "accept.xml");
		DebugUtil.writeXmlFile(request, ShipmentAcceptRequest.class, file.getPath());
		String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		assertTrue(xml, xml.contains("<ShipmentAcceptRequest>") && xml.contains("<ShipmentDigest>DIGEST-1</ShipmentDigest>"));
	}
}
