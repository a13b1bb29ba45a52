/*
 * A Robolectric test that saves the first approach connection of tour 1001 through the real trip
 * details dialog, then checks the navigator link the view model offers afterwards. Setup fixes
 * Joda's clock at MORNING, loads the tours from BackendStandIn's server and creates an activity;
 * clearClock releases the clock. The test waits until the view model's showDialog holds a
 * DBNavigatorDialog. It then builds the link from that dialog's plan with
 * BaseActivityViewModel.getDBNavigatorUri and compares the link's Z parameter and the saved plan's
 * start and end names with the tour's stations.
 */
package com.welletix.ausflug.presenter.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.TourPlanViewModel;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.presenter.model.TripSummaryItem;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity;
import com.welletix.ausflug.ui.activities.base.base_activity.BaseActivityViewModel;
import com.welletix.ausflug.ui.dialog.TourTripSearchDetailsDialogFragment;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel;
import com.welletix.ausflug.ui.views.TourDetailCompactTripSearchView;
import com.welletix.ausflug.utils.ControlsUtil;
import com.welletix.ausflug.utils.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The DB Navigator offered after a connection of the tour detail's quick connection search is saved:
 * its link and the saved plan name the tour's start and end as the tour does.
 */
@RunWith(RobolectricTestRunner.class)
public class TourDetailNavigatorLinkTest {

    /** A Monday morning in Berlin, while the stand-in's trains run. */
    private static final DateTime MORNING = new DateTime(2027, 3, 1, 7, 0, DateUtils.germanTimeZone);

    private AppCompatActivity activity;

    @Before
    public void loadTours() throws Exception {
        // Fixing the clock makes the search start at MORNING, within the running hours. The
        // setting is global, hence clearClock.
        DateTimeUtils.setCurrentMillisFixed(MORNING.getMillis());
        AppProcess.installProviders();
        BackendStandIn.INSTANCE.getServer();
        TourProvider.getInstance().getTours(false, null, false);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void clearClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * At most 2000 rounds of 10 ms looper time plus 10 ms sleep, about 20 s. It stops as soon as
     * the condition holds.
     */
    private static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** The listener part of the detail fragment: a picked connection opens the details dialog. */
    private class DetailScreen implements TourPlanViewModel.OnTourListener {
        @Override
        public void onShowTripSearchDetailsDialog(TripSummaryItem details, TourPlan tourPlan, Function0<Unit> positiveAction) {
            // Passes the view model's positiveAction to the dialog, so its select button saves the
            // plan.
            TourTripSearchDetailsDialogFragment.showDialog(activity, details.mTripDetailItem.mDate.get(),
                    new ArrayList<>(details.mTripDetailItem.mLegItems), positiveAction, null, null);
        }

        /**
         * This callback and the ones below are empty; the test follows only showDialog.
         */
        @Override
        public void showSnackbarAfterSavingTour() {
        }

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

    @Test
    public void theNavigatorOfASavedApproachGoesToTheTourStartByName() {
        TourDetailInfoViewModel viewModel = new TourDetailInfoViewModel(1001L, new DetailScreen());
        TourDetailCompactTripSearchControl approach = viewModel.getMApproachTripSearchControl();
        TourDetailCompactTripSearchView view = new TourDetailCompactTripSearchView(activity);
        ControlsUtil.INSTANCE.bindControl(view, approach);
        // Waits until the search has data and has stopped loading, so row1 holds a trip.
        assertTrue(await(() -> approach.getCompactTripSearchData().get() != null && !approach.isLoading().get()));

        // The row click opens the details dialog through DetailScreen. Idling runs the fragment
        // transaction, so the dialog's view exists.
        view.getBinding().row1.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment details = activity.getSupportFragmentManager().getFragments().get(0);
        details.getView().findViewById(R.id.select_btn).performClick();
        // Saving an approach ends with the view model offering a DBNavigatorDialog.
        assertTrue(await(() -> viewModel.getShowDialog().getValue() instanceof TourDetailInfoViewModel.DialogData.DBNavigatorDialog));

        TourDetailInfoViewModel.DialogData.DBNavigatorDialog offer =
                (TourDetailInfoViewModel.DialogData.DBNavigatorDialog) viewModel.getShowDialog().getValue();
        // the dialog's button opens the Navigator with the link the main screen's activity builds
        Uri link = new BaseActivityViewModel().getDBNavigatorUri(offer.getTourPlan(), offer.getApproach());
        // The link's Z parameter carries the name of the tour's start station.
        assertEquals("Bahnhof Werder (Havel)", link.getQueryParameter("Z"));
        // The saved plan names the start and the end as the tour does.
        TourPlan saved = TourProvider.getInstance().getTourPlan(1001L);
        assertEquals("Bahnhof Werder (Havel)", saved.mTourStartLocation.mName.get());
        assertEquals("Obstgut am Wachtelberg", saved.mTourEndLocation.mName.get());
    }
}
