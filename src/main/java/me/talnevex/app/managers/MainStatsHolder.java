/*
 * Builds the month and year statistics models for one kid from the figures that AppStatsManager
 * returns. A month model holds the month totals, the month's start date and one day model for each
 * calendar day, and each day model carries that day's stats, edited time and reward time. A year
 * model holds the year totals, edited time and reward time.
 */
package me.talnevex.app.managers;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.models.statistics.DayStatsModel;
import me.talnevex.app.models.statistics.MonthStatsModel;
import me.talnevex.app.models.statistics.YearStatsModel;
import me.talnevex.app.utils.DateUtils;

@AutoInjector(App.class)
public class MainStatsHolder {
    @Inject
    AppStatsManager mAppStatsManager;
    @Inject
    KidsManager mKidsManager;

    private Map<Integer, DayStatsModel> mStatsMap = null;

    public MainStatsHolder() {
        App.getAppComponent().inject(this);
    }

    /**
     * Moves the given calendar through each day, from 1 up to the month's actual length (29 for
     * February in a leap year, 31 for January), and queries the stats manager with it. Callers
     * must pass a calendar they don't mind being changed.
     */
    private List<DayStatsModel> getDaysStatsForMonth(Calendar calendar, int kidID) {
        List<DayStatsModel> daysList = new ArrayList<>();

        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            Date date = DateUtils.dateToRawDay(
                    new Date(calendar.getTimeInMillis()));
            DayStatsModel dayStatsModel = new DayStatsModel(
                    mAppStatsManager.getDayStats(kidID, calendar), date,
                    mAppStatsManager.getDayEditedTime(kidID, calendar),
                    mAppStatsManager.getDayRewardTime(kidID, calendar));
            daysList.add(dayStatsModel);
        }
        return daysList;
    }

    public MonthStatsModel getMonthStats(int kidId, Calendar calcCalendar) {
        Calendar dateCalendar = Calendar.getInstance();
        // The caller's calendar is copied into two separate instances, so the day loop can change
        // one while the other still points at the requested date for the month query.
        Calendar calendar = Calendar.getInstance();
        calcCalendar.setTimeInMillis(calcCalendar.getTimeInMillis());
        calendar.setTimeInMillis(calcCalendar.getTimeInMillis());
        dateCalendar.setTimeInMillis(calcCalendar.getTimeInMillis());

        // The date is taken before the day loop changes the calendar, so it reflects the requested
        // day.
        Date date = DateUtils.dateToRawDay(new Date(calendar.getTimeInMillis()));


        List<DayStatsModel> daysList = getDaysStatsForMonth(calendar, kidId);
        return new MonthStatsModel(
                mAppStatsManager.getMonthStats(kidId, dateCalendar), date, daysList);
    }

    public YearStatsModel getYearStats(int kidId, Calendar calendar) {
        Date date = DateUtils.dateToRawDay(new Date(calendar.getTimeInMillis()));
        return new YearStatsModel(
                mAppStatsManager.getYearStats(kidId, calendar), date,
                mAppStatsManager.getYearEditedTime(kidId, calendar),
                mAppStatsManager.getYearRewardTime(kidId, calendar));
    }
}
