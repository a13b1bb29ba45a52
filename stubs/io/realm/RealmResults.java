// Stand-in for io.realm.RealmResults (Realm Java 10): the objects a RealmQuery found, in query order.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    final RealmStore store;
    final Class<E> clazz;
    /**
     * Fixed when created, unlike Realm's auto-updating results; only deleteAllFromRealm changes
     * it.
     */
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
}
