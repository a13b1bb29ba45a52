/*
 * Robolectric tests for RoutePlanningActivity, opened as a POI's detail screen opens it: from tour
 * 1001's start to its end, with the user standing at the start. openRoutePlanning installs the
 * providers, builds the intent, and keeps the activity's controller in a static field for the
 * recreation test. texts collects the shown text of a view tree, and await advances the main
 * looper until a condition holds. The tests check the walking page's distance and time, switching
 * tabs by their labels, a start location chosen in a dialog that survived recreation, and the
 * error text after a failed route request.
 */
package com.welletix.ausflug.ui.activities;

import static com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.fragments.RoutingLocationDialogFragment;
import com.welletix.ausflug.ui.views.DelayAutoCompleteTextView;
import com.welletix.ausflug.utils.LocationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanningActivityTest {

    /** Runs the main looper until done holds, for at most 20 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // If the deadline passes, await returns silently, and the caller's assertion fails with
        // the texts that were shown.
        long deadline = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(20);
            // The looper advances 100 ms per 20 ms of real sleep, so the 20 s limit covers about
            // 1000 rounds, or up to roughly 100 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * Unlike NavigateAlongRouteSegmentActivityTest.at, this sets only the wall-clock time, not the
     * elapsed-realtime clock.
     */
    static Location at(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Walks the tree depth-first in child order and appends every shown TextView's text to into.
     * The same list is returned, so each caller passes a fresh ArrayList to avoid mixing texts
     * from earlier calls.
     */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /**
     * Static, and overwritten by each call of openRoutePlanning, so it refers to the activity of
     * the current test.
     */
    private static ActivityController<RoutePlanningActivity> controller;

    /** Opens route planning from the tour's start to its end, as a POI's detail screen starts it. */
    private static View openRoutePlanning() throws Exception {
        // The class has no @Before method, so every test installs the providers through this call.
        AppProcess.installProviders();
        BackendStandIn.INSTANCE.getServer();
        TourDetailItem tour = TourProvider.getInstance().getTourDetail(1001);
        LatLng start = new LatLng(tour.getStartLocationLatitude(), tour.getStartLocationLongitude());
        // The current position is the tour's start, the same point used as the route's origin.
        LocationProvider.getInstance().onLocationChanged(at(start.getLatitude(), start.getLongitude()));
        LocationItem from = new LocationItem(tour.getStartLocationName(), start, "");
        LocationItem to = new LocationItem(tour.getEndLocationName(),
                new LatLng(tour.getEndLocationLatitude(), tour.getEndLocationLongitude()), "");
        // 2002 is the id handed to getStartIntentForPoi.
        Intent intent = RoutePlanningActivity.getStartIntentForPoi(RuntimeEnvironment.getApplication(), from, to, 2002);
        // setup() resumes the activity, which starts loading the routes for its pages.
        controller = Robolectric.buildActivity(RoutePlanningActivity.class, intent).setup();
        return controller.get().getWindow().getDecorView();
    }

    @Test
    public void walkingPageShowsTheRouteOfTheToursWalkingSegment() throws Exception {
        View root = openRoutePlanning();
        // The label uses a decimal comma, "2,0 km", so this waits until the walking route has
        // loaded.
        await(() -> texts(root, new ArrayList<>()).contains("(2,0 km)"));

        // the stand-in's route runs straight over the 2.02 km from the station to the tour's end, at 5 km/h
        List<String> shown = texts(root, new ArrayList<>());
        // 2.02 km at 5 km/h is 0.404 h, or 24.24 minutes, which shows as "24min"; 2.02 km rounds
        // to "2,0 km". The list's text is the failure message.
        assertTrue(shown.toString(), shown.contains("(2,0 km)") && shown.contains("24min"));
    }

    @Test
    public void theModalityTabsAreChosenByTheirWords() throws Exception {
        View root = openRoutePlanning();
        ViewPager pager = root.findViewById(R.id.pager);

        tap(root, "Fahrrad");
        // The "Fahrrad" tab is page 1 and the "Bus und Bahn" tab is page 2.
        assertEquals(1, pager.getCurrentItem());
        tap(root, "Bus und Bahn");
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aStartChosenAfterTheScreenIsRecreatedReachesTheRoutePlanning() throws Exception {
        openRoutePlanning();
        RoutePlanningActivity activity = controller.get();
        // the start's dialog without the current position, and the device is turned while it shows
        RoutingLocationDialogFragment.newInstance(activity.getPresenter(), true, false).show(activity.getSupportFragmentManager(), "location");
        // Idling adds the dialog fragment before the recreation, so the fragment manager saves it
        // and restores it under the tag "location".
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one from the saved state, as a turn of
        // the device does.
        controller.recreate();
        RoutePlanningActivity recreated = controller.get();
        // requireView throws if the restored dialog has no view, which fails the test.
        View dialog = recreated.getSupportFragmentManager().findFragmentByTag("location").requireView();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored dialog must keep the option that leaves out the current position.
        assertFalse(texts(dialog, new ArrayList<>()).contains(recreated.getString(R.string.planning_current_position)));

        DelayAutoCompleteTextView field = dialog.findViewById(R.id.autocomplete_view);
        field.setText("Potsdam");
        // Typing starts the delayed search, and the adapter fills only after the suggestions have
        // loaded.
        await(() -> field.getAdapter().getCount() > 0);
        // The first suggestion's name is kept, to compare it with what the presenter ends up
        // holding.
        String chosen = ((LocationItem) field.getAdapter().getItem(0)).mName.get();
        // AutoCompleteTextView acts on a committed completion only while its drop-down is showing,
        // so the drop-down is opened first.
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 in the CompletionInfo commits the first drop-down item, as a keyboard's
        // completion would.
        field.onCommitCompletion(new CompletionInfo(0, 0, null));
        shadowOf(Looper.getMainLooper()).idle();
        // The choice has to reach the presenter of the recreated activity, not that of the
        // destroyed one.
        assertEquals(chosen, recreated.getPresenter().getStartLocation().mName.get());
    }

    @Test
    public void aFailedRouteShowsTheLoadingErrorInsteadOfADistance() throws Exception {
        // The failure is registered before the screen opens, so its first route requests already
        // receive status 500.
        BackendStandIn.INSTANCE.getServer().fail(".*route.*", 500);
        View root = openRoutePlanning();
        String error = RuntimeEnvironment.getApplication().getString(R.string.general_error_loading);
        await(() -> texts(root, new ArrayList<>()).contains(error));

        List<String> shown = texts(root, new ArrayList<>());
        // No text may end in " km)", so no page shows a distance next to the error.
        assertTrue(shown.toString(), shown.contains(error) && shown.stream().noneMatch(t -> t.endsWith(" km)")));
    }
}
