/*
 * Robolectric tests for TourPlanningTripSearchActivity, opened as the approach search from Berlin
 * Hbf to tour 1001's start. openApproachSearch builds a TourPlan departing at 7:00 tomorrow in
 * German time, launches the activity, and waits until connection rows are laid out. The helpers
 * tap, firstText and find walk the view tree to reach text the way a user sees it. The tests cover
 * opening a connection's detail, moving the search later and back, and a transport type dialog
 * used after recreation. The last test restores the BUS setting in a finally block, because
 * TransportationType is changed through static calls.
 */
package com.welletix.ausflug.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.enums.TransportationType;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TourPlanningTripSearchActivityTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms sleep and 100 ms looper time, which is about 10 s real and
        // 20 s of looper time. It returns without failing, so the callers' assertions report a
        // timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Opens the approach search from Berlin Hbf to the tour's start, tomorrow at 7:00, and waits for its connections. */
    private static ActivityController<TourPlanningTripSearchActivity> openApproachSearch() throws Exception {
        BackendStandIn.INSTANCE.getServer();
        TourDetailItem tour = TourProvider.getInstance().getTourDetail(1001);
        LocationItem home = new LocationItem("Berlin Hbf", new LatLng(52.525, 13.3694), "");
        LocationItem start = new LocationItem(tour.getStartLocationName(),
                new LatLng(tour.getStartLocationLatitude(), tour.getStartLocationLongitude()), "");
        // Tomorrow at 07:00 in the German time zone keeps the departure in the future, whatever
        // zone the machine runs in.
        long departure = DateTime.now(DateUtils.germanTimeZone).plusDays(1).withTime(7, 0, 0, 0).getMillis();
        TourPlan plan = new TourPlan(1001, home, start, start, departure, false);
        Intent intent = TourPlanningTripSearchActivity.Companion.getStartIntent(
                RuntimeEnvironment.getApplication(), null, plan, true);

        ActivityController<TourPlanningTripSearchActivity> controller =
                Robolectric.buildActivity(TourPlanningTripSearchActivity.class, intent).setup();
        RecyclerView trips = controller.get().findViewById(R.id.fragment_tour_planning_trips);
        // Both counts must be positive: the adapter needs data and the rows must be laid out,
        // because the tests read getChildAt(0).
        await(() -> trips.getAdapter().getItemCount() > 0 && trips.getChildCount() > 0);
        return controller;
    }

    @Test
    public void approachSearchListsTheTimetableConnectionsToTheTourStartAndARowOpensItsDetail() throws Exception {
        TourPlanningTripSearchActivity activity = openApproachSearch().get();
        RecyclerView trips = activity.findViewById(R.id.fragment_tour_planning_trips);
        assertTrue(trips.getAdapter().getItemCount() > 0);

        // The first shown text of the first row is tapped; tap climbs to the view that has the
        // click listener.
        tap(firstText(trips.getChildAt(0)));
        // the detail opens once the stored tour has been read in the background
        java.util.List<String> started = new java.util.ArrayList<>();
        await(() -> {
            // Each poll takes every intent started so far and keeps their component class names;
            // intents without a component are skipped.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) started.add(next.getComponent().getClassName());
            }
            return started.contains(TourPlanningTrainTripDetailActivity.class.getName());
        });
        assertTrue(started.toString(), started.contains(TourPlanningTrainTripDetailActivity.class.getName()));
    }

    @Test
    public void laterAndEarlierSearchTheConnectionsAnHourLaterAndBack() throws Exception {
        TourPlanningTripSearchActivity activity = openApproachSearch().get();
        RecyclerView trips = activity.findViewById(R.id.fragment_tour_planning_trips);
        // The departure time shown before any change, the reference for both directions.
        String first = firstTime(trips);

        tap(find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_search_later)));
        // Waits until the first row shows a time that is not empty and differs from before, so the
        // later search has replaced the list.
        await(() -> !firstTime(trips).isEmpty() && !first.equals(firstTime(trips)));
        String later = firstTime(trips);
        // the first connection of the search an hour later leaves later (same day, "HH:mm")
        assertTrue(first + " < " + later, later.compareTo(first) > 0);

        tap(find(activity.getWindow().getDecorView(), activity.getString(R.string.trip_search_earlier)));
        // Searching earlier has to bring back exactly the first time of the original search.
        await(() -> first.equals(firstTime(trips)));
        assertEquals(first, firstTime(trips));
        assertNotEquals(first, later);
    }

    @Test
    public void transportTypesChosenAfterTheScreenIsRecreatedReachTheSearch() throws Exception {
        ActivityController<TourPlanningTripSearchActivity> controller = openApproachSearch();
        // the header's transport types open the dialog, and the device is turned while it shows
        View types = (View) controller.get().findViewById(R.id.tour_planning_header_right_icon).getParent();
        types.performClick();
        // Idling shows the dialog before the recreation, so it is saved and restored under the tag
        // "dialog".
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        TourPlanningTripSearchActivity recreated = controller.get();
        DialogFragment dialog = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("dialog");
        try {
            tap(find(dialog.requireView(), recreated.getString(R.string.transportation_type_b)));
            tap(find(dialog.requireView(), recreated.getString(R.string.button_ok)));

            // Child 2 of the same header is the text that lists the included transport types.
            TextView header = (TextView) ((ViewGroup) recreated.findViewById(R.id.tour_planning_header_right_icon).getParent()).getChildAt(2);
            // The header must show the types that are still included after the deselected one was
            // removed.
            await(() -> header.getText().toString().equals(TransportationType.getIncludedTypesAsString()));
            assertEquals(TransportationType.getIncludedTypesAsString(), header.getText().toString());
            assertFalse(header.getText().toString().contains(recreated.getString(R.string.transportation_type_b)));
            // OK closes the dialog
            assertFalse(dialog.isAdded());
        } finally {
            // Runs even when an assertion fails, so the static BUS setting is included again for
            // the tests that follow.
            TransportationType.setIncluded(TransportationType.BUS, true);
        }
    }

    /** Taps the text as a user does: the view that takes the tap holds the text and shows on the screen. */
    static void tap(View text) {
        // The 20 ms of looper time lets pending layout and posted work run before the view is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        View target = text;
        // Climbs from the text to the nearest view with a click listener, as a touch reaches an
        // enclosing clickable view; at the root the parent is not a View and target becomes null.
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull("nothing takes a tap on " + ((TextView) text).getText(), target);
        // The target must be shown and laid out with a height, and the text must have a height
        // too, so hidden or collapsed views cannot take the tap.
        assertTrue(target.isShown() && target.getHeight() > 0 && text.getHeight() > 0);
        target.performClick();
        // Runs the work the click posted, such as fragment transactions or list updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The departure time of the first connection the list shows, or "" while it shows none. */
    private static String firstTime(RecyclerView trips) {
        // With no laid-out rows, or no shown text in the first row, the result is "".
        TextView time = trips.getChildCount() > 0 ? firstText(trips.getChildAt(0)) : null;
        return time == null ? "" : time.getText().toString();
    }

    /** The first shown, non-empty text in the view. */
    static TextView firstText(View view) {
        // Checks in pre-order, so the topmost and leftmost shown text in the tree wins; empty and
        // hidden TextViews are passed over.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Exact, whole-text match, returning the first in pre-order; unlike firstText it does not
     * check visibility, and it returns null when nothing matches.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
