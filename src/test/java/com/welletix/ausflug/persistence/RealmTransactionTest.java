/*
 * Checks that a Realm transaction which throws partway through is cancelled as a whole: the rename
 * and the new category made before the failing insert are both gone, both in the open Realm and in
 * a copy of the file opened afresh.
 */
package com.welletix.ausflug.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmTransactionTest {

    @Test
    public void aFailedTransactionLeavesNothingBehind() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name(DBHelper.DB_NAME)
                .schemaVersion(DBHelper.DB_SCHEMA_VERSION).migration(new DBHelper()).build());
        // One committed category, key natur named Natur, is the state the failed transaction must
        // leave intact.
        realm.executeTransaction(inRealm -> inRealm.createObject(TourCategory.class, "natur").setName("Natur"));

        try {
            // as CategoryProvider stores categories: look up by key, create the missing ones
            realm.executeTransaction(inRealm -> {
                // Both this rename and the next insert disappear only if the whole transaction is
                // rolled back.
                inRealm.where(TourCategory.class).equalTo(TourCategory.KEY, "natur").findFirst().setName("Wald");
                inRealm.createObject(TourCategory.class, "kultur").setName("Kultur");
                // A second natur breaks the primary key and throws, so executeTransaction cancels
                // the transaction and rethrows.
                inRealm.createObject(TourCategory.class, "natur");
            });
            fail("the key natur is stored already");
        } catch (RealmPrimaryKeyConstraintException expected) {
            // the transaction was cancelled
        }

        assertEquals(1, realm.where(TourCategory.class).count());
        assertEquals("Natur", realm.where(TourCategory.class).findFirst().getName());
        realm.close();
        // a copy of the file, read afresh as after a restart, holds the same
        Files.copy(new File(context.getFilesDir(), DBHelper.DB_NAME).toPath(), new File(context.getFilesDir(), "restart.realm").toPath());
        // No migration is needed because the copy already holds DB_SCHEMA_VERSION.
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("restart.realm").schemaVersion(DBHelper.DB_SCHEMA_VERSION).build());
        assertEquals("Natur", realm.where(TourCategory.class).findFirst().getName());
        assertEquals(1, realm.where(TourCategory.class).count());
        realm.close();
    }
}
