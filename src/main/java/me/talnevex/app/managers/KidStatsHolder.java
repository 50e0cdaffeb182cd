/*
 * Caches four period stat lists per kid id, fetched from AppStatsManager and kept in a map keyed
 * by kid. The map is built for every known kid at construction, then extended or trimmed through
 * KidsManager's add and delete callbacks. It is rebuilt whenever the day of the year differs from
 * the one recorded at the last rebuild.
 */
package me.talnevex.app.managers;

import autodagger.AutoInjector;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.models.KidStatsModel;
import me.talnevex.app.models.statistics.AppStatsModel;

@AutoInjector(App.class)
public class KidStatsHolder implements KidsManager.OnAddKidListener {

    @Inject
    KidsManager     mKidsManager;
    @Inject
    AppStatsManager mAppStatsManager;

    private Map<Integer, KidStatsModel> mKidsStatsMap;

    /**
     * Day of the year of the cached data; it stays -1 until the constructor records it.
     */
    private int mDayOfActualStats = -1;

    public KidStatsHolder() {
        App.getAppComponent().inject(this);
        mKidsManager.setOnAddKidListener(this);

        fillStats();

        mDayOfActualStats = getCurrentDayNumber();
    }

    private void addKidStatsModel(int kidId) {
        List<AppStatsModel> todayStats = mAppStatsManager.getPeriodStats(kidId, Constants.STATS_TODAY_REQUEST);
        List<AppStatsModel> yesterdayStats = mAppStatsManager.getPeriodStats(kidId, Constants.STATS_YESTERDAY_REQUEST);
        List<AppStatsModel> thisWeekStats = mAppStatsManager.getPeriodStats(kidId, Constants.STATS_THIS_WEEK_REQUEST);
        List<AppStatsModel> prevWeekStats = mAppStatsManager.getPeriodStats(kidId, Constants.STATS_PREV_WEEK_REQUEST);

        KidStatsModel kidStatsModel = new KidStatsModel(thisWeekStats, yesterdayStats, todayStats, prevWeekStats);
        mKidsStatsMap.put(kidId, kidStatsModel);
    }

    /**
     * Rebuilds the whole map when today's day of the year differs from the stored one.
     */
    private void checkDayChange() {
        int currentDayNumber = getCurrentDayNumber();

        if (currentDayNumber != mDayOfActualStats) {
            fillStats();
            mDayOfActualStats = currentDayNumber;
        }
    }

    private void deleteKidStatsModel(int kidId) {
        mKidsStatsMap.remove(kidId);
    }

    /**
     * Replaces the map with a new one rather than clearing it, and queries all four periods for
     * every kid id.
     */
    private void fillStats() {
        mKidsStatsMap = new HashMap<>();
        for (Integer kidId : mKidsManager.getKidsIdSet()) {
            addKidStatsModel(kidId);
        }
    }

    private int getCurrentDayNumber() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * kidId must have an entry; otherwise get returns null and the call throws
     * NullPointerException.
     */
    public List<AppStatsModel> getPrevWeekStats(int kidId) {
        checkDayChange();
        return mKidsStatsMap.get(kidId).getPrevWeekStats();
    }

    public List<AppStatsModel> getThisWeekStats(int kidId) {
        checkDayChange();
        return mKidsStatsMap.get(kidId).getThisWeekStats();
    }

    public List<AppStatsModel> getTodayStats(int kidId) {
        // Today's lists are refetched on every call. checkDayChange may then fill a second time if
        // the stored day is stale, because fillStats does not update it.
        fillStats();
        checkDayChange();
        return mKidsStatsMap.get(kidId).getTodayStats();
    }

    public List<AppStatsModel> getYesterdayStats(int kidId) {
        checkDayChange();
        return mKidsStatsMap.get(kidId).getYesterdayStats();
    }

    @Override
    public void onAddKid(int kidId) {
        addKidStatsModel(kidId);
    }

    @Override
    public void onDeleteKid(int kidId) {
        deleteKidStatsModel(kidId);
    }
}
