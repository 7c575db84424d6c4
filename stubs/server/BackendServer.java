/*
 * Stands in for the real backend of the customer app (the server behind CustomerService): a small
 * HTTP server on 127.0.0.1 serving every CustomerService endpoint with in-memory state seeded from
 * seed.json beside it. Keys starting with "_" are the server's own and never sent.
 * Alone:   java -cp target/classes:$(cat target/cp.txt) server.BackendServer 8080
 * Tests:   BackendServer s = new BackendServer().start(0); s.url(); s.lastCode(phone); s.stop();
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request enters through serve, which parses it with read, lets dispatch pick a route and
 * run its handler, and writes the result: a Blob goes out as raw bytes, and anything else becomes
 * JSON with the underscore keys removed by clean. dispatch and the public test helpers are
 * synchronized on this object, so handlers and helpers change the plain maps below one at a time.
 * Ids for users, orders, order cars, lock cars, GPS fixes, favourites and push registrations all
 * come from the one counter seq.
 */
public class BackendServer {
    /**
     * Items per page in page(): page 2, for example, covers list indexes 10 to 14.
     */
    static final int PAGE = 5;
    /**
     * Indexed by an order's status, 0 to 8; setStatus copies the label into statusDesc. The last
     * index counts as done for the ofsender filter and stops advanceOrder.
     */
    static final String[] ORDER_STATUS = {"待提交", "待接单", "已接单", "待提车", "已提车", "已装车", "运输中", "已到达", "已交付"};
    /**
     * Same indexes as ORDER_STATUS: the trace text written on entering that status. On commit, the
     * carrier's company name is appended to entry 1.
     */
    static final String[] ORDER_ACTION = {"订单已创建，等待提交", "订单已提交，等待承运商接单", "承运商已接单", "司机正在前往提车",
            "已提车", "已装车发运", "运输中", "已到达目的地", "已交付收车人"};

    /**
     * Returns either a Blob, sent unchanged, or any value Gson can turn into JSON. Throwing Fail
     * gives an error body with its codes, and any other exception gives HTTP 500.
     */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: HTTP code plus the {"status","message"} body the app parses as ErrorResult. */
    static class Fail extends RuntimeException {
        /**
         * http is the HTTP response code and status is the code inside the body. Fail(400, 501,
         * msg), for example, answers HTTP 400 with {"status":501,"message":msg}.
         */
        final int http, status;

        Fail(int http, int status, String message) {
            super(message);
            this.http = http;
            this.status = status;
        }
    }

    /**
     * Raw bytes with their content type: either a response serve sends as is, or an uploaded
     * multipart file part.
     */
    static class Blob {
        final String type;
        final byte[] data;

        Blob(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * One parsed request. path has no leading slash, and m is the matcher of the chosen route, so
     * group(1) is the id or sn. user is set only on routes that need a login. query comes from the
     * URL, form from a urlencoded body or from the non-file multipart fields, and parts holds the
     * file fields.
     */
    static class Req {
        String method, path, auth, host;
        Matcher m;
        JsonObject user;
        byte[] body;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, Blob> parts = new HashMap<>();

        /**
         * The query value wins when both maps hold the key. A key missing from both gives a 400
         * Fail, while a key with an empty value returns "".
         */
        String q(String k) {
            String v = query.containsKey(k) ? query.get(k) : form.get(k);
            if (v == null) throw new Fail(400, 400, "缺少参数 " + k);
            return v;
        }

        /**
         * Turns a non-numeric value into a 400 Fail rather than letting NumberFormatException
         * reach serve as a 500.
         */
        int qi(String k) {
            try {
                return Integer.parseInt(q(k));
            } catch (NumberFormatException e) {
                throw new Fail(400, 400, "参数错误 " + k);
            }
        }

        /**
         * Only called from routes whose pattern captures (\d+) as group 1.
         */
        long id() {
            return Long.parseLong(m.group(1));
        }

        /**
         * Decodes the body as UTF-8. Valid JSON that is not an object gives 400, and text Gson
         * cannot parse throws its own exception, which serve answers with 500.
         */
        JsonObject json() {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new Fail(400, 400, "请求体不是JSON对象");
            return e.getAsJsonObject();
        }
    }

    /**
     * path must match the whole request path, which has no leading slash. Open routes skip the
     * bearer-token check in dispatch.
     */
    private static class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.open = open;
            this.handler = handler;
        }
    }

    private final Gson gson = new Gson();
    /**
     * Used only for the six-digit verification codes.
     */
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject seed;
    /**
     * Set by start, so url and stop need start to have run first.
     */
    private HttpServer http;
    /**
     * Each ++seq hands out the next id, so the first seeded user gets 101.
     */
    private long seq = 100;

    /**
     * Keyed by phone. Each user also carries _password, _routes, _models and, once reported,
     * _version, all of which clean keeps out of responses.
     */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /**
     * Access token to phone. Nothing here checks expires_in; a password reset removes every token
     * of that phone.
     */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Key "type:phone" to the pending code, removed once it is used. lastCodes keeps the newest
     * code per phone for tests and is never cleared.
     */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /**
     * Token from password/forgot to phone, removed by the reset that uses it.
     */
    private final Map<String, String> resetTokens = new HashMap<>();
    private final Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    /**
     * The nested seed catalogue flattened into three lists: each series and model carries pid, its
     * parent's id, which the carseries and carmodels routes filter on.
     */
    private final JsonArray brands = new JsonArray(), series = new JsonArray(), models = new JsonArray();
    /**
     * Keyed by company id. Each company's _quote feeds the fees computed in quotes().
     */
    private final Map<Long, JsonObject> logistics = new LinkedHashMap<>();
    private final Map<String, JsonObject> locks = new LinkedHashMap<>();
    /**
     * Keyed by id. Status 1 or 2 counts as locking a car (see activeCar), and 3 means unlocked.
     */
    private final Map<Long, JsonObject> lockCars = new LinkedHashMap<>();
    /**
     * Insertion order is kept, so ofsender can reverse it to list the newest orders first.
     */
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> pushRegs = new LinkedHashMap<>();
    /**
     * Path without leading slash to content, served by the open files/ route.
     */
    private final Map<String, Blob> files = new HashMap<>();

