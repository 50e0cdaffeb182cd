// Part of the Realm stand-in: one configuration's tables, with transactions that roll back.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Objects of each class in insertion order. All access is synchronized on the store. */
final class RealmStore {
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();

    private Map<Class<?>, List<RealmObject>> mTables = new LinkedHashMap<>();
    private long mSchemaVersion;
    /** The thread inside a transaction, or null. */
    private Thread mTransactionThread;
    /** Async transactions asked for while a transaction runs on that thread. */
    private List<Object[]> mDeferred = new ArrayList<>();

    RealmStore(long schemaVersion) {
        mSchemaVersion = schemaVersion;
    }

    /**
     * Opening a store with a newer schema version runs the configuration's migration over the
     * classes stored so far (their fields are those of the Java classes, so no data changes).
     */
    synchronized void upgrade(RealmConfiguration configuration) {
        long version = configuration.mSchemaVersion;
        if (version < mSchemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + version
                    + " is less than last set version " + mSchemaVersion + ".");
        }
        if (version > mSchemaVersion) {
            // Where no migration is set this stub throws IllegalStateException, whereas Realm
            // throws RealmMigrationNeededException.
            if (configuration.mMigration == null) {
                throw new IllegalStateException("Migration is required due to the schema version change from "
                        + mSchemaVersion + " to " + version + ".");
            }
            RealmSchema schema = new RealmSchema();
            for (Class<?> clazz : mTables.keySet()) {
                RealmObjectSchema objectSchema = schema.create(clazz.getSimpleName());
                for (Field field : fields(clazz)) {
                    objectSchema.addField(field.getName(), field.getType());
                }
            }
            configuration.mMigration.migrate(new DynamicRealm(schema), mSchemaVersion, version);
            mSchemaVersion = version;
        }
    }

    synchronized <E extends RealmObject> List<E> all(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        for (RealmObject object : table(clazz)) {
            objects.add(clazz.cast(object));
        }
        return objects;
    }

    synchronized <E extends RealmObject> E create(Class<E> clazz) {
        E object = newInstance(clazz);
        for (Field field : fields(clazz)) {
            if (field.getType() == RealmList.class) {
                set(field, object, new RealmList<>());
            }
        }
        add(object);
        return object;
    }

    synchronized void delete(RealmObject object) {
        List<RealmObject> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        object.realmStore = null;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyIn(E object, IdentityHashMap<RealmObject, RealmObject> done) {
        if (object.realmStore == this) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<E> clazz = (Class<E>) object.getClass();
        Field primaryKey = primaryKeyField(clazz);
        if (primaryKey != null) {
            Object key = get(primaryKey, object);
            for (RealmObject stored : table(clazz)) {
                Object storedKey = get(primaryKey, stored);
                if (key == null ? storedKey == null : key.equals(storedKey)) {
                    throw new IllegalArgumentException("Primary key value already exists: " + key);
                }
            }
        }
        E copy = newInstance(clazz);
        done.put(object, copy);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = copyIn((RealmObject) value, done);
            } else if (field.getType() == RealmList.class) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmObject
                                ? copyIn((RealmObject) element, done) : element);
                    }
                }
                value = list;
            }
            set(field, copy, value);
        }
        add(copy);
        return copy;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyOut(E object, IdentityHashMap<RealmObject, RealmObject> done) {
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<E> clazz = (Class<E>) object.getClass();
        E copy = newInstance(clazz);
        done.put(object, copy);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = copyOut((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmObject
                            ? copyOut((RealmObject) element, done) : element);
                }
                value = list;
            }
            set(field, copy, value);
        }
        return copy;
    }

    void runTransaction(Realm realm, Realm.Transaction transaction) {
        List<Object[]> deferred;
        synchronized (this) {
            if (mTransactionThread == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            mTransactionThread = Thread.currentThread();
            Snapshot snapshot = new Snapshot();
            try {
                transaction.execute(realm);
            } catch (RuntimeException | Error e) {
                snapshot.restore();
                throw e;
            } finally {
                mTransactionThread = null;
                deferred = mDeferred;
                mDeferred = new ArrayList<>();
            }
        }
        for (Object[] pending : deferred) {
            runAsync((Realm) pending[0], (Realm.Transaction) pending[1]);
        }
    }

    /**
     * Unlike Realm's asynchronous transactions, which run on a background thread, this runs the
     * transaction at once on the calling thread, or just after the current transaction when that
     * thread is inside one; a failure is logged instead of thrown, and the Realm is closed
     * afterwards.
     */
    void runAsync(Realm realm, Realm.Transaction transaction) {
        synchronized (this) {
            if (mTransactionThread == Thread.currentThread()) {
                mDeferred.add(new Object[] {realm, transaction});
                return;
            }
        }
        try {
            runTransaction(realm, transaction);
        } catch (RuntimeException | Error e) {
            Realm.logAsyncFailure(e);
        } finally {
            realm.close();
        }
    }

    private void add(RealmObject object) {
        table(object.getClass()).add(object);
        object.realmStore = this;
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = mTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            mTables.put(clazz, table);
        }
        return table;
    }

    /** The stored fields of a model class: its own and its superclasses' below RealmObject. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = sFields.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            sFields.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in '"
                + clazz.getSimpleName() + "'.");
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** The tables and every stored field value, taken when a transaction starts. */
    private class Snapshot {
        private final Map<Class<?>, List<RealmObject>> mSavedTables = new LinkedHashMap<>();
        private final IdentityHashMap<RealmObject, Object[]> mValues = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmObject>> entry : mTables.entrySet()) {
                mSavedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmObject object : entry.getValue()) {
                    List<Field> fields = fields(object.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        Object value = get(fields.get(i), object);
                        // A list is kept together with its elements, as both may change.
                        values[i] = value instanceof RealmList
                                ? new Object[] {value, new ArrayList<>((RealmList<?>) value)} : value;
                    }
                    mValues.put(object, values);
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            for (List<RealmObject> table : mTables.values()) {
                for (RealmObject object : table) {
                    object.realmStore = null;
                }
            }
            mTables = mSavedTables;
            for (Map.Entry<RealmObject, Object[]> entry : mValues.entrySet()) {
                RealmObject object = entry.getKey();
                List<Field> fields = fields(object.getClass());
                Object[] values = entry.getValue();
                for (int i = 0; i < values.length; i++) {
                    Object value = values[i];
                    if (fields.get(i).getType() == RealmList.class && value instanceof Object[]) {
                        RealmList<Object> list = (RealmList<Object>) ((Object[]) value)[0];
                        list.clear();
                        list.addAll((List<Object>) ((Object[]) value)[1]);
                        value = list;
                    }
                    set(fields.get(i), object, value);
                }
                object.realmStore = RealmStore.this;
            }
        }
    }
}
