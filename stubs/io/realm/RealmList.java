// Stand-in for io.realm.RealmList (Realm Java 10): a list field of a model class, holding linked objects or
// plain values. Managed lists are kept by the Realm store; deleteAllFromRealm removes the linked objects.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        List<RealmObject> objects = new ArrayList<>();
        for (E item : this) {
            objects.add((RealmObject) item);
        }
        RealmStore store = RealmStore.storeOf(this);
        if (store == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        store.delete(objects);
        clear();
        return true;
    }
}