    /**
     * Reads seed.json from this class's package. Users are added before the locks because a lock's
     * _owner phone is looked up in users.
     */
    public BackendServer() throws IOException {
        seed = new JsonParser().parse(new String(readAll(BackendServer.class.getResourceAsStream("seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            addUser(u.get("phone").getAsString(), u.get("password").getAsString(), u.get("name").getAsString(),
                    u.get("certification").getAsInt(), u.getAsJsonArray("roles"));
        }
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            cities.put(e.getAsJsonObject().get("code").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement b : seed.getAsJsonArray("brands")) {
            // The brand is copied before series is removed, so the seed object keeps its nested
            // catalogue.
            JsonObject brand = copy(b.getAsJsonObject());
            // Removing series leaves brands with no nested lists. Series get pid = brand id, and
            // their models get pid = series id.
            for (JsonElement s : (JsonArray) brand.remove("series")) {
                JsonObject ser = s.getAsJsonObject();
                ser.add("pid", brand.get("id"));
                for (JsonElement m : (JsonArray) ser.remove("models")) {
                    m.getAsJsonObject().add("pid", ser.get("id"));
                    models.add(m);
                }
                series.add(ser);
            }
            brands.add(brand);
        }
        for (JsonElement e : seed.getAsJsonArray("logistics")) {
            logistics.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        // All seeded locks share one timestamp in seconds.
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("locks")) {
            JsonObject l = e.getAsJsonObject();
            // _owner holds a phone. A missing or unknown owner gives userId 0, which means no one
            // has checked the lock in.
            JsonObject owner = l.has("_owner") ? users.get(l.get("_owner").getAsString()) : null;
            l.addProperty("userId", owner == null ? 0 : owner.get("id").getAsLong());
            // Status 0 is open; lockcars/lock sets it to 1.
            l.addProperty("status", 0);
            l.addProperty("connectionId", UUID.randomUUID().toString());
            l.addProperty("connectedAt", now);
            l.addProperty("createdAt", now);
            l.addProperty("updatedAt", now);
            l.addProperty("terminalTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            // Without _gps a lock has no position, and a car locked by it starts with no fixes.
            if (l.has("_gps")) {
                JsonObject g = l.getAsJsonObject("_gps");
                l.add("gps", fix(g.get("lat").getAsDouble(), g.get("lon").getAsDouble(), g.get("address").getAsString()));
            }
            locks.put(l.get("sn").getAsString(), l);
        }
        JsonObject v = seed.getAsJsonObject("version");
        // An empty ZIP archive stands for the APK file of the newest version.
        files.put("files/app/customer-" + v.get("versionName").getAsString() + ".apk",
                new Blob("application/vnd.android.package-archive", new byte[]{0x50, 0x4b, 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
        // Runs last, once all the state the handlers read is loaded.
        routes();
    }

    public static void main(String[] args) throws IOException {
        new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public BackendServer start(int port) throws IOException {
        // Binds to loopback only. Port 0 lets the system pick a free port, which url() then
        // reports.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[backend] stand-in listening on " + url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Stops at once, without waiting for exchanges in progress.
     */
    public void stop() {
        http.stop(0);
    }

    /** The last verification code issued to this phone (register or reset), or null. */
    public synchronized String lastCode(String phone) {
        // Still returns the code after it has been used, since only codes drops used entries.
        return lastCodes.get(phone);
    }

    /** The phone of the user who holds this push alias, or null when it is not registered. */
    public synchronized String pushRegOwner(String alias) {
        JsonObject reg = pushRegs.get(alias);
        if (reg == null) return null;
        // Ids are compared as JsonElements, and Gson compares numeric primitives by value.
        for (JsonObject u : users.values()) if (u.get("id").equals(reg.get("userId"))) return str(u, "phone");
        return null;
    }

    /** The version name this user's app last reported, or null. */
    public synchronized String reportedVersion(String phone) {
        JsonObject u = users.get(phone);
        // _version is the whole body of the user's last PUT api/user/version.
        return u == null || !u.has("_version") ? null : str(u.getAsJsonObject("_version"), "versionName");
    }

    /** Moves a committed order one step on, as its carrier would, adding a trace; returns the new status. */
    public synchronized int advanceOrder(long id) {
        JsonObject o = orders.get(id);
        int status = o.get("status").getAsInt();
        // Status 0 (not committed) and the last status are returned unchanged. Status 1, for
        // example, becomes 2 with ORDER_ACTION[2] as its trace.
        if (status < 1 || status >= ORDER_STATUS.length - 1) return status;
        setStatus(o, status + 1, ORDER_ACTION[status + 1]);
        return status + 1;
    }

    /** A GPS report of a lock device: becomes its position and a fix of the car it locks. */
    public synchronized void reportGps(String sn, double lat, double lon, String address) {
        // lock throws Fail for an unknown sn; called here outside dispatch, that Fail reaches the
        // caller.
        JsonObject l = lock(sn), g = fix(lat, lon, address);
        l.add("gps", g);
        // Only a car that is still locked gets the fix. Otherwise just the lock's own position
        // changes.
        JsonObject car = activeCar(sn);
        if (car != null) addCarFix(car, g);
    }

    private void routes() {
        on("GET", "files/.+", true, r -> {
            // The whole request path is the key, e.g. "files/photos/105.jpg".
            Blob b = files.get(r.path);
            if (b == null) throw new Fail(404, 404, "文件不存在");
            return b;
        });

        // account
        on("GET", "api/users/verifycode", true, r -> {
            String phone = r.q("phone");
            int type = r.qi("type");
            // Type 2 is for registering and type 3 for a password reset, as the two checks below
            // show. Their refusals are bodies with HTTP 200, not Fail.
            if (type != 2 && type != 3) throw new Fail(400, 400, "未知的验证码类型");
            if (type == 2 && users.containsKey(phone)) return result(1, "该手机号已注册");
            if (type == 3 && !users.containsKey(phone)) return result(3, "该手机号未注册");
            // Zero-padded to six digits, so 4217 becomes "004217". A new code replaces an earlier
            // one for the same type and phone.
            String code = String.format(Locale.CHINA, "%06d", random.nextInt(1000000));
            codes.put(type + ":" + phone, code);
            lastCodes.put(phone, code);
            System.out.println("[backend] code for " + phone + " (type " + type + "): " + code);
            return result(0, "验证码已发送到" + phone);
        });
        on("POST", "api/users", true, r -> {
            JsonObject dto = r.json();
            String phone = str(dto, "phone"), password = str(dto, "password");
            // A missing phone and a taken phone both give status 1.
            if (phone == null || users.containsKey(phone)) throw new Fail(400, 1, "该手机号已注册");
            // The code is checked before the password, so a right code with an empty password is
            // still used up and a new code is needed.
            if (!checkCode(2, phone, str(dto, "verifyCode"))) throw new Fail(400, 501, "验证码错误");
            if (password == null || password.isEmpty()) throw new Fail(400, 2, "密码不能为空");
            JsonArray roles = new JsonArray();
            roles.add("ROLE_USER");
            // New users get certification 0 and ROLE_USER. The returned user goes through clean,
            // which hides _password.
            return addUser(phone, password, str(dto, "name"), 0, roles);
        });
        on("POST", "oauth/token", true, r -> {
            JsonObject client = seed.getAsJsonObject("client");
            // The expected header is built from the seed's client id and secret and must match
            // exactly, including the "Basic " prefix.
            String basic = "Basic " + Base64.getEncoder().encodeToString((client.get("id").getAsString() + ":"
                    + client.get("secret").getAsString()).getBytes(StandardCharsets.ISO_8859_1));
            if (!basic.equals(r.auth)) throw new Fail(401, 401, "客户端认证失败");
            // grant_type is read only from the form, while username and password may also come
            // from the query through q.
            if (!"password".equals(r.form.get("grant_type"))) throw new Fail(400, 400, "不支持的授权类型");
            JsonObject u = users.get(r.q("username"));
            if (u == null || !u.get("_password").getAsString().equals(r.q("password"))) {
                throw new Fail(400, 400, "用户名或密码错误");
            }
            // Each login adds a new token and leaves older ones valid. The refresh token is not
            // stored anywhere.
            String access = UUID.randomUUID().toString();
            tokens.put(access, u.get("phone").getAsString());
            JsonObject t = new JsonObject();
            t.addProperty("access_token", access);
            t.addProperty("token_type", "bearer");
            t.addProperty("refresh_token", UUID.randomUUID().toString());
            t.addProperty("expires_in", 7 * 24 * 3600);
            t.addProperty("scope", "read write");
            return t;
        });
        on("POST", "api/users/password/forgot", true, r -> {
            String phone = r.q("phone");
            JsonObject u = users.get(phone);
            // Refusals here are bodies with HTTP 200: 504 for an unknown phone and 501 for a wrong
            // or used code.
            if (u == null) return result(504, "该手机号未注册");
            if (!checkCode(3, phone, r.form.get("verifyCode"))) return result(501, "验证码错误");
            String token = UUID.randomUUID().toString();
            resetTokens.put(token, phone);
            // Status 2 means the user has no name yet, and 1 that there is one. In both cases the
            // message carries the reset token.
            return result(str(u, "name") == null || str(u, "name").isEmpty() ? 2 : 1, token);
        });
        on("PUT", "api/users/password/reset", true, r -> {
            String password = r.form.get("newPassword");
            if (password == null || password.isEmpty()) return result(2, "密码不能为空");
            // The token is removed as it is read, so each works once. A missing or unknown token
            // gives status 1.
            String phone = resetTokens.remove(r.form.get("token"));
            if (phone == null) return result(1, "重置请求已失效，请重新获取验证码");
            users.get(phone).addProperty("_password", password);
            if (r.form.get("name") != null) users.get(phone).addProperty("name", r.form.get("name"));
            // Drops every access token of this phone, which ends all its sessions.
            tokens.values().removeIf(phone::equals);
            return result(0, "密码已重置，请登录");
        });
        on("GET", "api/user/profile", false, r -> r.user);
        on("PUT", "api/user/version", false, r -> {
            JsonObject v = r.json(), newest = seed.getAsJsonObject("version");
            r.user.add("_version", v);
            // Compares only versionCode. A body without it is still stored and answered as
            // recorded.
            return result(0, v.has("versionCode") && v.get("versionCode").getAsInt() < newest.get("versionCode").getAsInt()
                    ? "已记录，可升级到" + newest.get("versionName").getAsString() : "已记录");
        });
        on("GET", "api/versions/newest", true, r -> {
            JsonObject v = copy(seed.getAsJsonObject("version"));
            // Both parameters are required and must equal the seed's platform and app, or the
            // answer is 404.
            if (v.get("platform").getAsInt() != r.qi("platform") || v.get("app").getAsInt() != r.qi("app")) {
                throw new Fail(404, 1, "没有可用的版本");
            }
            // Uses the request's Host header, so a client that reached the server under another
            // address gets a link it can use.
            v.addProperty("url", base(r) + "files/app/customer-" + v.get("versionName").getAsString() + ".apk");
            return v;
        });

        // cities and routes
        on("GET", "api/routes/origins", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement rt : seed.getAsJsonArray("routes")) {
                // Copies carry fromCode 0. JsonArray.contains compares by value, so a city that
                // starts several routes is listed once.
                JsonObject c = city(rt.getAsJsonObject().get("from").getAsInt(), 0);
                if (!out.contains(c)) out.add(c);
            }
            return out;
        });
        on("GET", "api/routes/destinations", false, r -> {
            int from = r.qi("from");
            JsonArray out = new JsonArray();
            for (JsonElement rt : seed.getAsJsonArray("routes")) {
                if (rt.getAsJsonObject().get("from").getAsInt() == from) {
                    // Each destination is a copy of its city tagged with the origin code.
                    out.add(city(rt.getAsJsonObject().get("to").getAsInt(), from));
                }
            }
            return out;
        });
        on("GET", "api/routes/services", false, r -> {
            // An unknown from/to pair gives a 404 Fail.
            JsonObject rt = route(r.qi("from"), r.qi("to")), out = new JsonObject();
            out.add("delivery", rt.get("delivery"));
            out.add("credit", rt.get("credit"));
            return out;
        });
        // Most-used route and carrier pairs come first, then the list is paged.
        on("GET", "api/routes/favorites", false, r -> page(sortByCount(r.user.getAsJsonArray("_routes")), r.qi("page")));

        // car catalogue
        on("GET", "api/carbrands", false, r -> brands);
        // pid is compared as text, so the query "3" matches a numeric pid of 3.
        on("GET", "api/carseries", false, r -> children(series, r.q("pid")));
        on("GET", "api/carmodels", false, r -> children(models, r.q("pid")));
        on("GET", "api/carmodels/favorites", false, r -> sortByCount(r.user.getAsJsonArray("_models")));

        // orders
        on("POST", "api/orders", false, r -> {
            JsonObject dto = r.json();
            int from = dto.get("fromCode").getAsInt(), to = dto.get("toCode").getAsInt();
            // The route is checked first, so an unknown route gives 404 even when no cars were
            // sent.
            JsonObject rt = route(from, to);
            JsonArray cars = dto.getAsJsonArray("cars");
            if (cars == null || cars.size() == 0) throw new Fail(400, 2, "请添加车辆");
            // The order takes the next id and each car line one more: with seq at 110 the order is
            // 111 and two cars get 112 and 113.
            long id = ++seq;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            // Today's date followed by the six-digit id, e.g. id 111 ends in "000111".
            o.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format(Locale.CHINA, "%06d", id));
            o.addProperty("payStatus", 0);
            o.addProperty("payStatusDesc", "未支付");
            o.addProperty("fromCode", from);
            o.addProperty("toCode", to);
            o.add("fromCity", cities.get(from).get("shortName"));
            o.add("toCity", cities.get(to).get("shortName"));
            JsonArray orderCars = new JsonArray();
            int total = 0;
            for (JsonElement e : cars) {
                JsonObject c = e.getAsJsonObject(), oc = new JsonObject();
                int num = c.get("carNum").getAsInt(), price = c.get("carPrice").getAsInt();
                // A count of zero or less, or a negative price, is refused; a price of 0 is
                // allowed.
                if (num <= 0 || price < 0) throw new Fail(400, 3, "车辆数量或价格无效");
                oc.addProperty("id", ++seq);
                oc.add("carId", c.get("carId"));
                oc.addProperty("orderId", id);
                oc.add("displayName", c.get("displayName"));
                oc.addProperty("carPrice", price);
                oc.addProperty("carNum", num);
                oc.add("quality", c.get("quality"));
                orderCars.add(oc);
                // Two cars at 150000 plus one at 80000, for example, give a total of 380000.
                total += price * num;
                // Counted once per car line, whatever its carNum, and only when carId names a
                // catalogue model.
                JsonObject model = find(models, "id", num(c, "carId"));
                if (model != null) countFavorite(r.user, "_models", "carmodel", model);
            }
            o.add("cars", orderCars);
            o.addProperty("totalCarPrice", total);
            o.addProperty("source", "android");
            o.addProperty("invoice", bool(dto, "invoice"));
            // Delivery and credit stay false unless the route offers them, whatever the request
            // asked.
            o.addProperty("delivery", bool(dto, "delivery") && rt.get("delivery").getAsBoolean());
            o.addProperty("credit", bool(dto, "credit") && rt.get("credit").getAsBoolean());
            o.addProperty("insurance", bool(dto, "insurance"));
            o.add("senderName", r.user.get("name"));
            o.add("senderPhone", r.user.get("phone"));
            o.add("_traces", new JsonArray());
            // _traces must exist before setStatus, which appends the first trace with status 0.
            setStatus(o, 0, ORDER_ACTION[0]);
            orders.put(id, o);
            return o;
        });
        on("GET", "api/orders/ofsender", false, r -> {
            int filter = r.qi("filter");
            List<JsonElement> mine = new ArrayList<>();
            for (JsonObject o : orders.values()) {
                int status = o.get("status").getAsInt();
                boolean done = status == ORDER_STATUS.length - 1;
                // Filter 0 lists all the sender's orders, 1 those not yet done and 2 those done;
                // any other value lists none. add(0, o) reverses the map order, so the newest come
                // first.
                if (o.get("senderPhone").equals(r.user.get("phone")) && (filter == 0 || filter == 1 && !done || filter == 2 && done)) {
                    mine.add(0, o);
                }
            }
            return page(mine, r.qi("page"));
        });
        on("GET", "api/orders/(\\d+)", false, this::order);
        on("GET", "api/orders/(\\d+)/prices", false, r -> {
            JsonObject o = order(r), p = new JsonObject();
            // A summary of the order plus one quote per carrier on its route.
            for (String k : new String[]{"id", "orderNo", "fromCity", "toCity", "status", "statusDesc"}) p.add(k, o.get(k));
            JsonArray prices = new JsonArray();
            for (JsonObject q : quotes(o)) prices.add(q);
            p.add("prices", prices);
            return p;
        });
        on("PUT", "api/orders/(\\d+)/commit", false, r -> {
            JsonObject o = order(r), dto = r.json(), q = null;
            // Only an order in status 0 can be committed, so a second commit gives 400 with status
            // 1.
            if (o.get("status").getAsInt() != 0) throw new Fail(400, 1, "订单已提交");
            for (JsonObject p : quotes(o)) {
                // A missing logisticsId, or a company that does not serve this route, leaves q
                // null.
                if (dto.has("logisticsId") && p.get("companyId").getAsLong() == dto.get("logisticsId").getAsLong()) q = p;
            }
            if (q == null) throw new Fail(400, 2, "该物流公司不承运此线路");
            // The fees are fixed when the order is committed, from the chosen quote.
            for (String k : new String[]{"shippingFee", "fetchFee", "deliveryFee", "insuranceFee", "invoiceFee", "totalFee"}) o.add(k, q.get(k));
            if (o.get("credit").getAsBoolean()) {
                // Missing amounts count as 0. Their sum may not exceed the car total.
                int loan = num(dto, "creditLoan"), earnest = num(dto, "creditEarnest"), total = o.get("totalCarPrice").getAsInt();
                if (loan < 0 || earnest < 0 || loan + earnest > total) throw new Fail(400, 3, "垫款额与定金之和不能超过车价");
                // (peroid + 23) / 24 is the transport days, rounded up, in integer division. A
                // loan of 100000 over a peroid of 72 hours gives 95 / 24 = 3 days, so 100000 ×
                // 0.0005 × 3 = 150 plus 20 = 170.
                int interest = (int) Math.round(loan * 0.0005 * ((q.get("peroid").getAsInt() + 23) / 24)) + 20;
                o.addProperty("creditLoan", loan);
                o.addProperty("creditEarnest", earnest);
                // With a total of 380000, an earnest of 50000 and a loan of 100000, the prepay is
                // 230000 and the balance 100170.
                o.addProperty("creditPrepay", total - earnest - loan);
                o.addProperty("creditInterest", interest);
                o.addProperty("creditBalance", loan + interest);
            }
            JsonObject c = logistics.get(q.get("companyId").getAsLong());
            o.add("logisticsId", c.get("id"));
            o.add("logisticsCompany", c.get("company"));
            o.add("shippingName", c.get("name"));
            o.add("shippingPhone", c.get("phone"));
            o.add("receiverName", dto.get("receiverName"));
            o.add("receiverPhone", dto.get("receiverPhone"));
            setStatus(o, 1, ORDER_ACTION[1] + "（" + c.get("company").getAsString() + "）");
            JsonObject fav = new JsonObject();
            for (String k : new String[]{"fromCode", "toCode", "fromCity", "toCity", "logisticsCompany"}) fav.add(k, o.get(k));
            // Stored as text, so favourites from different commits compare alike in countFavorite.
            fav.addProperty("logisticsId", c.get("id").getAsString());
            // A commit with the same cities and carrier as an earlier one raises that favourite's
            // count instead of adding a new entry.
            countFavorite(r.user, "_routes", null, fav);
            return o;
        });
        on("GET", "api/orders/(\\d+)/traces", false, r -> {
            List<JsonElement> out = new ArrayList<>();
            // Reversed, so the newest trace comes first.
            for (JsonElement t : order(r).getAsJsonArray("_traces")) out.add(0, t);
            return out;
        });
        on("GET", "api/orders/(\\d+)/insurance", false, r -> {
            JsonObject o = order(r);
            // Status 0 means the order has not been committed, so it has no insuranceFee yet; the
            // refusal is a body with HTTP 200.
            if (o.get("status").getAsInt() == 0) return result(1, "订单尚未提交");
            if (!o.get("insurance").getAsBoolean()) return result(2, "该订单没有购买保险");
            // The PDF is rebuilt on each call and replaces the earlier one at this path.
            String path = "files/insurance/P" + o.get("orderNo").getAsString() + ".pdf";
            files.put(path, new Blob("application/pdf", pdf("Vehicle Transport Insurance Policy",
                    "Policy No: P" + o.get("orderNo").getAsString(),
                    "Route: " + o.get("fromCode").getAsInt() + " -> " + o.get("toCode").getAsInt(),
                    "Insured value: " + o.get("totalCarPrice").getAsInt() + " CNY",
                    "Premium: " + o.get("insuranceFee").getAsInt() + " CNY",
                    "Carrier id: " + o.get("logisticsId").getAsLong())));
            return result(0, base(r) + path);
        });

        // logistics companies
        on("GET", "api/logistics", false, r -> page(new ArrayList<JsonElement>(logistics.values()), r.qi("page")));

        // locks
        on("GET", "api/locks/ofmine", false, r -> {
            List<JsonElement> mine = new ArrayList<>();
            // userId holds the owner's user id, or 0 when the lock is free.
            for (JsonObject l : locks.values()) if (l.get("userId").equals(r.user.get("id"))) mine.add(l);
            return page(mine, r.qi("page"));
        });
        on("PUT", "api/locks/([^/]+)/checkin", false, r -> {
            JsonObject l = lock(r.m.group(1));
            // A free lock (userId 0) or one the caller already holds can be checked in; a lock
            // held by anyone else gives 409.
            if (l.get("userId").getAsLong() != 0 && !l.get("userId").equals(r.user.get("id"))) {
                throw new Fail(409, 2, "该锁已被他人登记");
            }
            l.add("userId", r.user.get("id"));
            // With no mark the field becomes JSON null.
            l.addProperty("mark", r.form.get("mark"));
            l.addProperty("updatedAt", now());
            return l;
        });
        on("PUT", "api/locks/([^/]+)/unlock", false, r -> {
            JsonObject l = myLock(r), car = activeCar(l.get("sn").getAsString());
            // Status 0 already means open, which gives a body with status 1. Otherwise the lock
            // opens and any car it still locks becomes status 3, which ends its active state.
            if (l.get("status").getAsInt() == 0) return result(1, "锁已是开启状态");
            l.addProperty("status", 0);
            l.addProperty("updatedAt", now());
            if (car != null) car.addProperty("status", 3);
            return result(0, "开锁成功");
        });
        on("DELETE", "api/locks/([^/]+)/checkout", false, r -> {
            // Only the lock's owner may check it out. Its open or closed status and its cars stay
            // as they are.
            JsonObject l = myLock(r);
            l.addProperty("userId", 0);
            l.remove("mark");
            l.addProperty("updatedAt", now());
            return result(0, "已退出登记");
        });

        // lock cars
        on("POST", "api/lockcars/lock", false, r -> {
            // q also reads the form, so sn and vin may come as multipart fields.
            String sn = r.q("sn"), vin = r.q("vin");
            JsonObject l = lock(sn);
            Blob photo = r.parts.get("photo");
            // Checks run in order: unknown lock (404), lock already busy (409), a vin that is not
            // 17 characters, then a missing or empty photo.
            if (activeCar(sn) != null) throw new Fail(409, 2, "该锁正在锁车");
            if (vin.length() != 17) throw new Fail(400, 3, "车架号应为17位");
            if (photo == null || photo.data.length == 0) throw new Fail(400, 4, "请上传车辆照片");
            long id = ++seq;
            String path = "files/photos/" + id + ".jpg";
            files.put(path, photo.type.contains("*") ? new Blob("image/jpeg", photo.data) : photo);
            JsonObject car = new JsonObject(), p = new JsonObject();
            car.addProperty("id", id);
            car.addProperty("sn", sn);
            car.addProperty("vin", vin);
            car.addProperty("mark", r.form.get("mark"));
            // The lock's secret is returned to the app in this car; lockcars/unlock needs it back.
            car.add("secret", l.get("_secret"));
            car.addProperty("status", 1);
            p.addProperty("id", id);
            p.addProperty("url", base(r) + path);
            p.addProperty("thumbnail", base(r) + path);
            car.add("photo", p);
            // A missing location parses as JSON null, so no geofence is made. An object whose
            // status is 0 or absent gets a 500 m fence.
            JsonElement location = new JsonParser().parse(r.form.containsKey("location") ? r.form.get("location") : "null");
            if (location.isJsonObject() && num(location.getAsJsonObject(), "status") == 0) {
                JsonObject at = location.getAsJsonObject(), fence = new JsonObject();
                fence.addProperty("id", id);
                fence.addProperty("name", r.form.get("mark") + "围栏");
                // Written as "lon,lat", longitude first.
                fence.addProperty("center", at.get("lon").getAsDouble() + "," + at.get("lat").getAsDouble());
                fence.add("address", at.get("address"));
                fence.addProperty("radius", 500);
                fence.addProperty("status", 1);
                // The fence is valid for 30 days from now.
                fence.addProperty("valid_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
                car.add("geofence", fence);
            }
            car.add("_owner", r.user.get("id"));
            car.add("_gpses", new JsonArray());
            // The lock's last position becomes the car's first fix.
            if (l.has("gps")) addCarFix(car, l.getAsJsonObject("gps"));
            l.addProperty("status", 1);
            lockCars.put(id, car);
            return car;
        });
        on("GET", "api/lockcars", false, r -> {
            int filter = r.qi("filter");
            List<JsonElement> mine = new ArrayList<>();
            for (JsonObject c : lockCars.values()) {
                int status = c.get("status").getAsInt();
                // Filter 1 lists cars still locked (status up to 2), and filter 2 those unlocked
                // (status 3); the newest come first.
                if (c.get("_owner").equals(r.user.get("id")) && (filter == 0 || filter == 1 && status <= 2 || filter == 2 && status == 3)) {
                    mine.add(0, c);
                }
            }
            return page(mine, r.qi("page"));
        });
        on("GET", "api/lockcars/(\\d+)", false, this::lockCar);
        on("GET", "api/lockcars/(\\d+)/gpses", false, r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement g : lockCar(r).getAsJsonArray("_gpses")) out.add(0, g);
            return out;
        });
        // Needs a login but does not check who owns the car: the lock's secret alone decides.
        // Refusals are bodies with HTTP 200 and status 1, 2 or 3.
        on("POST", "api/lockcars/unlock", false, r -> {
            String sn = r.q("sn");
            JsonObject l = locks.get(sn), car = activeCar(sn);
            if (l == null) return result(1, "锁不存在");
            if (car == null) return result(2, "该锁没有锁住车辆");
            if (!l.get("_secret").getAsString().equals(r.form.get("secret"))) return result(3, "密钥错误");
            car.addProperty("status", 3);
            l.addProperty("status", 0);
            return result(0, "开锁成功");
        });

        // push
        on("POST", "api/pushregs", false, r -> {
            // The lookup runs before the alias check; a null alias just finds nothing.
            JsonObject dto = r.json(), reg = pushRegs.get(str(dto, "alias"));
            if (str(dto, "alias") == null) throw new Fail(400, 1, "缺少别名");
            if (reg == null) {
                reg = new JsonObject();
                reg.addProperty("id", ++seq);
                reg.add("alias", dto.get("alias"));
                reg.addProperty("createdAt", now());
                pushRegs.put(str(dto, "alias"), reg);
            }
            // A missing platform or app is stored as 0.
            reg.addProperty("platform", num(dto, "platform"));
            reg.addProperty("app", num(dto, "app"));
            // Registering an alias someone else holds moves it to the caller.
            reg.add("userId", r.user.get("id"));
            reg.addProperty("updatedAt", now());
            return reg;
        });
        on("DELETE", "api/pushregs/([^/]+)", false, r -> {
            JsonObject reg = pushRegs.get(r.m.group(1));
            // Someone else's alias is reported as not existing.
            if (reg == null || !reg.get("userId").equals(r.user.get("id"))) return result(1, "推送别名不存在");
            pushRegs.remove(r.m.group(1));
            return result(0, "已注销推送");
        });
    }

    private void on(String method, String path, boolean open, Handler handler) {
        // Routes are tried in the order added here; the first whose path and method match handles
        // the request.
        routes.add(new Route(method, path, open, handler));
    }

    /**
     * Every answer is sent with an exact Content-Length. A Fail keeps its own codes, and any other
     * exception gives 500 with the exception's text as the message.
     */
    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            out = dispatch(read(ex));
        } catch (Fail f) {
            code = f.http;
            out = result(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = result(500, String.valueOf(e));
        }
        // Lists, JsonElements and other values all pass through toJsonTree, then clean makes a
        // copy without the "_" keys.
        Blob b = out instanceof Blob ? (Blob) out : new Blob("application/json; charset=UTF-8",
                gson.toJson(clean(gson.toJsonTree(out))).getBytes(StandardCharsets.UTF_8));
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", b.type);
        ex.sendResponseHeaders(code, b.data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b.data);
        }
    }

    /**
     * A path that some route matches, but not with this method, gives 405; a path that none
     * matches gives 404. The loop goes on after a method mismatch, so another route with the same
     * path can still match.
     */
    private synchronized Object dispatch(Req r) throws Exception {
        boolean known = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches()) continue;
            known = true;
            if (!route.method.equals(r.method)) continue;
            r.m = m;
            if (!route.open) {
                // The "bearer " prefix is matched without regard to case, and the rest, trimmed,
                // is looked up in tokens.
                String phone = r.auth != null && r.auth.regionMatches(true, 0, "bearer ", 0, 7)
                        ? tokens.get(r.auth.substring(7).trim()) : null;
                if (phone == null) throw new Fail(401, 401, "未登录或登录已过期");
                r.user = users.get(phone);
            }
            return route.handler.handle(r);
        }
        throw new Fail(known ? 405 : 404, known ? 405 : 404, known ? "不支持的请求方法" : "接口不存在");
    }

