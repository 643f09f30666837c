/*
 * Both conversions return null for any input, object or XML.
 */
package com.belnovex.ups.util;

public class TrackingAdapter extends Adapter {

	public StringBuffer adaptFromObject(Object servReqContainer) throws Exception {
		return null;
	}

	public Object adaptFromXml(StringBuffer document) throws Exception {
		return null;
	}

}
