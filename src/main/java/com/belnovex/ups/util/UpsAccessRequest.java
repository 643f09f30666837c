/*
 * Holds the licence number, user id and password and renders them as a fixed AccessRequest XML
 * string, escaping each value through Constants.escapeXml.
 */
package com.belnovex.ups.util;

/**
 * UPS 访问请求(AccessRequest),每个请求正文都以它开头。
 */
public class UpsAccessRequest {

	private String accessLicenseNumber;

	private String userId;

	private String password;

	public UpsAccessRequest(String accessLicenseNumber, String userId, String password) {
		this.accessLicenseNumber = accessLicenseNumber;
		this.userId = userId;
		this.password = password;
	}

	/**
	 * The AccessRequest document, with each value XML-escaped.
	 */
	public String toXml() {
		// The XML is built by string concatenation rather than JAXB, so the element order and the
		// en-US language attribute are fixed here. For example, a user id of a&b is written as its
		// escaped form.
		return "<?xml version=\"1.0\"?>" + "<AccessRequest xml:lang=\"en-US\">" + "<AccessLicenseNumber>"
				+ escapeXml(accessLicenseNumber) + "</AccessLicenseNumber>" + "<UserId>" + escapeXml(userId)
				+ "</UserId>" + "<Password>" + escapeXml(password) + "</Password>" + "</AccessRequest>";
	}

	// A missing value is sent empty, not as the text null.
	private static String escapeXml(String value) {
		return value == null ? "" : Constants.escapeXml(value);
	}
}
