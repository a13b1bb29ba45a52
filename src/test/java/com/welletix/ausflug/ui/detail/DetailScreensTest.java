package com.welletix.ausflug.ui.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.persistence.RealmBackupRestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourites as the detail screens' hearts store them (TourDetailActivity and PoiDetailActivity call these). */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void setUp() {
        BackendStandIn.INSTANCE.getServer();
        // the manifest's FirebaseInitProvider does this on a device
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        RealmBackupRestore.restore();
    }

    @Test
    public void aTourFavouriteIsListedUntilItIsRemoved() {
        TourProvider.getInstance().setTourFavorite(true, 1001L);
        assertTrue(TourProvider.getInstance().getFavoriteToursIds().contains(1001L));
        assertFalse(TourProvider.getInstance().isTourFavorite(1002L));
        TourProvider.getInstance().setTourFavorite(false, 1001L);
        assertFalse(TourProvider.getInstance().isTourFavorite(1001L));
    }

    @Test
    public void aPoiFavouriteIsListedUntilItIsRemoved() {
        PoiProvider.getInstance().setFavorite(2001L, true);
        assertTrue(PoiProvider.getInstance().getFavoritePoisIds().contains(2001L));
        PoiProvider.getInstance().setFavorite(2001L, false);
        assertFalse(PoiProvider.getInstance().isFavorite(2001L));
    }
}
