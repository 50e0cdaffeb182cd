// Stand-in for Realm's RealmMigration: schema steps between stored versions.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
