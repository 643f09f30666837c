/*
 * Books a shipment for a send record in two round trips. First it builds a confirm request from
 * the record's recipient and detail lines, posts it, and stores the returned shipment digest on
 * the record. Then it posts an accept request carrying that digest and writes each package's
 * tracking number and label image back onto the detail rows. The accept step reads the digest from
 * the record, so it must run after the confirm step has saved one. A non-success status, or an I/O
 * or XML binding failure, surfaces as an AppException, and request and response XML is dumped
 * under /logs keyed by the si number.
 */
package com.belnovex.ups.service.impl;

import com.belnovex.ups.service.IShipmentConfirmService;
import com.belnovex.ups.service.UpsServiceBase;
import com.belnovex.ups.service.UpsShipAcceptService;
import com.belnovex.ups.shipaccept.request.RequestType;
import com.belnovex.ups.shipaccept.request.ShipmentAcceptRequest;
import com.belnovex.ups.shipaccept.response.PackageResults;
import com.belnovex.ups.shipaccept.response.ShipmentAcceptResponse;
import com.belnovex.ups.shipaccept.response.ShipmentResults;
import com.belnovex.ups.shipconfirm.request.PackageType;
import com.belnovex.ups.shipconfirm.request.PackageWeightType;
import com.belnovex.ups.shipconfirm.request.PackagingTypeType;
import com.belnovex.ups.shipconfirm.request.ReferenceNumberType;
import com.belnovex.ups.shipconfirm.request.ServiceType;
import com.belnovex.ups.shipconfirm.request.ShipToAddressType;
import com.belnovex.ups.shipconfirm.request.ShipToType;
import com.belnovex.ups.shipconfirm.request.ShipmentConfirmRequest;
import com.belnovex.ups.shipconfirm.request.UnitOfMeasurementType;
import com.belnovex.ups.shipconfirm.response.ShipmentConfirmResponse;
import com.belnovex.ups.util.DebugUtil;
import com.belnovex.ups.util.UpsAccessRequest;
import com.belnovex.ups.util.UpsConfig;
import com.belnovex.ups.util.UpsConnection;
import com.belnovex.wecs.pd.dao.PdSendInfoDao;
import com.belnovex.wecs.pd.dao.PdSendInfoDetailDao;
import com.belnovex.wecs.pd.model.PdSendInfo;
import com.belnovex.wecs.pd.model.PdSendInfoDetail;
import com.belnovex.wecs.pm.model.PmProductSale;
import com.belnovex.wecs.pm.service.PmProductSaleManager;
import com.belnovex.wecs.util.exception.AppException;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBException;

public class UpsShipmentConfirmImpl implements IShipmentConfirmService

{

	/**
	 * Supplies the state-code rows for the ship-to address and persists the record once its digest
	 * is set.
	 */
	private PdSendInfoDao pdSendInfoDao;

	/**
	 * Reloads the detail rows by si number after acceptance and saves the tracking number and
	 * label on each one.
	 */
	private PdSendInfoDetailDao pdSendInfoDetailDao;

	/**
	 * Looked up for each detail line by company and product number, to get the unit weight used
	 * for the package weight.
	 */
	private PmProductSaleManager pmProductSaleManager;
	
	/**
	 * Order matters: saveDigest stores the digest on the record that saveShipmentAccept then
	 * sends, and if the confirm step throws, acceptance is never attempted.
	 */
	public void upsShipConfirm(PdSendInfo pdSendInfo){
		
		saveDigest(pdSendInfo);
		saveShipmentAccept(pdSendInfo);
	}

	/**
	 * These setters inject the collaborators, and all three must be set before upsShipConfirm
	 * runs, since that path uses each of them.
	 */
	public void setPmProductSaleManager(PmProductSaleManager pmProductSaleManager)

	{

		this.pmProductSaleManager = pmProductSaleManager;

	}

	public void setPdSendInfoDetailDao(PdSendInfoDetailDao pdSendInfoDetailDao)

	{

		this.pdSendInfoDetailDao = pdSendInfoDetailDao;

	}

