/*
 * Converts between JSON objects and a family of small model values (walking options, country
 * codes, congestion, closures, road classes, statuses, errors and others) through one Gson
 * TypeAdapter whose behaviour is fixed by the integer typeId given at construction. read and write
 * each switch on typeId to a branch that handles exactly one model. Reading accepts properties in
 * any order, skips unknown names and null values, and builds the model through its constructor.
 * Writing emits every property of that model in a fixed order and writes null for absent values.
 * Within one branch all properties share a single field type (Double, String or Integer), so the
 * one cachedAdapter slot, filled on first use through StringFormatter.createAdapter, can serve
 * every property of an instance; in read and write an id without its own case falls to the default
 * branch, which handles WalkingOptions.
 */
package app.directions.json;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import util.StringFormatter;

import directions.json.ApiStatus;
import directions.json.Category;
import directions.json.CountryCode;
import directions.json.IntValue;
import directions.json.Kind;
import directions.json.RoadClass;

import models.Admin;
import models.Closure;
import models.Congestion;
import models.DirectionsError;
import models.MapLibreStreetsV8;
import models.RestStop;
import models.TollCollection;
import models.WalkingOptions;

/**
 * Raw TypeAdapter, so read returns Object and write takes Object; the caller must pair each
 * instance's typeId with values of the matching model class, or write fails with a
 * ClassCastException in its cast.
 */
public final class ModelTypeAdapter extends TypeAdapter {

    // Lazily created adapter for the field type of the selected model.
    public volatile TypeAdapter cachedAdapter;

    /**
     * Gson instance handed to StringFormatter.createAdapter when a branch first needs its field
     * adapter; it is only used on that first use.
     */
    public final Gson gson;

    // Selects which model type this adapter reads and writes.
    public final int typeId;

    /**
     * Both fields are set once and never change, so typeId picks the same branch on every read,
     * write and toString call of this instance.
     */
    public ModelTypeAdapter(Gson gson, int typeId) {
        this.typeId = typeId;
        this.gson = gson;
    }

