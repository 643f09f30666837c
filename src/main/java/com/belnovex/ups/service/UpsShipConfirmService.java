/*
 * Sends a sample two-package shipment through a confirm-then-accept exchange and turns the
 * returned label images into one PDF. main builds the nested JAXB request tree and writes an
 * access document followed by the marshalled request to one HTTPS connection. It closes the writer
 * before reading the reply. If the status code is "1", it hands the shipment digest to
 * shipmentAccept, which repeats the same send pattern and writes each package's label image to a
 * file. The remaining static helpers marshal a confirm request to a stream or writer, or read a
 * confirm response either whole or through an XPath query over a bound DOM.
 */
package com.belnovex.ups.service;

import com.lowagie.text.DocumentException;
import com.belnovex.ups.shipaccept.request.ShipmentAcceptRequest;
import com.belnovex.ups.shipaccept.response.PackageResults;
import com.belnovex.ups.shipaccept.response.ShipmentAcceptResponse;
import com.belnovex.ups.shipconfirm.request.BillShipperType;
import com.belnovex.ups.shipconfirm.request.LabelImageFormatCodeDescriptionType;
import com.belnovex.ups.shipconfirm.request.LabelPrintMethodCodeDescriptionType;
import com.belnovex.ups.shipconfirm.request.LabelSpecificationType;
import com.belnovex.ups.shipconfirm.request.LabelStockSizeType;
import com.belnovex.ups.shipconfirm.request.PackageType;
import com.belnovex.ups.shipconfirm.request.PackageWeightType;
import com.belnovex.ups.shipconfirm.request.PackagingTypeType;
import com.belnovex.ups.shipconfirm.request.PaymentInformationType;
import com.belnovex.ups.shipconfirm.request.PrepaidType;
import com.belnovex.ups.shipconfirm.request.ReferenceNumberType;
import com.belnovex.ups.shipconfirm.request.RequestType;
import com.belnovex.ups.shipconfirm.request.ServiceType;
import com.belnovex.ups.shipconfirm.request.ShipToAddressType;
import com.belnovex.ups.shipconfirm.request.ShipToType;
import com.belnovex.ups.shipconfirm.request.ShipmentConfirmRequest;
import com.belnovex.ups.shipconfirm.request.ShipmentType;
import com.belnovex.ups.shipconfirm.request.ShipperAddressType;
import com.belnovex.ups.shipconfirm.request.ShipperType;
import com.belnovex.ups.shipconfirm.request.UnitOfMeasurementType;
import com.belnovex.ups.shipconfirm.response.ShipmentConfirmResponse;
import com.belnovex.ups.util.Base64Decode;
import com.belnovex.ups.util.JAXBXpath;
import com.belnovex.ups.util.UpsAccessRequest;
import com.belnovex.ups.util.UpsConnection;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.Binder;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Holds only static methods and keeps no state, so each call builds its own JAXB context,
 * connection and writer.
 */
public class UpsShipConfirmService {

