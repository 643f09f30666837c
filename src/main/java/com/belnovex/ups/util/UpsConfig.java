/*
 * Holds four preset UPS request objects in public static fields: one rating request and one ship
 * confirm request for each of a US and a PL shipper, all filled with fixed values. init builds all
 * four by calling initShipmentConfirmRequest and then initRatingServiceSelectionRequest, and until
 * those run the matching fields are null. Callers read the presets straight from the fields, so
 * they all share the same object graph, and a change one caller makes to a nested object is seen
 * by every other caller. The main method reads a jconfig property, runs init and prints one value
 * as a check.
 */
package com.belnovex.ups.util;

import com.belnovex.ups.rate.request.AddressType;
import com.belnovex.ups.rate.request.RatingServiceSelectionRequest;
import com.belnovex.ups.rate.request.RequestType;
import com.belnovex.ups.rate.request.ShipmentType;
import com.belnovex.ups.rate.request.ShipperType;
import com.belnovex.ups.shipconfirm.request.BillShipperType;
import com.belnovex.ups.shipconfirm.request.LabelImageFormatCodeDescriptionType;
import com.belnovex.ups.shipconfirm.request.LabelPrintMethodCodeDescriptionType;
import com.belnovex.ups.shipconfirm.request.LabelSpecificationType;
import com.belnovex.ups.shipconfirm.request.LabelStockSizeType;
import com.belnovex.ups.shipconfirm.request.PaymentInformationType;
import com.belnovex.ups.shipconfirm.request.PrepaidType;
import com.belnovex.ups.shipconfirm.request.ShipmentConfirmRequest;
import com.belnovex.ups.shipconfirm.request.ShipperAddressType;

import org.jconfig.Configuration;
import org.jconfig.ConfigurationManager;

/**
 * Builds the preset UPS rating and ship confirm request objects
 *
 */
public class UpsConfig {

    /**
     * Null until initRatingServiceSelectionRequest or init runs. Each call of those methods
     * assigns a new object, so a reference taken earlier keeps pointing at the old preset.
     */
    public static RatingServiceSelectionRequest ratingServiceSelectionRequestUS;
    /**
     * The PL rating preset is built by the same method as the US one. It has the same request
     * action, option, shipper number and address, and only the shipper name is different.
     */
    public static RatingServiceSelectionRequest ratingServiceSelectionRequestPL;
    /**
     * Null until initShipmentConfirmRequest or init runs. Its request, label settings, shipper and
     * prepaid billing are filled, but this class sets no ship-to or package data on it.
     */
    public static ShipmentConfirmRequest shipmentConfirmRequestUS;
    /**
     * Compared with the US ship confirm preset, only the shipper name and the billing account
     * number differ. Every other field holds the same value.
     */
    public static ShipmentConfirmRequest shipmentConfirmRequestPL;
    
    /**
     * Works as a standalone check: it reads the default jconfig configuration, prints one
     * property, then builds the presets and prints one field to show that init filled them.
     */
    public static void main(String[] args) {
        
        // get the default configuration
        Configuration conf = ConfigurationManager.getConfiguration();
        // When isNew is true the method only prints a marker and carries on the same way, so a new
        // configuration does not stop the check.
        if (conf.isNew()) {
            System.out.println("new:");
        }
        // get and print some property
        String myProp = conf.getProperty("upload_dir");
        // The value is only printed. Nothing later in main depends on it, so a missing property
        // does not affect the init check.
        System.out.println("MyProp:" + myProp);
        // init must run before the next line. The static presets are null until it assigns them,
        // and reading one earlier would throw a NullPointerException.
        init();
        // Prints Rate, the request action that initRatingServiceSelectionRequest sets on the US
        // rating preset.
        System.out.println(ratingServiceSelectionRequestUS.getRequest().getRequestAction());
        
    }

