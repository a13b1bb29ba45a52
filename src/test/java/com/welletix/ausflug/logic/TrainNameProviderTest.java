/*
 * Checks that the line names which TrainNameProvider loads from BackendStandIn's server are
 * applied to trip legs, and how a bare line number is named when that load fails. The first test
 * fetches a trip through VBBNonVBBRequestHandler and loads the names. It then builds a
 * TripSummaryItem and reads each leg's name and TransportationType. The second test makes the
 * train_names request fail and calls prettify directly. Failures injected with fail are cleared in
 * @After.
 */
package com.welletix.ausflug.logic;

import static org.junit.Assert.assertEquals;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.TripSummaryItem;
import com.welletix.ausflug.presenter.model.TripSummaryTripLegItem;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.enums.LocationType;
import com.welletix.ausflug.utils.enums.TransportationType;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainNameProviderTest {

    @Before
    public void startBackend() {
        BackendStandIn.INSTANCE.getServer();
    }

    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    @Test
    public void aFoundTripShowsTheStoredLineNames() {
        // Both ends are given as stations of type NONVBB; the first leg list of the first trip
        // found is used.
        ApiTrip trip = VBBNonVBBRequestHandler.getInstance().getTripList(
                new LocationItem("Potsdam Hbf", 8012666, 8012666, new LatLng(52.3917, 13.0669), LocationType.NONVBB, 1),
                new LocationItem("Lübben (Spreewald)", 8012234, 8012234, new LatLng(51.943, 13.892), LocationType.NONVBB, 1),
                new DateTime(2027, 3, 1, 7, 0, DateUtils.germanTimeZone)).get(0);

        // The names are loaded before the TripSummaryItem is built below, and that item supplies
        // the leg names that are checked.
        TrainNameProvider.getInstance().loadTrainNames();

        List<String> names = new ArrayList<>();
        List<TransportationType> types = new ArrayList<>();
        for (TripSummaryTripLegItem leg : new TripSummaryItem(null, 0, trip).mLegItems) {
            names.add(leg.mName.get());
            types.add(leg.mTransportationType);
        }
        assertEquals(List.of("RE 1 (Brandenburg - Frankfurt/Oder)", "RE 2 (Berlin - Cottbus)"), names);
        // the non-VBB product bit 8 of both lines
        assertEquals(List.of(TransportationType.REGIONALEXPRESS_NONVBB, TransportationType.REGIONALEXPRESS_NONVBB), types);
    }

    @Test
    public void withoutStoredNamesABareLineNumberGetsItsCategory() {
        // The stored train names answer 500, so loadTrainNames has no names to use.
        BackendStandIn.INSTANCE.getServer().fail("api/store/train_names", 500);

        TrainNameProvider.getInstance().loadTrainNames();

        // A bare number gets its category and a space in front, giving "RE 1"; a line that already
        // starts with its category, like "S7", is kept unchanged.
        assertEquals("RE 1", TrainNameProvider.getInstance().prettify("RE", "1"));
        assertEquals("S7", TrainNameProvider.getInstance().prettify("S", "S7"));
    }
}
