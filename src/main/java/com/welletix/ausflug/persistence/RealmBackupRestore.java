/*
 * Saves the default Realm to a backup file in app storage, and rebuilds the app's database from a
 * Realm file bundled in the assets while carrying over the user's favorite tours, favorite POIs
 * and planned tours. Restore runs in a fixed sequence: the asset is copied to cache.realm, user
 * data read through the providers is written into that cache, then the default Realm is deleted
 * and cache.realm is renamed to db_regio_ausflugsapp.realm. removeRealmFileAndRetryMigration
 * deletes that file first and then runs the same restore.
 */
package com.welletix.ausflug.persistence;

import android.content.Context;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.model.TourItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.utils.Session;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

public class RealmBackupRestore {
    /**
     * The same name is used for the file backup writes and for the asset under data/ that restore
     * copies in.
     */
    private static final String EXPORT_REALM_FILE_NAME = "db_regio_database_backup.realm";

    public static void backup(Context context) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            // Create the output file in the file directory
            File file = new File(context.getFilesDir(), EXPORT_REALM_FILE_NAME);

            // Delete old file and write a copy of the current Realm data
            file.delete();
            // Realm's writeCopyTo refuses to overwrite an existing file, so the old backup is
            // deleted first; any failure here is only logged by the catch below.
            realm.writeCopyTo(file);

            Timber.d("BACKUP DONE");
        } catch (Exception e) {
            Timber.e("Error occurred while writing backup file. %s", e.getMessage());
        } finally {
            // Closing on every path releases the reference taken by getDefaultInstance.
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Order matters: user data is read from the current Realm before replaceRealmWithCache deletes
     * it. Only copyBundleToCache and transferUserDataToCache let exceptions escape; the other steps
     * log or ignore them.
     */
    public static void restore() {

        copyBundleToCache();
        transferUserDataToCache();
        replaceRealmWithCache();
        // the restored tours are older than any tour list the HTTP cache may hold: the next load asks the server anew
        Session.getInstance().setShouldLoadTours(true);
    }

    private static void copyBundleToCache() {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // Create the output file in the file directory
            outputStream = new FileOutputStream(new File(DBRegioApp.getContext().getFilesDir(), "cache.realm"));

            // Write the asset data
            inputStream = DBRegioApp.getContext().getAssets().open("data/" + EXPORT_REALM_FILE_NAME);
            // Copies in 1024-byte chunks until read signals end of stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (Exception e) {
            Timber.e("Error occurred while copying backup file. %s", e.getMessage());
            // Rethrowing stops restore before the live Realm is touched, though a partly written
            // cache.realm may be left behind.
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
        }
    }

    private static void transferUserDataToCache() {
        // All user data is gathered into memory before cache.realm is opened, because the live
        // Realm is deleted later.
        Set<Long> favoriteTourIds = TourProvider.getInstance().getFavoriteToursIds();
        Set<Long> favoritePoiIds = PoiProvider.getInstance().getFavoritePoisIds();
        // Past tours and upcoming planned tours are merged into one list of overview items.
        List<TourOverviewItem> plannedTours = TourProvider.getInstance().getPastTours(true, false);
        plannedTours.addAll(StreamSupport.stream(TourProvider.getInstance().getAllPlannedTours(true, false))
                .map(TourItem::getTourOverviewItem).collect(Collectors.toList()));

        // Opening with schema version 16 and DBHelper as migration lets a bundled file with an
        // older schema be upgraded before anything is written to it.
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("cache.realm")
                .schemaVersion(16)
                .migration(new DBHelper())
                .build());
        try {
            // Favorites are set inside a single transaction; planned tours are written only after
            // it commits, through TourProvider calls that receive the cache Realm.
            realm.executeTransaction((cacheRealm) -> {
                transferFavoriteTours(cacheRealm, favoriteTourIds);
                transferFavoritePois(cacheRealm, favoritePoiIds);
            });
            transferPlannedTours(realm, plannedTours);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private static void transferPlannedTours(Realm cacheRealm, List<TourOverviewItem> plannedTours) {
        for (TourOverviewItem plannedTour : plannedTours) {
            TourPlan tourPlan = TourProvider.getInstance().getTourPlan(plannedTour.getId());
            TourProvider.getInstance().setTourPlan(cacheRealm, tourPlan);
            // The taken-at time is copied only for plans whose mApproachDeparture is 0.
            if (tourPlan.mApproachDeparture == 0) {
                TourProvider.getInstance().setTourTakenAt(cacheRealm, tourPlan.mTourId, plannedTour.getTourTakenAt());
            }
        }
    }

    private static void transferFavoritePois(Realm cacheRealm, Set<Long> favoritePoiIds) {
        for (Long id : favoritePoiIds) {
            // Favorites missing from the bundled data are skipped; the original favorite time is
            // not kept, each match gets the current time as the set is iterated.
            POI poi = cacheRealm.where(POI.class).equalTo("mId", id).findFirst();
            if (poi == null) {
                continue;
            }
            poi.setAddedToFavorites(System.currentTimeMillis());
        }
    }

    private static void transferFavoriteTours(Realm cacheRealm, Set<Long> favoriteTourIds) {
        for (Long id : favoriteTourIds) {
            // Same rule as for POIs: unknown ids are skipped and matches get the current time.
            Tour tour = cacheRealm.where(Tour.class).equalTo("mId", id).findFirst();
            if (tour == null) {
                continue;
            }
            tour.setAddedToFavorites(System.currentTimeMillis());
        }
    }

    public static void removeRealmFileAndRetryMigration() {
        try {
            File file = new File(DBRegioApp.getContext().getFilesDir(), "db_regio_ausflugsapp.realm");
            // Delete real realm file
            file.delete();
            // Up to three deletion attempts: by path, by canonical path, then by name through the
            // Context, each only while the file still exists.
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    DBRegioApp.getContext().deleteFile(file.getName());
                }
            }

            restore();
        } catch (Exception e) {
            // Any failure, including one thrown by restore, is only printed.
            e.printStackTrace();
        }
    }

    private static void replaceRealmWithCache() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Closing until isClosed releases every reference this thread holds, because
            // deleteRealm fails while instances are still open.
            while (!realm.isClosed()) {
                realm.close();
            }
        } catch (Exception e) {
            // Do nothing
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        try {
            RealmConfiguration configuration = Realm.getDefaultConfiguration();
            if (configuration != null) {
                // deleteRealm removes the Realm file along with its auxiliary files.
                Realm.deleteRealm(configuration);
            }
        } catch (Exception e) {
            Timber.e("Failed to delete old realm file: %s", e.getMessage());
        }
        try {
            File file = new File(DBRegioApp.getContext().getFilesDir(), "db_regio_ausflugsapp.realm");
            File cacheFile = new File(DBRegioApp.getContext().getFilesDir(), "cache.realm");

            // Deleting by path frees the rename target even when deleteRealm was skipped or
            // failed.
            file.delete();
            cacheFile.renameTo(file);
        } catch (Exception e) {
            Timber.e("Error occurred while copying backup file. %s", e.getMessage());
        }
    }
}
