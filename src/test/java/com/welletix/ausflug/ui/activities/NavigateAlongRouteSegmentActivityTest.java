package com.welletix.ausflug.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import org.robolectric.RuntimeEnvironment;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.RoutingProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.model.RoutingSegment;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.extensions.RoutingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigateAlongRouteSegmentActivityTest {

    static Location at(Point point) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(point.latitude());
        location.setLongitude(point.longitude());
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void reachingTheEndOfTheToursWalkingSegmentFinishesWithPoiReached() throws Exception {
        AppProcess.installProviders();
        BackendStandIn.INSTANCE.getServer();
        Context context = RuntimeEnvironment.getApplication();
        TourDetailItem tour = TourProvider.getInstance().getTourDetail(1001);
        String profile = RoutingKt.getRoutingProfile(tour);
        List<RoutingSegment> segments = RoutingProvider.getInstance()
                .getAllSegments(1001, context.getString(R.string.mapbox_access_token), profile);
        List<Point> line = PolylineUtils.decode(segments.get(0).getDirectionsRoute().geometry(), 6);
        LocationProvider.getInstance().onLocationChanged(at(line.get(0)));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TourDetailInfoFragment info = TourDetailInfoFragment.Companion.createInstance(1001, false);
        // the panel's fragment, created only: it builds and starts the navigation's intent
        host.getSupportFragmentManager().beginTransaction().add(info, "info")
                .setMaxLifecycle(info, Lifecycle.State.CREATED).commitNow();
        info.startSegmentNavigation(segments.get(0).getDirectionsRoute().toJson(), profile);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        ActivityController<NavigateAlongRouteSegmentActivity> controller =
                Robolectric.buildActivity(NavigateAlongRouteSegmentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // the user walks the segment's points, one fix a second as the navigation asks for them
        for (Point point : line) {
            assertFalse(controller.get().isFinishing());
            shadowOf(manager).simulateLocation(at(point));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }

        assertTrue(controller.get().isFinishing());
        assertEquals(NavigateAlongRouteSegmentActivity.RESULT_POI_REACHED, shadowOf(controller.get()).getResultCode());
    }
}
