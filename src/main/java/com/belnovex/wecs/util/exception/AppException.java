/*
 * Unchecked, so service methods throw it without declaring it; the tests compare its message
 * exactly.
 */
package com.belnovex.wecs.util.exception;

/**
 * 应用异常,消息为错误键或错误说明。
 */
public class AppException extends RuntimeException {

	public AppException(String message) {
		super(message);
	}
}
