/*
 * Stand-in for the app's remote JSON API (the server behind RestClient's base address), which
 * cannot be reached here. It answers every endpoint of ma.snrt.oussoud.api.Api on 127.0.0.1 with
 * {"status":..., "data":...}, computed from the bilingual data file api-data.json next to this
 * class: texts are kept as {"ar":..., "fr":...} and flattened by the "lang" parameter ("ar" by
 * default, or "fr"); line-ups and quiz responses are kept as arrays and sent as JSON array strings.
 * The pictures that the data names (img/<name>.png, plain solid shapes) are served from the img
 * folder next to this class.
 */
package ma.snrt.oussoud.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    // Kept in the data file, never sent.
    private static final String[] HIDDEN = {"tags", "featured", "events"};
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final JsonObject db;

    private ApiServer(HttpServer server, JsonObject db) {
        this.server = server;
        this.db = db;
    }

    public static ApiServer start(int port) throws IOException {
        JsonObject db;
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ApiServer api = new ApiServer(server, db);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                api.handle(exchange);
            }
        });
        server.start();
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String lang = "fr".equals(query.get("lang")) ? "fr" : "ar";
            JsonObject reply = null;
            if (path.matches("/api/img/[\\w-]+\\.png")) {
                try (InputStream picture = ApiServer.class.getResourceAsStream(path.substring("/api/".length()))) {
                    if (picture != null) {
                        send(exchange, 200, "image/png", readAll(picture));
                        return;
                    }
                }
            } else if (path.startsWith("/api/")) {
                String endpoint = path.substring("/api/".length());
                if (endpoint.endsWith("/")) {
                    endpoint = endpoint.substring(0, endpoint.length() - 1);
                }
                reply = answer(endpoint, query, lang);
            }
            if (reply == null) {
                send(exchange, 404, JSON, "{\"status\":false,\"data\":null}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, JSON, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The reply of one endpoint, or null for an unknown path. */
    private JsonObject answer(String endpoint, Map<String, String> query, String lang) {
        String id = query.get("id");
        switch (endpoint) {
            case "home": {
                JsonObject home = new JsonObject();
                home.add("featured", flatten(featured(), lang));
                home.add("news", flatten(newest(all()), lang));
                List<JsonObject> matches = matchesWith("playing");
                matches.addAll(matchesWith("fixture"));
                home.add("matches", flatten(matches, lang));
                home.add("player", flatten(squad("equipeA").get(0).getAsJsonObject(), lang));
                return ok(home);
            }
            case "news/by_id":
                return ok(flatten(byId(ofType("Article"), id), lang));
            case "vod/by_id":
                return ok(flatten(byId(ofType("Vod"), id), lang));
            case "featured":
                return ok(flatten(featured(), lang));
            case "category": {
                List<JsonObject> items = new ArrayList<>();
                Set<String> seen = new HashSet<>();
                for (JsonObject item : newest(all())) {
                    if (seen.add(item.get("category").toString())) {
                        items.add(item);
                    }
                }
                return ok(flatten(items, lang));
            }
            case "allnews":
                return ok(flatten(newest(ofType("Article")), lang));
            case "vods":
                return ok(flatten(newest(ofType("Vod")), lang));
            case "match/by_id":
                return ok(flatten(byId(list(db.getAsJsonArray("matches")), id), lang));
            case "squad": {
                JsonArray players = squad(query.get("squad"));
                return ok(players == null ? null : flatten(list(players), lang));
            }
            case "matches": {
                JsonObject data = new JsonObject();
                data.add("playing", flatten(matchesWith("playing"), lang));
                data.add("fixture", flatten(matchesWith("fixture"), lang));
                data.add("played", flatten(matchesWith("played"), lang));
                return ok(data);
            }
            case "match/events": {
                JsonObject match = byId(list(db.getAsJsonArray("matches")), id);
                if (match == null) {
                    return ok(null);
                }
                return ok(match.has("events") ? match.get("events") : new JsonArray());
            }
            case "by_tag": {
                String tag = query.get("tag");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject item : all()) {
                    for (JsonElement t : item.getAsJsonArray("tags")) {
                        if (t.getAsString().equalsIgnoreCase(tag)) {
                            items.add(item);
                            break;
                        }
                    }
                }
                return ok(flatten(newest(items), lang));
            }
            case "search": {
                String search = query.get("search") == null ? "" : query.get("search").toLowerCase(Locale.ROOT);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject item : all()) {
                    JsonObject flat = flatten(item, lang);
                    if (flat.get("title").getAsString().toLowerCase(Locale.ROOT).contains(search)
                            || flat.get("content").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                        items.add(item);
                    }
                }
                return ok(flatten(newest(items), lang));
            }
            case "quizz":
                return ok(flatten(list(db.getAsJsonArray("quiz")), lang));
            default:
                return null;
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", data != null);
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        return reply;
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array) {
            items.add(e.getAsJsonObject());
        }
        return items;
    }

    /** Articles and videos. */
    private List<JsonObject> all() {
        return list(db.getAsJsonArray("news"));
    }

    private List<JsonObject> ofType(String type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : all()) {
            if (type.equals(item.get("type").getAsString())) {
                items.add(item);
            }
        }
        return items;
    }

    private List<JsonObject> featured() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : all()) {
            if (item.get("featured").getAsBoolean()) {
                items.add(item);
            }
        }
        return newest(items);
    }

    private List<JsonObject> matchesWith(String status) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject match : list(db.getAsJsonArray("matches"))) {
            if (status.equals(match.get("status").getAsString())) {
                items.add(match);
            }
        }
        return items;
    }

    private JsonArray squad(String name) {
        JsonObject squads = db.getAsJsonObject("squads");
        return name != null && squads.has(name) ? squads.getAsJsonArray(name) : null;
    }

    private static JsonObject byId(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** Sorted by publish date, newest first ("yyyy-MM-dd HH:mm:ss" sorts as text). */
    private static List<JsonObject> newest(List<JsonObject> items) {
        List<JsonObject> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("publish_date").getAsString().compareTo(a.get("publish_date").getAsString());
            }
        });
        return sorted;
    }

    private static JsonArray flatten(List<JsonObject> items, String lang) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(flatten(item, lang));
        }
        return array;
    }

    /**
     * The item as the app reads it: {"ar","fr"} texts become the text in lang, arrays (line-ups,
     * quiz responses) become JSON array strings.
     */
    private static JsonObject flatten(JsonObject item, String lang) {
        if (item == null) {
            return null;
        }
        JsonObject flat = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (isHidden(key)) {
                continue;
            }
            if (value.isJsonObject() && value.getAsJsonObject().has(lang)) {
                flat.add(key, value.getAsJsonObject().get(lang));
            } else if (value.isJsonArray()) {
                flat.addProperty(key, value.toString());
            } else {
                flat.add(key, value);
            }
        }
        return flat;
    }

    private static boolean isHidden(String key) {
        for (String hidden : HIDDEN) {
            if (hidden.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