    /**
     * Consumes one JSON value from the reader: either a JSON null, which yields null, or a whole
     * object, which yields a new model instance; anything else makes beginObject throw. The reader
     * ends positioned after the consumed value.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Ids 0 to 13 have their own branch; every other id, including 14, is handled by the
        // default branch below.
        switch (this.typeId) {
            // Builds WalkingOptions from three optional Double properties; properties that are
            // missing or null leave their argument null.
            default: {
                // A top-level JSON null is consumed and mapped to a null model, mirroring write,
                // which emits null for a null model.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                // Throws IllegalStateException from Gson if the current token is not an object
                // start, for example when the JSON holds a bare number or an array here.
                jsonReader.beginObject();
                // The three values start as null and stay null unless a matching non-null property
                // is read, so an empty object {} yields WalkingOptions(null, null, null).
                Double walkingSpeed = null;
                Double walkwayBias = null;
                Double alleyBias = null;
                // Properties are handled in whatever order they arrive; if a name repeats, the
                // later value overwrites the earlier one.
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    // A null property is consumed here and leaves its local untouched, so
                    // {"walking_speed": null} behaves exactly like a missing walking_speed; the
                    // typed adapters below therefore never see a JSON null.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // Names are matched exactly and case-sensitively, so "Walking_Speed" falls to
                    // default and is skipped.
                    switch (string) {
                        case "alley_bias": {
                            // Reads the cache into a local first so the volatile field is read
                            // once; if it is empty, an adapter for Double is created and
                            // published, and later properties and later calls reuse it.
                            TypeAdapter typeAdapter = this.cachedAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                                this.cachedAdapter = typeAdapter;
                            }
                            // Delegates the number parsing to the Double adapter; a value that is
                            // not a number makes that adapter throw and aborts the whole read.
                            alleyBias = (Double) typeAdapter.read(jsonReader);
                            continue;
                        }
                        case "walking_speed": {
                            TypeAdapter typeAdapter = this.cachedAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                                this.cachedAdapter = typeAdapter;
                            }
                            walkingSpeed = (Double) typeAdapter.read(jsonReader);
                            continue;
                        }
                        case "walkway_bias": {
                            TypeAdapter typeAdapter = this.cachedAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                                this.cachedAdapter = typeAdapter;
                            }
                            walkwayBias = (Double) typeAdapter.read(jsonReader);
                            continue;
                        }
                        // Unknown properties, including nested objects or arrays, are skipped
                        // whole, so extra fields in newer payloads do not break parsing.
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                // Consumes the closing brace; it must run after the loop so the reader is left
                // past this object for the caller's next token.
                jsonReader.endObject();
                // Constructor argument order is speed, walkway bias, alley bias regardless of JSON
                // order: {"alley_bias":0.5,"walking_speed":1.4} gives WalkingOptions(1.4, null,
                // 0.5).
                return new WalkingOptions(walkingSpeed, walkwayBias, alleyBias);
            }
            // TollCollection: a single optional String read from the "type" property.
            case 13: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String type = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // The literal is on the left of equals, though nextName never returns null, so
                    // either order gives the same result here.
                    if ("type".equals(string)) {
                        // In this branch the cache only ever holds a String adapter, since "type"
                        // is the only property read or written.
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        type = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    // Any property other than "type" is dropped; its value is consumed so the loop
                    // stays aligned on the next name.
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // {"type":null} and {} both give TollCollection(null), because null properties are
                // skipped above.
                return new TollCollection(type);
            }
            // RestStop: same shape as TollCollection, one optional String from "type".
            case 12: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String type = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    if ("type".equals(string)) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        type = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // A missing or null "type" gives RestStop(null).
                return new RestStop(type);
            }
            // MapLibreStreetsV8: reads the JSON property "class" into classValue, since class is a
            // reserved word in Java.
            case 11: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String classValue = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // Matches only the exact name "class"; any other key, such as "classValue", is
                    // skipped.
                    if (string.equals("class")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        classValue = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // {"class":"primary","extra":1} gives MapLibreStreetsV8("primary"); the extra
                // property is skipped.
                return new MapLibreStreetsV8(classValue);
            }
            // DirectionsError: two optional String properties, "code" and "message", read in any
            // order.
            case 10: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String code = null;
                String message = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // Both String properties share the one cached String adapter, so whichever
                    // name arrives first creates it.
                    if ("code".equals(string)) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        code = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    if ("message".equals(string)) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        message = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    // Properties other than code and message are skipped whole, including nested
                    // objects.
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // Argument order is code then message; {"message":"no route","code":"NoRoute"}
                // gives DirectionsError("NoRoute", "no route").
                return new DirectionsError(code, message);
            }
            // Congestion is the only branch with a required property: the object must contain a
            // non-null "value" or reading fails.
            case 9: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                // Set to 1 once the required "value" property has been read.
                byte found = 0;
                // Placeholder required by definite assignment; it is only passed on when found
                // confirms that "value" was actually read.
                int value = 0;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    // A null "value" is skipped like any null property, so it leaves found at 0
                    // and counts as missing.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    if ("value".equals(string)) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            // This branch reads Integer only, so the shared cache slot holds an
                            // Integer adapter for this instance.
                            typeAdapter = StringFormatter.createAdapter(this.gson, Integer.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        // Unboxes the Integer result; a non-integer token such as a string or
                        // object makes the adapter throw before found is set.
                        value = (Integer) typeAdapter.read(jsonReader);
                        // Marked only after a successful read, so a failed read can never leave
                        // found set.
                        found = (byte) 1;
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // Checked after endObject so the whole object has been consumed when this throws.
                // For example {"value":null} or {"level":3} throws "Missing required properties:
                // value", while {"value":42} gives Congestion(42).
                if (found != 1) throw new IllegalStateException("Missing required properties: " + "value");
                return new Congestion(value);
            }
            // Closure: two optional Integer geometry indices; a missing or null index stays null
            // rather than becoming 0.
            case 8: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                Integer geometryIndexStart = null;
                Integer geometryIndexEnd = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // The start and end indices are read independently and are not checked against
                    // each other, so any pair, including end before start, passes through.
                    if (string.equals("geometry_index_start")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, Integer.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        geometryIndexStart = (Integer) typeAdapter.read(jsonReader);
                        continue;
                    }
                    if (string.equals("geometry_index_end")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, Integer.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        geometryIndexEnd = (Integer) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // {"geometry_index_start":3} gives Closure(3, null).
                return new Closure(geometryIndexStart, geometryIndexEnd);
            }
            // Admin: two optional String codes under the keys "iso_3166_1" and
            // "iso_3166_1_alpha3".
            case 7: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String iso31661 = null;
                String iso31661Alpha3 = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // The keys are exact; the alpha-3 key must carry the "_alpha3" suffix to be
                    // recognised and is otherwise skipped.
                    if (string.equals("iso_3166_1")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        iso31661 = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    // The same String adapter from the cache reads both codes, whichever of them
                    // arrives first.
                    if (string.equals("iso_3166_1_alpha3")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        iso31661Alpha3 = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // Values pass through as given, without length or case checks: {"iso_3166_1":"DE"}
                // gives Admin("DE", null).
                return new Admin(iso31661, iso31661Alpha3);
            }
            // Kind: one optional String from the "type" property.
            case 6: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String type = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // Only "type" is kept; all other properties are consumed and dropped.
                    if (string.equals("type")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        type = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // A missing or null "type" yields Kind(null).
                return new Kind(type);
            }
            // Category: one optional String from the "type" property, the same shape as Kind.
            case 5: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String type = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    if (string.equals("type")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        type = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // {"type":"fuel"} gives Category("fuel"); any other properties are skipped.
                return new Category(type);
            }
            // RoadClass: one optional String read from the JSON key "class" into classValue.
            case 4: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String classValue = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    if (string.equals("class")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        classValue = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // A missing or null "class" gives RoadClass(null).
                return new RoadClass(classValue);
            }
            // ApiStatus: optional "code" and "message" Strings, the same shape as the
            // DirectionsError branch.
            case 3: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String code = null;
                String message = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // Both properties are handled by the same cached String adapter.
                    if (string.equals("code")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        code = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    if (string.equals("message")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        message = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // Arguments are passed as code, then message, whatever their order in the JSON.
                return new ApiStatus(code, message);
            }
            // IntValue: like Congestion it reads "value", but here the property is optional, with
            // no found flag and no exception.
            case 2: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                // Default used when "value" is missing or null, so {} and {"value":null} both give
                // IntValue(0), unlike the Congestion branch, which throws.
                int value = 0;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    if (string.equals("value")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, Integer.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        // Unboxes the Integer returned by the cached Integer adapter; the null
                        // check above means this adapter never sees a JSON null.
                        value = (Integer) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // {"value":7} gives IntValue(7).
                return new IntValue(value);
            }
            // CountryCode: the same two ISO keys as the Admin branch, each an optional String.
            case 1: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                String iso31661 = null;
                String iso31661Alpha3 = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // Exact key match; a duplicate key overwrites the earlier value, so the last
                    // occurrence wins.
                    if (string.equals("iso_3166_1")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        iso31661 = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    if (string.equals("iso_3166_1_alpha3")) {
                        TypeAdapter typeAdapter = this.cachedAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                            this.cachedAdapter = typeAdapter;
                        }
                        iso31661Alpha3 = (String) typeAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                // Argument order is the alpha-2 key first, then the alpha-3 key.
                return new CountryCode(iso31661, iso31661Alpha3);
            }
            // Id 0 reads the same three optional Double properties as the default branch but
            // builds a ResponseBodyAdapter instead.
            case 0: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                Double walkingSpeed = null;
                Double walkwayBias = null;
                Double alleyBias = null;
                while (jsonReader.hasNext()) {
                    String string = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // As in the default branch, names are matched by a String switch and unknown
                    // names are skipped.
                    switch (string) {
                        case "alley_bias": {
                            TypeAdapter typeAdapter = this.cachedAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                                this.cachedAdapter = typeAdapter;
                            }
                            alleyBias = (Double) typeAdapter.read(jsonReader);
                            continue;
                        }
                        case "walking_speed": {
                            TypeAdapter typeAdapter = this.cachedAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                                this.cachedAdapter = typeAdapter;
                            }
                            walkingSpeed = (Double) typeAdapter.read(jsonReader);
                            continue;
                        }
                        case "walkway_bias": {
                            TypeAdapter typeAdapter = this.cachedAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                                this.cachedAdapter = typeAdapter;
                            }
                            walkwayBias = (Double) typeAdapter.read(jsonReader);
                            continue;
                        }
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                // Arguments follow the fixed order speed, walkway bias, alley bias, regardless of
                // the order of keys in the JSON.
                return new ResponseBodyAdapter(walkingSpeed, walkwayBias, alleyBias);
            }
        }
    }

    /**
     * Names the handled model for ids 7 to 14; every other id falls back to the inherited
     * toString.
     */
    @Override
    public String toString() {
        // The switch covers only ids 7 to 14, so any other id, 0 to 6 included, reaches default.
        switch (this.typeId) {
            // The inherited Object.toString returns the class name and hash code, not a model
            // name.
            default: {
                return super.toString();
            }
            // Id 14 reaches the default branch in read and write, which handles WalkingOptions,
            // and this label matches that.
            case 14: {
                return "TypeAdapter(WalkingOptions)";
            }
            case 13: {
                return "TypeAdapter(TollCollection)";
            }
            case 12: {
                return "TypeAdapter(RestStop)";
            }
            case 11: {
                return "TypeAdapter(MapLibreStreetsV8)";
            }
            case 10: {
                return "TypeAdapter(DirectionsError)";
            }
            case 9: {
                return "TypeAdapter(Congestion)";
            }
            case 8: {
                return "TypeAdapter(Closure)";
            }
            case 7: {
                return "TypeAdapter(Admin)";
            }
        }
    }

