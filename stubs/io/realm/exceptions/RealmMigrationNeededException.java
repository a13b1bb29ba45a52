// Stand-in for io.realm.exceptions.RealmMigrationNeededException (Realm Java 10): the file's schema version
// is older than the configuration's and no migration is configured.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