	public void setPdSendInfoDao(PdSendInfoDao pdSendInfoDao)

	{

		this.pdSendInfoDao = pdSendInfoDao;

	}

	/**
	 * Maps the record's pickup flag to a service code: "0" becomes "03", the other listed codes
	 * map to themselves, and any other flag yields null, which leaves the service code null. A new
	 * map is built on each call.
	 */
	private Map getServiceType()

	{

		Map serviceTypeMap = new HashMap();

		serviceTypeMap.put("0", "03");

		serviceTypeMap.put("02", "02");

		serviceTypeMap.put("13", "13");

		serviceTypeMap.put("59", "59");

		serviceTypeMap.put("12", "12");

		serviceTypeMap.put("14", "14");

		serviceTypeMap.put("01", "01");

		return serviceTypeMap;

	}

	/**
	 * Turns the DAO's rows into a lookup from STATE_PROVINCE_CODE to STATE_CODE_REF; if two rows
	 * share a province code, the later row wins. The query runs on every call, with no caching.
	 */
	private Map getStateCodeMap()

	{

		List<?> inf = pdSendInfoDao.getStateCodeMap();

		Map<String, String> retMap = new HashMap();

		for (int i = 0; i < inf.size(); i++)

		{

			String stateCode = (String) ((Map) inf.get(i)).get("STATE_PROVINCE_CODE");

			String stateCodeRef = (String) ((Map) inf.get(i)).get("STATE_CODE_REF");

			retMap.put(stateCode, stateCodeRef);

		}

		return retMap;

	}

	/**
	 * Fills the company's preset request from UpsConfig: "PL" selects the PL preset and any other
	 * company number selects the US one. The ship-to and service are replaced with fresh objects
	 * on each call, and one package is appended for each detail line.
	 */
	private ShipmentConfirmRequest getShipmentConfirmRequest(PdSendInfo pdSendInfo)

