/*
 * Builds one day's totals from per-app statistics plus lists of manual edit events and reward
 * events. The constructor first sums the edit and reward seconds. updateTime then scans the app
 * list for the activity span, the total absolute time and the earned and spent seconds. Next it
 * appends one synthetic entry per edit and reward event to that same list and derives the net
 * minute result. Spent seconds come out negative, so the balance getter gives a net signed figure.
 */
package me.talnevex.app.models.statistics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.talnevex.app.Constants;

public class DayStatsModel {

    /**
     * Uses the caller's list directly; construction grows it by one entry per edit and reward
     * event.
     */
    private List<AppStatsModel> mAppStats;
    private Date mDay;
    private int mEarnedTimeSeconds;
    /**
     * Summed from fun-group consolidated times, which AppStatsModel stores negated, so for
     * non-negative inputs this is zero or negative.
     */
    private int mSpentTimeSeconds;
    private int mResultTimeMinutes;
    private int mEditedFunTime;
    private int mRewardFunTime;
    private long mTotalActivityTime;
    private long mStartActivityTime;
    private long mEndActivityTime;

    public DayStatsModel(List<AppStatsModel> appStats, Date day, List<EditTimeModel> editTimeEvents, List<RewardEventModel> rewardEventModels) {
        mAppStats = appStats;
        mDay = day;
        // These sums must be set before updateTime, because calculateResultTime reads them.
        mEditedFunTime = getConsolidatedEditTime(editTimeEvents);
        mRewardFunTime = getConsolidatedRewardTime(rewardEventModels);
        updateTime(editTimeEvents, rewardEventModels);
    }

    private void addEditedTimeToApps(List<EditTimeModel> editTimeEvents) {
        AppStatsModel appStats;
        for (EditTimeModel editEvent: editTimeEvents) {
            // 2 = earned, 1 = spent
            int group = editEvent.getFunTimeSeconds() > 0 ? Constants.ID_GROUP_EDUC : Constants.ID_GROUP_FUN;
            // Each event gets a zero-length session at its event time. An event of exactly 0
            // seconds falls into the fun group.
            appStats = new AppStatsModel("talnevex.edited.funtime",
                    group, editEvent.getFunTimeSeconds() * 1000L, new AppSession(editEvent.getEventTime(), editEvent.getEventTime(), 1f));
            mAppStats.add(appStats);
        }
    }

    private void addRewardTimeToApps(List<RewardEventModel> rewardEventModels) {
        AppStatsModel appStats;
        for (RewardEventModel rewardEvent: rewardEventModels) {
            int group = Constants.ID_GROUP_EDUC;
            appStats = new AppStatsModel("talnevex.reward.funtime",
                    group, rewardEvent.getFunTimeSeconds() * 1000L, new AppSession(rewardEvent.getEventTime(), rewardEvent.getEventTime(), 1f), rewardEvent.getPkgName());
            mAppStats.add(appStats);
        }
    }

    private void calculateResultTime() {
        // Each part is truncated to whole minutes separately by integer division, so two parts of
        // 1.5 minutes each give 2 minutes, not 3.
        mResultTimeMinutes =  mEarnedTimeSeconds / Constants.SECONDS_IN_MINUTE + mSpentTimeSeconds / Constants.SECONDS_IN_MINUTE + mRewardFunTime / Constants.SECONDS_IN_MINUTE + mEditedFunTime / Constants.SECONDS_IN_MINUTE;
    }

    private int getConsolidatedEditTime(List<EditTimeModel> editTimeEvents) {
        int totalEditedPlayTime = 0;
        for (EditTimeModel editEvent: editTimeEvents) {
            // Edit amounts can be negative, so this is a signed net adjustment. An empty list
            // gives 0.
            totalEditedPlayTime += editEvent.getFunTimeSeconds();
        }
        return totalEditedPlayTime;
    }
    private int getConsolidatedRewardTime(List<RewardEventModel> rewardEventModels) {
        int totalRewardPlayTime = 0;
        for (RewardEventModel rewardEvent: rewardEventModels) {
            totalRewardPlayTime += rewardEvent.getFunTimeSeconds();
        }
        return totalRewardPlayTime;
    }

