/*
 * The shop's part of shipping, end to end: an H2 database with the schema, the DAOs and both UPS
 * services wired by their setters, one member order and one assist order rated, and one send-info
 * with two details shipped. Run it after `mvn -B package`, with the carrier stand-in started and
 * /logs present (see README.md):
 *   java $UPS_STANDIN -cp "target/classes:target/lib/*" example/ShopExample.java
 */
import com.belnovex.ups.service.impl.UpsRateServiceImpl;
import com.belnovex.ups.service.impl.UpsShipmentConfirmImpl;
import com.belnovex.wecs.mi.model.MiMember;
import com.belnovex.wecs.pd.dao.impl.PdSendInfoDaoImpl;
import com.belnovex.wecs.pd.dao.impl.PdSendInfoDetailDaoImpl;
import com.belnovex.wecs.pd.model.PdSendInfo;
import com.belnovex.wecs.pd.model.PdSendInfoDetail;
import com.belnovex.wecs.pm.model.PmProduct;
import com.belnovex.wecs.pm.service.impl.PmProductSaleManagerImpl;
import com.belnovex.wecs.po.model.PoAssistMemberOrder;
import com.belnovex.wecs.po.model.PoMemberOrder;
import com.belnovex.wecs.po.model.PoMemberOrderList;
import com.belnovex.wecs.sys.model.SysUser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.h2.jdbcx.JdbcDataSource;

