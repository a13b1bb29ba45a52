/*
 * Robolectric test of MapboxLinesController feeding line features into the map style. The
 * controller is attached through withMapLinesController while the style is built. Then two lines
 * with the same track are added, one is selected, and an id that was never added is selected too.
 * The test reads the features of the GeoJsonSource with id polylinesSourceId and the controller's
 * selected ids, both before and after one line is removed.
 */
package com.welletix.ausflug.redesign.main.map.mapbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.controllers.MapLinesController.LineInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapboxLinesControllerTest {

    /**
     * Two points make a line. Both lines share this track, so only their id and color tell them
     * apart.
     */
    private static final List<LatLng> TRACK = Arrays.asList(new LatLng(52.5, 13.4), new LatLng(52.6, 13.5));

    @Test
    public void linesReachTheMapSourceAndCanBeSelectedAndRemoved() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        MapView mapView = new MapView(context);
        mapView.onCreate(null);
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(it -> map[0] = it);
        shadowOf(Looper.getMainLooper()).idle();
        MapboxLinesController lines = new MapboxLinesController(context);
        // Wrapping the style builder means the style set on the map carries the source that is
        // read below.
        map[0].setStyle(MapboxLinesControllerKt.withMapLinesController(new Style.Builder().fromUri("asset://style.json"), lines));

        lines.addLines(Arrays.asList(new LineInfo("a", 0x801E90FF, TRACK), new LineInfo("b", 0xFF00FF00, TRACK)));
        lines.setLineSelected("b", true);
        // Selecting an unknown id adds nothing, so only b stays selected.
        lines.setLineSelected("unknown", true);

        GeoJsonSource source = (GeoJsonSource) map[0].getStyle().getSource("polylinesSourceId");
        List<Feature> features = source.querySourceFeatures(null);
        assertEquals(2, features.size());
        // the alpha of the line color is dropped
        assertEquals("#1E90FF", features.get(0).getStringProperty("color"));
        assertEquals(Collections.singletonList("b"), lines.getSelectedLinesIds());

        lines.removeLines(Collections.singletonList("b"));
        // Removing b leaves one feature and also drops b from the selection.
        assertEquals(1, source.querySourceFeatures(null).size());
        assertEquals(Collections.emptyList(), lines.getSelectedLinesIds());
    }
}
