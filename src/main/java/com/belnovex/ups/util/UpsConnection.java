/*
 * Sends XML requests to a UPS service over HTTPS and reads the reply as text. getUpsConnection
 * opens a POST connection, a setRequest overload writes the request text into it, and a
 * getResponse overload reads the reply. main runs this path once against the Rate service, using
 * an access request and a hard-coded rating request. No connection is kept in a field, so each
 * caller carries its own connection from the write step to the read step, and the request must be
 * written before the response is read.
 */
package com.belnovex.ups.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * 
 * Establishes https connection to UPS servers
 *
 */
public class UpsConnection {


	/**
	 * Posts one fixed rating request and prints the raw reply, using the connection, write and
	 * read helpers in that order.
	 */
	public static void main(String[] args) {

		// getUpsConnection casts the opened connection to HttpsURLConnection, so this URL has to
		// use https.
		String serviceUrl = "https://wwwcie.ups.com/ups.app/xml/Rate";
		
		// Any IOException from opening, writing or reading is caught below and only printed, so
		// main then ends without printing a reply.
		try {
			// The cast back to HttpsURLConnection succeeds because getUpsConnection already
			// produced that type for an https URL.
			HttpsURLConnection conn = (HttpsURLConnection) getUpsConnection(serviceUrl);
			
			// AccessKey
			UpsAccessRequest upsAccessRequest = new UpsAccessRequest("YOUR_ACCESS_LICENSE_NUMBER","1","1");
			
			// Request
			String requestXml = 
				"<?xml version=\"1.0\"?>                                                " +
				"<RatingServiceSelectionRequest xml:lang=\"en-US\">                       " +
				"<Request>                                                              " +
				"<TransactionReference>                                                 " +
				"<CustomerContext>Rating and Service</CustomerContext>                " +
				"<XpciVersion>1.0</XpciVersion>                                     " +
				"</TransactionReference>                                          " +
				"\t<RequestAction>Rate</RequestAction>                                 " +
				"\t<RequestOption>Rate</RequestOption>                                   " +
				"</Request>                                                             " +
				"<PickupType>                                                       " +
				"\t<Code>07</Code>                                                     " +
				"\t<Description>Rate</Description>                                       " +
				"</PickupType>                                                      " +
				"<Shipment>                                                             " +
				"\t<Description>Rate Description</Description>                         " +
				"<Shipper>                                                              " +
				"<Name>Name</Name>                                                    " +
				"<PhoneNumber>1234567890</PhoneNumber>                                " +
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
				"<PhoneNumber>1234567890</PhoneNumber>                                " +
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
				"<AddressLine1>Address Line</AddressLine1>                    " +
				"\t\t<City>Boca Raton</City>                                                   " +
				"<StateProvinceCode>FL</StateProvinceCode>                            " +
				"<PostalCode>33434</PostalCode>                                       " +
				"<CountryCode>US</CountryCode>                                      " +
				"</Address>                                                         " +
				"</ShipFrom>                                                        " +
				"\t<Service>                                                             " +
				"\t\t<Code>03</Code>                                                 " +
				"\t</Service>                                                          " +
				"\t<PaymentInformation>                                              " +
				"\t      \t<Prepaid>                                                           " +
				"\t\t<BillShipper>                                                       " +
				"\t\t\t<AccountNumber>Ship Number</AccountNumber>                    " +
				"\t\t</BillShipper>                                                  " +
				"\t\t</Prepaid>                                                    " +
				"\t</PaymentInformation>                                               " +
				"\t<Package>                                                               " +
				"\t\t<PackagingType>                                             " +
				"\t        \t<Code>02</Code>                                                   " +
				"\t\t<Description>Customer Supplied</Description>                    " +
				"\t\t</PackagingType>                                                  " +
				"\t\t<Description>Rate</Description>                                   " +
				"\t\t<PackageWeight>                                                   " +
				"\t\t\t<UnitOfMeasurement>                                             " +
				"\t\t\t  <Code>LBS</Code>                                              " +
				"\t\t\t</UnitOfMeasurement>                                      " +
				"\t        \t<Weight>10</Weight>                                             " +
				"\t\t</PackageWeight>                                               " +
				"\t</Package>                                                          " +
				"<ShipmentServiceOptions>                                               " +
				"<OnCallAir>                                                    " +
				"\t\t<Schedule>                                                        " +
				"\t\t\t<PickupDay>02</PickupDay>                                       " +
				"\t\t\t<Method>02</Method>                                             " +
				"\t\t</Schedule>                                                             " +
				"</OnCallAir>                                                       " +
				"</ShipmentServiceOptions>                                          " +
				"</Shipment>                                                        " +
				"</RatingServiceSelectionRequest>                                     " +
				"";
			
			// set request and get response
			setRequest(conn, upsAccessRequest.toXml()+requestXml);
			// The body just sent is the access request XML followed directly by the rating XML,
			// with its padding spaces and tabs kept. Reading here finishes the exchange, and the
			// reply lines are joined without separators and printed with no trailing newline.
			System.out.print(getResponse(conn));
		} catch (IOException e) {
			// An HTTP error status also ends up here, because getInputStream throws an IOException
			// for it.
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @return Output Print Writer stream
	 * @throws IOException
	 */
	public static PrintWriter getPrintWriter() throws IOException{
		// Opens a new connection on each call, always to the Rate URL, with no way to pick another
		// service.
		HttpsURLConnection conn = (HttpsURLConnection) getUpsConnection("https://wwwcie.ups.com/ups.app/xml/Rate");
		// Asking for the output stream connects to the server. The connection object stays local,
		// so only the writer reaches the caller.
		OutputStream output = conn.getOutputStream();
		// The writer is buffered and not flushed here, so the caller must flush or close it before
		// any text is sent. A PrintWriter reports write errors only through checkError, not as
		// exceptions.
		PrintWriter writer = new PrintWriter(output);
		return writer;
	}
	
	/**
	 * Gets connection to UPS server
	 * 
	 * @param serviceUrl URL of the UPS service
	 * @return the POST connection to the service
	 * @throws IOException
	 */
	public static HttpURLConnection getUpsConnection(String serviceUrl) throws IOException{
		
		// create URL
		URL url = new URL(serviceUrl);
		
		// create connection
		HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
		
		// set connection properties, params
		conn.setRequestMethod("POST");
		// Without this flag, HttpURLConnection refuses to hand out an output stream, and every
		// setRequest overload that writes to the connection depends on that stream.
		conn.setDoOutput(true);
		// Turns off cached responses for this connection, so each POST reaches the server.
		conn.setUseCaches(false);
		// Every request is labelled with this form content type, whatever text the setRequest
		// overloads later write.
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		
		// Returned still unconnected, and the first getOutputStream or getInputStream call opens
		// it. For an http URL rather than https, the cast above throws a ClassCastException before
		// this point.
		return conn;
	}
	
	/**
	 * Sets xml request
	 * 
	 * @param writer Output writer
	 * @param requestXml Request xml
	 */
	public static void setRequest(PrintWriter writer, String requestXml){
		// Adds a line separator and leaves the text in the writer's buffer. Nothing is sent until
		// the caller flushes or closes the writer.
		writer.println(requestXml);
	}
	
	/**
	 * Sets xml request
	 * 
	 * @param output Output stream
	 * @param requestXml Request xml
	 */
	public static void setRequest(OutputStream output, String requestXml){
		// Each call wraps the stream in a new PrintWriter that encodes with the platform default
		// charset.
		PrintWriter out = new PrintWriter(output);
		out.println(requestXml);
		// Flushes without closing, so the stream stays open and more text can follow on it.
		out.flush();
	}
	
	/**
	 * Sets xml request
	 * 
	 * @param conn HttpURLConnection
	 * @param requestXml Request xml
	 * @throws IOException 
	 */
	public static void setRequest(HttpURLConnection conn, String requestXml) throws IOException{
		// getOutputStream connects the connection if needed, and it works only because
		// getUpsConnection set doOutput.
		PrintWriter out = new PrintWriter(conn.getOutputStream());
		out.println(requestXml);
		// Closing ends the request body. This overload can therefore run only once per connection,
		// and it must come before getResponse.
		out.close(); 
	}
	
	/**
	 * Gets xml response
	 * 
	 * @param input Input stream
	 * @return the response text
	 * @throws IOException
	 */
	public static String getResponse(InputStream input) throws IOException{
		// Builds one string from every line of the stream, and an empty stream gives an empty
		// string.
		StringBuffer responseXML = new StringBuffer("");
		// Decodes with the platform default charset and never closes the reader, so the stream
		// stays open for the caller.
		BufferedReader in = new BufferedReader(new InputStreamReader(input));
		String line;
		// readLine drops line terminators and append adds none back. For example, a reply of a,
		// newline, b comes out as ab.
		while((line = in.readLine()) != null) {
			responseXML.append(line);
		};
		
		return responseXML.toString();
	}
	
	/**
	 * Gets xml response
	 * 
	 * @param conn HttpURLConnection
	 * @return the response text
	 * @throws IOException
	 */
	public static String getResponse(HttpURLConnection conn) throws IOException{
		// Uses the same reading loop as the InputStream overload, but takes the stream from the
		// connection itself.
		StringBuffer responseXML = new StringBuffer("");
		// getInputStream sends the request if it has not gone yet and waits for the reply. It
		// throws an IOException when the server answers with an error status, so an error body is
		// never read here.
		BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		String line;
		while((line = in.readLine()) != null) {
			responseXML.append(line);
		};
		
		// The reader and the stream are still open when this returns.
		return responseXML.toString();
	}
}
