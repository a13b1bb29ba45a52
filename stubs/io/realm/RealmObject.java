// Stand-in for io.realm.RealmObject (Realm Java 10): base class of the model classes. An object created by
// or read from a Realm is managed (bound to its Realm's store) until it is deleted from it.
package io.realm;

import java.util.Collections;

public abstract class RealmObject {
    /** The store of the Realm file that manages this object; null while unmanaged. */
    transient RealmStore store;
    /** Set once the object is deleted from its Realm (or its creating transaction is cancelled). */
    transient boolean deleted;

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmObject> void deleteFromRealm(E object) {
        if (object.store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (object.deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        object.store.checkInTransaction();
        object.store.delete(Collections.singletonList(object));
    }
}
