/*
 * Checks that the tour and POI filter handlers narrow and sort the lists the providers read from
 * the database, using tours 1001 to 1003 and POIs served by BackendStandIn. Each test first runs
 * loadTours, which clears the shared tour handler's filters and sort type and then loads
 * categories, regions and tours, so no filter leaks from one test into the next through the
 * singleton. Filters are set either directly on a handler or through a FiltersViewModel, and
 * results are read back as ordered id lists. Tests that use PoiFilterHandler clear it themselves
 * before and after, because loadTours resets only the tour handler.
 */
package com.welletix.ausflug.logic.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.google.android.material.slider.RangeSlider;
import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;

import com.welletix.ausflug.logic.CategoryProvider;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.RegionProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.redesign.main.ui.filters.FilterItem;
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel;
import com.welletix.ausflug.redesign.main.ui.filters.RangeFilterMinMaxValues;
import com.welletix.ausflug.redesign.main.ui.filters.RangeFilterSettings;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.enums.FilterLand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * J10: the filter and sort settings of the tour and POI lists, applied to the stand-in's tours and POIs.
 */
@RunWith(RobolectricTestRunner.class)
public class TourFilterHandlerTest {

    /**
     * The singleton, so every filter or sort type set here stays in effect for later tests unless
     * loadTours clears it.
     */
    private final TourFilterHandler handler = TourFilterHandler.INSTANCE;

    @Before
    public void loadTours() {
        // Reading the server points the client's base URL property at this sandbox's server before
        // any provider makes a request.
        BackendStandIn.INSTANCE.getServer();
        // the handler is a process-wide object: start each test without filters
        handler.removeAllFilters();
        // Null drops a sort type left by an earlier test, so tests that set none don't inherit
        // one.
        handler.setSelectedSortType(null);
        // as the start flow does: categories and regions before the tours that link them
        CategoryProvider.getInstance().updateTourCategories();
        RegionProvider.getInstance().updateRegions();
        TourProvider.getInstance().getTours(false, null, false);
    }

    /**
     * Keeps list order, so the assertions compare order as well as membership.
     */
    private static List<Long> ids(List<TourOverviewItem> tours) {
        List<Long> ids = new ArrayList<>();
        for (TourOverviewItem tour : tours) {
            ids.add(tour.getId());
        }
        return ids;
    }

    private List<Long> filteredTours() {
        // The first argument is true here, and the tests rely on this call applying the handler's
        // filters; the distance test passes false and gets all three tours. The sort type is read
        // at call time, so a later setSelectedSortType changes the next result.
        return ids(TourProvider.getInstance().getTourListFromDB(true, handler.getSelectedSortType(), false));
    }

