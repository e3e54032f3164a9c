// Stands in for the app's backend (APIInterface), which can't be had: a small HTTP server on a free
// loopback port with its state in memory, seeded from stubs/server/seed.json (another file can be
// named with -Dbackend.seed=<path>; paths are relative to the project root, where tests and the
// start command run). It serves the endpoints of the start and login jobs:
//   POST professional/request-otp  phone                 -> issues a one-time code, "sent by SMS" to stdout
//   POST professional/login        phone, password, token -> checks the signed code, opens a session
//   GET  global-data               (bearer api key)      -> services, provinces, place sizes, config ...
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
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    /** The salt that ConfirmOtpFragment appends to the code before signing it. */
    static final String OTP_SALT = "OTP_SALT_PLACEHOLDER";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject globalData;
    /** Professionals by phone number. */
    private final Map<String, JsonObject> professionals = new HashMap<>();
    /** The last code issued per phone; a code is used up by a successful login. */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Open sessions: api key -> professional. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** The FCM token each professional last logged in with, by professional id. */
    private final Map<Integer, String> fcmTokens = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer() throws IOException {
        this(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")));
    }

    public BackendServer(Path seedFile) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement p : seed.getAsJsonArray("professionals")) {
            professionals.put(p.getAsJsonObject().get("phone").getAsString(), p.getAsJsonObject());
        }
        globalData = seed.getAsJsonObject("global_data");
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

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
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
                send(exchange, 404, error("Not found"));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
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
        byte[] key = new byte[32];
        random.nextBytes(key);
        String apiKey = HexFormat.of().formatHex(key);
        sessions.put(apiKey, professional);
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

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", true);
        body.addProperty("message", message);
        return body;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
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

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
