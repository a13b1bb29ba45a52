/*
 * Exercises PoiProvider's sync of POIs from BackendStandIn's server into Realm, together with
 * favourites, search, rollback on a server error and a retry after a failed connection.
 * CategoryProvider and RegionProvider updates are checked at the end. In @Before, the executor of
 * Robolectric's paused AsyncTask is replaced with Runnable::run, so the background work runs on
 * the calling thread. Idling the main looper then delivers the post-execute step, so after
 * startAsyncTaskPoiUpdate and idle() the sync has finished. A connection failure is forced by
 * pointing ClientProvider.BACKEND_PROPERTY at a port with no listener.
 */
package com.welletix.ausflug.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.persistence.DBLocation;
import com.welletix.ausflug.persistence.POI;
import com.welletix.ausflug.presenter.model.PoiListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PoiProviderTest {

    @Before
    public void startBackend() {
        BackendStandIn.INSTANCE.getServer();
        // Without this override, the sync's background part would run on another thread, and the
        // asserts would race it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /**
     * Keeps the list order, so the list equality checks below also check order.
     */
    private static List<Long> ids(List<PoiListItem> pois) {
        List<Long> ids = new ArrayList<>();
        for (PoiListItem poi : pois) {
            ids.add(poi.getId());
        }
        return ids;
    }

    @Test
    public void thePoiSyncStoresAllPagesAndFavouritesAreListed() {
        PoiProvider provider = PoiProvider.getInstance();
        provider.startAsyncTaskPoiUpdate();
        shadowOf(Looper.getMainLooper()).idle();

        // An empty error message is what a sync without errors leaves.
        assertEquals("", provider.getErrorMessage());
        assertEquals("Bismarckhöhe", provider.getPoiByID(2001L).getName());
        // setFavorites marks every id in the set at once; reading them back gives the same set.
        provider.setFavorites(true, Set.of(2003L, 2005L));
        assertEquals(Set.of(2003L, 2005L), provider.getFavoritePoisIds());
        assertTrue(provider.isFavorite(2003L));
        // the search lists every POI it matches, highlights too
        assertEquals(List.of(2004L), ids(provider.getPoisByQueryNotSorted(false, "lehde")));
        assertEquals(List.of(2001L), ids(provider.getPoisByQueryNotSorted(false, "Bismarck")));
    }

    @Test
    public void aPoisAddressTakesLatitudeAndLongitudeFromItsCoordinates() {
        PoiProvider.getInstance().startAsyncTaskPoiUpdate();
        shadowOf(Looper.getMainLooper()).idle();

        // the stand-in's address of POI 2002 lies at [12.9105, 52.3669] (stubs/backend/data/content.json)
        try (Realm realm = Realm.getDefaultInstance()) {
            // try-with-resources closes this Realm instance after the read; the POI is looked up
            // by its stored mId.
            DBLocation address = realm.where(POI.class).equalTo("mId", 2002L).findFirst().getLocation();
            // The source pair is written longitude first: 12.9105 must end up as longitude and
            // 52.3669 as latitude, not the other way round.
            assertEquals(52.3669, address.getLatitude(), 1e-6);
            assertEquals(12.9105, address.getLongitude(), 1e-6);
        }
    }

    @Test
    public void aServerErrorRollsTheSyncBack() {
        PoiProvider provider = PoiProvider.getInstance();
        // The failure is set before the sync starts, so the first page request already gets a 500.
        BackendStandIn.INSTANCE.getServer().fail("api/poi", 500);
        provider.startAsyncTaskPoiUpdate();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(provider.getErrorMessage().length() > 0);
        // Nothing from the failed sync stays stored: the count is 0 and an error message is set.
        assertEquals(0, provider.getPoiListItemCount(false, false, false, null));
    }

    @Test
    public void aSyncWithoutConnectionRunsAgainOnTheNextStart() {
        PoiProvider provider = PoiProvider.getInstance();
        // nothing listens on this port
        System.setProperty(ClientProvider.BACKEND_PROPERTY, "http://127.0.0.1:1/");
        // This sync cannot reach any server; the second start below must still fetch, so a failed
        // sync is not recorded as done.
        provider.startAsyncTaskPoiUpdate();
        shadowOf(Looper.getMainLooper()).idle();

        // the app's requests go to the stand-in again
        BackendStandIn.INSTANCE.getServer();
        provider.startAsyncTaskPoiUpdate();
        shadowOf(Looper.getMainLooper()).idle();

        // the stand-in's seventh POI is flagged as deleted
        assertEquals(6, provider.getPoiListItemCount(false, false, false, ""));
    }

    @Test
    public void aCategoryUpdateWithoutConnectionKeepsTheStoredData() {
        PoiProvider provider = PoiProvider.getInstance();
        provider.startAsyncTaskPoiUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        // A favourite is stored before the failing category update, to show that it survives.
        provider.setFavorite(2005L, true);

        // nothing listens on this port
        System.setProperty(ClientProvider.BACKEND_PROPERTY, "http://127.0.0.1:1/");
        // updateTourCategories reports an unreachable server by returning false rather than
        // throwing.
        assertFalse(CategoryProvider.getInstance().updateTourCategories());

        assertEquals(Set.of(2005L), provider.getFavoritePoisIds());
    }

    @Test
    public void categoriesAndRegionsAreStoredAndLabelled() {
        // Each update returns true on success; the labels are then looked up by category key and
        // by region id.
        assertTrue(CategoryProvider.getInstance().updateTourCategories());
        assertEquals("Natur", CategoryProvider.getInstance().getTourCategoryLabel("natur"));
        assertTrue(RegionProvider.getInstance().updateRegions());
        assertEquals("Havelland", RegionProvider.getInstance().getRegionLabel(301L));
    }
}
