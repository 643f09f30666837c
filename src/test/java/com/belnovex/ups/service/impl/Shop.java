/*
 * Sets up one isolated shop per test. It makes sure the carrier is running, opens a new in-memory
 * H2 database, and seeds state codes and product weights. It then hands the shared data source to
 * the DAOs and the product manager, and those to the rate and shipment services. Tests build
 * orders and send-infos with the static factories, call a service, and check the results with
 * query on the database or xpath on the XML files the services write.
 */
package com.belnovex.ups.service.impl;

import com.belnovex.wecs.mi.model.MiMember;
import com.belnovex.wecs.pd.dao.impl.PdSendInfoDaoImpl;
import com.belnovex.wecs.pd.dao.impl.PdSendInfoDetailDaoImpl;
import com.belnovex.wecs.pd.model.PdSendInfo;
import com.belnovex.wecs.pd.model.PdSendInfoDetail;
import com.belnovex.wecs.pm.model.PmProduct;
import com.belnovex.wecs.pm.service.impl.PmProductSaleManagerImpl;
import com.belnovex.wecs.po.model.PoMemberOrder;
import com.belnovex.wecs.po.model.PoMemberOrderList;
import com.belnovex.wecs.sys.model.SysUser;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.LinkedHashSet;

import javax.xml.xpath.XPathFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.xml.sax.InputSource;

import standin.CarrierStandIn;

/**
 * The shop's services wired by their setters with the JDBC DAOs on a new H2 database, against the
 * carrier stand-in. State codes: 001 CA, 010 NY, 013 NJ, 021 WI; product P-100 weighs 1.5 and
 * P-200 2.25 for US and PL.
 */
public class Shop {

	/**
	 * Numbers each Shop's database. With DB_CLOSE_DELAY=-1 an in-memory H2 database outlives its
	 * connections, so a reused name would keep an earlier test's rows.
	 */
	private static int databases;

	public final JdbcDataSource dataSource = new JdbcDataSource();
	public final PdSendInfoDaoImpl pdSendInfoDao = new PdSendInfoDaoImpl();
	public final PdSendInfoDetailDaoImpl pdSendInfoDetailDao = new PdSendInfoDetailDaoImpl();
	public final PmProductSaleManagerImpl pmProductSaleManager = new PmProductSaleManagerImpl();
	public final UpsRateServiceImpl rateService = new UpsRateServiceImpl();
	public final UpsShipmentConfirmImpl shipmentService = new UpsShipmentConfirmImpl();

