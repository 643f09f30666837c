/*
 * Shared JAXB helpers: one writes any request object to a Writer, and the other reads a response
 * of a given class from a stream. Every service goes through these two methods, so all requests
 * are written with the same settings.
 */
package com.belnovex.ups.service;

import java.io.InputStream;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * 各 UPS 服务共用的请求写出与响应读取。
 */
public class UpsServiceBase {

    /**
     * Marshals the request of the given class to the writer as formatted XML.
     */
    public static void setReqeustToWriter(Class _class, Object request, Writer writer) throws JAXBException {
        // A new JAXBContext is built on every call, bound only to the class passed in. That class
        // must therefore be the root class of the request.
        JAXBContext context = JAXBContext.newInstance(_class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(request, writer);
    }

    /**
     * Unmarshals a response of the given class from the stream.
     */
    public static Object getResponseFromInputStream(Class _class, InputStream instream) throws JAXBException {
        JAXBContext context = JAXBContext.newInstance(_class);
        Unmarshaller unmarshaller = context.createUnmarshaller();
        // Returns Object, so the caller casts to the expected response class. Malformed XML or an
        // unexpected root element surfaces as a JAXBException.
        return unmarshaller.unmarshal(instream);
    }
}
