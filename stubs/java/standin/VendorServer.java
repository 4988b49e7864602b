package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN for the vendor's server, which can't be had here: a small HTTP server on loopback that
 * answers the calls of the app's Api (http/Api.java) from its own data file (vendor.json: version,
 * catalogue, shops with their users and balances) and keeps its own state in memory: registered
 * devices, sessions and sales. Replies are {R, M, D, DH, DT} as the app reads them. Beside api/v1/
 * it serves the operators' and products' images (imgop/, imgprd/) from its data folder.
 */
public class VendorServer {
    /** Share of the public price that the shop pays for a card. */
    private static final float COST_RATE = 0.95f;
    private static final int PAGE_SIZE = 10;

    private final JsonObject data;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> shopsByCompany = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Sale> sales = new ArrayList<>();
    /** The version that appcheckupdate announces; tests may raise it. */
    public long versionCode;

    static class Device {
        long id;
        String uuid, company, bearer, custid;
    }

    static class Session {
        Device device;
        JsonObject user;
    }

    static class Sale {
        long cardId;
        Date date;
        String custid;
        JsonObject pin;
        float price, cost;
    }

    public VendorServer(int port) throws IOException {
        try (InputStream in = VendorServer.class.getResourceAsStream("/vendor.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement shop : data.getAsJsonArray("shops")) {
            shopsByCompany.put(shop.getAsJsonObject().get("company").getAsString(), shop.getAsJsonObject());
        }
        versionCode = data.getAsJsonObject("version").get("versionCode").getAsLong();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", this::handle);
        server.createContext("/imgop/", this::image);
        server.createContext("/imgprd/", this::image);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL of the Api, as RetrofitClient takes it. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        VendorServer vs = new VendorServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("vendor stand-in on " + vs.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String call = ex.getRequestURI().getPath().substring("/api/v1/".length());
        try {
            if (call.startsWith("apk/")) {
                try (InputStream in = VendorServer.class.getResourceAsStream("/" + data.getAsJsonObject("version").get("apk").getAsString())) {
                    send(ex, 200, in.readAllBytes(), "application/vnd.android.package-archive");
                }
                return;
            }
            JsonObject req = "POST".equals(ex.getRequestMethod())
                    ? JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                    : new JsonObject();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject reply;
            synchronized (this) {
                reply = answer(call, req, auth);
            }
            if (reply == null) {
                send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else {
                send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (RuntimeException e) {
            send(ex, 400, no(String.valueOf(e.getMessage())).toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    /** imgop/<OPID> and imgprd/<PRDID>: the image of the data file of that name (imgop/OP1.png); 404 without one. */
    private void image(HttpExchange ex) throws IOException {
        try (InputStream in = VendorServer.class.getResourceAsStream(ex.getRequestURI().getPath() + ".png")) {
            if (in == null) {
                send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else {
                send(ex, 200, in.readAllBytes(), "image/png");
            }
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    JsonObject answer(String call, JsonObject req, String auth) {
        switch (call) {
            case "appcheckupdate": return checkUpdate();
            case "anonymous": return menu();
            case "appregister": return register(req);
            case "appregcheck": return regCheck(req);
            case "appconnect": return connect(req, auth);
            case "appbuypins": return buyPins(req, auth);
            case "appstats": return stats(req, auth);
            case "appstatsone": return statsOne(req, auth);
            default: return null;
        }
    }

    private JsonObject checkUpdate() {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", data.getAsJsonObject("version").get("versionName").getAsString());
        v.addProperty("url", url() + "apk/" + data.getAsJsonObject("version").get("apk").getAsString());
        return v;
    }

    private JsonObject menu() {
        JsonObject r = yes();
        r.add("D", data.get("categories"));
        r.add("DO", data.get("operators"));
        r.add("DP", data.get("products"));
        return r;
    }

    /** Records a device; it is confirmed at once when its company is a known shop. */
    private JsonObject register(JsonObject req) {
        Device d = new Device();
        d.id = devices.size() + 1;
        d.uuid = UUID.randomUUID().toString();
        d.company = str(req, "P01");
        JsonObject shop = shopsByCompany.get(d.company);
        if (shop != null) {
            d.custid = shop.get("custid").getAsString();
            d.bearer = token();
        }
        devices.put(d.uuid, d);
        JsonObject rec = new JsonObject();
        rec.addProperty("P01", d.id);
        rec.addProperty("P02", d.company);
        rec.addProperty("P03", d.uuid);
        return vcur(rec);
    }

    /** An unknown uuid gets id 0; the customer id and key only come once the device is confirmed. */
    private JsonObject regCheck(JsonObject req) {
        Device d = devices.get(str(req, "P02"));
        JsonObject rec = new JsonObject();
        rec.addProperty("P01", d == null ? 0 : d.id);
        if (d != null) {
            rec.addProperty("P02", d.company);
            rec.addProperty("P03", d.uuid);
            if (d.custid != null) {
                rec.addProperty("P00", d.custid);
                rec.addProperty("P04", d.bearer);
            }
        }
        return vcur(rec);
    }

    private JsonObject connect(JsonObject req, String auth) {
        Device d = device(req, auth);
        if (d == null) return no("Unknown device");
        JsonObject shop = shopsByCompany.get(d.company);
        for (JsonElement u : shop.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (!user.get("user").getAsString().equals(str(req, "P02"))) continue;
            if (!user.get("password").getAsString().equals(str(req, "P03"))) return no("Wrong password");
            String code = user.has("code2fa") ? user.get("code2fa").getAsString() : "-";
            if (!code.equals(str(req, "P04"))) return no("Wrong 2FA code");
            Session s = new Session();
            s.device = d;
            s.user = user;
            String key = token();
            sessions.put(key, s);
            JsonObject r = yes();
            JsonObject c = new JsonObject();
            c.addProperty("P00", d.custid);
            c.addProperty("P01", d.id);
            c.addProperty("P02", d.company);
            c.addProperty("P03", d.uuid);
            c.addProperty("P04", d.bearer);
            c.addProperty("P05", key);
            r.add("D", c);
            r.add("DH", amounts(shop));
            return r;
        }
        return no("Unknown user");
    }

    /** Sells one PIN per unit asked while the balance, with its tolerance, pays for it. */
    private JsonObject buyPins(JsonObject req, String auth) {
        Session s = session(req, auth);
        if (s == null) return no("Not connected");
        JsonObject shop = shopsByCompany.get(s.device.company);
        JsonArray pins = new JsonArray();
        for (String key : req.keySet()) {
            if (key.matches("P0[0-2]")) continue;
            JsonObject prd = product(key);
            if (prd == null) continue;
            float cost = prd.get("PUBLIC_PRICE").getAsFloat() * COST_RATE;
            for (int i = req.get(key).getAsInt(); i > 0; i--) {
                float balance = shop.get("balance").getAsFloat();
                if (balance - cost < -shop.get("tolerance").getAsFloat()) break;
                shop.addProperty("balance", balance - cost);
                shop.addProperty("topay", shop.get("topay").getAsFloat() + cost);
                pins.add(sell(s.device, shop, prd, cost).pin);
            }
        }
        if (pins.size() == 0) return no("Balance too low");
        JsonObject r = vcur(pins);
        r.add("DH", amounts(shop));
        return r;
    }

    private Sale sell(Device d, JsonObject shop, JsonObject prd, float cost) {
        Sale sale = new Sale();
        sale.cardId = sales.size() + 1;
        sale.date = new Date();
        sale.custid = d.custid;
        sale.price = prd.get("PUBLIC_PRICE").getAsFloat();
        sale.cost = cost;
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.YEAR, 1);
        JsonObject pin = new JsonObject();
        pin.addProperty("MD5ID", prd.get("PRDID").getAsString());
        pin.addProperty("MD5OP", prd.get("OPID").getAsString());
        pin.addProperty("P02", d.custid);
        pin.addProperty("P03", shop.get("company").getAsString());
        pin.addProperty("P05", prd.get("PRODUCT_TITLE").getAsString());
        pin.addProperty("P07", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(sale.date));
        pin.addProperty("P08", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(expiry.getTime()));
        pin.addProperty("P09", digits(14));
        pin.addProperty("P10", digits(10));
        pin.addProperty("P11", prd.get("OPER_T").getAsString() + " prepaid card");
        sale.pin = pin;
        sales.add(sale);
        return sale;
    }

    /** The shop's sales between two dates (dd/MM/yyyy, both included), one page at a time. */
    private JsonObject stats(JsonObject req, String auth) {
        Session s = session(req, auth);
        if (s == null) return no("Not connected");
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        Date start, end;
        try {
            start = day.parse(str(req, "P03"));
            end = new Date(day.parse(str(req, "P04")).getTime() + 24L * 3600 * 1000);
        } catch (ParseException e) {
            return no("Invalid dates");
        }
        List<Sale> found = new ArrayList<>();
        float price = 0, cost = 0;
        for (Sale sale : sales) {
            if (sale.custid.equals(s.device.custid) && !sale.date.before(start) && sale.date.before(end)) {
                found.add(sale);
                price += sale.price;
                cost += sale.cost;
            }
        }
        int page = req.get("P05").getAsInt();
        JsonArray rows = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) {
            Sale sale = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("P01", sale.cardId);
            row.addProperty("P02", sale.pin.get("P07").getAsString());
            row.addProperty("P03", sale.pin.get("P11").getAsString());
            row.addProperty("P05", sale.pin.get("P05").getAsString());
            row.addProperty("P06", sale.price);
            row.addProperty("P07", sale.cost);
            rows.add(row);
        }
        JsonObject t = new JsonObject();
        t.addProperty("P00", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        t.addProperty("P01", found.size());
        t.addProperty("P02", price);
        t.addProperty("P03", cost);
        t.addProperty("P04", price - cost);
        t.addProperty("P05", str(req, "P03"));
        t.addProperty("P06", str(req, "P04"));
        t.addProperty("P07", page);
        JsonObject r = yes();
        r.add("D", rows);
        r.add("DT", t);
        return r;
    }

    /** The PIN of one sale of the shop, again. */
    private JsonObject statsOne(JsonObject req, String auth) {
        Session s = session(req, auth);
        if (s == null) return no("Not connected");
        for (Sale sale : sales) {
            if (sale.cardId == req.get("P03").getAsLong() && sale.custid.equals(s.device.custid)) {
                JsonArray pins = new JsonArray();
                pins.add(sale.pin);
                return vcur(pins);
            }
        }
        return no("Unknown sale");
    }

    /** The confirmed device named by P01, when P00 and the Bearer key are its own. */
    private Device device(JsonObject req, String auth) {
        Device d = devices.get(str(req, "P01"));
        if (d == null || d.custid == null || !d.custid.equals(str(req, "P00"))
                || !("Bearer " + d.bearer).equals(auth)) return null;
        return d;
    }

    private Session session(JsonObject req, String auth) {
        Device d = device(req, auth);
        Session s = sessions.get(str(req, "P02"));
        return d != null && s != null && s.device == d ? s : null;
    }

    private JsonObject product(String prdid) {
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("PRDID").getAsString().equals(prdid)) return p.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject amounts(JsonObject shop) {
        JsonObject h = new JsonObject();
        h.addProperty("P01", shop.get("balance").getAsFloat());
        h.addProperty("P02", shop.get("topay").getAsFloat());
        h.addProperty("P03", shop.get("tolerance").getAsFloat());
        return h;
    }

    private static String str(JsonObject req, String key) {
        return req.has(key) && !req.get(key).isJsonNull() ? req.get(key).getAsString() : null;
    }

    private String token() {
        return new java.math.BigInteger(130, random).toString(32);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private static JsonObject yes() {
        JsonObject r = new JsonObject();
        r.addProperty("R", "Y");
        return r;
    }

    private static JsonObject no(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("R", "N");
        r.addProperty("M", message);
        return r;
    }

    private static JsonObject vcur(JsonElement records) {
        JsonArray list;
        if (records.isJsonArray()) {
            list = records.getAsJsonArray();
        } else {
            list = new JsonArray();
            list.add(records);
        }
        JsonObject d = new JsonObject();
        d.add("VCUR", list);
        JsonObject r = yes();
        r.add("D", d);
        return r;
    }
}
