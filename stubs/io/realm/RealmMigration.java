// Stand-in for io.realm.RealmMigration (Realm Java 10): upgrades a stored schema when a Realm is opened
// with a higher schema version than the file holds.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
