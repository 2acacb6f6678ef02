package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine's
 * loopback address. It keeps its data in memory, loaded from a JSON file given at start, and does
 * the work of each request that MelriTiaManager sends (a JSON body posted to the request's path),
 * replying in the shapes that the app parses: "result" with "a" (0 = done) and "b" (a text), then
 * the data under the keys that the callers read.
 */
public class StubBackend {

    /**
     * The work of one path: the request's body in, the reply out.
     */
    public interface Route {
        JsonObject handle(JsonObject request);
    }

    final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    private StubBackend(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        UserRoutes.register(this);
        FeedRoutes.register(this);
        RankRoutes.register(this);
        FollowRoutes.register(this);
        VipRoutes.register(this);
        ViewerRoutes.register(this);
    }

    /**
     * Starts a backend on the data of the given file, on the given port (0: any free one).
     */
    public static StubBackend start(String dataFile, int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        StubBackend backend = new StubBackend(data, port);
        backend.server.start();
        return backend;
    }

    /**
     * The base URL that the app is to be pointed at.
     */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Route route = routes.get(path);
        JsonElement page = data.getAsJsonObject("pages").get(path);
        int code = 200;
        String reply;
        String type = "application/json";
        if (page != null) {
            // the app's web pages (the user agreement and the privacy policy)
            reply = page.getAsString();
            type = "text/html";
        } else if (route == null) {
            code = 404;
            reply = "no such path: " + path;
        } else {
            JsonElement request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            synchronized (this) {
                reply = route.handle(request.isJsonObject() ? request.getAsJsonObject() : new JsonObject()).toString();
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers for the routes ----

    /**
     * A reply that says the request was done.
     */
    static JsonObject ok() {
        return reply(0, "");
    }

    /**
     * A reply that refuses the request with the given text.
     */
    static JsonObject fail(String text) {
        return reply(1, text);
    }

    private static JsonObject reply(int status, String text) {
        JsonObject result = new JsonObject();
        result.addProperty("a", status);
        result.addProperty("b", text);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    /**
     * A string of the request, "" when it has none.
     */
    static String string(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The user that the request's token belongs to, null when the token is unknown.
     */
    String userOf(JsonObject request) {
        JsonElement user = data.getAsJsonObject("tokens").get(string(request, "token"));
        return user == null ? null : user.getAsString();
    }

    /**
     * A reply holding one page of the list: its items under key, and "page" with the count.
     * The request's "page" gives the page number ("b") and size ("c").
     */
    static JsonObject page(JsonObject request, com.google.gson.JsonArray list, String key) {
        JsonObject pageRequest = request.has("page") ? request.getAsJsonObject("page") : new JsonObject();
        int pageNum = pageRequest.has("b") ? pageRequest.get("b").getAsInt() : 1;
        int size = pageRequest.has("c") ? pageRequest.get("c").getAsInt() : 10;
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(list.size(), pageNum * size); i++) {
            items.add(list.get(i));
        }
        JsonObject reply = ok();
        reply.add(key, items);
        JsonObject page = new JsonObject();
        page.addProperty("a", String.valueOf(list.size()));
        page.addProperty("b", String.valueOf(pageNum));
        page.addProperty("c", String.valueOf(size));
        reply.add("page", page);
        return reply;
    }
}