/**
 * The raw Set and List types used for order lines, details and the stored rows make the add calls
 * unchecked, and this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class ShopExample {

    /**
     * Seeds the lookup tables first, then wires the DAOs and services, then rates two orders and
     * ships one send-info. Every step runs against the same in-memory database, so the inserts
     * must finish before any service reads from it.
     */
    public static void main(String[] args) throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // H2 runs the INIT script whenever a connection opens. DB_CLOSE_DELAY=-1 keeps the
        // in-memory database alive after the seeding connection closes below; without it the
        // tables and rows would be gone before the DAOs connect.
        dataSource.setURL("jdbc:h2:mem:shop;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:/schema.sql'");
        try (Connection con = dataSource.getConnection()) {
            // Each row pairs an area key with a state code. The user areas "001" and "010" and the
            // recipient CA number "021" set further down use exactly these three keys.
            for (String[] row : new String[][] { { "001", "CA" }, { "010", "NY" }, { "021", "WI" } }) {
                insert(con, "INSERT INTO STATE_CODE (STATE_PROVINCE_CODE, STATE_CODE_REF) VALUES (?, ?)", row);
            }
            // The weights are bound as strings, like every value insert() writes. line() looks
            // these rows up with company "US", so the company and product numbers here must match
            // the ones it asks for.
            for (String[] row : new String[][] { { "US", "P-100", "1.5" }, { "US", "P-200", "2.25" } }) {
                insert(con, "INSERT INTO PM_PRODUCT_SALE (COMPANY_NO, PRODUCT_NO, WEIGHT) VALUES (?, ?, ?)", row);
            }
        }

        // Both DAOs and the product manager share the one data source, so everything they write or
        // read lands in the database seeded above.
        PdSendInfoDaoImpl pdSendInfoDao = new PdSendInfoDaoImpl();
        pdSendInfoDao.setDataSource(dataSource);
        PdSendInfoDetailDaoImpl pdSendInfoDetailDao = new PdSendInfoDetailDaoImpl();
        pdSendInfoDetailDao.setDataSource(dataSource);
        PmProductSaleManagerImpl pmProductSaleManager = new PmProductSaleManagerImpl();
        pmProductSaleManager.setDataSource(dataSource);
        // The services receive their collaborators only through setters, and all of them are set
        // here before the first service call.
        UpsRateServiceImpl rateService = new UpsRateServiceImpl();
        rateService.setPdSendInfoDao(pdSendInfoDao);
        UpsShipmentConfirmImpl shipmentService = new UpsShipmentConfirmImpl();
        shipmentService.setPdSendInfoDao(pdSendInfoDao);
        shipmentService.setPdSendInfoDetailDao(pdSendInfoDetailDao);
        shipmentService.setPmProductSaleManager(pmProductSaleManager);

        // A member order with its own address: 4 x P-100 (6.0 LBS) and 3 x P-200 (6.75 LBS), ground.
        PoMemberOrder order = new PoMemberOrder();
        order.setCompany("US");
        order.setFirstName("Ada");
        order.setLastName("Lane");
        order.setShippingAddress1("12 Harbor Road");
        order.setShippingAddress("San Diego");
        order.setAddrZip("92101");
        // Area "001" is one of the STATE_CODE keys seeded above.
        order.setUserArea("001");
        order.setShipmentType("0");
        // LinkedHashSet keeps the lines in the order they are added.
        Set lines = new LinkedHashSet();
        lines.add(line(pmProductSaleManager, "P-100", 4));
        lines.add(line(pmProductSaleManager, "P-200", 3));
        order.setPoMemberOrderList(lines);
        // String concatenation prints "null" if the returned Float is null.
        System.out.println("member order fee: " + rateService.getShippingfeeByOrder(order));

        // An assist order shipped to the member's address, in area 010 (2nd Day Air): 2 x P-100.
        PoAssistMemberOrder assistOrder = new PoAssistMemberOrder();
        assistOrder.setCompany("US");
        // Unlike the member order, which holds both address and area itself, the assist order
        // keeps the address on its MiMember and the area on its ship SysUser. Both objects must be
        // created before their fields are set.
        assistOrder.setMiMember(new MiMember());
        assistOrder.getMiMember().setFirstName("Bo");
        assistOrder.getMiMember().setLastName("Chen");
        assistOrder.getMiMember().setShippingAddress1("7 Park Row");
        assistOrder.getMiMember().setShippingAddress("New York");
        assistOrder.getMiMember().setAddrZip("10038");
        assistOrder.setShipSysUser(new SysUser());
        assistOrder.getShipSysUser().setUserArea("010");
        Set assistLines = new LinkedHashSet();
        assistLines.add(line(pmProductSaleManager, "P-100", 2));
        assistOrder.setPoAssistMemberOrderList(assistLines);
        System.out.println("assist order fee: " + rateService.getShippingfeeByOrder(assistOrder));

        // A send-info with two details, confirmed and accepted with the carrier.
        PdSendInfo pdSendInfo = new PdSendInfo();
        pdSendInfo.setSiNo("SI-1001");
        pdSendInfo.setOrderNo("O-1001");
        pdSendInfo.setCompanyNo("US");
        pdSendInfo.setRecipientName("Ada Lane");
        pdSendInfo.setRecipientPhone("6195550100");
        pdSendInfo.setStreet("12 Harbor Road");
        // The street repeats the member order's, but the city, zip and CA number "021" all point
        // to the WI row seeded above.
        pdSendInfo.setCity("Milwaukee");
        pdSendInfo.setRecipientZip("53216");
        pdSendInfo.setRecipientCaNo("021");
        pdSendInfo.setIsPickup("0");
        Set details = new LinkedHashSet();
        // Unique numbers 1 and 2 identify the details when they are printed back at the end. The
        // quantity, 2, differs from the member order's P-200 line.
        details.add(detail(1L, "P-100", 4));
        details.add(detail(2L, "P-200", 2));
        pdSendInfo.setPdSendInfoDetails(details);
        // Afterwards the example reads the digest from this same object and reads the details back
        // from the database by siNo. Any result the call records therefore lives either on
        // pdSendInfo or in the detail table.
        shipmentService.upsShipConfirm(pdSendInfo);
        System.out.println();
        System.out.println("digest: " + pdSendInfo.getDigest());
        // The key must equal the siNo set on the send-info above, or no rows come back.
        List stored = pdSendInfoDetailDao.getPdSendInfoDetailsBySiNo("SI-1001");
        for (Object each : stored) {
            PdSendInfoDetail detail = (PdSendInfoDetail) each;
            System.out.println("detail " + detail.getUniNo() + " tracking number: " + detail.getTrackingNo());
        }
    }

    /**
     * Binds every value as a string by position, using JDBC's 1-based parameter index, and
     * executes one statement per row. The statement is closed by try-with-resources even if the
     * update fails.
     */
    private static void insert(Connection con, String sql, String[] values) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setString(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    /**
     * The sale row is always looked up under company "US", whatever order the line is for.
     */
    private static PoMemberOrderList line(PmProductSaleManagerImpl pmProductSaleManager, String productNo, int qty) {
        PoMemberOrderList line = new PoMemberOrderList();
        line.setPmProductSale(pmProductSaleManager.getPmProductSale("US", productNo));
        line.setQty(qty);
        return line;
    }

    /**
     * Only the product number is set on the new PmProduct, so the detail carries no weight of its
     * own.
     */
    private static PdSendInfoDetail detail(Long uniNo, String productNo, int qty) {
        PdSendInfoDetail detail = new PdSendInfoDetail();
        detail.setUniNo(uniNo);
        detail.setPmProduct(new PmProduct());
        detail.getPmProduct().setProductNo(productNo);
        detail.setQty(qty);
        return detail;
    }
}
