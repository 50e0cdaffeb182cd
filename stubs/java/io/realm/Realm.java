// Stand-in for Realm's Realm: an in-memory object store per configuration name.
package io.realm;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Queries return the stored objects themselves, so changes made to them inside a transaction are
 * what later queries find. Transactions run at once on the calling thread, async ones included;
 * a transaction that throws is rolled back.
 */
public class Realm {
    private static final String TAG = "Realm";

    private static Context sApplicationContext;
    private static RealmConfiguration sDefaultConfiguration;
    /** Stores by configuration name; they belong to the application given to init. */
    private static final Map<String, RealmStore> sStores = new HashMap<>();

    private final RealmStore mStore;
    private boolean mClosed;

    private Realm(RealmStore store) {
        mStore = store;
    }

    /**
     * Binds Realm to the application and sets the default configuration. A new application
     * starts with empty stores, as a fresh install would.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (application != sApplicationContext) {
            sApplicationContext = application;
            sStores.clear();
        }
        sDefaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized boolean isInitialized() {
        return sApplicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        sDefaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = sDefaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(openStore(configuration));
    }

    private static synchronized RealmStore openStore(RealmConfiguration configuration) {
        RealmStore store = sStores.get(configuration.mName);
        if (store == null) {
            store = new RealmStore(configuration.mSchemaVersion);
            sStores.put(configuration.mName, store);
        } else {
            store.upgrade(configuration);
        }
        return store;
    }

    public void close() {
        mClosed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(mStore, clazz);
    }

    /** A new stored object with default field values; its list fields start empty. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        if (RealmStore.primaryKeyField(clazz) != null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return mStore.create(clazz);
    }

    /**
     * Stores a copy of a plain object and returns the copy. Linked objects that are stored
     * already are linked, plain ones are copied too.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return mStore.copyIn(object, new IdentityHashMap<RealmObject, RealmObject>());
    }

    /** Plain deep copies of stored objects, detached from the store. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        IdentityHashMap<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(mStore.copyOut(object, done));
        }
        return copies;
    }

    /** Runs the transaction now; if it throws, its changes are undone and the exception rethrown. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        mStore.runTransaction(this, transaction);
    }

    /**
     * Runs the transaction with its own Realm, at once, or right after the transaction this
     * thread is running. A failure is rolled back and logged.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        checkOpen();
        mStore.runAsync(new Realm(mStore), transaction);
    }

    static void logAsyncFailure(Throwable e) {
        Log.e(TAG, "Async transaction failed", e);
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
