/*
 * Computes a UPS shipping charge for a member order or an assist order. Each getShippingfeeByOrder
 * overload builds a RatingServiceSelectionRequest with the matching private builder, sends an
 * access request followed by that rating request over HTTPS, parses the reply, and sums the total
 * charge of every rated shipment, rounded to two decimals. The builders start from a preset
 * request in UpsConfig for the US and PL companies, fill in the ship-to address and service code,
 * and add one package per order line. State codes come from pdSendInfoDao, so setPdSendInfoDao
 * must run before any fee lookup. Each request and response is also written as formatted XML to
 * /request.xml and /response.xml.
 */
package com.belnovex.ups.service.impl;

import com.belnovex.ups.rate.request.AddressType;
import com.belnovex.ups.rate.request.CodeDescriptionType;
import com.belnovex.ups.rate.request.PackageType;
import com.belnovex.ups.rate.request.RatingServiceSelectionRequest;
import com.belnovex.ups.rate.request.RequestType;
import com.belnovex.ups.rate.request.ShipToType;
import com.belnovex.ups.rate.request.ShipmentType;
import com.belnovex.ups.rate.request.ShipperType;
import com.belnovex.ups.rate.request.UnitOfMeasurementType;
import com.belnovex.ups.rate.request.WeightType;
import com.belnovex.ups.rate.response.ErrorType;
import com.belnovex.ups.rate.response.RatedShipmentType;
import com.belnovex.ups.rate.response.RatingServiceSelectionResponse;
import com.belnovex.ups.service.IUpsRateService;
import com.belnovex.ups.service.UpsServiceBase;
import com.belnovex.ups.util.UpsAccessRequest;
import com.belnovex.ups.util.UpsConfig;
import com.belnovex.ups.util.UpsConnection;
import com.belnovex.wecs.pd.dao.PdSendInfoDao;
import com.belnovex.wecs.po.model.PoAssistMemberOrder;
import com.belnovex.wecs.po.model.PoMemberOrder;
import com.belnovex.wecs.po.model.PoMemberOrderList;
import com.belnovex.wecs.util.exception.AppException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.commons.lang.StringUtils;

/**
 * Keeps no state besides the injected DAO, and both overloads of each step share the same flow.
 * The member-order path differs from the assist path only in how names are joined and how the
 * service code is chosen.
 */
