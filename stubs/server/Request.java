// Part of the backend stand-in (see BackendServer): one request to an area's endpoint, its path values,
// query, form (URL-encoded or multipart, with the files) or JSON body, and the calling professional.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public final BackendServer server;
    public final HttpExchange exchange;
    /** The caller (from the bearer key), or null on an open route. */
    public final JsonObject professional;
    private final Map<String, String> vars;
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    /** Uploaded files by part name, in the order sent. */
    public final Map<String, List<byte[]>> files = new LinkedHashMap<>();
    /** The JSON body, or null. */
    public final JsonElement json;

    Request(BackendServer server, HttpExchange exchange, Map<String, String> vars, JsonObject professional) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.vars = vars;
        this.professional = professional;
        parse(exchange.getRequestURI().getRawQuery(), query);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonElement parsed = null;
        if (type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json")) {
            parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else {
            parse(new String(body, StandardCharsets.UTF_8), form);
        }
        json = parsed;
    }

    /** The caller's id. */
    public int professionalId() {
        return professional.get("id").getAsInt();
    }

    /** A path value ("{name}"), else the query's, the form's or the JSON body's first value of that name, or null. */
    public String param(String name) {
        if (vars.containsKey(name)) {
            return vars.get(name);
        }
        List<String> values = params(name);
        return values.isEmpty() ? null : values.get(0);
    }

    /** The param as a number, or the fallback when absent or blank. */
    public int intParam(String name, int fallback) {
        String value = param(name);
        return value == null || value.isBlank() ? fallback : (int) Double.parseDouble(value.trim());
    }

    /** Every value sent under the name (query, then form, then a JSON body's member). */
    public List<String> params(String name) {
        List<String> values = new ArrayList<>(query.getOrDefault(name, Collections.emptyList()));
        values.addAll(form.getOrDefault(name, Collections.emptyList()));
        if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
            JsonElement value = json.getAsJsonObject().get(name);
            if (value.isJsonArray()) {
                value.getAsJsonArray().forEach(e -> values.add(e.isJsonPrimitive() ? e.getAsString() : e.toString()));
            } else if (!value.isJsonNull()) {
                values.add(value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return values;
    }

    /** Answers the body with status 200, error:false added unless the body tells its own. */
    public void ok(JsonObject body) throws IOException {
        if (!body.has("error")) {
            body.addProperty("error", false);
        }
        send(200, body);
    }

    /** Answers {error:true, message} with the status. */
    public void fail(int status, String message) throws IOException {
        send(status, BackendServer.error(message));
    }

    public void send(int status, JsonObject body) throws IOException {
        server.send(exchange, status, body);
    }

    private static void parse(String encoded, Map<String, List<String>> into) {
        BackendServer.parseFormPairs(encoded).forEach(pair ->
                into.computeIfAbsent(pair[0], k -> new ArrayList<>()).add(pair[1]));
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart > body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (attribute(headers, "filename") != null) {
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
            } else {
                form.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
