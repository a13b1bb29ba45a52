/*
 * Robolectric tests that drive NavigateAlongRouteSegmentActivity with the first routing segment of
 * tour 1001, which is loaded before each test. The segment's route geometry is decoded into line,
 * and its points serve both as simulated GPS fixes and as the expected route end. navigateFrom
 * sets the user's position through LocationProvider, lets TourDetailInfoFragment build the start
 * intent, and launches the activity with that intent. await advances the main looper while
 * background work runs. The tests cover walking to the segment's end, routing from a point off the
 * segment, picking a segment of tour 1003 on the main map, and a failing route request.
 */
package com.welletix.ausflug.ui.activities;

import static com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest.tap;
import static com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import org.robolectric.RuntimeEnvironment;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.services.android.navigation.ui.v5.NavigationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.RoutingProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.model.RoutingSegment;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.redesign.main.ui.MainActivity;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.extensions.RoutingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigateAlongRouteSegmentActivityTest {

    /** About 550 m north of the station where the tour's walking segment starts. */
    private static final Point NORTH_OF_THE_STATION = Point.fromLngLat(12.934, 52.383);

    /**
     * The Robolectric application; it supplies the string resources and the LocationManager whose
     * fixes the first test simulates.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private String profile;
    private RoutingSegment segment;
    private List<Point> line;

    /**
     * Package-visible so TourListActivityTest can reuse it; it sets both the wall-clock time and
     * Robolectric's elapsed-realtime clock, so the fix carries the present time on both scales.
     */
    static Location at(Point point) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(point.latitude());
        location.setLongitude(point.longitude());
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Before
    public void loadTheToursWalkingSegment() throws Exception {
        // The providers must be installed before the TourProvider and RoutingProvider singletons
        // are used below.
        AppProcess.installProviders();
        BackendStandIn.INSTANCE.getServer();
        TourDetailItem tour = TourProvider.getInstance().getTourDetail(1001);
        // The same profile is passed to getAllSegments and later to startSegmentNavigation, so the
        // segment and its navigation use one routing profile.
        profile = RoutingKt.getRoutingProfile(tour);
        // get(0) takes the tour's first segment; a tour without segments throws
        // IndexOutOfBoundsException here and fails the setup.
        segment = RoutingProvider.getInstance().getAllSegments(1001,
                context.getString(R.string.mapbox_access_token), profile).get(0);
        // Precision 6 matches polyline6 geometry; decoding with 5 would divide by 10^5 instead of
        // 10^6 and place every point ten times too far from 0,0.
        line = PolylineUtils.decode(segment.getDirectionsRoute().geometry(), 6);
    }

    @After
    public void clearFailures() {
        // Failures injected by fail() would otherwise stay on the shared server and break the
        // requests of the tests that follow.
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /** Starts the navigation with the intent the tour panel's fragment builds for the segment. */
    private ActivityController<NavigateAlongRouteSegmentActivity> navigateFrom(Point user) {
        // The position is set before the fragment builds the intent, so navigation starts from
        // this point.
        LocationProvider.getInstance().onLocationChanged(at(user));
        // setup() brings the bare host activity to the resumed state, so it can hold the fragment
        // and record the activity it starts.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TourDetailInfoFragment info = TourDetailInfoFragment.Companion.createInstance(1001, false);
        // created only: the fragment builds and starts the navigation's intent
        host.getSupportFragmentManager().beginTransaction().add(info, "info")
                .setMaxLifecycle(info, Lifecycle.State.CREATED).commitNow();
        info.startSegmentNavigation(segment.getDirectionsRoute().toJson(), profile);
        // The fragment starts the activity for a result; getNextStartedActivityForResult returns
        // null if nothing was started that way, and the test then fails with a
        // NullPointerException.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        // setup() creates, starts and resumes the navigation activity with the fragment's intent.
        return Robolectric.buildActivity(NavigateAlongRouteSegmentActivity.class, intent).setup();
    }

    /** Runs the main looper, a frame's time at a time, until done holds, for at most 20 s. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // On timeout await returns without failing, so the caller's assertions report what did not
        // happen.
        long deadline = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            // The real sleep gives background threads such as network calls time to finish, while
            // idleFor moves the looper's clock on by 20 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    @Test
    public void reachingTheEndOfTheToursWalkingSegmentFinishesWithPoiReached() throws Exception {
        ActivityController<NavigateAlongRouteSegmentActivity> controller = navigateFrom(line.get(0));
        // Runs the start-up work the activity posted before the first fix arrives.
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // the user walks the segment's points, one fix a second as the navigation asks for them
        for (Point point : line) {
            assertFalse(controller.get().isFinishing());
            // simulateLocation delivers the fix to the listeners registered with the system
            // LocationManager, not through LocationProvider.
            shadowOf(manager).simulateLocation(at(point));
            // Advancing one second per point makes the fixes arrive at one-second intervals of
            // simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }

        assertTrue(controller.get().isFinishing());
        assertEquals(NavigateAlongRouteSegmentActivity.RESULT_POI_REACHED, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void awayFromTheSegmentTheRouteLeadsToItsStartFirst() throws Exception {
        NavigationView view = navigateFrom(NORTH_OF_THE_STATION).get().findViewById(R.id.navigationView);
        // The navigation object appears only after the route from the user to the segment has been
        // fetched.
        await(() -> view.retrieveMapboxNavigation() != null);

        DirectionsRoute route = view.retrieveMapboxNavigation().getRoute();
        List<Point> points = PolylineUtils.decode(route.geometry(), 6);
        // Only the latitude is compared; a tolerance of 1e-5 degrees is roughly one metre.
        assertEquals(NORTH_OF_THE_STATION.latitude(), points.get(0).latitude(), 1e-5);
        // Point equality requires exactly the segment's last coordinate.
        assertEquals(line.get(line.size() - 1), points.get(points.size() - 1));
        // The two legs are the way from the user to the segment's start and then the segment
        // itself.
        assertEquals(2, route.legs().size());
    }

    /** Tour 1003 has two bike segments: started at its station, the routing button puts them on the map to pick one. */
    @Test
    public void aSegmentOfTheStartedTourIsPickedOnTheMapAndNavigated() throws Exception {
        LocationProvider.getInstance().onLocationChanged(at(Point.fromLngLat(13.7876, 52.8335)));
        // The position was set before the main screen is built, so the screen sees the user at the
        // station.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        main.getNavigator().navigateToTourDetails(1003, false);
        View screen = main.getWindow().getDecorView();
        await(() -> texts(screen).contains("Tour starten"));
        tap(screen, "Tour starten");
        // The routing button appears only after the tour has been started.
        await(() -> main.findViewById(R.id.routing_start_fab).isShown());
        main.findViewById(R.id.routing_start_fab).performClick();

        ViewGroup map = main.findViewById(R.id.map_view);
        // The map shows one "Abschnitt" label per segment, so the test waits for both of the
        // tour's two segments.
        await(() -> texts(map).stream().filter(text -> text.startsWith("Abschnitt ")).count() == 2);
        // only what the window's tap starts
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < map.getChildCount(); i++) {
            View window = map.getChildAt(i);
            // Clicks the label of the second segment; the first segment's label does not match
            // this prefix.
            if (window instanceof TextView && ((TextView) window).getText().toString().startsWith("Abschnitt 2")) window.performClick();
        }
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // the started tour stays with this test: the tests after it see the main screen's tour list
        TourProvider.getInstance().clearTourPlan(1003);
        // The route travels in the intent as the JSON of a DirectionsRoute, and its geometry is
        // decoded at precision 6, as in setup.
        List<Point> route = PolylineUtils.decode(DirectionsRoute.fromJson(
                intent.getStringExtra(NavigateAlongRouteSegmentActivity.KEY_SEGMENT_JSON)).geometry(), 6);
        // the second segment ends at the tour's end, Niederfinow
        assertEquals(52.8486, route.get(route.size() - 1).latitude(), 1e-5);
    }

    @Test
    public void aRouteToTheSegmentThatFailsEndsTheNavigation() throws Exception {
        // The failure is registered before navigation starts, so the route request from the
        // off-segment position is answered with status 500.
        BackendStandIn.INSTANCE.getServer().fail(".*route.*", 500);
        ActivityController<NavigateAlongRouteSegmentActivity> controller = navigateFrom(NORTH_OF_THE_STATION);
        // await does not fail on its own; the assertion on the next line reports a timeout.
        await(() -> controller.get().isFinishing());

        assertTrue(controller.get().isFinishing());
        // A failed route ends the activity with RESULT_CANCELED rather than RESULT_POI_REACHED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }
}
