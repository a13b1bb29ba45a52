/*
 * Tests the trip searches of VBBNonVBBRequestHandler against BackendStandIn's server. It covers
 * station-to-station and station-to-place searches, how the LocationType of each end decides the
 * request, and the filter set through TransportationType.setIncluded. It also covers null results
 * for failed or empty searches, rebuilding a trip from ctxRecon, and a search between two bare
 * points. One test drives TourPlanningTripSearchActivity and waits until the no-connection message
 * is on screen. Searches start from MORNING, and failures injected with fail are cleared in
 * @After.
 */
package com.welletix.ausflug.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.R;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.networking.models.vbb.trip.Leg;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.TourPlanningTripSearchActivity;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.enums.LocationType;
import com.welletix.ausflug.utils.enums.TransportationType;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VBBNonVBBRequestHandlerTest {

    /**
     * A fixed start time in the German time zone, so the expected departure times do not depend on
     * when the test runs.
     */
    private static final DateTime MORNING = new DateTime(2027, 3, 1, 7, 0, DateUtils.germanTimeZone);

    @Before
    public void startBackend() {
        BackendStandIn.INSTANCE.getServer();
    }

    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    private static LocationItem station(String name, int extId, LocationType type) {
        // The same extId goes in both id fields, and the location is (0, 0), so the expected trips
        // come from the ids alone.
        return new LocationItem(name, extId, extId, new LatLng(0, 0), type, 1);
    }

    /** "RE1 Potsdam Hbf 08:19:00 > Berlin Hbf 08:45:00" per leg. */
    private static List<String> legs(ApiTrip trip) {
        List<String> legs = new ArrayList<>();
        for (Leg leg : trip.legList.leg) {
            legs.add(leg.getName() + " " + leg.origin.name + " " + leg.origin.time + " > " + leg.destination.name + " " + leg.destination.time);
        }
        return legs;
    }

    @Test
    public void stationToStationSearchGivesTheNextThreeConnectionsWithTheirChange() {
        List<ApiTrip> trips = VBBNonVBBRequestHandler.getInstance().getTripList(
                station("Potsdam Hbf", 8012666, LocationType.NONVBB), station("Lübben (Spreewald)", 8012234, LocationType.NONVBB), MORNING);

        // The search gives three connections; the asserts check the legs of the first, the start
        // of the second and the type of the third.
        assertEquals(3, trips.size());
        // The first trip changes trains at Berlin Hbf, arriving 08:45 and leaving 10:20.
        assertEquals(List.of("RE1 Potsdam Hbf 08:19:00 > Berlin Hbf 08:45:00", "RE2 Berlin Hbf 10:20:00 > Lübben (Spreewald) 11:15:00"), legs(trips.get(0)));
        assertEquals("10:19:00", trips.get(1).legList.leg.get(0).origin.time);
        // Each trip carries the LocationType that its search used.
        assertEquals(LocationType.NONVBB, trips.get(2).getLocationType());
    }

    @Test
    public void aStationToAPlaceSearchWalksFromTheLastStop() {
        // A place rather than a station, built from its id, coordinates and a label.
        LocationItem poi = new LocationItem("Bismarckhöhe", 7L, 52.3835, 12.9340, "Aussicht");

        ApiTrip trip = VBBNonVBBRequestHandler.getInstance().getTripList(station("Berlin Hbf", 8011160, LocationType.NONVBB), poi, MORNING).get(0);

        Leg last = trip.legList.leg.get(trip.legList.leg.size() - 1);
        assertEquals("WALK", last.type);
        assertEquals("Werder (Havel)", last.origin.name);
        // The walk ends at the place's own latitude, to within 1e-4.
        assertEquals(52.3835, last.destination.lat, 1e-4);
    }

    @Test
    public void theDestinationsApiDecidesAndVbbIsNoLongerAsked() {
        VBBNonVBBRequestHandler handler = VBBNonVBBRequestHandler.getInstance();

        // With both ends typed VBB no trip list comes back; when the destination is NONVBB, the
        // search is made.
        assertNull(handler.getTripList(station("Berlin Hbf", 8011160, LocationType.VBB), station("Potsdam Hbf", 8012666, LocationType.VBB), MORNING));
        List<ApiTrip> trips = handler.getTripList(station("Berlin Hbf", 8011160, LocationType.VBB), station("Potsdam Hbf", 8012666, LocationType.NONVBB), MORNING);
        assertEquals("Potsdam Hbf", trips.get(0).legList.leg.get(0).destination.name);
    }

    @Test
    public void deselectedRegionalTrainsAreLeftOutOfTheSearch() {
        LocationItem berlin = station("Berlin Hbf", 8011160, LocationType.NONVBB);
        LocationItem potsdam = station("Potsdam Hbf", 8012666, LocationType.NONVBB);
        // At 08:45 the first connection leaves by RE1 under the default settings.
        DateTime quarterToNine = MORNING.withTime(8, 45, 0, 0);

        assertEquals("RE1", VBBNonVBBRequestHandler.getInstance().getTripList(berlin, potsdam, quarterToNine).get(0).legList.leg.get(0).getName());
        // setIncluded changes a setting that the next getTripList reads, so no trip of that type
        // is returned.
        TransportationType.setIncluded(TransportationType.REGIONALEXPRESS_NONVBB, false);
        for (ApiTrip trip : VBBNonVBBRequestHandler.getInstance().getTripList(berlin, potsdam, quarterToNine)) {
            // Every remaining trip, not only the first, must start with an S7 leg.
            assertEquals("S7", trip.legList.leg.get(0).getName());
        }
    }

    @Test
    public void aFailedOrEmptySearchGivesNoTrips() {
        LocationItem berlin = station("Berlin Hbf", 8011160, LocationType.NONVBB);
        LocationItem potsdam = station("Potsdam Hbf", 8012666, LocationType.NONVBB);

        // no train leaves after 23:00
        assertNull(VBBNonVBBRequestHandler.getInstance().getTripList(berlin, potsdam, MORNING.withTime(23, 30, 0, 0)));
        // Any request path that ends in "trip" answers 500, and the search then returns null.
        BackendStandIn.INSTANCE.getServer().fail(".*trip", 500);
        assertNull(VBBNonVBBRequestHandler.getInstance().getTripList(berlin, potsdam, MORNING));
    }

    @Test
    public void aFailedApproachSearchTellsThePlannerNoConnectionWasFound() throws Exception {
        // The providers are installed before the tour detail is fetched and the activity is built.
        AppProcess.installProviders();
        // The trip search fails from the start, while the tour detail request does not match the
        // pattern.
        BackendStandIn.INSTANCE.getServer().fail(".*trip", 500);
        TourDetailItem tour = TourProvider.getInstance().getTourDetail(1001);
        LocationItem start = new LocationItem(tour.getStartLocationName(),
                new LatLng(tour.getStartLocationLatitude(), tour.getStartLocationLongitude()), "");
        TourPlan plan = new TourPlan(1001, station("Berlin Hbf", 8011160, LocationType.NONVBB), start, start,
                DateTime.now(DateUtils.germanTimeZone).plusDays(1).withTime(7, 0, 0, 0).getMillis(), false);
        Intent intent = TourPlanningTripSearchActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), null, plan, true);

        // setup() takes the activity through its lifecycle up to resumed, which starts the search.
        TourPlanningTripSearchActivity activity = Robolectric.buildActivity(TourPlanningTripSearchActivity.class, intent).setup().get();
        String noConnections = activity.getString(R.string.error_no_connections_found);
        // Polls up to 100 rounds of 50 ms, idling the main looper each time, until the message is
        // on screen; the assert below then fails if it never appears.
        for (int i = 0; i < 100 && !shownText(activity.getWindow().getDecorView(), noConnections); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shownText(activity.getWindow().getDecorView(), noConnections));
        // Besides the message, the trip list stays empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.fragment_tour_planning_trips)).getAdapter().getItemCount());
    }

    /**
     * Depth-first search of the view tree for a visible TextView with exactly this text. A view
     * that is not shown ends the search of its whole subtree, since its children cannot be shown
     * either. contentEquals compares characters, so styled text with the same characters matches.
     */
    private static boolean shownText(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aPlannedTripIsRebuiltFromItsContext() {
        VBBNonVBBRequestHandler handler = VBBNonVBBRequestHandler.getInstance();
        ApiTrip planned = handler.getTripList(station("Potsdam Hbf", 8012666, LocationType.NONVBB),
                station("Lübben (Spreewald)", 8012234, LocationType.NONVBB), MORNING).get(0);

        // The context string from a planned trip is enough to rebuild it with the same legs and
        // times.
        ApiTrip rebuilt = handler.getTrip(LocationType.NONVBB, planned.ctxRecon);

        assertEquals(legs(planned), legs(rebuilt));
        assertEquals(LocationType.NONVBB, rebuilt.getLocationType());
        // With type VBB the rebuild gives null, and a 500 on the rebuild request also gives null.
        assertNull(handler.getTrip(LocationType.VBB, planned.ctxRecon));
        BackendStandIn.INSTANCE.getServer().fail(".*recon", 500);
        assertNull(handler.getTrip(LocationType.NONVBB, planned.ctxRecon));
    }

    @Test
    public void aTripBetweenTwoPointsIsFoundWithoutTheUser() {
        ApiTrip trip = VBBNonVBBRequestHandler.getInstance().getTripWithoutUserInteraction(
                new LatLng(52.526, 13.370), new LatLng(52.392, 13.067), MORNING);

        assertEquals(LocationType.NONVBB, trip.getLocationType());
        // Leg 0 comes before the station; leg 1 starts at Berlin Hbf.
        assertEquals("Berlin Hbf", trip.legList.leg.get(1).origin.name);
        // A start point at (0, 0) finds no trip and gives null rather than throwing.
        assertNull(VBBNonVBBRequestHandler.getInstance().getTripWithoutUserInteraction(new LatLng(0, 0), new LatLng(52.392, 13.067), MORNING));
    }
}
