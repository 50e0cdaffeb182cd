/*
 * Stores and reads the app's Realm data: kids and their fun-time counters and flags, tracked apps
 * with their group and usage stats, usage sessions, reward and edit-time events, paid rewards and
 * a cached list of recommended apps. Each public method opens the default Realm instance, works on
 * it and closes it. Reads run on the calling thread and most return copied values. Writes go
 * through executeTransactionAsync, so they are committed on Realm's background thread after the
 * method has returned. A synchronized map of package name to label is filled from every stored
 * AppInfo at construction and grows when addToDb creates a new app row, so it can be read without
 * opening Realm.
 */
package me.talnevex.app.db;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.talnevex.app.Constants;
import me.talnevex.app.db.models.AppInfo;
import me.talnevex.app.db.models.AppSessionDb;
import me.talnevex.app.db.models.AppStats;
import me.talnevex.app.db.models.EditTimeEvent;
import me.talnevex.app.db.models.FunTimeStatsUnit;
import me.talnevex.app.db.models.Kid;
import me.talnevex.app.db.models.PaidRewardDb;
import me.talnevex.app.db.models.RecommendedAppDbModel;
import me.talnevex.app.db.models.RewardEvent;
import me.talnevex.app.db.models.StringWrapperRealm;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.models.PaidReward;
import me.talnevex.app.models.RecommAppResponse;
import me.talnevex.app.models.statistics.EditTimeModel;
import me.talnevex.app.models.statistics.RewardEventModel;
import me.talnevex.app.utils.DateUtils;

public class RealmDbHelperMainImpl implements RealmDbHelper {
    /**
     * Package name to app label for every app ever stored, including apps later set back to the
     * neutral group. It is synchronized because addToDb writes to it from inside an async
     * transaction, on a different thread from the callers that read it through
     * getEverTrackedAppInfoList.
     */
    private Map<String, String> mEverTrackedAppLabelsList = Collections.synchronizedMap(new HashMap<String, String>());

    public RealmDbHelperMainImpl() {
        // Fills the label map before any other method can run, so getEverTrackedAppInfoList is
        // complete from the start instead of only holding apps added in this session.
        fillAllTrackedAppInfo();
    }

