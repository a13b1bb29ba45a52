// Part of the backend stand-in (see BackendServer): the routing API. A route runs as straight legs
// between the requested points, with distance, duration by the vehicle's speed, an encoded
// polyline and one instruction a leg.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class Routing {

    private Routing() {
    }

    static JsonObject route(List<String> pointParameters, String vehicle) {
        // The app hands both points over as one value "lat,lng&point=lat,lng", which the HTTP
        // client sends encoded inside the first "point" parameter.
        List<String> points = new java.util.ArrayList<>();
        if (pointParameters != null) {
            for (String parameter : pointParameters) {
                points.addAll(java.util.Arrays.asList(parameter.split("&point=")));
            }
        }
        JsonObject body = new JsonObject();
        JsonArray paths = new JsonArray();
        if (points.size() < 2) {
            body.addProperty("message", "at least two points are needed");
            body.add("paths", paths);
            return body;
        }
        double kmh = speed(vehicle);
        double[][] coords = new double[points.size()][];
        for (int i = 0; i < points.size(); i++) {
            String[] latLon = points.get(i).split(",");
            coords[i] = new double[]{Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])};
        }
        double minLat = 90, minLon = 180, maxLat = -90, maxLon = -180;
        double total = 0;
        long totalTime = 0;
        JsonArray instructions = new JsonArray();
        for (int i = 0; i < coords.length; i++) {
            minLat = Math.min(minLat, coords[i][0]);
            maxLat = Math.max(maxLat, coords[i][0]);
            minLon = Math.min(minLon, coords[i][1]);
            maxLon = Math.max(maxLon, coords[i][1]);
            if (i == coords.length - 1) {
                instructions.add(instruction(4, "Ziel erreicht", 0, 0, i, i, coords[i]));
                break;
            }
            // Each leg is the great-circle distance straight between two requested points, where a
            // real routing service follows the road or path network between them.
            double distance = metres(coords[i][0], coords[i][1], coords[i + 1][0], coords[i + 1][1]);
            // Duration is that distance at one fixed speed for the vehicle, in milliseconds: 1,000
            // m at 5 km/h gives 720,000.
            long time = Math.round(distance / (kmh / 3.6) * 1000);
            total += distance;
            totalTime += time;
            // Every leg gets sign 0 and a fixed text, so no turns are reported, and the last point
            // gets only a sign 4 arrival.
            instructions.add(instruction(0, i == 0 ? "Losgehen" : "Weiter geradeaus", distance, time, i, i + 1, coords[i]));
        }
        JsonObject path = new JsonObject();
        path.addProperty("distance", total);
        path.addProperty("weight", total);
        path.addProperty("time", totalTime);
        path.addProperty("points_encoded", true);
        path.addProperty("points", encode(coords));
        JsonArray bbox = new JsonArray();
        bbox.add(minLon);
        bbox.add(minLat);
        bbox.add(maxLon);
        bbox.add(maxLat);
        path.add("bbox", bbox);
        path.add("instructions", instructions);
        paths.add(path);
        body.add("paths", paths);
        return body;
    }

    private static JsonObject instruction(int sign, String text, double distance, long time, int from, int to, double[] at) {
        JsonObject instruction = new JsonObject();
        instruction.addProperty("sign", sign);
        instruction.addProperty("text", text);
        instruction.addProperty("name", "");
        instruction.addProperty("distance", distance);
        instruction.addProperty("time", time);
        JsonArray interval = new JsonArray();
        interval.add(from);
        interval.add(to);
        instruction.add("interval", interval);
        // latitude first, as the app reads an instruction's coordinate
        JsonArray coordinate = new JsonArray();
        coordinate.add(at[0]);
        coordinate.add(at[1]);
        instruction.add("coordinate", coordinate);
        JsonArray voice = new JsonArray();
        JsonObject spoken = new JsonObject();
        spoken.addProperty("text", text);
        spoken.add("coordinate", coordinate);
        spoken.addProperty("distance_to_maneuver", distance);
        voice.add(spoken);
        instruction.add("voice_instructions", voice);
        return instruction;
    }

    private static double speed(String vehicle) {
        if (vehicle == null) {
            return 5;
        }
        switch (vehicle) {
            case "bike":
            case "mtb":
            case "racingbike":
                return 16;
            case "car":
                return 60;
            default:
                return 5;
        }
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /**
     * Polyline encoding with precision 5 (latitude first).
     */
    static String encode(double[][] coords) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] c : coords) {
            long lat = Math.round(c[0] * 1e5);
            long lon = Math.round(c[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lon - lastLon, sb);
            lastLat = lat;
            lastLon = lon;
        }
        return sb.toString();
    }

    private static void encodeValue(long value, StringBuilder sb) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}
