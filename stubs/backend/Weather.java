// Part of the backend stand-in (see BackendServer): the weather feed, the XML of the places, days
// and hours in backend/data/weather.json (coordinates with a decimal comma, as the feed has them).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Weather {

    private Weather() {
    }

    static String xml(JsonObject data) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Wetter>\n");
        for (JsonElement l : data.getAsJsonArray("locations")) {
            JsonObject location = l.getAsJsonObject();
            sb.append("<Wetterort>");
            tag(sb, "Name", location.get("name").getAsString());
            tag(sb, "Breite", location.get("lat").getAsString().replace('.', ','));
            tag(sb, "Laenge", location.get("lon").getAsString().replace('.', ','));
            for (JsonElement d : location.getAsJsonArray("days")) {
                JsonObject day = d.getAsJsonObject();
                sb.append("<Tag>");
                tag(sb, "Tempmin", day.get("tempMin").getAsString());
                tag(sb, "Tempmax", day.get("tempMax").getAsString());
                tag(sb, "SymbolTag", day.get("symbol").getAsString());
                for (JsonElement t : day.getAsJsonArray("times")) {
                    JsonObject time = t.getAsJsonObject();
                    sb.append("<Zeit>");
                    tag(sb, "Stunde", time.get("hour").getAsString());
                    tag(sb, "Symbol", time.get("symbol").getAsString());
                    tag(sb, "Temp", time.get("temp").getAsString());
                    tag(sb, "WindR", time.get("windDirection").getAsString());
                    tag(sb, "WindS", time.get("wind").getAsString());
                    tag(sb, "WindB", time.get("gust").getAsString());
                    tag(sb, "NWSK", time.get("rain").getAsString());
                    sb.append("</Zeit>");
                }
                sb.append("</Tag>");
            }
            sb.append("</Wetterort>\n");
        }
        return sb.append("</Wetter>\n").toString();
    }

    private static void tag(StringBuilder sb, String name, String value) {
        sb.append('<').append(name).append('>')
                .append(value.replace("&", "&amp;").replace("<", "&lt;"))
                .append("</").append(name).append('>');
    }
}
