/*
 * Robolectric test of addAreaClickListener from MapClickExtensionsKt on a real MapView laid out at
 * 400 by 800 pixels. Once the map is ready, a tap at (100, 300) is sent as a down and an up event.
 * The listener must receive one RectF, a 40-pixel square centred on the tap. Because the listener
 * returns true, a click listener added later must not be called.
 */
package com.welletix.ausflug.redesign.main.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapClickExtensionsTest {

    @Test
    public void aTapReachesTheListenerAsA40PixelSquareAndItsResultEndsTheClick() {
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        mapView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 400, 800);
        mapView.onCreate(null);
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(it -> map[0] = it);
        // getMapAsync hands over the map on the main looper, so map[0] is set only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        List<RectF> areas = new ArrayList<>();
        MapClickExtensionsKt.addAreaClickListener(map[0], area -> {
            areas.add(area);
            return true;
        });
        boolean[] laterListenerCalled = {false};
        // Added after the area listener, so it is reached only if that listener did not consume
        // the click.
        map[0].addOnMapClickListener(point -> laterListenerCalled[0] = true);

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a single tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 300f, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100f, 300f, 0));

        assertEquals(1, areas.size());
        // The square spans the tap point plus or minus 20 pixels: x of 100 gives 80 to 120, and y
        // of 300 gives 280 to 320.
        assertEquals(80f, areas.get(0).left, 0.5f);
        assertEquals(280f, areas.get(0).top, 0.5f);
        assertEquals(120f, areas.get(0).right, 0.5f);
        assertEquals(320f, areas.get(0).bottom, 0.5f);
        assertFalse(laterListenerCalled[0]);
    }
}
