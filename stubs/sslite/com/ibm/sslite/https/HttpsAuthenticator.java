/*
 * Implementers must define all three methods, since none has a default.
 */
package com.ibm.sslite.https;

import java.net.URL;

/**
 * Stand-in for IBM SSLite's HttpsAuthenticator, which no registry serves: only the three methods
 * that com.belnovex.ups.util.Https overrides. It supplies the credentials for an HTTPS server or
 * proxy that asks for authentication.
 */
public interface HttpsAuthenticator {

    String authString(URL u, String scheme, String realm);

    String proxyAuthString(URL u, String scheme, int retries);

    boolean schemeSupported(String scheme);
}
