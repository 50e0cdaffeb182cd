package me.talnevex.app.managers;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.db.models.AppSessionDb;
import me.talnevex.app.db.models.FunTimeStatsUnit;
import me.talnevex.app.models.statistics.AppSession;
import me.talnevex.app.models.statistics.AppStatsModel;
import me.talnevex.app.models.statistics.EditTimeModel;
import me.talnevex.app.models.statistics.RewardEventModel;
import me.talnevex.app.utils.DateUtils;

/**
 * Reads a kid's stored sessions and events for a day, month, year or recent period. Sessions
 * count for the period their stop time falls in, and are grouped into one model per package and
 * group. Every list returned is new and may be changed by the caller; a passed Calendar is never
 * changed.
 */
@AutoInjector(App.class)
public class AppStatsManager {

    private static final int FUN_TIME_WEEK_DAYS = 7;

    @Inject
    RealmDbHelper mDbHelper;

    public AppStatsManager() {
        App.getAppComponent().inject(this);
    }

    /**
     * Local midnight that starts the calendar's day.
     */
    private static Calendar getDayStart(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    private static Calendar getMonthStart(Calendar calendar) {
        Calendar start = getDayStart(calendar);
        start.set(Calendar.DAY_OF_MONTH, 1);
        return start;
    }

    private static Calendar getYearStart(Calendar calendar) {
        Calendar start = getDayStart(calendar);
        start.set(Calendar.DAY_OF_YEAR, 1);
        return start;
    }

    private static long shifted(Calendar start, int field, int amount) {
        Calendar end = (Calendar) start.clone();
        end.add(field, amount);
        return end.getTimeInMillis();
    }

    /**
     * Sessions that stopped in [fromMs, toMs), one model per package and group, in the order the
     * groups first appear.
     */
    private List<AppStatsModel> getGroupedStats(int kidId, long fromMs, long toMs) {
        // The query leaves out both bounds, so the start is moved one millisecond earlier.
        List<AppSessionDb> sessions = mDbHelper.getKidSessionsForPeriod(kidId, fromMs - 1, toMs);
        Map<String, AppStatsModel> grouped = new LinkedHashMap<>();
        for (AppSessionDb sessionDb : sessions) {
            AppSession session = new AppSession(sessionDb.getStartTime(), sessionDb.getStopTime(),
                    sessionDb.getBalance());
            String key = sessionDb.getAppGroupId() + ":" + sessionDb.getPackageName();
            AppStatsModel model = grouped.get(key);
            if (model == null) {
                grouped.put(key, new AppStatsModel(sessionDb.getPackageName(),
                        sessionDb.getAppGroupId(), session.getPeriod(), session));
            } else {
                model.addSession(session.getPeriod(), session);
            }
        }
        return new ArrayList<>(grouped.values());
    }

    public List<AppStatsModel> getDayStats(int kidId, Calendar calendar) {
        Calendar start = getDayStart(calendar);
        return getGroupedStats(kidId, start.getTimeInMillis(),
                shifted(start, Calendar.DAY_OF_MONTH, 1));
    }

    public List<AppStatsModel> getMonthStats(int kidId, Calendar calendar) {
        Calendar start = getMonthStart(calendar);
        return getGroupedStats(kidId, start.getTimeInMillis(), shifted(start, Calendar.MONTH, 1));
    }

    public List<AppStatsModel> getYearStats(int kidId, Calendar calendar) {
        Calendar start = getYearStart(calendar);
        return getGroupedStats(kidId, start.getTimeInMillis(), shifted(start, Calendar.YEAR, 1));
    }

    /**
     * The event queries include both bounds, so the day ends one millisecond before the next.
     */
    public List<EditTimeModel> getDayEditedTime(int kidId, Calendar calendar) {
        Calendar start = getDayStart(calendar);
        return new ArrayList<>(mDbHelper.getEditedTimeListForPeriod(kidId, start.getTimeInMillis(),
                shifted(start, Calendar.DAY_OF_MONTH, 1) - 1));
    }

    public List<RewardEventModel> getDayRewardTime(int kidId, Calendar calendar) {
        Calendar start = getDayStart(calendar);
        return new ArrayList<>(mDbHelper.getRewardEventsListForPeriod(kidId, start.getTimeInMillis(),
                shifted(start, Calendar.DAY_OF_MONTH, 1) - 1));
    }

    /**
     * Seconds of fun time edited in the calendar's year.
     */
    public int getYearEditedTime(int kidId, Calendar calendar) {
        Calendar start = getYearStart(calendar);
        return mDbHelper.getEditedTimeForPeriod(kidId, start.getTimeInMillis(),
                shifted(start, Calendar.YEAR, 1) - 1);
    }

    /**
     * Seconds of fun time rewarded in the calendar's year.
     */
    public int getYearRewardTime(int kidId, Calendar calendar) {
        Calendar start = getYearStart(calendar);
        return mDbHelper.getRewardTimeForPeriod(kidId, start.getTimeInMillis(),
                shifted(start, Calendar.YEAR, 1) - 1);
    }

    /**
     * Takes one of the Constants.STATS_*_REQUEST values: today, yesterday, the last seven days up
     * to today, or the seven days before those. Any other number gives the last that many days up
     * to today.
     */
    public List<AppStatsModel> getPeriodStats(int kidId, int days) {
        Calendar today = getDayStart(Calendar.getInstance());
        int firstDayOffset;
        int dayCount;
        switch (days) {
            case Constants.STATS_YESTERDAY_REQUEST:
                firstDayOffset = -1;
                dayCount = 1;
                break;
            case Constants.STATS_PREV_WEEK_REQUEST:
                firstDayOffset = -(Constants.STATS_PREV_WEEK_REQUEST - 1);
                dayCount = Constants.DAYS_IN_WEEK;
                break;
            default:
                firstDayOffset = -(days - 1);
                dayCount = days;
                break;
        }
        Calendar start = (Calendar) today.clone();
        start.add(Calendar.DAY_OF_MONTH, firstDayOffset);
        return getGroupedStats(kidId, start.getTimeInMillis(),
                shifted(start, Calendar.DAY_OF_MONTH, dayCount));
    }

    /**
     * The kid's fun time balance recorded on each of the last seven days, today included, keyed
     * by that day's local midnight. Days with no record are left out.
     */
    public Map<Long, Integer> getFunTimeWeekStats(int kidId) {
        Map<Integer, Integer> funTimeByDay = new HashMap<>();
        for (FunTimeStatsUnit unit : mDbHelper.getKidFunStats(kidId)) {
            // The list holds the newest day first, so the first unit of a day is kept.
            if (!funTimeByDay.containsKey(unit.getDay())) {
                funTimeByDay.put(unit.getDay(), unit.getFunTime());
            }
        }

        Map<Long, Integer> weekStats = new HashMap<>();
        Calendar day = getDayStart(Calendar.getInstance());
        for (int i = 0; i < FUN_TIME_WEEK_DAYS; i++) {
            Integer funTime = funTimeByDay.get(DateUtils.getIntDayFromDate(day.getTime()));
            if (funTime != null) {
                weekStats.put(day.getTimeInMillis(), funTime);
            }
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return weekStats;
    }
}
