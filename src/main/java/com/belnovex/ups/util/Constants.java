/*
 * Holds the fixed inputs for calling UPS XML services: default credentials, endpoint URLs, two
 * complete sample requests, and one builder that makes a rating request from caller data.
 * getRate_XML splices its arguments into a fixed RatingServiceSelectionRequest template and passes
 * each one through escapeXml first, so markup characters in them become entities. Every field is a
 * public static final String set from literals, so the class holds no changing state and its
 * methods need no call order. Those fields are compile-time constants that Java copies into each
 * class that reads them, so an edit here takes effect there only after those classes are
 * recompiled.
 */
package com.belnovex.ups.util;

import com.belnovex.ups.rate.request.AddressType;

/**
 * All members are static and no constructor is declared, so Java adds a public no-argument one;
 * callers reach the values and methods through the class name, and an instance gives access to
 * nothing extra.
 */
public class Constants {
		
		/**
		 * Default access license number, the first of the three credential values; as a final
		 * field it cannot be reassigned at run time, so any other license number has to be passed
		 * separately by the code that needs it rather than stored here.
		 */
		public static final String default_accessLicenseNumber = "YOUR_ACCESS_LICENSE_NUMBER";
		/**
		 * Default user name for the service credentials, kept beside default_password; the two are
		 * independent constants, so changing one here neither changes nor checks the other.
		 */
		public static final String default_userId = "YOUR_USER_ID";
		/**
		 * Default password to go with default_userId; like the other two it is a public literal,
		 * readable from any class that can see Constants.
		 */
		public static final String default_password = "YOUR_PASSWORD";
		
