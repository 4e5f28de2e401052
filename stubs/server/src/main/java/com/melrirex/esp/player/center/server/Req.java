// Part of the stand-in for the app's backend (stubs/server): one incoming request, parsed.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The parts of a request the handlers read: query parameters (@Query/@QueryMap), form fields
 * (@FormUrlEncoded/@Field), a JSON body (@Body), the headers, and the caller from the token header.
 */
public final class Req {
    public final String method;
    public final String path;
    public final Headers headers;
    public final Map<String, String> query;
    public final Map<String, String> form;
    /** The JSON body, or an empty object when the body is not JSON. */
    public final JsonObject body;
    private final State state;

    Req(HttpExchange ex, State state) throws IOException {
        this.state = state;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath();
        this.headers = ex.getRequestHeaders();
        this.query = parseForm(ex.getRequestURI().getRawQuery());
        String rawBody;
        try (InputStream in = ex.getRequestBody()) {
            rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        this.form = type.startsWith("application/x-www-form-urlencoded") ? parseForm(rawBody) : new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        if (type.startsWith("application/json") && !rawBody.isBlank()) {
            JsonElement e = JsonParser.parseString(rawBody);
            if (e.isJsonObject()) json = e.getAsJsonObject();
        }
        this.body = json;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A named value from the query, the form or the JSON body (in that order); null when absent. */
    public String param(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A value that must be present and not blank; otherwise the request is refused with msg. */
    public String required(String name, String msg) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) throw ApiError.of(msg);
        return v.trim();
    }

    public String str(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int integer(String name, int def) {
        String v = param(name);
        if (v == null || v.isBlank()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.of("参数错误: " + name);
        }
    }

    public String header(String name) {
        List<String> values = headers.get(name);
        if (values == null) return null;
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    /** The token header's user; a missing or unknown token answers code "401". */
    public User user() {
        User u = state.userByToken(header("token"));
        if (u == null) throw ApiError.unauthorized();
        return u;
    }

    /** The address this request reached the server at, e.g. http://127.0.0.1:8080. */
    public String baseUrl() {
        String host = header("Host");
        return "http://" + (host == null ? state.host() : host);
    }
}