    @Override
    public List<Kid> getKidList() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the kids from the Realm instance, so the returned list stays
        // readable after close; managed objects would become invalid.
        List<Kid> kidList = realm.copyFromRealm(realm.where(Kid.class)
                .findAll());
        realm.close();
        return kidList;
    }

    @Override
    public Map<String, Integer> getCurrentlyTrackedList() {
        Map<String, Integer> trackedList = new HashMap<>();

        Realm realm = Realm.getDefaultInstance();

        // groups 1, 2 and 3 are tracked; 0 means not tracked
        RealmResults<AppInfo> appInfoList = realm.where(AppInfo.class).equalTo("appGroupId", Constants.ID_GROUP_FUN)
                .or()
                .equalTo("appGroupId", Constants.ID_GROUP_EDUC)
                .or()
                .equalTo("appGroupId", Constants.ID_GROUP_BLOCKED)
                .findAll();
        // If the same package name appears in more than one row, the last row read wins in the
        // map.
        for (AppInfo appInfo : appInfoList) {
            trackedList.put(appInfo.getAppPackageName(), appInfo.getAppGroupId());
        }
        realm.close();
        return trackedList;
    }

    @Override
    public void addToDb(final String packageName, final int appGroupId, final String appLabel) {
        Realm realm = Realm.getDefaultInstance();
        // The write runs later on a background Realm passed into execute; the outer instance only
        // starts the transaction and can be closed straight away.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                AppInfo appInfo = realm.where(AppInfo.class)
                        .equalTo("mAppPackageName", packageName)
                        .findFirst();
                // Only a package with no row yet gets a new AppInfo, a new cleared stats object
                // and a map entry; an existing row just gets its group changed and keeps its label
                // and stats.
                if (appInfo == null) {
                    // The stats object is created as a managed object first, so copyToRealm below
                    // stores an AppInfo that links to this row instead of needing its own stats
                    // copy.
                    AppStats appStats = realm.createObject(AppStats.class);
                    appStats.writeClearStats();
                    appInfo = new AppInfo();
                    appInfo.setAppPackageName(packageName);
                    appInfo.setAppGroupId(appGroupId);
                    appInfo.setAppStats(appStats);
                    appInfo.setAppLabel(appLabel);
                    // The map is updated inside the transaction body, so the label appears there
                    // at about the time the row is written, not when addToDb returns.
                    mEverTrackedAppLabelsList.put(packageName, appLabel);
                    realm.copyToRealm(appInfo);
                } else {
                    appInfo.setAppGroupId(appGroupId);
                }
            }
        });
        realm.close();
    }

    @Override
    public void removeFromLists(final String packageName) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                AppInfo appInfo = realm.where(AppInfo.class)
                        .equalTo("mAppPackageName", packageName)
                        .findFirst();
                if (appInfo != null) {
                    // The row is kept and only moved to the neutral group, so its stats survive
                    // and its label stays in the map; getCurrentlyTrackedList will no longer
                    // return it.
                    appInfo.setAppGroupId(Constants.ID_GROUP_NEUTRAL);
                }
            }
        });
        realm.close();
    }

    @Override
    public void moveToGroup(final String packageName, final int appGroupId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Unlike addToDb, nothing is created: if the package has no row, findFirst returns
                // null, the call throws, and the async transaction is cancelled.
                realm.where(AppInfo.class).equalTo("mAppPackageName", packageName)
                        .findFirst().setAppGroupId(appGroupId);
            }
        });

        realm.close();
    }

    @Override
    public void updateDayStats() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (AppInfo appInfo : realm.where(AppInfo.class).findAll()) {
                    // Moves every app's stats to a new day. The reset methods below also call this
                    // after their coarser reset, so a period change always starts a new day as
                    // well.
                    appInfo.getAppStats().changeDayStats();
                }
            }
        });
        realm.close();
    }

    @Override
    public void resetMonthStats() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (AppInfo appInfo : realm.where(AppInfo.class).findAll()) {
                    // Month is reset before day, matching the year reset below, which goes year,
                    // month, then day.
                    appInfo.getAppStats().changeMonth();
                    appInfo.getAppStats().changeDayStats();
                }
            }
        });
        realm.close();
    }

    @Override
    public void resetWeekStats() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (AppInfo appInfo : realm.where(AppInfo.class).findAll()) {
                    appInfo.getAppStats().changeWeek();
                    appInfo.getAppStats().changeDayStats();
                }
            }
        });
        realm.close();
    }

    @Override
    public void resetYearStats() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A year change resets all three levels for each app, so no month or day values
                // from the old year are carried over.
                for (AppInfo appInfo : realm.where(AppInfo.class).findAll()) {
                    appInfo.getAppStats().changeYear();
                    appInfo.getAppStats().changeMonth();
                    appInfo.getAppStats().changeDayStats();
                }
            }
        });
        realm.close();
    }

    @Override
    public void addSession(final String packageName, final int groupId, final long startTime,
                           final long stopTime, final int authorId,
                           final float balance) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The session row is written even when the package has no AppInfo row; in that
                // case the getAppStats call below throws and the async transaction is cancelled,
                // so the session row is not kept either.
                AppInfo appInfo = realm.where(AppInfo.class)
                        .equalTo("mAppPackageName", packageName)
                        .findFirst();
                AppSessionDb appSessionDb = realm.createObject(AppSessionDb.class);
                appSessionDb.setStartTime(startTime);
                appSessionDb.setStopTime(stopTime);
                appSessionDb.setPackageName(packageName);
                appSessionDb.setAuthorId(authorId);
                appSessionDb.setAppGroupId(groupId);
                appSessionDb.setBalance(balance);

                // The duration uses whatever time unit the caller passes; for example start 1000
                // and stop 61000 add 60000 to the app's stats.
                long sessionDuration = stopTime - startTime;
                appInfo.getAppStats().addToStats(sessionDuration);
            }
        });
        realm.close();
    }

    @Override
    public List<AppSessionDb> getKidEducSessionsFromDate(int kidId, long startDate) {
        Realm realm = Realm.getDefaultInstance();
        // Sessions are matched on stop time, so one that began before startDate but ended after it
        // still counts. The Realm instance is not closed here because the returned RealmResults
        // are live and read through it.
        return realm.where(AppSessionDb.class)
                .equalTo("mAuthorId", kidId)
                .equalTo("appGroupId", Constants.ID_GROUP_EDUC)
                .greaterThan("mStopTime", startDate)
                .findAll();
    }

    @Override
    public List<AppSessionDb> getKidSessionsForPeriod(int kidId, long startDate, long endDate) {
        Realm realm = Realm.getDefaultInstance();
        // Both bounds are strict: a session whose stop time equals startDate or endDate is left
        // out.
        return realm.where(AppSessionDb.class)
                .equalTo("mAuthorId", kidId)
                .greaterThan("mStopTime", startDate)
                .lessThan("mStopTime", endDate)
                .findAll();
    }

    @Override
    public String getKidName(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        // Expects the kid to exist; findFirst returns null for an unknown id and the chained
        // getter throws before close is reached. The getters below that chain on findFirst work
        // the same way.
        String name = realm.where(Kid.class).equalTo("id", kidId).findFirst().getName();
        realm.close();
        return name;
    }

    @Override
    public int getKidCardBackgroundId(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        int bgId = realm.where(Kid.class).equalTo("id", kidId).findFirst().getCardBackgroundId();
        realm.close();
        return bgId;
    }

    @Override
    public void setKidCardBackgroundId(int kidId, int cardId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class)
                        .equalTo("id", kidId)
                        .findFirst();
                // A missing kid is skipped here, while setDayRecordDayNumber and
                // updateKidDayRecord call the setter directly and cancel the transaction when the
                // id is unknown.
                if (kid != null) {
                    kid.setCardBackgroundId(cardId);
                }
            }
        });
        realm.close();
    }

    @Override
    public int getDayRecordDayNumber(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        int dayRecord = realm.where(Kid.class).equalTo("id", kidId).findFirst().getRecordDay();
        realm.close();
        return dayRecord;
    }

    @Override
    public void setDayRecordDayNumber(final int kidId, final int dayNumber) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class)
                        .equalTo("id", kidId)
                        .findFirst();
                kid.setRecordDay(dayNumber);
            }
        });
        realm.close();
    }

    @Override
    public int getCurrentFunTimeRecord(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        int dayRecord = realm.where(Kid.class).equalTo("id", kidId).findFirst().getFunTimeDayRecordSeconds();
        realm.close();
        return dayRecord;
    }

    @Override
    public void updateKidDayRecord(final int kidId, final int newRecordSeconds) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class)
                        .equalTo("id", kidId)
                        .findFirst();
                kid.setFunTimeDayRecordSeconds(newRecordSeconds);
            }
        });
        realm.close();
    }

    @Override
    public Map<String, String> getEverTrackedAppInfoList() {
        // Returns the shared synchronized map itself, so callers see later additions; iterating it
        // still needs a lock on the map, as Collections.synchronizedMap requires.
        return mEverTrackedAppLabelsList;
    }

    @Override
    public int getAllFunTimeHours(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        int hours = realm.where(Kid.class).equalTo("id", kidId).findFirst().getAllEarnedFunTimeHours();
        realm.close();
        return hours;
    }

    @Override
    public void setAllFunTimeHours(final int kidId, final int newFunTimeHours) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The value is stored as given, with no check against the current total.
                realm.where(Kid.class).equalTo("id", kidId).findFirst().setAllEarnedFunTimeHours(newFunTimeHours);
            }
        });
        realm.close();
    }

    @Override
    public void updateFunTime(final int kidId, final int newFunTime) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // For example, with newFunTime of -30 the stored value becomes the maximum, not
                // zero, and a value of maximum plus one also becomes the maximum.
                int funTime = newFunTime;
                // out-of-range values are clamped to the maximum
                if (newFunTime > Constants.MAX_FUN_TIME_SECONDS || newFunTime < 0) {
                    funTime = Constants.MAX_FUN_TIME_SECONDS;
                }
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                if (kid != null) {
                    kid.setFunTime(funTime);
                    // The same clamped value goes into both the kid's current fun time and today's
                    // entry of its fun stats, so the two agree after this transaction.
                    updateFunStats(realm, kid.getFunStats(), funTime);
                }
            }
        });
        realm.close();
    }

    @Override
    public int getFunTime(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        int funTime = realm.where(Kid.class).equalTo("id", kidId).findFirst().getFunTime();
        realm.close();
        return funTime;
    }

    @Override
    public void updateKidName(final int kidId, final String newName) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                kid.setName(newName);
            }
        });
        realm.close();
    }

    @Override
    public void deleteKid(final int kidId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                // Only the Kid row is deleted; sessions, reward and edit events, and paid rewards
                // that carry this kid's id are left as they are.
                kid.deleteFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public void setFunRecordReached(final int kidId, final int funRecord) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                // Only the eight values listed set a flag; any other value, such as 20, leaves the
                // kid unchanged. Flags are only ever set to true here.
                switch (funRecord) {
                    case 5:
                        kid.setFunTimeReached5(true);
                        break;
                    case 10:
                        kid.setFunTimeReached10(true);
                        break;
                    case 25:
                        kid.setFunTimeReached25(true);
                        break;
                    case 50:
                        kid.setFunTimeReached50(true);
                        break;
                    case 100:
                        kid.setFunTimeReached100(true);
                        break;
                    case 250:
                        kid.setFunTimeReached250(true);
                        break;
                    case 500:
                        kid.setFunTimeReached500(true);
                        break;
                    case 1000:
                        kid.setFunTimeReached1000(true);
                        break;
                }
            }
        });
        realm.close();
    }

    @Override
    public int addKid(String name, final int cardBgId, String presetAvatarName) {
        Realm realm = Realm.getDefaultInstance();
        // id derived from the low 28 bits of the current time
        final int newKidId = (int) (System.currentTimeMillis() & 0xFFFFFFF);
        realm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Kid kid = realm.createObject(Kid.class);
                        kid.setId(newKidId);
                        kid.setName(name);
                        kid.setCardBackgroundId(cardBgId);
                        // With no preset name, the avatar fields keep the model's defaults.
                        if (presetAvatarName != null) {
                            kid.setPresetAvatarName(presetAvatarName);
                            kid.setUseCustomAvatar(false);
                        }
                    }
                });
        realm.close();
        // The id is returned at once while the row is written in the background, so a read by this
        // id right after the call can find no kid yet.
        return newKidId;
    }

    @Override
    public String getKidAvatarPath(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        String avatarPath = realm.where(Kid.class).equalTo("id", kidId).findFirst().getAvatarPath();
        realm.close();
        return avatarPath;
    }

    @Override
    public void setKidAvatarPath(final int kidId, final String path) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                kid.setAvatarPath(path);
            }
        });
        realm.close();
    }

    @Override
    public void addRewardEvent(final int authorId, final int rewardSeconds, final String pkgName) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RewardEvent rewardEvent = realm.createObject(RewardEvent.class);
                // The event is stamped when the transaction runs, not when addRewardEvent is
                // called, so the two times can differ slightly.
                rewardEvent.setRewardTime(System.currentTimeMillis());
                rewardEvent.setAuthorId(authorId);
                rewardEvent.setFunTimeSeconds(rewardSeconds);
                rewardEvent.setPkgName(pkgName);
            }
        });
        realm.close();
    }

    @Override
    public void addEditTimeEvent(final int authorId, final int editTimeSeconds, final boolean isAdd) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EditTimeEvent editTimeEvent = realm.createObject(EditTimeEvent.class);
                editTimeEvent.setEventTime(System.currentTimeMillis());
                editTimeEvent.setAuthorId(authorId);
                editTimeEvent.setFunTimeSeconds(editTimeSeconds);
                // The seconds are stored as given; isAdd records the direction separately.
                editTimeEvent.setAdd(isAdd);
            }
        });
        realm.close();
    }

    @Override
    public int getRewardTimeForPeriod(int authorId, long startTime, long endTime) {
        int seconds = 0;
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RewardEvent> events = realm.where(RewardEvent.class)
                .equalTo("authorId", authorId)
                .between("rewardTime", startTime, endTime)
                .findAll();
        for (RewardEvent event : events) {
            seconds += event.getFunTimeSeconds();
        }
        realm.close();
        return seconds;
    }

    @Override
    public int getEditedTimeForPeriod(int authorId, long startTime, long endTime) {
        int seconds = 0;
        Realm realm = Realm.getDefaultInstance();
        RealmResults<EditTimeEvent> events = realm.where(EditTimeEvent.class)
                .equalTo("authorId", authorId)
                .between("eventTime", startTime, endTime)
                .findAll();
        // The isAdd flag is not read here, so events of both directions add their seconds to the
        // same total.
        for (EditTimeEvent event : events) {
            seconds += event.getFunTimeSeconds();
        }
        realm.close();
        return seconds;
    }

    @Override
    public List<RewardEventModel> getRewardEventsListForPeriod(int authorId, long startTime, long endTime) {
        List<RewardEventModel> list = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RewardEvent> events = realm.where(RewardEvent.class)
                .equalTo("authorId", authorId)
                .between("rewardTime", startTime, endTime)
                .findAll();
        for (RewardEvent event : events) {
            // Values are copied into plain models while the Realm instance is open, so the list
            // stays usable after close.
            list.add(new RewardEventModel(event.getRewardTime(), event.getFunTimeSeconds(), event.getPkgName()));
        }
        realm.close();
        return list;
    }

    @Override
    public List<EditTimeModel> getEditedTimeListForPeriod(int authorId, long startTime, long endTime) {
        List<EditTimeModel> list = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<EditTimeEvent> events = realm.where(EditTimeEvent.class)
                .equalTo("authorId", authorId)
                .between("eventTime", startTime, endTime)
                .findAll();
        for (EditTimeEvent event : events) {
            // The same copying as above, keeping each event's direction flag in the model.
            list.add(new EditTimeModel(event.getEventTime(), event.getFunTimeSeconds(), event.isAdd()));
        }
        realm.close();
        return list;
    }

    @Override
    public String getUserPresetAvatarId(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        String presetAvatarName = realm.where(Kid.class).equalTo("id", kidId).findFirst().getPresetAvatarName();
        realm.close();
        return presetAvatarName;
    }

    @Override
    public void setKidPresetAvatarId(final int kidId, final String presetAvatarName) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                // An unknown id is skipped silently, as in the other avatar setters below.
                if (kid != null) kid.setPresetAvatarName(presetAvatarName);
            }
        });
        realm.close();
    }

    @Override
    public boolean isKidUseCustomAvatar(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        boolean isKidUseCustomAvatar = realm.where(Kid.class).equalTo("id", kidId).findFirst().isUseCustomAvatar();
        realm.close();
        return isKidUseCustomAvatar;
    }

    @Override
    public void setKidUseCustomAvatar(final int kidId, final boolean isUseCustomAvatar) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                if (kid != null) kid.setUseCustomAvatar(isUseCustomAvatar);
            }
        });
        realm.close();
    }

    @Override
    public void setKidCollapseCardDetails(final int kidId, final boolean collapseCardDetails) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                if (kid != null) {
                    kid.setCollapseCardDetails(collapseCardDetails);
                }
            }
        });
        realm.close();
    }

    @Override
    public boolean isCollapseKidCardDetails(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
        boolean result;
        // This is the only getter here that checks for a missing kid; an unknown id returns false.
        if (kid != null) {
            result = kid.isCollapseCardDetails();
        } else result = false;
        realm.close();
        return result;
    }

    @Override
    public RealmList<FunTimeStatsUnit> getKidFunStats(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        // Returns the kid's managed list, so the Realm instance is left open and the list reflects
        // later writes to it.
        return realm.where(Kid.class).equalTo("id", kidId).findFirst().getFunStats();
    }

    @Override
    public void addEarnedFunTimeToDayStats(final int kidId, final int earnedFunTimeSeconds) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                // Adds to today's earned total through addEarnedFunTime; the kid's separate
                // fun-stats list is handled by updateFunStats instead.
                addEarnedFunTime(realm, kid.getEarnedFunStats(), earnedFunTimeSeconds);
            }
        });
        realm.close();
    }

    @Override
    public int getCurrentDayEarnedFunTime(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
        int earnedCurrentDayFunTimeSeconds = calculateCurrentDayFunTimeEarned(kid.getEarnedFunStats());
        realm.close();
        return earnedCurrentDayFunTimeSeconds;
    }

    @Override
    public void fillReachedFunTimeTriggers(KidViewModel kid) {
        Realm realm = Realm.getDefaultInstance();
        // Copies all eight milestone flags from the stored kid into the view model, passing false
        // as the second argument of each setter.
        Kid kidDb = realm.where(Kid.class).equalTo("id", kid.getId()).findFirst();
        kid.setFunTimeReached5(kidDb.isFunTimeReached5(), false);
        kid.setFunTimeReached10(kidDb.isFunTimeReached10(), false);
        kid.setFunTimeReached25(kidDb.isFunTimeReached25(), false);
        kid.setFunTimeReached50(kidDb.isFunTimeReached50(), false);
        kid.setFunTimeReached100(kidDb.isFunTimeReached100(), false);
        kid.setFunTimeReached250(kidDb.isFunTimeReached250(), false);
        kid.setFunTimeReached500(kidDb.isFunTimeReached500(), false);
        kid.setFunTimeReached1000(kidDb.isFunTimeReached1000(), false);
        realm.close();
    }

    @Override
    public void addPaidReward(final String pkgName, final int kidId, final int rewardMinutes, final long payTime) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PaidRewardDb paidRewardDb = realm.createObject(PaidRewardDb.class);
                paidRewardDb.setPkgName(pkgName);
                paidRewardDb.setKidId(kidId);
                paidRewardDb.setRewardMinutes(rewardMinutes);
                paidRewardDb.setPayTime(payTime);
            }
        });
        realm.close();
    }

    @Override
    public Map<String, PaidReward> getPaidRewardList() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<PaidRewardDb> result = realm.where(PaidRewardDb.class).findAll();
        Map<String, PaidReward> rewardsMap = new HashMap<>();
        for (PaidRewardDb paidRewardDb : result) {
            PaidReward paidReward = new PaidReward(paidRewardDb.getPkgName(), paidRewardDb.getKidId(), paidRewardDb.getRewardMinutes(), paidRewardDb.getPayTime());
            // The key joins the package name and kid id as text, for example package "a.b" and kid
            // 42 give "a.b42". When rows share a key, the one read last replaces the earlier one.
            rewardsMap.put(paidRewardDb.getPkgName() + paidRewardDb.getKidId(), paidReward);
        }
        realm.close();
        return rewardsMap;
    }

    @Override
    public int getTmpReminderMinutes(int kidId) {
        Realm realm = Realm.getDefaultInstance();
        Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
        int tmpRemainderMinutes = kid.getTmpFunTimeReminderMinutes();
        realm.close();
        return tmpRemainderMinutes;
    }

    @Override
    public void setTmpRemainderFunMinutes(final int kidId, final int newTmpRemainderMinutes) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Kid kid = realm.where(Kid.class).equalTo("id", kidId).findFirst();
                kid.setTmpFunTimeReminderMinutes(newTmpRemainderMinutes);
            }
        });
        realm.close();
    }

    @Override
    public void clearSavedRecommendedList() {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RecommendedAppDbModel> list = realm.where(RecommendedAppDbModel.class).findAll();
        // This delete is synchronous, unlike the other writes, so the cache is already empty when
        // the method returns and a following saveRecommendedAppsList does not race with it.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                list.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public void saveRecommendedAppsList(final List<RecommAppResponse> appList) {
        Realm realm = Realm.getDefaultInstance();
        // Rows are appended without removing existing ones, so callers clear the cache first;
        // saving twice without clearing stores each app twice.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RecommendedAppDbModel recommDb;
                StringWrapperRealm strDb;
                for (RecommAppResponse app : appList) {
                    recommDb = realm.createObject(RecommendedAppDbModel.class);
                    recommDb.setAppId(app.getAppId());
                    // Each string becomes its own wrapper object added to the matching list in
                    // source order; the same is done for titles, summaries, descriptions and icons
                    // below.
                    for (String lang : app.getLanguages()) {
                        strDb = realm.createObject(StringWrapperRealm.class);
                        strDb.setStr(lang);
                        recommDb.getLanguages().add(strDb);
                    }
                    for (String title : app.getTitles()) {
                        strDb = realm.createObject(StringWrapperRealm.class);
                        strDb.setStr(title);
                        recommDb.getTitles().add(strDb);
                    }
                    recommDb.setUrl(app.getUrl());
                    recommDb.setType(app.getType());
                    recommDb.setAge(app.getAge());
                    for (String summary : app.getSummaries()) {
                        strDb = realm.createObject(StringWrapperRealm.class);
                        strDb.setStr(summary);
                        recommDb.getSummaries().add(strDb);
                    }
                    for (String desc : app.getDescriptions()) {
                        strDb = realm.createObject(StringWrapperRealm.class);
                        strDb.setStr(desc);
                        recommDb.getDescriptions().add(strDb);
                    }
                    for (String icon : app.getIcons()) {
                        strDb = realm.createObject(StringWrapperRealm.class);
                        strDb.setStr(icon);
                        recommDb.getIcons().add(strDb);
                    }
                }

            }
        });
        realm.close();
    }

    @Override
    public List<RecommAppResponse> getSavedRecommendedList() {
        List<RecommAppResponse> list = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RecommendedAppDbModel> cached = realm.where(RecommendedAppDbModel.class).findAll();
        for (RecommendedAppDbModel recommDb : cached) {
            // Each row is converted before the Realm instance is closed.
            RecommAppResponse responseModel = recommDb.toResponseModel();
            list.add(responseModel);
        }
        realm.close();
        return list;
    }

    /**
     * The list is kept newest first: only the first unit is checked, and a new day's unit is
     * inserted at index 0.
     */
    private void addEarnedFunTime(Realm realm, RealmList<FunTimeStatsUnit> earnedFunStats, int earnedFunTimeSeconds) {
        int currentDay = DateUtils.getIntDayFromDate(new Date());
        FunTimeStatsUnit currentDayUnit = null;
        if (!earnedFunStats.isEmpty()) currentDayUnit = earnedFunStats.first();
        // If the first unit is today, the seconds are added: 300 stored plus 120 earned gives 420.
        // If the list is empty or the first unit is an older day, a new unit holding 120 is put at
        // the front.
        if (currentDayUnit != null && currentDayUnit.getDay() == currentDay) {
            currentDayUnit.setFunTime(currentDayUnit.getFunTime() + earnedFunTimeSeconds);
        } else {
            currentDayUnit = realm.createObject(FunTimeStatsUnit.class);
            currentDayUnit.setDay(currentDay);
            currentDayUnit.setFunTime(earnedFunTimeSeconds);
            earnedFunStats.add(0, currentDayUnit);
        }
    }

    /**
     * Follows the same newest-first rule as addEarnedFunTime but overwrites today's value instead
     * of adding to it: a unit holding 300 given 120 now holds 120.
     */
    private void updateFunStats(Realm realm, RealmList<FunTimeStatsUnit> funStats, int newFunTime) {
        int currentDay = DateUtils.getIntDayFromDate(new Date());
        FunTimeStatsUnit currentDayUnit = null;
        if (!funStats.isEmpty()) currentDayUnit = funStats.first();
        if (currentDayUnit != null && currentDayUnit.getDay() == currentDay) {
            currentDayUnit.setFunTime(newFunTime);
        } else {
            currentDayUnit = realm.createObject(FunTimeStatsUnit.class);
            currentDayUnit.setDay(currentDay);
            currentDayUnit.setFunTime(newFunTime);
            funStats.add(0, currentDayUnit);
        }
    }

    /**
     * Reads only the first unit, so it returns 0 when the list is empty or the first unit belongs
     * to an earlier day.
     */
    private int calculateCurrentDayFunTimeEarned(RealmList<FunTimeStatsUnit> earnedFunStats) {
        int funTimeEarned = 0;
        int currentDay = DateUtils.getIntDayFromDate(new Date());
        FunTimeStatsUnit currentDayUnit = null;
        if (!earnedFunStats.isEmpty()) currentDayUnit = earnedFunStats.first();
        if (currentDayUnit != null && currentDayUnit.getDay() == currentDay) {
            funTimeEarned = currentDayUnit.getFunTime();
        }
        return funTimeEarned;
    }

    private void fillAllTrackedAppInfo() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<AppInfo> appInfoList = realm.where(AppInfo.class).findAll();
        // Every AppInfo row is read whatever its group, so apps moved back to neutral still get a
        // label entry.
        for (AppInfo appInfo : appInfoList) {
            mEverTrackedAppLabelsList.put(appInfo.getAppPackageName(), appInfo.getAppLabel());
        }
        realm.close();
    }
}
