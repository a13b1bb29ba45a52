/*
 * Tests two things that BackendStandIn's server answers: StationAutoCompleteAdapter's station
 * suggestions, and NonVBBProvider's lookup of the nearest station for a point. Each test starts
 * the server in @Before, and @After clears any failures injected with fail(pattern, status), so a
 * 500 set in one test does not reach the next. An Android Filter does its filtering on a worker
 * thread and publishes the results through a handler. The helpers therefore alternate a short
 * sleep with idling the Robolectric main looper until the results arrive. getSuggestions and
 * getClosestNonVBBStationId are called directly and answer synchronously.
 */
package com.welletix.ausflug.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.ObservableArrayList;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.ui.adapter.StationAutoCompleteAdapter;
import com.welletix.ausflug.utils.enums.LocationType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NonVBBProviderTest {

    @Before
    public void startBackend() {
        // The bare getServer() call is kept for its side effect of setting up the server before
        // any request.
        BackendStandIn.INSTANCE.getServer();
    }

    @After
    public void clearFailures() {
        // Injected failures would otherwise stay on the server instance for later tests.
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /** A station field's adapter after "berlin" was typed and its suggestions arrived. */
    private static StationAutoCompleteAdapter filteredForBerlin() throws InterruptedException {
        StationAutoCompleteAdapter adapter = new StationAutoCompleteAdapter(false);
        // The polling loop below watches this list until the first suggestions are filled in.
        adapter.setItems(new ObservableArrayList<>());
        adapter.getFilter().filter("berlin");
        // Runs up to 100 rounds of 20 ms, about 2 s in all. Each round idles the main looper so
        // that published results are delivered. If nothing arrives, the adapter is returned with
        // an empty list and the callers' asserts fail.
        for (int i = 0; i < 100 && adapter.getItems().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return adapter;
    }

    @Test
    public void typedNamesSuggestTheMatchingStationsThoseStartingWithItFirst() throws InterruptedException {
        StationAutoCompleteAdapter adapter = filteredForBerlin();
        List<LocationItem> suggestions = adapter.getItems();

        List<String> names = new ArrayList<>();
        for (LocationItem item : suggestions) {
            names.add(item.mName.get());
        }
        // The match ignores case, since "berlin" was typed in lower case. "Bernau (b Berlin)"
        // contains the text but does not start with it, so it comes last.
        assertEquals(List.of("Berlin Hbf", "Berlin Ostkreuz", "Bernau (b Berlin)"), names);
        // mId carries the station number from the server answer; the later fields check the type
        // and position it was given.
        assertEquals(8011160, suggestions.get(0).mId);
        assertEquals(LocationType.NONVBB, suggestions.get(0).getLocationType());
        assertEquals(52.525, suggestions.get(0).mLocation.getLatitude(), 1e-6);
        // getLastSearch keeps the text exactly as it was passed to the filter.
        assertEquals("berlin", adapter.getLastSearch());
    }

    @Test
    public void theSameTextFilteredAgainKeepsItsSuggestionsShown() throws InterruptedException {
        StationAutoCompleteAdapter adapter = filteredForBerlin();
        List<LocationItem> suggestions = adapter.getItems();

        int[] shown = {-1};
        // The listener gets the count of shown items. shown starts at -1 so the loop can tell "not
        // called yet" apart from a count of 0.
        adapter.getFilter().filter("berlin", count -> shown[0] = count);
        for (int i = 0; i < 100 && shown[0] < 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // suggestions is the list object fetched before the second filter call; it still holds 3,
        // so filtering the same text again did not clear it.
        assertEquals(3, suggestions.size());
        assertEquals(3, shown[0]);
    }

    @Test
    public void noOrFailedStationAnswerLeavesNoSuggestions() {
        StationAutoCompleteAdapter adapter = new StationAutoCompleteAdapter(false);

        // getSuggestions answers synchronously; a name with no match gives an empty list, not
        // null.
        assertTrue(adapter.getSuggestions("Hamburg", false).isEmpty());
        // The pattern is written as a regular expression over the request path, with the dot
        // escaped.
        BackendStandIn.INSTANCE.getServer().fail(".*location\\.name", 500);
        assertTrue(adapter.getSuggestions("Berlin", false).isEmpty());
    }

    @Test
    public void theClosestStationIsLookedUpOnceForPointsCloseTogether() {
        NonVBBProvider provider = NonVBBProvider.getInstance();

        // The first lookup asks the server for nearby stops.
        assertEquals("8013271", provider.getClosestNonVBBStationId(new LatLng(52.3800, 12.9360)));
        BackendStandIn.INSTANCE.getServer().fail(".*location\\.nearbystops", 500);
        // 11 m further: the last answer is used without asking
        assertEquals("8013271", provider.getClosestNonVBBStationId(new LatLng(52.3801, 12.9360)));
        // A point about 9 km away does not reuse the cached answer, and with nearby stops failing
        // the result is an empty string rather than an exception.
        assertEquals("", provider.getClosestNonVBBStationId(new LatLng(52.3917, 13.0669)));
        // A null point gives the empty string as well.
        assertEquals("", provider.getClosestNonVBBStationId(null));
    }
}
