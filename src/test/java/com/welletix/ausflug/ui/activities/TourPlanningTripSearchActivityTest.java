package com.welletix.ausflug.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TourPlanningTripSearchActivityTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void approachSearchListsTheTimetableConnectionsToTheTourStart() throws Exception {
        BackendStandIn.INSTANCE.getServer();
        TourDetailItem tour = TourProvider.getInstance().getTourDetail(1001);
        LocationItem home = new LocationItem("Berlin Hbf", new LatLng(52.525, 13.3694), "");
        LocationItem start = new LocationItem(tour.getStartLocationName(),
                new LatLng(tour.getStartLocationLatitude(), tour.getStartLocationLongitude()), "");
        long departure = DateTime.now(DateUtils.germanTimeZone).plusDays(1).withTime(7, 0, 0, 0).getMillis();
        TourPlan plan = new TourPlan(1001, home, start, start, departure, false);
        Intent intent = TourPlanningTripSearchActivity.Companion.getStartIntent(
                RuntimeEnvironment.getApplication(), null, plan, true);

        TourPlanningTripSearchActivity activity =
                Robolectric.buildActivity(TourPlanningTripSearchActivity.class, intent).setup().get();
        RecyclerView trips = activity.findViewById(R.id.fragment_tour_planning_trips);
        await(() -> trips.getAdapter().getItemCount() > 0);

        assertTrue(trips.getAdapter().getItemCount() > 0);
    }
}