    /**
     * Builds the US and PL rating presets. They differ only in the shipper name, as the ship
     * confirm presets do.
     */
    public static void initRatingServiceSelectionRequest() {

        // Each nested object is set before the chained getters below reach it. The setX call for
        // each level therefore has to stay above every line that chains through that level.
        ratingServiceSelectionRequestUS = new RatingServiceSelectionRequest();
        ratingServiceSelectionRequestUS.setRequest(new RequestType());
        // Action and option are both Rate here, unlike the ship confirm presets, which use
        // ShipConfirm and validate.
        ratingServiceSelectionRequestUS.getRequest().setRequestAction("Rate");
        ratingServiceSelectionRequestUS.getRequest().setRequestOption("Rate");
        ratingServiceSelectionRequestUS.setShipment(new ShipmentType());
        ratingServiceSelectionRequestUS.getShipment().setShipper(new ShipperType());
        ratingServiceSelectionRequestUS.getShipment().getShipper().setName("Sample Supply US Co.");
        // The same shipper number is set on both rating shippers and on both ship confirm
        // shippers.
        ratingServiceSelectionRequestUS.getShipment().getShipper().setShipperNumber("YOUR_SHIPPER_NUMBER");
        // The rating address uses AddressType from the rate package, while the ship confirm
        // shipper uses ShipperAddressType. Because the types differ, the two kinds of preset are
        // filled field by field rather than sharing objects.
        ratingServiceSelectionRequestUS.getShipment().getShipper().setAddress(new AddressType());

        ratingServiceSelectionRequestUS.getShipment().getShipper().getAddress()
                .setAddressLine1("100 Example Ave");
        ratingServiceSelectionRequestUS.getShipment().getShipper().getAddress()
                .setCity("Sampleville");
        ratingServiceSelectionRequestUS.getShipment().getShipper().getAddress()
                .setStateProvinceCode("CA");
        ratingServiceSelectionRequestUS.getShipment().getShipper().getAddress()
                .setPostalCode("00000");
        ratingServiceSelectionRequestUS.getShipment().getShipper().getAddress()
                .setCountryCode("US");

        // Built step by step like the US preset above, with only setName different. A change to
        // the number or address values has to be made in both blocks to keep them equal.
        ratingServiceSelectionRequestPL = new RatingServiceSelectionRequest();
        ratingServiceSelectionRequestPL.setRequest(new RequestType());
        ratingServiceSelectionRequestPL.getRequest().setRequestAction("Rate");
        ratingServiceSelectionRequestPL.getRequest().setRequestOption("Rate");
        ratingServiceSelectionRequestPL.setShipment(new ShipmentType());
        ratingServiceSelectionRequestPL.getShipment().setShipper(new ShipperType());
        ratingServiceSelectionRequestPL.getShipment().getShipper().setName("Sample Supply PL Co.");
        ratingServiceSelectionRequestPL.getShipment().getShipper().setShipperNumber("YOUR_SHIPPER_NUMBER");
        ratingServiceSelectionRequestPL.getShipment().getShipper().setAddress(new AddressType());
        ratingServiceSelectionRequestPL.getShipment().getShipper().getAddress().setAddressLine1("100 Example Ave");
        ratingServiceSelectionRequestPL.getShipment().getShipper().getAddress().setCity("Sampleville");
        ratingServiceSelectionRequestPL.getShipment().getShipper().getAddress().setStateProvinceCode("CA");
        ratingServiceSelectionRequestPL.getShipment().getShipper().getAddress().setPostalCode("00000");
        ratingServiceSelectionRequestPL.getShipment().getShipper().getAddress().setCountryCode("US");
    }

