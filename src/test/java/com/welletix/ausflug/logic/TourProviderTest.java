/*
 * Tests TourProvider against BackendStandIn's server: loading and storing the tour list, sorting,
 * ETag checks, favourites, likes, details, and its behaviour around RealmBackupRestore.restore.
 * getTours fetches the list and stores it. getListErrorMessage and getDetailsErrorMessage report
 * errors, and an empty string means no error. Several tests load the list first so that the later
 * calls work on stored tours. Failures injected with fail are cleared in @After.
 */
package com.welletix.ausflug.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.persistence.RealmBackupRestore;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.utils.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TourProviderTest {

    @Before
    public void startBackend() {
        BackendStandIn.INSTANCE.getServer();
    }

    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /**
     * Keeps the list order, so the equality checks also check sorting.
     */
    private static List<Long> ids(List<TourOverviewItem> tours) {
        List<Long> ids = new ArrayList<>();
        for (TourOverviewItem tour : tours) {
            ids.add(tour.getId());
        }
        return ids;
    }

    @Test
    public void theTourListIsStoredWithItsETagAndSortedByDuration() {
        TourProvider provider = TourProvider.getInstance();

        List<TourOverviewItem> tours = provider.getTours(false, BaseFilterHandler.SortType.BY_DURATION, false);

        assertEquals("", provider.getListErrorMessage());
        // Sorted by duration, 1003 comes between 1001 and 1002; any other order fails this check.
        assertEquals(List.of(1001L, 1003L, 1002L), ids(tours));
        // A load stores the server's ETag in Session; testTours below compares against it.
        assertNotEquals(null, Session.getInstance().getLastEtag());
        // the same list on the server: the HEAD request finds no change
        assertFalse(provider.testTours());
    }

    @Test
    public void aServerErrorOnAnEmptyStoreIsReportedAndTheNextLoadFillsIt() {
        TourProvider provider = TourProvider.getInstance();
        // The list request answers 500 while the store is still empty.
        BackendStandIn.INSTANCE.getServer().fail("api/foray/?", 500);

        assertEquals(0, provider.getTours(false, null, false).size());
        // The empty list comes with the server error string from the resources, not an exception.
        assertEquals(DBRegioApp.getStringFromRes(R.string.general_error_server), provider.getListErrorMessage());

        BackendStandIn.INSTANCE.getServer().clearFailures();
        // Once the failures are cleared, the next load stores all three tours and resets the
        // message to an empty string.
        assertEquals(3, provider.getTours(false, null, false).size());
        assertEquals("", provider.getListErrorMessage());
    }

    @Test
    public void favouriteToursAreStoredAndListed() {
        TourProvider provider = TourProvider.getInstance();
        // The list is loaded first, so the tour exists in the store before it is marked as a
        // favourite.
        provider.getTours(false, BaseFilterHandler.SortType.BY_LENGTH, false);

        provider.setTourFavorite(true, 1001L);

        assertTrue(provider.isTourFavorite(1001L));
        assertFalse(provider.isTourFavorite(1002L));
        assertEquals(List.of(1001L), ids(provider.getAllFavoriteTours(true)));
    }

    @Test
    public void likesFromTheStoreSortTheStoredTours() throws InterruptedException {
        TourProvider provider = TourProvider.getInstance();
        provider.getTours(false, null, false);

        // loadAllLikes is a suspend function, so Java calls it through BuildersKt.runBlocking,
        // handing on the continuation; the call blocks until the likes are loaded.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LikeProvider.INSTANCE.loadAllLikes(continuation));

        // getTourListFromDB sorts by the loaded likes without a new list request.
        assertEquals(List.of(1001L, 1002L, 1003L), ids(provider.getTourListFromDB(false, BaseFilterHandler.SortType.BY_LIKES, false)));
    }

    @Test
    public void tourDetailsAreStoredAndAnUnknownTourTakesTheErrorPath() {
        TourProvider provider = TourProvider.getInstance();
        provider.getTours(false, BaseFilterHandler.SortType.BY_LENGTH, false);

        assertEquals("Havelufer bei Werder", provider.getTourDetail(1001L).getName());
        // getTourDetail stored the detail, so the read from the store gives the same name.
        assertEquals("Havelufer bei Werder", provider.getTourFromDB(1001L).getName());
        // An unknown id does not throw; it only sets the details error message.
        provider.getTourDetail(999L);
        assertNotEquals("", provider.getDetailsErrorMessage());
    }

    @Test
    public void aTourListLoadedBeforeTheBackupIsRestoredIsLoadedAnewAfterIt() {
        TourProvider provider = TourProvider.getInstance();
        // loaded before the first start's restore: the HTTP cache keeps the answer, and the server confirms it
        provider.getTours(false, null, false);
        // The restore replaces the store contents after the list was loaded.
        RealmBackupRestore.restore();

        // All three tours come back after the restore, so the earlier load does not leave the
        // restored store without its list.
        assertEquals(List.of(1001L, 1002L, 1003L), ids(provider.getTours(false, null, false)));
    }

    @Test
    public void theBackupsToursNearAPoiCarryTheirImagesBeforeAnyTourLoad() {
        // The restore happens before any getTours call, so only backup data can supply the tours
        // and images.
        RealmBackupRestore.restore();

        // what the POI detail lists for the Bismarckhöhe: the tours nearby, each with its image
        List<TourOverviewItem> nearby = TourProvider.getInstance().getToursNearbyLocation(52.3712, 12.9312, false);
        assertEquals(1001L, nearby.get(0).getId());
        // Every tour nearby must carry a non-empty image URL, not only the first one.
        for (TourOverviewItem tour : nearby) {
            assertFalse(tour.getTourImage().mImageUrl.get().isEmpty());
        }
    }
}
