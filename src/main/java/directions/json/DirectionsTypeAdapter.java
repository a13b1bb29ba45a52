/*
 * Converts one of eight routing record types, or a GeoJSON Feature for any other index, between
 * JSON and Java objects. The final typeIndex chosen at construction decides which shape an
 * instance handles. read and write each switch on it, and every branch walks the object's keys,
 * handing each value to a delegate adapter from the shared Gson. The indices pair up by shape: 0
 * and 4 are banners, 1 and 5 routes, 2 and 6 request options, 3 and 7 maneuvers. The later index
 * of each pair adds checks for required keys. Four volatile slots cache the delegates lazily, and
 * read and write both rely on each slot holding the same value type for a given index.
 */
package directions.json;

import com.google.gson.JsonObject;
import com.mapbox.geojson.BoundingBox;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;

import java.io.IOException;
import java.util.List;

import org.maplibre.geojson.Point;

import gson.Gson;
import gson.TypeAdapter;
import navigation.BannerComponents;
import navigation.DirectionsRoute;
import navigation.RouteLeg;
import navigation.RouteOptions;
import navigation.RouteOptionsBuilder;
import navigation.StepManeuver;
import navigation.WalkingOptions;
import stream.JsonReader;
import stream.JsonToken;
import stream.JsonWriter;
import types.ListTypes;
import util.GsonAdapters;
import walking.WalkingParams;

/**
 * read returns Object and write casts its argument to the class picked by typeIndex, so Java
 * generics do not tie an instance to one type. Handing write an object of another class for this
 * index throws ClassCastException at the cast, before anything is written. Reading accepts keys in
 * any order, skips unknown keys with skipValue and treats an explicit JSON null like an absent
 * key. Writing emits every key in one fixed order, with nullValue for absent fields. If a key
 * repeats in the input, the later value overwrites the earlier one.
 */
public final class DirectionsTypeAdapter extends TypeAdapter {
    // Lazily created delegate adapters; which type each one handles depends on typeIndex.
    public volatile TypeAdapter firstAdapter;
    /**
     * firstAdapter holds the String adapter for every index except 3 and 7, where it holds the
     * double[] adapter for location. secondAdapter holds Integer for banner indices 0 and 4,
     * Double for route and maneuver indices 1, 3, 5 and 7, a Point-list adapter for option indices
     * 2 and 6, and BoundingBox for the Feature fallback. A new field must reuse the slot already
     * holding its value type for that index, or a cached adapter of the wrong type will be used
     * for it.
     */
    public volatile TypeAdapter secondAdapter;
    /**
     * thirdAdapter holds a List<String> adapter for 0 and 4, a leg-list adapter for 1 and 5
     * (RouteLegData or RouteLeg elements), Boolean for 2 and 6, String for 3 and 7, and Geometry
     * for the Feature fallback. Two threads may race on the null check and both fetch an adapter.
     * Within one instance each store is for the same type, so the race costs only a repeated
     * lookup.
     */
    public volatile TypeAdapter thirdAdapter;
    /**
     * fourthAdapter holds Boolean for 0 and 4, the nested options adapter for 1 and 5
     * (DirectionsRequest or RouteOptions), the walking adapter for 2 and 6 (WalkingParams or
     * WalkingOptions), Integer for 3 and 7, and JsonObject for the Feature fallback.
     */
    public volatile TypeAdapter fourthAdapter;
    /**
     * Selects the shape: 0 BannerContent, 1 RouteData, 2 DirectionsRequest, 3 ManeuverStep, 4
     * BannerComponents, 5 DirectionsRoute, 6 RouteOptions, 7 StepManeuver, and any other value,
     * negatives included, a Feature. Because the field is final, the slot types listed above stay
     * fixed for the life of the instance.
     */
    public final int typeIndex;
    /**
     * Every delegate comes from this instance. Single classes are looked up through
     * GsonAdapters.get, and lists through getAdapter with a ListTypes token. Nested records such
     * as the options and walking types are therefore handled by whatever adapter this Gson
     * supplies for their class.
     */
    public final Gson gson;

    /**
     * The constructor only stores the two inputs and fetches no delegate. The first read or write
     * that needs a given value type performs its lookup and fills the slot, and later calls on the
     * same instance reuse it.
     */
    public DirectionsTypeAdapter(Gson gson, int index) {
        super();
        this.typeIndex = index;
        this.gson = gson;
    }

