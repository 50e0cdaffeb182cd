package me.talnevex.app.db;

import io.realm.RealmList;

import java.util.List;
import java.util.Map;

import me.talnevex.app.db.models.AppSessionDb;
import me.talnevex.app.db.models.FunTimeStatsUnit;
import me.talnevex.app.db.models.Kid;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.models.PaidReward;
import me.talnevex.app.models.RecommAppResponse;
import me.talnevex.app.models.statistics.EditTimeModel;
import me.talnevex.app.models.statistics.RewardEventModel;

/**
 * Storage contract for kids, sessions, rewards, statistics and recommended apps. Most calls
 * address a kid by its int id.
 */
public interface RealmDbHelper {

    /**
     * Takes the preset avatar by name, matching the presetAvatarName field added in the 10 to 11
     * migration.
     */
    int addKid(String name, int background, String presetAvatarName);

    /**
     * Add the new session record with fun or educational info.
     *
     * @param packageName           app package name
     * @param groupId               app group id
     * @param startTime             session started time
     * @param endTime               session ended time
     * @param kidId                 associated to session kid id
     * @param ratio                 session balance ratio
     */
    void addSession(String packageName, int groupId,
                    long startTime, long endTime, int kidId, float ratio);

    /**
     * Add the new fun time edit event to db.
     *
     * @param author Author identifier.
     * @param funSeconds Edited fun time in seconds.
     * @param isAdd If true - time is added to kids fun time bank,
     *              otherwise if false - time is retracted.
     */
    void addEditTimeEvent(int author, int funSeconds, boolean isAdd);

    /**
     * Add the new reward event to db.
     *
     * @param author Author identifier.
     * @param funSeconds Reward fun time in seconds.
     * @param pkgName Package name of target app.
     */
    void addRewardEvent(int author, int funSeconds, String pkgName);

    /**
     * Add the new paid reward to db.
     *
     * @param pkg Paid reward package name.
     * @param kidId associated with paid reward kid id.
     * @param rewardMinutes Paid reward duration in minutes.
     * @param payTime Paid reward payTime time.
     */
    void addPaidReward(String pkg, int kidId, int rewardMinutes, long payTime);

    void addToDb(String packageName, int appGroupId, String appLabel);

    void deleteKid(int kidId);

    void moveToGroup(String packageName, int groupId);

    void removeFromLists(String packageName);

    void resetWeekStats();

    void resetMonthStats();

    void resetYearStats();

    void updateDayStats();

    /**
     * Returns the list of kids.
     */
    List<Kid> getKidList();

    Map<String, String> getEverTrackedAppInfoList();

    Map<String, Integer> getCurrentlyTrackedList();

    Map<String, PaidReward> getPaidRewardList();

    void setFunRecordReached(int kidId, int recordHours);

    int getCurrentFunTimeRecord(int kidId);

    int getFunTime(int kidId);

    void updateFunTime(int kidId, int funTime);

    int getTmpReminderMinutes(int kidId);

    void setTmpRemainderFunMinutes(int kidId, int remainderMinutes);

    int getDayRecordDayNumber(int kidId);

    String getKidName(int kidId);

    String getKidAvatarPath(int kidId);

    String getUserPresetAvatarId(int kidId);

    void setKidAvatarPath(int kidId, String avatarUrl);

    boolean isKidUseCustomAvatar(int kidId);

    boolean isCollapseKidCardDetails(int kidId);

    /**
     * Time units differ across methods: updateKidDayRecord takes seconds,
     * addEarnedFunTimeToDayStats seconds, setAllFunTimeHours hours, and addPaidReward minutes.
     */
    void updateKidDayRecord(int kidId, int recordSeconds);

    void updateKidName(int kidId, String name);

    int getKidCardBackgroundId(int kidId);

    void setKidCardBackgroundId(int kidId, int cardBackgroundId);

    void setKidPresetAvatarId(int kidId, String presetAvatarName);

    void setDayRecordDayNumber(int kidId, int recordDay);

    int getAllFunTimeHours(int kidId);

    void setAllFunTimeHours(int kidId, int hours);

    void setKidUseCustomAvatar(int kidId, boolean isUseCustomAvatar);

    void setKidCollapseCardDetails(int kidId, boolean isCollapseCardDetails);

    void addEarnedFunTimeToDayStats(int kidId, int earnedFunTimeSec);

    int getCurrentDayEarnedFunTime(int kidId);

    /**
     * Returns nothing, so the reached marks go into the passed view model.
     */
    void fillReachedFunTimeTriggers(KidViewModel kid);

    /**
     * Returns kids fun time statistics stored in day list.
     */
    RealmList<FunTimeStatsUnit> getKidFunStats(int kidId);

    /**
     * Period bounds are in milliseconds. This method returns one int, while the List variant below
     * returns the individual events.
     */
    int getEditedTimeForPeriod(int kidId, long fromMs, long toMs);

    List<EditTimeModel> getEditedTimeListForPeriod(int kidId, long fromMs, long toMs);

    int getRewardTimeForPeriod(int kidId, long fromMs, long toMs);

    List<RewardEventModel> getRewardEventsListForPeriod(int kidId, long fromMs, long toMs);

    /**
     * Takes only a start bound, unlike getKidSessionsForPeriod, which also takes an end.
     */
    List<AppSessionDb> getKidEducSessionsFromDate(int kidId, long fromDate);

    List<AppSessionDb> getKidSessionsForPeriod(int kidId, long fromDate, long toDate);

    void clearSavedRecommendedList();

    void saveRecommendedAppsList(List<RecommAppResponse> list);

    /**
     * Returns response models rather than Realm objects, matching what saveRecommendedAppsList
     * takes.
     */
    List<RecommAppResponse> getSavedRecommendedList();
}