    /**
     * The body is read in full first, because form, multipart and JSON parsing all work on the
     * stored bytes.
     */
    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        // Leading slashes are removed, so the route patterns have none.
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.body = readAll(ex.getRequestBody());
        decode(r.query, ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // Only urlencoded and multipart bodies are parsed here. A JSON body stays in body for
        // json().
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(r.form, new String(r.body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/")) {
            // ISO-8859-1 maps each byte to one char and back, so binary file data survives the
            // split and getBytes.
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            // The boundary comes from Content-Type, quoted or not. The pieces before the first
            // boundary and after the last one have no header end or name, so the check below skips
            // them.
            for (String part : body.split(Pattern.quote("--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1")))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"").matcher(part);
                // A name found only after the blank line sits in the part's data, not its headers,
                // so the part is skipped.
                if (split < 0 || !name.find() || name.start() > split) continue;
                String head = part.substring(0, split);
                // The CRLF that comes before the next boundary is removed, so "abc\r\n" yields the
                // bytes abc.
                byte[] data = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length())
                        .getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                // Parts with a filename go to parts; the others are decoded again as UTF-8 into
                // form.
                if (file.find()) {
                    r.parts.put(name.group(1), new Blob(ct.find() ? ct.group(1) : "application/octet-stream", data));
                } else {
                    r.form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
        }
        return r;
    }