	public Shop() throws Exception {
		CarrierStandIn.start();
		// the services write their debug XML under /logs/
		new File("/logs").mkdirs();
		// INIT runs schema.sql when a connection opens, so every connection, including the short
		// ones query makes, sees the tables.
		dataSource.setURL("jdbc:h2:mem:shop" + (++databases) + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:/schema.sql'");
		for (String[] row : new String[][] { { "001", "CA" }, { "010", "NY" }, { "013", "NJ" }, { "021", "WI" } }) {
			// The cast passes the row as the varargs array itself, so its two strings bind as the
			// two parameters instead of as one element.
			query("INSERT INTO STATE_CODE (STATE_PROVINCE_CODE, STATE_CODE_REF) VALUES (?, ?)", (Object[]) row);
		}
		for (String company : new String[] { "US", "PL" }) {
			query("INSERT INTO PM_PRODUCT_SALE (COMPANY_NO, PRODUCT_NO, WEIGHT) VALUES (?, ?, ?), (?, ?, ?)", company,
					"P-100", 1.5, company, "P-200", 2.25);
		}
		// The services get these same DAO and manager instances, so what they write is read back
		// by the tests through pdSendInfoDetailDao and query on the same database.
		pdSendInfoDao.setDataSource(dataSource);
		pdSendInfoDetailDao.setDataSource(dataSource);
		pmProductSaleManager.setDataSource(dataSource);
		rateService.setPdSendInfoDao(pdSendInfoDao);
		shipmentService.setPdSendInfoDao(pdSendInfoDao);
		shipmentService.setPdSendInfoDetailDao(pdSendInfoDetailDao);
		shipmentService.setPmProductSaleManager(pmProductSaleManager);
	}

	/** Runs the SQL; for a query, the first column of its first row. */
	public String query(String sql, Object... values) throws Exception {
		try (Connection con = dataSource.getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			if (!ps.execute()) {
				return null;
			}
			try (ResultSet rs = ps.getResultSet()) {
				// Also null when no row matches or the first column is SQL NULL; the tests use
				// this to show that a digest was not stored.
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	public PoMemberOrderList line(String company, String productNo, int qty) {
		PoMemberOrderList line = new PoMemberOrderList();
		// The sale, and with it the unit weight, comes from the database through the manager, so
		// the weights are the ones seeded above.
		line.setPmProductSale(pmProductSaleManager.getPmProductSale(company, productNo));
		line.setQty(qty);
		return line;
	}

	/** A member order to Ada Lane's own address in the area, or to member Bo Chen with user area 010 when area is null. */
	public static PoMemberOrder memberOrder(String company, String shipmentType, String area, PoMemberOrderList... lines) {
		PoMemberOrder order = new PoMemberOrder();
		order.setCompany(company);
		order.setShipmentType(shipmentType);
		// With a null area the order's own name and address stay null, and the tests then expect
		// the member's address and the shipping user's area instead.
		if (area != null) {
			order.setFirstName("Ada");
			order.setLastName("Lane");
			order.setShippingAddress1("12 Harbor Road");
			order.setShippingAddress("San Diego");
			order.setAddrZip("92101");
			order.setUserArea(area);
		}
		order.setMiMember(member());
		// The shipping user gets area 010 even when the order has its own area.
		order.setShipSysUser(new SysUser());
		order.getShipSysUser().setUserArea("010");
		// A LinkedHashSet keeps the lines in argument order, which the tests read back as
		// Package[1], Package[2] and so on.
		order.setPoMemberOrderList(new LinkedHashSet<PoMemberOrderList>(Arrays.asList(lines)));
		return order;
	}

	public static MiMember member() {
		MiMember member = new MiMember();
		member.setFirstName("Bo");
		member.setLastName("Chen");
		member.setShippingAddress1("7 Park Row");
		member.setShippingAddress("New York");
		member.setAddrZip("10038");
		return member;
	}

	/** A US send-info with details 1 (4 x P-100) and 2 (2 x P-200), in that order. */
	public static PdSendInfo sendInfo(String siNo, String isPickup, String area) {
		PdSendInfo info = new PdSendInfo();
		info.setSiNo(siNo);
		info.setOrderNo("O-" + siNo);
		info.setCompanyNo("US");
		info.setRecipientName("Ada Lane");
		info.setRecipientPhone("6195550100");
		info.setStreet("12 Harbor Road");
		info.setCity("Milwaukee");
		info.setRecipientZip("53216");
		info.setRecipientCaNo(area);
		// The tests pass 0, which is sent as ground, or 9, for which no service exists and the
		// carrier refuses the request.
		info.setIsPickup(isPickup);
		info.setPdSendInfoDetails(new LinkedHashSet<PdSendInfoDetail>(Arrays.asList(detail(1L, "P-100", 4),
				detail(2L, "P-200", 2))));
		return info;
	}

	private static PdSendInfoDetail detail(Long uniNo, String productNo, int qty) {
		PdSendInfoDetail detail = new PdSendInfoDetail();
		detail.setUniNo(uniNo);
		detail.setPmProduct(new PmProduct());
		detail.getPmProduct().setProductNo(productNo);
		detail.setQty(qty);
		return detail;
	}

	public static String xpath(String file, String expression) throws Exception {
		// Returns an empty string, not null, when nothing matches, as XPath string evaluation
		// does; a name like /request.xml is resolved from the root of the file system.
		return XPathFactory.newInstance().newXPath().evaluate(expression, new InputSource(new File(file).toURI().toString()));
	}
}
