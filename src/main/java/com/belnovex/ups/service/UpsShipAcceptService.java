/*
 * Writes a ShipAccept request by handing it to the shared marshaller with the
 * ShipmentAcceptRequest class as the context class.
 */
package com.belnovex.ups.service;

import com.belnovex.ups.shipaccept.request.ShipmentAcceptRequest;

import java.io.Writer;

import javax.xml.bind.JAXBException;

/**
 * 写出 ShipAccept 请求。
 */
public class UpsShipAcceptService {

    public static void reqeustToWriter(ShipmentAcceptRequest shipmentAcceptRequest, Writer writer)
        throws JAXBException {
        UpsServiceBase.setReqeustToWriter(ShipmentAcceptRequest.class, shipmentAcceptRequest, writer);
    }
}
