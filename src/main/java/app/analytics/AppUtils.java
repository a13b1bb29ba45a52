/*
 * A grab-bag of helpers: some static methods work only on their arguments, and the instance
 * methods depend on the variant field or on the objects passed in. The static helpers cover a
 * binary search over sorted rule lines, choosing a type projection, converting an analytics
 * snapshot to and from JSON, building a map symbol layer from match expressions, and deleting
 * spans around an editor cursor. parseSnapshot and toJson use the same section keys, so output
 * from one can be read by the other. Shared state touched here includes AnalyticsManager.instance,
 * created lazily under a lock, and a location client's listener map, locked while a listener is
 * removed.
 */
package app.analytics;

import runtime.UnexpectedBranchException;

import parsers.DistanceUtils;

import values.ValueParser;

import compat.ViewWrapper;

import android.animation.ValueAnimator;
import android.app.Application;
import android.os.Build;
import android.os.Parcel;
import android.text.Editable;
import android.text.Selection;
import android.util.Base64;
import android.view.View;

import com.google.firebase.components.ComponentRegistrar;

import internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import types.BoundType;
import types.ProjectionFactory;
import types.SimpleType;
import types.TypeProjection;
import types.TypeProjectionImpl;
import types.Variance;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import org.json.JSONObject;
import org.maplibre.android.style.layers.SymbolLayer;

import location.CallbackStub;
import location.ListenerHolder;
import location.LocationCallbackParcel;
import location.LocationClient;
import location.LocationRequestParcel;
import location.LocationServiceStub;
import location.ParcelWriter;
import location.ResultCallbackWrapper;

import collection.ListenerMap;

import descriptors.TypeContext;

import attributes.BoundKind;
import attributes.ErasureAttributes;

import erasure.UpperBoundEraser;

import resolve.ClassResolver;

import plugins.support.PluginUtils;

import app.bridge.BridgeCallback;

import data.AnalyticsData;
import data.VisitData;

import properties.PropertyValue;

import expressions.ArrayLiteral;
import expressions.Expression;
import expressions.Literal;

import input.BatchEditor;

import core.ListenerRegistration;
import core.SpanMarker;

import manager.AnalyticsManager;

import components.ComponentInfo;

import factories.ComponentFactory;

import keys.ListenerKey;

import tasks.ResultCallback;

import features.Feature;

import binder.ParcelableBinder;

import legacy.LocationWrapper;

import bytes.ByteUtils;

public final class AppUtils implements ValueParser, BridgeCallback {
    /**
     * Shared instance with variant 24, which matches neither 15 nor 16, so its parseValue parses
     * text as an int.
     */
    public static final AppUtils DEFAULT = new AppUtils(24);
    /**
     * Chooses the conversion in parseValue: 15 gives a Long, 16 returns the text unchanged, and
     * any other value, including the 11 and 8 set by the other constructors, gives an Integer.
     */
    public final int variant;

    public AppUtils(int n) {
        this.variant = n;
    }

    public AppUtils(View anchor) {
        this.variant = 11;
        // On API level 30 and above the anchor goes into a ViewWrapper whose view field is then
        // set; on older levels a LocationWrapper is built from it instead.
        if (Build.VERSION.SDK_INT >= 30) {
            new ViewWrapper(8, anchor).view = anchor;
        } else {
            new LocationWrapper(8, anchor);
        }
    }

    public AppUtils(int[] propertys, ValueAnimator anima) {
        this.variant = 8;
    }

