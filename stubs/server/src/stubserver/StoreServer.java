/*
 * Imitates the store's backend over HTTP on the loopback address. Each request path names an
 * endpoint in a map, and its handler reads and changes one shared JSON tree loaded from seed.json.
 * handle routes each exchange: known pictures go back as raw bytes, multipart uploads go to
 * multipart, and every other request has its JSON body parsed and passed to its endpoint under a
 * lock on state. Every answer is an envelope built by success or failure. Calls that need a
 * session pass through signedIn, which finds the user by the token that login, check or signup
 * handed out. A one-time code must go through sendCode, then verifyCode, then signup or
 * changePassword, using the same temp id and code each time.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the store's REST server: the JDK's HTTP server on 127.0.0.1, its state in memory,
 * seeded from seed.json beside it. Every endpoint is POST /name with a JSON body and answers JSON.
 */
public final class StoreServer {
    /**
     * One SecureRandom, shared by all requests, draws every one-time code.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private HttpServer http;
    private final int port;
    /**
     * Keys are request paths without the leading slash. Each function takes the parsed body and
     * returns the whole answer envelope.
     */
    private final Map<String, Function<JsonObject, JsonObject>> endpoints = new HashMap<>();
    /** How many times each endpoint was called. */
    public final Map<String, Integer> calls = new java.util.concurrent.ConcurrentHashMap<>();
    /** Pictures sent with ticket messages, served back at GET /images/... */
    public final Map<String, byte[]> images = new HashMap<>();
    /** The whole server state; a test may change it between calls. */
    public final JsonObject state;

    public StoreServer(int port) throws IOException {
        // seed.json is read relative to the working directory, so the server has to start from the
        // project root. A missing file throws an IOException here.
        state = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        this.port = port;
        // Binds to the loopback address only. A backlog of 0 asks the JDK for its default backlog.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context catches every path, and handle does all the routing by name.
        http.createContext("/", this::handle);
        endpoints.put("checkUpdate", this::checkUpdate);
        endpoints.put("check", this::check);
        endpoints.put("mobileCheck", this::mobileCheck);
        endpoints.put("loginPassword", this::loginPassword);
        // Signup and reset share sendCode and verifyCode. The purpose string stored with each code
        // keeps a code sent for one flow from being accepted by the other.
        endpoints.put("loginOtp", req -> sendCode(req, "signup"));
        endpoints.put("otpPass", req -> sendCode(req, "reset"));
        endpoints.put("loginOtpVerify", req -> verifyCode(req, "signup"));
        endpoints.put("otpVerifyPass", req -> verifyCode(req, "reset"));
        endpoints.put("signup", this::signup);
        endpoints.put("changePassword", this::changePassword);
        endpoints.put("changePasswordByToken", this::changePasswordByToken);
        endpoints.put("home", req -> home());
        // Returns the products whose cat field, read as text, equals the requested id.
        endpoints.put("homeBody", req -> success("ok", select("products", "cat", text(req, "id"))));
        endpoints.put("checkMsg", req -> messages());
        endpoints.put("service", this::service);
        endpoints.put("discount", req -> success("ok", state.get("discounts")));
        endpoints.put("getHelpList", req -> success("ok", state.get("help")));
        endpoints.put("getSetting", req -> success("ok", state.get("settings")));
        // The endpoints from here on answer "session expired" unless the body carries the token of
        // a known user.
        endpoints.put("payments", req -> signedIn(req, user -> success("ok", state.get("payments"))));
        endpoints.put("getPayList", req -> signedIn(req, user -> success("ok", payList(user, text(req, "confirmed")))));
        endpoints.put("addOrder", req -> signedIn(req, user -> addOrder(user, req)));
        endpoints.put("checkCafe", req -> signedIn(req, user -> pay(user, text(req, "id"), text(req, "buy_token"))));
        endpoints.put("requestConsumePurchases", req -> signedIn(req, user -> consumeAll(user, text(req, "purchaseList"))));
        endpoints.put("orderList", req -> signedIn(req, user -> orders(user, null, req)));
        endpoints.put("orderListSts", req -> signedIn(req, user -> orders(user, text(req, "status"), req)));
        endpoints.put("requestUserOrdersCount", req -> signedIn(req, this::orderCounts));
        endpoints.put("getTicketList", req -> signedIn(req, user -> success("ok", newestFirst(user.getAsJsonArray("tickets")))));
        endpoints.put("addTicketList", req -> signedIn(req, user -> addTicket(user, req)));
        endpoints.put("getTicketListMsg", req -> signedIn(req, user -> ticketMessages(user, req)));
        endpoints.put("addMsgTicketList", req -> signedIn(req, user -> addMessage(user, req)));
    }

