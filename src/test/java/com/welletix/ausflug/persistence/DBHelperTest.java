/*
 * Checks DBHelper's migration by writing a small database file in the schema-version-1 layout,
 * opening it with the current schema version and the migration, and reopening it without one. A
 * second test stores the same layout as version 0, which has no migration step, and checks that
 * the open fails and that the file still opens as version 0 afterwards. Files are written and read
 * back as JSON text, so the checks can inspect the stored schema and rows directly.
 */
package com.welletix.ausflug.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHelperTest {

    /** A database file as schema version 1 had it: the classes Tour, POI, DBLocation, ImageGalleryImage, DBRegion, TourCategory. */
    private static final String VERSION_1 = "{\"schemaVersion\": %d, \"schema\": {"
            + "\"Tour\": {\"class\": \"com.welletix.ausflug.persistence.Tour\", \"primaryKey\": \"mId\", \"fields\": {\"mId\": \"long\", \"mName\": \"String\", \"mDuration\": \"int\"}},"
            + "\"POI\": {\"class\": \"com.welletix.ausflug.persistence.POI\", \"primaryKey\": \"mId\", \"fields\": {\"mId\": \"long\", \"mName\": \"String\"}},"
            + "\"DBLocation\": {\"class\": \"com.welletix.ausflug.persistence.DBLocation\", \"fields\": {\"mLocationName\": \"String\"}},"
            + "\"ImageGalleryImage\": {\"class\": \"com.welletix.ausflug.persistence.ImageGalleryImage\", \"fields\": {\"mImageId\": \"long\"}},"
            + "\"DBRegion\": {\"class\": \"com.welletix.ausflug.persistence.DBRegion\", \"primaryKey\": \"mId\", \"fields\": {\"mId\": \"Long\", \"mName\": \"String\"}},"
            + "\"TourCategory\": {\"class\": \"com.welletix.ausflug.persistence.TourCategory\", \"primaryKey\": \"mKey\", \"fields\": {\"mKey\": \"String\", \"mName\": \"String\"}}},"
            + "\"tables\": {\"Tour\": [{\"mId\": 1001, \"mName\": \"Von Sanssouci nach Werder\", \"mDuration\": 90}],"
            + "\"POI\": [], \"DBLocation\": [{\"mLocationName\": \"Potsdam Hauptbahnhof\"}], \"ImageGalleryImage\": [],"
            + "\"DBRegion\": [], \"TourCategory\": [{\"mKey\": \"natur\", \"mName\": \"Natur\"}]}}";

    /**
     * Set in setUp; every file is written to and opened from this context's files directory.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Realm.init(context);
    }

    private void writeDatabase(String name, long version) throws IOException {
        // Fills the version into VERSION_1's %d, so one layout can be stored as any version; the
        // write replaces any earlier file of that name.
        Files.write(new File(context.getFilesDir(), name).toPath(), String.format(VERSION_1, version).getBytes(StandardCharsets.UTF_8));
    }

    private RealmConfiguration configuration(String name, long version, boolean withMigration) {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder().name(name).schemaVersion(version);
        // The tests build one without the migration only where the file's version already equals
        // the configured one.
        return (withMigration ? builder.migration(new DBHelper()) : builder).build();
    }

    @Test
    public void aVersion1DatabaseIsMigratedToVersion16() throws IOException {
        // Stored under the app's own database name, as version 1.
        writeDatabase(DBHelper.DB_NAME, 1);

        // Opening at DB_SCHEMA_VERSION with DBHelper runs the steps from version 1 up.
        Realm realm = Realm.getInstance(configuration(DBHelper.DB_NAME, DBHelper.DB_SCHEMA_VERSION, true));
        // Rows present in version 1 must survive the migration.
        assertEquals("Natur", realm.where(TourCategory.class).equalTo(TourCategory.KEY, "natur").findFirst().getName());
        assertEquals("Potsdam Hauptbahnhof", realm.where(DBLocation.class).findFirst().getLocationName());
        // Track and Geo exist since v4, Track's length since v14
        realm.executeTransaction(inRealm -> {
            Track track = inRealm.createObject(Track.class);
            track.getGeoList().add(inRealm.createObject(Geo.class));
            track.setLength(2.5f);
        });
        realm.close();

        // The file now holds version 16, so it opens without a migration.
        realm = Realm.getInstance(configuration(DBHelper.DB_NAME, DBHelper.DB_SCHEMA_VERSION, false));
        Track track = realm.where(Track.class).findFirst();
        // A delta of 0 demands exactly the stored float.
        assertEquals(2.5f, track.getLength(), 0f);
        assertEquals(1, track.getGeoList().size());
        // Still one category, so the migration neither dropped nor duplicated rows.
        assertEquals(1, realm.where(TourCategory.class).count());
        realm.close();
        // The file is read as text so that the final schema can be checked directly.
        String stored = new String(Files.readAllBytes(new File(context.getFilesDir(), DBHelper.DB_NAME).toPath()), StandardCharsets.UTF_8);
        // The schema left behind has mTrainLines as a string list and a DBLand class, and no Event
        // class.
        assertTrue(stored.contains("\"mTrainLines\":\"list:String\"") && stored.contains("\"DBLand\"") && !stored.contains("\"Event\""));
        assertTrue(stored.contains("Von Sanssouci nach Werder"));
    }

    @Test
    public void aVersionWithoutMigrationStepFailsAndLeavesTheFile() throws IOException {
        // Version 0 lies below every step DBHelper has.
        writeDatabase("v0.realm", 0);

        try {
            Realm.getInstance(configuration("v0.realm", DBHelper.DB_SCHEMA_VERSION, true));
            fail("v0 has no migration step");
        } catch (IllegalStateException expected) {
            // The message names both the start version and the target version.
            assertEquals("Migration missing from v0 to v16", expected.getMessage());
        }

        // Opened as version 0 without a migration, the file still holds its one category, so the
        // failed open left it unchanged.
        Realm realm = Realm.getInstance(configuration("v0.realm", 0, false));
        assertEquals(1, realm.where(TourCategory.class).count());
        realm.close();
    }
}
