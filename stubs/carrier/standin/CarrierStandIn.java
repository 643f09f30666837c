/*
 * Stand-in for the carrier's XML servers (https://wwwcie.ups.com and https://onlinetools.ups.com,
 * paths /ups.app/xml/Rate, /ShipConfirm and /ShipAccept), which can't be reached from here. It is
 * not the carrier's service: it checks and answers requests the way the shipping module needs.
 *
 * Start it from the project folder, as root (port 443): java stubs/carrier/standin/CarrierStandIn.java
 * The callers reach it with -Djdk.net.hosts.file=stubs/hosts (both host names -> 127.0.0.1) and
 * trust its certificate with -Djavax.net.ssl.trustStore=stubs/carrier.p12
 * -Djavax.net.ssl.trustStorePassword=changeit. That keystore holds its self-signed certificate for
 * both names and is made with keytool when missing.
 *
 * Each request body is the AccessRequest document followed by the request document. Empty access
 * values give a failure reply. The charge of a package is base + per pound x its weight rounded up
 * to whole pounds, by service code, in USD:
 *   01 Next Day Air        30.00 + 4.00/lb     13 Next Day Air Saver  25.00 + 3.50/lb
 *   02 2nd Day Air         18.00 + 2.50/lb     14 Next Day Air Early  45.00 + 5.00/lb
 *   03 Ground               8.00 + 0.75/lb     59 2nd Day Air A.M.    21.00 + 2.75/lb
 *   12 3 Day Select        12.00 + 1.50/lb
 * A missing or unknown service code, a missing or non-numeric weight, no package or no ship-to
 * postal code gives a failure reply: ResponseStatusCode 0 with one Error/ErrorDescription.
 * ShipConfirm replies with a signed ShipmentDigest that carries the shipment; ShipAccept takes only
 * digests this process issued and replies with a tracking number and a GIF label per package.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class CarrierStandIn {

    /**
     * Charges depend only on the service, as a base plus a per-pound rate, and ignore the shipper
     * and ship-to locations. UPS rates, by contrast, also vary with the zone between origin and
     * destination.
     */
    private static final String[][] RATES = { { "01", "30.00", "4.00" }, { "02", "18.00", "2.50" },
        { "03", "8.00", "0.75" }, { "12", "12.00", "1.50" }, { "13", "25.00", "3.50" }, { "14", "45.00", "5.00" },
        { "59", "21.00", "2.75" } };

    private static final byte[] DIGEST_KEY = new SecureRandom().generateSeed(32);

    private static HttpsServer server;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("carrier stand-in on https://wwwcie.ups.com and https://onlinetools.ups.com (127.0.0.1:443)");
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        SSLContext ssl = sslContext();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/ups.app/xml/Rate", exchange -> answer(exchange, "RatingServiceSelection", CarrierStandIn::rate));
        https.createContext("/ups.app/xml/ShipConfirm", exchange -> answer(exchange, "ShipmentConfirm", CarrierStandIn::confirm));
        https.createContext("/ups.app/xml/ShipAccept", exchange -> answer(exchange, "ShipmentAccept", CarrierStandIn::accept));
        https.start();
        server = https;
    }

    /** A server-side TLS context with the keystore's certificate, which keytool makes when missing. */
    public static SSLContext sslContext() throws Exception {
        Path keystore = Paths.get(System.getProperty("javax.net.ssl.trustStore", "stubs/carrier.p12"));
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        if (!Files.exists(keystore)) {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "carrier", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=wwwcie.ups.com", "-ext", "SAN=dns:wwwcie.ups.com,dns:onlinetools.ups.com",
                "-storetype", "PKCS12", "-keystore", keystore.toString(), "-storepass", new String(password))
                .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make " + keystore);
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        return ssl;
    }

    /** Stops the server, so that the callers find no carrier; start() starts it again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private interface Operation {
        String reply(Element request) throws Exception;
    }

    /** A request the carrier refuses; its message becomes the ErrorDescription. */
    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private static void answer(HttpExchange exchange, String name, Operation operation) throws IOException {
        String reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int end = body.indexOf("</AccessRequest>");
            if (end < 0) {
                throw new Refused("The request does not begin with an AccessRequest.");
            }
            end += "</AccessRequest>".length();
            Element access = parse(body.substring(0, end));
            // Only the presence of each access value is checked, so any non-empty license number,
            // user and password pass; UPS rejects values that do not match an account.
            for (String value : new String[] { "AccessLicenseNumber", "UserId", "Password" }) {
                if (text(access, value) == null) {
                    throw new Refused("The AccessRequest has no " + value + ".");
                }
            }
            Element request = parse(body.substring(end));
            if (!request.getTagName().equals(name + "Request")) {
                throw new Refused("Expected a " + name + "Request, not " + request.getTagName() + ".");
            }
            reply = "<Response><ResponseStatusCode>1</ResponseStatusCode>"
                + "<ResponseStatusDescription>Success</ResponseStatusDescription></Response>" + operation.reply(request);
        } catch (Exception e) {
            String message = e instanceof Refused ? e.getMessage() : "Invalid request: " + e.getMessage();
            reply = "<Response><ResponseStatusCode>0</ResponseStatusCode><ResponseStatusDescription>Failure"
                + "</ResponseStatusDescription><Error><ErrorSeverity>Hard</ErrorSeverity><ErrorDescription>"
                + escape(message) + "</ErrorDescription></Error></Response>";
        }
        byte[] bytes = ("<?xml version=\"1.0\"?><" + name + "Response>" + reply + "</" + name + "Response>")
            .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml.trim()))).getDocumentElement();
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> found = new ArrayList<>();
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && ((Element) node).getTagName().equals(name)) {
                found.add((Element) node);
            }
        }
        return found;
    }

    /** The first element at a slash-separated path below parent, or null when there is none. */
    private static Element element(Element parent, String path) {
        Element at = parent;
        for (String step : path.split("/")) {
            List<Element> found = children(at, step);
            at = found.isEmpty() ? null : found.get(0);
        }
        return at;
    }

    /** The trimmed text at a slash-separated path below parent, or null when missing or empty. */
    private static String text(Element parent, String path) {
        Element at = element(parent, path);
        String text = at == null ? "" : at.getTextContent().trim();
        return text.isEmpty() ? null : text;
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Reads and checks the shipment of a Rate or ShipConfirm request. */
    private static Properties shipment(Element request) throws Refused {
        Element shipment = element(request, "Shipment");
        Properties p = new Properties();
        String service = text(shipment, "Service/Code");
        if (service == null || rate(service) == null) {
            throw new Refused("Missing or unknown service code: " + service + ".");
        }
        p.setProperty("service", service);
        if (text(shipment, "ShipTo/Address/PostalCode") == null) {
            throw new Refused("The ship-to address has no postal code.");
        }
        for (String field : new String[] { "CompanyName", "Address/AddressLine1", "Address/City",
            "Address/StateProvinceCode", "Address/PostalCode", "Address/CountryCode" }) {
            String value = text(shipment, "ShipTo/" + field);
            p.setProperty("shipTo." + field, value == null ? "" : value);
        }
        List<Element> packages = children(shipment, "Package");
        if (packages.isEmpty()) {
            throw new Refused("The shipment has no package.");
        }
        p.setProperty("packages", String.valueOf(packages.size()));
        for (int i = 0; i < packages.size(); i++) {
            String weight = text(packages.get(i), "PackageWeight/Weight");
            try {
                if (new BigDecimal(weight).signum() <= 0) {
                    throw new NumberFormatException();
                }
            } catch (RuntimeException e) {
                throw new Refused("Package " + (i + 1) + " has no valid weight: " + weight + ".");
            }
            p.setProperty("weight." + i, weight);
            StringBuilder references = new StringBuilder();
            for (Element reference : children(packages.get(i), "ReferenceNumber")) {
                references.append(text(reference, "Code")).append('=').append(text(reference, "Value")).append("; ");
            }
            p.setProperty("references." + i, references.toString().trim());
        }
        return p;
    }

    private static String[] rate(String service) {
        for (String[] rate : RATES) {
            if (rate[0].equals(service)) {
                return rate;
            }
        }
        return null;
    }

    private static BigDecimal pounds(Properties shipment, int i) {
        return new BigDecimal(shipment.getProperty("weight." + i)).setScale(0, RoundingMode.CEILING);
    }

    private static BigDecimal charge(Properties shipment, int i) {
        String[] rate = rate(shipment.getProperty("service"));
        return new BigDecimal(rate[1]).add(new BigDecimal(rate[2]).multiply(pounds(shipment, i)));
    }

    /** The billing weight (whole pounds) and the total charge of the whole shipment. */
    private static BigDecimal[] totals(Properties shipment) {
        BigDecimal[] totals = { BigDecimal.ZERO, BigDecimal.ZERO.setScale(2) };
        for (int i = 0; i < Integer.parseInt(shipment.getProperty("packages")); i++) {
            totals[0] = totals[0].add(pounds(shipment, i));
            totals[1] = totals[1].add(charge(shipment, i));
        }
        return totals;
    }

    private static String billingWeight(BigDecimal[] totals) {
        return "<BillingWeight><UnitOfMeasurement><Code>LBS</Code></UnitOfMeasurement><Weight>" + totals[0]
            + "</Weight></BillingWeight>";
    }

    private static String totalCharges(BigDecimal[] totals) {
        return "<TotalCharges><CurrencyCode>USD</CurrencyCode><MonetaryValue>" + totals[1]
            + "</MonetaryValue></TotalCharges>";
    }

    /**
     * The request option is not read, so the reply always has one RatedShipment for the requested
     * service; UPS lists each available service when the option is Shop.
     */
    private static String rate(Element request) throws Refused {
        Properties shipment = shipment(request);
        BigDecimal[] totals = totals(shipment);
        return "<RatedShipment><Service><Code>" + shipment.getProperty("service") + "</Code></Service>"
            + billingWeight(totals) + totalCharges(totals) + "</RatedShipment>";
    }

    private static String confirm(Element request) throws Exception {
        Properties shipment = shipment(request);
        BigDecimal[] totals = totals(shipment);
        StringWriter written = new StringWriter();
        shipment.store(written, null);
        byte[] payload = written.toString().getBytes(StandardCharsets.UTF_8);
        String digest = Base64.getUrlEncoder().encodeToString(payload) + "." + Base64.getUrlEncoder().encodeToString(sign(payload));
        return "<ShipmentCharges>" + totalCharges(totals) + "</ShipmentCharges>" + billingWeight(totals)
            + "<ShipmentDigest>" + digest + "</ShipmentDigest>";
    }

    private static byte[] sign(byte[] payload) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(DIGEST_KEY, "HmacSHA256"));
        return mac.doFinal(payload);
    }

    private static String accept(Element request) throws Exception {
        String digest = text(request, "ShipmentDigest");
        String[] parts = digest == null ? new String[0] : digest.split("\\.");
        byte[] payload;
        try {
            payload = Base64.getUrlDecoder().decode(parts[0]);
            if (parts.length != 2 || !MessageDigest.isEqual(sign(payload), Base64.getUrlDecoder().decode(parts[1]))) {
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw new Refused("The ShipmentDigest was not issued by this server.");
        }
        Properties shipment = new Properties();
        shipment.load(new ByteArrayInputStream(payload));
        StringBuilder hash = new StringBuilder();
        // Fourteen hex digits of this hash prefix every package's tracking number. Real UPS
        // tracking numbers are built differently: their digits carry the shipper number and
        // service and end in a check digit.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(payload)) {
            hash.append(String.format("%02X", b));
        }
        // package i is tracked as the prefix and i + 1 in two digits; package 1's number names the shipment
        String trackingPrefix = "1Z" + hash.substring(0, 14);
        StringBuilder results = new StringBuilder("<ShipmentResults>");
        results.append("<ShipmentCharges>").append(totalCharges(totals(shipment)))
            .append("</ShipmentCharges><ShipmentIdentificationNumber>").append(trackingPrefix).append("01</ShipmentIdentificationNumber>");
        for (int i = 0; i < Integer.parseInt(shipment.getProperty("packages")); i++) {
            String tracking = trackingPrefix + String.format("%02d", i + 1);
            results.append("<PackageResults><TrackingNumber>").append(tracking).append("</TrackingNumber>")
                .append("<LabelImage><LabelImageFormat><Code>GIF</Code></LabelImageFormat><GraphicImage>")
                .append(label(shipment, i, tracking)).append("</GraphicImage></LabelImage></PackageResults>");
        }
        return results.append("</ShipmentResults>").toString();
    }

    /** A 4 x 6 inch label at 100 dpi, as a base64 GIF. */
    private static String label(Properties shipment, int i, String tracking) throws IOException {
        BufferedImage image = new BufferedImage(400, 600, BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 600);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(3));
        g.drawRect(5, 5, 389, 589);
        Map<Integer, String> lines = new TreeMap<>();
        lines.put(50, "SHIP TO:");
        lines.put(80, shipment.getProperty("shipTo.CompanyName"));
        lines.put(105, shipment.getProperty("shipTo.Address/AddressLine1"));
        lines.put(130, shipment.getProperty("shipTo.Address/City") + " " + shipment.getProperty("shipTo.Address/StateProvinceCode")
            + " " + shipment.getProperty("shipTo.Address/PostalCode") + " " + shipment.getProperty("shipTo.Address/CountryCode"));
        lines.put(200, "SERVICE " + shipment.getProperty("service") + "   PACKAGE " + (i + 1) + " OF "
            + shipment.getProperty("packages"));
        lines.put(230, "WEIGHT " + shipment.getProperty("weight." + i) + " LBS");
        lines.put(260, shipment.getProperty("references." + i));
        lines.put(340, "TRACKING #");
        for (Map.Entry<Integer, String> line : lines.entrySet()) {
            g.setFont(new Font(Font.SANS_SERIF, line.getKey() == 80 ? Font.BOLD : Font.PLAIN, line.getKey() == 80 ? 22 : 16));
            g.drawString(line.getValue(), 20, line.getKey());
        }
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(tracking, 20, 380);
        // The bars vary only in width with each character and form no readable barcode, unlike UPS
        // labels, which carry scannable barcodes.
        for (int x = 0; x < tracking.length(); x++) {
            g.fillRect(20 + x * 20, 420, 2 + (tracking.charAt(x) % 4) * 3, 120);
        }
        g.dispose();
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        ImageIO.write(image, "gif", gif);
        return Base64.getEncoder().encodeToString(gif.toByteArray());
    }
}
