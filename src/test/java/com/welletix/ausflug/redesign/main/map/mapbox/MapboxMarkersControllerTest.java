/*
 * Builds a real Mapbox map view under Robolectric, attaches the markers controller through the
 * style builder, and checks tour-marker taps, selection and clearing. The map view is measured and
 * laid out at 400 by 800 pixels, so touch coordinates land on a known part of the map. The camera
 * is centered on SPREEWALD, which puts the first tour marker near the view's center at (200, 400).
 * The order matters: the map must exist before the controller is built, and the style carrying the
 * controller must be set before markers are added.
 */
package com.welletix.ausflug.redesign.main.map.mapbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController.MarkerInfo;
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxToursLayerController;
import com.welletix.ausflug.utils.enums.TourType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MapboxMarkersControllerTest {

    /**
     * This is both the camera target and the position of tour "17", so that marker is drawn at the
     * view center.
     */
    private static final LatLng SPREEWALD = new LatLng(51.87, 14.02);

    @Test
    public void aTapOnATourMarkerReportsThatTour() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        MapView mapView = new MapView(context);
        mapView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 400, 800);
        mapView.onCreate(null);
        // A one-element array lets the async callback lambda hand the map out; it stays null until
        // the main looper is idled.
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(it -> map[0] = it);
        shadowOf(Looper.getMainLooper()).idle();
        MapboxMarkersController markers = new MapboxMarkersController(context, map[0]);
        // withMapMarkersController adds the controller to the style builder, so its layers exist
        // once the style loads.
        map[0].setStyle(MapboxMarkersControllerKtKt.withMapMarkersController(new Style.Builder().fromUri("asset://style.json"), markers));
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(SPREEWALD, 12));

        MapboxToursLayerController tours = markers.getToursLayerController();
        tours.addMarkers(Arrays.asList(new MarkerInfo.Tour("17", TourType.values()[0], SPREEWALD),
                new MarkerInfo.Tour("18", TourType.values()[0], new LatLng(51.95, 14.20))));
        List<String> clicked = new ArrayList<>();
        tours.setOnMarkerClickListener(id -> {
            clicked.add(id);
            return Unit.INSTANCE;
        });

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap; (205, 395) is 5 pixels
        // right of and above the center, on tour "17".
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 205f, 395f, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 205f, 395f, 0));
        // Only "17" is reported: the listener gets the id of the marker under the tap, not every
        // marker.
        assertEquals(Collections.singletonList("17"), clicked);

        tours.setMarkerSelected("18", true);
        assertEquals(Collections.singletonList("18"), tours.getSelectedMarkersIds());
        // Clearing the layers also drops the selection kept by the tours layer controller.
        markers.clearAllLayers();
        assertEquals(Collections.emptyList(), tours.getSelectedMarkersIds());
    }
}
