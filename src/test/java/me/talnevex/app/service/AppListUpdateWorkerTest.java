/*
 * Checks that pull-to-refresh on the app list page of the settings picks up apps installed and
 * removed while the page was open. The test opens ParentActivity on settings page 2 and then
 * changes the shadow package manager. It calls the refresh listener directly, drains the looper
 * and reads the laid-out rows back as package names.
 */
package me.talnevex.app.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.activities.ParentActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AppListUpdateWorkerTest {

    @Before
    public void setUp() {
        AppHost.prepare();
    }

    @Test
    public void pullToRefreshTakesInAppsInstalledAndRemovedMeanwhile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentActivity.class);
        // Page 2 holds swipe_refresh and rv_app_list.
        intent.putExtra("SETTINGS_PAGE_EXTRA", 2);
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AppHost.installApp("com.example.drawpad", "Draw Pad");
        // Notes is removed and Draw Pad added while the page stays open.
        uninstall("com.example.notes");
        List<String> apps = pullToRefresh(parent);
        assertTrue(apps.contains("com.example.drawpad"));
        assertFalse(apps.contains("com.example.notes"));

        // Reinstalling Notes brings it back on the next refresh.
        AppHost.installApp("com.example.notes", "Notes");
        assertTrue(pullToRefresh(parent).contains("com.example.notes"));
    }

    /** Removes the app as the platform does: its package and its launcher activity. */
    private static void uninstall(String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Removing both the launcher activity and the package means neither a package lookup nor
        // an activity query still finds the app.
        pm.removeActivity(new ComponentName(pkg, pkg + ".MainActivity"));
        pm.removePackage(pkg);
    }

    private static List<String> pullToRefresh(ParentActivity parent) {
        SwipeRefreshLayout swipe = parent.findViewById(R.id.swipe_refresh);
        // Calls the listener kept in the private mListener field, as a swipe would, without faking
        // touch events.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        return shownApps(parent.findViewById(R.id.rv_app_list));
    }

    private static List<String> shownApps(RecyclerView list) {
        // Measuring and laying out at the current size makes the list bind rows for the refreshed
        // data before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> apps = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.ll_root);
            // Each row's content description holds its package name; children without ll_root are
            // skipped.
            if (row != null) apps.add(row.getContentDescription().toString());
        }
        return apps;
    }
}
