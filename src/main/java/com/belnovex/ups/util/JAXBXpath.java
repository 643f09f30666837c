/*
 * Finds JAXB objects by XPath. The constructor unmarshals a DOM through a Binder, so every element
 * stays linked to its object; evaluate then locates a node by XPath and asks the binder for that
 * node's object. The binder must be the same one that unmarshalled this document, and the DOM must
 * not be replaced afterwards.
 */
package com.belnovex.ups.util;

import javax.xml.bind.Binder;
import javax.xml.bind.JAXBException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * 通过 xpath 在已绑定的 DOM 中取得对应的 JAXB 对象。
 */
public class JAXBXpath {

	private Document document;

	private Binder<Node> binder;

	/**
	 * Unmarshals the document through the binder, so each element is tied to its JAXB object.
	 */
	public JAXBXpath(Document document, Binder<Node> binder) throws JAXBException {
		this.document = document;
		this.binder = binder;
		binder.unmarshal(document);
	}

	/**
	 * The JAXB object bound to the node the xpath selects, or null when it selects nothing.
	 */
	public Object evaluate(String xpath) throws JAXBException {
		try {
			// A new XPath is built on every call. XPathConstants.NODE returns only the first match
			// in document order.
			Node node = (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, document, XPathConstants.NODE);
			return node == null ? null : binder.getJAXBNode(node);
		} catch (XPathExpressionException e) {
			throw new JAXBException(e.getMessage(), e);
		}
	}
}