    /**
     * Runs the whole exchange with fixed data. Every checked exception from connecting,
     * marshalling, parsing or the accept step is caught here, printed, and main then returns
     * normally.
     */
    public static void main(String[] args) {

        ShipmentConfirmRequest shipmentConfirmRequest = new ShipmentConfirmRequest();

        // Each nested element is created and attached before the getter chain dereferences it, so
        // setters on the chain below act on an object that already exists.
        shipmentConfirmRequest.setRequest(new RequestType());

        shipmentConfirmRequest.getRequest().setRequestAction("ShipConfirm");
        shipmentConfirmRequest.getRequest().setRequestOption("validate");

        shipmentConfirmRequest.setLabelSpecification(new LabelSpecificationType());

        shipmentConfirmRequest.getLabelSpecification().setLabelPrintMethod(new LabelPrintMethodCodeDescriptionType());
        shipmentConfirmRequest.getLabelSpecification().getLabelPrintMethod().setCode("GIF");

        shipmentConfirmRequest.getLabelSpecification().setHTTPUserAgent("Mozilla/4.5");
        shipmentConfirmRequest.getLabelSpecification().setLabelImageFormat(new LabelImageFormatCodeDescriptionType());
        shipmentConfirmRequest.getLabelSpecification().getLabelImageFormat().setCode("GIF");

        shipmentConfirmRequest.getLabelSpecification().setLabelStockSize(new LabelStockSizeType());
        // Stock height and width are passed as strings, "4" and "6", exactly as the request type's
        // setters take them.
        shipmentConfirmRequest.getLabelSpecification().getLabelStockSize().setHeight("4");
        shipmentConfirmRequest.getLabelSpecification().getLabelStockSize().setWidth("6");

        shipmentConfirmRequest.setShipment(new ShipmentType());
        shipmentConfirmRequest.getShipment().setShipper(new ShipperType());
        shipmentConfirmRequest.getShipment().getShipper().setName("Example Shipper Co.");
        shipmentConfirmRequest.getShipment().getShipper().setPhoneNumber("1234567890");
        // The shipper number set here and the billing account number set further down hold the
        // same value.
        shipmentConfirmRequest.getShipment().getShipper().setShipperNumber("YOUR_SHIPPER_NUMBER");
        shipmentConfirmRequest.getShipment().getShipper().setTaxIdentificationNumber("123456789");
        shipmentConfirmRequest.getShipment().getShipper().setAddress(new ShipperAddressType());
        shipmentConfirmRequest.getShipment().getShipper().getAddress().setAddressLine1("100 Example Street");
        shipmentConfirmRequest.getShipment().getShipper().getAddress().setCity("Canoga park");
        shipmentConfirmRequest.getShipment().getShipper().getAddress().setStateProvinceCode("CA");
        shipmentConfirmRequest.getShipment().getShipper().getAddress().setPostalCode("91303");
        shipmentConfirmRequest.getShipment().getShipper().getAddress().setCountryCode("US");

        shipmentConfirmRequest.getShipment().setShipTo(new ShipToType());
        shipmentConfirmRequest.getShipment().getShipTo().setCompanyName("Example Recipient");
        shipmentConfirmRequest.getShipment().getShipTo().setPhoneNumber("1234567890");
        shipmentConfirmRequest.getShipment().getShipTo().setEMailAddress("recipient@mail.example");
        shipmentConfirmRequest.getShipment().getShipTo().setAddress(new ShipToAddressType());
        shipmentConfirmRequest.getShipment().getShipTo().getAddress().setAddressLine1("200 Sample Avenue");
        shipmentConfirmRequest.getShipment().getShipTo().getAddress().setCity("MILWAUKEE");
        shipmentConfirmRequest.getShipment().getShipTo().getAddress().setCountryCode("US");
        shipmentConfirmRequest.getShipment().getShipTo().getAddress().setPostalCode("53216");
        shipmentConfirmRequest.getShipment().getShipTo().getAddress().setStateProvinceCode("WI");

        shipmentConfirmRequest.getShipment().setPaymentInformation(new PaymentInformationType());
        shipmentConfirmRequest.getShipment().getPaymentInformation().setPrepaid(new PrepaidType());
        shipmentConfirmRequest.getShipment().getPaymentInformation().getPrepaid().setBillShipper(new BillShipperType());
        shipmentConfirmRequest.getShipment().getPaymentInformation().getPrepaid().getBillShipper().setAccountNumber(
                "YOUR_SHIPPER_NUMBER");

        shipmentConfirmRequest.getShipment().setService(new ServiceType());
        shipmentConfirmRequest.getShipment().getService().setCode("03");

        // The two packages differ only in weight, 42 and 12 in the "LBS" unit, and only the first
        // one gets reference numbers.
        PackageType package1 = new PackageType();
        package1.setPackagingType(new PackagingTypeType());
        package1.getPackagingType().setCode("02");

        package1.setPackageWeight(new PackageWeightType());
        package1.getPackageWeight().setUnitOfMeasurement(new UnitOfMeasurementType());
        package1.getPackageWeight().getUnitOfMeasurement().setCode("LBS");

        package1.getPackageWeight().setWeight("42");

        PackageType package2 = new PackageType();
        package2.setPackagingType(new PackagingTypeType());
        package2.getPackagingType().setCode("02");

        package2.setPackageWeight(new PackageWeightType());
        package2.getPackageWeight().setUnitOfMeasurement(new UnitOfMeasurementType());
        package2.getPackageWeight().getUnitOfMeasurement().setCode("LBS");

        package2.getPackageWeight().setWeight("12");

        ReferenceNumberType refNum1 = new ReferenceNumberType();
        refNum1.setCode("00");
        refNum1.setValue("00");

        ReferenceNumberType refNum2 = new ReferenceNumberType();
        refNum2.setCode("01");
        refNum2.setValue("02");

        // References are added to the list that the getter returns, so they end up held by
        // package1 itself and keep their insertion order.
        package1.getReferenceNumber().add(refNum1);
        package1.getReferenceNumber().add(refNum2);

        // Packages go into the shipment's list in the order added, package1 then package2.
        shipmentConfirmRequest.getShipment().getPackage().add(package1);
        shipmentConfirmRequest.getShipment().getPackage().add(package2);


        PrintWriter out = null;
        try {
            HttpsURLConnection conn = (HttpsURLConnection) UpsConnection.getUpsConnection(
                "https://wwwcie.ups.com/ups.app/xml/ShipConfirm");
            // 写入请求数据
            out = new PrintWriter(conn.getOutputStream());

            // The access document is written to the body first, and the shipment request is
            // marshalled after it into the same writer.
            UpsAccessRequest access = new UpsAccessRequest("YOUR_ACCESS_LICENSE_NUMBER", "YOUR_USER_ID", "YOUR_PASSWORD");
            UpsConnection.setRequest(out, access.toXml());
            UpsServiceBase.setReqeustToWriter(ShipmentConfirmRequest.class, shipmentConfirmRequest, out);

            // Closing the PrintWriter flushes its buffer, so the full body reaches the connection
            // before the response stream is requested.
            out.close();

            ShipmentConfirmResponse shipmentConfirmResponse = (ShipmentConfirmResponse) UpsServiceBase
                .getResponseFromInputStream(
                    ShipmentConfirmResponse.class, conn.getInputStream());
            // Only the status string "1" moves on to the accept step. Any other value prints the
            // response's status description, and no accept call is made.
            if (shipmentConfirmResponse.getResponse().getResponseStatusCode().equals("1")) {
                System.out.print(shipmentConfirmResponse.getShipmentDigest());
                // Any exception thrown inside shipmentAccept is caught by the handlers of main
                // below.
                UpsShipConfirmService.shipmentAccept(shipmentConfirmResponse.getShipmentDigest());
            } else {
                System.out.print(shipmentConfirmResponse.getResponse().getResponseStatusDescription());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JAXBException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the digest from a successful confirm response. It writes a PDF only when the accept
     * status is "1". Otherwise it returns silently. A DocumentException from building the PDF is
     * caught here, and every other exception goes to the caller.
     */
    public static void shipmentAccept(String shipmentDigest)
        throws IOException, JAXBException, ParserConfigurationException, SAXException {
        ShipmentAcceptRequest request = new ShipmentAcceptRequest();
        // The fully qualified name is needed because the RequestType imported at the top belongs
        // to the confirm request package.
        request.setRequest(new com.belnovex.ups.shipaccept.request.RequestType());
        request.getRequest().setRequestAction("ShipAccept");
        request.getRequest().setRequestOption("1");
        request.setShipmentDigest(shipmentDigest);

        HttpsURLConnection conn = (HttpsURLConnection) UpsConnection.getUpsConnection(
                "https://wwwcie.ups.com/ups.app/xml/ShipAccept");
            // 写入请求数据
            PrintWriter out = new PrintWriter(conn.getOutputStream());

            // The same access document is sent ahead of the accept request, just as in main.
            UpsAccessRequest access = new UpsAccessRequest("YOUR_ACCESS_LICENSE_NUMBER", "YOUR_USER_ID", "YOUR_PASSWORD");
            UpsConnection.setRequest(out, access.toXml());

            UpsShipAcceptService.reqeustToWriter(request, out);
            // The writer must be closed before getInputStream, so the buffered request is actually
            // sent.
            out.close();
            ShipmentAcceptResponse response = (ShipmentAcceptResponse) UpsServiceBase.getResponseFromInputStream(
                ShipmentAcceptResponse.class, conn.getInputStream());
            if (response.getResponse().getResponseStatusCode().equals("1")) {
                List<String> list = new ArrayList<String>();
                List<PackageResults> results = response.getShipmentResults().getPackageResults();
                // Collects one Base64 graphic string per package result, in the order the response
                // lists them, so the list lines up with the package results.
                for (int i = 0; i < results.size(); i++) {
                    PackageResults result = results.get(i);
                    list.add(result.getLabelImage().getGraphicImage());
                }
                try {
                    // The output path is fixed, and the stream is opened inline in the call.
                    Base64Decode.listToPdf(list, new FileOutputStream("f:\\test.pdf"));
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * @param shipmentConfirmRequest
     * @param out
     * @throws JAXBException
     */
    public static void reqeustToOutputStream(ShipmentConfirmRequest shipmentConfirmRequest, OutputStream out)
        throws JAXBException {
        // A new JAXBContext is created on every call, and formatted output adds line breaks and
        // indentation to the XML written to the stream.
        JAXBContext context = JAXBContext.newInstance(ShipmentConfirmRequest.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(shipmentConfirmRequest, out);

    }

    /**
     * Does the same marshalling as the stream variant but writes characters to a Writer, such as
     * the PrintWriter returned by a connection.
     */
    public static void reqeustToWriter(ShipmentConfirmRequest shipmentConfirmRequest, Writer writer)
        throws JAXBException {
        JAXBContext context = JAXBContext.newInstance(ShipmentConfirmRequest.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(shipmentConfirmRequest, writer);
    }

    /**
     * 通过xpath获取response
     * 
     * @param instream
     * @param xpath
     * @return
     * @throws JAXBException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    public static Object responseFormXMLInputStream(InputStream instream, String xpath)
        throws JAXBException, ParserConfigurationException, SAXException, IOException {
        // The context is built for the confirm response classes, so the binder can map DOM nodes
        // to those types.
        JAXBContext context = JAXBContext.newInstance(ShipmentConfirmResponse.class);
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so the binder can match element names that carry
        // namespaces to the annotated response classes.
        documentBuilderFactory.setNamespaceAware(true);
        // Reject DOCTYPE declarations so external entities in the response are never resolved
        documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        // The whole response is parsed into an in-memory DOM before any XPath query runs.
        Document doc = documentBuilder.parse(instream);
        Binder<Node> binder = context.createBinder();
        JAXBXpath jaxbXpath = new JAXBXpath(doc, binder);

        // Returns whatever the JAXBXpath evaluation gives for the expression, so the caller has to
        // cast the result to the expected type.
        return jaxbXpath.evaluate(xpath);

    }

    /**
     * 将数据转换为response数据
     * 
     * @param instream
     * @return
     * @throws JAXBException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    public static ShipmentConfirmResponse responseFromInputStream(InputStream instream)
        throws JAXBException, ParserConfigurationException, SAXException, IOException {

        // Unlike the XPath variant, this one reads the response straight into objects without
        // building a DOM first.
        JAXBContext context = JAXBContext.newInstance(ShipmentConfirmResponse.class);

        Unmarshaller unmarshaller = context.createUnmarshaller();

        // The cast assumes the root element maps to ShipmentConfirmResponse. A document with any
        // other root makes the cast throw a ClassCastException.
        return (ShipmentConfirmResponse) unmarshaller.unmarshal(instream);
    }

}
