/*
 * Checks how AppStatsManager totals stored sessions, edited time and reward time per kid and per
 * day, month and year. Each test writes straight into the manager's own RealmDbHelper, then
 * flattens the results with describe into "name group: minutes xSessions" strings. Times are built
 * in the default time zone with at, and day gives noon of a date. The expected strings show
 * group-1 time as negative minutes, with each session counted in the period its stop time falls
 * in.
 */
package me.talnevex.app.managers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import me.talnevex.app.AppHost;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.models.statistics.AppStatsModel;
import me.talnevex.app.models.statistics.EditTimeModel;
import me.talnevex.app.models.statistics.RewardEventModel;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStatsManagerTest {

    /**
     * Two kid ids let the tests check that one kid's data never shows in the other's stats.
     */
    private static final int KID = 7;
    private static final int OTHER_KID = 8;
    private static final String RACING = "com.example.racingcars";
    private static final String MATH = "com.example.mathlearn";

    private AppStatsManager mStats;
    private RealmDbHelper mDb;

    @Before
    public void setUp() {
        AppHost.prepare();
        mStats = new AppStatsManager();
        mDb = mStats.mDbHelper;
    }

    @Test
    public void sessionsCountInTheDayMonthAndYearTheyStopIn() {
        session(KID, RACING, 1, at(2023, Calendar.MARCH, 31, 10, 0), at(2023, Calendar.MARCH, 31, 10, 30), 1f);
        // Starts at 23:50 on 31 March and stops at 00:10 on 1 April: 20 minutes, expected only on
        // 1 April and in April.
        session(KID, MATH, 2, at(2023, Calendar.MARCH, 31, 23, 50), at(2023, Calendar.APRIL, 1, 0, 10), 1f);
        // One hour across New Year, expected in 2024 and not in 2023 or on 31 December 2023.
        session(KID, RACING, 1, at(2023, Calendar.DECEMBER, 31, 23, 0), at(2024, Calendar.JANUARY, 1, 0, 0), 1f);

        Calendar march31 = new GregorianCalendar(2023, Calendar.MARCH, 31, 15, 0);
        // Only the 30-minute Racing Cars session stopped on 31 March; as a group-1 session it
        // shows as -30 min.
        assertEquals(Arrays.asList("racingcars 1: -30 min x1"), describe(mStats.getDayStats(KID, march31)));
        // The query must leave the passed calendar unchanged, still at 15:00 on 31 March.
        assertEquals(at(2023, Calendar.MARCH, 31, 15, 0), march31.getTimeInMillis());
        assertEquals(Arrays.asList("mathlearn 2: 20 min x1"), describe(mStats.getDayStats(KID, day(2023, Calendar.APRIL, 1))));
        assertEquals(Arrays.asList("racingcars 1: -30 min x1"), describe(mStats.getMonthStats(KID, march31)));
        assertEquals(Arrays.asList("mathlearn 2: 20 min x1"), describe(mStats.getMonthStats(KID, day(2023, Calendar.APRIL, 30))));
        assertEquals(Arrays.asList(), describe(mStats.getDayStats(KID, day(2023, Calendar.DECEMBER, 31))));
        // 2023 holds only the two March-start sessions, -30 and +20 minutes, in that order.
        assertEquals(Arrays.asList("racingcars 1: -30 min x1", "mathlearn 2: 20 min x1"),
                describe(mStats.getYearStats(KID, day(2023, Calendar.JUNE, 15))));
        assertEquals(Arrays.asList("racingcars 1: -60 min x1"), describe(mStats.getYearStats(KID, day(2024, Calendar.JANUARY, 1))));
    }

    @Test
    public void sessionsGroupByAppAndGroupForTheirKidOnly() {
        session(KID, RACING, 1, at(2023, Calendar.MAY, 2, 10, 0), at(2023, Calendar.MAY, 2, 10, 30), 1f);
        session(KID, MATH, 2, at(2023, Calendar.MAY, 2, 11, 0), at(2023, Calendar.MAY, 2, 11, 20), 0.5f);
        session(KID, RACING, 1, at(2023, Calendar.MAY, 2, 12, 0), at(2023, Calendar.MAY, 2, 12, 15), 1f);
        // The parent made Racing Cars educational, later the same day.
        session(KID, RACING, 2, at(2023, Calendar.MAY, 2, 16, 0), at(2023, Calendar.MAY, 2, 16, 10), 0.5f);
        session(OTHER_KID, MATH, 2, at(2023, Calendar.MAY, 2, 9, 0), at(2023, Calendar.MAY, 2, 9, 40), 1f);

        List<AppStatsModel> day = mStats.getDayStats(KID, day(2023, Calendar.MAY, 2));
        // Racing Cars in group 1 merges 30 and 15 minutes into -45 over two sessions. Its later
        // group-2 session stays a separate entry, and OTHER_KID's 40 minutes are left out.
        assertEquals(Arrays.asList("racingcars 1: -45 min x2", "mathlearn 2: 20 min x1", "racingcars 2: 10 min x1"),
                describe(day));
        // Educational time counts at the balance it was tracked with.
        assertEquals(10 * 60000L, day.get(1).getConsolidatedTimeWithBalance());
        // OTHER_KID's May holds only its own 40-minute session.
        assertEquals(Arrays.asList("mathlearn 2: 40 min x1"), describe(mStats.getMonthStats(OTHER_KID, day(2023, Calendar.MAY, 2))));
    }

    @Test
    public void editedAndRewardTimeCountOnTheirDayAndYear() {
        // KID logs edits of +600 and -120 seconds and a 300-second reward today. OTHER_KID's
        // 900-second edit must not reach KID's totals.
        mDb.addEditTimeEvent(KID, 600, true);
        mDb.addEditTimeEvent(KID, -120, false);
        mDb.addRewardEvent(KID, 300, MATH);
        mDb.addEditTimeEvent(OTHER_KID, 900, true);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);

        List<String> edits = new ArrayList<>();
        for (EditTimeModel edit : mStats.getDayEditedTime(KID, today)) {
            edits.add(String.valueOf(edit.getFunTimeSeconds()));
        }
        // The day's edits come back in the order they were logged.
        assertEquals(Arrays.asList("600", "-120"), edits);
        List<RewardEventModel> rewards = mStats.getDayRewardTime(KID, today);
        assertEquals(MATH + " 300", rewards.get(0).getPkgName() + " " + rewards.get(0).getFunTimeSeconds());
        assertEquals(1, rewards.size());
        assertEquals(0, mStats.getDayEditedTime(KID, yesterday).size() + mStats.getDayRewardTime(KID, yesterday).size());
        // The year's edited time sums both edits: 600 - 120 = 480 seconds.
        assertEquals(480, mStats.getYearEditedTime(KID, today));
        assertEquals(300, mStats.getYearRewardTime(KID, today));
        // Nothing is logged a year back, so both year totals there are zero.
        assertEquals(0, mStats.getYearEditedTime(KID, lastYear) + mStats.getYearRewardTime(KID, lastYear));
    }

    /** As tracking stores a session of a tracked app. */
    private void session(int kid, String pkg, int group, long start, long stop, float balance) {
        // The app is stored under its group before its session is added. The balance goes with the
        // session, and getConsolidatedTimeWithBalance applies it: 20 minutes at 0.5 give 10.
        mDb.addToDb(pkg, group, pkg);
        mDb.addSession(pkg, group, start, stop, kid, balance);
    }

    private static List<String> describe(List<AppStatsModel> models) {
        List<String> list = new ArrayList<>();
        for (AppStatsModel model : models) {
            // Strips the "com.example." prefix. Integer division truncates toward zero, so
            // -1,800,000 ms prints as -30.
            list.add(model.getPackageName().substring("com.example.".length()) + " " + model.getGroupId() + ": "
                    + model.getConsolidatedTime() / 60000 + " min x" + model.getSessions().size());
        }
        return list;
    }

    private static Calendar day(int year, int month, int day) {
        // Noon of the given date in local time; month is a zero-based Calendar constant.
        return new GregorianCalendar(year, month, day, 12, 0);
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        // Millis for a local wall-clock time in the default zone, with a zero-based month as in
        // Calendar.
        return new GregorianCalendar(year, month, day, hour, minute).getTimeInMillis();
    }
}
