/*
 * Stand-in for the app's REST server, which is not available: a small in-memory server on the
 * JDK's HTTP server, seeded from /backend/seed.json. It answers the ApiService calls of the app
 * (HTTP 200 and a JSON body always; "201" in code and status on success, the reason otherwise).
 * Run: java backend.BackendServer <port>; tests use BackendServer.start(0).
 */
package backend;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class BackendServer {
    final Core core;
    private final HttpServer http;
    private final Map<String, Function<Core.Request, Object>> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            core = new Core(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        new AccountApi(core).register(routes);
        new EarnApi(core).register(routes);
        new RedeemApi(core).register(routes);
        new OfferApi(core).register(routes);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP issued for an email (no mail can be sent), or null. */
    public synchronized String lastOtp(String email) {
        Core.Otp otp = core.otps.get(email.toLowerCase());
        return otp == null ? null : otp.code;
    }

    /** Moves the server's clock forward, so cooldowns and days pass in tests. */
    public synchronized void advanceClock(long millis) {
        core.clockShift += millis;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Core.Request request = new Core.Request();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        parse(exchange.getRequestURI().getRawQuery(), request.query);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), request.form);
        String host = exchange.getRequestHeaders().getFirst("Host");
        request.baseUrl = "http://" + (host == null ? "localhost:" + port() : host) + "/";
        Object reply;
        synchronized (this) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) request.user = core.tokens.get(auth.substring(7));
            Function<Core.Request, Object> route = routes.get(path);
            try {
                reply = route == null ? Core.fail("404", "Unknown call " + path) : route.apply(request);
            } catch (RuntimeException e) {
                reply = Core.fail("500", "Server error: " + e);
            }
        }
        boolean page = reply instanceof Core.Page;
        byte[] body = (page ? ((Core.Page) reply).html : core.gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