    /** Binary search over the newline-separated rules in {@code rule} for the labels starting at {@code label}. */
    public static final String searchSuffixTable(byte[] rule, byte[][] publicSuffixTable, int label) {
        byte[] wildcardLabel = PublicSuffixDatabase.WILDCARD_LABEL;
        // low and high are byte offsets into rule, not line numbers, so each probe must first find
        // the line around the midpoint.
        int high = rule.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Step back to the start of the line that holds the midpoint.
            for (mid = (low + high) / 2; mid > -1 && rule[mid] != 10; mid--) {}
            // If mid falls inside the first line, the walk stops at -1 and lineStart becomes 0. If
            // mid lands exactly on a newline, the probe uses the line after it.
            int lineStart = mid + 1;
            // The end scan starts one byte past lineStart, so every line must hold at least one
            // byte. It stops only at a newline byte, so the last line must also end with one.
            int offset = 1;
            int lineEnd;
            while (true) {
                lineEnd = lineStart + offset;
                if (rule[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = label;
            // A match is compared as the labels from index label onward joined by dots. expectDot
            // injects the separator between two labels without reading any label byte.
            boolean expectDot = false;
            int labelByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;
            while (true) {
                int labelByte;
                if (expectDot) {
                    // Byte 46 is the ASCII dot, compared against the line where one label ends and
                    // the next begins.
                    labelByte = 46;
                    expectDot = false;
                } else {
                    byte labelValue = publicSuffixTable[currentLabel][labelByteIndex];
                    byte[] emptyBytes = ByteUtils.EMPTY_BYTE_ARRAY;
                    labelByte = labelValue & 0xff;
                }
                byte lineByte = rule[lineStart + lineByteIndex];
                byte[] emptyBytes = ByteUtils.EMPTY_BYTE_ARRAY;
                // Both bytes are widened as unsigned values, so bytes above 127 sort after ASCII,
                // matching a bytewise-sorted table.
                compareResult = labelByte - (lineByte & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
                // The line ran out first; compareResult stays 0, and the length check below
                // decides whether labels remain beyond it.
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (publicSuffixTable[currentLabel].length != labelByteIndex) {
                    continue;
                }
                // The last label ran out with no mismatch; any line bytes left over are weighed by
                // the length check below.
                if (currentLabel == publicSuffixTable.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = true;
                // Set to -1 because the loop increments it once after emitting the dot, so the
                // next label is read from index 0.
                labelByteIndex = -1;
            }
            // A negative result means the labels sort before this line, so the search keeps the
            // lower half. A positive result moves low past this line.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // Example: labels {"b","c"} against the line "b.c" end with both sides spent, so
                // lineBytesLeft and labelBytesLeft are both 0 and the line is returned. Against
                // the line "b", lineBytesLeft is 0 but labelBytesLeft is 1 (all of "c"), so the
                // search moves past that line.
                int lineBytesLeft = lineLength - lineByteIndex;
                int labelBytesLeft = publicSuffixTable[currentLabel].length - labelByteIndex;
                int labelCount = publicSuffixTable.length;
                // Later labels add only their own bytes; the dots between them are not counted.
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    labelBytesLeft += publicSuffixTable[next].length;
                }
                // More label bytes left means the line is a proper prefix and sorts earlier, so
                // low moves forward. Fewer means the labels are a prefix of the line, which falls
                // to high = mid below. Equal means an exact match.
                if (labelBytesLeft >= lineBytesLeft) {
                    if (labelBytesLeft <= lineBytesLeft) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue("UTF_8", charset);
                        return new String(rule, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Reached when the range closes without an exact match, including when rule is empty.
        return null;
    }

    /**
     * Chooses the projection for a type parameter from the flexibility in typeAttr, the
     * parameter's declared variance and the shape of erasedUpperBound. typeAttr, the eraser and
     * erasedUpperBound must be non-null or the checks below throw first.
     */
    public static TypeProjection projectType(TypeContext typeParameter, ErasureAttributes typeAttr, UpperBoundEraser typeParameterUpperBoundEraser, BoundType erasedUpperBound) {
        Intrinsics.checkNotNullParameter("typeAttr", typeAttr);
        Intrinsics.checkNotNullParameter("typeParameterUpperBoundEraser", typeParameterUpperBoundEraser);
        Intrinsics.checkNotNullParameter("erasedUpperBound", erasedUpperBound);
        // When flexibility is not kept it is forced to INFLEXIBLE, so the FLEXIBLE_LOWER_BOUND
        // case below is reached only when keepsFlexibility is true.
        if (!typeAttr.keepsFlexibility) {
            typeAttr = typeAttr.withFlexibility(BoundKind.INFLEXIBLE);
        }
        TypeProjection to;
        switch (typeAttr.flexibility) {
            // A lower flexible bound always uses the erased upper bound as an invariant argument.
            case FLEXIBLE_LOWER_BOUND:
                {
                    Variance variance = Variance.INVARIANT;
                    to = new TypeProjectionImpl(erasedUpperBound, variance);
                    break;
                }
            case FLEXIBLE_UPPER_BOUND:
            case INFLEXIBLE:
                {
                    // A parameter whose variance does not allow out position gets the default type
                    // of the class ClassResolver finds for it, as an invariant argument.
                    if (!typeParameter.getVariance().allowsOutPosition()) {
                        Variance variance = Variance.INVARIANT;
                        SimpleType type = ClassResolver.resolve(typeParameter).getDefaultType();
                        to = new TypeProjectionImpl(type, variance);
                        break;
                    }
                    List parameters = erasedUpperBound.getConstructor().getParameters();
                    Intrinsics.checkNotNullExpressionValue("erasedUpperBound.constructor.parameters", parameters);
                    // An upper bound whose constructor takes parameters becomes an out-projection
                    // of that bound. A bound with no parameters falls through to
                    // ProjectionFactory.
                    if (!((Collection) parameters).isEmpty()) {
                        Variance variance = Variance.OUT_VARIANCE;
                        to = new TypeProjectionImpl(erasedUpperBound, variance);
                        break;
                    }
                    to = ProjectionFactory.createProjection(typeParameter, typeAttr);
                    break;
                }
            default:
                // Any flexibility value other than the three handled above ends in
                // UnexpectedBranchException.
                throw new UnexpectedBranchException();
        }
        return to;
    }

    /**
     * Builds an AnalyticsData from a snapshot object. Each top-level section is parsed only if its
     * key holds a JSON object, so a missing key or a non-object value leaves that field null. An
     * empty JSON object therefore yields all sections null, no current visit and numericMetric
     * untouched.
     */
    public static AnalyticsData parseSnapshot(JSONObject json) {
        VisitData visitData;
        AnalyticsData analyticsData = new AnalyticsData();
        JSONObject jsonObject = json.optJSONObject("audiences");
        LinkedHashMap noPropertySets = null;
        // audiences and properties share one string-map parser, and badges and flags share one
        // boolean-map parser, so each pair must hold the same kind of value.
        analyticsData.audiences = jsonObject != null ? DistanceUtils.parseStringMap(jsonObject) : null;
        JSONObject jsonObject2 = json.optJSONObject("badges");
        analyticsData.badges = jsonObject2 != null ? DistanceUtils.parseBooleanMap(jsonObject2) : null;
        JSONObject jsonObject3 = json.optJSONObject("dates");
        analyticsData.dates = jsonObject3 != null ? DistanceUtils.parseDateMap(jsonObject3) : null;
        JSONObject jsonObject4 = json.optJSONObject("flags");
        analyticsData.flags = jsonObject4 != null ? DistanceUtils.parseBooleanMap(jsonObject4) : null;
        JSONObject jsonObject5 = json.optJSONObject("flag_lists");
        analyticsData.flagLists = jsonObject5 != null ? DistanceUtils.parseFlagListMap(jsonObject5) : null;
        JSONObject jsonObject6 = json.optJSONObject("metrics");
        analyticsData.metrics = jsonObject6 != null ? DistanceUtils.parseMetricMap(jsonObject6) : null;
        JSONObject jsonObject7 = json.optJSONObject("metric_lists");
        analyticsData.metricLists = jsonObject7 != null ? DistanceUtils.parseMetricListMap(jsonObject7) : null;
        JSONObject jsonObject8 = json.optJSONObject("metric_sets");
        analyticsData.metricSets = jsonObject8 != null ? DistanceUtils.parseMetricSetMap(jsonObject8) : null;
        JSONObject jsonObject9 = json.optJSONObject("properties");
        analyticsData.properties = jsonObject9 != null ? DistanceUtils.parseStringMap(jsonObject9) : null;
        JSONObject jsonObject10 = json.optJSONObject("property_lists");
        analyticsData.propertyLists = jsonObject10 != null ? DistanceUtils.parsePropertyListMap(jsonObject10) : null;
        JSONObject jsonObject11 = json.optJSONObject("property_sets");
        analyticsData.propertySets = jsonObject11 != null ? DistanceUtils.parsePropertySetMap(jsonObject11) : null;
        JSONObject jsonObject12 = json.optJSONObject("current_visit");
        // A current visit exists only when current_visit is an object. Its fields are first reset,
        // then filled from that object using the same section keys as the top level.
        if (jsonObject12 != null) {
            long currentTimeMillis = System.currentTimeMillis();
            visitData = new VisitData();
            visitData.creationTs = currentTimeMillis;
            visitData.totalEventCount = 0;
            visitData.dates = null;
            visitData.flags = null;
            visitData.flagLists = null;
            visitData.metrics = null;
            visitData.metricLists = null;
            visitData.metricSets = null;
            visitData.properties = null;
            visitData.propertyLists = null;
            visitData.propertySets = null;
            // optLong and optInt fall back to 0 when the key is absent or not numeric, so a visit
            // object without these keys reads as a zero timestamp and zero events.
            visitData.creationTs = jsonObject12.optLong("creation_ts");
            visitData.totalEventCount = jsonObject12.optInt("total_event_count");
            JSONObject jsonObject13 = jsonObject12.optJSONObject("dates");
            visitData.dates = jsonObject13 != null ? DistanceUtils.parseDateMap(jsonObject13) : null;
            JSONObject jsonObject14 = jsonObject12.optJSONObject("flags");
            visitData.flags = jsonObject14 != null ? DistanceUtils.parseBooleanMap(jsonObject14) : null;
            JSONObject jsonObject15 = jsonObject12.optJSONObject("flag_lists");
            visitData.flagLists = jsonObject15 != null ? DistanceUtils.parseFlagListMap(jsonObject15) : null;
            JSONObject jsonObject16 = jsonObject12.optJSONObject("metrics");
            visitData.metrics = jsonObject16 != null ? DistanceUtils.parseMetricMap(jsonObject16) : null;
            JSONObject jsonObject17 = jsonObject12.optJSONObject("metric_lists");
            visitData.metricLists = jsonObject17 != null ? DistanceUtils.parseMetricListMap(jsonObject17) : null;
            JSONObject jsonObject18 = jsonObject12.optJSONObject("metric_sets");
            visitData.metricSets = jsonObject18 != null ? DistanceUtils.parseMetricSetMap(jsonObject18) : null;
            JSONObject jsonObject19 = jsonObject12.optJSONObject("properties");
            visitData.properties = jsonObject19 != null ? DistanceUtils.parseStringMap(jsonObject19) : null;
            JSONObject jsonObject20 = jsonObject12.optJSONObject("property_lists");
            visitData.propertyLists = jsonObject20 != null ? DistanceUtils.parsePropertyListMap(jsonObject20) : null;
            JSONObject jsonObject21 = jsonObject12.optJSONObject("property_sets");
            visitData.propertySets = jsonObject21 != null ? DistanceUtils.parsePropertySetMap(jsonObject21) : noPropertySets;
        } else {
            visitData = null;
        }
        analyticsData.currentVisit = visitData;
        // numericMetric is derived, not stored: it is read back from the metrics entry keyed "22"
        // and is set only when that entry is present.
        Map map = analyticsData.metrics;
        if (map != null) {
            // The cast requires the parsed value to be a Double; any other boxed type in that
            // entry throws ClassCastException.
            Number d = (Double) map.get("22");
            if (d != null) {
                // The cast truncates toward zero, so a stored 7.8 becomes 7 and -2.5 becomes -2.
                analyticsData.numericMetric = (int) d.doubleValue();
            }
        }
        return analyticsData;
    }

    /**
     * Inverse of parseSnapshot. It writes only non-null sections under the same keys, so null
     * sections round-trip as absent keys. numericMetric is not written, since parseSnapshot
     * derives it again from metrics.
     */
    public static JSONObject toJson(AnalyticsData data) {
        try {
            JSONObject json = new JSONObject();
            Map map = data.audiences;
            if (map != null) {
                PluginUtils.putMapAsJson(map, json, "audiences");
            }
            Map map2 = data.badges;
            if (map2 != null) {
                PluginUtils.putMapAsJson(map2, json, "badges");
            }
            Map map3 = data.dates;
            if (map3 != null) {
                PluginUtils.putMapAsJson(map3, json, "dates");
            }
            Map map4 = data.flags;
            if (map4 != null) {
                PluginUtils.putMapAsJson(map4, json, "flags");
            }
            Map map5 = data.flagLists;
            if (map5 != null) {
                PluginUtils.putMapAsJson(map5, json, "flag_lists");
            }
            Map map6 = data.metrics;
            if (map6 != null) {
                PluginUtils.putMapAsJson(map6, json, "metrics");
            }
            Map map7 = data.metricLists;
            if (map7 != null) {
                PluginUtils.putMapAsJson(map7, json, "metric_lists");
            }
            Map map8 = data.metricSets;
            if (map8 != null) {
                PluginUtils.putMapAsJson(map8, json, "metric_sets");
            }
            Map map9 = data.properties;
            if (map9 != null) {
                PluginUtils.putMapAsJson(map9, json, "properties");
            }
            Map map10 = data.propertyLists;
            if (map10 != null) {
                PluginUtils.putMapAsJson(map10, json, "property_lists");
            }
            Map map11 = data.propertySets;
            if (map11 != null) {
                PluginUtils.putMapAsJson(map11, json, "property_sets");
            }
            // The visit's creation_ts and total_event_count are written along with its map sections.
            VisitData visit = data.currentVisit;
            // The visit object is added only when currentVisit is set, so a null visit is written
            // as a missing current_visit key.
            if (visit != null) {
                JSONObject visitJson = new JSONObject();
                visitJson.put("creation_ts", visit.creationTs);
                visitJson.put("total_event_count", visit.totalEventCount);
                Map map12 = visit.dates;
                if (map12 != null) {
                    PluginUtils.putMapAsJson(map12, visitJson, "dates");
                }
                Map map13 = visit.flags;
                if (map13 != null) {
                    PluginUtils.putMapAsJson(map13, visitJson, "flags");
                }
                Map map14 = visit.flagLists;
                if (map14 != null) {
                    PluginUtils.putMapAsJson(map14, visitJson, "flag_lists");
                }
                Map map15 = visit.metrics;
                if (map15 != null) {
                    PluginUtils.putMapAsJson(map15, visitJson, "metrics");
                }
                Map map16 = visit.metricLists;
                if (map16 != null) {
                    PluginUtils.putMapAsJson(map16, visitJson, "metric_lists");
                }
                Map map17 = visit.metricSets;
                if (map17 != null) {
                    PluginUtils.putMapAsJson(map17, visitJson, "metric_sets");
                }
                Map map18 = visit.properties;
                if (map18 != null) {
                    PluginUtils.putMapAsJson(map18, visitJson, "properties");
                }
                Map map19 = visit.propertyLists;
                if (map19 != null) {
                    PluginUtils.putMapAsJson(map19, visitJson, "property_lists");
                }
                Map map20 = visit.propertySets;
                if (map20 != null) {
                    PluginUtils.putMapAsJson(map20, visitJson, "property_sets");
                }
                json.put("current_visit", visitJson);
            }
            return json;
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException. Any throwable from the body is
            // rethrown unchanged, without wrapping, through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a symbol layer on the location source whose rotation, image and offset are chosen by
     * matching the layer's own id. Because the match input is the literal id, every feature in one
     * layer takes the same branch. An id that none of the stops name gets the fallbacks: rotation
     * 0, an empty image name and a zero offset.
     */
    public static SymbolLayer createLocationLayer(String id) {
        SymbolLayer layer = new SymbolLayer(id, "mapbox-location-source");
        Boolean bool = Boolean.TRUE;
        PropertyValue allowOverlap = new PropertyValue("icon-allow-overlap", bool);
        PropertyValue ignorePlacement = new PropertyValue("icon-ignore-placement", bool);
        PropertyValue rotationAlignment = new PropertyValue("icon-rotation-alignment", "map");
        Literal literal = new Literal(id);
        Float zero = 0.0F;
        // Foreground, background and shadow layers rotate by the GPS bearing feature property; the
        // bearing layer uses the compass bearing property instead.
        Expression match = Expression.match(literal, new Literal(zero),
                Expression.stop("mapbox-location-foreground-layer", Expression.get("mapbox-property-gps-bearing")),
                Expression.stop("mapbox-location-background-layer", Expression.get("mapbox-property-gps-bearing")),
                Expression.stop("mapbox-location-shadow-layer", Expression.get("mapbox-property-gps-bearing")),
                Expression.stop("mapbox-location-bearing-layer", Expression.get("mapbox-property-compass-bearing")));
        PropertyValue iconRotate = new PropertyValue("icon-rotate", match);
        // Foreground and background pick their stale icon when the location-stale property is
        // true, and their normal icon otherwise. The shadow layer always uses a fixed icon name,
        // and the bearing layer reads the shadow-icon property.
        Expression match2 = Expression.match(new Literal(id), new Literal(""),
                Expression.stop("mapbox-location-foreground-layer",
                Expression.switchCase(Expression.get("mapbox-property-location-stale"), Expression.get("mapbox-property-foreground-stale-icon"),
                Expression.get("mapbox-property-foreground-icon"))),
                Expression.stop("mapbox-location-background-layer",
                Expression.switchCase(Expression.get("mapbox-property-location-stale"), Expression.get("mapbox-property-background-stale-icon"),
                Expression.get("mapbox-property-background-icon"))),
                Expression.stop("mapbox-location-shadow-layer", new Literal("mapbox-location-shadow-icon")),
                Expression.stop("mapbox-location-bearing-layer", Expression.get("mapbox-property-shadow-icon")));
        PropertyValue iconImage = new PropertyValue("icon-image", match2);
        Literal literal2 = new Literal(id);
        Float[] zeroOffset = {0.0F, 0.0F};
        Expression[] expr = {new ArrayLiteral(zeroOffset)};
        // The fallback array is wrapped in a literal expression so that [0, 0] is taken as a value
        // rather than read as an expression. Only foreground and shadow layers read an offset
        // property.
        Expression match3 = Expression.match(literal2, new Expression("literal", expr),
                Expression.stop(new Literal("mapbox-location-foreground-layer"),
                Expression.get("mapbox-property-foreground-icon-offset")),
                Expression.stop(new Literal("mapbox-location-shadow-layer"), Expression.get("mapbox-property-shadow-icon-offset")));
        layer.setProperties(allowOverlap, ignorePlacement, rotationAlignment, iconRotate, iconImage, new PropertyValue("icon-offset", match3));
        return layer;
    }

    @Override
    public Object parseValue(String value) {
        // Non-numeric text in the Long or Integer branches throws NumberFormatException. For
        // example, "42" gives Long 42 with variant 15, the string "42" with variant 16, and
        // Integer 42 otherwise.
        switch (this.variant) {
            case 15:
                Intrinsics.checkNotNullParameter("value", value);
                return Long.parseLong(value);
            case 16:
                Intrinsics.checkNotNullParameter("value", value);
                return value;
            default:
                Intrinsics.checkNotNullParameter("value", value);
                return Integer.parseInt(value);
        }
    }

    /**
     * Encodes the list with Java object serialization and then Base64. Every element must be
     * Serializable, or writeObject throws NotSerializableException.
     */
    public String serializeToBase64(List list) throws IOException {
        Intrinsics.checkNotNullParameter("list", list);
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
        objOut.writeObject(list);
        // ObjectOutputStream buffers block data, so it is flushed before the byte array is taken;
        // otherwise the output could be truncated.
        objOut.flush();
        // Flag 0 is Android's Base64.DEFAULT, which pads the output and inserts line breaks in
        // long output.
        String encodeToString = Base64.encodeToString(byteOut.toByteArray(), 0);
        Intrinsics.checkNotNullExpressionValue("encodeToString(...)", encodeToString);
        return encodeToString;
    }

    /**
     * Lazily creates the one AnalyticsManager held in its static field. The application passed in
     * is used only by the call that creates it; later calls return the existing instance and
     * ignore the argument.
     */
    public AnalyticsManager getInstance(Application context) {
        Intrinsics.checkNotNullParameter("application", context);
        AnalyticsManager instance = AnalyticsManager.instance;
        if (instance == null) {
            // The field is read again under the lock so that two threads that both saw null do not
            // each construct a manager.
            synchronized (this) {
                instance = AnalyticsManager.instance;
                if (instance == null) {
                    instance = new AnalyticsManager(context);
                    AnalyticsManager.instance = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Returns the registrar's components in their original order. A component with a non-null name
     * is replaced by a copy whose factory is a ComponentFactory built from that name and the
     * original component; unnamed components are kept as they are.
     */
    public List wrapComponents(ComponentRegistrar app) {
        List componentInfoList = new ArrayList<>();
        for (ComponentInfo component : (List<ComponentInfo>) app.getComponents()) {
            String str = component.name;
            if (str != null) {
                ComponentInfo composed = new ComponentInfo(str, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new ComponentFactory(4, str, component), component.publishedEvents);
                component = composed;
            }
            componentInfoList.add(component);
        }
        return componentInfoList;
    }

    /**
     * Removes the listener registered under locationListener and reports the outcome through
     * callback. The whole removal runs while holding the client's listener map, so two concurrent
     * removals of the same key cannot both find its holder.
     */
    public void removeLocationUpdates(LocationClient client, ListenerKey locationListener, boolean cleanup, ResultCallback callback) {
        ListenerMap listeners;
        listeners = client.listeners;
        synchronized (listeners) {
            ListenerHolder listenerHolder = (ListenerHolder) client.listeners.remove(locationListener);
            // An unknown or already removed key reports FALSE, and the service is not called.
            if (listenerHolder == null) {
                callback.onResult(Boolean.FALSE);
            } else {
                ListenerRegistration createRegistration = listenerHolder.holder.createRegistration();
                Feature callbackFeature = null;
                // The registration's listener and callback are cleared before any service call is
                // made.
                createRegistration.listener = null;
                createRegistration.callback = null;
                removal: {
                    // Without cleanup the callback gets TRUE at once and no request reaches the
                    // service; with cleanup the result comes from the service path below.
                    if (cleanup) {
                        Feature[] availableFeatures = client.getAvailableFeatures();
                        if (availableFeatures != null) {
                            for (int index = 0; index < availableFeatures.length; index++) {
                                Feature feature = availableFeatures[index];
                                // Only the first feature with this exact name is used. With no
                                // features, no match or a version below 1, the code falls through
                                // to the older request below.
                                if ("location_updates_with_callback".equals(feature.name)) {
                                    callbackFeature = feature;
                                    break;
                                }
                            }
                            if (callbackFeature != null && callbackFeature.getVersion() >= 1L) {
                                ParcelableBinder locationServiceStub = (LocationServiceStub) client.getService();
                                int identityHashCode = System.identityHashCode(listenerHolder);
                                // The capacity adds 18, the length of "ILocationCallback@", to the
                                // digit count of the hash. For example, hash 12345 gives capacity
                                // 23 and the id "ILocationCallback@12345".
                                int length = String.valueOf(identityHashCode).length() + 18;
                                String listenerId = new StringBuilder(length).append("ILocationCallback@").append(identityHashCode)
                                        .toString();
                                LocationCallbackParcel callbackParcel = new LocationCallbackParcel(2, null, listenerHolder, null, listenerId);
                                Boolean erased = Boolean.TRUE;
                                CallbackStub callbackStub = new CallbackStub(erased, callback);
                                Parcel parcel = locationServiceStub.obtainParcel();
                                ParcelWriter.write(parcel, callbackParcel);
                                parcel.writeStrongBinder(callbackStub);
                                // Sends the removal with transaction code 89 together with a
                                // callback binder; breaking out of the labeled block skips the
                                // older request path.
                                locationServiceStub.transact(parcel, 89);
                                break removal;
                            }
                        }
                        // Older request path: the holder and a wrapped callback go in a request
                        // parcel sent with transaction code 59.
                        ParcelableBinder locationServiceStub2 = (LocationServiceStub) client.getService();
                        ResultCallbackWrapper resultCallbackWrapper = new ResultCallbackWrapper(callback);
                        LocationRequestParcel request = new LocationRequestParcel(2, null, null, listenerHolder, null, resultCallbackWrapper, null);
                        Parcel parcel2 = locationServiceStub2.obtainParcel();
                        ParcelWriter.write(parcel2, request);
                        locationServiceStub2.transact(parcel2, 59);
                    } else {
                        callback.onResult(Boolean.TRUE);
                    }
                }
            }
        }
    }

    /**
     * Deletes every SpanMarker span that touches a window around a collapsed cursor, together with
     * the text from the earliest span start to the latest end. It returns true only when such
     * spans were found and deleted. maxLength sets the window before the cursor and pos sets the
     * window after it.
     */
    public static boolean deleteSpansAroundCursor(BatchEditor batchEditor, Editable input, int maxLength, int pos, boolean isVertical) {
        boolean deleted = false;
        // A null input or a negative count returns false without reading the selection.
        if (input != null && maxLength >= 0 && pos >= 0) {
            int selectionStart = Selection.getSelectionStart(input);
            int selectionEnd = Selection.getSelectionEnd(input);
            // Only a caret qualifies: a missing selection or a selection spanning text returns
            // false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int spansScanEnd;
                // In this mode the window is measured in code points, so a surrogate pair counts
                // as one step and is never split. Example: in "ab😀cd" with the cursor at 4 and
                // maxLength 1, the start moves back over both halves of the emoji to 2. The plain
                // branch would stop at 3.
                if (isVertical) {
                    // Walk back over maxLength code points; -1 marks an unpaired surrogate.
                    int remainingBefore = Math.max(maxLength, 0);
                    int textLength = input.length();
                    backward: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                            invalidBefore: while (true) {
                                boolean foundBound = false;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break backward;
                                    }
                                    // Hitting the start of the text ends the walk at 0, unless a
                                    // low surrogate is still waiting for its high half, which
                                    // makes the text invalid.
                                    if (--selectionStart < 0) {
                                        if (foundBound) {
                                            break invalidBefore;
                                        }
                                        selectionStart = 0;
                                        break backward;
                                    }
                                    char ch = input.charAt(selectionStart);
                                    if (foundBound) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break invalidBefore;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    // A high surrogate met first while walking backward has no low
                                    // half after it, so it is treated as unpaired.
                                    if (Character.isHighSurrogate(ch)) {
                                        break invalidBefore;
                                    }
                                    foundBound = true;
                                }
                            }
                        }
                        // Reached only for an unpaired surrogate or an out-of-range cursor; -1
                        // makes the method return false below.
                        selectionStart = -1;
                    }
                    // Walk forward over pos code points; -1 marks an unpaired surrogate.
                    int remainingAfter = Math.max(pos, 0);
                    spansScanEnd = input.length();
                    forward: {
                        if (selectionEnd >= 0 && spansScanEnd >= selectionEnd && remainingAfter >= 0) {
                            invalidAfter: while (true) {
                                boolean foundSurrogate = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // The end of the window is the position after the last
                                        // code point stepped over.
                                        spansScanEnd = selectionEnd;
                                        break forward;
                                    }
                                    // Reaching the end of the text keeps spansScanEnd at the text
                                    // length, unless a high surrogate is still waiting for its low
                                    // half.
                                    if (selectionEnd >= spansScanEnd) {
                                        if (foundSurrogate) {
                                            break invalidAfter;
                                        }
                                        break forward;
                                    }
                                    char ch = input.charAt(selectionEnd);
                                    if (foundSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break invalidAfter;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    // A low surrogate met first while walking forward has no high
                                    // half before it, so it is treated as unpaired.
                                    if (Character.isLowSurrogate(ch)) {
                                        break invalidAfter;
                                    }
                                    selectionEnd++;
                                    foundSurrogate = true;
                                }
                            }
                        }
                        spansScanEnd = -1;
                    }
                    // Any unpaired surrogate in either direction aborts the deletion, and nothing
                    // is changed.
                    if (selectionStart == -1 || spansScanEnd == -1) {
                        return deleted;
                    }
                } else {
                    // The plain branch counts chars and clamps to the text bounds. Example: cursor
                    // 10, maxLength 2, pos 3 in 11 chars of text gives the window [8, 11].
                    selectionStart = Math.max(selectionStart - maxLength, 0);
                    spansScanEnd = Math.min(selectionEnd + pos, input.length());
                }
                SpanMarker[] spans = input.getSpans(selectionStart, spansScanEnd, SpanMarker.class);
                if (spans != null && spans.length > 0) {
                    for (SpanMarker span : spans) {
                        int spanStart = input.getSpanStart(span);
                        int spanEnd = input.getSpanEnd(span);
                        // The window grows to cover each span fully. Example: window [8, 10] and a
                        // span [5, 9] give the deletion range [5, 10].
                        selectionStart = Math.min(spanStart, selectionStart);
                        spansScanEnd = Math.max(spanEnd, spansScanEnd);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(spansScanEnd, input.length());
                    // The delete runs inside one batch edit so the editor sees a single change.
                    batchEditor.beginBatchEdit();
                    input.delete(deleteStart, deleteEnd);
                    batchEditor.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged and is
        // never wrapped.
        throw (T) thrown;
    }

}
