/*
 * Checks that RealmBackupRestore.restore fills the default Realm from the bundled backup, and that
 * a second restore keeps POI favourites set in between. The default Realm is checked to be empty
 * first, so the data seen afterwards can only come from the restore.
 */
package com.welletix.ausflug.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welletix.ausflug.logic.CategoryProvider;
import com.welletix.ausflug.logic.PoiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class RealmBackupRestoreTest {

    @Test
    public void theRestoredBackupShowsItsDataAndKeepsFavourites() {
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(TourCategory.class).count());
        realm.close();

        RealmBackupRestore.restore();

        // Read through CategoryProvider, so the provider must see the restored data with no extra
        // refresh.
        assertEquals("Kultur", CategoryProvider.getInstance().getTourCategoryLabel("kultur"));
        realm = Realm.getDefaultInstance();
        assertTrue(realm.where(Tour.class).count() > 0);
        long poiId = realm.where(POI.class).findFirst().getId();
        realm.close();

        // a second restore carries the favourites over into the fresh copy
        PoiProvider.getInstance().setFavorite(poiId, true);
        RealmBackupRestore.restore();
        assertEquals(java.util.Set.of(poiId), PoiProvider.getInstance().getFavoritePoisIds());
    }
}
