// Stand-in for io.realm.Realm (Realm Java 10): a thread's reference-counted handle on a Realm file; queries,
// object creation, copies and write transactions on the file's store (RealmStore). Realm's native library
// is built for Android devices and does not load on this JVM, so this replaces it.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import io.realm.exceptions.RealmException;

public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> THREAD_REALMS = ThreadLocal.withInitial(HashMap::new);

    final RealmStore store;
    private final RealmConfiguration configuration;
    private int referenceCount;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /** The calling thread's open Realm of the file, or a newly opened one (migrating the file if needed). */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> realms = THREAD_REALMS.get();
        // Open instances are cached per thread by file path alone. Realm throws
        // IllegalArgumentException when a second, differing configuration opens an already open
        // file; this stub instead hands back the open instance and ignores the new configuration's
        // schema version and migration.
        Realm realm = realms.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(configuration, RealmStore.open(configuration));
            realms.put(configuration.getPath(), realm);
        }
        realm.referenceCount++;
        return realm;
    }

    /** Deletes the file; no Realm of it may be open on any thread. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public String getPath() {
        return configuration.getPath();
    }

    @Override
    public void close() {
        if (referenceCount <= 0) {
            return;
        }
        referenceCount--;
        if (referenceCount == 0) {
            if (inTransaction) {
                cancelTransaction();
            }
            THREAD_REALMS.get().remove(configuration.getPath());
            store.release();
        }
    }

    public boolean isClosed() {
        return referenceCount <= 0;
    }

    /**
     * Only the reference count is checked here. Realm also throws IllegalStateException when an
     * instance is used on a thread other than the one that opened it; this stub has no such check,
     * so an instance passed to another thread keeps working.
     */
    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** All threads share one store per file, so a Realm always sees the last commit. */
    public void refresh() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
    }

    // transactions

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed, as no write transaction was begun.");
        }
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        inTransaction = false;
        store.cancel();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Runs the transaction and commits it; if it throws, the changes are cancelled and the exception passed on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // queries and objects

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz, store.all(clazz));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        return store.create(clazz, null, false);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        return store.create(clazz, primaryKeyValue, true);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return copyIn(object, true);
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyIn(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) store.copyIn(object, update, new IdentityHashMap<>());
    }

    /** An unmanaged copy of a managed object and all it links to. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        return (E) RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> list = new ArrayList<>();
        for (E object : realmObjects) {
            list.add((E) RealmStore.copyOut(object, copies));
        }
        return list;
    }

    /** Writes the Realm's data to a new file, which must not exist yet. */
    public void writeCopyTo(File destination) {
        checkOpen();
        if (destination.exists()) {
            throw new RealmException("The destination file exists: " + destination.getAbsolutePath());
        }
        try {
            store.writeTo(destination);
        } catch (IOException e) {
            throw new RealmException("Could not write " + destination.getAbsolutePath(), e);
        }
    }
}
