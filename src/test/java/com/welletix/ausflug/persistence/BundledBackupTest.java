/*
 * Copies the backup bundled in the app's assets into the files directory under the cache database
 * name, then opens it with the same schema version and DBHelper migration that the restore uses.
 * It reads back one category and one location to show that the copied data can be read.
 */
package com.welletix.ausflug.persistence;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundledBackupTest {

    @Test
    public void theBundledBackupOpensAsTheRestoreOpensIt() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Realm must be initialised before any configuration is built or instance opened.
        Realm.init(context);
        try (InputStream asset = context.getAssets().open("data/db_regio_database_backup.realm")) {
            Files.copy(asset, new File(context.getFilesDir(), DBHelper.DB_CACHE_NAME).toPath());
        }

        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name(DBHelper.DB_CACHE_NAME)
                .schemaVersion(DBHelper.DB_SCHEMA_VERSION).migration(new DBHelper()).build());
        // Case.INSENSITIVE lets KULTUR find a key stored in a different case.
        assertEquals("Kultur", realm.where(TourCategory.class).equalTo(TourCategory.KEY, "KULTUR", Case.INSENSITIVE).findFirst().getName());
        // like with * wildcards matches a street that contains giglitza anywhere.
        assertEquals("Lehde", realm.where(DBLocation.class).like("mStreet", "*giglitza*", Case.INSENSITIVE).findFirst().getLocationName());
        realm.close();
    }
}
