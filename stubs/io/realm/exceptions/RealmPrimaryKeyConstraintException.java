// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm Java 10): a second object with
// a primary key value that is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
