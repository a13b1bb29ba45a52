// Stands in for the app's backends (content API and its key/value store, public-transport trip and
// station API, routing API, bike-rental API, weather feed, link shortener, ticket recommendations,
// audio guides, web pages):
// one HTTP server on loopback that computes every answer from the data files in backend/data and
// from the request. The app reaches it when the system property ausflug.backend.url holds its
// address (see com.welletix.ausflug.networking.ClientProvider.resolveUrl); the first path segment
// of each request is the host the app meant.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static final int DEFAULT_PORT = 8089;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject content;
    private final Map<String, String> stores = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Transit transit;
    private final JsonObject bikes;
    private final JsonObject tickets;
    private final JsonObject weather;
    private final JsonObject audio;
    private final JsonObject pages;

    /**
     * Starts the stand-in: args[0] is the port (default 8089). Then run the app with
     * -Dausflug.backend.url=http://localhost:PORT/
     */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in on " + server.getBaseUrl());
    }

    /**
     * Port 0 takes a free port.
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        content = load("content.json").getAsJsonObject();
        JsonObject storeData = load("stores.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : storeData.entrySet()) {
            JsonElement value = entry.getValue();
            stores.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : gson.toJson(value));
        }
        transit = new Transit(load("transit.json").getAsJsonObject());
        bikes = load("bikes.json").getAsJsonObject();
        tickets = load("tickets.json").getAsJsonObject();
        weather = load("weather.json").getAsJsonObject();
        audio = load("audio.json").getAsJsonObject();
        pages = load("pages.json").getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Answers requests whose path (after the host segment) matches the pattern with the given
     * status from now on, so callers can meet the backend's error answers.
     */
    public void fail(String pathPattern, int status) {
        failures.put(pathPattern, status);
    }

    public void clearFailures() {
        failures.clear();
    }

    /**
     * Rides of the line (e.g. "S7") run the given minutes late from now on; the trip answers carry
     * the real-time times as the API does.
     */
    public void delay(String lineName, int minutes) {
        transit.delays.put(lineName, minutes);
    }

    public void clearDelays() {
        transit.delays.clear();
    }

    private static JsonElement load(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data/" + name);
        if (in == null) {
            java.io.File file = new java.io.File("stubs/backend/data/" + name);
            in = new java.io.FileInputStream(file);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    // region dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String[] hostAndRest = rawPath.substring(1).split("/", 2);
            String rest = hostAndRest.length > 1 ? hostAndRest[1] : "";
            Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
            for (Map.Entry<String, Integer> failure : failures.entrySet()) {
                if (rest.matches(failure.getKey())) {
                    send(exchange, failure.getValue(), "application/json", "{\"errorCode\":\"INT_ERR\",\"errorText\":\"stand-in failure\"}");
                    return;
                }
            }
            route(exchange, hostAndRest[0], rest, query);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange ex, String host, String rest, Map<String, List<String>> q) throws IOException {
        String method = ex.getRequestMethod();
        Matcher m;
        if (rest.matches("api/foray/?")) {
            tourList(ex, q);
        } else if ((m = match("api/foray/(\\d+)", rest)) != null) {
            JsonObject tour = findById(content.getAsJsonArray("tours"), Long.parseLong(m.group(1)));
            if (tour == null) {
                send(ex, 404, "application/json", "{\"error\":\"not found\"}");
            } else {
                JsonObject body = new JsonObject();
                body.add("poi", withPois(tour));
                sendJson(ex, body);
            }
        } else if (rest.equals("api/classifications")) {
            JsonObject body = new JsonObject();
            body.add("classifications", limit(content.getAsJsonArray("categories"), intParam(q, "limit", Integer.MAX_VALUE)));
            sendJson(ex, body);
        } else if (rest.equals("api/regions")) {
            JsonObject body = new JsonObject();
            body.add("regions", limit(content.getAsJsonArray("regions"), intParam(q, "limit", Integer.MAX_VALUE)));
            sendJson(ex, body);
        } else if (rest.equals("api/poi")) {
            sendJson(ex, page("pois", content.getAsJsonArray("pois"), q));
        } else if ((m = match("api/poi/(\\d+)", rest)) != null) {
            JsonObject poi = findById(content.getAsJsonArray("pois"), Long.parseLong(m.group(1)));
            if (poi == null) {
                send(ex, 404, "application/json", "{\"error\":\"not found\"}");
            } else {
                JsonObject body = new JsonObject();
                body.add("poi", poi);
                sendJson(ex, body);
            }
        } else if (rest.equals("api/event")) {
            sendJson(ex, page("events", content.getAsJsonArray("events"), q));
        } else if (rest.equals("api/stores")) {
            JsonArray list = new JsonArray();
            stores.forEach((key, value) -> list.add(store(key, value)));
            JsonObject body = new JsonObject();
            body.add("stores", limit(list, intParam(q, "limit", Integer.MAX_VALUE)));
            sendJson(ex, body);
        } else if (rest.equals("api/store") && method.equals("POST")) {
            JsonObject posted = JsonParser.parseString(readBody(ex)).getAsJsonObject();
            String key = posted.get("key").getAsString();
            stores.put(key, posted.get("value").getAsString());
            sendJson(ex, storeBody(key));
        } else if ((m = match("api/store/([^/]+)", rest)) != null) {
            String key = m.group(1);
            if (method.equals("PUT")) {
                JsonObject posted = JsonParser.parseString(readBody(ex)).getAsJsonObject();
                stores.put(key, posted.get("value").getAsString());
            }
            if (!stores.containsKey(key)) {
                send(ex, 404, "application/json", "{\"error\":\"not found\"}");
            } else {
                sendJson(ex, storeBody(key));
            }
        } else if (rest.startsWith("images/")) {
            send(ex, 200, "image/png", Images.png(rest));
        } else if (rest.endsWith(".mp3")) {
            JsonObject guide = audio.getAsJsonObject(host + "/" + rest);
            if (guide == null) {
                send(ex, 404, "text/plain", "no such audio guide: " + rest);
            } else {
                send(ex, 200, "audio/mpeg", Audio.mp3(guide.get("seconds").getAsInt()));
            }
        } else if (rest.endsWith("location.name")) {
            sendJson(ex, transit.names(first(q, "input"), intParam(q, "maxNo", 10)));
        } else if (rest.endsWith("location.nearbystops")) {
            sendJson(ex, transit.nearby(Double.parseDouble(first(q, "originCoordLat")), Double.parseDouble(first(q, "originCoordLong"))));
        } else if (rest.endsWith("trip")) {
            transitAnswer(ex, transit.trips(q));
        } else if (rest.endsWith("recon")) {
            transitAnswer(ex, transit.recon(first(q, "ctx")));
        } else if (rest.endsWith("route")) {
            sendJson(ex, Routing.route(q.get("point"), first(q, "vehicle")));
        } else if (rest.endsWith("availableRentalObjects")) {
            sendJson(ex, rentalObjects(intParam(q, "page", 0), intParam(q, "size", 2000)));
        } else if (rest.endsWith("areas")) {
            JsonObject areas = new JsonObject();
            areas.add("areas", bikes.getAsJsonArray("areas"));
            JsonObject body = new JsonObject();
            body.add("_embedded", areas);
            sendJson(ex, body);
        } else if (rest.equals("v1/shortLinks") && method.equals("POST")) {
            sendJson(ex, shortLink(JsonParser.parseString(readBody(ex)).getAsJsonObject()));
        } else if (rest.equals("recommendation")) {
            JsonObject body = recommendation(first(q, "origin"), first(q, "destination"));
            if (body == null) {
                send(ex, 404, "application/json", "{\"error\":\"unknown station\"}");
            } else {
                sendJson(ex, body);
            }
        } else if ((host + "/" + rest).matches("(?i).*(weather|wetter).*")) {
            send(ex, 200, "text/xml; charset=utf-8", Weather.xml(weather));
        } else if (host.startsWith("www.") || rest.endsWith(".html") || rest.isEmpty()) {
            webPage(ex, host, rest);
        } else {
            send(ex, 404, "text/plain", "no such path: " + rest);
        }
    }

    // endregion

    // region content

    /**
     * A web page of pages.json by host and path, or the shared-link page of a tour (foray/<id>),
     * POI (poi/<id>) or event (event/<id>) of content.json with its name and description.
     */
    private void webPage(HttpExchange ex, String host, String rest) throws IOException {
        JsonObject page = pages.getAsJsonObject(host + "/" + rest);
        Matcher m = match("(foray|poi|event)/(\\d+)", rest);
        if (page == null && m != null) {
            String kind = m.group(1).equals("foray") ? "tours" : m.group(1).equals("poi") ? "pois" : "events";
            JsonObject item = findById(content.getAsJsonArray(kind), Long.parseLong(m.group(2)));
            if (item != null) {
                page = new JsonObject();
                page.add("title", item.has("name") ? item.get("name") : item.get("title"));
                page.add("text", item.get("description"));
            }
        }
        if (page == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body><h1>Seite nicht gefunden</h1></body></html>");
            return;
        }
        String title = page.get("title").getAsString();
        send(ex, 200, "text/html; charset=utf-8", "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>");
    }

    /**
     * The list with an ETag over its bytes; a matching If-None-Match gets 304. no-cache makes a
     * client cache ask again every time.
     */
    private void tourList(HttpExchange ex, Map<String, List<String>> q) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement tour : limit(content.getAsJsonArray("tours"), intParam(q, "limit", Integer.MAX_VALUE))) {
            list.add(withPois(tour.getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.add("pois", list);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        String etag = "\"" + sha1(bytes) + "\"";
        ex.getResponseHeaders().set("ETag", etag);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
            ex.sendResponseHeaders(304, -1);
        } else if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, -1);
        } else {
            send(ex, 200, "application/json", bytes);
        }
    }

    /**
     * A tour names its POIs by id ("poi_ids"); the answer carries them in full as "foray_pois".
     */
    private JsonObject withPois(JsonObject tour) {
        JsonObject copy = tour.deepCopy();
        JsonArray pois = new JsonArray();
        if (copy.has("poi_ids")) {
            for (JsonElement id : copy.remove("poi_ids").getAsJsonArray()) {
                JsonObject poi = findById(content.getAsJsonArray("pois"), id.getAsLong());
                if (poi != null) {
                    pois.add(poi);
                }
            }
        }
        copy.add("foray_pois", pois);
        return copy;
    }

    /**
     * Items changed on or after "since" (yyyy-MM-dd, field "updated_at"), "limit" a page, pages
     * counted from 1.
     */
    private JsonObject page(String key, JsonArray items, Map<String, List<String>> q) {
        String since = first(q, "since");
        List<JsonElement> changed = new ArrayList<>();
        for (JsonElement item : items) {
            JsonElement updated = item.getAsJsonObject().get("updated_at");
            if (since == null || updated == null || updated.getAsString().compareTo(since) >= 0) {
                changed.add(item);
            }
        }
        int limit = Math.max(1, intParam(q, "limit", 500));
        int page = Math.max(1, intParam(q, "page", 1));
        int totalPages = (changed.size() + limit - 1) / limit;
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(changed.size(), page * limit); i++) {
            slice.add(changed.get(i));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("total_pages", totalPages);
        meta.addProperty("total_items", changed.size());
        meta.addProperty("page", page);
        JsonObject body = new JsonObject();
        body.add(key, slice);
        body.add("meta", meta);
        return body;
    }

    private JsonObject store(String key, String value) {
        JsonObject store = new JsonObject();
        store.addProperty("key", key);
        store.addProperty("value", value);
        return store;
    }

    private JsonObject storeBody(String key) {
        JsonObject body = new JsonObject();
        body.add("store", store(key, stores.get(key)));
        return body;
    }

    // endregion

    // region bikes, links, tickets

    private JsonObject rentalObjects(int page, int size) {
        JsonArray all = bikes.getAsJsonArray("rentalObjects");
        JsonArray slice = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            slice.add(all.get(i));
        }
        JsonObject objects = new JsonObject();
        objects.add("rentalObjects", slice);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("size", size);
        pageInfo.addProperty("totalElements", all.size());
        pageInfo.addProperty("totalPages", (all.size() + size - 1) / size);
        pageInfo.addProperty("number", page);
        JsonObject body = new JsonObject();
        body.add("_embedded", objects);
        body.add("page", pageInfo);
        return body;
    }

    /**
     * The short link is a stable code of the long link, under the long link's domain.
     */
    private JsonObject shortLink(JsonObject request) {
        String longLink = request.get("longDynamicLink").getAsString();
        String domain = longLink.substring(0, longLink.indexOf('/', "https://".length()) + 1);
        JsonObject body = new JsonObject();
        // The answer holds only shortLink, whose code is the first 8 hex digits of the long link's
        // SHA-1, so the same long link always gets the same short link. The Firebase Dynamic Links
        // API also returns a previewLink.
        body.addProperty("shortLink", domain + sha1(longLink.getBytes(StandardCharsets.UTF_8)).substring(0, 8));
        return body;
    }

    /**
     * Tickets valid in a region that holds both stations; a region's tickets come first when it is
     * the origin's primary region.
     */
    private JsonObject recommendation(String origin, String destination) {
        JsonObject from = ticketStation(origin);
        JsonObject to = ticketStation(destination);
        if (from == null || to == null) {
            return null;
        }
        List<String> toRegions = new ArrayList<>();
        to.getAsJsonArray("regions").forEach(r -> toRegions.add(r.getAsString()));
        JsonArray result = new JsonArray();
        for (JsonElement region : from.getAsJsonArray("regions")) {
            if (toRegions.contains(region.getAsString())) {
                for (JsonElement ticket : tickets.getAsJsonArray("tickets")) {
                    if (ticket.getAsJsonObject().get("region").getAsString().equals(region.getAsString())) {
                        result.add(ticket);
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("originStation", from);
        body.add("destinationStation", to);
        body.add("tickets", result);
        return body;
    }

    /**
     * A station id, or "lat,lon" for the nearest station.
     */
    private JsonObject ticketStation(String parameter) {
        if (parameter == null) {
            return null;
        }
        String id = parameter;
        if (parameter.contains(",")) {
            String[] latLon = parameter.split(",");
            id = transit.nearestStation(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])).get("extId").getAsString();
        }
        JsonObject regions = tickets.getAsJsonObject("stationRegions");
        JsonObject station = transit.station(id);
        if (station == null || !regions.has(id)) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("name", station.get("name").getAsString());
        JsonArray stationRegions = regions.getAsJsonArray(id);
        result.addProperty("primaryregion", stationRegions.get(0).getAsString());
        result.add("regions", stationRegions);
        return result;
    }

    // endregion

    // region helpers

    private void transitAnswer(HttpExchange ex, JsonObject body) throws IOException {
        if (body.has("errorCode")) {
            send(ex, 400, "application/json", gson.toJson(body));
        } else {
            sendJson(ex, body);
        }
    }

    private static Matcher match(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.matches() ? matcher : null;
    }

    static JsonObject findById(JsonArray items, long id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray limit(JsonArray items, int limit) {
        JsonArray result = new JsonArray();
        for (int i = 0; i < Math.min(limit, items.size()); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (rawQuery == null) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    static String first(Map<String, List<String>> q, String key) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    static int intParam(Map<String, List<String>> q, String key, int fallback) {
        String value = first(q, key);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json", gson.toJson(body));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // endregion
}
