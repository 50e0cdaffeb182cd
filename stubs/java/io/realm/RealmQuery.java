// Stand-in for Realm's RealmQuery: conditions on fields by their Java names; or() starts an alternative.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final RealmStore mStore;
    private final Class<E> mClass;
    /** Alternatives joined by or(); the conditions inside one all have to hold. */
    private final List<List<Condition>> mAlternatives = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        mStore = store;
        mClass = clazz;
        mAlternatives.add(new ArrayList<Condition>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, false, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, true, v -> value == null ? v == null
                : v != null && compare((Number) v, value.longValue()) == 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, true, v -> v != null && compare((Number) v, value) > 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, true, v -> v != null && compare((Number) v, value) < 0);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        return add(fieldName, true, v -> v != null && compare((Number) v, from) >= 0
                && compare((Number) v, to) <= 0);
    }

    public RealmQuery<E> or() {
        if (mAlternatives.get(mAlternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        mAlternatives.add(new ArrayList<Condition>());
        return this;
    }

    /**
     * The results are a fixed list built at this call, unlike Realm's RealmResults, which are live
     * and follow later changes to the store.
     */
    public RealmResults<E> findAll() {
        checkComplete();
        List<E> found = new ArrayList<>();
        for (E object : mStore.all(mClass)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        return new RealmResults<>(mStore, found);
    }

    /** The first match in store order, or null. */
    public E findFirst() {
        checkComplete();
        for (E object : mStore.all(mClass)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private void checkComplete() {
        if (mAlternatives.size() > 1 && mAlternatives.get(mAlternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
    }

    private boolean matches(E object) {
        for (List<Condition> conditions : mAlternatives) {
            boolean all = true;
            for (Condition condition : conditions) {
                if (!condition.test(RealmStore.get(condition.mField, object))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(String fieldName, boolean numeric, Predicate predicate) {
        // Only a field declared directly on the queried class or its superclasses is found here,
        // so a linked-field path with dots throws, where Realm follows the link.
        Field field = RealmStore.field(mClass, fieldName);
        Class<?> type = field.getType();
        boolean isNumber = Number.class.isAssignableFrom(type)
                || (type.isPrimitive() && type != boolean.class && type != char.class);
        if (numeric ? !isNumber : type != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + type.getSimpleName() + ".");
        }
        mAlternatives.get(mAlternatives.size() - 1).add(new Condition(field, predicate));
        return this;
    }

    private static int compare(Number fieldValue, long value) {
        if (fieldValue instanceof Float || fieldValue instanceof Double) {
            return Double.compare(fieldValue.doubleValue(), (double) value);
        }
        return Long.compare(fieldValue.longValue(), value);
    }

    private interface Predicate {
        boolean test(Object fieldValue);
    }

    private static class Condition {
        final Field mField;
        final Predicate mPredicate;

        Condition(Field field, Predicate predicate) {
            mField = field;
            mPredicate = predicate;
        }

        boolean test(Object fieldValue) {
            return mPredicate.test(fieldValue);
        }
    }
}
