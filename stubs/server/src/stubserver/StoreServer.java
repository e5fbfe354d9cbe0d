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
    private static final SecureRandom RANDOM = new SecureRandom();
    private final HttpServer http;
    private final Map<String, Function<JsonObject, JsonObject>> endpoints = new HashMap<>();
    /** The whole server state; a test may change it between calls. */
    public final JsonObject state;

    public StoreServer(int port) throws IOException {
        state = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        endpoints.put("checkUpdate", this::checkUpdate);
        endpoints.put("check", this::check);
        endpoints.put("mobileCheck", this::mobileCheck);
        endpoints.put("loginPassword", this::loginPassword);
        endpoints.put("loginOtp", req -> sendCode(req, "signup"));
        endpoints.put("otpPass", req -> sendCode(req, "reset"));
        endpoints.put("loginOtpVerify", req -> verifyCode(req, "signup"));
        endpoints.put("otpVerifyPass", req -> verifyCode(req, "reset"));
        endpoints.put("signup", this::signup);
        endpoints.put("changePassword", this::changePassword);
    }

    public StoreServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Function<JsonObject, JsonObject> endpoint = endpoints.get(name);
        int status = 200;
        JsonObject answer;
        if (endpoint == null) {
            status = 404;
            answer = failure("no such endpoint: " + name);
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (state) {
                answer = endpoint.apply(body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
            }
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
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
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject userBy(String key, String value) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (text(e.getAsJsonObject(), key).equals(value) && !value.isEmpty()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** {package, version} -> the newest version of that package, with its force flag and notes. */
    private JsonObject checkUpdate(JsonObject req) {
        JsonObject app = state.getAsJsonObject("app");
        if (!text(app, "package").equals(text(req, "package"))) {
            return failure("unknown package");
        }
        JsonObject check = new JsonObject();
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
        user.addProperty("token", UUID.randomUUID().toString());
        return success("welcome", session(user));
    }

    /** {token} -> the user who holds that token. */
    private JsonObject check(JsonObject req) {
        JsonObject user = userBy("token", text(req, "token"));
        return user == null ? failure("session expired") : success("ok", session(user));
    }

    /** {mobile} -> a new one-time code for that number, "texted" into the server's state, and its temp id. */
    private JsonObject sendCode(JsonObject req, String purpose) {
        String mobile = text(req, "mobile");
        if (!mobile.matches("09\\d{9}")) {
            return failure("invalid mobile");
        }
        if (purpose.equals("reset") != (userBy("mobile", mobile) != null)) {
            return failure(purpose.equals("reset") ? "not registered" : "already registered");
        }
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
        code.addProperty("purpose", purpose);
        code.addProperty("verified", false);
        String temp = UUID.randomUUID().toString();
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
        code.addProperty("verified", true);
        JsonObject answer = success("verified", new JsonObject());
        answer.addProperty("status", true);
        return answer;
    }

    /** {mobile, password, temp, code, invite, ...} with a verified code -> a new user, signed in. */
    private JsonObject signup(JsonObject req) {
        JsonObject code = code(req, "signup");
        if (code == null || !code.get("verified").getAsBoolean()) {
            return failure("verify your number first");
        }
        codes().remove(text(req, "temp"));
        JsonObject user = new JsonObject();
        user.addProperty("mobile", text(req, "mobile"));
        user.addProperty("password", text(req, "password"));
        user.addProperty("wallet", 0);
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
        userBy("mobile", text(req, "mobile")).addProperty("password", text(req, "password"));
        return success("password changed", new JsonObject());
    }

    JsonObject codes() {
        if (!state.has("codes")) {
            state.add("codes", new JsonObject());
        }
        return state.getAsJsonObject("codes");
    }

    static JsonObject session(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"mobile", "token", "invite_code", "wallet"}) {
            data.add(key, user.get(key));
        }
        return data;
    }
}