    private void updateTime(List<EditTimeModel> editTimeEvents, List<RewardEventModel> rewardEventModels) {
        mTotalActivityTime = 0;
        // Starting the bounds at the current time and at 0 lets any session move them. With no
        // sessions, the start stays at construction time and the end stays at 0.
        mStartActivityTime = System.currentTimeMillis();
        mEndActivityTime = 0;
        mEarnedTimeSeconds = 0;
        mSpentTimeSeconds = 0;
        for (AppStatsModel appStat: mAppStats) {
            // Math.abs undoes the fun group's negative sign, so both groups add to the total in
            // milliseconds.
            mTotalActivityTime += Math.abs(appStat.getConsolidatedTime());

            for (AppSession session : appStat.getSessions()) {
                if (session.getStartTime() < mStartActivityTime) {
                    mStartActivityTime = session.getStartTime();
                }
                if (session.getStopTime() > mEndActivityTime) {
                    mEndActivityTime = session.getStopTime();
                }
            }

            switch (appStat.getGroupId()) {
                case Constants.ID_GROUP_EDUC:
                    // Earned time uses the balance-weighted total; spent time uses the plain
                    // signed time. Both are converted per app with truncating integer division.
                    // Other group ids are ignored.
                    mEarnedTimeSeconds += appStat.getConsolidatedTimeWithBalance() / Constants.SECOND_IN_MILLISECONDS;
                    break;
                case Constants.ID_GROUP_FUN:
                    mSpentTimeSeconds += appStat.getConsolidatedTime() / Constants.SECOND_IN_MILLISECONDS;
                    break;
                default:
                    break;
            }
        }
        // Appended after the loop so the synthetic entries are not counted twice: their seconds
        // already sit in mEditedFunTime and mRewardFunTime.
        addEditedTimeToApps(editTimeEvents);
        addRewardTimeToApps(rewardEventModels);
        calculateResultTime();
    }

    public List<AppStatsModel> getAppStatsList() {
        return mAppStats;
    }

    public int getChangedMinutes() {
        // Magnitude only; the sign of the net result is lost. getDayFunTimeBalance keeps the sign,
        // in seconds.
        return Math.abs(mResultTimeMinutes);
    }

    public Date getDayDate() {
        return mDay;
    }

    public int getDayFunTimeBalance() {
        // Net signed seconds without the per-part minute truncation, so it can disagree with the
        // minute result.
        return mEarnedTimeSeconds + mSpentTimeSeconds + mRewardFunTime + mEditedFunTime;
    }

    public int getEarnedMinutes() {
        return (int) TimeUnit.SECONDS.toMinutes(mEarnedTimeSeconds);
    }

    public int getEditedFunTime() {
        return mEditedFunTime;
    }

    public int getEditedMinutes() {
        return (int) TimeUnit.SECONDS.toMinutes(mEditedFunTime);
    }

    public long getEndActivityTime() {
        return mEndActivityTime;
    }

    public int getRewardFunTime() {
        return mRewardFunTime;
    }

    public int getRewardMinutes() {
        return (int) TimeUnit.SECONDS.toMinutes(mRewardFunTime);
    }

    public int getSpentMinutes() {
        // toMinutes truncates toward zero, so -90 seconds becomes -1 and is reported as 1.
        return Math.abs((int) TimeUnit.SECONDS.toMinutes(mSpentTimeSeconds));
    }

    public long getStartActivityTime() {
        return mStartActivityTime;
    }

    public long getTotalActivityTime() {
        return mTotalActivityTime;
    }

    @Override
    public String toString() {
        // Formats day, full month name and year in the default locale, with a new formatter on
        // each call.
        SimpleDateFormat formatTitleDate = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        return formatTitleDate.format(mDay);
    }
}