	{

		ShipmentConfirmRequest scfReq;

		UpsConfig.init();

		if ("PL".equals(pdSendInfo.getCompanyNo()))

		{

			scfReq = UpsConfig.shipmentConfirmRequestPL;

		} else

		{

			scfReq = UpsConfig.shipmentConfirmRequestUS;

		}

		scfReq.getShipment().setShipTo(new ShipToType());
		
		scfReq.getShipment().getShipTo().setCompanyName(pdSendInfo.getRecipientName());
		
		scfReq.getShipment().getShipTo().setPhoneNumber(pdSendInfo.getRecipientPhone());

		scfReq.getShipment().getShipTo().setAddress(new ShipToAddressType());

		scfReq.getShipment().getShipTo().getAddress().setAddressLine1(pdSendInfo.getStreet());

		scfReq.getShipment().getShipTo().getAddress().setCity(pdSendInfo.getCity());

		// The company number also serves as the ship-to country code.
		scfReq.getShipment().getShipTo().getAddress().setCountryCode(pdSendInfo.getCompanyNo());

		scfReq.getShipment().getShipTo().getAddress().setPostalCode(pdSendInfo.getRecipientZip());

		// Keyed by the recipient's CA number; a number with no matching row gives a null state
		// code.
		scfReq.getShipment().getShipTo().getAddress()
				.setStateProvinceCode((String) getStateCodeMap().get(pdSendInfo.getRecipientCaNo()));

		// service

		scfReq.getShipment().setService(new ServiceType());

		// Example: a pickup flag of "0" sends service "03", but the region rule below can still
		// override it.
		scfReq.getShipment().getService().setCode((String) getServiceType().get(pdSendInfo.getIsPickup()));

		// recipient regions 010 and 013 always use service code 02
		if ("010".equals(pdSendInfo.getRecipientCaNo()) || "013".equals(pdSendInfo.getRecipientCaNo()))
		{
			scfReq.getShipment().getService().setCode("02");
		}

		Set pdSendInfoDetails = pdSendInfo.getPdSendInfoDetails();

		Iterator it = pdSendInfoDetails.iterator();

		while (it.hasNext())

		{

			PdSendInfoDetail pdSendInfoDetail = (PdSendInfoDetail) it.next();

			PackageType pack = new PackageType();

			// packagingType
			pack.setPackagingType(new PackagingTypeType());

			// Every package uses packaging code "02" and a weight in LBS.
			pack.getPackagingType().setCode("02");
			
			pack.setPackageWeight(new PackageWeightType());
			
			pack.getPackageWeight().setUnitOfMeasurement(new UnitOfMeasurementType());
			
			pack.getPackageWeight().getUnitOfMeasurement().setCode("LBS");
			
			PmProductSale pm = this.pmProductSaleManager.getPmProductSale(pdSendInfo.getCompanyNo(),pdSendInfoDetail.getPmProduct().getProductNo());
			
			// Line weight is unit weight times quantity, so a unit weight of 2.5 with qty 4 gives
			// "10.0".
			String weight = String.valueOf(pm.getWeight().doubleValue()*pdSendInfoDetail.getQty());
			
			pack.getPackageWeight().setWeight(weight);

			// Each package carries three references: the order number as PO, the si number as DO
			// and the detail's uni number as REFNO.
			ReferenceNumberType referenceNumber = new ReferenceNumberType();
		
			referenceNumber.setCode("PO");
			
			referenceNumber.setValue(pdSendInfo.getOrderNo());
			
			ReferenceNumberType referenceNumber2 = new ReferenceNumberType();
			
			referenceNumber2.setCode("DO");
			
			referenceNumber2.setValue(pdSendInfo.getSiNo());
			
			ReferenceNumberType referenceNumber3 = new ReferenceNumberType();
			
			referenceNumber3.setCode("REFNO");
			
			referenceNumber3.setValue(pdSendInfoDetail.getUniNo().toString());

			pack.getReferenceNumber().add(referenceNumber);
			
			pack.getReferenceNumber().add(referenceNumber2);
			
			pack.getReferenceNumber().add(referenceNumber3);

			scfReq.getShipment().getPackage().add(pack);

		}

		try

		{

			// Dump failures are only printed, so a write error here never stops the request from
			// being returned; this copy's file name has no si number in it.
			DebugUtil.writeXmlFile(scfReq, ShipmentConfirmRequest.class, "/logs/"

					+ "-ShipmentConfirmRequest.xml");

		} catch (IOException e) {

			e.printStackTrace();

		} catch (JAXBException e) {

			e.printStackTrace();

		}

		return scfReq;

	}

	public String saveDigest(PdSendInfo pdSendInfo)

	{

		String digest = "";

		ShipmentConfirmRequest shipConfRequest = this.getShipmentConfirmRequest(pdSendInfo);

		ShipmentConfirmResponse shipConfResponse = null;

		try {

			// The access XML goes first on the same writer, followed by the confirm request XML,
			// forming one request body.
			HttpsURLConnection con = (HttpsURLConnection) UpsConnection
					.getUpsConnection("https://wwwcie.ups.com/ups.app/xml/ShipConfirm");

			PrintWriter pw = new PrintWriter(con.getOutputStream());

			UpsAccessRequest upsaccess = new UpsAccessRequest("UPS_CONFIRM_ACCESS_KEY", "ups_user", "UPS_PASSWORD");

			UpsConnection.setRequest(pw, upsaccess.toXml());

			UpsServiceBase.setReqeustToWriter(ShipmentConfirmRequest.class, shipConfRequest, pw);

			// Closing flushes the buffered writer, so the whole body is sent before the response
			// stream is opened.
			pw.close();

			DebugUtil.writeXmlFile(shipConfRequest, ShipmentConfirmRequest.class, "/logs/" + pdSendInfo.getSiNo()

					+ "-ShipmentConfirmRequest.xml");

			shipConfResponse = (ShipmentConfirmResponse) UpsServiceBase

			.getResponseFromInputStream(ShipmentConfirmResponse.class, con.getInputStream());

			DebugUtil.writeXmlFile(shipConfResponse, ShipmentConfirmResponse.class, "/logs/" + pdSendInfo.getSiNo()

					+ "-ShipmentConfirmResponse.xml");

			// Status code "1" means success; anything else aborts before the record is changed.
			if (!shipConfResponse.getResponse().getResponseStatusCode().equals("1")) {

				throw new AppException("error.ups");

			} else

			{

				System.out.print(shipConfResponse.getShipmentDigest());

				digest = shipConfResponse.getShipmentDigest();

				// The digest is persisted on the record because saveShipmentAccept reads it from
				// there.
				pdSendInfo.setDigest(digest);

				pdSendInfoDao.savePdSendInfo(pdSendInfo);

			}

		} catch (IOException e1) {

			// I/O and XML binding errors are both rethrown as the same AppException, so callers
			// cannot tell the kinds of failure apart.
			throw new AppException("error.ups");

		} catch (JAXBException e) {

			throw new AppException("error.ups");

		}

		return digest;

	}