    /**
     * Reads one StepManeuver for typeIndex 7. A JSON null token yields null. Otherwise location is
     * the only required key. Example: {"location":[13.4,52.5],"type":"turn"} gives a maneuver with
     * that location, type "turn" and the other five fields null. {"type":"turn"} ends in
     * IllegalStateException. Slot use matches case 7 of write, so both directions share one cached
     * delegate per value type.
     */
    private final Object readManeuver(JsonReader jsonReader) throws IOException {
        StepManeuver stepManeuver = null;
        // peek only inspects the next token. nextNull must consume it so the enclosing reader ends
        // up positioned after this value, just as it would after a full object.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
        } else {
            jsonReader.beginObject();
            double[] rawLocation = null;
            Double bearingBefore = null;
            Double bearingAfter = null;
            String instruction = null;
            String type = null;
            String modifier = null;
            Integer exit = null;
            // hasNext turns false at the closing brace, so an empty object {} runs the loop zero
            // times and goes straight to the location check below.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A key whose value is JSON null is consumed here and then ignored. The local
                // stays null, so an explicit null behaves exactly like an absent key and never
                // reaches a delegate adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "bearing_before": {
                        // Both bearing keys share the Double slot. The null check and store are
                        // repeated in each case so that whichever bearing key arrives first fills
                        // the slot.
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        bearingBefore = (Double) adapter.read(jsonReader);
                        break;
                    }
                    case "bearing_after": {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        bearingAfter = (Double) adapter.read(jsonReader);
                        break;
                    }
                    case "location": {
                        // location uses firstAdapter with the double[] adapter, the same slot that
                        // write case 7 uses for rawLocation.
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, double[].class);
                            this.firstAdapter = adapter;
                        }
                        rawLocation = (double[]) adapter.read(jsonReader);
                        // JSON null values were already filtered out above, so this throws only if
                        // the delegate itself returns null for a non-null token.
                        if (rawLocation == null) {
                            throw new NullPointerException("Null rawLocation");
                        }
                        break;
                    }
                    case "instruction": {
                        // instruction, type and modifier all read through the one String slot,
                        // thirdAdapter, which at index 7 never holds anything but the String
                        // adapter.
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.thirdAdapter = adapter;
                        }
                        instruction = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.thirdAdapter = adapter;
                        }
                        type = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "modifier": {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.thirdAdapter = adapter;
                        }
                        modifier = (String) adapter.read(jsonReader);
                        break;
                    }
                    case "exit": {
                        // exit is the only Integer field of a maneuver, so it alone fills
                        // fourthAdapter at this index.
                        TypeAdapter adapter = this.fourthAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Integer.class);
                            this.fourthAdapter = adapter;
                        }
                        exit = (Integer) adapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value, including nested arrays and objects.
                    // Without it an unknown key would leave its value unread, and the next
                    // nextName call would fail.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject consumes the closing brace before validation, so the required-key check
            // below runs only on a fully read object.
            jsonReader.endObject();
            // The check comes after the loop because keys may arrive in any order. It also catches
            // "location": null, which the null filter above skipped.
            if (rawLocation == null) {
                throw new IllegalStateException("Missing required properties: rawLocation");
            }
            // The arguments follow the constructor's order: location, bearing before and after,
            // instruction, type, modifier, exit. write case 7 emits the keys in this same order.
            stepManeuver = new StepManeuver(rawLocation, bearingBefore, bearingAfter, instruction, type, modifier, exit);
        }
        return stepManeuver;
    }

    /**
     * Writes a RouteOptions for typeIndex 6. It always emits the same 26 keys in a fixed order,
     * each through its slot adapter or as nullValue, so absent fields still appear by name. Slot
     * use matches read case 6: firstAdapter String, secondAdapter a maplibre Point list,
     * thirdAdapter Boolean, fourthAdapter WalkingOptions. Adding a field means adding a key here
     * and a matching case in read case 6.
     */
    private final void writeRouteOptions(JsonWriter jsonWriter, Object any) throws IOException {
        RouteOptions routeOptions = (RouteOptions) any;
        // Casting null succeeds, so a null argument reaches this check. It is written as a bare
        // JSON null rather than an empty object, and no key is emitted.
        if (routeOptions == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Key spellings must match those read case 6 switches on. They mix camelCase (baseUrl,
        // walkingOptions) with snake_case (continue_straight, access_token). Renaming a key on one
        // side only makes that field read back as absent.
        jsonWriter.name("baseUrl");
        if (routeOptions.baseUrl == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.baseUrl);
        }
        jsonWriter.name("user");
        if (routeOptions.user == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.user);
        }
        jsonWriter.name("profile");
        if (routeOptions.profile == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.profile);
        }
        jsonWriter.name("coordinates");
        if (routeOptions.coordinates == null) {
            jsonWriter.nullValue();
        } else {
            // The element type comes from a ListTypes token for org.maplibre.geojson.Point. Read
            // case 6 builds the same token into the same slot, so written coordinates read back
            // through the same element adapter.
            TypeAdapter adapter = this.secondAdapter;
            if (adapter == null) {
                adapter = this.gson.getAdapter(ListTypes.of(Point.class));
                this.secondAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.coordinates);
        }
        jsonWriter.name("alternatives");
        if (routeOptions.alternatives == null) {
            jsonWriter.nullValue();
        } else {
            // Every Boolean option shares thirdAdapter. The first non-null Boolean written fills
            // the slot for all the rest.
            TypeAdapter adapter = this.thirdAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, Boolean.class);
                this.thirdAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.alternatives);
        }
        jsonWriter.name("language");
        if (routeOptions.language == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.language);
        }
        jsonWriter.name("radiuses");
        if (routeOptions.radiuses == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            // radiuses, bearings, approaches and the waypoint fields are passed to the String
            // adapter, so each is written as one JSON string. Read case 6 reads them back the same
            // way.
            adapter.write(jsonWriter, routeOptions.radiuses);
        }
        jsonWriter.name("bearings");
        if (routeOptions.bearings == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.bearings);
        }
        jsonWriter.name("continue_straight");
        if (routeOptions.continueStraight == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.thirdAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, Boolean.class);
                this.thirdAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.continueStraight);
        }
        jsonWriter.name("roundabout_exits");
        if (routeOptions.roundaboutExits == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.thirdAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, Boolean.class);
                this.thirdAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.roundaboutExits);
        }
        jsonWriter.name("geometries");
        if (routeOptions.geometries == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.geometries);
        }
        jsonWriter.name("overview");
        if (routeOptions.overview == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.overview);
        }
        jsonWriter.name("steps");
        if (routeOptions.steps == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.thirdAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, Boolean.class);
                this.thirdAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.steps);
        }
        jsonWriter.name("annotations");
        if (routeOptions.annotations == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.annotations);
        }
        jsonWriter.name("exclude");
        if (routeOptions.exclude == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.exclude);
        }
        jsonWriter.name("voice_instructions");
        if (routeOptions.voiceInstructions == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.thirdAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, Boolean.class);
                this.thirdAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.voiceInstructions);
        }
        jsonWriter.name("banner_instructions");
        if (routeOptions.bannerInstructions == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.thirdAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, Boolean.class);
                this.thirdAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.bannerInstructions);
        }
        jsonWriter.name("voice_units");
        if (routeOptions.voiceUnits == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.voiceUnits);
        }
        jsonWriter.name("access_token");
        if (routeOptions.accessToken == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.accessToken);
        }
        // The JSON key is uuid while the field is requestUuid. Read case 6 maps uuid back into
        // builder.requestUuid and rejects a null delegate result for it.
        jsonWriter.name("uuid");
        if (routeOptions.requestUuid == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.requestUuid);
        }
        jsonWriter.name("approaches");
        if (routeOptions.approaches == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.approaches);
        }
        jsonWriter.name("waypoints");
        if (routeOptions.waypoints == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.waypoints);
        }
        jsonWriter.name("waypoint_names");
        if (routeOptions.waypointNames == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.waypointNames);
        }
        jsonWriter.name("waypoint_targets");
        if (routeOptions.waypointTargets == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.waypointTargets);
        }
        jsonWriter.name("walkingOptions");
        if (routeOptions.walkingOptions == null) {
            jsonWriter.nullValue();
        } else {
            // Nested walking options go to whatever adapter Gson supplies for WalkingOptions. Read
            // case 6 looks up the same class, so the nested object round-trips through one
            // adapter.
            TypeAdapter adapter = this.fourthAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, WalkingOptions.class);
                this.fourthAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.walkingOptions);
        }
        // snapping_closures is written here and read back in read case 6. Case 2 for
        // DirectionsRequest neither writes nor reads this key.
        jsonWriter.name("snapping_closures");
        if (routeOptions.snappingClosures == null) {
            jsonWriter.nullValue();
        } else {
            TypeAdapter adapter = this.firstAdapter;
            if (adapter == null) {
                adapter = GsonAdapters.get(this.gson, String.class);
                this.firstAdapter = adapter;
            }
            adapter.write(jsonWriter, routeOptions.snappingClosures);
        }
        // Closing the object is the last step. Every key above is written unconditionally, so the
        // output for a non-null RouteOptions always has all 26 names.
        jsonWriter.endObject();
    }

    /**
     * Dispatches on typeIndex, and every branch consumes exactly one JSON value, whether a null
     * token or a whole object. That lets a caller inside an array or a parent object continue
     * right after it. Cases 0 to 6 and the fallback read inline, while case 7 delegates to
     * readManeuver. Branches for indices 4, 5, 6 and 7 enforce some required keys; the others
     * accept any subset of their keys.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // result stays null when the next token is JSON null, so each branch returns null for a
        // null input instead of throwing.
        Object result = null;
        switch (this.typeIndex) {
            // BannerContent uses the same nine keys as case 4, but no key is required here. An
            // empty object {} yields a BannerContent with every field null.
            case 0:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    jsonReader.beginObject();
                    String text = null;
                    String type = null;
                    String subType = null;
                    String abbr = null;
                    Integer abbrPriority = null;
                    String imageBaseUrl = null;
                    String imageUrl = null;
                    List directions = null;
                    Boolean active = null;
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        // A JSON null is consumed and its key ignored, so "abbr": null leaves abbr
                        // null exactly as if the key were absent.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        switch (nextName) {
                            // Key cases appear in no particular order, and matching is by exact,
                            // case-sensitive name. A key spelled "imageUrl" instead of "imageURL"
                            // falls to the default branch and is skipped.
                            case "subType": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                subType = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "active": {
                                TypeAdapter adapter = this.fourthAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.fourthAdapter = adapter;
                                }
                                active = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "imageURL": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                imageUrl = (String) adapter.read(jsonReader);
                                break;
                            }
                            // abbr_priority is the only Integer key of a banner, so at index 0 it
                            // alone fills secondAdapter.
                            case "abbr_priority": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Integer.class);
                                    this.secondAdapter = adapter;
                                }
                                abbrPriority = (Integer) adapter.read(jsonReader);
                                break;
                            }
                            case "abbr": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                abbr = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "text": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                text = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "type": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                type = (String) adapter.read(jsonReader);
                                break;
                            }
                            // The directions list goes through a List<String> adapter built from a
                            // ListTypes token and cached in thirdAdapter. Write case 0 uses the
                            // same token in the same slot.
                            case "directions": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(ListTypes.of(String.class));
                                    this.thirdAdapter = adapter;
                                }
                                directions = (List) adapter.read(jsonReader);
                                break;
                            }
                            case "imageBaseURL": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                imageBaseUrl = (String) adapter.read(jsonReader);
                                break;
                            }
                            // Unknown keys are consumed with skipValue so the loop stays in step
                            // with the object's keys.
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // The argument order text, type, subType, abbr, abbrPriority, imageBaseUrl,
                    // imageUrl, directions, active matches case 4 and the key order of write case
                    // 0.
                    result = new BannerContent(text, type, subType, abbr, abbrPriority, imageBaseUrl, imageUrl, directions, active);
                }
                return result;
            // RouteData has ten keys and none required. legs reads as a list of RouteLegData, and
            // routeOptions nests a DirectionsRequest read through whatever adapter Gson supplies
            // for that class. An empty object {} therefore gives a RouteData with all fields null.
            case 1:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    jsonReader.beginObject();
                    // routeIndex is held and read as a String, not a number. A numeric JSON value
                    // here is passed to the String adapter as it stands.
                    String routeIndex = null;
                    Double distance = null;
                    Double duration = null;
                    Double durationTypical = null;
                    String geometry = null;
                    Double weight = null;
                    String weightName = null;
                    List legs = null;
                    DirectionsRequest routeOptions = null;
                    String voiceLocale = null;
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        switch (nextName) {
                            // distance, duration, duration_typical and weight share the Double
                            // slot. Whichever of them appears first fills it for the others.
                            case "duration": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                duration = (Double) adapter.read(jsonReader);
                                break;
                            }
                            case "duration_typical": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                durationTypical = (Double) adapter.read(jsonReader);
                                break;
                            }
                            case "weight": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                weight = (Double) adapter.read(jsonReader);
                                break;
                            }
                            // The nested options object is read through the adapter Gson supplies
                            // for DirectionsRequest, cached in fourthAdapter. Write case 1 looks
                            // up the same class.
                            case "routeOptions": {
                                TypeAdapter adapter = this.fourthAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, DirectionsRequest.class);
                                    this.fourthAdapter = adapter;
                                }
                                routeOptions = (DirectionsRequest) adapter.read(jsonReader);
                                break;
                            }
                            case "voiceLocale": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                voiceLocale = (String) adapter.read(jsonReader);
                                break;
                            }
                            // legs uses a ListTypes token for RouteLegData. Case 5 uses RouteLeg
                            // in the same slot, and each instance keeps only its own index's
                            // token.
                            case "legs": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(ListTypes.of(RouteLegData.class));
                                    this.thirdAdapter = adapter;
                                }
                                legs = (List) adapter.read(jsonReader);
                                break;
                            }
                            case "distance": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                distance = (Double) adapter.read(jsonReader);
                                break;
                            }
                            case "routeIndex": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                routeIndex = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "geometry": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                geometry = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "weight_name": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                weightName = (String) adapter.read(jsonReader);
                                break;
                            }
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // The argument order routeIndex, distance, duration, durationTypical,
                    // geometry, weight, weightName, legs, routeOptions, voiceLocale matches case 5
                    // and the key order of write case 1.
                    result = new RouteData(routeIndex, distance, duration, durationTypical, geometry, weight, weightName, legs, routeOptions, voiceLocale);
                }
                return result;
            // DirectionsRequest reads 25 keys, none required. It has no snapping_closures case, so
            // that key is skipped here even though case 6 reads it.
            case 2:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    jsonReader.beginObject();
                    String baseUrl = null;
                    String user = null;
                    String profile = null;
                    List coordinates = null;
                    Boolean alternatives = null;
                    String language = null;
                    String radiuses = null;
                    String bearings = null;
                    Boolean continueStraight = null;
                    Boolean roundaboutExits = null;
                    String geometries = null;
                    String overview = null;
                    Boolean steps = null;
                    String annotations = null;
                    String exclude = null;
                    Boolean voiceInstructions = null;
                    Boolean bannerInstructions = null;
                    String voiceUnits = null;
                    String accessToken = null;
                    String uuid = null;
                    String approaches = null;
                    String waypoints = null;
                    String waypointNames = null;
                    String waypointTargets = null;
                    // walkingOptions is read as WalkingParams here, while case 6 reads
                    // WalkingOptions into the same slot position. Each index only ever stores its
                    // own class.
                    WalkingParams walkingOptions = null;
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        switch (nextName) {
                            // Like the other branches, this one lists keys in no set order. Output
                            // order is fixed only on the write side.
                            case "banner_instructions": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                bannerInstructions = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "access_token": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                accessToken = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "alternatives": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                alternatives = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "language": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                language = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "walkingOptions": {
                                TypeAdapter adapter = this.fourthAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, WalkingParams.class);
                                    this.fourthAdapter = adapter;
                                }
                                walkingOptions = (WalkingParams) adapter.read(jsonReader);
                                break;
                            }
                            case "voice_instructions": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                voiceInstructions = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "exclude": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                exclude = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "waypoint_targets": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                waypointTargets = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "annotations": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                annotations = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "baseUrl": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                baseUrl = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "profile": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                profile = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "continue_straight": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                continueStraight = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "radiuses": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                radiuses = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "user": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                user = (String) adapter.read(jsonReader);
                                break;
                            }
                            // The uuid key maps straight to the uuid local and constructor
                            // argument. Case 6 stores the same key as requestUuid and rejects a
                            // null delegate result for it.
                            case "uuid": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                uuid = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "steps": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                steps = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "geometries": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                geometries = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "waypoints": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                waypoints = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "voice_units": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                voiceUnits = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "overview": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                overview = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "waypoint_names": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                waypointNames = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "approaches": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                approaches = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "bearings": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                bearings = (String) adapter.read(jsonReader);
                                break;
                            }
                            // Unlike case 6, the element type here is com.mapbox.geojson.Point. It
                            // is spelled out with its full name because the import binds the short
                            // name Point to the maplibre class.
                            case "coordinates": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(ListTypes.of(com.mapbox.geojson.Point.class));
                                    this.secondAdapter = adapter;
                                }
                                coordinates = (List) adapter.read(jsonReader);
                                break;
                            }
                            case "roundabout_exits": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                roundaboutExits = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // The 25 constructor arguments follow the key order of write case 2, from
                    // baseUrl through walkingOptions. Adding a key means keeping all three lists
                    // in step.
                    result = new DirectionsRequest(baseUrl, user, profile, coordinates, alternatives, language, radiuses, bearings,
                            continueStraight, roundaboutExits, geometries, overview, steps, annotations, exclude,
                            voiceInstructions, bannerInstructions, voiceUnits, accessToken, uuid, approaches, waypoints,
                            waypointNames, waypointTargets, walkingOptions);
                }
                return result;
            // ManeuverStep reads the same seven keys as case 7, but location is optional here. An
            // object without it gives a ManeuverStep whose location is null, where readManeuver
            // would throw.
            case 3:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    jsonReader.beginObject();
                    double[] location = null;
                    Double bearingBefore = null;
                    Double bearingAfter = null;
                    String instruction = null;
                    String type = null;
                    String modifier = null;
                    Integer exit = null;
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        switch (nextName) {
                            case "bearing_before": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                bearingBefore = (Double) adapter.read(jsonReader);
                                break;
                            }
                            case "modifier": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.thirdAdapter = adapter;
                                }
                                modifier = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "bearing_after": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                bearingAfter = (Double) adapter.read(jsonReader);
                                break;
                            }
                            case "exit": {
                                TypeAdapter adapter = this.fourthAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Integer.class);
                                    this.fourthAdapter = adapter;
                                }
                                exit = (Integer) adapter.read(jsonReader);
                                break;
                            }
                            case "type": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.thirdAdapter = adapter;
                                }
                                type = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "instruction": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.thirdAdapter = adapter;
                                }
                                instruction = (String) adapter.read(jsonReader);
                                break;
                            }
                            // location reads through firstAdapter, which at index 3 holds the
                            // double[] adapter. A value such as [13.4,52.5] becomes a two-element
                            // array.
                            case "location": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, double[].class);
                                    this.firstAdapter = adapter;
                                }
                                location = (double[]) adapter.read(jsonReader);
                                break;
                            }
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // The argument order location, bearingBefore, bearingAfter, instruction, type,
                    // modifier, exit matches the key order of write case 3.
                    result = new ManeuverStep(location, bearingBefore, bearingAfter, instruction, type, modifier, exit);
                }
                return result;
            // BannerComponents reads the same nine keys as case 0, but text and type are required.
            // An absent or null key for either ends in IllegalStateException after the object is
            // consumed.
            case 4:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    jsonReader.beginObject();
                    String text = null;
                    String type = null;
                    String subType = null;
                    String abbr = null;
                    Integer abbrPriority = null;
                    String imageBaseUrl = null;
                    String imageUrl = null;
                    List directions = null;
                    Boolean active = null;
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        switch (nextName) {
                            case "imageURL": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                imageUrl = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "abbr_priority": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Integer.class);
                                    this.secondAdapter = adapter;
                                }
                                abbrPriority = (Integer) adapter.read(jsonReader);
                                break;
                            }
                            case "abbr": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                abbr = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "imageBaseURL": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                imageBaseUrl = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "text": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                text = (String) adapter.read(jsonReader);
                                // JSON null was filtered out above, so this fires only if the
                                // String delegate returns null for a non-null token. An absent or
                                // null text is reported by the check after the loop instead.
                                if (text == null) {
                                    throw new NullPointerException("Null text");
                                }
                                break;
                            }
                            case "type": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                type = (String) adapter.read(jsonReader);
                                if (type == null) {
                                    throw new NullPointerException("Null type");
                                }
                                break;
                            }
                            case "subType": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                subType = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "directions": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(ListTypes.of(String.class));
                                    this.thirdAdapter = adapter;
                                }
                                directions = (List) adapter.read(jsonReader);
                                break;
                            }
                            case "active": {
                                TypeAdapter adapter = this.fourthAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.fourthAdapter = adapter;
                                }
                                active = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // The message lists each missing key after a leading space. Example:
                    // {"text":"Main St"} gives "Missing required properties: type", and {} gives
                    // "Missing required properties: text type".
                    if (text == null || type == null) {
                        StringBuilder builder = new StringBuilder();
                        if (text == null) {
                            builder.append(" text");
                        }
                        if (type == null) {
                            builder.append(" type");
                        }
                        throw new IllegalStateException("Missing required properties:" + builder);
                    }
                    // The constructor takes the same nine arguments in the same order as
                    // BannerContent in case 0, so the two shapes stay interchangeable at the JSON
                    // level.
                    result = new BannerComponents(text, type, subType, abbr, abbrPriority, imageBaseUrl, imageUrl, directions, active);
                }
                return result;
            // DirectionsRoute reads the same ten keys as case 1, but distance and duration are
            // required. legs uses a RouteLeg list, and routeOptions nests a RouteOptions read
            // through Gson's adapter for that class.
            case 5:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    jsonReader.beginObject();
                    String routeIndex = null;
                    Double distance = null;
                    Double duration = null;
                    Double durationTypical = null;
                    String geometry = null;
                    Double weight = null;
                    String weightName = null;
                    List legs = null;
                    RouteOptions routeOptions = null;
                    String voiceLocale = null;
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        switch (nextName) {
                            case "duration_typical": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                durationTypical = (Double) adapter.read(jsonReader);
                                break;
                            }
                            case "voiceLocale": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                voiceLocale = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "weight_name": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                weightName = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "routeIndex": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                routeIndex = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "distance": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                distance = (Double) adapter.read(jsonReader);
                                // Reached only when the Double delegate returns null for a
                                // non-null token. An absent or null distance is reported after the
                                // loop.
                                if (distance == null) {
                                    throw new NullPointerException("Null distance");
                                }
                                break;
                            }
                            case "duration": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                duration = (Double) adapter.read(jsonReader);
                                if (duration == null) {
                                    throw new NullPointerException("Null duration");
                                }
                                break;
                            }
                            case "geometry": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                geometry = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "weight": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Double.class);
                                    this.secondAdapter = adapter;
                                }
                                weight = (Double) adapter.read(jsonReader);
                                break;
                            }
                            case "legs": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    // The list token here names RouteLeg, where case 1 names
                                    // RouteLegData in the same slot. The slot holds only one of
                                    // them for the life of an instance.
                                    adapter = this.gson.getAdapter(ListTypes.of(RouteLeg.class));
                                    this.thirdAdapter = adapter;
                                }
                                legs = (List) adapter.read(jsonReader);
                                break;
                            }
                            case "routeOptions": {
                                TypeAdapter adapter = this.fourthAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, RouteOptions.class);
                                    this.fourthAdapter = adapter;
                                }
                                routeOptions = (RouteOptions) adapter.read(jsonReader);
                                break;
                            }
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // Example: {"distance":1200.5} gives "Missing required properties: duration",
                    // and an object with neither key gives "Missing required properties: distance
                    // duration". Each name is preceded by a space.
                    if (distance == null || duration == null) {
                        StringBuilder builder = new StringBuilder();
                        if (distance == null) {
                            builder.append(" distance");
                        }
                        if (duration == null) {
                            builder.append(" duration");
                        }
                        throw new IllegalStateException("Missing required properties:" + builder);
                    }
                    // The argument order matches case 1 and the key order of write case 5.
                    result = new DirectionsRoute(routeIndex, distance, duration, durationTypical, geometry, weight, weightName, legs, routeOptions, voiceLocale);
                }
                return result;
            // RouteOptions is read into a RouteOptionsBuilder instead of locals, and build is
            // called once the object is consumed. It reads 26 keys, including snapping_closures,
            // which case 2 skips.
            case 6:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    jsonReader.beginObject();
                    // Fields are assigned directly on the builder as keys arrive, so a repeated
                    // key overwrites the earlier value. Keys never seen, or seen only as JSON
                    // null, leave the builder's field as it was after construction.
                    RouteOptionsBuilder builder = new RouteOptionsBuilder();
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        switch (nextName) {
                            case "banner_instructions": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                builder.bannerInstructions = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "access_token": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                // access_token is one of six keys, with uuid, baseUrl, user,
                                // profile and coordinates, whose delegate result is checked for
                                // null before it is stored. The other 20 keys are stored as
                                // returned.
                                String accessToken = (String) adapter.read(jsonReader);
                                if (accessToken == null) {
                                    throw new NullPointerException("Null accessToken");
                                }
                                builder.accessToken = accessToken;
                                break;
                            }
                            case "voice_instructions": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                builder.voiceInstructions = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "waypoint_targets": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.waypointTargets = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "continue_straight": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                builder.continueStraight = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "uuid": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                // The key is uuid but the builder field is requestUuid.
                                // writeRouteOptions maps it back to uuid.
                                String requestUuid = (String) adapter.read(jsonReader);
                                if (requestUuid == null) {
                                    throw new NullPointerException("Null requestUuid");
                                }
                                builder.requestUuid = requestUuid;
                                break;
                            }
                            case "waypoints": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.waypoints = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "voice_units": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.voiceUnits = (String) adapter.read(jsonReader);
                                break;
                            }
                            // snapping_closures is read only at this index. writeRouteOptions
                            // emits it last, after walkingOptions.
                            case "snapping_closures": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.snappingClosures = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "waypoint_names": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.waypointNames = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "roundabout_exits": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                builder.roundaboutExits = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "baseUrl": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                String baseUrl = (String) adapter.read(jsonReader);
                                if (baseUrl == null) {
                                    throw new NullPointerException("Null baseUrl");
                                }
                                builder.baseUrl = baseUrl;
                                break;
                            }
                            case "user": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                String user = (String) adapter.read(jsonReader);
                                if (user == null) {
                                    throw new NullPointerException("Null user");
                                }
                                builder.user = user;
                                break;
                            }
                            case "profile": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                String profile = (String) adapter.read(jsonReader);
                                if (profile == null) {
                                    throw new NullPointerException("Null profile");
                                }
                                builder.profile = profile;
                                break;
                            }
                            // The coordinates list uses org.maplibre Point elements through a
                            // ListTypes token cached in secondAdapter. writeRouteOptions uses the
                            // same token, so coordinates round-trip through one element adapter.
                            case "coordinates": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(ListTypes.of(Point.class));
                                    this.secondAdapter = adapter;
                                }
                                List coordinates = (List) adapter.read(jsonReader);
                                if (coordinates == null) {
                                    throw new NullPointerException("Null coordinates");
                                }
                                builder.coordinates = coordinates;
                                break;
                            }
                            case "alternatives": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                builder.alternatives = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "language": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.language = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "radiuses": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.radiuses = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "bearings": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.bearings = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "geometries": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.geometries = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "overview": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.overview = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "steps": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Boolean.class);
                                    this.thirdAdapter = adapter;
                                }
                                builder.steps = (Boolean) adapter.read(jsonReader);
                                break;
                            }
                            case "annotations": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.annotations = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "exclude": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.exclude = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "approaches": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                builder.approaches = (String) adapter.read(jsonReader);
                                break;
                            }
                            // Walking options are read as WalkingOptions here, while case 2 uses
                            // WalkingParams. Each is fetched through Gson by its own class.
                            case "walkingOptions": {
                                TypeAdapter adapter = this.fourthAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, WalkingOptions.class);
                                    this.fourthAdapter = adapter;
                                }
                                builder.walkingOptions = (WalkingOptions) adapter.read(jsonReader);
                                break;
                            }
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // This branch does not itself check for absent keys. It rejects only null
                    // delegate results for the six guarded keys and leaves the rest to whatever
                    // build does with the builder's fields.
                    result = builder.build();
                }
                return result;
            // The maneuver branch lives in its own method. It must still consume exactly one
            // value, which readManeuver does in both its null and object paths.
            case 7:
                return readManeuver(jsonReader);
            // Every index outside 0 to 7, negatives included, reads a GeoJSON Feature from the
            // keys type, bbox, id, geometry and properties. All five are optional, and properties
            // is kept as a raw JsonObject rather than mapped to a record.
            default:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    jsonReader.beginObject();
                    String type = null;
                    BoundingBox boundingBox = null;
                    String id = null;
                    Geometry geometry = null;
                    JsonObject jsonObject = null;
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        switch (nextName) {
                            // properties go through the JsonObject adapter in fourthAdapter, so
                            // any nested structure is kept as a JSON tree.
                            case "properties": {
                                TypeAdapter adapter = this.fourthAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, JsonObject.class);
                                    this.fourthAdapter = adapter;
                                }
                                jsonObject = (JsonObject) adapter.read(jsonReader);
                                break;
                            }
                            case "id": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                id = (String) adapter.read(jsonReader);
                                break;
                            }
                            // bbox uses Gson's adapter for BoundingBox, and geometry uses the one
                            // for Geometry. Both are cached in their own slots for the write side
                            // to reuse.
                            case "bbox": {
                                TypeAdapter adapter = this.secondAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, BoundingBox.class);
                                    this.secondAdapter = adapter;
                                }
                                boundingBox = (BoundingBox) adapter.read(jsonReader);
                                break;
                            }
                            case "type": {
                                TypeAdapter adapter = this.firstAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, String.class);
                                    this.firstAdapter = adapter;
                                }
                                type = (String) adapter.read(jsonReader);
                                break;
                            }
                            case "geometry": {
                                TypeAdapter adapter = this.thirdAdapter;
                                if (adapter == null) {
                                    adapter = GsonAdapters.get(this.gson, Geometry.class);
                                    this.thirdAdapter = adapter;
                                }
                                geometry = (Geometry) adapter.read(jsonReader);
                                break;
                            }
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // The constructor takes type, bbox, id, geometry and properties in the order
                    // write's default branch emits them.
                    result = new Feature(type, boundingBox, id, geometry, jsonObject);
                }
                return result;
        }
    }

    /**
     * Only indices 4 to 7 get a descriptive label. Indices 0 to 3 and the Feature fallback return
     * super.toString().
     */
    @Override
    public String toString() {
        switch (this.typeIndex) {
            case 4:
                return "TypeAdapter(BannerComponents)";
            case 5:
                return "TypeAdapter(DirectionsRoute)";
            case 6:
                return "TypeAdapter(RouteOptions)";
            case 7:
                return "TypeAdapter(StepManeuver)";
            default:
                return super.toString();
        }
    }

    /**
     * Dispatches on the same typeIndex as read. Every branch writes a bare JSON null for a null
     * argument, and otherwise writes one object with all its keys in a fixed order, using
     * nullValue for absent fields. Cases 4 and 7 write their required fields without a null check,
     * relying on the read side having rejected objects without them. Case 6 delegates to
     * writeRouteOptions.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object any) throws IOException {
        switch (this.typeIndex) {
            // BannerContent writes its nine keys in the order text, type, subType, abbr,
            // abbr_priority, imageBaseURL, imageURL, directions, active. Read case 0 accepts them
            // in any order, so the two sides need only agree on spellings.
            case 0: {
                BannerContent bannerContent = (BannerContent) any;
                if (bannerContent == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    // Each field is null-checked before the delegate is touched. A field that is
                    // always null therefore never causes its slot to be filled.
                    jsonWriter.name("text");
                    if (bannerContent.text == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerContent.text);
                    }
                    jsonWriter.name("type");
                    if (bannerContent.type == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerContent.type);
                    }
                    jsonWriter.name("subType");
                    if (bannerContent.subType == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerContent.subType);
                    }
                    jsonWriter.name("abbr");
                    if (bannerContent.abbr == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerContent.abbr);
                    }
                    jsonWriter.name("abbr_priority");
                    if (bannerContent.abbrPriority == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Integer.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerContent.abbrPriority);
                    }
                    jsonWriter.name("imageBaseURL");
                    if (bannerContent.imageBaseUrl == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerContent.imageBaseUrl);
                    }
                    jsonWriter.name("imageURL");
                    if (bannerContent.imageUrl == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerContent.imageUrl);
                    }
                    jsonWriter.name("directions");
                    if (bannerContent.directions == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(ListTypes.of(String.class));
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerContent.directions);
                    }
                    jsonWriter.name("active");
                    if (bannerContent.active == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.fourthAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Boolean.class);
                            this.fourthAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerContent.active);
                    }
                    jsonWriter.endObject();
                }
                return;
            }
            // RouteData writes ten keys, with legs as a RouteLegData list and routeOptions through
            // Gson's DirectionsRequest adapter. The slot use matches read case 1.
            case 1: {
                RouteData routeData = (RouteData) any;
                if (routeData == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    jsonWriter.name("routeIndex");
                    if (routeData.routeIndex == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.routeIndex);
                    }
                    // distance is nullable here and written as nullValue when absent, unlike the
                    // required distance that read case 5 enforces for DirectionsRoute.
                    jsonWriter.name("distance");
                    if (routeData.distance == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.distance);
                    }
                    jsonWriter.name("duration");
                    if (routeData.duration == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.duration);
                    }
                    jsonWriter.name("duration_typical");
                    if (routeData.durationTypical == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.durationTypical);
                    }
                    jsonWriter.name("geometry");
                    if (routeData.geometry == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.geometry);
                    }
                    jsonWriter.name("weight");
                    if (routeData.weight == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.weight);
                    }
                    jsonWriter.name("weight_name");
                    if (routeData.weightName == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.weightName);
                    }
                    jsonWriter.name("legs");
                    if (routeData.legs == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(ListTypes.of(RouteLegData.class));
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.legs);
                    }
                    jsonWriter.name("routeOptions");
                    if (routeData.routeOptions == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.fourthAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, DirectionsRequest.class);
                            this.fourthAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.routeOptions);
                    }
                    jsonWriter.name("voiceLocale");
                    if (routeData.voiceLocale == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, routeData.voiceLocale);
                    }
                    jsonWriter.endObject();
                }
                return;
            }
            // DirectionsRequest writes 25 keys, ending with walkingOptions, and has no
            // snapping_closures key. The field for the uuid key is uuid itself rather than
            // requestUuid.
            case 2: {
                DirectionsRequest directionsRequest = (DirectionsRequest) any;
                if (directionsRequest == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    jsonWriter.name("baseUrl");
                    if (directionsRequest.baseUrl == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.baseUrl);
                    }
                    jsonWriter.name("user");
                    if (directionsRequest.user == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.user);
                    }
                    jsonWriter.name("profile");
                    if (directionsRequest.profile == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.profile);
                    }
                    jsonWriter.name("coordinates");
                    if (directionsRequest.coordinates == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            // The com.mapbox Point list token matches read case 2. The maplibre
                            // token used in case 6 never enters this instance's slot.
                            adapter = this.gson.getAdapter(ListTypes.of(com.mapbox.geojson.Point.class));
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.coordinates);
                    }
                    jsonWriter.name("alternatives");
                    if (directionsRequest.alternatives == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Boolean.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.alternatives);
                    }
                    jsonWriter.name("language");
                    if (directionsRequest.language == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.language);
                    }
                    jsonWriter.name("radiuses");
                    if (directionsRequest.radiuses == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.radiuses);
                    }
                    jsonWriter.name("bearings");
                    if (directionsRequest.bearings == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.bearings);
                    }
                    jsonWriter.name("continue_straight");
                    if (directionsRequest.continueStraight == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Boolean.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.continueStraight);
                    }
                    jsonWriter.name("roundabout_exits");
                    if (directionsRequest.roundaboutExits == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Boolean.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.roundaboutExits);
                    }
                    jsonWriter.name("geometries");
                    if (directionsRequest.geometries == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.geometries);
                    }
                    jsonWriter.name("overview");
                    if (directionsRequest.overview == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.overview);
                    }
                    jsonWriter.name("steps");
                    if (directionsRequest.steps == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Boolean.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.steps);
                    }
                    jsonWriter.name("annotations");
                    if (directionsRequest.annotations == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.annotations);
                    }
                    jsonWriter.name("exclude");
                    if (directionsRequest.exclude == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.exclude);
                    }
                    jsonWriter.name("voice_instructions");
                    if (directionsRequest.voiceInstructions == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Boolean.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.voiceInstructions);
                    }
                    jsonWriter.name("banner_instructions");
                    if (directionsRequest.bannerInstructions == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Boolean.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.bannerInstructions);
                    }
                    jsonWriter.name("voice_units");
                    if (directionsRequest.voiceUnits == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.voiceUnits);
                    }
                    jsonWriter.name("access_token");
                    if (directionsRequest.accessToken == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.accessToken);
                    }
                    // The key uuid comes from the uuid field here, while writeRouteOptions takes
                    // it from requestUuid.
                    jsonWriter.name("uuid");
                    if (directionsRequest.uuid == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.uuid);
                    }
                    jsonWriter.name("approaches");
                    if (directionsRequest.approaches == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.approaches);
                    }
                    jsonWriter.name("waypoints");
                    if (directionsRequest.waypoints == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.waypoints);
                    }
                    jsonWriter.name("waypoint_names");
                    if (directionsRequest.waypointNames == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.waypointNames);
                    }
                    jsonWriter.name("waypoint_targets");
                    if (directionsRequest.waypointTargets == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.waypointTargets);
                    }
                    jsonWriter.name("walkingOptions");
                    if (directionsRequest.walkingOptions == null) {
                        jsonWriter.nullValue();
                    } else {
                        // Walking options are written with Gson's WalkingParams adapter, the class
                        // read case 2 also uses.
                        TypeAdapter adapter = this.fourthAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, WalkingParams.class);
                            this.fourthAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRequest.walkingOptions);
                    }
                    jsonWriter.endObject();
                }
                return;
            }
            // ManeuverStep writes its seven keys with location first. location is null-checked
            // here because read case 3 lets it be absent.
            case 3: {
                ManeuverStep maneuverStep = (ManeuverStep) any;
                if (maneuverStep == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    jsonWriter.name("location");
                    if (maneuverStep.location == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, double[].class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, maneuverStep.location);
                    }
                    jsonWriter.name("bearing_before");
                    if (maneuverStep.bearingBefore == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, maneuverStep.bearingBefore);
                    }
                    jsonWriter.name("bearing_after");
                    if (maneuverStep.bearingAfter == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, maneuverStep.bearingAfter);
                    }
                    jsonWriter.name("instruction");
                    if (maneuverStep.instruction == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, maneuverStep.instruction);
                    }
                    jsonWriter.name("type");
                    if (maneuverStep.type == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, maneuverStep.type);
                    }
                    jsonWriter.name("modifier");
                    if (maneuverStep.modifier == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, maneuverStep.modifier);
                    }
                    jsonWriter.name("exit");
                    if (maneuverStep.exit == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.fourthAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Integer.class);
                            this.fourthAdapter = adapter;
                        }
                        adapter.write(jsonWriter, maneuverStep.exit);
                    }
                    jsonWriter.endObject();
                }
                return;
            }
            // BannerComponents writes the same nine keys as case 0. text and type go straight to
            // the String delegate without a null check, since read case 4 refuses to build an
            // object without them.
            case 4: {
                BannerComponents bannerComponents = (BannerComponents) any;
                if (bannerComponents == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    jsonWriter.name("text");
                    // This fetch fills firstAdapter when text is the first String written, so the
                    // type lookup just below normally finds the slot already filled.
                    TypeAdapter textAdapter = this.firstAdapter;
                    if (textAdapter == null) {
                        textAdapter = GsonAdapters.get(this.gson, String.class);
                        this.firstAdapter = textAdapter;
                    }
                    textAdapter.write(jsonWriter, bannerComponents.text);
                    jsonWriter.name("type");
                    TypeAdapter typeAdapter = this.firstAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = GsonAdapters.get(this.gson, String.class);
                        this.firstAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, bannerComponents.type);
                    jsonWriter.name("subType");
                    if (bannerComponents.subType == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerComponents.subType);
                    }
                    jsonWriter.name("abbr");
                    if (bannerComponents.abbr == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerComponents.abbr);
                    }
                    jsonWriter.name("abbr_priority");
                    if (bannerComponents.abbrPriority == null) {
                        jsonWriter.nullValue();
                    } else {
                        // abbr_priority uses the Integer adapter in secondAdapter, matching read
                        // case 4.
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Integer.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerComponents.abbrPriority);
                    }
                    jsonWriter.name("imageBaseURL");
                    if (bannerComponents.imageBaseUrl == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerComponents.imageBaseUrl);
                    }
                    jsonWriter.name("imageURL");
                    if (bannerComponents.imageUrl == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerComponents.imageUrl);
                    }
                    jsonWriter.name("directions");
                    if (bannerComponents.directions == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(ListTypes.of(String.class));
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerComponents.directions);
                    }
                    jsonWriter.name("active");
                    if (bannerComponents.active == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.fourthAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Boolean.class);
                            this.fourthAdapter = adapter;
                        }
                        adapter.write(jsonWriter, bannerComponents.active);
                    }
                    jsonWriter.endObject();
                }
                return;
            }
            // DirectionsRoute writes the same ten keys as case 1, but legs use a RouteLeg list and
            // routeOptions uses Gson's RouteOptions adapter. Both match read case 5.
            case 5: {
                DirectionsRoute directionsRoute = (DirectionsRoute) any;
                if (directionsRoute == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    jsonWriter.name("routeIndex");
                    if (directionsRoute.routeIndex == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.routeIndex);
                    }
                    // distance and duration are still null-checked on write, even though read case
                    // 5 requires both, so an object built by other means is written with nulls
                    // rather than failing.
                    jsonWriter.name("distance");
                    if (directionsRoute.distance == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.distance);
                    }
                    jsonWriter.name("duration");
                    if (directionsRoute.duration == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.duration);
                    }
                    jsonWriter.name("duration_typical");
                    if (directionsRoute.durationTypical == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.durationTypical);
                    }
                    jsonWriter.name("geometry");
                    if (directionsRoute.geometry == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.geometry);
                    }
                    jsonWriter.name("weight");
                    if (directionsRoute.weight == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.weight);
                    }
                    jsonWriter.name("weight_name");
                    if (directionsRoute.weightName == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.weightName);
                    }
                    jsonWriter.name("legs");
                    if (directionsRoute.legs == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(ListTypes.of(RouteLeg.class));
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.legs);
                    }
                    jsonWriter.name("routeOptions");
                    if (directionsRoute.routeOptions == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.fourthAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, RouteOptions.class);
                            this.fourthAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.routeOptions);
                    }
                    jsonWriter.name("voiceLocale");
                    if (directionsRoute.voiceLocale == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, directionsRoute.voiceLocale);
                    }
                    jsonWriter.endObject();
                }
                return;
            }
            // RouteOptions is written by the separate method, which also handles a null argument,
            // so nothing further is needed here.
            case 6:
                writeRouteOptions(jsonWriter, any);
                return;
            // StepManeuver writes the same seven keys as case 3, but location comes from the
            // rawLocation field and is written without a null check. readManeuver never returns a
            // maneuver whose rawLocation is null.
            case 7: {
                StepManeuver stepManeuver = (StepManeuver) any;
                if (stepManeuver == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    jsonWriter.name("location");
                    // firstAdapter at index 7 holds the double[] adapter, the same one
                    // readManeuver uses for location, so coordinates round-trip as a plain number
                    // array.
                    TypeAdapter locationAdapter = this.firstAdapter;
                    if (locationAdapter == null) {
                        locationAdapter = GsonAdapters.get(this.gson, double[].class);
                        this.firstAdapter = locationAdapter;
                    }
                    locationAdapter.write(jsonWriter, stepManeuver.rawLocation);
                    jsonWriter.name("bearing_before");
                    if (stepManeuver.bearingBefore == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, stepManeuver.bearingBefore);
                    }
                    jsonWriter.name("bearing_after");
                    if (stepManeuver.bearingAfter == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Double.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, stepManeuver.bearingAfter);
                    }
                    jsonWriter.name("instruction");
                    if (stepManeuver.instruction == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, stepManeuver.instruction);
                    }
                    jsonWriter.name("type");
                    if (stepManeuver.type == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, stepManeuver.type);
                    }
                    jsonWriter.name("modifier");
                    if (stepManeuver.modifier == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, stepManeuver.modifier);
                    }
                    jsonWriter.name("exit");
                    if (stepManeuver.exit == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.fourthAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Integer.class);
                            this.fourthAdapter = adapter;
                        }
                        adapter.write(jsonWriter, stepManeuver.exit);
                    }
                    jsonWriter.endObject();
                }
                return;
            }
            // The Feature fallback writes type, bbox, id, geometry and properties through the
            // accessor methods, in the order read's default branch passes them to the constructor.
            // Each is null-checked, so a Feature without geometry still writes "geometry": null.
            default: {
                Feature feature = (Feature) any;
                if (feature == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginObject();
                    jsonWriter.name("type");
                    if (feature.type() == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, feature.type());
                    }
                    jsonWriter.name("bbox");
                    if (feature.bbox() == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.secondAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, BoundingBox.class);
                            this.secondAdapter = adapter;
                        }
                        adapter.write(jsonWriter, feature.bbox());
                    }
                    jsonWriter.name("id");
                    if (feature.id() == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.firstAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, String.class);
                            this.firstAdapter = adapter;
                        }
                        adapter.write(jsonWriter, feature.id());
                    }
                    jsonWriter.name("geometry");
                    if (feature.geometry() == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.thirdAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, Geometry.class);
                            this.thirdAdapter = adapter;
                        }
                        adapter.write(jsonWriter, feature.geometry());
                    }
                    jsonWriter.name("properties");
                    // properties go through the JsonObject adapter in fourthAdapter, so the stored
                    // tree is written back as it was read.
                    if (feature.properties() == null) {
                        jsonWriter.nullValue();
                    } else {
                        TypeAdapter adapter = this.fourthAdapter;
                        if (adapter == null) {
                            adapter = GsonAdapters.get(this.gson, JsonObject.class);
                            this.fourthAdapter = adapter;
                        }
                        adapter.write(jsonWriter, feature.properties());
                    }
                    jsonWriter.endObject();
                }
                return;
            }
        }
    }
}
