/*
 * Robolectric tests of the tour-planning date screen for tour 1001. Each test opens the activity
 * in one planning mode and taps calendar days through the Caldroid pages. It then checks one
 * outcome: the trip-search intent and its TourPlan, the closed-POI warning dialog, the visibility
 * of the view next to the next button, the state after the screen is recreated, or the plan that
 * TourProvider stores. setUp prepares shared process state before each test, and close tears down
 * the controller that open put in the field. await and tapDay are static so the other planning
 * tests can reuse them.
 */
package com.welletix.ausflug.ui.planning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.welletix.ausflug.ui.activities.TourPlanningTripSearchActivityKt.KEY_TOUR_PLAN;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.DateGridFragment;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity;
import com.welletix.ausflug.ui.activities.TourPlanningTripSearchActivity;
import com.welletix.ausflug.ui.views.DelayAutoCompleteTextView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TourPlanningStartActivityTest {

    /**
     * Set by open and used by close without a null check, so every test here calls open before
     * anything else.
     */
    private ActivityController<TourPlanningStartActivity> controller;

    /**
     * Polls done until it returns true or about 30 s of wall time pass, then returns without
     * failing, so a timeout surfaces in the caller's next assertion. Each round sleeps 50 ms so
     * background threads can progress, then advances the paused main looper by 100 ms so delayed
     * posts come due.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is fixed once: 30_000_000_000 ns is 30 s. The time check comes before done,
        // so done is not asked again after the deadline passes.
        for (long deadline = System.nanoTime() + 30_000_000_000L; System.nanoTime() < deadline && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before anything touches TourProvider further down.
        AppProcess.installProviders();
        // Robolectric then reports both location permissions as granted, so a runtime permission
        // check in the screen finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Called only for its side effect; the returned server is not kept.
        BackendStandIn.INSTANCE.getServer();
        // not the first start: the bundled data was restored already
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is already stored when the activity is built
        // later in the test.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("sp.key.db.initialized.2033092501", true).commit();
        // The result is ignored; every test here plans tour 1001.
        TourProvider.getInstance().getTourDetail(1001);
    }

    /** Its presenters leave the event receivers, as when Android destroys the screen. */
    @After
    public void close() {
        // Runs through the remaining lifecycle in order from the resumed state setup left. After
        // recreate, the controller drives the new instance.
        controller.pause().stop().destroy();
    }

    @Test
    public void dateAndStationOpenTheApproachSearch() throws Exception {
        // Approach mode makes the chosen station and date lead on to the trip search checked
        // below.
        TourPlanningStartActivity activity = open(TourPlanningStartActivity.TourPlanningMode.Approach);
        // a Monday, when all the tour's POIs are open
        DateTime monday = next(DateTimeConstants.MONDAY);
        tapDay(activity, monday);

        // type a station and pick the stand-in's suggestion
        DelayAutoCompleteTextView field = activity.findViewById(R.id.autocomplete_view);
        // Setting the text starts the view's delayed filtering through its adapter. await then
        // advances the looper past the delay until results arrive.
        field.setText("Potsdam");
        await(() -> field.getAdapter().getCount() > 0);
        // onCommitCompletion only acts while the popup is showing, so the dropdown is opened and
        // the looper idled first.
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 in the CompletionInfo picks the first suggestion in the adapter.
        field.onCommitCompletion(new CompletionInfo(0, 0, null));
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array, because the lambda cannot assign a local. getNextStartedActivity
        // removes the intent it returns, so the polled value has to be captured inside the lambda.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent search = started[0];

        assertEquals(TourPlanningTripSearchActivity.class.getName(), search.getComponent().getClassName());
        TourPlan plan = search.getParcelableExtra(KEY_TOUR_PLAN);
        assertEquals("Potsdam Hbf", plan.mHomeLocation.mName.get());
        // Compared in whole minutes (millis / 60000), so seconds and millis in the stored
        // departure do not matter. The expected value is 09:00 on the tapped Monday.
        assertEquals(monday.withTime(9, 0, 0, 0).getMillis() / 60000, plan.mApproachDeparture / 60000);
        assertEquals("Bahnhof Werder (Havel)", plan.mTourStartLocation.mName.get());
    }

    /**
     * Builds the start intent for tour 1001 with an empty string and the given mode. setup takes
     * the activity to resumed, and await waits for the calendar grid, which appears only after the
     * calendar fragment has laid out its pages.
     */
    private TourPlanningStartActivity open(TourPlanningStartActivity.TourPlanningMode mode) throws InterruptedException {
        Intent intent = TourPlanningStartActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1001, "", mode);
        controller = Robolectric.buildActivity(TourPlanningStartActivity.class, intent).setup();
        TourPlanningStartActivity activity = controller.get();
        await(() -> activity.findViewById(R.id.calendar_gridview) != null);
        return activity;
    }

    /**
     * Always returns a day strictly after today. On a Wednesday, next(MONDAY) steps Thu, Fri, Sat,
     * Sun and Mon, which is 5 days ahead. On a Monday it returns the Monday a week later.
     */
    private static DateTime next(int dayOfWeek) {
        DateTime day = DateTime.now().plusDays(1); // the device's zone, Berlin, in which the calendar shows days
        while (day.getDayOfWeek() != dayOfWeek) {
            day = day.plusDays(1);
        }
        return day;
    }

    @Test
    public void onAFridayTheClosedViewpointIsNamedBeforeTheDateCounts() throws Exception {
        TourPlanningStartActivity activity = open(TourPlanningStartActivity.TourPlanningMode.Approach);
        DateTime friday = next(DateTimeConstants.FRIDAY);
        // the container of the next button, shown once a date counts
        View nextButton = activity.findViewById(R.id.tour_planning_button_next);
        ViewGroup buttons = (ViewGroup) nextButton.getParent();
        // The assertions watch the sibling just before the next button in its parent, not the
        // button itself.
        View next = buttons.getChildAt(buttons.indexOfChild(nextButton) - 1);

        tapDay(activity, friday);
        // getLatestDialog returns the most recently shown dialog; the cast expects the androidx
        // AlertDialog.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.dialog_spanned_text_view)).getText().toString().contains("Bismarckhöhe"));
        // Choosing another date must leave the watched view GONE.
        warning.findViewById(R.id.button_choose_another_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, next.getVisibility());

        // Tapping the same Friday again shows the warning again. Proceeding accepts the date, so
        // the view becomes VISIBLE.
        tapDay(activity, friday);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void aDateDroppedForAnotherStaysDroppedWhenTheScreenIsRecreated() throws Exception {
        TourPlanningStartActivity activity = open(TourPlanningStartActivity.TourPlanningMode.Approach);
        // A valid Monday is chosen first, then replaced by a Friday whose warning the user answers
        // with another date.
        tapDay(activity, next(DateTimeConstants.MONDAY));
        // Friday's closed viewpoint: the user chooses another date instead
        tapDay(activity, next(DateTimeConstants.FRIDAY));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button_choose_another_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Destroys and rebuilds the activity with its saved state. The old reference is stale
        // afterwards, so the view lookups below go through controller.get().
        controller.recreate();
        TourPlanningStartActivity recreated = controller.get();
        await(() -> recreated.findViewById(R.id.calendar_gridview) != null);
        shadowOf(Looper.getMainLooper()).idle();
        View nextButton = recreated.findViewById(R.id.tour_planning_button_next);
        ViewGroup buttons = (ViewGroup) nextButton.getParent();
        // The same sibling lookup as in the Friday test.
        assertEquals(View.GONE, buttons.getChildAt(buttons.indexOfChild(nextButton) - 1).getVisibility());
    }

    @Test
    public void savingAReturnWithoutApproachPlansBothAroundTheTourDuration() throws Exception {
        // Return mode, with no approach chosen before.
        TourPlanningStartActivity activity = open(TourPlanningStartActivity.TourPlanningMode.Return);
        DateTime monday = next(DateTimeConstants.MONDAY);
        tapDay(activity, monday);

        activity.findViewById(R.id.save_button).performClick();
        // isFinishing turns true once the activity has called finish() after saving.
        await(activity::isFinishing);

        TourPlan stored = TourProvider.getInstance().getTourPlan(1001);
        // Minutes since the epoch at 09:00 on the tapped Monday. The stored return is expected 120
        // minutes later.
        long nine = monday.withTime(9, 0, 0, 0).getMillis() / 60000;
        assertEquals(nine, stored.mApproachDeparture / 60000);
        // the tour takes two hours
        assertEquals(nine + 120, stored.mReturnDeparture / 60000);
        // The result intent carries the saved flag back to whatever started the screen.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("key.message.tour.saved", false));
    }

    /** Taps the day in whichever page of the calendar shows it. */
    static void tapDay(TourPlanningStartActivity activity, DateTime day) {
        // The calendar is the fragment placed in the date frame layout.
        CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.tour_planning_date_frame_layout);
        // Built at midnight with Joda's 1-based month, which date4j also uses, so equals matches
        // the adapter's date cells.
        hirondelle.date4j.DateTime cell = new hirondelle.date4j.DateTime(
                day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), 0, 0, 0, 0);
        // Caldroid keeps several month pages, and a day can also appear as padding in a
        // neighbouring month. The first page that lists the day and has a grid view wins.
        for (DateGridFragment page : calendar.getFragments()) {
            int position = page.getGridAdapter().getDatetimeList().indexOf(cell);
            // A page whose grid view is not created yet cannot be clicked, so the loop moves on to
            // the next page.
            if (position >= 0 && page.getGridView() != null) {
                // The position is passed both as the position and as the item id.
                page.getGridView().performItemClick(page.getGridView(), position, position);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no loaded page lists the day, for example a date beyond the months the
        // calendar has built.
        throw new AssertionError("no calendar page shows " + day);
    }
}
