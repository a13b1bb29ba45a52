/*
 * Robolectric tests of the tour detail's approach and return connection search. Each test builds a
 * TourDetailInfoViewModel for a tour, binds one of its TourDetailCompactTripSearchControl
 * instances to a TourDetailCompactTripSearchView through ControlsUtil.bindControl, and waits on
 * the main looper until the control has data and has stopped loading. loadTours freezes the Joda
 * clock at MORNING, so every search starts on the same day and hour. clearClock releases the clock
 * and clears any failures set on BackendStandIn's server. DetailScreen takes the listener part of
 * the fragment and opens the real trip details dialog, whose select button saves the plan through
 * the view model. The tests then read back TourProvider's stored TourPlan, the scheduled alarms,
 * the registered geofences and the view model's showDialog value.
 */
package com.welletix.ausflug.presenter.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.presenter.TourPlanViewModel;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.presenter.model.TripSummaryItem;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.start.PlayServicesGeofencing;
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity;
import com.welletix.ausflug.ui.dialog.TourTripSearchDetailsDialogFragment;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel;
import com.welletix.ausflug.ui.views.TourDetailCompactTripSearchView;
import com.welletix.ausflug.utils.ControlsUtil;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.receiver.DelayNotificationAlarmReceiver;
import com.welletix.ausflug.utils.receiver.TravelNotificationsUtil;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The quick connection search of the tour detail (J21): the approach and return controls the detail
 * view model creates, bound to their view as the detail fragment binds them, with the timetable of
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TourDetailCompactTripSearchTest {

    /** A Monday morning in Berlin; the stand-in's trains run from about 06:00 to 21:00. */
    private static final DateTime MORNING = new DateTime(2027, 3, 1, 7, 0, DateUtils.germanTimeZone);

    private AppCompatActivity activity;

    @Before
    public void loadTours() throws Exception {
        // DateTime() now returns MORNING, so "today" and the search start time fall within the
        // timetable's running hours. The setting is global, so clearClock must undo it.
        DateTimeUtils.setCurrentMillisFixed(MORNING.getMillis());
        AppProcess.installProviders();
        BackendStandIn.INSTANCE.getServer();
        TourProvider.getInstance().getTours(false, null, false);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void clearClock() {
        DateTimeUtils.setCurrentMillisSystem();
        // Clears any failures a test set on the server, so the next test starts with a server that
        // answers normally.
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /** Runs the main looper until the condition holds (at most about 10 s). */
    private static boolean await(BooleanSupplier condition) {
        // The condition is checked before each round, so a condition that already holds costs no
        // waiting. Each round advances the main looper by 10 ms and sleeps 10 ms so work on other
        // threads can progress.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // InterruptedException is a checked exception, so it is rethrown as an
                // AssertionError and fails the test.
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** The listener part of the detail fragment: a picked connection opens the details dialog. */
    private class DetailScreen implements TourPlanViewModel.OnTourListener {
        /**
         * Set when the view model reports the saved plan; tests await it as the sign that saving
         * has finished.
         */
        boolean snackbarShown;

        @Override
        public void onShowTripSearchDetailsDialog(TripSummaryItem details, TourPlan tourPlan, Function0<Unit> positiveAction) {
            // Shows the dialog with the trip's date, a copy of its leg items and the view model's
            // positiveAction. The select button then runs that action, which is the path
            // pickFirstConnectionAndSave triggers.
            TourTripSearchDetailsDialogFragment.showDialog(activity, details.mTripDetailItem.mDate.get(),
                    new ArrayList<>(details.mTripDetailItem.mLegItems), positiveAction, null, null);
        }

        @Override
        public void showSnackbarAfterSavingTour() {
            snackbarShown = true;
        }

        /**
         * This callback and the ones below are empty because no test in this file checks them.
         */
        @Override
        public void setTour(TourDetailItem tour) {
        }

        @Override
        public void showDBNavigator(TourPlan tourPlan, boolean isApproach) {
        }

        @Override
        public void showTicketTipsScreen(TourPlan tourPlan) {
        }

        @Override
        public void showCalendarScreen(long tourId, TourPlanningStartActivity.TourPlanningMode tourPlanningMode) {
        }
    }

    /** Opens the detail of the tour and binds the approach or return search to its view. */
    private TourDetailCompactTripSearchView openSearch(TourDetailInfoViewModel viewModel, TourDetailCompactTripSearchControl control) {
        // A new view for each call, created on the test activity but not attached to its window.
        TourDetailCompactTripSearchView view = new TourDetailCompactTripSearchView(activity);
        ControlsUtil.INSTANCE.bindControl(view, control);
        // Waits for both a result and the end of loading before callers read rows from the
        // binding.
        assertTrue(await(() -> control.getCompactTripSearchData().get() != null && !control.isLoading().get()));
        return view;
    }

    private static DateTime departure(ApiTrip trip) {
        // The first leg's origin date, parsed with the app's formatter and cut to midnight, so
        // trips compare by day only.
        return DateUtils.dateFormatter.parseDateTime(trip.legList.leg.get(0).origin.date).withTimeAtStartOfDay();
    }

    private void pickFirstConnectionAndSave(TourDetailCompactTripSearchView view) {
        // Clicking the first row leads to onShowTripSearchDetailsDialog. Idling the looper then
        // runs the fragment transaction, so the dialog's view exists.
        view.getBinding().row1.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The details dialog is expected to be the activity's first fragment.
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof TourTripSearchDetailsDialogFragment);
        // Select runs the positiveAction passed in DetailScreen; callers then await the outcome.
        dialog.getView().findViewById(R.id.select_btn).performClick();
    }

    @Test
    public void aPickedApproachConnectionIsSavedAsTheTourPlan() {
        DetailScreen screen = new DetailScreen();
        TourDetailInfoViewModel viewModel = new TourDetailInfoViewModel(1001L, screen);
        TourDetailCompactTripSearchControl approach = viewModel.getMApproachTripSearchControl();
        TourDetailCompactTripSearchView view = openSearch(viewModel, approach);

        // Kept before the save so it can be compared with the trip the stored plan holds
        // afterwards.
        ApiTrip first = approach.getCompactTripSearchData().get().getApiTrips().get(0);
        assertEquals(View.VISIBLE, view.getBinding().row1.getRoot().getVisibility());
        // The first row shows the origin time of the first trip to display.
        assertEquals(approach.getCompactTripSearchData().get().getTripsToDisplay().get(0).getOriginTime(),
                view.getBinding().row1.tripStartTimeText.getText().toString());
        pickFirstConnectionAndSave(view);

        assertTrue(await(() -> screen.snackbarShown));
        TourPlan stored = TourProvider.getInstance().getTourPlan(1001L);
        // Index 0 because the first row was picked.
        assertEquals(0, stored.mSelectedApproachTrip);
        // A matching ctxRecon shows that the picked trip itself was stored, not merely some trip.
        assertEquals(first.ctxRecon, stored.mApproachTrainTrips.get(0).ctxRecon);
        // The stored departure is epoch millis. Read in the German zone and cut to midnight, it
        // falls on MORNING's day.
        assertEquals(MORNING.withTimeAtStartOfDay(), new DateTime(stored.mApproachDeparture, DateUtils.germanTimeZone).withTimeAtStartOfDay());
        // Saving an approach ends with the view model offering a DBNavigatorDialog.
        assertTrue(viewModel.getShowDialog().getValue() instanceof TourDetailInfoViewModel.DialogData.DBNavigatorDialog);
    }

    @Test
    @Config(instrumentedPackages = "com.welletix.ausflug", shadows = PlayServicesGeofencing.class)
    public void aReturnPickedForTodayArmsTheDelayAlarmTheTravelReminderAndTheGeofenceAtOnce() {
        // the app's classes read the clock through System.currentTimeMillis, which Robolectric answers here
        SystemClock.setCurrentTimeMillis(MORNING.getMillis());
        // Location permission is granted so that the geofence step this test waits on can run.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DetailScreen screen = new DetailScreen();
        // delay reminders are on for the tour, as an earlier plan's removal leaves them
        assertTrue(TourProvider.getInstance().setTourDelayNotificationOn(1001L, true));
        TourDetailInfoViewModel viewModel = new TourDetailInfoViewModel(1001L, screen);
        // Unlike the first test, this one saves a connection of the return search.
        pickFirstConnectionAndSave(openSearch(viewModel, viewModel.getMReturnTripSearchControl()));
        assertTrue(await(() -> screen.snackbarShown));

        // Turns each scheduled alarm's PendingIntent back into the Intent it holds, so the alarms
        // can be matched by receiver class or by action.
        List<Intent> alarms = shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent()).collect(Collectors.toList());
        assertTrue(alarms.stream().anyMatch(fired -> fired.getComponent() != null
                && fired.getComponent().getClassName().equals(DelayNotificationAlarmReceiver.class.getName())));
        assertTrue(alarms.stream().anyMatch(fired -> TravelNotificationsUtil.ACTION_TRAVEL_REMINDER.equals(fired.getAction())));
        // Awaited separately from the alarms. The key is "tour_" plus the tour id, as recorded in
        // the PlayServicesGeofencing shadow's REGISTERED map.
        assertTrue(await(() -> PlayServicesGeofencing.REGISTERED.containsKey("tour_1001")));
    }

    @Test
    public void theNextDayShowsOnlyThatDaysConnectionsAndThePreviousDayGoesBackToToday() {
        TourDetailInfoViewModel viewModel = new TourDetailInfoViewModel(1001L, new DetailScreen());
        TourDetailCompactTripSearchControl approach = viewModel.getMApproachTripSearchControl();
        TourDetailCompactTripSearchView view = openSearch(viewModel, approach);
        // On opening, the label reads today and the previous-day button is hidden. It is INVISIBLE
        // rather than GONE, so it keeps its space.
        assertEquals(activity.getString(R.string.today), view.getBinding().textviewDate.getText().toString());
        assertEquals(View.INVISIBLE, view.getBinding().buttonPreviousDay.getVisibility());

        // A day change starts a new search. Only the loading flag is awaited, because data from
        // the first search already exists.
        view.getBinding().buttonNextDay.performClick();
        assertTrue(await(() -> !approach.isLoading().get()));

        DateTime tomorrow = MORNING.plusDays(1).withTimeAtStartOfDay();
        assertFalse(approach.getCompactTripSearchData().get().getApiTrips().isEmpty());
        // Every trip's first leg must leave on the next day, not just the first trip's.
        for (ApiTrip trip : approach.getCompactTripSearchData().get().getApiTrips()) {
            assertEquals(tomorrow.toLocalDate(), departure(trip).toLocalDate());
        }
        assertEquals(View.VISIBLE, view.getBinding().buttonPreviousDay.getVisibility());

        // Going back restores today's label and results from MORNING's day.
        view.getBinding().buttonPreviousDay.performClick();
        assertTrue(await(() -> !approach.isLoading().get()));
        assertEquals(activity.getString(R.string.today), view.getBinding().textviewDate.getText().toString());
        assertEquals(MORNING.toLocalDate(), departure(approach.getCompactTripSearchData().get().getApiTrips().get(0)).toLocalDate());
    }

    @Test
    public void aViewBoundToAnotherSearchNoLongerFollowsTheFirstAfterTheGarbageCollectorRan() {
        TourDetailInfoViewModel viewModel = new TourDetailInfoViewModel(1001L, new DetailScreen());
        TourDetailCompactTripSearchControl first = viewModel.getMApproachTripSearchControl();
        TourDetailCompactTripSearchView view = openSearch(viewModel, first);
        // The collector runs while the first control is still bound, before the view is rebound to
        // the second control.
        collectGarbage();
        TourDetailCompactTripSearchControl second = new TourDetailInfoViewModel(1002L, new DetailScreen()).getMApproachTripSearchControl();
        // Rebinds the same view to the approach search of tour 1002.
        ControlsUtil.INSTANCE.bindControl(view, second);
        assertTrue(await(() -> second.getCompactTripSearchData().get() != null && !second.isLoading().get()));

        // Moving the first control to the next day must leave the view as the second control set
        // it: today's label and a hidden previous-day button.
        first.onNextDayClick();
        assertTrue(await(() -> !first.isLoading().get()));

        assertEquals(activity.getString(R.string.today), view.getBinding().textviewDate.getText().toString());
        assertEquals(View.INVISIBLE, view.getBinding().buttonPreviousDay.getVisibility());
    }

    /** Runs the garbage collector until it has cleared a weakly held object, as it does while the app runs. */
    private static void collectGarbage() {
        // Nothing else holds the probe's object, so once the probe is cleared a collection has
        // run.
        WeakReference<Object> probe = new WeakReference<>(new Object());
        // System.gc is only a request, so it is repeated, at most 50 times, until the probe
        // clears.
        for (int i = 0; i < 50 && probe.get() != null; i++) {
            System.gc();
        }
        assertTrue(probe.get() == null);
    }

    @Test
    public void laterAndEarlierSearchTheConnectionsAnHourLaterAndBack() {
        TourDetailInfoViewModel viewModel = new TourDetailInfoViewModel(1001L, new DetailScreen());
        TourDetailCompactTripSearchControl approach = viewModel.getMApproachTripSearchControl();
        TourDetailCompactTripSearchView view = openSearch(viewModel, approach);
        // Attached to the activity so the view is laid out and shown, which tap requires.
        activity.setContentView(view);
        String first = approach.getCompactTripSearchData().get().getTripsToDisplay().get(0).getOriginTime();

        // Later moves the selected date one hour past MORNING, for example 07:00 to 08:00. The
        // first displayed origin time must then be later than before.
        tap(view.getBinding().buttonLaterConnection);
        assertTrue(await(() -> !approach.isLoading().get()));
        assertEquals(MORNING.plusHours(1).getMillis(), approach.getSelectedDate().get().getMillis());
        String later = approach.getCompactTripSearchData().get().getTripsToDisplay().get(0).getOriginTime();
        // The message names both times if the check fails.
        assertTrue(first + " < " + later, later.compareTo(first) > 0);

        tap(view.getBinding().buttonEarlierConnection);
        assertTrue(await(() -> !approach.isLoading().get()));
        // Earlier takes the hour back: the selected date returns to MORNING and the first
        // connection is the same as at the start.
        assertEquals(MORNING.getMillis(), approach.getSelectedDate().get().getMillis());
        assertEquals(first, approach.getCompactTripSearchData().get().getTripsToDisplay().get(0).getOriginTime());
    }

    /** Taps the button as a user does: only a button that shows on the screen. */
    private static void tap(View button) {
        // 20 ms of looper time lets the pending layout pass run, so the height check sees the
        // laid-out size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(button.isShown() && button.getHeight() > 0);
        button.performClick();
    }

    /** Stores a plan of the tour for this morning, the way the planning screens store it. */
    private static void planForThisMorning(long tourId, DateTime returnAt) {
        // Reads the stored plan, sets both departures and writes it back. The assertion requires
        // setTourPlan to return true.
        TourPlan plan = TourProvider.getInstance().getTourPlan(tourId);
        plan.mApproachDeparture = MORNING.getMillis();
        plan.mReturnDeparture = returnAt.getMillis();
        assertTrue(TourProvider.getInstance().setTourPlan(plan));
    }

    @Test
    public void anApproachOverlappingTheStoredReturnAsksBeforeItClearsTheReturn() {
        // Tour 1001 already holds MORNING with its return an hour later, so its own approach
        // search shows the same-tour warning.
        planForThisMorning(1001L, MORNING.plusHours(1));
        TourDetailInfoViewModel viewModel = new TourDetailInfoViewModel(1001L, new DetailScreen());
        TourDetailCompactTripSearchControl approach = viewModel.getMApproachTripSearchControl();
        TourDetailCompactTripSearchView view = openSearch(viewModel, approach);
        assertEquals(activity.getString(R.string.tour_details_already_planned_for_selected_day_same_tour),
                view.getBinding().textviewWarningAlreadyPlanned.getText().toString());

        pickFirstConnectionAndSave(view);

        // The save is held back: the view model asks through TourAlreadyPlannedDialog, and the
        // stored return departure stays unchanged.
        assertTrue(await(() -> viewModel.getShowDialog().getValue() instanceof TourDetailInfoViewModel.DialogData.TourAlreadyPlannedDialog));
        assertEquals(MORNING.plusHours(1).getMillis(), TourProvider.getInstance().getTourPlan(1001L).mReturnDeparture);
        TourDetailInfoViewModel.DialogData.TourAlreadyPlannedDialog ask =
                (TourDetailInfoViewModel.DialogData.TourAlreadyPlannedDialog) viewModel.getShowDialog().getValue();
        // the dialog's positive button stores the new plan
        viewModel.storeTourPlan(ask.getNewTourPlan(), ask.getApproach());
        // After confirming, the stored return departure is 0 and the picked approach trip is index
        // 0.
        assertTrue(await(() -> TourProvider.getInstance().getTourPlan(1001L).mReturnDeparture == 0L
                && TourProvider.getInstance().getTourPlan(1001L).mSelectedApproachTrip == 0));
    }

    @Test
    public void aConnectionOnADayWithAnotherTourPlannedAsksFirst() {
        // Tour 1002 holds today, with its return ten hours after MORNING, so the search for tour
        // 1001 shows the other-tour warning.
        planForThisMorning(1002L, MORNING.plusHours(10));
        TourDetailInfoViewModel viewModel = new TourDetailInfoViewModel(1001L, new DetailScreen());
        TourDetailCompactTripSearchView view = openSearch(viewModel, viewModel.getMApproachTripSearchControl());
        assertEquals(activity.getString(R.string.tour_details_already_planned_for_selected_day),
                view.getBinding().textviewWarningAlreadyPlanned.getText().toString());

        pickFirstConnectionAndSave(view);

        // Instead of saving, the view model asks through TourForTodayExistsDialog. Tour 1001's
        // approach departure stays 0, so nothing was stored.
        assertTrue(await(() -> viewModel.getShowDialog().getValue() instanceof TourDetailInfoViewModel.DialogData.TourForTodayExistsDialog));
        assertEquals(0L, TourProvider.getInstance().getTourPlan(1001L).mApproachDeparture);
    }
}
