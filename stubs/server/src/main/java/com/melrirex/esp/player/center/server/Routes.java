// Part of the stand-in for the app's backend (stubs/server): the table of endpoints.
package com.melrirex.esp.player.center.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Endpoints by method and path. Each area class (AccountApi, TicketApi, ...) adds its own in
 * register(Routes). A handler returns the answer's data (any object Gson can write, or a
 * JsonElement), a {@link Reply} for answers outside the envelope, or throws {@link ApiError}.
 */
public final class Routes {
    @FunctionalInterface
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String path;
        final boolean login;
        final Handler handler;

        Route(String method, String path, boolean login, Handler handler) {
            this.method = method;
            this.path = path;
            this.login = login;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();

    /** A GET endpoint; login true means a missing or unknown token answers "401". */
    public void get(String path, boolean login, Handler h) {
        add("GET", path, login, h);
    }

    public void post(String path, boolean login, Handler h) {
        add("POST", path, login, h);
    }

    public void add(String method, String path, boolean login, Handler h) {
        String key = method + " " + path;
        if (routes.containsKey(key)) throw new IllegalStateException("endpoint registered twice: " + key);
        routes.put(key, new Route(method, path, login, h));
    }

    /**
     * The exact route (HEAD falls back to GET), else a route whose path ends in "*" and is a
     * prefix of path (used for /img/); null when none.
     */
    Route find(String method, String path) {
        Route exact = routes.get(method + " " + path);
        if (exact == null && method.equals("HEAD")) exact = routes.get("GET " + path);
        if (exact != null) return exact;
        for (Route r : routes.values()) {
            if (r.method.equals(method) && r.path.endsWith("*") && path.startsWith(r.path.substring(0, r.path.length() - 1))) {
                return r;
            }
        }
        return null;
    }

    public java.util.Set<String> keys() {
        return routes.keySet();
    }
}
