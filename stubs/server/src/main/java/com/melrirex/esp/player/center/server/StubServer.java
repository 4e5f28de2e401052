// Part of the stand-in for the app's backend (stubs/server): the HTTP server and its test API.
package com.melrirex.esp.player.center.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement of the app's HTTP backend, on 127.0.0.1. Answers use the envelope
 * the app reads, {"code": "200", "msg": ..., "data": ...}; "401" for a missing or unknown token
 * where a login is needed; "555" for every app call but the config list while maintenance is on.
 *
 * In a test: {@code StubServer s = StubServer.start(0);} then point the app's "baseUrl" and
 * "rsaPublicKey" preferences at {@link #baseUrl()} and {@link #publicKey()}, and {@link #stop()}
 * at the end. Standalone: {@link #main(String[])}.
 */
public final class StubServer {
    /** The one app call that keeps answering during maintenance (ServiceActivity reads its text). */
    public static final String CONFIG_LIST = "/openapi/openapi/v1/config/list";

    /** One generation of state with the areas built over it; reset() swaps in a fresh one. */
    private static final class Areas {
        final State state;
        final Routes routes = new Routes();
        final List<Api> apis = new ArrayList<>();

        Areas(State state) {
            this.state = state;
            apis.add(new ControlApi(state));
            apis.add(new AccountApi(state));
            apis.add(new PayApi(state));
            apis.add(new TicketApi(state));
            apis.add(new MyselfApi(state));
            apis.add(new TimeApi(state));
            apis.add(new NewsApi(state));
            apis.add(new ShopApi(state));
            for (Api api : apis) api.register(routes);
        }
    }

    private final JsonObject initialSeed;
    private volatile Areas areas;
    private HttpServer http;
    private final int port;
    private boolean refusing;
    private final ExecutorService executor;
    private volatile boolean log = true;

    private StubServer(State state, int port) throws IOException {
        this.initialSeed = state.seed.deepCopy();
        this.areas = new Areas(state);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = listen(port);
        this.port = http.getAddress().getPort();
        state.setHost(InetAddress.getLoopbackAddress().getHostAddress() + ":" + port());
    }

    /** Starts on 127.0.0.1 with the seed from seed.json; port 0 takes any free port. */
    public static StubServer start(int port) {
        return start(port, new State());
    }

    public static StubServer start(int port, State state) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            return new StubServer(state, port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    // ---- test API -------------------------------------------------------------------------

    public int port() {
        return port;
    }

    /** e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    /** The RSA public key (Base64 X.509, like RSAUtil.key) the time-pack prepay is encrypted with. */
    public String publicKey() {
        return areas.state.rsa.publicKey();
    }

    /** The SMS code last sent to phone, or null. */
    public String smsCode(String phone) {
        return areas.state.sms.code(phone);
    }

    public void setMaintenance(boolean on) {
        areas.state.setMaintenance(on);
    }

    /** Outside payments (WeChat, Alipay, bank quick pay) stay unpaid unless this is set true. */
    public void setPaymentsSucceed(boolean succeed) {
        areas.state.setPaymentsSucceed(succeed);
    }

    /** A one-time ticket for the h5 ticket verify call, as the companion app would pass it. */
    public String issueTicket(String phone) {
        return areas.state.issueVerifyTicket(user(phone));
    }

    /**
     * Signs the user in as the login calls would and returns the session token, for a test that
     * starts past the login screen (put it in the app's "token" preference).
     */
    public String login(String phone) {
        return areas.state.login(user(phone));
    }

    private User user(String phone) {
        User u = areas.state.user(phone);
        if (u == null) throw new IllegalArgumentException("no user with phone " + phone);
        return u;
    }

    /** The seeded demo account's phone (real-name done, pay password set; see seed.json). */
    public String demoPhone() {
        return Json.str(demoSeed(), "phone", null);
    }

    public String demoPassword() {
        return Json.str(demoSeed(), "password", null);
    }

    private JsonObject demoSeed() {
        for (com.google.gson.JsonElement e : Json.arr(areas.state.seed, "users")) {
            if (Json.bool(e.getAsJsonObject(), "demo", false)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Users, sessions, config and switches, for arranging a test's state. */
    public State state() {
        return areas.state;
    }

    /** One area's API object (e.g. api(TicketApi.class)) to reach its catalogue and orders. */
    public <T extends Api> T api(Class<T> type) {
        for (Api a : areas.apis) if (type.isInstance(a)) return type.cast(a);
        throw new IllegalArgumentException("no area " + type.getSimpleName());
    }

    /**
     * Forgets everything since start: users, sessions, orders, switches go back to the seed. The
     * address and the key pair stay, so an app already pointed at this server keeps working.
     * Objects from state() and api() before the reset are stale afterwards.
     */
    public void reset() {
        State fresh = new State(initialSeed.deepCopy(), areas.state.rsa);
        fresh.setHost(areas.state.host());
        areas = new Areas(fresh);
    }

    /** Request lines on the console (on by default). SMS codes are printed either way. */
    public void setLog(boolean on) {
        log = on;
    }

    /**
     * While on, the port is closed and the app's calls fail as a refused connection does; off
     * listens on the same port again.
     */
    public synchronized void setRefusing(boolean on) {
        if (on == refusing) return;
        refusing = on;
        if (on) {
            http.stop(0);
        } else {
            try {
                http = listen(port);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server could not listen again on port " + port, e);
            }
        }
    }

    private HttpServer listen(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- dispatch -------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Areas current = areas;
        State state = current.state;
        try {
            Req r = new Req(ex, state);
            Routes.Route route = current.routes.find(r.method, r.path);
            if (route == null) {
                if (log) System.out.println("[stub] " + r.method + " " + r.path + " -> 404 (no such endpoint)");
                write(ex, withBase(envelope(404, "404", "no such endpoint: " + r.method + " " + r.path, null), r));
                return;
            }
            Object result;
            String code = "200";
            String msg = "success";
            try {
                synchronized (state) {
                    boolean appCall = r.path.startsWith("/gmallapi/") || r.path.startsWith("/openapi/");
                    if (appCall && state.maintenance() && !r.path.equals(CONFIG_LIST)) {
                        throw new ApiError("555", state.maintenanceText());
                    }
                    if (route.login) r.user();
                    result = route.handler.handle(r);
                }
            } catch (ApiError e) {
                result = null;
                code = e.code;
                msg = e.getMessage();
            }
            if (log) System.out.println("[stub] " + r.method + " " + r.path + " -> " + code + ("200".equals(code) ? "" : " " + msg));
            Reply reply = result instanceof Reply ? (Reply) result : envelope(200, code, msg, result);
            write(ex, withBase(reply, r));
        } catch (Exception e) {
            System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> error " + e);
            e.printStackTrace(System.out);
            write(ex, envelope(500, "500", "服务器错误: " + e.getMessage(), null));
        } finally {
            ex.close();
        }
    }

    private static Reply envelope(int status, String code, String msg, Object data) {
        JsonObject env = Json.obj("code", code, "msg", msg == null ? "" : msg, "data", data);
        return new Reply(status, "application/json; charset=utf-8", Json.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** "{base}" in a JSON or HTML answer becomes the address the request reached the server at. */
    private static Reply withBase(Reply reply, Req r) {
        if (!reply.contentType.startsWith("application/json") && !reply.contentType.startsWith("text/html")) return reply;
        String text = new String(reply.body, StandardCharsets.UTF_8).replace("{base}", r.baseUrl());
        return new Reply(reply.status, reply.contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        byte[] body = reply.body;
        ex.sendResponseHeaders(reply.status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server alone: port from the first argument (default 8080). Stops on Ctrl-C. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("Stand-in backend at " + s.baseUrl());
        System.out.println("RSA public key: " + s.publicKey());
        if (s.demoPhone() != null) System.out.println("Demo account: " + s.demoPhone() + " / " + s.demoPassword());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
