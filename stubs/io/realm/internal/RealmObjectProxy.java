// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java 10): marks the managed subclass of a model
// class (io.realm.<package>_<Class>RealmProxy) that the stand-in instantiates for objects kept in a Realm.
package io.realm.internal;

public interface RealmObjectProxy {
    /** Binds the object being constructed to the Realm that is creating it. */
    void realm$injectObjectContext();
}
