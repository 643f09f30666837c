/*
 * Named JAXB type ExpandedVoidShipmentType with no fields, so it marshals as an empty element.
 */
package com.belnovex.ups.shipvoid.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpandedVoidShipmentType")
public class ExpandedVoidShipmentType {
}
