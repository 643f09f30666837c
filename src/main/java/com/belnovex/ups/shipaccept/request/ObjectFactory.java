/*
 * Acts as the JAXB registry for the ship-accept request package, giving the binding runtime a
 * no-argument factory method for each of the three element types it builds.
 */
package com.belnovex.ups.shipaccept.request;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }


    public ShipmentAcceptRequest createShipmentAcceptRequest() {
        return new ShipmentAcceptRequest();
    }


    public RequestType createRequestType() {
        return new RequestType();
    }


    public TransactionReferenceType createTransactionReferenceType() {
        return new TransactionReferenceType();
    }

}
