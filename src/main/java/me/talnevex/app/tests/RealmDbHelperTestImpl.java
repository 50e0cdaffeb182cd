/*
 * Keeps kid profiles in an in-memory list and answers the RealmDbHelper calls from it, so code
 * that needs a database helper can run without stored data. The constructor seeds one kid under
 * TestConstants.TEST_KID_ID, the same id SettingsManagerTestImpl reports as current, so per-kid
 * lookups made with that id find a profile. Every per-kid getter and setter resolves its id
 * through getKidById: for unknown ids, getters return fixed fallbacks and setters do nothing.
 * Tracked apps come from TestUtils, which picks packages installed on the device, while session,
 * reward and statistics calls return empty results or keep nothing.
 */
package me.talnevex.app.tests;

import android.content.Context;
import android.text.TextUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.talnevex.app.Constants;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.db.models.AppSessionDb;
import me.talnevex.app.db.models.FunTimeStatsUnit;
import me.talnevex.app.db.models.Kid;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.models.PaidReward;
import me.talnevex.app.models.RecommAppResponse;
import me.talnevex.app.models.statistics.EditTimeModel;
import me.talnevex.app.models.statistics.RewardEventModel;

public class RealmDbHelperTestImpl implements RealmDbHelper {


    private Context mContext;
    /**
     * Package-to-label map created empty in the constructor; no method in this class puts entries
     * into it, and getEverTrackedAppInfoList hands out this same instance.
     */
    private Map<String, String> mEverTrackedAppLabelsList;
    /**
     * Backing store for every kid lookup, kept in insertion order; lookups and deletion both act
     * on the first entry with a matching id.
     */
    private List<Kid> mKidsList;


    public RealmDbHelperTestImpl(Context context) {
        mContext = context;
        mEverTrackedAppLabelsList = new HashMap<>();
        mKidsList = new ArrayList<>();
        // The seed kid uses a preset avatar rather than a custom one, with the same preset name
        // that getUserPresetAvatarId falls back to for unknown ids.
        Kid kid = new Kid();
        kid.setUseCustomAvatar(false);
        kid.setPresetAvatarName("vec_8_big");
        kid.setId(TestConstants.TEST_KID_ID);
        kid.setName(TestConstants.TEST_USER_NAME);
        mKidsList.add(kid);
        fillAllTrackedAppInfo();
    }


    private void fillAllTrackedAppInfo() {
    }


    /**
     * Linear scan that returns the first kid whose id matches, or null when none does; every
     * per-kid method below uses that null to choose its fallback or to skip its update.
     */
    private Kid getKidById(int kidId) {
        for (Kid kid : mKidsList) {
            if (kid.getId() == kidId) {
                return kid;
            }
        }
        return null;
    }


    @Override
    public void addEarnedFunTimeToDayStats(int kidId, int earnedFunSessionTime) {

    }


    @Override
    public void addEditTimeEvent(int kidId, int funSeconds, boolean addition) {

    }


    @Override
    public int addKid(String userName, int cardBackgroundId, String presetAvatarName) {
        // id derived from the current time, kept to the lower 28 bits
        long uniqueId = System.currentTimeMillis() & 0xFFFFFFFL;
        // Masking to 28 bits keeps the value under 268,435,456, so the int cast never turns
        // negative; for example a clock of 1,000,000,000,000 ms gives the id 77,926,400.
        Kid kid = new Kid();
        kid.setId((int)uniqueId);
        kid.setName(userName);
        kid.setCardBackgroundId(cardBackgroundId);
        // With a null preset name the avatar fields keep whatever Kid starts with.
        if(presetAvatarName != null) {
            kid.setPresetAvatarName(presetAvatarName);
            kid.setUseCustomAvatar(false);
        }
        mKidsList.add(kid);
        return (int)uniqueId;
    }


    @Override
    public void addPaidReward(String pkg, int kidId, int rewardMinutes, long payTime) {

    }


    @Override
    public void addRewardEvent(int kidId, int funSeconds, String pkgName) {

    }


    @Override
    public void addSession(String packageName, int groupId, long startSessionTime, long endSessionTime, int kidId, float sessionBalanceRatio) {

    }


    @Override
    public void addToDb(String packageName, int appGroupId, String appLabel) {

    }