    /**
     * A pair without "=" gets the value "", a repeated key keeps its last value, and URLDecoder
     * turns "+" into a space.
     */
    private static void decode(Map<String, String> into, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns 0 or less, and closes the stream afterwards.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** A deep copy without the server's own "_" keys. */
    private static JsonElement clean(JsonElement e) {
        // Works through arrays and objects recursively. Primitives and null are returned as they
        // are.
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(clean(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (!x.getKey().startsWith("_")) o.add(x.getKey(), clean(x.getValue()));
        }
        return o;
    }

    /**
     * A deep copy made by writing the object to text and parsing it back.
     */
    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /**
     * The same body shape serve uses for a Fail.
     */
    private static JsonObject result(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /**
     * With 12 items, page 2 holds indexes 10 and 11 with last true, and page 3 is empty, also with
     * last true. A negative page gives 400.
     */
    private static JsonObject page(List<JsonElement> all, int page) {
        if (page < 0) throw new Fail(400, 400, "页码无效");
        JsonArray content = new JsonArray();
        for (int i = page * PAGE; i < Math.min(all.size(), (page + 1) * PAGE); i++) content.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("content", content);
        p.addProperty("number", page);
        p.addProperty("last", (page + 1) * PAGE >= all.size());
        return p;
    }

    private static String str(JsonObject o, String k) {
        // A missing key or JSON null gives null; a number gives its text.
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static int num(JsonObject o, String k) {
        // A missing key or JSON null gives 0. Text that is not a number throws, which serve
        // answers with 500.
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static boolean bool(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    private static void inc(JsonObject o, String k) {
        // A missing count starts at 1.
        o.addProperty(k, num(o, k) + 1);
    }

    private static long now() {
        // Seconds, unlike trace updatedAt, which setStatus writes in milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    private String base(Req r) {
        return r.host == null ? url() : "http://" + r.host + "/";
    }

    /**
     * Each role name becomes {"name": ...}. put replaces any user already stored under this phone,
     * so registration checks for one first.
     */
    private JsonObject addUser(String phone, String password, String name, int certification, JsonArray roleNames) {
        JsonObject u = new JsonObject();
        JsonArray roles = new JsonArray();
        for (JsonElement n : roleNames) {
            JsonObject role = new JsonObject();
            role.add("name", n);
            roles.add(role);
        }
        u.addProperty("id", ++seq);
        u.addProperty("name", name);
        u.addProperty("phone", phone);
        u.addProperty("enabled", true);
        u.addProperty("locked", false);
        u.addProperty("certification", certification);
        u.add("roles", roles);
        u.addProperty("_password", password);
        u.add("_routes", new JsonArray());
        u.add("_models", new JsonArray());
        users.put(phone, u);
        return u;
    }

    private boolean checkCode(int type, String phone, String code) {
        String key = type + ":" + phone;
        // A wrong code leaves the stored one in place; only a match removes it.
        if (code == null || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    private JsonObject city(int code, int fromCode) {
        JsonObject c = cities.get(code);
        if (c == null) throw new Fail(404, 1, "城市不存在");
        // A copy, so tagging fromCode does not change the stored city.
        c = copy(c);
        c.addProperty("fromCode", fromCode);
        return c;
    }

    private JsonObject route(int from, int to) {
        for (JsonElement rt : seed.getAsJsonArray("routes")) {
            JsonObject o = rt.getAsJsonObject();
            // The direction counts: from 1 to 2 does not match a route from 2 to 1.
            if (o.get("from").getAsInt() == from && o.get("to").getAsInt() == to) return o;
        }
        throw new Fail(404, 1, "不支持该线路");
    }

    private static JsonObject find(JsonArray list, String key, long value) {
        // Compares as long, so every element must have the key.
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsLong() == value) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray children(JsonArray list, String pid) {
        JsonArray out = new JsonArray();
        // Each element must have a pid.
        for (JsonElement e : list) if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) out.add(e);
        return out;
    }

    /** Adds one use of item (a car model or a route with its carrier) to the user's favourites. */
    private void countFavorite(JsonObject user, String kind, String wrap, JsonObject item) {
        JsonObject body = wrap == null ? item : new JsonObject();
        if (wrap != null) body.add(wrap, item);
        for (JsonElement e : user.getAsJsonArray(kind)) {
            JsonObject f = e.getAsJsonObject(), key = copy(f);
            key.remove("id");
            key.remove("userId");
            key.remove("count");
            if (key.equals(body)) {
                inc(f, "count");
                return;
            }
        }
        body.addProperty("id", ++seq);
        body.add("userId", user.get("id"));
        body.addProperty("count", 1);
        user.getAsJsonArray(kind).add(body);
    }

    private static List<JsonElement> sortByCount(JsonArray list) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list) out.add(e);
        // Highest count first. Collections.sort is stable, so ties keep the order of first use.
        Collections.sort(out, (a, b) -> b.getAsJsonObject().get("count").getAsInt() - a.getAsJsonObject().get("count").getAsInt());
        return out;
    }

    private JsonObject order(Req r) {
        JsonObject o = orders.get(r.id());
        // Another sender's order gives the same 404 as a missing one.
        if (o == null || !o.get("senderPhone").equals(r.user.get("phone"))) throw new Fail(404, 1, "订单不存在");
        return o;
    }

    private static void setStatus(JsonObject o, int status, String action) {
        o.addProperty("status", status);
        o.addProperty("statusDesc", ORDER_STATUS[status]);
        JsonArray traces = o.getAsJsonArray("_traces");
        JsonObject t = new JsonObject();
        // A trace's id is its position from 1 and does not use seq; updatedAt is in milliseconds.
        t.addProperty("id", traces.size() + 1);
        t.add("orderId", o.get("id"));
        t.addProperty("action", action);
        t.addProperty("updatedAt", System.currentTimeMillis());
        traces.add(t);
    }

    /** The quotes of the route's carriers for this order: fees from distance, cars and options. */
    private List<JsonObject> quotes(JsonObject o) {
        JsonObject rt = route(o.get("fromCode").getAsInt(), o.get("toCode").getAsInt());
        int cars = 0;
        for (JsonElement c : o.getAsJsonArray("cars")) cars += c.getAsJsonObject().get("carNum").getAsInt();
        double km = rt.get("km").getAsDouble();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : rt.getAsJsonArray("logistics")) {
            // Each carrier id listed on the route must exist in logistics and have a _quote.
            JsonObject c = logistics.get(id.getAsLong()), q = c.getAsJsonObject("_quote"), p = new JsonObject();
            int shipping = (int) Math.round(km * q.get("perKm").getAsDouble() * cars);
            int fetch = q.get("fetch").getAsInt() * cars;
            int delivery = o.get("delivery").getAsBoolean() ? fetch : 0;
            int insurance = o.get("insurance").getAsBoolean() ? (int) Math.round(o.get("totalCarPrice").getAsInt() * 0.003) : 0;
            int invoice = o.get("invoice").getAsBoolean() ? (int) Math.round((shipping + fetch + delivery) * 0.06) : 0;
            p.add("company", c.get("company"));
            p.add("companyId", c.get("id"));
            p.addProperty("shippingFee", shipping);
            p.addProperty("fetchFee", fetch);
            p.addProperty("deliveryFee", delivery);
            p.addProperty("insuranceFee", insurance);
            p.addProperty("invoiceFee", invoice);
            p.addProperty("totalFee", shipping + fetch + delivery + insurance + invoice);
            p.addProperty("peroid", (int) Math.ceil(km / q.get("speed").getAsDouble()) * 24);
            p.add("rate", c.get("rate"));
            out.add(p);
        }
        return out;
    }

    private JsonObject lock(String sn) {
        JsonObject l = locks.get(sn);
        if (l == null) throw new Fail(404, 1, "锁不存在");
        return l;
    }

    private JsonObject myLock(Req r) {
        JsonObject l = lock(r.m.group(1));
        // Someone else's lock gives 403; a free lock counts as someone else's too.
        if (!l.get("userId").equals(r.user.get("id"))) throw new Fail(403, 2, "这不是你登记的锁");
        return l;
    }

    private JsonObject lockCar(Req r) {
        JsonObject c = lockCars.get(r.id());
        // Another user's car gives the same 404 as a missing one.
        if (c == null || !c.get("_owner").equals(r.user.get("id"))) throw new Fail(404, 1, "锁车记录不存在");
        return c;
    }

    private JsonObject activeCar(String sn) {
        for (JsonObject c : lockCars.values()) {
            // Returns the first car of this lock with status 1 or 2. lockcars/lock refuses a
            // second one while such a car exists.
            if (c.get("sn").getAsString().equals(sn) && c.get("status").getAsInt() <= 2) return c;
        }
        return null;
    }

    private void addCarFix(JsonObject car, JsonObject gps) {
        // A copy with its own id and carId, so the car's history does not change when the lock
        // gets a new fix.
        JsonObject g = copy(gps);
        g.addProperty("id", ++seq);
        g.add("carId", car.get("id"));
        car.getAsJsonArray("_gpses").add(g);
    }

    /** A valid GPS fix (RMC style, its position in degrees as degreeLat/degreeLon). */
    private JsonObject fix(double lat, double lon, String address) {
        Date now = new Date();
        JsonObject g = new JsonObject();
        g.addProperty("id", ++seq);
        g.addProperty("instruction", "GPRMC");
        g.addProperty("date", new SimpleDateFormat("ddMMyy", Locale.CHINA).format(now));
        g.addProperty("time", new SimpleDateFormat("HHmmss", Locale.CHINA).format(now));
        g.addProperty("status", "A");
        g.addProperty("degreeLat", lat);
        g.addProperty("latHemi", lat >= 0 ? "N" : "S");
        g.addProperty("degreeLon", lon);
        g.addProperty("lonHemi", lon >= 0 ? "E" : "W");
        g.addProperty("address", address);
        g.addProperty("createdAt", now());
        g.addProperty("updatedAt", now());
        return g;
    }

    /** A one-page PDF showing the given ASCII lines. */
    static byte[] pdf(String... lines) {
        // Helvetica at 16 points, starting at (72, 770), with a leading of 24, so each T* moves
        // down 24 points. Parentheses and backslashes are escaped so they cannot end a string.
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 72 770 Td 24 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        // Each xref entry is exactly 20 bytes. Offsets are taken from pdf.length() before each
        // object is appended, which matches the byte count because ISO-8859-1 writes one byte per
        // char.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // The offset of the xref table, which startxref must point to.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