    /**
     * Writes a null model as a JSON null and otherwise writes one object with every property of
     * the selected model, in a fixed order.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        // As in read, ids outside 0 to 13 fall to default, which writes WalkingOptions.
        switch (this.typeId) {
            default: {
                // The cast comes before the null check; casting null always succeeds, while an
                // object of another class throws ClassCastException here.
                WalkingOptions walkingOptions = (WalkingOptions) object;
                if (walkingOptions == null) {
                    jsonWriter.nullValue();
                    return;
                }
                // Each name below is written even when its value is null, so the output always has
                // all three keys: WalkingOptions(1.4, null, null) becomes
                // {"walking_speed":1.4,"walkway_bias":null,"alley_bias":null}.
                jsonWriter.beginObject();
                jsonWriter.name("walking_speed");
                // Null fields are written directly as JSON null without consulting the Double
                // adapter; read skips such nulls, so reading the output back restores null.
                if (walkingOptions.walkingSpeed == null) {
                    jsonWriter.nullValue();
                } else {
                    // The adapter is created on first use just as in read; after either a read or
                    // a write, the same instance reuses it.
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, walkingOptions.walkingSpeed);
                }
                jsonWriter.name("walkway_bias");
                if (walkingOptions.walkwayBias == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, walkingOptions.walkwayBias);
                }
                jsonWriter.name("alley_bias");
                if (walkingOptions.alleyBias == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, walkingOptions.alleyBias);
                }
                // The key order here (speed, walkway bias, alley bias) is fixed; read does not
                // depend on it.
                jsonWriter.endObject();
                return;
            }
            // TollCollection is written as {"type": ...}, with null when the field is null.
            case 13: {
                TollCollection tollCollection = (TollCollection) object;
                if (tollCollection == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("type");
                if (tollCollection.type == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    // Goes through the cached String adapter, the same one read uses for this
                    // instance.
                    typeAdapter.write(jsonWriter, tollCollection.type);
                }
                jsonWriter.endObject();
                return;
            }
            // RestStop is written with a single "type" key, the same layout as TollCollection.
            case 12: {
                RestStop restStop = (RestStop) object;
                if (restStop == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("type");
                if (restStop.type == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, restStop.type);
                }
                jsonWriter.endObject();
                return;
            }
            // Writes classValue back under the JSON key "class", the inverse of the read branch.
            case 11: {
                MapLibreStreetsV8 mapLibreStreetsV8 = (MapLibreStreetsV8) object;
                if (mapLibreStreetsV8 == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("class");
                if (mapLibreStreetsV8.classValue == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, mapLibreStreetsV8.classValue);
                }
                jsonWriter.endObject();
                return;
            }
            // DirectionsError is written as {"code": ..., "message": ...}; both keys always
            // appear, with null when the field is absent.
            case 10: {
                DirectionsError directionsError = (DirectionsError) object;
                if (directionsError == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("code");
                if (directionsError.code == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, directionsError.code);
                }
                // The message key follows code; a null message still produces "message":null.
                jsonWriter.name("message");
                if (directionsError.message == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, directionsError.message);
                }
                jsonWriter.endObject();
                return;
            }
            // Congestion: the single "value" key is written through the Integer adapter.
            case 9: {
                Congestion congestion = (Congestion) object;
                if (congestion == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("value");
                // No null check guards this value, unlike the optional fields in other branches;
                // the cache is filled exactly as in read.
                TypeAdapter typeAdapter = this.cachedAdapter;
                if (typeAdapter == null) {
                    typeAdapter = StringFormatter.createAdapter(this.gson, Integer.class);
                    this.cachedAdapter = typeAdapter;
                }
                // {"value":42} produced here reads back as Congestion(42), which satisfies the
                // required check in read.
                typeAdapter.write(jsonWriter, congestion.value);
                jsonWriter.endObject();
                return;
            }
            // Closure indices are written as start, then end; a null index becomes JSON null and
            // reads back as null.
            case 8: {
                Closure closure = (Closure) object;
                if (closure == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("geometry_index_start");
                if (closure.geometryIndexStart == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, Integer.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    // Written through the cached Integer adapter, the same one used for
                    // geometry_index_end below.
                    typeAdapter.write(jsonWriter, closure.geometryIndexStart);
                }
                jsonWriter.name("geometry_index_end");
                if (closure.geometryIndexEnd == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, Integer.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, closure.geometryIndexEnd);
                }
                jsonWriter.endObject();
                return;
            }
            // Admin is written with both ISO keys, in alpha-2 then alpha-3 order.
            case 7: {
                Admin admin = (Admin) object;
                if (admin == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("iso_3166_1");
                if (admin.iso31661 == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, admin.iso31661);
                }
                jsonWriter.name("iso_3166_1_alpha3");
                if (admin.iso31661Alpha3 == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, admin.iso31661Alpha3);
                }
                jsonWriter.endObject();
                return;
            }
            // Kind is written as {"type": ...}, with null when its type is null.
            case 6: {
                Kind kind = (Kind) object;
                if (kind == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("type");
                if (kind.type == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, kind.type);
                }
                jsonWriter.endObject();
                return;
            }
            // Category uses the same single "type" layout as Kind.
            case 5: {
                Category category = (Category) object;
                if (category == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("type");
                if (category.type == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, category.type);
                }
                jsonWriter.endObject();
                return;
            }
            // RoadClass writes classValue back under the key "class".
            case 4: {
                RoadClass roadClass = (RoadClass) object;
                if (roadClass == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("class");
                if (roadClass.classValue == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, roadClass.classValue);
                }
                jsonWriter.endObject();
                return;
            }
            // ApiStatus is written as {"code": ..., "message": ...}, with both keys always
            // present.
            case 3: {
                ApiStatus apiStatus = (ApiStatus) object;
                if (apiStatus == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("code");
                if (apiStatus.code == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, apiStatus.code);
                }
                jsonWriter.name("message");
                if (apiStatus.message == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, apiStatus.message);
                }
                jsonWriter.endObject();
                return;
            }
            // IntValue writes its value with no null check, so the object always carries a "value"
            // key.
            case 2: {
                IntValue intValue = (IntValue) object;
                if (intValue == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("value");
                TypeAdapter typeAdapter = this.cachedAdapter;
                if (typeAdapter == null) {
                    typeAdapter = StringFormatter.createAdapter(this.gson, Integer.class);
                    this.cachedAdapter = typeAdapter;
                }
                // Reading this output back yields the same number; IntValue(0) becomes
                // {"value":0}, which reads back as IntValue(0).
                typeAdapter.write(jsonWriter, intValue.value);
                jsonWriter.endObject();
                return;
            }
            // CountryCode uses the same two ISO keys as Admin, always both present.
            case 1: {
                CountryCode countryCode = (CountryCode) object;
                if (countryCode == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("iso_3166_1");
                if (countryCode.iso31661 == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, countryCode.iso31661);
                }
                jsonWriter.name("iso_3166_1_alpha3");
                if (countryCode.iso31661Alpha3 == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, String.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, countryCode.iso31661Alpha3);
                }
                jsonWriter.endObject();
                return;
            }
            // Id 0 writes a ResponseBodyAdapter with the same three Double keys and the same order
            // as the default branch.
            case 0: {
                ResponseBodyAdapter responseBodyAdapter = (ResponseBodyAdapter) object;
                if (responseBodyAdapter == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginObject();
                jsonWriter.name("walking_speed");
                // A null value is written as JSON null without consulting the adapter, so the
                // walking_speed key is always present.
                if (responseBodyAdapter.walkingSpeed == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, responseBodyAdapter.walkingSpeed);
                }
                jsonWriter.name("walkway_bias");
                if (responseBodyAdapter.walkwayBias == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, responseBodyAdapter.walkwayBias);
                }
                // alley_bias is written last; the read branch for id 0 accepts these keys in any
                // order.
                jsonWriter.name("alley_bias");
                if (responseBodyAdapter.alleyBias == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter typeAdapter = this.cachedAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = StringFormatter.createAdapter(this.gson, Double.class);
                        this.cachedAdapter = typeAdapter;
                    }
                    typeAdapter.write(jsonWriter, responseBodyAdapter.alleyBias);
                }
                jsonWriter.endObject();
                return;
            }
        }
    }
}
