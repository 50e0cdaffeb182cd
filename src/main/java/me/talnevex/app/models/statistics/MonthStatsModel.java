/*
 * Builds a month's totals from per-app statistics and the month's day models. updateTime sums
 * earned and spent seconds from the app list and takes edit and reward seconds from each day
 * model. It then appends at most one synthetic edited entry and one reward entry carrying those
 * monthly sums, and derives the net minute result. Unlike the day model, it records no activity
 * span or total activity time.
 */
package me.talnevex.app.models.statistics;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.talnevex.app.Constants;

public class MonthStatsModel {

    /**
     * The caller's list, extended in place by up to two synthetic entries.
     */
    private List<AppStatsModel> mAppStats;
    private List<DayStatsModel> mDayStatsList;
    private Date mMonthDate;
    private int mEarnedTimeSeconds;
    private int mSpentTimeSeconds;
    private int mResultTimeMinutes;
    private int mEditedFunTime;
    private int mRewardFunTime;

    public MonthStatsModel(List<AppStatsModel> appStats, Date monthDay, List<DayStatsModel> dayStats) {
        mAppStats = appStats;
        mMonthDate = monthDay;
        mDayStatsList = dayStats;
        updateTime();
    }

    private void addEditedTimeToApps() {
        AppStatsModel appStats;
        // A zero monthly sum adds nothing, so edits that cancel out over the month leave no entry.
        if (mEditedFunTime != 0) {
            // 2 = earned, 1 = spent
            int group = mEditedFunTime > 0 ? Constants.ID_GROUP_EDUC : Constants.ID_GROUP_FUN;
            appStats = new AppStatsModel("talnevex.edited.funtime",
                    group, mEditedFunTime * 1000L, null);
            mAppStats.add(appStats);
        }
    }

    private void addRewardTimeToApps() {
        AppStatsModel appStats;
        if (mRewardFunTime != 0) {
            int group = Constants.ID_GROUP_EDUC;
            // Any nonzero reward sum, even a negative one, is filed as educational.
            appStats = new AppStatsModel("talnevex.reward.funtime",
                    group, mRewardFunTime * 1000L, null);
            mAppStats.add(appStats);
        }
    }

    private void calculateResultTime() {
        // Each part is truncated to whole minutes on its own, so this can differ from
        // getMonthFunTimeBalance converted to minutes.
        mResultTimeMinutes =  mEarnedTimeSeconds / Constants.SECONDS_IN_MINUTE + mSpentTimeSeconds / Constants.SECONDS_IN_MINUTE + mRewardFunTime / Constants.SECONDS_IN_MINUTE + mEditedFunTime / Constants.SECONDS_IN_MINUTE;
    }

    private void updateTime() {
        mEarnedTimeSeconds = 0;
        mSpentTimeSeconds = 0;
        // The edit and reward sums are reset here because they are rebuilt from the day models,
        // not passed in.
        mEditedFunTime = 0;
        mRewardFunTime = 0;
        for (AppStatsModel appStat: mAppStats) {
            switch (appStat.getGroupId()) {
                case Constants.ID_GROUP_EDUC:
                    // Same split as the day model: the weighted total counts as earned, the plain
                    // signed time as spent, and other groups are ignored.
                    mEarnedTimeSeconds += appStat.getConsolidatedTimeWithBalance() / Constants.SECOND_IN_MILLISECONDS;
                    break;
                case Constants.ID_GROUP_FUN:
                    mSpentTimeSeconds += appStat.getConsolidatedTime() / Constants.SECOND_IN_MILLISECONDS;
                    break;
                default:
                    break;
            }
        }
        // An empty day list leaves both sums at 0, so no synthetic entries are added.
        for (DayStatsModel dayStats : mDayStatsList) {
            mEditedFunTime += dayStats.getEditedFunTime();
            mRewardFunTime += dayStats.getRewardFunTime();
        }
        // Runs after the sums are complete, because both methods read them to decide whether to
        // add an entry.
        addEditedTimeToApps();
        addRewardTimeToApps();
        calculateResultTime();
    }

    public List<AppStatsModel> getAppStatsList() {
        return mAppStats;
    }

    public int getChangedMinutes() {
        // Magnitude only, since the net result may be negative.
        return Math.abs(mResultTimeMinutes);
    }

    public List<DayStatsModel> getDayStatsList() {
        return mDayStatsList;
    }

    public int getEarnedMinutes() {
        return (int) TimeUnit.SECONDS.toMinutes(mEarnedTimeSeconds);
    }

    public int getEditedFunTime() {
        return mEditedFunTime;
    }

    public int getEditedMinute() {
        return (int) TimeUnit.SECONDS.toMinutes(mEditedFunTime);
    }

    public Date getMonthDate() {
        return mMonthDate;
    }

    public int getMonthFunTimeBalance() {
        // Net signed seconds, without the per-part truncation to minutes.
        return mEarnedTimeSeconds + mSpentTimeSeconds + mRewardFunTime + mEditedFunTime;
    }

    public int getRewardFunTime() {
        return mRewardFunTime;
    }

    public int getRewardMinutes() {
        return (int) TimeUnit.SECONDS.toMinutes(mRewardFunTime);
    }

    public int getSpentMinutes() {
        // Truncated toward zero before the sign is dropped.
        return Math.abs((int) TimeUnit.SECONDS.toMinutes(mSpentTimeSeconds));
    }
}
