package me.talnevex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.OwnedPurchases;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.adapters.CalendarPagerAdapter;
import me.talnevex.app.managers.KidStatsData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A parent opens a kid's statistics from the kid card on the main screen. The kid has sessions
 * today, on two days of an earlier 31-day month M and on the last day of the 30-day month before
 * it, plus a parent's edit and a reward today.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * The four apps with stored sessions. Rows name each app by its label, such as "Racing Cars",
     * not by this package name.
     */
    private static final String RACING = "com.example.racingcars";
    private static final String MATH = "com.example.mathlearn";
    private static final String READER = "com.example.abcreader";
    private static final String PUZZLE = "com.example.puzzlegame";

    /** How many months before this one M lies. */
    private int mBack;

    /**
     * Each test gets a fresh host and a subscription owned from now. The ownership is cleared
     * again in tearDown so it does not carry into other tests.
     */
    @Before
    public void setUp() {
        AppHost.prepare();
        OwnedPurchases.ownSubscription("subs_1month_100", System.currentTimeMillis());
        // Finds the smallest mBack of 1 or more whose month has 31 days while the month before it
        // has 30. For example, in March, mBack 1 is February and mBack 2 is January after 31-day
        // December. mBack 3 is December after November, so mBack becomes 3. A 30-day month
        // followed by a 31-day one occurs every year, so the loop ends within twelve steps.
        mBack = 1;
        while (!(daysIn(mBack) == 31 && daysIn(mBack + 1) == 30)) {
            mBack++;
        }
        // Installed a year ago, so the calendar reaches M and the month before it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("me.talnevex.app").firstInstallTime =
                at(12, 1, 9, 0);
    }

    @After
    public void tearDown() {
        // Clears the ownership set in setUp.
        OwnedPurchases.clear();
    }

    @Test
    public void kidCardOpensTodayThisMonthAndThisYear() {
        Activity stats = openStatsFromKidCard();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // day formats "dd MMMM yyyy" in the default locale, as the screen is expected to.
        assertEquals(day(0, today), text(stats, R.id.tv_day));
        // Today: Racing 10:00–10:30 is 30 min, and Math's two sessions of 20 and 10 min make one
        // 30-min row. The edit of 600 s shows as 10 min, and the reward of 300 s as 5 min naming
        // Math.
        assertEquals(sorted("Racing Cars 30 min", "Math Learn 30 min", "Edited fun time 10 min",
                "Reward fun time 5 min for Math Learn"), rows(stats, R.id.rv_day_apps_list));
        View day = stats.findViewById(R.id.day_description_layout);
        // The change of 15 is the edit's 10 plus the reward's 5.
        assertEquals(Arrays.asList("30", "30", "10", "5", "15"), Arrays.asList(
                text(day, R.id.tv_earned_minutes), text(day, R.id.tv_spent_minutes),
                text(day, R.id.tv_edit_minutes), text(day, R.id.tv_reward_minutes),
                text(day, R.id.tv_change_minutes)));
        // Active seconds per hour of the day: 10:00-10:30, 11:00-11:20 and 15:00-15:10.
        List<Integer> hours = new ArrayList<>(Collections.nCopies(24, 0));
        // Whole sessions fall within single hours: 30 min is 1800 s in hour 10, 20 min is 1200 s
        // in hour 11, and 10 min is 600 s in hour 15. All other entries stay 0.
        hours.set(10, 1800);
        hours.set(11, 1200);
        hours.set(15, 600);
        assertEquals(hours, chart(stats));

        // Opens the month and year lists, and settle lets them load. mBack is at least 1, so this
        // month holds only today's rows.
        stats.findViewById(R.id.ll_month_title).performClick();
        stats.findViewById(R.id.ll_year_title).performClick();
        settle();
        // In the month list the reward row carries no app name.
        assertEquals(sorted("Racing Cars 30 min", "Math Learn 30 min", "Edited fun time 10 min",
                "Reward fun time 5 min"), rows(stats, R.id.rv_month_apps_list));
        // The year holds M and the month before it only when they are in this year.
        boolean mThisYear = year(mBack) == year(0);
        boolean beforeMThisYear = year(mBack + 1) == year(0);
        // Racing is 30 today, plus 15 on day 5 of M when M falls in this year, giving 45. ABC
        // Reader's 18:00–18:45 counts only when M is in this year. Puzzle's 9:00–9:40 counts only
        // when the month before M is. For example, in February, mBack is 3, so M is November and
        // the month before is October of last year, and neither counts.
        List<String> year = new ArrayList<>(Arrays.asList("Racing Cars " + (mThisYear ? 45 : 30) + " min",
                "Math Learn 30 min", "Edited fun time 10 min", "Reward fun time 5 min"));
        if (mThisYear) year.add("ABC Reader 45 min");
        if (beforeMThisYear) year.add("Puzzle Game 40 min");
        // Sorted because rows() sorts what it reads.
        Collections.sort(year);
        assertEquals(year, rows(stats, R.id.rv_year_apps_list));
    }

    @Test
    public void arrowsAndDaysMoveThroughMonthsFromDay31IntoA30DayMonth() {
        Activity stats = openStatsFromKidCard();
        stats.findViewById(R.id.ll_month_title).performClick();
        // Each left arrow goes back one month, so mBack clicks reach M. Each move is settled
        // before the next.
        for (int i = 0; i < mBack; i++) {
            stats.findViewById(R.id.ib_scroll_left).performClick();
            settle();
        }
        SimpleDateFormat month = new SimpleDateFormat("MMMM yyyy");
        // The month title uses "MMMM yyyy". M holds Racing's 15 min on day 5 and ABC Reader's 45
        // min on day 31.
        assertEquals(month.format(at(mBack, 1, 0, 0)), text(stats.findViewById(R.id.ll_month_title), R.id.tv_month));
        assertEquals(sorted("Racing Cars 15 min", "ABC Reader 45 min"), rows(stats, R.id.rv_month_apps_list));

        // Day 31 exists because setUp chose M with 31 days, and on it only ABC Reader ran.
        tapDay(stats, 31);
        assertEquals(sorted("ABC Reader 45 min"), rows(stats, R.id.rv_day_apps_list));

        // From day 31 into the 30-day month before: its last day and its apps.
        stats.findViewById(R.id.ib_scroll_left).performClick();
        settle();
        // Going left from day 31 lands on day 30, the last day of the 30-day month. Puzzle's
        // 40-min session is there.
        assertEquals(day(mBack + 1, 30), text(stats, R.id.tv_day));
        assertEquals(sorted("Puzzle Game 40 min"), rows(stats, R.id.rv_day_apps_list));
        assertEquals(month.format(at(mBack + 1, 1, 0, 0)),
                text(stats.findViewById(R.id.ll_month_title), R.id.tv_month));
        assertEquals(sorted("Puzzle Game 40 min"), rows(stats, R.id.rv_month_apps_list));

        // Its first day has no sessions: no chart, no apps, nothing earned or spent.
        tapDay(stats, 1);
        // Day 1 of that month has no stored session.
        assertEquals(day(mBack + 1, 1), text(stats, R.id.tv_day));
        // The chart's container is hidden rather than drawing an empty chart.
        assertEquals(View.GONE, ((View) stats.findViewById(R.id.lc_day_chart).getParent()).getVisibility());
        assertEquals(sorted(), rows(stats, R.id.rv_day_apps_list));
        View day = stats.findViewById(R.id.day_description_layout);
        // Earned and spent both read 0.
        assertEquals("0 0", text(day, R.id.tv_earned_minutes) + " " + text(day, R.id.tv_spent_minutes));
    }

    @Test
    public void fromTheLockScreenUpAndFromSettingsBackLeadToTheMainScreen() {
        // A kid with no sessions is enough here; only navigation is checked.
        int kid = new KidStatsData().addKid("Mia");
        Intent locker = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("KID_ID_EXTRA", kid).putExtra("OPENED_FROM_LOCKER_EXTRA", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ProfileActivity fromLocker = Robolectric.buildActivity(ProfileActivity.class, locker).setup().get();
        settle();
        // Up from a profile opened by the lock screen starts MainActivity.
        shadowOf(fromLocker).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(fromLocker).getNextStartedActivity().getComponent().getClassName());

        // The OPEN_FROM_SETTINGS action marks this second way in.
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .setAction("OPEN_FROM_SETTINGS").putExtra("KID_ID_EXTRA", kid);
        ActivityController<ProfileActivity> fromSettings =
                Robolectric.buildActivity(ProfileActivity.class, settings).setup();
        settle();
        // A pause and resume come before the back press, which still starts MainActivity.
        fromSettings.pause().resume();
        fromSettings.get().onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(fromSettings.get()).getNextStartedActivity().getComponent().getClassName());
        // Both profile screens finish after starting MainActivity.
        assertTrue(fromLocker.isFinishing() && fromSettings.get().isFinishing());
    }

    /** Stores the kid's data, starts the app and taps the stats button of the kid's card. */
    private Activity openStatsFromKidCard() {
        // Everything is stored before the app starts, so the screens load it on creation. Day 31
        // is valid for M, and day 30 for the month before it, by setUp's choice of mBack.
        KidStatsData data = new KidStatsData();
        int kid = data.addKid("Mia");
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        data.addSession(kid, RACING, 1, at(0, today, 10, 0), at(0, today, 10, 30));
        data.addSession(kid, MATH, 2, at(0, today, 11, 0), at(0, today, 11, 20));
        data.addSession(kid, MATH, 2, at(0, today, 15, 0), at(0, today, 15, 10));
        data.db().addEditTimeEvent(kid, 600, true);
        data.db().addRewardEvent(kid, 300, MATH);
        data.addSession(kid, RACING, 1, at(mBack, 5, 10, 0), at(mBack, 5, 10, 15));
        data.addSession(kid, READER, 2, at(mBack, 31, 18, 0), at(mBack, 31, 18, 45));
        data.addSession(kid, PUZZLE, 1, at(mBack + 1, 30, 9, 0), at(mBack + 1, 30, 9, 40));

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("me.talnevex.app");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // The landing is marked done before the launch chain is followed.
        start.mSettingsManager.setLandingCompleted();
        Intent intent = launcher;
        Activity activity = null;
        // Builds each started activity from its component class name. While an activity finishes
        // itself, its next started intent is built too. The loop stops at the first activity that
        // stays open, which must hold the kid card's stats button. It also stops if a finishing
        // activity started nothing.
        while (intent != null) {
            try {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            settle();
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        activity.findViewById(R.id.ib_stats_exp).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        // The stats intent carries the kid's id; the default 0 would mean it was missing.
        assertEquals(kid, intent.getIntExtra("KID_ID_EXTRA", 0));
        ProfileActivity stats = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        settle();
        return stats;
    }

    /**
     * Searches only the calendar page currently shown, taken from the adapter's fragment at the
     * current item. In its month grid, the first attached child whose day button reads the number
     * is clicked. Children without a day button are skipped.
     */
    private static void tapDay(Activity stats, int day) {
        ViewPager calendar = stats.findViewById(R.id.vp_calendar);
        View month = ((CalendarPagerAdapter) calendar.getAdapter()).getItem(calendar.getCurrentItem()).getView();
        ViewGroup grid = month.findViewById(R.id.rv_month);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView button = grid.getChildAt(i).findViewById(R.id.btn_day);
            if (button != null && button.getText().toString().equals(String.valueOf(day))) {
                button.performClick();
                settle();
                return;
            }
        }
        // Reached only when no shown button carries that number.
        throw new AssertionError("no day " + day);
    }

    /** "App time" per row, with the rewarded app when a reward names one; sorted. */
    private static List<String> rows(Activity activity, int listId) {
        // Reads only the rows the list has laid out as children. Each becomes "name time", with "
        // for " and the app added only when the reward field is visible, as in "Reward fun time 5
        // min for Math Learn".
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String text = text(row, R.id.tv_app_name) + " " + text(row, R.id.tv_app_time);
            if (row.findViewById(R.id.tv_reward_app).getVisibility() == View.VISIBLE) {
                text += " for " + text(row, R.id.tv_reward_app);
            }
            rows.add(text);
        }
        Collections.sort(rows);
        return rows;
    }

    /**
     * Takes the Y of each entry in the chart's first data set as whole seconds. The tests expect
     * one entry per hour, 24 in all.
     */
    private static List<Integer> chart(Activity activity) {
        List<Integer> seconds = new ArrayList<>();
        LineChart chart = activity.findViewById(R.id.lc_day_chart);
        for (Entry entry : chart.getData().getDataSets().get(0).getEntries()) {
            seconds.add((int) entry.getY());
        }
        return seconds;
    }

    /**
     * Sorts the expected rows the same way rows() sorts the shown ones, so order on screen does
     * not matter.
     */
    private static List<String> sorted(String... rows) {
        List<String> list = new ArrayList<>(Arrays.asList(rows));
        Collections.sort(list);
        return list;
    }

    /**
     * trim drops surrounding whitespace, so a value such as "30" compares equal however it is
     * padded.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    /**
     * Gives the main looper 2 s of time, enough for the calendar scrolls and list loading.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String day(int monthsBack, int day) {
        return new SimpleDateFormat("dd MMMM yyyy").format(at(monthsBack, day, 0, 0));
    }

    /**
     * Day 1 of the month monthsBack before now, at the current time of day. The MONTH add crosses
     * year ends, so January minus one is December of the year before.
     */
    private static Calendar monthStart(int monthsBack) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -monthsBack);
        return calendar;
    }

    /**
     * The real length of that month, from 28 to 31.
     */
    private static int daysIn(int monthsBack) {
        return monthStart(monthsBack).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int year(int monthsBack) {
        return monthStart(monthsBack).get(Calendar.YEAR);
    }

    /**
     * A local time in that month with seconds and millis cleared. For example, at(0, today, 10,
     * 30) is 10:30 today.
     */
    private static long at(int monthsBack, int day, int hour, int minute) {
        Calendar calendar = monthStart(monthsBack);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
