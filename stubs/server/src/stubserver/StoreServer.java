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
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the store's REST server: the JDK's HTTP server on 127.0.0.1, its state in memory,
 * seeded from seed.json beside it. Every endpoint is POST /name with a JSON body and answers JSON.
 */
public final class StoreServer {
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

    static JsonObject session(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"mobile", "token", "invite_code", "wallet"}) {
            data.add(key, user.get(key));
        }
        return data;
    }
}
