// Part of the backend stand-in (see BackendServer): the public-transport trip and station API,
// answered from the stations and the small timetable in backend/data/transit.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Transit {

    private static final int TRANSFER_MINUTES = 3;
    private static final double WALK_METRES_PER_MINUTE = 80;

    private final JsonArray stations;
    private final JsonArray lines;
    /** Real-time delay in minutes by line name; a line listed here reports rtTime/rtDate. */
    final Map<String, Integer> delays = new java.util.concurrent.ConcurrentHashMap<>();

    Transit(JsonObject data) {
        stations = data.getAsJsonArray("stations");
        lines = data.getAsJsonArray("lines");
    }

    JsonObject station(String extId) {
        for (JsonElement s : stations) {
            if (s.getAsJsonObject().get("extId").getAsString().equals(extId)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject nearestStation(double lat, double lon) {
        return stations.asList().stream().map(JsonElement::getAsJsonObject)
                .min(Comparator.comparingDouble(s -> distance(s, lat, lon))).orElse(null);
    }

    /**
     * Stations whose name holds the input (a trailing "?" is the API's wildcard); names starting
     * with it weigh 1, the others 2.
     */
    JsonObject names(String input, int max) {
        String needle = input == null ? "" : input.replace("?", "").trim().toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement s : stations) {
            String name = s.getAsJsonObject().get("name").getAsString().toLowerCase();
            if (!needle.isEmpty() && name.contains(needle)) {
                JsonObject stop = s.getAsJsonObject().deepCopy();
                stop.addProperty("id", "A=1@L=" + stop.get("extId").getAsString() + "@");
                stop.addProperty("weight", name.startsWith(needle) ? 1 : 2);
                hits.add(stop);
            }
        }
        hits.sort(Comparator.comparingInt(s -> s.get("weight").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject stop : hits.subList(0, Math.min(max, hits.size()))) {
            JsonObject item = new JsonObject();
            item.add("StopLocation", stop);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("stopLocationOrCoordLocation", list);
        return body;
    }

    /**
     * Stations within 10 km, nearest first, at most 10.
     */
    JsonObject nearby(double lat, double lon) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement s : stations) {
            double dist = distance(s.getAsJsonObject(), lat, lon);
            if (dist <= 10_000) {
                JsonObject stop = s.getAsJsonObject().deepCopy();
                stop.addProperty("dist", (int) Math.round(dist));
                near.add(stop);
            }
        }
        near.sort(Comparator.comparingInt(s -> s.get("dist").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject stop : near.subList(0, Math.min(10, near.size()))) {
            JsonObject item = new JsonObject();
            item.add("StopLocation", stop);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("stopLocationOrCoordLocation", list);
        return body;
    }

    // region trips

    /**
     * A ride on one line from stop index from to stop index to, on the run that leaves the line's
     * first stop at startMinute of day (which may pass 24 h).
     */
    private static final class Ride {
        final JsonObject line;
        final int from;
        final int to;
        final LocalDate date;
        final int startMinute;

        Ride(JsonObject line, int from, int to, LocalDate date, int startMinute) {
            this.line = line;
            this.from = from;
            this.to = to;
            this.date = date;
            this.startMinute = startMinute;
        }

        int departure() {
            return startMinute + offset(line, from);
        }

        int arrival() {
            return startMinute + offset(line, to);
        }

        String ctx() {
            return line.get("id").getAsString() + "|" + from + "|" + to + "|" + date + "|" + startMinute;
        }
    }

    /**
     * Connections from origin to destination (station ids or coordinates, then from and to the
     * nearest station on foot) on the date: numB leaving before the time and numF from it on, by
     * direct lines or with one change; products filters the lines by their category bit.
     */
    JsonObject trips(Map<String, List<String>> q) {
        Place origin = place(q, "origin");
        Place dest = place(q, "dest");
        if (origin == null || dest == null) {
            return error("SVC_LOC", "unknown location");
        }
        LocalDate date = LocalDate.parse(BackendServer.first(q, "date"));
        String[] hm = BackendServer.first(q, "time").split(":");
        int minute = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) + origin.walkMinutes;
        int products = BackendServer.intParam(q, "products", 0);
        int numF = BackendServer.intParam(q, "numF", 3);
        int numB = BackendServer.intParam(q, "numB", 0);
        if (origin.station.equals(dest.station)) {
            return error("SVC_NO_RESULT", "origin and destination are the same station");
        }

        List<List<Ride>> journeys = new ArrayList<>();
        for (JsonElement a : lines) {
            JsonObject lineA = a.getAsJsonObject();
            if (!allowed(lineA, products)) continue;
            int i = index(lineA, origin.station);
            if (i < 0) continue;
            // The same departure list serves every date, so the date only labels the result and no
            // service calendar is checked.
            for (int start : starts(lineA)) {
                int j = index(lineA, dest.station);
                if (j > i) {
                    journeys.add(List.of(new Ride(lineA, i, j, date, start)));
                    continue;
                }
                // one change at a later stop of line A
                JsonArray stopsA = lineA.getAsJsonArray("stops");
                // Only direct rides and journeys with one change are found; a trip that needs two
                // or more changes yields no connection.
                for (int k = i + 1; k < stopsA.size(); k++) {
                    String change = stopsA.get(k).getAsJsonObject().get("extId").getAsString();
                    int arrival = start + offset(lineA, k);
                    for (JsonElement b : lines) {
                        JsonObject lineB = b.getAsJsonObject();
                        if (lineB == lineA || !allowed(lineB, products)) continue;
                        int p = index(lineB, change);
                        int r = index(lineB, dest.station);
                        if (p < 0 || r <= p) continue;
                        Integer next = null;
                        for (int startB : starts(lineB)) {
                            if (startB + offset(lineB, p) >= arrival + TRANSFER_MINUTES && (next == null || startB < next)) {
                                next = startB;
                            }
                        }
                        if (next != null) {
                            journeys.add(List.of(new Ride(lineA, i, k, date, start), new Ride(lineB, p, r, date, next)));
                        }
                    }
                }
            }
        }
        // the fastest of the journeys leaving at the same time, ordered by departure
        journeys.sort(Comparator.<List<Ride>>comparingInt(j -> j.get(0).departure()).thenComparingInt(j -> j.get(j.size() - 1).arrival()));
        List<List<Ride>> unique = new ArrayList<>();
        for (List<Ride> j : journeys) {
            // Of journeys leaving at the same minute only the one arriving first is kept, so at
            // most one trip per departure is returned.
            if (unique.isEmpty() || unique.get(unique.size() - 1).get(0).departure() != j.get(0).departure()) {
                unique.add(j);
            }
        }
        int firstLater = 0;
        while (firstLater < unique.size() && unique.get(firstLater).get(0).departure() < minute) firstLater++;
        // A numF below one still returns one trip from the requested time on.
        List<List<Ride>> chosen = unique.subList(Math.max(0, firstLater - numB), Math.min(unique.size(), firstLater + Math.max(numF, 1)));
        if (chosen.isEmpty()) {
            return error("SVC_NO_RESULT", "no connection found");
        }
        JsonArray trips = new JsonArray();
        for (List<Ride> rides : chosen) {
            trips.add(trip(trips.size(), rides, origin, dest));
        }
        JsonObject body = new JsonObject();
        body.add("Trip", trips);
        return body;
    }

    /**
     * Rebuilds the trip that ctxRecon names.
     */
    JsonObject recon(String ctx) {
        if (ctx == null || !ctx.startsWith("T$")) {
            return error("SVC_CTX", "invalid context");
        }
        List<Ride> rides = new ArrayList<>();
        for (String part : ctx.substring(2).split("\\$")) {
            if (part.startsWith("W")) continue;
            String[] f = part.split("\\|");
            JsonObject line = null;
            for (JsonElement l : lines) {
                if (l.getAsJsonObject().get("id").getAsString().equals(f[0])) line = l.getAsJsonObject();
            }
            if (line == null) {
                return error("SVC_CTX", "unknown line " + f[0]);
            }
            rides.add(new Ride(line, Integer.parseInt(f[1]), Integer.parseInt(f[2]), LocalDate.parse(f[3]), Integer.parseInt(f[4])));
        }
        JsonArray trips = new JsonArray();
        // A rebuilt trip gets no walking legs, since origin and destination are passed as null.
        trips.add(trip(0, rides, null, null));
        JsonObject body = new JsonObject();
        body.add("Trip", trips);
        return body;
    }

    private JsonObject trip(int idx, List<Ride> rides, Place origin, Place dest) {
        JsonArray legs = new JsonArray();
        StringBuilder ctx = new StringBuilder("T$");
        Ride firstRide = rides.get(0);
        Ride lastRide = rides.get(rides.size() - 1);
        if (origin != null && origin.walkMinutes > 0) {
            int start = firstRide.departure() - origin.walkMinutes;
            legs.add(walk(legs.size(), origin.point(), stop(firstRide.line, firstRide.from), firstRide.date, start, firstRide.departure()));
        }
        for (Ride ride : rides) {
            legs.add(ride(legs.size(), ride));
            ctx.append(ride.ctx()).append('$');
        }
        if (dest != null && dest.walkMinutes > 0) {
            int end = lastRide.arrival() + dest.walkMinutes;
            legs.add(walk(legs.size(), stop(lastRide.line, lastRide.to), dest.point(), lastRide.date, lastRide.arrival(), end));
        }
        int begin = legs.get(0).getAsJsonObject().get("startMinute").getAsInt();
        int end = legs.get(legs.size() - 1).getAsJsonObject().get("endMinute").getAsInt();
        for (JsonElement leg : legs) {
            leg.getAsJsonObject().remove("startMinute");
            leg.getAsJsonObject().remove("endMinute");
        }
        JsonObject legList = new JsonObject();
        legList.add("Leg", legs);
        JsonObject trip = new JsonObject();
        trip.add("LegList", legList);
        trip.addProperty("idx", idx);
        trip.addProperty("tripId", "C-" + idx);
        trip.addProperty("ctxRecon", ctx.substring(0, ctx.length() - 1));
        trip.addProperty("duration", duration(end - begin));
        return trip;
    }

    private JsonObject ride(int idx, Ride ride) {
        JsonObject line = ride.line;
        JsonObject leg = new JsonObject();
        JsonObject origin = location(stop(line, ride.from), ride.date, ride.departure(), "ST");
        JsonObject destination = location(stop(line, ride.to), ride.date, ride.arrival(), "ST");
        // A listed delay shifts every stop of every run of that line by the same number of
        // minutes.
        Integer delay = delays.get(line.get("name").getAsString());
        if (delay != null) {
            realTime(origin, ride.date, ride.departure() + delay);
            realTime(destination, ride.date, ride.arrival() + delay);
        }
        leg.add("Origin", origin);
        leg.add("Destination", destination);
        JsonObject product = new JsonObject();
        product.addProperty("name", line.get("name").getAsString());
        product.addProperty("catCode", line.get("catCode").getAsString());
        leg.add("Product", product);
        leg.addProperty("idx", String.valueOf(idx));
        leg.addProperty("name", line.get("name").getAsString());
        leg.addProperty("type", "JNY");
        leg.addProperty("category", line.get("category").getAsString());
        leg.addProperty("direction", line.get("direction").getAsString());
        leg.addProperty("duration", duration(ride.arrival() - ride.departure()));
        leg.addProperty("startMinute", ride.departure());
        leg.addProperty("endMinute", ride.arrival());
        return leg;
    }

    private JsonObject walk(int idx, JsonObject from, JsonObject to, LocalDate date, int start, int end) {
        JsonObject leg = new JsonObject();
        leg.add("Origin", location(from, date, start, from.has("extId") ? "ST" : "ADR"));
        leg.add("Destination", location(to, date, end, to.has("extId") ? "ST" : "ADR"));
        leg.addProperty("idx", String.valueOf(idx));
        leg.addProperty("name", "");
        leg.addProperty("type", "WALK");
        leg.addProperty("duration", duration(end - start));
        leg.addProperty("startMinute", start);
        leg.addProperty("endMinute", end);
        return leg;
    }

    private static JsonObject location(JsonObject place, LocalDate date, int minute, String type) {
        JsonObject location = new JsonObject();
        location.addProperty("name", place.get("name").getAsString());
        location.addProperty("type", type);
        if (place.has("extId")) {
            location.addProperty("id", "A=1@L=" + place.get("extId").getAsString() + "@");
            location.addProperty("extId", place.get("extId").getAsString());
        }
        location.addProperty("lon", place.get("lon").getAsDouble());
        location.addProperty("lat", place.get("lat").getAsDouble());
        location.addProperty("date", date.plusDays(minute / 1440).toString());
        location.addProperty("time", String.format("%02d:%02d:00", (minute % 1440) / 60, minute % 60));
        if (place.has("track")) {
            location.addProperty("track", place.get("track").getAsString());
        }
        return location;
    }

    private static void realTime(JsonObject location, LocalDate date, int minute) {
        location.addProperty("rtDate", date.plusDays(minute / 1440).toString());
        location.addProperty("rtTime", String.format("%02d:%02d:00", (minute % 1440) / 60, minute % 60));
    }

    // endregion

    // region helpers

    private final class Place {
        final String station;
        final double lat;
        final double lon;
        final int walkMinutes;
        final boolean address;

        Place(String station, double lat, double lon, int walkMinutes, boolean address) {
            this.station = station;
            this.lat = lat;
            this.lon = lon;
            this.walkMinutes = walkMinutes;
            this.address = address;
        }

        JsonObject point() {
            JsonObject point = new JsonObject();
            point.addProperty("name", String.format(java.util.Locale.ROOT, "%.5f, %.5f", lat, lon));
            point.addProperty("lat", lat);
            point.addProperty("lon", lon);
            return point;
        }
    }

    private Place place(Map<String, List<String>> q, String prefix) {
        String extId = BackendServer.first(q, prefix + "ExtId");
        if (extId != null) {
            JsonObject station = station(extId);
            return station == null ? null : new Place(extId, station.get("lat").getAsDouble(), station.get("lon").getAsDouble(), 0, false);
        }
        String lat = BackendServer.first(q, prefix + "CoordLat");
        String lon = BackendServer.first(q, prefix + "CoordLong");
        if (lat == null || lon == null) {
            return null;
        }
        double la = Double.parseDouble(lat);
        double lo = Double.parseDouble(lon);
        JsonObject station = nearestStation(la, lo);
        // A coordinate is tied only to its single nearest station, however far, with walking time
        // from straight-line distance at 80 m a minute rounded up: 500 m gives 7 minutes.
        int walk = (int) Math.ceil(distance(station, la, lo) / WALK_METRES_PER_MINUTE);
        return new Place(station.get("extId").getAsString(), la, lo, walk, true);
    }

    private JsonObject stop(JsonObject line, int index) {
        JsonObject stop = line.getAsJsonArray("stops").get(index).getAsJsonObject();
        JsonObject station = station(stop.get("extId").getAsString()).deepCopy();
        if (stop.has("track")) {
            station.addProperty("track", stop.get("track").getAsString());
        }
        return station;
    }

    private static boolean allowed(JsonObject line, int products) {
        return products == 0 || (products & (1 << line.get("catCode").getAsInt())) != 0;
    }

    private static int index(JsonObject line, String extId) {
        JsonArray stops = line.getAsJsonArray("stops");
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i).getAsJsonObject().get("extId").getAsString().equals(extId)) return i;
        }
        return -1;
    }

    private static int offset(JsonObject line, int index) {
        return line.getAsJsonArray("stops").get(index).getAsJsonObject().get("min").getAsInt();
    }

    private static List<Integer> starts(JsonObject line) {
        List<Integer> result = new ArrayList<>();
        for (JsonElement d : line.getAsJsonArray("departures")) {
            String[] hm = d.getAsString().split(":");
            result.add(Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]));
        }
        return result;
    }

    private static String duration(int minutes) {
        return "PT" + (minutes >= 60 ? minutes / 60 + "H" : "") + (minutes % 60) + "M";
    }

    private static JsonObject error(String code, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorText", text);
        return error;
    }

    static double distance(JsonObject station, double lat, double lon) {
        return Routing.metres(station.get("lat").getAsDouble(), station.get("lon").getAsDouble(), lat, lon);
    }

    // endregion
}