		/**
		 * Base address of the UPS XML tools; it ends in a slash, so appending a service name such
		 * as Rate gives a complete endpoint with exactly one separator, whereas the per-service
		 * constants further down already carry their service name and need no joining.
		 */
		public static final String ups_service_url = "https://onlinetools.ups.com/ups.app/xml/"; 
		/**
		 * Complete ShipmentConfirmRequest with every value written in: request option validate, a
		 * GIF label, shipper, ship-to and ship-from parties, prepaid billing, service code 03
		 * described as 2nd Day Air, an on-call-air pickup, two e-mail notifications and one
		 * package of weight 60.0. It takes no inputs, so every use sends the same shipment. The
		 * padding after each piece falls between tags, not inside element text, so a parser sees
		 * it only as whitespace between elements. The string opens directly with the XML
		 * declaration, which XML requires to come first, so nothing may be prepended to it.
		 */
		public static final String test_ship_confirm_XML  = "<?xml version=\"1.0\"?>                                                 " +
                                                  "<ShipmentConfirmRequest xml:lang=\"en-US\">                               " +
                                                  "<Request>                                                               " + 
                                                  "<TransactionReference>                                                  " +
                                                  "<CustomerContext>Customer Comment</CustomerContext>                   " +    
                                                  "<XpciVersion/>                                                      " + 
                                                  "</TransactionReference>                                               " +
                                                  "<RequestAction>ShipConfirm</RequestAction>                            " + 
                                                  "<RequestOption>validate</RequestOption>                             " + 
                                                  "</Request>                                                            " + 
                                                  "<LabelSpecification>                                                    " + 
                                                  "<LabelPrintMethod>                                                      " + 
                                                  "<Code>GIF</Code>                                                      " + 
                                                  "<Description>gif file</Description>                                 " + 
                                                  "</LabelPrintMethod>                                                   " + 
                                                  "<HTTPUserAgent>Mozilla/4.5</HTTPUserAgent>                            " + 
                                                  "<LabelImageFormat>                                                      " +
                                                  "<Code>GIF</Code>                                                      " +
                                                  "<Description>gif</Description>                                      " +
                                                  "</LabelImageFormat>                                                 " + 
                                                  "</LabelSpecification>                                                 " + 
                                                  "<Shipment>                                                             " + 
                                                  "<RateInformation>                                                        " + 
                                                  "<NegotiatedRatesIndicator/>                                         " + 
                                                  "</RateInformation>                                                \t" +
                                                  "<Description/>                                                           " + 
                                                  "<Shipper>                                                               " +
                                                   "<Name>Shipper Name</Name>                                             " +
                                                   "<PhoneNumber>1234567890</PhoneNumber>                                 " +
                                                   "<ShipperNumber>SHIPPER_NUMBER</ShipperNumber>                      \t  " +
                                                   "<TaxIdentificationNumber>1234567877</TaxIdentificationNumber>            " +
                                                   "<Address>                                                           \t" +
                                                    "<AddressLine1>Address Line</AddressLine1>                            \t" +
                                                    "<City>Canoga park</City>                                                    \t" +
                                                    "<StateProvinceCode>CA</StateProvinceCode>                            \t" +
                                                    "<PostalCode>91303</PostalCode>                                       \t" +
                                                    "<PostcodeExtendedLow></PostcodeExtendedLow>                          \t" +
                                                    "<CountryCode>US</CountryCode>                                         " +
                                                    "</Address>                                                           " +
                                                   "</Shipper>                                                        \t" +
                                                   "<ShipTo>                                                                  " +
                                                    "<CompanyName>Ship To Company Name</CompanyName>                        " +
                                                    "<AttentionName>Ship To Attn Name</AttentionName>                      " +
                                                    "<PhoneNumber>5550100000</PhoneNumber>                                " + 
                                                    "<Address>                                                               " +
                                                    "<AddressLine1>100 Example Street</AddressLine1>                             " +
                                                    "<City>Anaheim</City>                                                     " +
                                                    "<StateProvinceCode>CA</StateProvinceCode>                             " +
                                                    "<PostalCode>92807</PostalCode>                                        " +
                                                    "<CountryCode>US</CountryCode>                                       " +
                                                    "</Address>                                                          " +
                                                    "</ShipTo>                                                             " +
                                                    "<ShipFrom>                                                              " +
                                                    "<CompanyName>Ship From Company Name</CompanyName>                     " +  
                                                    "<AttentionName>Ship From Attn Name</AttentionName>                    " +    
                                                    "<PhoneNumber>1234567890</PhoneNumber>                           \t  " +  
                                                   "<TaxIdentificationNumber>1234567877</TaxIdentificationNumber>            " +  
                                                    "<Address>                                                               " +  
                                                   "<AddressLine1>Address Line</AddressLine1>                             " + 
                                                   "<City>Canoga park</City>                                                 \t" + 
                                                    "<StateProvinceCode>CA</StateProvinceCode>                            \t" +  
                                                    "<PostalCode>91303</PostalCode>                                       \t" +  
                                                    "<CountryCode>US</CountryCode>                                          " + 
                                                    "</Address>                                                          " +  
                                                    "</ShipFrom>                                                            " +    
                                                   "<PaymentInformation>                                                   " +  
                                                    "<Prepaid>                                                               " +
                                                    "<BillShipper>                                                           " + 
                                                    "<AccountNumber>SHIPPER_NUMBER</AccountNumber>                          " +
                                                    "</BillShipper>                                                      " + 
                                                    "</Prepaid>                                                          " + 
                                                    "</PaymentInformation>                                                 " + 
                                                    "<Service>                                                               " + 
                                                    "<Code>03</Code>                                                       " +
                                                    "<Description>2nd Day Air</Description>                              " +
                                                    "</Service>                                                            " + 
                                                    "<ShipmentServiceOptions>                                                " +
                                                    "<OnCallAir>                                                         \t" +
                                                "<PickupDetails>\t                                                     \t\t" + 
                                                    "<PickupDate>20090420</PickupDate>                                  \t\t" + 
                                                    "<EarliestTimeReady>0800</EarliestTimeReady>                        \t\t" +  
                                                    "<LatestTimeReady>1800</LatestTimeReady>                            \t\t" + 
                                                    "<SuiteRoomID>100</SuiteRoomID>                                     \t\t" + 
                                                    "<FloorID>2</FloorID>                                               \t\t" + 
                                                    "<Location>Location</Location>                                             \t\t" + 
                                                    "<ContactInfo>                                                             \t\t\t" +
                                                     "<Name>Contact Info Name</Name>                                          \t\t\t" + 
                                                    "<StructuredPhoneNumber>\t                                                \t\t\t" + 
                                                    "<PhoneCountryCode></PhoneCountryCode>                                       \t\t\t" +  
                                                    "<PhoneDialPlanNumber>111666</PhoneDialPlanNumber>                       \t\t\t" + 
                                                    "<PhoneLineNumber>7777</PhoneLineNumber>                                 \t\t\t" +  
                                                    "<PhoneExtension>9119</PhoneExtension>                                   \t\t" +  
                                                    "</StructuredPhoneNumber>                                              \t\t" + 
                                                    "</ContactInfo>                                                            \t" +  
                                                    "</PickupDetails>                                                              " +  
                                                    "</OnCallAir>                                                                 " + 
                                                    "<Notification>                                                             \t" + 
                                                    "<NotificationCode>6</NotificationCode>                                      \t" +  
                                                    "<EMailMessage>                                                              \t\t" +  
                                                    "<EMailAddress>email@ups.com</EMailAddress>                                \t\t" +  
                                                    "<FromName>From Name</FromName>                                            \t\t" + 
                                                    "<Memo>Memo</Memo>                                                         \t\t" +  
                                                    "<SubjectCode>03</SubjectCode>                                             \t" + 
                                                    "</EMailMessage>                                                               " + 
                                                    "</Notification>                                                          \t  " +  
                                                    "<Notification>                                                                  " +  
                                                    "<NotificationCode>7</NotificationCode>                                   \t" + 
                                                     "<EMailMessage>                                                          \t\t\t" +  
                                                    "<EMailAddress>email@ups.com</EMailAddress>                                  \t\t" +  
                                                     "<UndeliverableEMailAddress>email@ups.com</UndeliverableEMailAddress>      \t" +  
                                                     "</EMailMessage>                                                               " +  
                                                     "</Notification>                                                              " +  
                                                       "<SaturdayPickup>0</SaturdayPickup>                                           " +  
                                                    "<SaturdayDelivery>0</SaturdayDelivery>                                     " +  
                                                    "</ShipmentServiceOptions>                                                    " + 
                                                   "<Package>                                                                      " +  
                                                    "<PackagingType>                                                                " +  
                                                    "<Code>02</Code>                                                              " + 
                                                    "<Description>Customer Supplied</Description>                               " + 
                                                   "</PackagingType>                                                             " +  
                                                   "<Description>Package Description</Description>                         \t  " + 
                                                    "<ReferenceNumber>                                                         \t  \t" +  
                                                    "<Code>00</Code>                                                         \t\t" + 
                                                   "<Value>Package</Value>                                                    \t  " + 
                                                    "</ReferenceNumber>                                                              " + 
                                                   "<PackageWeight>                                                                " +  
                                                   "<UnitOfMeasurement/>                                                         " +  
                                                   "<Weight>60.0</Weight>                                                      " +  
                                                   "</PackageWeight>                                                             " +  
                                                  "<LargePackageIndicator/>                                                     " + 
                                                  "<AdditionalHandling>0</AdditionalHandling>                                 " +  
                                                  "</Package>                                                                 " + 
                                                 "</Shipment>                                                                " +  
                                                 "</ShipmentConfirmRequest>                                                    ";

		
		/**
		 * Fixed RatingServiceSelectionRequest with the same element order as the string
		 * getRate_XML builds, but with every value written in, including the shipper, ship-to and
		 * ship-from addresses that getRate_XML takes as arguments. Setting the builder's output
		 * beside this constant shows which text came from the caller: the customer classification
		 * code, the shipper number and the address fields. Its package is 10 by 10 by 10 in IN
		 * units and weighs 25 in LBS, the same as the builder's. Its ship-to address has no
		 * StateProvinceCode, the same shape the builder produces.
		 */
		public static final String test_XML = "<?xml version=\"1.0\"?>                                                " +
                                                 "<RatingServiceSelectionRequest xml:lang=\"en-US\">                       " +
                                                 "<Request>                                                              " +
                                                 "<TransactionReference>                                                 " +
                                                 "<CustomerContext>Rating and Service</CustomerContext>                " +
                                                 "<XpciVersion>1.0</XpciVersion>                                     " +
                                                 "</TransactionReference>                                          \t" +
                                                 "<RequestAction>Rate</RequestAction>                                 \t" +
                                                 "<RequestOption>Rate</RequestOption>                                   " +
                                                 "</Request>                                                            " +
                                                 "<PickupType>                                                       \t" +
                                                 "<Code>03</Code>                                                       " +
                                                 "</PickupType>                                                     " +
                                                 "<CustomerClassification> <Code>04</Code> </CustomerClassification>  " +
                                                 "<Shipment>                                                             " +
                                                 "<Shipper>                                                              " +
                                                 "<Name>Example Trading Company</Name>              " +
                                                 "<ShipperNumber>Ship Number</ShipperNumber>                           " +
                                                 "<Address>                                                              " +
                                                 "<AddressLine1>Address Line</AddressLine1>                            " +
                                                 "<City>City</City>                                                    " +
                                                 "<StateProvinceCode>NJ</StateProvinceCode>                            " +
                                                 "<PostalCode>07430</PostalCode>                                       " +
                                                 "<CountryCode>US</CountryCode>                                      " +
                                                 "</Address>                                                         " +
                                                 "</Shipper>                                                           " +
                                                 "<ShipTo>                                                               " +
                                                 "<CompanyName>Company Name</CompanyName>                              " +
                                                 "<Address>                                                              " +
                                                 "<AddressLine1>Address Line</AddressLine1>                            " +
                                                 "<City>Corado</City>                                                  " +
                                                 "<PostalCode>00646</PostalCode>                                       " +
                                                 "<CountryCode>PR</CountryCode>                                      " +
                                                 "</Address>                                                         " +
                                                 "</ShipTo>                                                            " +
                                                 "<ShipFrom>                                                             " +
                                                 "<CompanyName>Company Name</CompanyName>                              " +
                                                 "<AttentionName>Attention Name</AttentionName>                        " +
                                                 "<PhoneNumber>1234567890</PhoneNumber>                                " +
                                                 "<FaxNumber>1234567890</FaxNumber>                                    " +
                                                 "<Address>                                                              " +
                                                 "<AddressLine1>Address Line</AddressLine1>                    \t\t" +
		                                     "<City>Boca Raton</City>                                                   " +
                                                 "<StateProvinceCode>FL</StateProvinceCode>                            " +
                                                 "<PostalCode>33434</PostalCode>                                       " +
                                                 "<CountryCode>US</CountryCode>                                      " +
                                               	 "</Address>                                                         " +  
                                               	 "</ShipFrom>                                                        \t" +  
                                                 "<Service>                                                             \t\t" +
                                                 "<Code>03</Code>                                                 \t" +
                                                 "</Service>                                                          \t" +
                                                 "<PaymentInformation>                                              \t      \t" +
                                                 "<Prepaid>                                                           \t\t" +
                                                 "<BillShipper>                                                       \t\t\t" +
                                                 "<AccountNumber>Ship Number</AccountNumber>                    \t\t" +
                                                 "</BillShipper>                                                  \t\t" +
                                                 "</Prepaid>                                                    \t" +
                                                 "</PaymentInformation>                                               \t" +
                                                 "<Package>                                                               \t\t" +
                                                 "<PackagingType>                                             \t        \t" +
                                                 "<Code>02</Code>                                                   \t\t" +
                                                 "<Description>Customer Supplied</Description>                    \t\t" +
                                                 "</PackagingType>                                             " +
                                                 "<Dimensions><UnitOfMeasurement><Code>IN</Code></UnitOfMeasurement><Length>10</Length><Width>10</Width><Height>10</Height></Dimensions><PackageWeight><UnitOfMeasurement><Code>LBS</Code></UnitOfMeasurement><Weight>25</Weight></PackageWeight></Package>    " +
                                                 "<ShipmentServiceOptions>                                               " +
                                                 "<OnCallAir>                                                    \t\t" +
                                                 "<Schedule>                                                        \t\t\t" +
                                                 "<PickupDay>02</PickupDay>                                       \t\t\t" +
	                                             "<Method>02</Method>                                             \t\t" +
                                                 "</Schedule>                                                             " +
                                                 "</OnCallAir>                                                       " +
                                                 "</ShipmentServiceOptions>                                          " +
                                                 "</Shipment>                                                        " +
                                                 "</RatingServiceSelectionRequest>                                     ";
		/**
		 * Full ShipConfirm endpoint with the service name already in the path, so it is used as
		 * is; it names a different host from ups_service_url, so choosing between these constants
		 * changes the server that receives the request, not only the path.
		 */
		public static final String ship_confirm_service_url = "https://wwwcie.ups.com/ups.app/xml/ShipConfirm" ;        
		/**
		 * Endpoint for ShipAccept requests, on the same host and path prefix as the ShipConfirm
		 * constant above and differing only in the final path segment.
		 */
		public static final String ship_accept_service_url = "https://wwwcie.ups.com/ups.app/xml/ShipAccept";
		/**
		 * Endpoint for Void requests; like its neighbours it is a complete address and needs
		 * nothing appended.
		 */
		public static final String ship_void_service_url = "https://wwwcie.ups.com/ups.app/xml/Void";
		/**
		 * Endpoint for Rate requests, the service that getRate_XML and test_XML are shaped for,
		 * since both have a RatingServiceSelectionRequest root with RequestAction Rate.
		 */
		public static final String rate_service_url = "https://wwwcie.ups.com/ups.app/xml/Rate";
		/**
		 * Endpoint whose final path segment is Track; the field name uses trace, so search for
		 * trace_service_url when looking for its users.
		 */
		public static final String trace_service_url = "https://wwwcie.ups.com/ups.app/xml/Track";
		/**
		 * Endpoint whose final path segment is AV, on the same host as the other per-service
		 * constants.
		 */
		public static final String av_service_url = "https://wwwcie.ups.com/ups.app/xml/AV";
		
		
		/**
		 * Builds a UPS rating request for the given shipper, ship-to and ship-from addresses.
		 */
		public static final String getRate_XML (String customerClassificationCode,String shipperNumber,AddressType shipperAddr,
											  AddressType shipToAddress,AddressType shipFromAddress){
			
				
				// Built as one concatenation in which each caller value goes through escapeXml and
				// lands between its tags, so a shipper number such as O'Neil & Co arrives as
				// O&apos;Neil &amp; Co and cannot open or close elements. The three address
				// objects must be non-null, or the first getter call on a null one throws
				// NullPointerException. Only the shipper and ship-from addresses supply
				// StateProvinceCode; ship-to supplies address line, city, postal code and country.
				// The pickup type, service, payment block, package size and weight, and the
				// on-call schedule stay fixed text.
				String rate_XML  = "<?xml version=\"1.0\"?>                                                " +
				                 "<RatingServiceSelectionRequest xml:lang=\"en-US\">                       " +
				                 "<Request>                                                              " +
								 "<TransactionReference>                                                 " +
								 "<CustomerContext>Rating and Service</CustomerContext>                " +
								 "<XpciVersion>1.0</XpciVersion>                                     " +
								 "</TransactionReference>                                          \t" +
								 "<RequestAction>Rate</RequestAction>                                 \t" +
								 "<RequestOption>Rate</RequestOption>                                   " +
				                 "</Request>                                                            " +
				                 "<PickupType>                                                       \t" +
				                 "<Code>03</Code>                                                       " +
				                 "</PickupType>                                                     " +
				                 "<CustomerClassification> <Code>"+escapeXml(customerClassificationCode)+"</Code>" +" </CustomerClassification>" +
				                 "  <Shipment>                                                         " +
				                 "    <Shipper>                                                        " +
				                 "      <Name>Example Trading Company</Name>        " +
				                 "      <ShipperNumber>"+escapeXml(shipperNumber)+"</ShipperNumber>                     " +
				                 "      <Address>                                                      " +
				                 "        <AddressLine1>"+escapeXml(shipperAddr.getAddressLine1())+"</AddressLine1>                    " +
				                 "        <City>"+escapeXml(shipperAddr.getCity())+"</City>                                            " +
				                 "        <StateProvinceCode>"+escapeXml(shipperAddr.getStateProvinceCode())+"</StateProvinceCode>                    " +
				                 "        <PostalCode>"+escapeXml(shipperAddr.getPostalCode())+"</PostalCode>                               " +
				                 "        <CountryCode>"+escapeXml(shipperAddr.getCountryCode())+"</CountryCode>                                " +
				                 "      </Address>                                                     " +
				                 "    </Shipper>                                                       " +
				                 "    <ShipTo>                                                         " +
				                 "      <CompanyName>Company Name</CompanyName>                        " +
				                 "      <Address>                                                      " +
				                 "        <AddressLine1>"+escapeXml(shipToAddress.getAddressLine1())+"</AddressLine1>                    " +
				                 "        <City>"+escapeXml(shipToAddress.getCity())+"</City>                                          " +
				                 "        <PostalCode>"+escapeXml(shipToAddress.getPostalCode())+"</PostalCode>                               " +
				                 "        <CountryCode>"+escapeXml(shipToAddress.getCountryCode())+"</CountryCode>                                " +
				                 "      </Address>                                                     " +
				                 "    </ShipTo>                                                        " +
				                 "    <ShipFrom>                                                       " +
				                 "      <CompanyName>Company Name</CompanyName>                        " +
				                 "      <AttentionName>Attention Name</AttentionName>                  " +
				                 "      <PhoneNumber>1234567890</PhoneNumber>                          " +
				                 "      <FaxNumber>1234567890</FaxNumber>                              " +
				                 "      <Address>                                                      " +
				                 "        <AddressLine1>"+escapeXml(shipFromAddress.getAddressLine1())+"</AddressLine1>                    " +
				                 "\t\t<City>"+escapeXml(shipFromAddress.getCity())+"</City>                                           " +
				                 "        <StateProvinceCode>"+escapeXml(shipFromAddress.getStateProvinceCode())+"</StateProvinceCode>                    " +
				                 "        <PostalCode>"+escapeXml(shipFromAddress.getPostalCode())+"</PostalCode>                               " +
				                 "        <CountryCode>"+escapeXml(shipFromAddress.getCountryCode())+"</CountryCode>                                " +
				                 "      </Address>                                                     " +  
				                 "    </ShipFrom>                                                      " +  
				                 "  \t<Service>                                                         " +
				                 "    \t\t<Code>03</Code>                                               " +
				                 "  \t</Service>                                                        " +
				                 "  \t<PaymentInformation>                                              " +
				                 "\t      \t<Prepaid>                                                   " +
				                 "        \t\t<BillShipper>                                             " +
				                 "          \t\t\t<AccountNumber>Ship Number</AccountNumber>            " +
				                 "        \t\t</BillShipper>                                            " +
				                 "      \t\t</Prepaid>                                                  " +
				                 "  \t</PaymentInformation>                                             " +
				                 "  \t<Package>                                                         " +
				                 "      \t\t<PackagingType>                                             " +
				                 "\t        \t<Code>02</Code>                                           " +
				                 "        \t\t<Description>Customer Supplied</Description>              " +
				                 "      \t\t</PackagingType>                                            " +
				                 " <Dimensions>"+"<UnitOfMeasurement>"+"<Code>IN</Code>"+"</UnitOfMeasurement>"+"<Length>10</Length>"+"<Width>10</Width>"+"<Height>10</Height>"+"</Dimensions>"+"<PackageWeight>"+"<UnitOfMeasurement>"+"<Code>LBS</Code>"+"</UnitOfMeasurement>"+"<Weight>25</Weight>"+"</PackageWeight>"+"</Package>" + 
				                 "    <ShipmentServiceOptions>                                         " +
				                 "      <OnCallAir>                                                    " +
				                 "\t\t<Schedule>                                                        " +
				                 "\t\t\t<PickupDay>02</PickupDay>                                       " +
					             "\t\t\t<Method>02</Method>                                             " +
				                 "\t\t</Schedule>                                                       " +
				                 "      </OnCallAir>                                                   " +
				                 "    </ShipmentServiceOptions>                                        " +
				                 "  </Shipment>                                                        " +
				                 "</RatingServiceSelectionRequest>                                     ";
							// Returns a fresh string on each call; the method reads only its
							// arguments and writes no field, so one call has no effect on the
							// next.
							return rate_XML;
			}

		// Escapes XML special characters so caller values cannot alter the request structure.
		static String escapeXml(String value) {
			// A null value is returned as null rather than handed to replace, which would throw
			// NullPointerException on a null receiver. In getRate_XML that null is then
			// concatenated, and Java writes it as the four letters null, so a missing field shows
			// up as the text null inside its element rather than as an error.
			if (value == null) {
				return null;
			}
			// The ampersand must be replaced first. Done later, it would re-escape the entities
			// the other replacements create, turning "<" into "&amp;lt;". Example: "A&B<C" becomes
			// "A&amp;B&lt;C". Both quote kinds are escaped too, so the result also fits inside an
			// attribute value. An empty string comes back empty. Each replace scans the whole
			// string, so this makes five passes.
			return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
					.replace("\"", "&quot;").replace("'", "&apos;");
		}
}
