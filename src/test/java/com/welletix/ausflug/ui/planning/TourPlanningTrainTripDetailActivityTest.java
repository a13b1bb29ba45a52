/*
 * Robolectric tests of the connection-detail screen for tour 1001. Before each test, the setup
 * method builds a TourPlan from a fixed home station to the tour start for tomorrow morning,
 * fetches approach trips through VBBNonVBBRequestHandler and opens the activity on the first one.
 * Tests tap buttons by their text and check the stored TourPlan, the finish dialog, the ticket-tip
 * list, the navigator deep link and its store fallback. One test chains the approach start, return
 * start and return detail screens by hand, passing each result intent to the screen below through
 * onActivityResult. clearFailures removes any failures set on the backend server after each test.
 */
package com.welletix.ausflug.ui.planning;

import static com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest.tap;
import static com.welletix.ausflug.ui.planning.TourPlanningStartActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.VBBNonVBBRequestHandler;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity;
import com.welletix.ausflug.ui.activities.TourPlanningTicketTipActivity;
import com.welletix.ausflug.ui.activities.TourPlanningTrainTripDetailActivity;
import com.welletix.ausflug.utils.enums.LocationType;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TourPlanningTrainTripDetailActivityTest {

    /**
     * Built in the setup method and compared with what TourProvider stores. The return test also
     * fills in its return fields.
     */
    private TourPlan plan;
    /**
     * The approach detail screen, resumed by setup.
     */
    private TourPlanningTrainTripDetailActivity activity;

    /** The approach from Potsdam Hbf to the start of tour 1001 tomorrow morning, first connection chosen. */
    @Before
    public void openTheChosenConnection() throws Exception {
        // The same preparation as the start-screen tests, without granting location permissions.
        AppProcess.installProviders();
        BackendStandIn.INSTANCE.getServer();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("sp.key.db.initialized.2033092501", true).commit();
        TourDetailItem tour = TourProvider.getInstance().getTourDetail(1001);
        // The home station is built directly rather than picked through the station search.
        LocationItem home = new LocationItem("Potsdam Hbf", 8012666, 8012666, new LatLng(52.3917, 13.0669), LocationType.NONVBB, 1);
        // Start and end take their names and coordinates from tour 1001's detail, with an empty
        // third argument.
        LocationItem start = new LocationItem(tour.getStartLocationName(),
                new LatLng(tour.getStartLocationLatitude(), tour.getStartLocationLongitude()), "");
        LocationItem end = new LocationItem(tour.getEndLocationName(),
                new LatLng(tour.getEndLocationLatitude(), tour.getEndLocationLongitude()), "");
        // Tomorrow at 07:00 local time. The navigator test expects "7:00" from this departure.
        DateTime departure = DateTime.now().plusDays(1).withTime(7, 0, 0, 0);
        plan = new TourPlan(1001, home, start, end, departure.getMillis(), false);
        // The trips are fetched synchronously on the test thread and copied into a mutable list.
        plan.mApproachTrainTrips = new java.util.ArrayList<>(VBBNonVBBRequestHandler.getInstance().getTripList(home, start, departure));
        // Index 0 selects the first connection of that list.
        plan.mSelectedApproachTrip = 0;

        // The return test passes false here for the return leg. The active tour from the database
        // is handed over as Gson JSON.
        Intent intent = TourPlanningTrainTripDetailActivity.getStartIntent(app, "", true, plan,
                new Gson().toJson(TourProvider.getInstance().getActiveTourFromDB(1001)));
        activity = Robolectric.buildActivity(TourPlanningTrainTripDetailActivity.class, intent).setup().get();
    }

    /**
     * Taps the button labelled "Speichern" anywhere in the window, then waits until some dialog
     * has been shown and returns the latest one.
     */
    private AlertDialog saveAndAwaitTheFinishDialog() throws InterruptedException {
        tap(activity.getWindow().getDecorView(), "Speichern");
        await(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void savingStoresTheChosenApproachAndOffersTheNavigator() throws Exception {
        AlertDialog finish = saveAndAwaitTheFinishDialog();

        TourPlan stored = TourProvider.getInstance().getTourPlan(1001);
        assertEquals("Potsdam Hbf", stored.mHomeLocation.mName.get());
        assertEquals(plan.mApproachDeparture, stored.mApproachDeparture);
        // Only the number of trips is compared, not their contents.
        assertEquals(plan.mApproachTrainTrips.size(), stored.mApproachTrainTrips.size());
        assertEquals(0, stored.mSelectedApproachTrip);
        // The finish dialog offers buying a ticket after the approach is saved.
        assertEquals(View.VISIBLE, finish.findViewById(R.id.button_buy_ticket).getVisibility());
    }

    /**
     * The date screens of approach and return stay stopped below; the return one announcing the tour reloads the
     * approach calendar meanwhile, which comes back once that screen starts again.
     */
    @Test
    public void finishingThePlanClosesThePlanningWithTheTourSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This start intent omits the planning mode. The screen is paused and stopped to stand for
        // the approach date screen lying below the detail.
        ActivityController<TourPlanningStartActivity> approachStart = Robolectric.buildActivity(TourPlanningStartActivity.class,
                TourPlanningStartActivity.getStartIntent(app, 1001, "")).setup();
        await(() -> approachStart.get().findViewById(R.id.calendar_gridview) != null);
        approachStart.pause().stop();

        // This button starts the return date screen. Its intent, taken from
        // getNextStartedActivity, builds returnStart.
        tap(activity.getWindow().getDecorView(), "Anreise speichern und Rückreise planen");
        ActivityController<TourPlanningStartActivity> returnStart = Robolectric.buildActivity(TourPlanningStartActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        await(() -> returnStart.get().findViewById(R.id.calendar_gridview) != null);
        returnStart.pause().stop();

        // The return leaves at 15:00 on the day of the approach departure, from the tour end back
        // home.
        DateTime back = new DateTime(plan.mApproachDeparture).withTime(15, 0, 0, 0);
        plan.mReturnDeparture = back.getMillis();
        plan.mReturnTrainTrips = new java.util.ArrayList<>(VBBNonVBBRequestHandler.getInstance()
                .getTripList(plan.mTourEndLocation, plan.mHomeLocation, back));
        plan.mSelectedReturnTrip = 0;
        // false opens the detail screen for the return leg.
        TourPlanningTrainTripDetailActivity returnDetail = Robolectric.buildActivity(TourPlanningTrainTripDetailActivity.class,
                TourPlanningTrainTripDetailActivity.getStartIntent(app, "", false, plan,
                        new Gson().toJson(TourProvider.getInstance().getActiveTourFromDB(1001)))).setup().get();
        tap(returnDetail.getWindow().getDecorView(), "Speichern");
        // The wait needs the dialog that holds the finish button, not just any dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_finish) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Planung abschließen");
        assertTrue(returnDetail.isFinishing());

        // each screen hands the result on to the one that started it, as the searches between them do
        returnStart.restart();
        returnStart.get().onActivityResult(TourPlanningStartActivity.APPROACH_PLAN_START_CODE, Activity.RESULT_OK,
                shadowOf(returnDetail).getResultIntent());
        // The approach detail gets the return start screen's result under request code 200.
        activity.onActivityResult(200, Activity.RESULT_OK, shadowOf(returnStart.get()).getResultIntent());
        approachStart.restart();
        approachStart.get().onActivityResult(TourPlanningStartActivity.APPROACH_PLAN_START_CODE, Activity.RESULT_OK,
                shadowOf(activity).getResultIntent());
        // Runs the work the results posted before the final checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The result reaches the first screen, which finishes with the saved flag.
        assertTrue(approachStart.get().isFinishing());
        assertTrue(shadowOf(approachStart.get()).getResultIntent().getBooleanExtra("key.message.tour.saved", false));
        TourPlan stored = TourProvider.getInstance().getTourPlan(1001);
        assertEquals(plan.mApproachDeparture, stored.mApproachDeparture);
        assertEquals(back.getMillis(), stored.mReturnDeparture);
        assertEquals(plan.mReturnTrainTrips.size(), stored.mReturnTrainTrips.size());
        // These controllers are local to the test, so it ends their lifecycles itself.
        returnStart.stop().destroy();
        approachStart.stop().destroy();
    }

    @Test
    public void ticketTipsListTheTicketsOfTheTripsRegion() throws Exception {
        tap(activity.getWindow().getDecorView(), "Ticket-Tipps");
        Intent tips = shadowOf(activity).getNextStartedActivity();
        assertEquals(TourPlanningTicketTipActivity.class.getName(), tips.getComponent().getClassName());

        TourPlanningTicketTipActivity screen = Robolectric.buildActivity(TourPlanningTicketTipActivity.class, tips).setup().get();
        // The first RecyclerView found depth-first in the ticket-tip window.
        RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
        // More than one item means tickets have arrived after the intro.
        await(() -> list.getAdapter().getItemCount() > 1);

        // the intro, then both tickets valid between Potsdam Hbf and Werder (Havel)
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutRecommendationsTheTicketTipsShowOnlyTheIntro() throws Exception {
        // Requests matched by "recommendation" answer with HTTP 500 until clearFailures runs after
        // the test.
        BackendStandIn.INSTANCE.getServer().fail("recommendation", 500);
        tap(activity.getWindow().getDecorView(), "Ticket-Tipps");
        TourPlanningTicketTipActivity screen = Robolectric.buildActivity(TourPlanningTicketTipActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
        // The wait ends as soon as the loading value is anything other than TRUE, including null.
        await(() -> !Boolean.TRUE.equals(screen.getPresenter().getMIsLoading().getValue()));

        // Only the intro remains when the recommendations fail.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theNavigatorGetsTheConnectionQuery() throws Exception {
        // Registers an activity for the navigator's package with a VIEW/DEFAULT filter on the
        // dbnavigator scheme, so an intent for that scheme resolves.
        ComponentName navigator = new ComponentName("de.hafas.android.db", "de.hafas.main.HafasApp");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(navigator);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("dbnavigator");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(navigator, filter);

        // The navigator button sits in the finish dialog shown after saving.
        tap(saveAndAwaitTheFinishDialog().getWindow().getDecorView(), "Zum DB Navigator");
        shadowOf(Looper.getMainLooper()).idle();

        Intent query = shadowOf(activity).getNextStartedActivity();
        Uri uri = query.getData();
        assertEquals("de.hafas.android.db", query.getPackage());
        assertEquals("dbnavigator", uri.getScheme());
        // S carries the home station and Z the tour start. The date uses dd.MM.yy and the time has
        // no leading zero: a 07:00 departure gives "7:00".
        assertEquals("Potsdam Hbf", uri.getQueryParameter("S"));
        assertEquals("Bahnhof Werder (Havel)", uri.getQueryParameter("Z"));
        assertEquals(new DateTime(plan.mApproachDeparture).toString("dd.MM.yy"), uri.getQueryParameter("date"));
        assertEquals("7:00", uri.getQueryParameter("time"));
        assertEquals("depart", uri.getQueryParameter("timeSel"));
        assertEquals("DB_Regio", uri.getQueryParameter("a.deeplink.id"));
    }

    @Test
    public void withoutTheNavigatorItsStorePageOpens() throws Exception {
        // No activity is registered for the scheme here, so the screen opens the store page
        // instead.
        tap(saveAndAwaitTheFinishDialog().getWindow().getDecorView(), "Zum DB Navigator");
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=de.hafas.android.db"), store.getData());
    }

    /**
     * Runs after each test, so a failure set by one test does not reach the next.
     */
    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /**
     * Depth-first, pre-order search that checks the view itself before its children. Returns the
     * first match, or null if the tree holds none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
