/*
 * Checks RoutingProvider.calculateNewRoute the way the route planner calls it, with points whose
 * routes end up online against BackendStandIn. Before each test, AsyncTask work is set to run
 * inline. The test also waits up to 5 s for MapRegionProvider's offline lands, since the choice
 * between offline and online routing depends on the land a point falls in. Results reach Answer, a
 * retrofit Callback that records the first route or counts failures. route() idles the main looper
 * so that the callback has run before it returns. Distances and durations are compared with
 * DistanceUtils within 5 units, because the two sides measure distance differently.
 */
package com.welletix.ausflug.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.enums.OfflineLand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RoutingProviderTest {

    // Munich lies in no offline land, Potsdam in one without graph files: both fall back to online routing
    private static final LatLng MARIENPLATZ = new LatLng(48.1374, 11.5755);
    private static final LatLng STACHUS = new LatLng(48.1392, 11.5658);
    private static final LatLng POTSDAM_HBF = new LatLng(52.3914, 13.0664);
    private static final LatLng SANSSOUCI = new LatLng(52.4045, 13.0384);

    @Before
    public void startBackend() throws InterruptedException {
        BackendStandIn.INSTANCE.getServer();
        // Background steps of the routing run inline, so only the main looper still has to be
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the offline lands are read from the assets in the background
        for (int i = 0; i < 100 && MapRegionProvider.getInstance().getFeatureCollections().isEmpty(); i++) {
            Thread.sleep(50);
        }
    }

    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /**
     * Routes as the route planning screen asks for them: offline first, then online.
     */
    private static Answer route(LatLng from, LatLng to, String vehicle, String profile) {
        Answer answer = new Answer();
        RoutingProvider.getInstance().calculateNewRoute(from, to, 0, vehicle, true, true, "token", null, answer, profile);
        // The callback is delivered through the main looper; without this idle, answer would still
        // be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /**
     * Collects what the callback delivers. onResponse takes the body's first route and expects a
     * body with at least one route; otherwise the test fails with an exception.
     */
    private static class Answer implements Callback<DirectionsResponse> {
        DirectionsRoute route;
        /**
         * Counted rather than flagged, so a test can assert exactly one failure per request.
         */
        int failures;

        @Override
        public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
            route = response.body().routes().get(0);
        }

        @Override
        public void onFailure(Call<DirectionsResponse> call, Throwable t) {
            failures++;
        }
    }

    @Test
    public void aWalkingRouteCarriesTheServersDistanceTimeAndPoints() {
        Answer answer = route(MARIENPLATZ, STACHUS, "foot", "walking");

        DirectionsRoute route = answer.route;
        assertNotNull(route);
        // the stand-in measures on a sphere, Android on the ellipsoid
        double metres = DistanceUtils.getDistance(MARIENPLATZ, STACHUS);
        assertEquals(metres, route.distance(), 5);
        // the stand-in walks at 5 km/h
        assertEquals(metres / (5 / 3.6), route.duration(), 5);
        // The geometry is a polyline at precision 6. It holds just the start and end points, and
        // point 1 must equal the destination to within 1e-5.
        List<Point> points = PolylineUtils.decode(route.geometry(), 6);
        assertEquals(2, points.size());
        assertEquals(STACHUS.getLatitude(), points.get(1).latitude(), 1e-5);
        assertEquals(STACHUS.getLongitude(), points.get(1).longitude(), 1e-5);

        List<LegStep> steps = route.legs().get(0).steps();
        // A depart step and an arrive step, checked in that order below.
        assertEquals(2, steps.size());
        // the server's instructions sit on the path's points: its last one names the single step,
        // so no closing instruction of the app's own is added
        assertEquals("depart", steps.get(0).maneuver().type());
        assertEquals("Ziel erreicht", steps.get(0).maneuver().instruction());
        assertEquals("walking", steps.get(0).mode());
        assertEquals(metres, steps.get(0).distance(), 5);
        LegStep arrival = steps.get(steps.size() - 1);
        assertEquals("arrive", arrival.maneuver().type());
        assertEquals("Ziel erreicht", arrival.maneuver().instruction());
    }

    @Test
    public void aCyclingRouteInAnOfflineLandWithoutGraphsIsFetchedOnline() {
        DirectionsRoute route = route(POTSDAM_HBF, SANSSOUCI, "bike", "cycling").route;

        assertNotNull(route);
        assertEquals("cycling", route.legs().get(0).steps().get(0).mode());
        // the stand-in rides at 16 km/h
        assertEquals(DistanceUtils.getDistance(POTSDAM_HBF, SANSSOUCI) / (16 / 3.6), route.duration(), 5);
    }

    @Test
    public void anOfflineGraphThatDoesNotLoadFallsBackToOnlineRouting() {
        // an unzip that stopped early leaves the graph folder without its files
        new File(MapRegionProvider.getInstance().getGraphDataStorage(OfflineLand.BRANDENBURG), "brandenburg-latest.osm-gh").mkdirs();

        Answer answer = route(POTSDAM_HBF, SANSSOUCI, "foot", "walking");

        // The broken graph does not reach the callback as a failure; the fallback delivers an
        // online route.
        assertEquals(0, answer.failures);
        assertNotNull(answer.route);
    }

    @Test
    public void aServerErrorFailsTheRouteAndTheNextRequestRunsAgain() {
        // The pattern matches any request path that contains "route".
        BackendStandIn.INSTANCE.getServer().fail(".*route.*", 500);
        Answer failed = route(MARIENPLATZ, STACHUS, "foot", "walking");

        // The 500 reaches the callback exactly once, and no route is recorded.
        assertEquals(1, failed.failures);
        assertNull(failed.route);

        BackendStandIn.INSTANCE.getServer().clearFailures();
        // After the failures are cleared, the same request succeeds, so the failed request left
        // nothing behind that blocks the next one.
        assertNotNull(route(MARIENPLATZ, STACHUS, "foot", "walking").route);
    }
}