    @Override
    public void clearSavedRecommendedList() {

    }


    /**
     * Removes only the first kid with the given id, by index, and returns at once, so the loop
     * never continues over the shifted list; an unknown id leaves the list unchanged.
     */
    @Override
    public void deleteKid(int kidId) {
        for (int i = 0; i < mKidsList.size(); i++) {
            if(mKidsList.get(i).getId() == kidId) {
                mKidsList.remove(i);
                return;
            }
        }
    }


    /**
     * Clears all eight fun-time milestone flags on the given view model, passing false for both
     * arguments of each setter, so no milestone shows as reached.
     */
    @Override
    public void fillReachedFunTimeTriggers(KidViewModel kid) {
        kid.setFunTimeReached5(false, false);
        kid.setFunTimeReached10(false, false);
        kid.setFunTimeReached25(false, false);
        kid.setFunTimeReached50(false, false);
        kid.setFunTimeReached100(false, false);
        kid.setFunTimeReached250(false, false);
        kid.setFunTimeReached500(false, false);
        kid.setFunTimeReached1000(false, false);
    }


    @Override
    public int getAllFunTimeHours(int currentKidId) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            return kid.getAllEarnedFunTimeHours();
        }
        return 0;
    }


    @Override
    public int getCurrentDayEarnedFunTime(int kidId) {
        return 0;
    }


    /**
     * For an unknown kid this returns 100 rather than 0, unlike the other numeric getters here.
     */
    @Override
    public int getCurrentFunTimeRecord(int currentKidId) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            return kid.getFunTimeDayRecordSeconds();
        }
        return 100;
    }


    /**
     * Builds a fresh map from package name to group id: the first selected installed test app goes
     * to the educational group, the second to the fun group and the third to the blocked group.
     * Each TestUtils call queries the package manager again. An empty name means too few
     * candidates are installed, so that group is left out; with only two candidates installed, the
     * map has two entries.
     */
    @Override
    public Map<String, Integer> getCurrentlyTrackedList() {
        Map<String, Integer> apps = new HashMap<>();
        String edApp = TestUtils.getTestEducApp(mContext);
        if(!TextUtils.isEmpty(edApp)) {
            apps.put(edApp, Constants.ID_GROUP_EDUC);
        }
        if(!TextUtils.isEmpty(TestUtils.getTestFunApp(mContext))) {
            apps.put(TestUtils.getTestFunApp(mContext), Constants.ID_GROUP_FUN);
        }
        if(!TextUtils.isEmpty(TestUtils.getTestBlockedApp(mContext))) {
            apps.put(TestUtils.getTestBlockedApp(mContext), Constants.ID_GROUP_BLOCKED);
        }
        return apps;
    }


    /**
     * Unknown kids report day 1 as their record day.
     */
    @Override
    public int getDayRecordDayNumber(int currentKidId) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            return kid.getRecordDay();
        }
        return 1;
    }


    @Override
    public int getEditedTimeForPeriod(int kidId, long fromTime, long toTime) {
        return 0;
    }


    @Override
    public List<EditTimeModel> getEditedTimeListForPeriod(int kidId, long fromTime, long toTime) {
        return new ArrayList<>();
    }


    /**
     * Returns the internal map itself, not a copy.
     */
    @Override
    public Map<String, String> getEverTrackedAppInfoList() {
        return mEverTrackedAppLabelsList;
    }


    @Override
    public int getFunTime(int currentKidId) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            return kid.getFunTime();
        }
        return 0;
    }


    @Override
    public String getKidAvatarPath(int kidId) {
        Kid kid = getKidById(kidId);
        if (kid != null) {
            return kid.getAvatarPath();
        }
        return "";
    }


    @Override
    public int getKidCardBackgroundId(int currentKidId) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            return kid.getCardBackgroundId();
        }
        return 0;
    }


    @Override
    public List<AppSessionDb> getKidEducSessionsFromDate(int currentKidId, long fromDate) {
        return new ArrayList<>();
    }


    @Override
    public RealmList<FunTimeStatsUnit> getKidFunStats(int kidId) {
        return new RealmList<>();
    }


    /**
     * Returns the internal list itself, so adding or removing through it changes what getKidById
     * and deleteKid see.
     */
    @Override
    public List<Kid> getKidList() {
        return mKidsList;
    }


    @Override
    public String getKidName(int currentKidId) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            return kid.getName();
        }
        return "";
    }


    @Override
    public List<AppSessionDb> getKidSessionsForPeriod(int currentKidId, long fromDate, long toDate) {
        return new ArrayList<>();
    }


    @Override
    public Map<String, PaidReward> getPaidRewardList() {
        return new HashMap<>();
    }


    @Override
    public List<RewardEventModel> getRewardEventsListForPeriod(int kidId, long fromDate, long toDate) {
        return new ArrayList<>();
    }


    @Override
    public int getRewardTimeForPeriod(int kidId, long fromDate, long toDate) {
        return 0;
    }


    @Override
    public List<RecommAppResponse> getSavedRecommendedList() {
        return new ArrayList<>();
    }


    @Override
    public int getTmpReminderMinutes(int currentKidId) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            return kid.getTmpFunTimeReminderMinutes();
        }
        return 0;
    }


    /**
     * The fallback for an unknown kid equals the preset name given to the seed kid in the
     * constructor.
     */
    @Override
    public String getUserPresetAvatarId(int currentKidId) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            return kid.getPresetAvatarName();
        }
        return "vec_8_big";
    }


    @Override
    public boolean isCollapseKidCardDetails(int currentKidId) {
        return false;
    }


    @Override
    public boolean isKidUseCustomAvatar(int kidId) {
        Kid kid = getKidById(kidId);
        if (kid != null) {
            return kid.isUseCustomAvatar();
        }
        return false;
    }


    @Override
    public void moveToGroup(String packageName, int groupId) {

    }


    @Override
    public void removeFromLists(String packageName) {

    }


    @Override
    public void resetMonthStats() {

    }


    @Override
    public void resetWeekStats() {

    }


    @Override
    public void resetYearStats() {

    }


    @Override
    public void saveRecommendedAppsList(List<RecommAppResponse> appList) {

    }


    /**
     * Like every per-kid setter here, this does nothing when no kid has the given id.
     */
    @Override
    public void setAllFunTimeHours(int currentKidId, int hours) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            kid.setAllEarnedFunTimeHours(hours);
        }
    }


    @Override
    public void setDayRecordDayNumber(int currentKidId, int dayNumber) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            kid.setRecordDay(dayNumber);
        }
    }


    @Override
    public void setFunRecordReached(int currentKidId, int recordHours) {

    }


    @Override
    public void setKidAvatarPath(int kidId, String filePath) {
        Kid kid = getKidById(kidId);
        if (kid != null) {
            kid.setAvatarPath(filePath);
        }
    }


    @Override
    public void setKidCardBackgroundId(int currentKidId, int cardBackgroundId) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            kid.setCardBackgroundId(cardBackgroundId);
        }
    }


    @Override
    public void setKidCollapseCardDetails(int kidId, boolean collapseCardDetails) {

    }


    @Override
    public void setKidPresetAvatarId(int currentKidId, String presetAvatarName) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            kid.setPresetAvatarName(presetAvatarName);
        }
    }


    @Override
    public void setKidUseCustomAvatar(int kidId, boolean useCustomAvatar) {
        Kid kid = getKidById(kidId);
        if (kid != null) {
            kid.setUseCustomAvatar(useCustomAvatar);
        }
    }


    @Override
    public void setTmpRemainderFunMinutes(int currentKidId, int tmpMinutes) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            kid.setTmpFunTimeReminderMinutes(tmpMinutes);
        }
    }


    @Override
    public void updateDayStats() {

    }


    /**
     * Stores timeUpdate as the kid's new fun time, replacing the old value rather than adding to
     * it.
     */
    @Override
    public void updateFunTime(int currentKidId, int timeUpdate) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            kid.setFunTime(timeUpdate);
        }
    }


    @Override
    public void updateKidDayRecord(int currentKidId, int funTimeDayRecord) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            kid.setFunTimeDayRecordSeconds(funTimeDayRecord);
        }
    }


    @Override
    public void updateKidName(int currentKidId, String kidName) {
        Kid kid = getKidById(currentKidId);
        if (kid != null) {
            kid.setName(kidName);
        }
    }
}
