package me.talnevex.app.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import me.talnevex.app.db.models.EditTimeEvent;
import me.talnevex.app.db.models.FunTimeStatsUnit;
import me.talnevex.app.db.models.PaidRewardDb;
import me.talnevex.app.db.models.RecommendedAgeDbModel;
import me.talnevex.app.db.models.RecommendedAppDbModel;
import me.talnevex.app.db.models.RewardEvent;
import me.talnevex.app.db.models.StringWrapperRealm;

/**
 * Class for managing database migration (for example, adding new tables and columns during
 * changing the database schema).
 */
public class Migration implements RealmMigration {

    /**
     * Fun time statistics unit model and kid fun stats list added.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom0to1(RealmSchema schema) {
        //create statistics unit model
        schema.create(FunTimeStatsUnit.class.getSimpleName())
                .addField("day", int.class)
                .addField("funTime", int.class);

        //add stats list to kid model
        schema.get("Kid")
                .addRealmListField("funStats", schema.get(FunTimeStatsUnit.class
                        .getSimpleName()));
    }

    /**
     * Paid reward model added.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom1to2(RealmSchema schema) {
        //create paid reward model
        schema.create(PaidRewardDb.class.getSimpleName())
                .addField("pkgName", String.class)
                .addField("kidId", int.class)
                .addField("rewardMinutes", int.class)
                .addField("payTime", long.class);
    }

    /**
     * Day record field and earned fun stats list added to the kid model.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom2to3(RealmSchema schema) {
        // Kid is named by a literal string, while the other classes take their names from
        // getSimpleName, so renaming a model class changes the name these steps look for.
        schema.get("Kid")
                .addField("funTimeDayRecordSeconds", int.class);
        // This reuses the FunTimeStatsUnit class created in the 0 to 1 step, so that step must
        // have run first.
        schema.get("Kid")
                .addRealmListField("earnedFunStats",
                schema.get(FunTimeStatsUnit.class.getSimpleName()));
    }

    /**
     * Fields for all earned fun hours, temporary reminder minutes and reached fun time
     * marks added to the kid model.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom3to4(RealmSchema schema) {
        // New primitive fields start at zero or false on every existing Kid row, so older kids
        // begin with no reached marks.
        schema.get("Kid")
                .addField("allEarnedFunTimeHours", int.class);

        schema.get("Kid")
                .addField("tmpFunTimeReminderMinutes", int.class);

        schema.get("Kid")
                .addField("funTimeReached10", boolean.class);
        schema.get("Kid")
                .addField("funTimeReached50", boolean.class);
        schema.get("Kid")
                .addField("funTimeReached100", boolean.class);
        schema.get("Kid")
                .addField("funTimeReached250", boolean.class);
        schema.get("Kid")
                .addField("funTimeReached500", boolean.class);
        schema.get("Kid")
                .addField("funTimeReached1000", boolean.class);
    }

    /**
     * Field with the id of kids card background added.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom4to5(RealmSchema schema) {
        schema.get("Kid")
                .addField("cardBackgroundId", int.class);
    }

    /**
     * Field which identifies if kid uses custom or preset avatar and field with
     * the preset avatar id added.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom5to6(RealmSchema schema) {
        schema.get("Kid")
                .addField("isUseCustomAvatar", boolean.class);

        schema.get("Kid")
                .addField("presetAvatarId", int.class);
    }

    /**
     * Field with the number of record day the kid set, and fields
     * which identify if the kid reached 5 and 25 fun time marks before.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom6to7(RealmSchema schema) {
        schema.get("Kid")
                .addField("recordDay", int.class);

        schema.get("Kid")
                .addField("funTimeReached5", boolean.class);
        schema.get("Kid")
                .addField("funTimeReached25", boolean.class);
    }

    /**
     * Rename AppSession to AppSessionDb.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom7to8(RealmSchema schema) {
        // The rename keeps existing rows. From here on the class is only found as AppSessionDb,
        // which the next step relies on.
        schema.rename("AppSession", "AppSessionDb");
    }

    /**
     * Add session balance field.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom8to9(RealmSchema schema) {
        // This looks up the name set by the rename in the previous step; run before it, get would
        // find no such class.
        schema.get("AppSessionDb")
                .addField("balance", float.class);
    }

    /**
     * Create type {@link EditTimeEvent} for storing fun time edit events.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom9to10(RealmSchema schema) {
        schema.create(EditTimeEvent.class.getSimpleName())
                .addField("eventTime", long.class)
                .addField("authorId", int.class)
                .addField("funTimeSeconds", int.class)
                .addField("isAdd", boolean.class);
    }

    /**
     * Create field for storing preset avatar names.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom10to11(RealmSchema schema) {
        schema.get("Kid")
                .addField("presetAvatarName", String.class);
    }

    /**
     * Create {@link RecommendedAppDbModel} and dependent tables for storing
     * recommended apps data.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom11to12(RealmSchema schema) {
        // This is created before the app model because its list fields link to this class.
        schema.create(StringWrapperRealm.class.getSimpleName())
                .addField("str", String.class);
        schema.create(RecommendedAppDbModel.class.getSimpleName())
                .addField("appId", String.class)
                .addRealmListField("languages",
                        schema.get(StringWrapperRealm.class.getSimpleName()))
                .addField("defaultLanguage", String.class)
                .addRealmListField("titles",
                        schema.get(StringWrapperRealm.class.getSimpleName()))
                .addField("url", String.class)
                .addField("type", String.class)
                .addField("age", String.class)
                .addRealmListField("summaries",
                        schema.get(StringWrapperRealm.class.getSimpleName()))
                .addRealmListField("descriptions",
                        schema.get(StringWrapperRealm.class.getSimpleName()))
                .addRealmListField("icons",
                        schema.get(StringWrapperRealm.class.getSimpleName()));
    }

    /**
     * Create {@link RewardEvent} table for storing reward events, if it doesn't exist yet.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom12to13(RealmSchema schema) {
        // The guard lets a schema that already holds RewardEvent keep it, since create fails for a
        // class name already present.
        if (!schema.contains(RewardEvent.class.getSimpleName())) {
            schema.create(RewardEvent.class.getSimpleName())
                    .addField("rewardTime", long.class)
                    .addField("authorId", int.class)
                    .addField("funTimeSeconds", int.class);
        }
    }

    /**
     * Add package name field to {@link RewardEvent}.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom13to14(RealmSchema schema) {
        // This needs RewardEvent to exist, either from the previous step or because it was already
        // present.
        schema.get(RewardEvent.class.getSimpleName())
                .addField("pkgName", String.class);
    }

    /**
     * Create field for storing collapsed state of child card.
     *
     * @param schema of database (for modifying with).
     */
    private void migrateFrom14to15(RealmSchema schema) {
        schema.get("Kid")
                .addField("collapseCardDetails", boolean.class);
    }

