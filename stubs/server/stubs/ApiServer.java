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
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
    /** What get_config.php answers: update, update_link, update_log, and the data entries stored under data_key */
    public final Map<String, Object> config = new ConcurrentHashMap<>(Map.of("update", "0", "update_link", "", "update_log", "",
            "data", List.of(Map.of("data_key", "whatsapp", "data", "9000000000"), Map.of("data_key", "min_single_bet_amount", "data", "10"))));
    /** session -> its accepted manual deposits, oldest first */
    private final Map<String, JSONArray> deposits = new ConcurrentHashMap<>();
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
        // The OTP sent to a mobile is its last four digits, so a test can type it.
        String mobile = String.valueOf(p.get("mobile"));
        String otp = mobile.substring(Math.max(0, mobile.length() - 4));
        switch (endpoint) {
            case "get_config.php":
                return new JSONObject(config).toString();
            case "login_username.php": {
                String[] u = users.get(String.valueOf(p.get("username")));
                if (u == null) return new JSONObject().put("success", false).put("error", "Invalid username").toString();
                return new JSONObject().put("success", true).put("data", new JSONObject().put("mobile", u[0]).put("name", u[1])
                        .put("session", newSession(p.get("username")))).toString();
            }
            case "verify_otp.php":
                if (otp.equals(p.get("otp"))) return new JSONObject().put("success", true).toString();
                return new JSONObject().put("success", false).put("error", "Invalid OTP").toString();
            case "recover_account.php":
                for (Map.Entry<String, String[]> e : users.entrySet()) {
                    if (e.getValue()[0].equals(mobile)) {
                        return new JSONObject().put("success", true).put("otp", otp).put("data", new JSONObject()
                                .put("mobile", e.getValue()[0]).put("name", e.getValue()[1]).put("session", newSession(e.getKey()))).toString();
                    }
                }
                return new JSONObject().put("success", false).put("error", "Account not found").toString();
            default:
                return null;
        }
    }

    /** home screen and game menus. */
    private String home(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "home.php": {
                // The session's user, wallet and name fill the reply. Settings pairs stored after
                // mobile and name in a user's record are sent once as "data" and then dropped.
                String u = user(p);
                if (u == null) return new JSONObject().put("auth", false).put("error", "Session expired").toString();
                String[] rec = users.get(u);
                JSONObject o = new JSONObject().put("auth", true)
                        .put("wallet", String.valueOf(wallets.get(p.get("session"))))
                        .put("referral_code", u.toUpperCase());
                if (rec.length > 2) {
                    JSONArray data = new JSONArray();
                    for (int i = 2; i + 1 < rec.length; i += 2) data.put(new JSONObject().put("data_key", rec[i]).put("data", rec[i + 1]));
                    users.put(u, new String[] {rec[0], rec[1]});
                    o.put("data", data);
                }
                String[][] markets = {
                        {"MAIN DAY", "123-60-280", "10:00 AM", "11:00 AM", "1", "1"},
                        {"KALYAN", "***-**-***", "03:45 PM", "05:45 PM", "0", "1"},
                        {"NIGHT", "***-**-***", "09:30 PM", "11:30 PM", "0", "0"}};
                JSONArray result = new JSONArray();
                for (String[] m : markets) {
                    result.put(new JSONObject().put("market", m[0]).put("result", m[1]).put("open_time", m[2])
                            .put("close_time", m[3]).put("is_open", m[4]).put("is_close", m[5]));
                }
                o.put("result", result);
                o.put("images", new JSONArray().put(new JSONObject().put("image", url + "/img/slide1.png").put("data", "slide1")));
                o.put("msgs", new JSONObject().put("id", "1").put("image_msg", "").put("text_msg", "Welcome, " + rec[1]));
                o.put("new_notification", "1");
                // The unread conversations of chat_list.php: support's, until the session has written to it.
                o.put("pending_message", messages.getOrDefault(p.get("session"), List.of()).isEmpty() ? 1 : 0);
                return o.toString();
            }
            default:
                return null;
        }
    }

    /** bet placing. */
    private String bets(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "place_bet.php": {
                // Takes the total off the session's wallet; a bet the wallet can't cover is refused.
                if (user(p) == null) {
                    return new JSONObject().put("success", false).put("error", "Session expired").toString();
                }
                int total = Integer.parseInt(p.get("total"));
                synchronized (wallets) {
                    int wallet = wallets.get(p.get("session"));
                    if (total > wallet) {
                        return new JSONObject().put("success", false).put("error", "Insufficient balance").toString();
                    }
                    wallets.put(p.get("session"), wallet - total);
                    return new JSONObject().put("success", true).put("wallet", String.valueOf(wallet - total))
                            .put("msg", p.get("numbers").split(",").length + " bids placed").toString();
                }
            }
            default:
                return null;
        }
    }

    /** wallet, deposit, withdraw, transfer, rates. */
    private String money(String endpoint, Map<String, String> p) throws JSONException {
        String session = p.get("session");
        String user = user(p);
        JSONObject expired = new JSONObject().put("error", "Session expired");
        switch (endpoint) {
            case "withdraw_info.php": {
                if (user == null) return expired.toString();
                // Payout details: the account name and Paytm number are the user's own, the rest are unset.
                JSONObject bank = new JSONObject().put("acno", "").put("name", users.get(user)[1]).put("ifsc", "")
                        .put("bank", "").put("upi", "").put("paytm", users.get(user)[0]).put("phonepe", "").put("gpay", "");
                return new JSONObject().put("withdrawPopupInfo", "<b>Withdrawals are paid within 24 hours</b>")
                        .put("content", "Minimum withdraw <b>500</b>").put("withdrawFrom", "10:00").put("withdrawTo", "18:00")
                        .put("bank_details_available", true).put("bank_details", bank).toString();
            }
            case "withdraw_requests.php":
                if (user == null) return expired.toString();
                // The app sends no request that makes a withdrawal, so a session has none.
                return new JSONObject().put("data", new JSONArray()).toString();
            case "deposit_history.php":
                if (user == null) return expired.toString();
                return new JSONObject().put("data", deposits.getOrDefault(session, new JSONArray())).toString();
            case "manual_deposit.php": {
                if (user == null) return expired.toString();
                // A manual deposit needs a whole positive amount and the UTR of the payment.
                String error = p.get("amount") == null || !p.get("amount").matches("0*[1-9][0-9]{0,8}") ? "Enter a valid amount"
                        : p.get("utr") == null || p.get("utr").trim().isEmpty() ? "Enter the UTR of your payment" : null;
                if (error != null) return new JSONObject().put("success", false).put("msg", error).toString();
                // Accepted deposits stay pending until the payment is verified.
                deposits.computeIfAbsent(session, s -> new JSONArray()).put(new JSONObject().put("amount", p.get("amount"))
                        .put("date", java.time.LocalDate.now().toString()).put("status", "Pending"));
                return new JSONObject().put("success", true).put("msg", "Deposit request of " + p.get("amount")
                        + " sent, it is added once the payment is verified").toString();
            }
            case "transfer_coins.php": {
                if (user == null || !users.get(user)[0].equals(p.get("user"))) return expired.toString();
                int amount;
                try {
                    amount = Integer.parseInt(p.get("amount"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                String error = null;
                if (amount <= 0) error = "Enter a valid amount";
                else if (amount > wallets.get(session)) error = "Insufficient balance";
                else if (p.get("password") == null || p.get("password").isEmpty()) error = "Enter your password";
                else if (p.get("mobile") == null || p.get("mobile").equals(p.get("user"))
                        || users.values().stream().noneMatch(u -> u[0].equals(p.get("mobile")))) error = "No other user has this mobile number";
                if (error != null) return new JSONObject().put("success", false).put("error", error).toString();
                wallets.put(session, wallets.get(session) - amount);
                return new JSONObject().put("success", true).put("msg", amount + " coins sent to " + p.get("mobile")).toString();
            }
            case "rates.php":
                if (user == null) return expired.toString();
                return new JSONObject().put("content", "Single Digit 10 = 95<br>Jodi Digit 10 = 950").toString();
            case "upigateway.php":
            case "payminati.php":
                // Payment gateways are a billing service: the stand-in never reports a payment.
                return new JSONObject().put("status", "unpaid").toString();
            default:
                return null;
        }
    }

    /** session -> messages it sent with send_message.php, oldest first */
    public final Map<String, List<String>> messages = new ConcurrentHashMap<>();

    /** chat and notifications. */
    private String chat(String endpoint, Map<String, String> p) throws JSONException {
        String user = user(p);
        if (user == null && endpoint.matches("chat_list.php|send_message.php|notifications.php")) {
            return new JSONObject().put("success", false).put("error", "Session expired").toString();
        }
        List<String> sent = user == null ? null : messages.computeIfAbsent(p.get("session"), s -> new CopyOnWriteArrayList<>());
        switch (endpoint) {
            case "send_message.php": {
                String message = p.getOrDefault("message", "").trim();
                if (message.isEmpty()) {
                    return new JSONObject().put("success", false).put("error", "Enter message").toString();
                }
                sent.add(message);
                return new JSONObject().put("success", true).put("msg", "Message sent").toString();
            }
            case "chat_list.php": {
                // One conversation, with support: unread until the user has written to it.
                JSONObject support = new JSONObject().put("id", "1").put("name", "Admin").put("subtitle", "Support")
                        .put("last_message", sent.isEmpty() ? "Welcome, " + users.get(user)[1] : sent.get(sent.size() - 1))
                        .put("unread", String.valueOf(sent.isEmpty()));
                return new JSONObject().put("success", true).put("data", new JSONArray().put(support)).toString();
            }
            case "notifications.php": {
                // A welcome, then one notification per message the user sent to all.
                JSONArray data = new JSONArray().put(new JSONObject().put("title", "Welcome").put("msg", "Welcome, " + users.get(user)[1]));
                for (String message : sent) {
                    data.put(new JSONObject().put("title", "Message to all").put("msg", message));
                }
                return new JSONObject().put("success", true).put("data", data).toString();
            }
            default:
                return null;
        }
    }
}