	public void saveShipmentAccept(PdSendInfo pdSendInfo)

	{

		// Relies on saveDigest having already stored a digest on this record.
		String shipmentDigest = pdSendInfo.getDigest();

		ShipmentAcceptRequest shipmentAcceptRequest = new ShipmentAcceptRequest();

		shipmentAcceptRequest.setRequest(new RequestType());

		shipmentAcceptRequest.getRequest().setRequestAction("ShipAccept");

		shipmentAcceptRequest.getRequest().setRequestOption("1");

		shipmentAcceptRequest.setShipmentDigest(shipmentDigest);

		try {

			HttpsURLConnection con = (HttpsURLConnection) UpsConnection
					.getUpsConnection("https://wwwcie.ups.com/ups.app/xml/ShipAccept");

			PrintWriter pw = new PrintWriter(con.getOutputStream());

			UpsAccessRequest upsaccess = new UpsAccessRequest("UPS_ACCEPT_ACCESS_KEY", "ups_user", "UPS_PASSWORD");

			UpsConnection.setRequest(pw, upsaccess.toXml());

			UpsShipAcceptService.reqeustToWriter(shipmentAcceptRequest, pw);

			ShipmentAcceptResponse shipAccResponse = (ShipmentAcceptResponse) UpsServiceBase

			.getResponseFromInputStream(ShipmentAcceptResponse.class, con.getInputStream());

			DebugUtil.writeXmlFile(shipAccResponse, ShipmentAcceptResponse.class, "/logs/" + pdSendInfo.getSiNo()

					+ "-ShipmentAcceptResponse.xml");

			// Same success rule as the confirm step: only status "1" lets the detail rows be
			// updated.
			if (!"1".equals(shipAccResponse.getResponse().getResponseStatusCode()))

			{

				throw new AppException("error.ups");

			} else

			{

				ShipmentResults shipmentResults = shipAccResponse.getShipmentResults();

				List results = shipmentResults.getPackageResults();

				// Results are paired with details purely by list position: the i-th package result
				// is written onto the i-th detail the DAO returns for this si number, so both
				// lists must be in the same order.
				List pdSendInfoDetails = pdSendInfoDetailDao.getPdSendInfoDetailsBySiNo(pdSendInfo.getSiNo());

				for (int i = 0; i < results.size(); i++)

				{

					PackageResults result = (PackageResults) results.get(i);

					PdSendInfoDetail pdSendInfoDetail = (PdSendInfoDetail) pdSendInfoDetails.get(i);

					String trackingNumber = result.getTrackingNumber();

					// The label is stored exactly as the GraphicImage text from the response,
					// without decoding.
					String labelCode = result.getLabelImage().getGraphicImage();

					pdSendInfoDetail.setTrackingNo(trackingNumber);

					pdSendInfoDetail.setLabelCode(labelCode);

					pdSendInfoDetailDao.savePdSendInfoDetail(pdSendInfoDetail);

				}

			}

		} catch (IOException e1) {

			throw new AppException("error.ups");

		} catch (JAXBException e) {

			throw new AppException("error.ups");

		}

	}

}
