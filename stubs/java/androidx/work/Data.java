// Stand-in for WorkManager's Data: the key-value input of a work request.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    private final Map<String, Object> mValues;

    private Data(Map<String, Object> values) {
        mValues = new HashMap<>(values);
    }

    static Data empty() {
        return new Data(new HashMap<String, Object>());
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** The string under key, or null. */
    public String getString(String key) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : null;
    }

    public static final class Builder {
        private final Map<String, Object> mValues = new HashMap<>();

        public Builder putBoolean(String key, boolean value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            mValues.put(key, value);
            return this;
        }

        public Data build() {
            // The library serialises the data here and throws IllegalStateException past 10240
            // bytes, while this stub sets no size limit.
            return new Data(mValues);
        }
    }
}
