/*
 * Builds a year's totals from per-app statistics plus edit and reward sums supplied by the caller.
 * updateTime sums earned and spent seconds from the app list. It then appends at most one
 * synthetic edited entry and one reward entry for the given sums, and derives the net minute
 * result. The model keeps no day or month breakdown and no activity span.
 */
package me.talnevex.app.models.statistics;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.talnevex.app.Constants;

public class YearStatsModel {

    private List<AppStatsModel> mAppStats;
    private Date mYearDate;
    private int mEarnedTimeSeconds;
    private int mSpentTimeSeconds;
    private int mResultTimeMinutes;
    private int mEditedFunTime;
    private int mRewardFunTime;

    public YearStatsModel(List<AppStatsModel> appStats, Date year, int editedFunTime, int rewardFunTime) {
        mAppStats = appStats;
        mYearDate = year;
        // Both sums are in seconds and must be set before updateTime, which reads them to build
        // the synthetic entries. Unlike in the month model, they are not recomputed.
        mEditedFunTime = editedFunTime;
        mRewardFunTime = rewardFunTime;
        updateTime();
    }

    private void addEditedTimeToApps() {
        AppStatsModel appStats;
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
        // Zero means no entry; any nonzero sum, even a negative one, is filed as educational.
        if (mRewardFunTime != 0) {
            int group = Constants.ID_GROUP_EDUC;
            appStats = new AppStatsModel("talnevex.reward.funtime",
                    group, mRewardFunTime * 1000L, null);
            mAppStats.add(appStats);
        }
    }

    private void calculateResultTime() {
        // Per-part truncation to minutes can make this differ from getYearFunTimeBalance converted
        // to minutes.
        mResultTimeMinutes =  mEarnedTimeSeconds / Constants.SECONDS_IN_MINUTE + mSpentTimeSeconds / Constants.SECONDS_IN_MINUTE + mRewardFunTime / Constants.SECONDS_IN_MINUTE + mEditedFunTime / Constants.SECONDS_IN_MINUTE;
    }

    private void updateTime() {
        mEarnedTimeSeconds = 0;
        mSpentTimeSeconds = 0;
        for (AppStatsModel appStat: mAppStats) {
            switch (appStat.getGroupId()) {
                case Constants.ID_GROUP_EDUC:
                    // Other group ids fall to the default case and count toward neither total.
                    mEarnedTimeSeconds += appStat.getConsolidatedTimeWithBalance() / Constants.SECOND_IN_MILLISECONDS;
                    break;
                case Constants.ID_GROUP_FUN:
                    mSpentTimeSeconds += appStat.getConsolidatedTime() / Constants.SECOND_IN_MILLISECONDS;
                    break;
                default:
                    break;
            }
        }
        // Appended after the loop, so the synthetic entries do not feed back into the earned or
        // spent seconds.
        addEditedTimeToApps();
        addRewardTimeToApps();
        calculateResultTime();
    }

    public List<AppStatsModel> getAppStatsList() {
        return mAppStats;
    }

    public int getChangedMinutes() {
        return Math.abs(mResultTimeMinutes);
    }

    public Date getDayDate() {
        // Returns the year date passed to the constructor.
        return mYearDate;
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

    public int getYearFunTimeBalance() {
        // Net signed seconds over all four parts.
        return mEarnedTimeSeconds + mSpentTimeSeconds + mRewardFunTime + mEditedFunTime;
    }
}
