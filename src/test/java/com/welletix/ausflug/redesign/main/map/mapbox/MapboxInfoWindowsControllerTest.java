/*
 * Robolectric test of MapboxInfoWindowsController, which places a clickable view over a map
 * position. The MapView gets its map through getMapAsync, is laid out at 400 by 800 and centred on
 * the station at zoom 12 before the controller is created. After addInfoWindow, the window is the
 * map view's last child, and its centre must lie within a pixel of the station's projected screen
 * point, also after the camera moves. A click reports the window's id, and removeInfoWindow
 * detaches the view.
 */
package com.welletix.ausflug.redesign.main.map.mapbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PointF;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.welletix.ausflug.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapboxInfoWindowsControllerTest {

    @Test
    public void aWindowIsCenteredOnItsPositionFollowsTheCameraAndReportsItsId() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        MapView mapView = new MapView(context);
        mapView.onCreate(null);
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(it -> map[0] = it);
        // Idles so getMapAsync has delivered the map before the first layout and the camera move.
        shadowOf(Looper.getMainLooper()).idle();
        layout(mapView);
        LatLng station = new LatLng(52.52, 13.40);
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(station, 12));
        MapboxInfoWindowsController windows = new MapboxInfoWindowsController(mapView, map[0]);
        List<String> clicked = new ArrayList<>();
        windows.setOnInfoWindowClickListener(id -> {
            clicked.add(id);
            return Unit.INSTANCE;
        });

        windows.addInfoWindow("station-1", station, "Berlin Hbf");
        // A second layout measures the new window, so its width and height are known for the
        // centre check.
        layout(mapView);
        // The window just added is the map view's last child.
        View window = mapView.getChildAt(mapView.getChildCount() - 1);
        assertCenteredAt(window, map[0].getProjection().toScreenLocation(station));

        map[0].moveCamera(CameraUpdateFactory.newLatLng(new LatLng(52.53, 13.42)));
        // The camera move shifts the station's screen point; the window must follow it without
        // another layout pass.
        assertCenteredAt(window, map[0].getProjection().toScreenLocation(station));

        window.performClick();
        assertEquals("station-1", clicked.get(0));
        windows.removeInfoWindow("station-1");
        assertEquals(-1, mapView.indexOfChild(window));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);
    }

    private static void assertCenteredAt(View window, PointF point) {
        // The window's centre is its left edge plus half its width, and likewise for y. It must
        // lie within 1 pixel of the point.
        assertEquals(point.x, window.getX() + window.getWidth() / 2f, 1f);
        assertEquals(point.y, window.getY() + window.getHeight() / 2f, 1f);
    }
}
