// Stands in for the app's backend (APIInterface), which can't be had: a small HTTP server on a free
// loopback port with its state in memory, seeded from stubs/server/seed.json (another file can be
// named with -Dbackend.seed=<path>; paths are relative to the project root, where tests and the
// start command run). A seed string "{T+n}" (or "{T-n}") reads as the date n days from the stand-in's start
// day in Bangkok (yyyy-MM-dd). It serves the endpoints of the start and login jobs here:
//   POST professional/request-otp  phone                 -> issues a one-time code, "sent by SMS" to stdout
//   POST professional/login        phone, password, token -> checks the signed code, opens a session
//   GET  global-data               (bearer api key)      -> services, provinces, place sizes, config ...
//   POST professional/logout       (bearer api key)      -> closes the session
// and each area's endpoints in its own class beside this one, registered in the constructor.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** The salt that ConfirmOtpFragment appends to the code before signing it. */
    static final String OTP_SALT = "OTP_SALT_PLACEHOLDER";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** Bangkok, where the app's dates are told. */
    static final ZoneId ZONE = ZoneId.of("Asia/Bangkok");
    /** The seed, its "{T+n}" dates resolved: each area reads its own keys. */
    public final JsonObject seed;
    private final JsonObject globalData;
    /** Professionals by phone number. */
    private final Map<String, JsonObject> professionals = new HashMap<>();
    /** Professionals by id (the same objects). */
    final Map<Integer, JsonObject> professionalsById = new HashMap<>();
    /** Every order by id, in seed order: the areas share them. */
    public final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** The last code issued per phone; a code is used up by a successful login. */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Open sessions: api key -> professional. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** The FCM token each professional last logged in with, by professional id. */
    final Map<Integer, String> fcmTokens = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer() throws IOException {
        this(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")));
    }

    public BackendServer(Path seedFile) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.seed = resolveDates(seed, LocalDate.now(ZONE)).getAsJsonObject();
        for (JsonElement p : this.seed.getAsJsonArray("professionals")) {
            professionals.put(p.getAsJsonObject().get("phone").getAsString(), p.getAsJsonObject());
            professionalsById.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject());
        }
        globalData = this.seed.getAsJsonObject("global_data");
        if (this.seed.has("orders")) {
            for (JsonElement o : this.seed.getAsJsonArray("orders")) {
                orders.put(o.getAsJsonObject().get("id").getAsInt(), o.getAsJsonObject());
            }
        }
        route("POST", "professional/logout", req -> {
            sessions.values().removeIf(p -> p == req.professional);
            req.ok(new JsonObject());
        });
        HomeApi.register(this);
        CalendarApi.register(this);
        OrdersApi.register(this);
        ProfileApi.register(this);
        ServiceRequestApi.register(this);
        ChatApi.register(this);
        PushApi.register(this);
        ShopApi.register(this);
        LearningApi.register(this);
        PointsApi.register(this);
        NewOrderApi.register(this);
    }

    /** A copy of the element with every "{T+n}" in its strings replaced by that day. */
    static JsonElement resolveDates(JsonElement element, LocalDate today) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(e -> copy.add(e.getKey(), resolveDates(e.getValue(), today)));
            return copy;
        }
        if (element.isJsonArray()) {
            com.google.gson.JsonArray copy = new com.google.gson.JsonArray();
            element.getAsJsonArray().forEach(e -> copy.add(resolveDates(e, today)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = DAY.matcher(element.getAsString());
            StringBuilder out = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(out, today.plusDays(Long.parseLong(m.group(1).replace("+", ""))).toString());
            }
            m.appendTail(out);
            return new com.google.gson.JsonPrimitive(out.toString());
        }
        return element;
    }

    private static final Pattern DAY = Pattern.compile("\\{T([+-]\\d+)}");

    /** What an area does for one endpoint. */
    public interface Handler {
        void handle(Request req) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean open;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, boolean open, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.open = open;
            this.handler = handler;
        }
    }

    /** Serves method + path (no leading slash; "{name}" takes one segment) for a logged-in professional. */
    public void route(String method, String path, Handler handler) {
        addRoute(method, path, false, handler);
    }

    /** As route, without the bearer key. */
    public void openRoute(String method, String path, Handler handler) {
        addRoute(method, path, true, handler);
    }

    private void addRoute(String method, String path, boolean open, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder("/");
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, open, handler));
    }

    /** A professional's stored object by id, or null. */
    public JsonObject professional(int id) {
        return professionalsById.get(id);
    }

    /** A professional's stored object by phone number, or null. */
    public JsonObject professionalByPhone(String phone) {
        return professionals.get(phone);
    }

    /** Opens a session for the phone's professional as a login would, host-side; answers the api key. */
    public String openSession(String phone) {
        byte[] key = new byte[32];
        random.nextBytes(key);
        String apiKey = HexFormat.of().formatHex(key);
        sessions.put(apiKey, professionals.get(phone));
        return apiKey;
    }

    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for Retrofit, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /** Stops without holding the lock: a request in flight waits for it, and stop waits for that request. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** The last code issued to the phone and not used yet, or null. */
    public String lastOtp(String phone) {
        return otps.get(phone);
    }

    /**
     * The signature the app sends for a code: lowercase hex SHA-256 of the UTF-8 bytes of
     * (code + OTP_SALT), as RequestSigner.sign(otp + salt) computes it.
     */
    static String sign(String otp) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((otp + OTP_SALT).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (method.equals("POST") && path.equals("/professional/request-otp")) {
                requestOtp(exchange, readForm(exchange));
            } else if (method.equals("POST") && path.equals("/professional/login")) {
                login(exchange, readForm(exchange));
            } else if (method.equals("GET") && path.equals("/global-data")) {
                if (authorize(exchange) != null) {
                    getGlobalData(exchange);
                }
            } else {
                dispatch(exchange, method, path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private void dispatch(HttpExchange exchange, String method, String path) throws IOException {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            JsonObject professional = null;
            if (!route.open && (professional = authorize(exchange)) == null) {
                return;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            synchronized (routes) {
                route.handler.handle(new Request(this, exchange, vars, professional));
            }
            return;
        }
        send(exchange, 404, error("Not found"));
    }

    private void requestOtp(HttpExchange exchange, Map<String, String> form) throws IOException {
        String phone = form.getOrDefault("phone", "").trim();
        if (!professionals.containsKey(phone)) {
            send(exchange, 200, error("This phone number is not registered"));
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(phone, code);
        System.out.println("OTP for " + phone + ": " + code);
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("message", "The OTP has been sent to " + phone);
        send(exchange, 200, body);
    }

    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        String phone = form.getOrDefault("phone", "").trim();
        String code = otps.get(phone);
        if (code == null || !sign(code).equals(form.get("password"))) {
            send(exchange, 200, error("The OTP is incorrect"));
            return;
        }
        otps.remove(phone);
        JsonObject professional = professionals.get(phone);
        String apiKey = openSession(phone);
        int id = professional.get("id").getAsInt();
        if (form.get("token") != null) {
            fcmTokens.put(id, form.get("token"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("professional_id", id);
        body.add("name", professional.get("name"));
        body.add("picture", professional.get("picture"));
        body.add("province_id", professional.get("province_id"));
        body.add("is_specialist", professional.get("is_specialist"));
        body.addProperty("token", apiKey);
        send(exchange, 200, body);
    }

    private void getGlobalData(HttpExchange exchange) throws IOException {
        JsonObject body = globalData.deepCopy();
        body.addProperty("error", false);
        send(exchange, 200, body);
    }

    /** The professional of the "bearer <api key>" in the Authorization header; else answers 401. */
    private JsonObject authorize(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject professional = null;
        if (header != null && header.regionMatches(true, 0, "bearer ", 0, 7)) {
            professional = sessions.get(header.substring(7).trim());
        }
        if (professional == null) {
            send(exchange, 401, error("Unauthorized"));
        }
        return professional;
    }

    static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", true);
        body.addProperty("message", message);
        return body;
    }

    void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        return parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        parseFormPairs(encoded).forEach(pair -> values.put(pair[0], pair[1]));
        return values;
    }

    /** The name/value pairs of a URL-encoded string, in order. */
    static List<String[]> parseFormPairs(String encoded) {
        List<String[]> pairs = new ArrayList<>();
        if (encoded == null || encoded.isEmpty()) {
            return pairs;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.add(new String[]{URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8)});
        }
        return pairs;
    }
}
