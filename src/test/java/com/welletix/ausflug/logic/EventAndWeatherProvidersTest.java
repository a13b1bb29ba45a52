/*
 * Robolectric tests for the event sync, event search and filters, and the weather feed, all
 * against BackendStandIn. syncEvents asserts that an update is due, then runs it, as the event
 * list's presenter does. AsyncTask work runs inline on the test thread. EventProvider and
 * EventFilterHandler are singletons that outlive a test. So each test starts with the page counter
 * reset, and ends with server failures and event filters cleared.
 */
package com.welletix.ausflug.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welletix.ausflug.logic.filter.BaseFilterHandler.FilterType;
import com.welletix.ausflug.logic.filter.BaseFilterHandler.SortType;
import com.welletix.ausflug.logic.filter.EventFilterHandler;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.EventDetailInfoPresenter;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.presenter.model.WeatherDayItem;
import com.welletix.ausflug.utils.Options;

import io.realm.Realm;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventAndWeatherProvidersTest {

    @Before
    public void startBackend() {
        BackendStandIn.INSTANCE.getServer();
        // Runs AsyncTask background work on the calling thread, so its results are in place when
        // the starting call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the search runs on its text alone (Robolectric's Geocoder waits 15 s for each lookup)
        ShadowGeocoder.setIsPresent(false);
        // Paging state lives in the singleton. Without this reset a test could start on a later
        // page.
        EventProvider.getInstance().resetPaginationCounter();
    }

    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
        EventFilterHandler.getInstance().removeAllFilters();
    }

    /**
     * Reduces events to their ids so that lists compare by order and content.
     */
    private static List<Long> ids(List<EventItem> events) {
        List<Long> ids = new ArrayList<>();
        for (EventItem event : events) {
            ids.add(event.getId());
        }
        return ids;
    }

    private static void syncEvents() {
        // as the event list screen's presenter does when an update is due (the screen itself is
        // not in the build)
        assertTrue(EventProvider.getInstance().eventUpdateRequired());
        EventProvider.getInstance().updateEvents();
    }

    @Test
    public void theEventSyncStoresTheEventsAndListsHighlightsFirst() {
        EventProvider provider = EventProvider.getInstance();
        syncEvents();

        // A successful sync records its time, so no further update is due right after it.
        assertFalse(provider.eventUpdateRequired());
        // the highlight leads the first page, the others follow by date; the next page is empty
        assertEquals(List.of(3001L, 3002L, 3003L), ids(provider.getEvents(false, true, "")));
        assertEquals(List.of(), ids(provider.getEvents(true, true, "")));
        EventItem event = provider.getEvent(3002L);
        assertEquals("Spreewaldkonzert", event.mName.get());
        assertEquals("Lübbenau", event.mVenueCity.get());
        // the search finds events by title, description or venue town
        assertEquals(1, provider.getEventListItemCount(false, false, "lübbenau"));
        // Reset so the next query starts again at the first page.
        provider.resetPaginationCounter();
        // "fest" matches two of the three events.
        assertEquals(List.of(3001L, 3003L), ids(provider.getEvents(false, false, "fest")));
        // Marking a favourite takes a Context. Only that event is then listed among the
        // favourites.
        provider.setFavorite(3003L, true, RuntimeEnvironment.getApplication());
        assertEquals(List.of(3003L), ids(provider.getFavoriteEvents()));
    }

    @Test
    public void aServerErrorKeepsTheStoredEvents() {
        syncEvents();
        // Moves the last update two days back (2 × 86,400,000 ms), so the second syncEvents finds
        // an update due again.
        Options.setLong(EventProvider.SP_KEY_LAST_EVENTS_UPDATE, System.currentTimeMillis() - 2 * 86400000L);
        // With the event endpoint failing, the sync must leave the three stored events untouched.
        BackendStandIn.INSTANCE.getServer().fail("api/event", 500);
        syncEvents();

        assertEquals(3, EventProvider.getInstance().getEventListItemCount(false, false, ""));
    }

    @Test
    public void theFiltersKeepEventsWithADateInTheRangeOrOneOfTheCategories() {
        syncEvents();
        // A date filter is a two-element list of start and end millis: here 1 June and 30 June
        // 2027, at local midnight.
        List<Long> june = new ArrayList<>();
        june.add(new DateTime(2027, 6, 1, 0, 0).getMillis());
        june.add(new DateTime(2027, 6, 30, 0, 0).getMillis());
        EventFilterHandler.getInstance().setFilterList(FilterType.EVENT_DATE, june);

        // Only event 3002 has a date inside June.
        assertEquals(1, EventProvider.getInstance().getEventListItemCount(true, false, ""));
        assertEquals(List.of(3002L), ids(EventProvider.getInstance().getEvents(false, true, "")));

        EventFilterHandler.getInstance().removeAllFilters();
        // Two categories keep events that have either one, which gives two events.
        EventFilterHandler.getInstance().addFilter(FilterType.EVENT_CATEGORY, "musik");
        EventFilterHandler.getInstance().addFilter(FilterType.EVENT_CATEGORY, "besichtigung");
        assertEquals(2, EventProvider.getInstance().getEventListItemCount(true, false, ""));
    }

    @Test
    public void theWeatherFeedGivesTheEventTomorrowsWeather() {
        // Fetches the feed at once instead of waiting until an update is due.
        WeatherProvider.getInstance().updateWeatherInstantly();
        syncEvents();

        EventDetailInfoPresenter presenter = new EventDetailInfoPresenter();
        presenter.setEvent(EventProvider.getInstance().getEvent(3001L));
        // Minimum and maximum in degrees for the event's place, formatted as "min / max".
        assertEquals("-1° / 4°", presenter.getMinMaxLabel());

        assertTrue(WeatherProvider.getInstance().possibleToShowDetails(51.9, 14.1));
        List<WeatherDayItem> days = WeatherProvider.getInstance().getWeatherDetails(51.9, 14.1);
        // The feed covers four days for this point.
        assertEquals(4, days.size());
        assertEquals("snow", days.get(1).getSymbolTag());
        // night hours get the night symbol
        assertEquals("ncloud", days.get(0).getTimes().get(0).getSymbolTag());
        assertEquals(9, days.get(0).getTimes().get(1).getHour());

        // the tour list shows today's weather at each tour's start; Eberswalde's grid point has no
        // place in the feed
        Map<Long, String> tags = new HashMap<>();
        for (TourOverviewItem tour : TourProvider.getInstance().getTours(false, SortType.BY_DURATION, false)) {
            tags.put(tour.getId(), tour.getWeatherSymbolTag());
        }
        // A tour whose start has no place in the feed gets an empty tag rather than null.
        assertEquals(Map.of(1001L, "sun_cloud", 1002L, "sun", 1003L, ""), tags);
        // try-with-resources closes the Realm instance opened for the helper.
        try (Realm realm = Realm.getDefaultInstance()) {
            // swapped coordinates find the place too
            assertEquals("sun", new CachedWeatherHelper(realm).getWeatherTag(14.1, 51.9));
        }
    }

    @Test
    public void aFailedWeatherFeedIsFetchedAgainOnTheNextUpdate() {
        // a new provider, as at the start of the app's process
        WeatherProvider provider = new WeatherProvider();
        // The escaped dot makes the pattern match "forecast.xml" literally.
        BackendStandIn.INSTANCE.getServer().fail("forecast\\.xml", 500);
        provider.updateWeatherInstantly();
        // The fetch failed and nothing was cached, so the lookup gives null.
        assertNull(provider.getWeather(52.5, 13.5, 0));

        BackendStandIn.INSTANCE.getServer().clearFailures();
        // The plain updateWeather still fetches, because the earlier attempt failed.
        provider.updateWeather();
        // Werder (west of the feed's places) is snapped onto Berlin's grid point
        assertEquals("rain", provider.getWeather(52.378, 12.934, 1).getSymbolTag());
    }
}
