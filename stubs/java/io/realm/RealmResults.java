// Stand-in for Realm's RealmResults: the objects a query found, in store order.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final RealmStore mStore;

    RealmResults(RealmStore store, List<E> objects) {
        super(objects);
        mStore = store;
    }

    /** Deletes every object of these results from the store; false when there was none. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E object : this) {
            mStore.delete(object);
        }
        clear();
        return true;
    }
}
