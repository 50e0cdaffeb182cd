// Stand-in for Realm's RealmSchema: the stored classes by name, as a migration edits them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Realm's RealmSchema, this stub has no remove() for a stored class.
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> mClasses = new LinkedHashMap<>();

    RealmSchema() {
    }

    public RealmObjectSchema create(String className) {
        if (mClasses.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        mClasses.put(className, schema);
        return schema;
    }

    /** The class of that name, or null. */
    public RealmObjectSchema get(String className) {
        return mClasses.get(className);
    }

    public boolean contains(String className) {
        return mClasses.containsKey(className);
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        RealmObjectSchema schema = mClasses.remove(oldClassName);
        if (schema == null) {
            throw new IllegalArgumentException(oldClassName + " doesn't exist in this Realm.");
        }
        if (mClasses.containsKey(newClassName)) {
            throw new IllegalArgumentException(newClassName + " already exists in this Realm.");
        }
        schema.mClassName = newClassName;
        mClasses.put(newClassName, schema);
        return schema;
    }
}
