/*
 * Opens the parent area at the Apps tab through SETTINGS_PAGE_EXTRA 2 and finds its
 * ApplicationsFragment among the activity's fragments. The app rows are read from the RecyclerView
 * by their content description, which holds the package name. Group radio buttons store each app's
 * group, the filter buttons show the counts, and filtering, searching and sorting change which
 * rows are shown. The chosen groups are checked in the fragment, in a fresh TrackedAppsManager and
 * after the screen is reopened. The h1600dp qualifier gives room for all six rows at once.
 */
package me.talnevex.app.fragments;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.managers.TrackedAppsManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Parent area, Apps tab: the apps listed, grouped, filtered, searched and sorted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ApplicationsFragmentTest {

    @Before
    public void setUp() {
        AppHost.prepare();
    }

    /** Opens the parent area at the Apps tab, as MainActivity does after the PIN. */
    private ActivityController<ParentActivity> openAppsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentActivity.class);
        intent.putExtra("SETTINGS_PAGE_EXTRA", 2);
        ActivityController<ParentActivity> controller =
                Robolectric.buildActivity(ParentActivity.class, intent).setup();
        // Lets the tab's fragment attach before apps looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ApplicationsFragment apps(ParentActivity activity) {
        // Scans every fragment of the activity; the AssertionError makes a missing tab fail with a
        // message rather than a NullPointerException later.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplicationsFragment) return (ApplicationsFragment) f;
        }
        throw new AssertionError("no Apps tab");
    }

    /** Package names of the app rows shown, top to bottom. */
    private static List<String> shownApps(ApplicationsFragment fragment) {
        RecyclerView list = fragment.mRvAppList;
        // Measures and lays out the list at its current size, so the rows of a changed filter,
        // search or sort are bound before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> apps = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without an ll_root view are skipped, and each app row carries its package
            // name as its content description.
            View row = list.getChildAt(i).findViewById(R.id.ll_root);
            if (row != null) apps.add(row.getContentDescription().toString());
        }
        return apps;
    }

    private static View row(ApplicationsFragment fragment, String pkg) {
        RecyclerView list = fragment.mRvAppList;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.ll_root);
            // contentEquals compares the String with the CharSequence description by content.
            if (row != null && pkg.contentEquals(row.getContentDescription())) return row;
        }
        throw new AssertionError(pkg + " not shown");
    }

    private static EditText searchField(ApplicationsFragment fragment) {
        // The search EditText is reached as the first child of the first child of mSearchFiled, so
        // it depends on that nesting.
        return (EditText) ((ViewGroup) fragment.mSearchFiled.getChildAt(0)).getChildAt(0);
    }

    private static String text(ApplicationsFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void groupButtonsMoveAppsAndTheChoiceSurvivesReopening() {
        ActivityController<ParentActivity> controller = openAppsTab();
        ApplicationsFragment fragment = apps(controller.get());
        // Before any change, the six apps appear in this order.
        assertEquals(Arrays.asList("com.example.abcreader", "com.example.mathlearn", "com.example.notes",
                "com.example.puzzlegame", "com.example.racingcars", "com.android.settings"), shownApps(fragment));

        row(fragment, "com.example.racingcars").findViewById(R.id.rb_fun).performClick();
        row(fragment, "com.example.abcreader").findViewById(R.id.rb_education).performClick();
        row(fragment, "com.example.notes").findViewById(R.id.rb_blocked).performClick();
        row(fragment, "com.example.mathlearn").findViewById(R.id.rb_blocked).performClick();
        // Choosing blocked and then neutral leaves mathlearn out of the map, so neutral apps are
        // not stored. The groups are 1 for fun, 2 for education and 3 for blocked.
        row(fragment, "com.example.mathlearn").findViewById(R.id.rb_neutral).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Integer> groups = new HashMap<>();
        groups.put("com.example.racingcars", 1);
        groups.put("com.example.abcreader", 2);
        groups.put("com.example.notes", 3);
        assertEquals(groups, fragment.mTrackedListManager.getTrackedAppList());
        // as stored: what the lock service's map is loaded with at the next start
        assertEquals(groups, new TrackedAppsManager().getTrackedAppList());
        // 1 fun app (racingcars) and 3 neutral ones: six apps minus the three grouped leaves
        // mathlearn, puzzlegame and settings.
        assertEquals("1 fun", text(fragment, R.id.btn_fun_apps));
        assertEquals("3 neutral", text(fragment, R.id.btn_neutral_apps));

        // Filter, search and sort.
        fragment.getView().findViewById(R.id.btn_fun_apps).performClick();
        assertEquals(Arrays.asList("com.example.racingcars"), shownApps(fragment));
        fragment.getView().findViewById(R.id.btn_all_apps).performClick();
        fragment.getView().findViewById(R.id.btn_sort_z_to_a).performClick();
        // com.android.settings came last in the first order, so sorting Z to A puts it first.
        assertEquals("com.android.settings", shownApps(fragment).get(0));
        searchField(fragment).setText("math");
        // The search keeps only matching packages, and "math" matches mathlearn alone.
        assertEquals(Arrays.asList("com.example.mathlearn"), shownApps(fragment));
        // The activity is destroyed before reopening, so the stored groups are all the new screen
        // can draw on.
        controller.pause().stop().destroy();

        // Reopened: the stored groups are shown again.
        fragment = apps(openAppsTab().get());
        // The category label shows Fun for racingcars, which was stored in group 1.
        assertEquals("Fun", ((TextView) row(fragment, "com.example.racingcars").findViewById(R.id.tv_app_category)).getText().toString());
    }
}