    @Test
    public void aLengthRangeFromTheSliderFiltersTheSortedListAndGoesOutOnTheBus() {
        List<FilterChangedEvent> events = new ArrayList<>();
        FilterEventBus.FilterEventListener listener = events::add;
        // Collects every event posted on the handler's bus, so the last one can be checked once
        // the filter is applied.
        handler.getEventBus().addEventListener(listener);
        FiltersViewModel filters = new FiltersViewModel();
        filters.setFilterDetailType(BaseFilterHandler.FilterType.TOUR_LENGTH);
        // The detail type must be set first, so that the range settings take their limits from
        // tour lengths.
        filters.setUpRangeFilterSettings();
        RangeFilterSettings range = filters.getRangeFilterSettings();
        // the slider spans the stored tours: 1001 is 6 km, 1002 8 km, 1003 12 km
        assertEquals(new RangeFilterMinMaxValues(6, 12), range.getFilterLimitValues());
        // A Material slider needs a themed context, hence the wrapper around the application with
        // the app theme.
        RangeSlider slider = new RangeSlider(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        slider.setValueFrom(6f);
        slider.setValueTo(12f);
        // Selects 6 to 8 km, which the listener can read from the slider it is handed.
        slider.setValues(6f, 8f);

        // Notifies the listener as a user drag would, with 8f as the moved value and true for a
        // user change; applyFilters then passes the selection on to the handler.
        range.getRangeListener().onValueChange(slider, 8f, true);
        filters.applyFilters();
        handler.setSelectedSortType(BaseFilterHandler.SortType.BY_LENGTH);
        // The listener is removed only after applying and sorting, so the event checked below is
        // the last one from either step.
        handler.getEventBus().removeEventListener(listener);

        // the range includes its ends
        assertEquals(List.of(1001L, 1002L), filteredTours());
        assertEquals(BaseFilterHandler.FilterType.TOUR_LENGTH, events.get(events.size() - 1).getFilterType());
        // the chip of the list panel shows the chosen range
        FilterItem lengthChip = filters.showToursFilters().get(3);
        // Index 3 is where the length chip sits among the tour chips; checking its type catches
        // the index pointing at another chip.
        assertEquals(BaseFilterHandler.FilterType.TOUR_LENGTH, lengthChip.getFilterType());
        // The label is the resource string formatted with the lower and upper ends of the range, 6
        // and 8.
        assertEquals(DBRegioApp.getStringFromRes(R.string.filter_distance_values, 6, 8), lengthChip.getValue().get());
    }

    @Test
    public void theRegionChipNamesTheChosenRegionAlone() {
        BaseFilterHandler poiHandler = PoiFilterHandler.getInstance();
        // This handler is shared as well and loadTours leaves it alone, so it is cleared before
        // and after.
        poiHandler.removeAllFilters();
        // Spreewald alone: Brandenburg has more regions, the other Länder have none
        poiHandler.addFilter(BaseFilterHandler.FilterType.POI_REGION, 302L);
        // The chip's value is read after the filters are cleared and must still say Spreewald, so
        // it holds the label computed when showPOIsFilters ran.
        FilterItem regionChip = new FiltersViewModel().showPOIsFilters().get(2);
        poiHandler.removeAllFilters();

        assertEquals(BaseFilterHandler.FilterType.POI_REGION, regionChip.getFilterType());
        assertEquals("Spreewald", regionChip.getValue().get());
    }

    @Test
    public void resetAllAlsoClearsARangeThatIsTheOnlyFilter() {
        handler.addFilter(BaseFilterHandler.FilterType.TOUR_DURATION, new RangeFilterMinMaxValues(3, 4));
        // Duration 3 to 4 keeps two of the three tours.
        assertEquals(2, filteredTours().size());

        // The range must go even when it is the only filter set; afterwards all three tours
        // return.
        new FiltersViewModel().resetAllFilters();

        assertNull(handler.getFilterStateRange(BaseFilterHandler.FilterType.TOUR_DURATION));
        assertEquals(3, filteredTours().size());
    }

    @Test
    public void categoryTripTypeAndLandFiltersCombine() {
        handler.addFilter(BaseFilterHandler.FilterType.TOUR_CATEGORY, "natur");
        // Category natur matches 1001 and 1002.
        assertEquals(List.of(1001L, 1002L), filteredTours());
        // 0 stands for round trips
        handler.addFilter(BaseFilterHandler.FilterType.TOUR_TYPE, 0L);
        // The trip type narrows rather than replaces: natur together with round trips leaves only
        // 1002.
        assertEquals(List.of(1002L), filteredTours());

        handler.removeAllFilters();
        handler.toggleLandFilter(FilterLand.LAND_BERLIN);
        // None of the tours lie in Berlin, so Berlin alone leaves an empty list.
        assertEquals(List.of(), filteredTours());
        // Toggling the same land a second time removes it, so only Brandenburg is active next, and
        // it holds all three tours.
        handler.toggleLandFilter(FilterLand.LAND_BERLIN);
        handler.toggleLandFilter(FilterLand.LAND_BRANDENBURG);
        assertEquals(3, filteredTours().size());
    }

    /**
     * Only the coordinates matter here; the provider name is arbitrary.
     */
    private static Location location(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void byDistanceSortsFromThePositionAndKeepsTheListOrderWithoutOne() {
        LocationProvider locations = LocationProvider.getInstance();
        // The location provider is a singleton; the finally block restores 0,0 so later tests see
        // no position even when this assertion fails.
        try {
            // Eberswalde: 1003 starts there, Werder (1001) is nearer than Luebbenau (1002)
            locations.onLocationChanged(location(52.83, 13.79));
            // With false as the first argument the list is read unfiltered, so all three tours
            // take part in the sort.
            assertEquals(List.of(1003L, 1001L, 1002L), ids(TourProvider.getInstance().getTourListFromDB(false, BaseFilterHandler.SortType.BY_DISTANCE, false)));
        } finally {
            // 0,0 counts as no position
            locations.onLocationChanged(location(0, 0));
        }
        // Without a position BY_DISTANCE leaves the tours in their stored order, 1001 to 1003.
        assertEquals(List.of(1001L, 1002L, 1003L), ids(TourProvider.getInstance().getTourListFromDB(false, BaseFilterHandler.SortType.BY_DISTANCE, false)));
    }

    @Test
    public void storedFiltersAndSortTypeSurviveARestore() {
        handler.addFilter(BaseFilterHandler.FilterType.TOUR_DURATION, new RangeFilterMinMaxValues(3, 4));
        handler.setSelectedSortType(BaseFilterHandler.SortType.BY_DURATION);
        // Taken one millisecond back, so a change stamped in this same millisecond still counts as
        // later.
        long before = System.currentTimeMillis() - 1;

        // The range and sort type set above must read back the same after restoreState.
        handler.restoreState();

        assertEquals(new RangeFilterMinMaxValues(3, 4), handler.getFilterStateRange(BaseFilterHandler.FilterType.TOUR_DURATION));
        // The range keeps 1003 and 1002, and BY_DURATION puts 1003 first.
        assertEquals(List.of(1003L, 1002L), filteredTours());
        assertTrue(handler.anythingChangedSince(before));
    }

    @Test
    public void poiCategoryFilterMatchesEitherCategoryOfAPoi() {
        // Running AsyncTasks inline and then idling the main looper lets the POI update finish,
        // main-thread callbacks included, before any filter is set.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PoiProvider.getInstance().startAsyncTaskPoiUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        BaseFilterHandler poiHandler = PoiFilterHandler.getInstance();
        poiHandler.removeAllFilters();

        poiHandler.addFilter(BaseFilterHandler.FilterType.POI_CATEGORY, "sehenswurdigkeiten");
        List<Long> ids = new ArrayList<>();
        for (PoiListItem poi : PoiProvider.getInstance().getPoisNotSorted(0, false, true, "")) {
            ids.add(poi.getId());
        }
        // Cleared right away, since the next test's loadTours doesn't touch this handler.
        poiHandler.removeAllFilters();

        // The unsorted call gives no fixed order, so ids are sorted before comparing.
        ids.sort(null);
        assertEquals(List.of(2001L, 2005L), ids);
    }

    @Test
    public void aRemovedPoiRegionStaysRemovedAfterARestore() {
        BaseFilterHandler poiHandler = PoiFilterHandler.getInstance();
        poiHandler.removeAllFilters();
        poiHandler.addFilter(BaseFilterHandler.FilterType.POI_REGION, 302L);

        poiHandler.removeFilter(BaseFilterHandler.FilterType.POI_REGION, 302L);
        // For 302 to stay gone, the removal has to reach whatever restoreState reads back.
        poiHandler.restoreState();

        // No chosen region reads back as an empty list, not null.
        assertEquals(List.of(), poiHandler.getFilterStateLong(BaseFilterHandler.FilterType.POI_REGION));
    }

    @Test
    public void aLandAddsOnlyItsRegionsNotYetChosen() {
        handler.addFilter(BaseFilterHandler.FilterType.TOUR_REGION, 302L);

        // Spreewald (302) is chosen already, so Brandenburg adds only Barnim and Havelland after
        // it; the label joins the names in that order with a comma and space.
        handler.addLandFilter(FilterLand.LAND_BRANDENBURG);

        assertEquals("Spreewald, Barnim, Havelland", handler.getFilterLabel(BaseFilterHandler.FilterType.TOUR_REGION));
    }
}
