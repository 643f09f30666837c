/*
 * Contract for two-way conversion between an object and XML text held in a StringBuffer; either
 * direction may throw any exception.
 */
package com.belnovex.ups.util;

/**
 * 请求对象与 XML 之间的转换。
 */
public abstract class Adapter {

	public abstract StringBuffer adaptFromObject(Object servReqContainer) throws Exception;

	public abstract Object adaptFromXml(StringBuffer document) throws Exception;
}
