/*
 * Covers the onboarding page that lists the device's apps in four groups (Educational, Fun,
 * Neutral, Blocked) and lets the parent move an app with the buttons on its row. openAppsPage
 * waits on the page before it for the automatic grouping to load, then steps onto the apps page
 * and lets the sorting animation run out. rows, headers and moveTo read and act on the
 * RecyclerView's attached children, so they only see rows that are laid out. The last test shows
 * the next arrow is enabled only while at least one Educational and one Fun app remain.
 */
package me.talnevex.app.fragments.landing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.talnevex.app.R;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LandingStart;

import static me.talnevex.app.activities.LandingStart.goTo;
import static me.talnevex.app.activities.LandingStart.idle;
import static me.talnevex.app.activities.LandingStart.settle;
import static me.talnevex.app.activities.LandingStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A 2000dp tall screen lets all six apps and four headers be laid out together, which the
 * child-based helpers depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ApplicationsLandingFragmentTest {

    /**
     * Pager index of the apps page. The page before it is entered first.
     */
    private static final int APPS_PAGE = 4;

    /** Opens the apps page once the automatic categories have come from the backend. */
    private static ApplicationsLandingFragment openAppsPage(LandingActivity landing) throws InterruptedException {
        // The apps page is taken from the pager while the previous page is current, so its list
        // can load before it is shown.
        goTo(landing, APPS_PAGE - 1);
        ApplicationsLandingFragment page = (ApplicationsLandingFragment) LandingStart.page(landing, APPS_PAGE);
        // Polls every 20 ms for up to 500 rounds, about ten seconds, until at least five tracked
        // entries exist. The sleep lets background loading progress, and idle runs what it posts
        // to the main thread.
        for (int i = 0; i < 500 && page.mTrackedListManager.getTrackedAppList().size() < 5; i++) {
            Thread.sleep(20);
            idle();
        }
        goTo(landing, APPS_PAGE);
        // Right after arriving, while the list is still being sorted, the next arrow is off.
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());
        // The sorting progress plays for about five seconds before the list shows.
        for (int i = 0; i < 8; i++) {
            idle();
        }
        // settle lets the list finish laying out before rows are read.
        settle(landing);
        return page;
    }

    /** Shown app rows: label to group label, in list order. */
    private static Map<String, String> rows(ApplicationsLandingFragment page) {
        Map<String, String> rows = new LinkedHashMap<>();
        RecyclerView list = page.mRvAppList;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_app_name);
            // Rows without an app name, such as group headers, are skipped. A repeated label would
            // keep only its last group.
            if (name != null) {
                rows.put(name.getText().toString(), ((TextView) row.findViewById(R.id.tv_app_category)).getText().toString());
            }
        }
        return rows;
    }

    /** The group headers with their counts, in list order. */
    private static List<String> headers(ApplicationsLandingFragment page) {
        List<String> headers = new ArrayList<>();
        RecyclerView list = page.mRvAppList;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only header rows have tv_title. App rows give null and are skipped.
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                headers.add(title.getText().toString());
            }
        }
        return headers;
    }

    /** Taps one of the group buttons on the app's row. */
    private static void moveTo(LandingActivity landing, ApplicationsLandingFragment page, String label, int button) {
        RecyclerView list = page.mRvAppList;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_app_name);
            if (name != null && name.getText().toString().equals(label)) {
                // button is one of the row's group buttons: rb_education, rb_fun, rb_neutral or
                // rb_blocked.
                row.findViewById(button).performClick();
                settle(landing);
                return;
            }
        }
        // Fails when the label is not among the laid-out rows, including rows scrolled out of
        // view.
        throw new AssertionError(label + " is not listed");
    }

    /**
     * Depth-first search for the first EditText inside the search view, whose inner field is not
     * exposed directly.
     */
    private static EditText searchField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = searchField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theDeviceAppsAreListedInTheirGroupsTheParentMovesAndSearchesThem() throws InterruptedException {
        LandingActivity landing = LandingStart.open(false).get();
        ApplicationsLandingFragment page = openAppsPage(landing);
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("ABC Reader", "Educational");
        expected.put("Math Learn", "Educational");
        expected.put("Puzzle Game", "Fun");
        expected.put("Racing Cars", "Fun");
        expected.put("Notes", "Neutral");
        expected.put("Settings", "Blocked");
        assertEquals(expected, rows(page));

        moveTo(landing, page, "Notes", R.id.rb_fun);
        moveTo(landing, page, "Racing Cars", R.id.rb_blocked);
        moveTo(landing, page, "Puzzle Game", R.id.rb_neutral);
        Map<String, Integer> tracked = page.mTrackedListManager.getTrackedAppList();
        // Tracked values follow the group: Fun gives 1, Blocked gives 3, and a Neutral app has no
        // entry.
        assertEquals(Integer.valueOf(1), tracked.get("com.example.notes"));
        assertEquals(Integer.valueOf(3), tracked.get("com.example.racingcars"));
        assertFalse(tracked.containsKey("com.example.puzzlegame"));
        // Before the update, the headers already count each app in its new group.
        assertEquals(Arrays.asList("Educational apps (2)", "Fun apps (1)", "Neutral apps (1)", "Blocked apps (2)"),
                headers(page));

        // The moved rows keep their places until the list is updated.
        tap(landing, R.id.btn_update_list);
        expected.clear();
        expected.put("ABC Reader", "Educational");
        expected.put("Math Learn", "Educational");
        expected.put("Notes", "Fun");
        expected.put("Puzzle Game", "Neutral");
        expected.put("Racing Cars", "Blocked");
        expected.put("Settings", "Blocked");
        assertEquals(expected, rows(page));

        // The search ignores case: LEARN matches only Math Learn.
        searchField(page.mSearchFiled).setText("LEARN");
        settle(landing);
        assertEquals(Collections.singletonMap("Math Learn", "Educational"), rows(page));
    }

    @Test
    public void thePageIsLockedWhileNoFunOrNoEducationalAppIsLeft() throws InterruptedException {
        LandingActivity landing = LandingStart.open(false).get();
        ApplicationsLandingFragment page = openAppsPage(landing);
        // With the default grouping, the next arrow is enabled.
        assertTrue(landing.findViewById(R.id.ib_right).isEnabled());

        moveTo(landing, page, "ABC Reader", R.id.rb_fun);
        moveTo(landing, page, "Math Learn", R.id.rb_blocked);
        // ABC Reader went to Fun and Math Learn to Blocked, so no Educational app is left and the
        // arrow goes off.
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());
        moveTo(landing, page, "Notes", R.id.rb_education);
        // Notes becomes the only Educational app, which is enough to turn the arrow back on.
        assertTrue(landing.findViewById(R.id.ib_right).isEnabled());

        moveTo(landing, page, "Puzzle Game", R.id.rb_neutral);
        moveTo(landing, page, "Racing Cars", R.id.rb_neutral);
        moveTo(landing, page, "ABC Reader", R.id.rb_neutral);
        // Puzzle Game, Racing Cars and ABC Reader are now all Neutral, so no Fun app is left and
        // the arrow goes off again.
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());
    }
}
