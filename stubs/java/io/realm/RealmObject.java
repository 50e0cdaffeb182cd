// Stand-in for Realm's RealmObject: base of the stored model classes.
package io.realm;

public abstract class RealmObject {
    /** The store that holds this object, or null while it is a plain (unmanaged) object. */
    RealmStore realmStore;

    /** Removes this object from its store. Objects that link to it keep their reference. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.delete(this);
    }
}
