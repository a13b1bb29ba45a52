package com.welletix.ausflug.ui.planning;

import static org.junit.Assert.assertEquals;
import static com.welletix.ausflug.ui.activities.TourPlanningTripSearchActivityKt.KEY_TOUR_PLAN;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.CompletionInfo;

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
import com.welletix.ausflug.utils.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TourPlanningStartActivityTest {

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Before
    public void setUp() throws Exception {
        AppProcess.installProviders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BackendStandIn.INSTANCE.getServer();
        // not the first start: the bundled data was restored already
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("sp.key.db.initialized.2033092501", true).commit();
        TourProvider.getInstance().getTourDetail(1001);
    }

    @Test
    public void dateAndStationOpenTheApproachSearch() throws Exception {
        Intent intent = TourPlanningStartActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1001, "",
                TourPlanningStartActivity.TourPlanningMode.Approach);
        TourPlanningStartActivity activity = Robolectric.buildActivity(TourPlanningStartActivity.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.calendar_gridview) != null);

        // a Monday, when all the tour's POIs are open
        DateTime monday = DateTime.now(DateUtils.germanTimeZone).plusDays(1);
        while (monday.getDayOfWeek() != DateTimeConstants.MONDAY) {
            monday = monday.plusDays(1);
        }
        tapDay(activity, monday);

        // type a station and pick the stand-in's suggestion
        DelayAutoCompleteTextView field = activity.findViewById(R.id.autocomplete_view);
        field.setText("Potsdam");
        await(() -> field.getAdapter().getCount() > 0);
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        field.onCommitCompletion(new CompletionInfo(0, 0, null));
        shadowOf(Looper.getMainLooper()).idle();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent search = started[0];

        assertEquals(TourPlanningTripSearchActivity.class.getName(), search.getComponent().getClassName());
        TourPlan plan = search.getParcelableExtra(KEY_TOUR_PLAN);
        assertEquals("Potsdam Hbf", plan.mHomeLocation.mName.get());
        assertEquals(monday.withTime(9, 0, 0, 0).getMillis() / 60000, plan.mApproachDeparture / 60000);
        assertEquals("Bahnhof Werder (Havel)", plan.mTourStartLocation.mName.get());
    }

    /** Taps the day in whichever page of the calendar shows it. */
    static void tapDay(TourPlanningStartActivity activity, DateTime day) {
        CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.tour_planning_date_frame_layout);
        hirondelle.date4j.DateTime cell = new hirondelle.date4j.DateTime(
                day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), 0, 0, 0, 0);
        for (DateGridFragment page : calendar.getFragments()) {
            int position = page.getGridAdapter().getDatetimeList().indexOf(cell);
            if (position >= 0 && page.getGridView() != null) {
                page.getGridView().performItemClick(page.getGridView(), position, position);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no calendar page shows " + day);
    }
}
