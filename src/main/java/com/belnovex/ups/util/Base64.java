/*
 * Encodes a string's UTF-8 bytes as standard Base64 without line breaks, using java.util.Base64.
 */
package com.belnovex.ups.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编码,用于 Basic 认证串。
 */
public class Base64 {

	public String base64Encode(String value) {
		return java.util.Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
	}
}
