// Stand-in for Realm's RealmObjectSchema: the fields of one stored class, as a migration edits them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    String mClassName;
    /** Field name to its type: a Java class, or the linked class's schema for links and lists. */
    private final Map<String, Object> mFields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        mClassName = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return put(fieldName, fieldType);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return put(fieldName, objectSchema);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return put(fieldName, objectSchema);
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (mFields.remove(fieldName) == null) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        return this;
    }

    private RealmObjectSchema put(String fieldName, Object type) {
        if (mFields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + mClassName + "': " + fieldName);
        }
        mFields.put(fieldName, type);
        return this;
    }
}