    /**
     * Create {@link RecommendedAgeDbModel} and replace the recommended app age string
     * with a link to it.
     */
    private void migrateFrom15to16(RealmSchema schema) {
        schema.create(RecommendedAgeDbModel.class.getSimpleName())
                .addField("is4Plus", boolean.class)
                .addField("is7Plus", boolean.class)
                .addField("isAdult", boolean.class);
        // The old field has to go before the link can take its name. Stored age strings are
        // dropped, not converted, so migrated apps start with no age link.
        schema.get(RecommendedAppDbModel.class.getSimpleName())
                .removeField("age")
                .addRealmObjectField("age",
                        schema.get(RecommendedAgeDbModel.class.getSimpleName()));
    }

    /**
     * Realm calls this when the stored schema version is older than the configured one; oldVersion
     * is the stored version.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // The steps run as a chain: each block advances oldVersion so the next block also runs,
        // bringing a file from any older version through every later step in one call. Order
        // matters because later steps read what earlier ones created or renamed.
        if(oldVersion == 0) {
            //fun stats
            migrateFrom0to1(schema);
            ++oldVersion;
        }

        if(oldVersion == 1) {
            //paid reward table
            migrateFrom1to2(schema);
            ++oldVersion;
        }

        if(oldVersion == 2) {
            //day record and earned fun stats
            migrateFrom2to3(schema);
            ++oldVersion;
        }

        if(oldVersion == 3) {
            //added all earned fun value and reached marks
            migrateFrom3to4(schema);
            ++oldVersion;
        }

        if(oldVersion == 4) {
            //Added kid card background id
            migrateFrom4to5(schema);
            ++oldVersion;
        }

        if(oldVersion == 5) {
            //Added kid avatars fields
            migrateFrom5to6(schema);
            ++oldVersion;
        }

        if(oldVersion == 6) {
            //Added kid record day, fun time reached marks
            migrateFrom6to7(schema);
            ++oldVersion;
        }

        if(oldVersion == 7) {
            //Rename AppSession
            migrateFrom7to8(schema);
            ++oldVersion;
        }

        if(oldVersion == 8) {
            //Add ratio
            migrateFrom8to9(schema);
            ++oldVersion;
        }

        if(oldVersion == 9) {
            //Add timer editing event
            migrateFrom9to10(schema);
            ++oldVersion;
        }

        if(oldVersion == 10) {
            //Add preset avatar name
            migrateFrom10to11(schema);
            ++oldVersion;
        }

        if(oldVersion == 11) {
            //Add recommended apps
            migrateFrom11to12(schema);
            ++oldVersion;
        }

        if(oldVersion == 12) {
            //Add reward events
            migrateFrom12to13(schema);
            ++oldVersion;
        }

        if(oldVersion == 13) {
            //Add reward event package name
            migrateFrom13to14(schema);
            ++oldVersion;
        }

        if(oldVersion == 14) {
            //Collapsed card details state
            migrateFrom14to15(schema);
            ++oldVersion;
        }

        // The last step does not advance oldVersion, so a step added after it needs that increment
        // here before it can run.
        if(oldVersion == 15) {
            //Age model
            migrateFrom15to16(schema);
        }
    }
}
