/*
 * Answers HTTPS authentication challenges with Basic credentials, encoding username:password
 * through Base64's base64Encode for both server and proxy prompts.
 */
package com.belnovex.ups.util;

import com.ibm.sslite.https.HttpsAuthenticator;

import java.net.URL;

class Https implements HttpsAuthenticator{
	
 	/**
 	 * Static, so each new Https replaces the credentials returned by every existing instance.
 	 */
 	private static String 	username; 
 	private static String 	password; 

    public Https(String username, String password) {
    		
            Https.username =  username;
            Https.password =  password;
    }

    public String authString(URL u, String scheme, String realm) {
            return authString(u, scheme, realm, 0);
    }
    
    private String authString(URL u, String scheme, String realm, int retries) {
         	return new Base64().base64Encode(username+":"+password);
    }

    public String proxyAuthString(URL u, String scheme, int retries) {
            return authString(u, scheme, null, retries);
    }

    public boolean schemeSupported(String scheme) {
            // Matches basic case-insensitively; a null scheme throws.
            return scheme.toLowerCase().equals("basic");
    }
}
