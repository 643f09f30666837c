/*
 * Tests the Https authenticator: only the Basic scheme is supported, and authString returns the
 * Basic credential built from the user and password given to the constructor.
 */
package com.belnovex.ups.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import org.junit.Test;

public class HttpsTest {

	@Test
	public void basicSchemeGetsBase64OfUserAndPassword() throws Exception {
		Https https = new Https("user", "pass word");
		assertTrue(https.schemeSupported("Basic"));
		assertFalse(https.schemeSupported("Digest"));
		assertEquals("dXNlcjpwYXNzIHdvcmQ=", https.authString(new URL("https://wwwcie.ups.com/"), "Basic", "ups"));
	}
}
