/*
 * Stand-in for the app's server, which can't be had here: a plain loopback HTTP server that answers the
 * form POSTs the app sends under /api2/ with JSON computed from what it is sent. start() points
 * ApiHelper at it through the system property api.url.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {
    private static ApiServer running;

    public final HttpServer http;
    public final String url;
    /** username -> mobile, name */
    public final Map<String, String[]> users = new ConcurrentHashMap<>();
    /** session -> username */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** session -> wallet balance */
    public final Map<String, Integer> wallets = new ConcurrentHashMap<>();
    /** endpoint -> parameters of the last request to it */
    public final Map<String, Map<String, String>> lastRequest = new ConcurrentHashMap<>();

    /** Starts the server once for this JVM and points api.url at it. */
    public static synchronized ApiServer start() throws IOException {
        if (running == null) {
            running = new ApiServer();
            System.setProperty("api.url", running.url);
        }
        return running;
    }

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api2/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        users.put("demo", new String[] {"9876543210", "Demo User"});
    }

    /** Opens a session for a known user, with a starting wallet of 1000. */
    public String newSession(String username) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, username);
        wallets.put(session, 1000);
        return session;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api2/".length());
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        lastRequest.put(endpoint, params);
        String reply;
        try {
            reply = reply(endpoint, params);
        } catch (JSONException e) {
            reply = null;
        }
        byte[] bytes = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String reply(String endpoint, Map<String, String> p) throws JSONException {
        String reply = account(endpoint, p);
        if (reply == null) reply = home(endpoint, p);
        if (reply == null) reply = bets(endpoint, p);
        if (reply == null) reply = money(endpoint, p);
        if (reply == null) reply = chat(endpoint, p);
        return reply;
    }

    /** The user of a known session, or null. */
    private String user(Map<String, String> p) {
        String session = p.get("session");
        return session == null ? null : sessions.get(session);
    }

    // Each area below answers its own endpoints and returns null for any other.

    /** splash, login, OTP and account recovery. */
    private String account(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            default:
                return null;
        }
    }

    /** home screen and game menus. */
    private String home(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            default:
                return null;
        }
    }

    /** bet placing. */
    private String bets(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            default:
                return null;
        }
    }

    /** wallet, deposit, withdraw, transfer, rates. */
    private String money(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            default:
                return null;
        }
    }

    /** chat and notifications. */
    private String chat(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