    /**
     * Builds both ship confirm presets, each with its request, label specification, shipper and
     * prepaid billing. Several shipconfirm types share simple names with imported rate types, so
     * those are written fully qualified.
     */
    public static void initShipmentConfirmRequest() {

        /** ***************** US Info ************** */
        shipmentConfirmRequestUS = new ShipmentConfirmRequest();

        // Request
        shipmentConfirmRequestUS.setRequest(new com.belnovex.ups.shipconfirm.request.RequestType());
        shipmentConfirmRequestUS.getRequest().setRequestAction("ShipConfirm");
        shipmentConfirmRequestUS.getRequest().setRequestOption("validate");
        // Label Specification
        shipmentConfirmRequestUS.setLabelSpecification(new LabelSpecificationType());
        shipmentConfirmRequestUS.getLabelSpecification().setLabelPrintMethod(
                new LabelPrintMethodCodeDescriptionType());
        // The print method code and the image format code are both GIF. They live on separate
        // objects, so each must be set on its own.
        shipmentConfirmRequestUS.getLabelSpecification().getLabelPrintMethod().setCode("GIF");
        // Stored on the label specification next to the label format. Nothing in this class reads
        // it back.
        shipmentConfirmRequestUS.getLabelSpecification().setHTTPUserAgent("Mozilla/4.5");
        shipmentConfirmRequestUS.getLabelSpecification().setLabelImageFormat(
                new LabelImageFormatCodeDescriptionType());
        shipmentConfirmRequestUS.getLabelSpecification().getLabelImageFormat().setCode("GIF");
        shipmentConfirmRequestUS.getLabelSpecification().setLabelStockSize(
                new LabelStockSizeType());
        // The stock size is held as strings, height 4 and width 6.
        shipmentConfirmRequestUS.getLabelSpecification().getLabelStockSize().setHeight("4");
        shipmentConfirmRequestUS.getLabelSpecification().getLabelStockSize().setWidth("6");
        // Shipment
        shipmentConfirmRequestUS.setShipment(new com.belnovex.ups.shipconfirm.request.ShipmentType());
        // Shipper
        shipmentConfirmRequestUS.getShipment().setShipper(
                new com.belnovex.ups.shipconfirm.request.ShipperType());
        shipmentConfirmRequestUS.getShipment().getShipper().setName(
                "Sample Supply US Co.");
        // The phone and tax identification numbers are the same on both ship confirm shippers. The
        // rating shippers get only a name, number and address.
        shipmentConfirmRequestUS.getShipment().getShipper().setPhoneNumber("1234567890");
        shipmentConfirmRequestUS.getShipment().getShipper().setShipperNumber("YOUR_SHIPPER_NUMBER");
        shipmentConfirmRequestUS.getShipment().getShipper().setTaxIdentificationNumber("123456789");
        // A new ShipperAddressType is set here before the five setters that follow, all of which
        // reach it through getAddress.
        shipmentConfirmRequestUS.getShipment().getShipper().setAddress(new ShipperAddressType());
        shipmentConfirmRequestUS.getShipment().getShipper().getAddress().setAddressLine1(
                "100 Example Ave");
        shipmentConfirmRequestUS.getShipment().getShipper().getAddress().setCity("Sampleville");
        shipmentConfirmRequestUS.getShipment().getShipper().getAddress().setStateProvinceCode("CA");
        shipmentConfirmRequestUS.getShipment().getShipper().getAddress().setPostalCode("00000");
        shipmentConfirmRequestUS.getShipment().getShipper().getAddress().setCountryCode("US");
        // PaymentInformation
        shipmentConfirmRequestUS.getShipment().setPaymentInformation(new PaymentInformationType());
        // Billing is nested three levels deep, PaymentInformation to Prepaid to BillShipper. Each
        // level is created before the next setter chains through it.
        shipmentConfirmRequestUS.getShipment().getPaymentInformation()
                .setPrepaid(new PrepaidType());
        shipmentConfirmRequestUS.getShipment().getPaymentInformation().getPrepaid().setBillShipper(
                new BillShipperType());
        // The US bill shipper account equals the US shipper number set above.
        shipmentConfirmRequestUS.getShipment().getPaymentInformation().getPrepaid().getBillShipper()
                .setAccountNumber("YOUR_SHIPPER_NUMBER");

        /** **************** Poland Info *********************** */
        shipmentConfirmRequestPL = new ShipmentConfirmRequest();

        // Request
        shipmentConfirmRequestPL.setRequest(new com.belnovex.ups.shipconfirm.request.RequestType());
        shipmentConfirmRequestPL.getRequest().setRequestAction("ShipConfirm");
        shipmentConfirmRequestPL.getRequest().setRequestOption("validate");
        // Label Specification
        shipmentConfirmRequestPL.setLabelSpecification(new LabelSpecificationType());
        shipmentConfirmRequestPL.getLabelSpecification().setLabelPrintMethod(
                new LabelPrintMethodCodeDescriptionType());
        shipmentConfirmRequestPL.getLabelSpecification().getLabelPrintMethod().setCode("GIF");
        shipmentConfirmRequestPL.getLabelSpecification().setHTTPUserAgent("Mozilla/4.5");
        shipmentConfirmRequestPL.getLabelSpecification().setLabelImageFormat(
                new LabelImageFormatCodeDescriptionType());
        shipmentConfirmRequestPL.getLabelSpecification().getLabelImageFormat().setCode("GIF");
        shipmentConfirmRequestPL.getLabelSpecification().setLabelStockSize(
                new LabelStockSizeType());
        shipmentConfirmRequestPL.getLabelSpecification().getLabelStockSize().setHeight("4");
        shipmentConfirmRequestPL.getLabelSpecification().getLabelStockSize().setWidth("6");
        // Shipment
        shipmentConfirmRequestPL.setShipment(new com.belnovex.ups.shipconfirm.request.ShipmentType());
        // Shipper
        shipmentConfirmRequestPL.getShipment().setShipper(
                new com.belnovex.ups.shipconfirm.request.ShipperType());
        // The PL block repeats the US block line for line. The name here and the account number at
        // the end are its only differences.
        shipmentConfirmRequestPL.getShipment().getShipper().setName("Sample Supply PL Co.");
        shipmentConfirmRequestPL.getShipment().getShipper().setPhoneNumber("1234567890");
        shipmentConfirmRequestPL.getShipment().getShipper().setShipperNumber("YOUR_SHIPPER_NUMBER");
        shipmentConfirmRequestPL.getShipment().getShipper().setTaxIdentificationNumber("123456789");
        shipmentConfirmRequestPL.getShipment().getShipper().setAddress(new ShipperAddressType());
        shipmentConfirmRequestPL.getShipment().getShipper().getAddress().setAddressLine1(
                "100 Example Ave");
        shipmentConfirmRequestPL.getShipment().getShipper().getAddress().setCity("Sampleville");
        shipmentConfirmRequestPL.getShipment().getShipper().getAddress().setStateProvinceCode("CA");
        shipmentConfirmRequestPL.getShipment().getShipper().getAddress().setPostalCode("00000");
        shipmentConfirmRequestPL.getShipment().getShipper().getAddress().setCountryCode("US");
        // PaymentInformation
        shipmentConfirmRequestPL.getShipment().setPaymentInformation(new PaymentInformationType());
        shipmentConfirmRequestPL.getShipment().getPaymentInformation()
                .setPrepaid(new PrepaidType());
        shipmentConfirmRequestPL.getShipment().getPaymentInformation().getPrepaid()
                .setBillShipper(
                new BillShipperType());
        // This is the one billing value that differs from the US preset, while the PL shipper
        // number above still matches the US one.
        shipmentConfirmRequestPL.getShipment().getPaymentInformation().getPrepaid().getBillShipper()
                .setAccountNumber("YOUR_PL_ACCOUNT_NUMBER");
    }

    /**
     * Builds the ship confirm presets first, then the rating presets. The two share no objects, so
     * the order does not change the result. Calling init again replaces the old presets with new
     * ones.
     */
    public static void init() {
        // Each of these two calls assigns two fields, so when init returns all four public presets
        // are non-null.
        initShipmentConfirmRequest();
        initRatingServiceSelectionRequest();
    }
}
