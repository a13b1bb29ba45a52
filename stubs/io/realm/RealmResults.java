// Stand-in for io.realm.RealmResults (Realm Java 10): the objects a RealmQuery found, in query order.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    final RealmStore store;
    final Class<E> clazz;
    private final List<E> items;

    RealmResults(RealmStore store, Class<E> clazz, List<E> items) {
        this.store = store;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, clazz, new ArrayList<>(items));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        store.checkInTransaction();
        List<RealmObject> objects = new ArrayList<>();
        for (E item : items) {
            objects.add((RealmObject) item);
        }
        store.delete(objects);
        items.clear();
        return true;
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(0);
    }

    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(items.size() - 1);
    }

    public Number max(String fieldName) {
        return where().max(fieldName);
    }

    public Number min(String fieldName) {
        return where().min(fieldName);
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return true;
    }
}
