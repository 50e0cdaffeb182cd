// Stand-in for Realm's RealmConfiguration: which store (by name) and schema version to open.
package io.realm;

/**
 * There is no name() setter in this stub, so every configuration keeps the default name, unlike
 * Realm's Builder, which can set one.
 */
public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    final String mName;
    final long mSchemaVersion;
    final RealmMigration mMigration;

    private RealmConfiguration(Builder builder) {
        mName = builder.mName;
        mSchemaVersion = builder.mSchemaVersion;
        mMigration = builder.mMigration;
    }

    public static class Builder {
        private String mName = DEFAULT_REALM_NAME;
        private long mSchemaVersion = 0;
        private RealmMigration mMigration;

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException(
                        "Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException(
                        "Realm schema version numbers must be 0 (zero) or higher. Yours was: "
                                + schemaVersion);
            }
            mSchemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            mMigration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