public class UpsRateServiceImpl implements IUpsRateService{
	/**
	 * Set through setPdSendInfoDao and read only by getStateCodeMap. A null value fails on the
	 * first ship-to state lookup.
	 */
	private PdSendInfoDao pdSendInfoDao;
	/**
	 * Maps an order's shipment type to a UPS service code. Every key maps to itself except "0",
	 * which becomes "03". A type not listed, such as "05", gives null, and the service code stays
	 * null unless the area rule in the member builder replaces it.
	 */
	private Map getServiceType()
	{
		Map map = new HashMap();
		map.put("0", "03");
		map.put("02", "02");
		map.put("13", "13");
		map.put("59", "59");
		map.put("12", "12");
		map.put("14", "14");
		map.put("01", "01");
		return map;
	}
	/**
	 * Queries the DAO on every call, with no caching. It builds a map from each row's
	 * STATE_PROVINCE_CODE to its STATE_CODE_REF. If two rows share a key, the later row wins. The
	 * builders look this map up by the order's user area code.
	 */
	private Map getStateCodeMap()
	{
		List list = pdSendInfoDao.getStateCodeMap();
		Map map = new HashMap();
		for(int i=0;i<list.size();i++)
		{
			String state = (String)((Map)list.get(i)).get("STATE_PROVINCE_CODE");
			String code = (String)((Map)list.get(i)).get("STATE_CODE_REF");
			map.put(state, code);
		}
		return map;
	}
	/**
	 * Builds the rating request for an assist order, starting from the company's preset request
	 * for US or PL. Any other company gets a request and shipper built inline.
	 */
	private RatingServiceSelectionRequest getRatingServiceSelectionRequest(PoAssistMemberOrder poAssistMemberOrder)
	{
		RatingServiceSelectionRequest r;
		// Must run before the presets are read, because the US and PL branches below take the
		// static request objects straight from UpsConfig.
		UpsConfig.init();
		if("US".equals(poAssistMemberOrder.getCompany()))
		{
			// The shared preset object itself is used, not a copy. Its ship-to, service and
			// package list are changed in place by the rest of this method, so each later call
			// sees those changes.
			r = UpsConfig.ratingServiceSelectionRequestUS;
		}else if("PL".equals(poAssistMemberOrder.getCompany()))
		{
			r = UpsConfig.ratingServiceSelectionRequestPL;
		}else
		{
			r = new RatingServiceSelectionRequest();
			r.setRequest(new RequestType());
			r.getRequest().setRequestAction("Rate");
			r.getRequest().setRequestOption("Rate");
			r.setShipment(new ShipmentType());
			r.getShipment().setShipper(new ShipperType());
			r.getShipment().getShipper().setName("Example Trading Company");
			r.getShipment().getShipper().setShipperNumber("SHIPPER_NUMBER");
			r.getShipment().getShipper().setAddress(new AddressType());
			r.getShipment().getShipper().getAddress().setAddressLine1("100 Example Street");
			r.getShipment().getShipper().getAddress().setCity("Exampleton");
			r.getShipment().getShipper().getAddress().setStateProvinceCode("CA");
			r.getShipment().getShipper().getAddress().setPostalCode("00000");
			r.getShipment().getShipper().getAddress().setCountryCode("US");
		}
		
		// Replaced on every call, so a ship-to left on a preset from an earlier call is discarded.
		r.getShipment().setShipTo(new ShipToType());
		// An order with its own first name ships to the address stored on the order. Otherwise the
		// name and address come from the linked member, and the area comes from the ship system
		// user.
		if(StringUtils.isNotEmpty(poAssistMemberOrder.getFirstName()))
		{
			// This builder puts a space between the first and last name. The member-order builder
			// joins them with no space.
			r.getShipment().getShipTo().setCompanyName(poAssistMemberOrder.getFirstName() + " " + poAssistMemberOrder.getLastName());
			r.getShipment().getShipTo().setAddress(new AddressType());
			r.getShipment().getShipTo().getAddress().setAddressLine1(poAssistMemberOrder.getShippingAddress1());
			r.getShipment().getShipTo().getAddress().setCity(poAssistMemberOrder.getShippingAddress());
			r.getShipment().getShipTo().getAddress().setPostalCode(poAssistMemberOrder.getAddrZip());
			// An area code with no row in the state table gives a null state province code.
			r.getShipment().getShipTo().getAddress().setStateProvinceCode((String)getStateCodeMap().get(poAssistMemberOrder.getUserArea()));
			// The country code is the company code itself, for example "US".
			r.getShipment().getShipTo().getAddress().setCountryCode(poAssistMemberOrder.getCompany());
			r.getShipment().setService(new CodeDescriptionType());
			// Here the service depends only on the area. Areas "010" and "013" get code "02", and
			// every other area, including a null one, gets "03". The order's shipment type is
			// ignored.
			if("010".equals(poAssistMemberOrder.getUserArea())||"013".equals(poAssistMemberOrder.getUserArea()))
			{
				r.getShipment().getService().setCode("02");
			}else
			{
				r.getShipment().getService().setCode("03");
			}
		}else
		{
			r.getShipment().getShipTo().setCompanyName(poAssistMemberOrder.getMiMember().getFirstName() + poAssistMemberOrder.getMiMember().getLastName());
			r.getShipment().getShipTo().setAddress(new AddressType());
			r.getShipment().getShipTo().getAddress().setAddressLine1(poAssistMemberOrder.getMiMember().getShippingAddress1());
			r.getShipment().getShipTo().getAddress().setCity(poAssistMemberOrder.getMiMember().getShippingAddress());
			r.getShipment().getShipTo().getAddress().setPostalCode(poAssistMemberOrder.getMiMember().getAddrZip());
			r.getShipment().getShipTo().getAddress().setStateProvinceCode((String)getStateCodeMap().get(poAssistMemberOrder.getShipSysUser().getUserArea()));
			r.getShipment().getShipTo().getAddress().setCountryCode(poAssistMemberOrder.getCompany());
			r.getShipment().setService(new CodeDescriptionType());
			if("010".equals(poAssistMemberOrder.getShipSysUser().getUserArea())||"013".equals(poAssistMemberOrder.getShipSysUser().getUserArea()))
			{
				r.getShipment().getService().setCode("02");
			}else
			{
				r.getShipment().getService().setCode("03");
			}
		}
		// Each order line becomes its own package with packaging code "02" and weight in pounds.
		// An empty set adds no packages.
		Set sets = poAssistMemberOrder.getPoAssistMemberOrderList();
		for(Iterator it = sets.iterator();it.hasNext();)
		{
			PoMemberOrderList poMemberOrderList = (PoMemberOrderList)it.next();
			PackageType pt = new PackageType();
			pt.setPackagingType(new CodeDescriptionType());
			pt.getPackagingType().setCode("02");
			pt.setPackageWeight(new WeightType());
			pt.getPackageWeight().setUnitOfMeasurement(new UnitOfMeasurementType());
			pt.getPackageWeight().getUnitOfMeasurement().setCode("LBS");
			// The weight is the product weight times the quantity, sent as a string. For example,
			// 1.5 lb and a quantity of 3 give "4.5". A product with a null weight throws here.
			pt.getPackageWeight().setWeight(String.valueOf(poMemberOrderList.getPmProductSale().getWeight().doubleValue()*poMemberOrderList.getQty()));
			r.getShipment().getPackage().add(pt);
		}
		// dump the request to /request.xml
		try {
			// Writes the finished request to a fixed file. A marshalling or file error is only
			// printed, and the request is still returned.
			JAXBContext jc = JAXBContext.newInstance(RatingServiceSelectionRequest.class);
			Marshaller ms = jc.createMarshaller();
			ms.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			OutputStream out = new FileOutputStream("/request.xml");
			ms.marshal(r, out);
			out.close();
		} catch (JAXBException e) { 
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * Builds the same request as the assist builder, but the service code first comes from
	 * getServiceType and is then overridden for areas "010" and "013".
	 */
	private RatingServiceSelectionRequest getRatingServiceSelectionRequest(PoMemberOrder poMemberOrder)
	{
		RatingServiceSelectionRequest r;
		UpsConfig.init();
		if("US".equals(poMemberOrder.getCompany()))
		{
			r = UpsConfig.ratingServiceSelectionRequestUS;
		}else if("PL".equals(poMemberOrder.getCompany()))
		{
			r = UpsConfig.ratingServiceSelectionRequestPL;
		}else
		{
			r = new RatingServiceSelectionRequest();
			r.setRequest(new RequestType());
			r.getRequest().setRequestAction("Rate");
			r.getRequest().setRequestOption("Rate");
			r.setShipment(new ShipmentType());
			r.getShipment().setShipper(new ShipperType());
			r.getShipment().getShipper().setName("Example Trading Company");
			r.getShipment().getShipper().setShipperNumber("SHIPPER_NUMBER");
			r.getShipment().getShipper().setAddress(new AddressType());
			r.getShipment().getShipper().getAddress().setAddressLine1("100 Example Street");
			r.getShipment().getShipper().getAddress().setCity("Exampleton");
			r.getShipment().getShipper().getAddress().setStateProvinceCode("CA");
			r.getShipment().getShipper().getAddress().setPostalCode("00000");
			r.getShipment().getShipper().getAddress().setCountryCode("US");
		}

		r.getShipment().setShipTo(new ShipToType());
		if(StringUtils.isNotEmpty(poMemberOrder.getFirstName()))
		{
			// The names are joined with no separator, so "Ann" and "Lee" become "AnnLee".
			r.getShipment().getShipTo().setCompanyName(poMemberOrder.getFirstName() + poMemberOrder.getLastName());
			r.getShipment().getShipTo().setAddress(new AddressType());
			r.getShipment().getShipTo().getAddress().setAddressLine1(poMemberOrder.getShippingAddress1());
			r.getShipment().getShipTo().getAddress().setCity(poMemberOrder.getShippingAddress());
			r.getShipment().getShipTo().getAddress().setPostalCode(poMemberOrder.getAddrZip());
			r.getShipment().getShipTo().getAddress().setStateProvinceCode((String)getStateCodeMap().get(poMemberOrder.getUserArea()));
			r.getShipment().getShipTo().getAddress().setCountryCode(poMemberOrder.getCompany());
			r.getShipment().setService(new CodeDescriptionType());
			// The order's shipment type is mapped first. For example, "0" gives "03" and "13"
			// gives "13".
			r.getShipment().getService().setCode((String)this.getServiceType().get(poMemberOrder.getShipmentType()));
			// Runs after the mapping, so area "010" or "013" always ends with code "02". For
			// example, type "13" in area "010" is sent as "02".
			if("010".equals(poMemberOrder.getUserArea())||"013".equals(poMemberOrder.getUserArea()))
			{
				r.getShipment().getService().setCode("02");
			}
		}else
		{
			r.getShipment().getShipTo().setCompanyName(poMemberOrder.getMiMember().getFirstName() + poMemberOrder.getMiMember().getLastName());
			r.getShipment().getShipTo().setAddress(new AddressType());
			r.getShipment().getShipTo().getAddress().setAddressLine1(poMemberOrder.getMiMember().getShippingAddress1());
			r.getShipment().getShipTo().getAddress().setCity(poMemberOrder.getMiMember().getShippingAddress());
			r.getShipment().getShipTo().getAddress().setPostalCode(poMemberOrder.getMiMember().getAddrZip());
			r.getShipment().getShipTo().getAddress().setStateProvinceCode((String)getStateCodeMap().get(poMemberOrder.getShipSysUser().getUserArea()));
			r.getShipment().getShipTo().getAddress().setCountryCode(poMemberOrder.getCompany());
			r.getShipment().setService(new CodeDescriptionType());
			// In this branch the mapping uses the order's shipment type, but the area override
			// below reads the ship system user's area.
			r.getShipment().getService().setCode((String)getServiceType().get(poMemberOrder.getShipmentType()));
			if("010".equals(poMemberOrder.getShipSysUser().getUserArea())||"013".equals(poMemberOrder.getShipSysUser().getUserArea()))
			{
				r.getShipment().getService().setCode("02");
			}
		}
		Set sets = poMemberOrder.getPoMemberOrderList();
		for(Iterator it = sets.iterator();it.hasNext();)
		{
			PoMemberOrderList poMemberOrderList = (PoMemberOrderList)it.next();
			PackageType pt = new PackageType();
			pt.setPackagingType(new CodeDescriptionType());
			pt.getPackagingType().setCode("02");
			pt.setPackageWeight(new WeightType());
			pt.getPackageWeight().setUnitOfMeasurement(new UnitOfMeasurementType());
			pt.getPackageWeight().getUnitOfMeasurement().setCode("LBS");
			pt.getPackageWeight().setWeight(String.valueOf(poMemberOrderList.getPmProductSale().getWeight().doubleValue()*poMemberOrderList.getQty()));
			r.getShipment().getPackage().add(pt);
		}
		// dump the request to /request.xml
		try {
			JAXBContext jc = JAXBContext.newInstance(RatingServiceSelectionRequest.class);
			Marshaller ms = jc.createMarshaller();
			ms.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			OutputStream out = new FileOutputStream("/request.xml");
			ms.marshal(r, out);
			out.close();
		} catch (JAXBException e) { 
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return r;
	}
	public void setPdSendInfoDao(PdSendInfoDao pdSendInfoDao) {
		this.pdSendInfoDao = pdSendInfoDao;
	}
	/**
	 * Returns the sum of the total charges of every rated shipment in the UPS reply, rounded half
	 * up to two decimals. The request is built before any connection is opened, so builder errors
	 * surface first.
	 */
	public Float getShippingfeeByOrder(PoMemberOrder poMemberOrder) {
		Float chargeAll = new Float(0);
		RatingServiceSelectionRequest ratingServiceSelectionRequest = this.getRatingServiceSelectionRequest(poMemberOrder);
		try {
			// The UpsConnection helper opens the connection to the UPS XML Rate endpoint. Its
			// output stream carries both XML documents in one body.
			HttpsURLConnection conn = (HttpsURLConnection) UpsConnection.getUpsConnection("https://onlinetools.ups.com/ups.app/xml/Rate");
			PrintWriter writer = new PrintWriter(conn.getOutputStream());
			// The credentials travel as a separate access document that is written before the
			// rating request. This order must be kept when changing the body.
			UpsAccessRequest upsAccessRequest = new UpsAccessRequest("UPS_ACCESS_KEY","UPS_USER_ID","UPS_PASSWORD");
			UpsConnection.setRequest(writer, upsAccessRequest.toXml());
			UpsServiceBase.setReqeustToWriter(RatingServiceSelectionRequest.class, ratingServiceSelectionRequest, writer);
			// Closing the writer flushes and ends the request body. It must happen before
			// getInputStream, which sends the request and waits for the reply.
			writer.close();
			RatingServiceSelectionResponse ratingServiceSelectionResponse = (RatingServiceSelectionResponse) UpsServiceBase.getResponseFromInputStream(RatingServiceSelectionResponse.class, conn.getInputStream());
			// dump the response to /response.xml
			try {
				JAXBContext jc = JAXBContext.newInstance(RatingServiceSelectionResponse.class);
				Marshaller ms = jc.createMarshaller();
				ms.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
				// A failure writing this debug copy is printed and ignored, so it never changes
				// the returned charge.
				OutputStream out = new FileOutputStream("/response.xml");
				ms.marshal(ratingServiceSelectionResponse, out);
				out.close();
			} catch (JAXBException e) { 
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A status code of "1" is treated as success. Any other code joins every error
			// description, one per line, into the AppException message. An empty error list gives
			// an empty message.
			if(!ratingServiceSelectionResponse.getResponse().getResponseStatusCode().equals("1"))
			{
				List list = ratingServiceSelectionResponse.getResponse().getError();
				StringBuffer sb = new StringBuffer("");
				for(int i=0;i<list.size();i++)
				{
					sb.append(((ErrorType)list.get(i)).getErrorDescription()).append("\n");
				}
				throw new AppException(sb.toString());
			}
			// Adds the charges of all rated shipments together. An empty list leaves the result at
			// 0.
			List list = ratingServiceSelectionResponse.getRatedShipment();
			for(int i=0;i<list.size();i++)
			{
				RatedShipmentType ratedShipmentType = (RatedShipmentType)list.get(i);
				// Each monetary value is parsed as a float. A non-numeric value throws
				// NumberFormatException, which is not caught here.
				chargeAll+=Float.valueOf(ratedShipmentType.getTotalCharges().getMonetaryValue());
			}
		} catch (IOException e) {
			throw new AppException("connect ups error!");
		} catch (JAXBException e) {
			throw new AppException("connect ups error!");
		}
		// Builds the BigDecimal from the float's exact binary value, then rounds it half up to two
		// places. For example, charges "3.0" and "4.125" sum to exactly 7.125, which becomes 7.13.
		BigDecimal b = new BigDecimal(chargeAll);
		chargeAll = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		return chargeAll;
	}
	/**
	 * Follows the same send, check and sum steps as the member-order overload. Only the builder
	 * differs, so a service code that ignores shipment type reaches UPS.
	 */
	public Float getShippingfeeByOrder(PoAssistMemberOrder poAssistMemberOrder) {
		Float chargeAll = new Float(0);
		RatingServiceSelectionRequest ratingServiceSelectionRequest = this.getRatingServiceSelectionRequest(poAssistMemberOrder);
		try {
			HttpsURLConnection conn = (HttpsURLConnection) UpsConnection.getUpsConnection("https://onlinetools.ups.com/ups.app/xml/Rate");
			PrintWriter writer = new PrintWriter(conn.getOutputStream());
			UpsAccessRequest upsAccessRequest = new UpsAccessRequest("UPS_ACCESS_KEY","UPS_USER_ID","UPS_PASSWORD");
			UpsConnection.setRequest(writer, upsAccessRequest.toXml());
			UpsServiceBase.setReqeustToWriter(RatingServiceSelectionRequest.class, ratingServiceSelectionRequest, writer);
			writer.close();
			// The reply is unmarshalled into RatingServiceSelectionResponse. A body that does not
			// match that type ends in the generic connect error below.
			RatingServiceSelectionResponse ratingServiceSelectionResponse = (RatingServiceSelectionResponse) UpsServiceBase.getResponseFromInputStream(RatingServiceSelectionResponse.class, conn.getInputStream());
			// dump the response to /response.xml
			try {
				JAXBContext jc = JAXBContext.newInstance(RatingServiceSelectionResponse.class);
				Marshaller ms = jc.createMarshaller();
				ms.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
				OutputStream out = new FileOutputStream("/response.xml");
				ms.marshal(ratingServiceSelectionResponse, out);
				out.close();
			} catch (JAXBException e) { 
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A non-success status throws with the joined error descriptions, so no partial sum is
			// returned.
			if(!ratingServiceSelectionResponse.getResponse().getResponseStatusCode().equals("1"))
			{
				List list = ratingServiceSelectionResponse.getResponse().getError();
				StringBuffer sb = new StringBuffer("");
				for(int i=0;i<list.size();i++)
				{
					sb.append(((ErrorType)list.get(i)).getErrorDescription()).append("\n");
				}
				throw new AppException(sb.toString());
			}
			List list = ratingServiceSelectionResponse.getRatedShipment();
			for(int i=0;i<list.size();i++)
			{
				RatedShipmentType ratedShipmentType = (RatedShipmentType)list.get(i);
				chargeAll+=Float.valueOf(ratedShipmentType.getTotalCharges().getMonetaryValue());
			}
		} catch (IOException e) {
			throw new AppException("connect ups error!");
		} catch (JAXBException e) {
			throw new AppException("connect ups error!");
		}
		// Uses the same two-decimal half-up rounding as the member-order overload, so both
		// overloads give equal results for equal charges.
		BigDecimal b = new BigDecimal(chargeAll);
		chargeAll = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		return chargeAll;
	}
}