    /**
     * Returns the server itself, so it can be built and started in one expression.
     */
    public StoreServer start() {
        http.start();
        return this;
    }

    /**
     * A delay of 0 stops the server at once, without waiting for exchanges still in progress.
     */
    public void stop() {
        http.stop(0);
    }

    /** Serves again on the same port, with the state it had. */
    public void restart() throws IOException {
        // A stopped HttpServer cannot be started again, so restart creates a new one on the same
        // port. The endpoints, calls, images and state all live in fields, so they carry over.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        // Reads the port the server is actually bound to, not the port field.
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The endpoint name is the path with its leading slash removed, so "/loginPassword"
        // becomes "loginPassword".
        String name = exchange.getRequestURI().getPath().substring(1);
        // Picture requests skip the call counter and the lock. An images/ path that was never
        // stored falls through to the endpoint lookup and gets a 404 JSON answer.
        if (name.startsWith("images/") && images.containsKey(name)) {
            byte[] image = images.get(name);
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Multipart uploads are not counted in calls, and multipart decides which endpoint may
        // take them.
        if (type != null && type.startsWith("multipart/form-data")) {
            JsonObject answer;
            synchronized (state) {
                answer = multipart(name, type, exchange.getRequestBody().readAllBytes());
            }
            respond(exchange, 200, answer);
            return;
        }
        // The call is counted before the lookup, so unknown names are counted as well.
        calls.merge(name, 1, Integer::sum);
        Function<JsonObject, JsonObject> endpoint = endpoints.get(name);
        int status = 200;
        JsonObject answer;
        if (endpoint == null) {
            status = 404;
            answer = failure("no such endpoint: " + name);
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Handlers read and change the same JSON tree, and the lock on state keeps any two of
            // them from running at once.
            synchronized (state) {
                // An empty body is treated as {}. A body that is not a JSON object throws out of
                // handle before any answer is written.
                answer = endpoint.apply(body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
            }
        }
        respond(exchange, status, answer);
    }

    private static void respond(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        // A default Gson drops members whose value is JSON null. A null data field, or a message
        // without a picture, therefore reaches the app without that key.
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The byte length is known in advance, so the answer is sent with a fixed Content-Length.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject success(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing or null key reads as "", and a number reads as its text, so wallet 0 reads
        // "0". Callers can therefore compare everything as strings.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject userBy(String key, String value) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            // The non-empty check stops an empty lookup value from matching a user whose field is
            // missing or empty, so a request without a token matches no one. The result is the
            // live entry in state, and changing it changes the state.
            if (text(e.getAsJsonObject(), key).equals(value) && !value.isEmpty()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** {package, version} -> the newest version of that package, with its force flag and notes. */
    private JsonObject checkUpdate(JsonObject req) {
        JsonObject app = state.getAsJsonObject("app");
        // Compared with the single app entry in state. A wrong or missing package is refused.
        if (!text(app, "package").equals(text(req, "package"))) {
            return failure("unknown package");
        }
        JsonObject check = new JsonObject();
        // Only these four keys are copied. A key missing from state is added as null, which
        // respond then leaves out.
        for (String key : new String[]{"version", "force", "message", "options"}) {
            check.add(key, app.get(key));
        }
        JsonObject data = new JsonObject();
        data.add("check", check);
        return success("ok", data);
    }

    /** {phone} -> success when a user has that mobile number. */
    private JsonObject mobileCheck(JsonObject req) {
        return userBy("mobile", text(req, "phone")) != null ? success("registered", new JsonObject()) : failure("not registered");
    }

    /** {mobile, password} -> a new session token for that user, with invite code and wallet. */
    private JsonObject loginPassword(JsonObject req) {
        JsonObject user = userBy("mobile", text(req, "mobile"));
        if (user == null || !text(user, "password").equals(text(req, "password"))) {
            return failure("wrong mobile or password");
        }
        // Each login replaces the stored token, so the token from an earlier login stops matching.
        user.addProperty("token", UUID.randomUUID().toString());
        return success("welcome", session(user));
    }

    /** {token} -> the user who holds that token. */
    private JsonObject check(JsonObject req) {
        JsonObject user = userBy("token", text(req, "token"));
        // Refreshes nothing. It only returns the session of whichever user holds this token.
        return user == null ? failure("session expired") : success("ok", session(user));
    }

    /** {mobile} -> a new one-time code for that number, "texted" into the server's state, and its temp id. */
    private JsonObject sendCode(JsonObject req, String purpose) {
        String mobile = text(req, "mobile");
        // Only eleven digits starting with 09, such as 09123456789, get past this check. Anything
        // else is refused before any user lookup.
        if (!mobile.matches("09\\d{9}")) {
            return failure("invalid mobile");
        }
        // Reset needs a registered number and signup needs an unregistered one. The request is
        // refused whenever the two sides differ, so a reset for an unknown number gives "not
        // registered".
        if (purpose.equals("reset") != (userBy("mobile", mobile) != null)) {
            return failure(purpose.equals("reset") ? "not registered" : "already registered");
        }
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        // %04d pads the code to four digits, so a draw of 7 becomes "0007".
        code.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
        code.addProperty("purpose", purpose);
        code.addProperty("verified", false);
        String temp = UUID.randomUUID().toString();
        // Codes are kept in state.codes under their temp id. The code itself is never put in the
        // answer, so a test has to read it from state.
        codes().add(temp, code);
        JsonObject newOtp = new JsonObject();
        newOtp.addProperty("temp", temp);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.add("newOtp", newOtp);
        return success("code sent", data);
    }

    /** The code that {mobile, temp, code} names, when it matches and is for this purpose, else null. */
    private JsonObject code(JsonObject req, String purpose) {
        // The code is found by temp alone. A wrong temp, purpose, mobile or code all give null,
        // and callers report each of these the same way.
        JsonElement sent = codes().get(text(req, "temp"));
        if (sent == null) {
            return null;
        }
        JsonObject code = sent.getAsJsonObject();
        boolean matches = text(code, "purpose").equals(purpose) && text(code, "mobile").equals(text(req, "mobile"))
                && text(code, "code").equals(text(req, "code"));
        return matches ? code : null;
    }

    private JsonObject verifyCode(JsonObject req, String purpose) {
        JsonObject code = code(req, purpose);
        if (code == null) {
            return failure("wrong code");
        }
        // Only marks the stored code as verified. It stays in state until signup or changePassword
        // removes it, so it can be verified again.
        code.addProperty("verified", true);
        JsonObject answer = success("verified", new JsonObject());
        answer.addProperty("status", true);
        return answer;
    }

    /** {mobile, password, temp, code, invite, ...} with a verified code -> a new user, signed in. */
    private JsonObject signup(JsonObject req) {
        JsonObject code = code(req, "signup");
        // The code must already have passed verifyCode. Matching it again here also checks that
        // the request still carries the same mobile and code.
        if (code == null || !code.get("verified").getAsBoolean()) {
            return failure("verify your number first");
        }
        // The code is removed before the user is built, so the same temp id cannot sign up twice.
        codes().remove(text(req, "temp"));
        JsonObject user = new JsonObject();
        user.addProperty("mobile", text(req, "mobile"));
        user.addProperty("password", text(req, "password"));
        user.addProperty("wallet", 0);
        // The invite number is counted from the size of the user list before the new user is
        // added, so with 3 users the new one gets CYL-1004.
        user.addProperty("invite_code", "CYL-" + (1000 + state.getAsJsonArray("users").size() + 1));
        user.addProperty("invited_by", text(req, "invite"));
        user.addProperty("device", text(req, "device"));
        user.addProperty("token", UUID.randomUUID().toString());
        state.getAsJsonArray("users").add(user);
        return success("registered", session(user));
    }

    /** {mobile, password, temp, code} with a verified reset code -> the user's new password. */
    private JsonObject changePassword(JsonObject req) {
        JsonObject code = code(req, "reset");
        if (code == null || !code.get("verified").getAsBoolean()) {
            return failure("verify your number first");
        }
        codes().remove(text(req, "temp"));
        // sendCode only issues a reset code for a registered number, so the user lookup here
        // relies on that number still being registered.
        userBy("mobile", text(req, "mobile")).addProperty("password", text(req, "password"));
        return success("password changed", new JsonObject());
    }

    JsonObject codes() {
        // Creates the codes object on first use, so seed.json does not need to contain one.
        if (!state.has("codes")) {
            state.add("codes", new JsonObject());
        }
        return state.getAsJsonObject("codes");
    }

    /** The endpoint's answer for the user whose token the request carries, or a refusal. */
    private JsonObject signedIn(JsonObject req, Function<JsonObject, JsonObject> endpoint) {
        JsonObject user = userBy("token", text(req, "token"));
        // The endpoint receives the live user entry, so whatever it writes to the user goes
        // straight into state.
        return user == null ? failure("session expired") : endpoint.apply(user);
    }

    private JsonArray select(String list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : state.getAsJsonArray(list)) {
            // Both sides are compared as text, so a numeric cat of 3 matches the id "3".
            if (text(e.getAsJsonObject(), key).equals(value)) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonArray newestFirst(JsonArray items) {
        JsonArray sorted = new JsonArray();
        // Builds a new array in reverse order and leaves the stored one as it is. New items are
        // appended, so the newest come first.
        for (int i = items.size() - 1; i >= 0; i--) {
            sorted.add(items.get(i));
        }
        return sorted;
    }

    private JsonObject home() {
        JsonObject answer = success("ok", state.get("categories"));
        answer.add("discount", state.get("discount"));
        return answer;
    }

    private JsonObject messages() {
        JsonObject data = new JsonObject();
        data.add("check", newestFirst(state.getAsJsonArray("messages")));
        return success("ok", data);
    }

    private JsonObject service(JsonObject req) {
        JsonElement groups = state.getAsJsonObject("services").get(text(req, "id"));
        return groups == null ? failure("no such product") : success("ok", groups);
    }

    /** A service by id with what it costs now: its price, less its discount if it is on offer. */
    private JsonObject priced(String id) {
        // Discounts are searched first, so an id found in both lists gets the discounted price.
        for (JsonElement e : state.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            if (text(d, "id").equals(id)) {
                // The price is set on a copy, so the stored discount entry keeps its list price.
                JsonObject copy = d.deepCopy();
                int price = d.get("price").getAsInt();
                // The arithmetic is in integers and the division truncates. A price of 250 at 10
                // gives 250 - 2500/100 = 225, and 99 at 15 gives 99 - 1485/100 = 99 - 14 = 85.
                copy.addProperty("price", price - d.get("discount").getAsInt() * price / 100);
                return copy;
            }
        }
        for (Map.Entry<String, JsonElement> product : state.getAsJsonObject("services").entrySet()) {
            for (JsonElement group : product.getValue().getAsJsonArray()) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                    if (text(item.getAsJsonObject(), "id").equals(id)) {
                        // A service found here is returned as stored, at full price, and is the
                        // live entry rather than a copy.
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** {service_id, order_target, type} -> an order, paid from the wallet, or a refusal. */
    private JsonObject addOrder(JsonObject user, JsonObject req) {
        JsonObject service = priced(text(req, "service_id"));
        if (service == null) {
            return failure("no such service");
        }
        if (text(req, "order_target").isBlank()) {
            return failure("the link is empty");
        }
        int price = service.get("price").getAsInt();
        int wallet = user.get("wallet").getAsInt();
        // Only a balance below the price is refused, so a wallet of exactly 225 can pay 225 and is
        // left at 0.
        if (wallet < price) {
            return failure("not enough credit");
        }
        user.addProperty("wallet", wallet - price);
        JsonArray orders = user.getAsJsonArray("orders");
        JsonObject order = new JsonObject();
        // Order ids count from 1001 separately for each user, so two users can hold the same id.
        order.addProperty("orderId", String.valueOf(1000 + orders.size() + 1));
        order.addProperty("name", text(req, "order_target"));
        order.addProperty("service", text(service, "name"));
        order.addProperty("price", price);
        // Every new order starts at sts 0, which orderList filters and orderCounts counts as "0".
        order.addProperty("sts", 0);
        order.addProperty("createdAt", java.time.LocalDateTime.now().toString());
        orders.add(order);
        return success("order placed", new JsonObject());
    }

    /** A paid top-up (option id, store purchase token) -> the wallet credited once per token. */
    private JsonObject pay(JsonObject user, String optionId, String purchaseToken) {
        JsonObject option = null;
        // If several options share the id, the last one found is used.
        for (JsonElement e : state.getAsJsonArray("payments")) {
            if (text(e.getAsJsonObject(), "id").equals(optionId)) {
                option = e.getAsJsonObject();
            }
        }
        // A missing token reads as "" and is refused along with an unknown option.
        if (option == null || purchaseToken.isEmpty()) {
            return failure("no such payment");
        }
        // A token already in this user's payments is refused, so each token credits the wallet
        // once per user.
        for (JsonElement e : user.getAsJsonArray("payments")) {
            if (text(e.getAsJsonObject(), "token").equals(purchaseToken)) {
                return failure("already paid");
            }
        }
        int price = option.get("price").getAsInt();
        user.addProperty("wallet", user.get("wallet").getAsInt() + price);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", String.valueOf(user.getAsJsonArray("payments").size() + 1));
        // Price and confirmed are stored as strings, which is how payList's confirmed filter
        // compares them.
        payment.addProperty("price", String.valueOf(price));
        payment.addProperty("confirmed", "true");
        payment.addProperty("token", purchaseToken);
        payment.addProperty("createdAt", java.time.LocalDateTime.now().toString());
        user.getAsJsonArray("payments").add(payment);
        return success("paid", new JsonObject());
    }

    /** purchaseList "[{first: product sku, second: purchase token}, ...]" -> each new one credited. */
    private JsonObject consumeAll(JsonObject user, String purchaseList) {
        // The purchase list arrives as a JSON string inside the request body. An empty string is
        // read as no purchases.
        for (JsonElement e : JsonParser.parseString(purchaseList.isEmpty() ? "[]" : purchaseList).getAsJsonArray()) {
            String sku = text(e.getAsJsonObject(), "first");
            for (JsonElement option : state.getAsJsonArray("payments")) {
                // Each purchase is matched to payment options by bsku. The result of pay is thrown
                // away, so unknown skus and tokens already paid are skipped silently, and the
                // answer is "ok" either way.
                if (text(option.getAsJsonObject(), "bsku").equals(sku)) {
                    pay(user, text(option.getAsJsonObject(), "id"), text(e.getAsJsonObject(), "second"));
                }
            }
        }
        return success("ok", new JsonObject());
    }

    private JsonArray payList(JsonObject user, String confirmed) {
        JsonArray found = new JsonArray();
        for (JsonElement e : newestFirst(user.getAsJsonArray("payments"))) {
            // An empty filter keeps every payment. Otherwise the stored text must match exactly,
            // for example "true".
            if (confirmed.isEmpty() || text(e.getAsJsonObject(), "confirmed").equals(confirmed)) {
                found.add(e);
            }
        }
        return found;
    }

    /** The user's orders, newest first, in the status asked for if any, 20 to a page from page 0. */
    private JsonObject orders(JsonObject user, String status, JsonObject req) {
        // The page defaults to 0, and each row is wrapped as {order: ...}.
        int page = req.has("page") ? req.get("page").getAsInt() : 0;
        JsonArray all = new JsonArray();
        for (JsonElement e : newestFirst(user.getAsJsonArray("orders"))) {
            // Status is compared as text, so an order with sts 0 matches a request for "0".
            if (status == null || text(e.getAsJsonObject(), "sts").equals(status)) {
                JsonObject row = new JsonObject();
                row.add("order", e);
                all.add(row);
            }
        }
        JsonArray pageRows = new JsonArray();
        // Page n holds rows 20n to 20n+19. With 25 orders, page 1 gives 5 rows, and any later page
        // gives an empty list.
        for (int i = page * 20; i < Math.min(all.size(), page * 20 + 20); i++) {
            pageRows.add(all.get(i));
        }
        return success("ok", pageRows);
    }

    private JsonObject orderCounts(JsonObject user) {
        JsonObject counts = new JsonObject();
        for (JsonElement e : user.getAsJsonArray("orders")) {
            String sts = text(e.getAsJsonObject(), "sts");
            // Counts are keyed by sts as text, so two orders at 0 and one at 1 give {"0":2,"1":1}.
            // A status with no orders has no key.
            counts.addProperty(sts, counts.has(sts) ? counts.get(sts).getAsInt() + 1 : 1);
        }
        return success("ok", counts);
    }

    private JsonObject addTicket(JsonObject user, JsonObject req) {
        if (text(req, "subject").isBlank() || text(req, "body").isBlank()) {
            return failure("subject and text are needed");
        }
        JsonArray tickets = user.getAsJsonArray("tickets");
        JsonObject ticket = new JsonObject();
        // Ticket ids run t1, t2 and so on for each user, and show ids run from 5001.
        ticket.addProperty("id", "t" + (tickets.size() + 1));
        ticket.addProperty("show_id", String.valueOf(5000 + tickets.size() + 1));
        ticket.addProperty("sts", 0);
        ticket.addProperty("subject", text(req, "subject"));
        ticket.addProperty("createdAt", java.time.LocalDateTime.now().toString());
        ticket.add("messages", new JsonArray());
        tickets.add(ticket);
        // The ticket is stored before its body is added as its first message, sent by "user".
        message(ticket, text(req, "body"), "user", null);
        return success("ticket opened", new JsonObject());
    }

    private JsonObject ticket(JsonObject user, String id) {
        for (JsonElement e : user.getAsJsonArray("tickets")) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject ticketMessages(JsonObject user, JsonObject req) {
        JsonObject ticket = ticket(user, text(req, "id"));
        // Messages come back in the order they were added, oldest first, unlike the ticket list.
        return ticket == null ? failure("no such ticket") : success("ok", ticket.get("messages"));
    }

    private static void message(JsonObject ticket, String text, String rule, String imageUrl) {
        JsonArray messages = ticket.getAsJsonArray("messages");
        JsonObject message = new JsonObject();
        // Message ids are numbered from 1 within each ticket.
        message.addProperty("id", String.valueOf(messages.size() + 1));
        message.addProperty("createdAt", java.time.LocalDateTime.now().toString());
        message.addProperty("text", text);
        message.addProperty("rule", rule);
        // Without a picture this is null, and respond leaves the key out.
        message.addProperty("imageUrl", imageUrl);
        messages.add(message);
    }

    /** {id, msg, status} -> the user's message added to the ticket, which takes that status. */
    private JsonObject addMessage(JsonObject user, JsonObject req) {
        return addMessage(user, req, null);
    }

    private JsonObject addMessage(JsonObject user, JsonObject req, String imageUrl) {
        JsonObject ticket = ticket(user, text(req, "id"));
        if (ticket == null) {
            return failure("no such ticket");
        }
        // A ticket with sts "2" is closed and accepts no more messages.
        if (text(ticket, "sts").equals("2")) {
            return failure("the ticket is closed");
        }
        message(ticket, text(req, "msg"), "user", imageUrl);
        // Without a status in the request, the ticket is set to 4.
        ticket.addProperty("sts", req.has("status") ? req.get("status").getAsInt() : 4);
        return success("sent", new JsonObject());
    }

    /** A multipart message: its JSON part, and a picture part kept and served back under images/. */
    private JsonObject multipart(String name, String type, byte[] body) {
        // The boundary is whatever follows boundary= in the Content-Type, with the two leading
        // dashes that each delimiter line carries.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 maps every byte to one char and back, so picture bytes pass through the
        // string split unchanged.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        JsonObject req = null;
        String imageUrl = null;
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            // Pieces with no blank line after their headers, such as the preamble and the closing
            // "--" tail, are skipped.
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            // A part's content ends at its last CRLF, the one that comes just before the next
            // delimiter.
            String content = part.substring(split + 4, part.lastIndexOf("\r\n"));
            // A part with a filename is stored as the picture under a new images/ path ending in
            // .png. Any other part is re-decoded as UTF-8 and parsed as the JSON request. If
            // several parts of one kind arrive, the last one wins.
            if (headers.contains("filename=")) {
                imageUrl = "images/" + UUID.randomUUID() + ".png";
                images.put(imageUrl, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req = JsonParser.parseString(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        // Multipart is accepted only for addMsgTicketList, and only when a JSON part was found.
        if (req == null || !name.equals("addMsgTicketList")) {
            return failure("bad request");
        }
        // Copied into effectively final locals so that the lambda can use them.
        JsonObject request = req;
        String image = imageUrl;
        return signedIn(req, user -> addMessage(user, request, image));
    }

    /** {token, old, password} -> the signed-in user's new password, when the old one is right. */
    private JsonObject changePasswordByToken(JsonObject req) {
        return signedIn(req, user -> {
            // The current password must match before the new one is stored. The session token is
            // kept, so the user stays signed in.
            if (!text(user, "password").equals(text(req, "old"))) {
                return failure("the current password is wrong");
            }
            user.addProperty("password", text(req, "password"));
            return success("password changed", new JsonObject());
        });
    }

    static JsonObject session(JsonObject user) {
        JsonObject data = new JsonObject();
        // Only these four fields go back to the app, so the password is never part of a session
        // answer.
        for (String key : new String[]{"mobile", "token", "invite_code", "wallet"}) {
            data.add(key, user.get(key));
        }
        return data;
    }
}
