/*
 * Checks which installed packages AppListManager lists and which group setAutoGroup gives a newly
 * installed app. Each test starts from AppHost.prepare and a fresh manager, and reads the tracked
 * map once in setUp. Each install goes first into the shadow package manager and then through
 * addApplication, and the map is checked after it. Groups that depend on the recommended list or
 * on backend categories need the main looper drained before the assertions. The notification under
 * id 2 is read to check the group name shown to the parent.
 */
package me.talnevex.app.managers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.talnevex.app.AppHost;
import me.talnevex.app.models.RecommAppResponse;
import me.talnevex.app.rest.ApiHelper;
import me.talnevex.app.rest.ApiMethods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AppListManager.setAutoGroup: the group a newly installed app gets. */
@RunWith(RobolectricTestRunner.class)
public class AppListManagerTest {

    private AppListManager mApps;
    private Map<String, Integer> mTracked;

    @Before
    public void setUp() {
        AppHost.prepare();
        mApps = new AppListManager();
        // The map is read once here and checked after later installs, so the assertions rely on it
        // showing entries added after this call.
        mTracked = mApps.mTrackedAppsManager.getTrackedAppList();
    }

    /** Lets the launcher activity of an installed app answer this intent too. */
    private static void answer(String pkg, String action, String category) {
        // The filter is attached to pkg + ".MainActivity", the launcher activity name these tests
        // use for an installed package.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName(pkg, pkg + ".MainActivity"), filter);
    }

    @Test
    public void homeScreensDialersAndItselfAreLeftOutButSettingsIsListed() {
        AppHost.installApp("com.example.homescreen", "Home Screen");
        answer("com.example.homescreen", Intent.ACTION_MAIN, Intent.CATEGORY_HOME);
        AppHost.installApp("com.example.dialer", "Dialer");
        answer("com.example.dialer", Intent.ACTION_DIAL, Intent.CATEGORY_DEFAULT);
        // Settings answers the home intent too, yet the expected list still contains it, so
        // excluding home screens does not reach it.
        answer("com.android.settings", Intent.ACTION_MAIN, Intent.CATEGORY_HOME);

        // A new manager is built after the intent filters are registered, instead of reusing mApps
        // from setUp. Sorting makes the comparison independent of the order the manager returns.
        List<String> listed = new AppListManager().getAppPkgList();
        Collections.sort(listed);
        assertEquals(Arrays.asList("com.android.settings", "com.example.abcreader", "com.example.mathlearn",
                "com.example.notes", "com.example.puzzlegame", "com.example.racingcars"), listed);
    }

    private static void awaitMainLooper() throws InterruptedException {
        // Each of the 40 passes idles the main looper and then sleeps 50 ms. This gives about two
        // seconds of real time for work finishing off the main thread to post its results.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void install(String pkg, String label) {
        AppHost.installApp(pkg, label);
        mApps.addApplication(pkg);
        // Idling runs what addApplication posted to the main looper before the caller reads the
        // tracked map or the notification.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String notificationText() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the latest notification posted under id 2 is read; it carries the "added to the
        // group" text.
        return shadowOf(nm).getNotification(2).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void recommendedGoesToEducationalAReinstallKeepsItsGroupAndAutoFunGoesToFun() throws Exception {
        // A one-element array lets the anonymous callback hand its result out. If the request
        // fails, onFailure leaves it null.
        final Object[] recommended = {null};
        ApiHelper.getAppsList(new ApiMethods.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                recommended[0] = data;
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
        awaitMainLooper();
        RecommendedAppsManager recommendedApps = new RecommendedAppsManager();
        @SuppressWarnings("unchecked")
        List<RecommAppResponse> list = (List<RecommAppResponse>) recommended[0];
        recommendedApps.setNewRecommendedList(list);
        mApps.setRecommendedAppsManager(recommendedApps);

        // Math Quest is tracked in group 1 before the install, yet group 2 is expected afterwards,
        // so the recommended list decides over the earlier entry.
        mApps.mTrackedAppsManager.addToTracked("com.example.mathquest", 1, "Math Quest");
        install("com.example.mathquest", "Math Quest");
        assertEquals(Integer.valueOf(2), mTracked.get("com.example.mathquest"));

        // Draw Pad keeps group 3 across the reinstall, and the notification names that group
        // "Blocked".
        mApps.mTrackedAppsManager.addToTracked("com.example.drawpad", 3, "Draw Pad");
        install("com.example.drawpad", "Draw Pad");
        assertEquals(Integer.valueOf(3), mTracked.get("com.example.drawpad"));
        assertTrue(notificationText(), notificationText().contains("\"Draw Pad\" was added to the group \"Blocked\""));

        // Chess has no earlier entry, and with automatic fun on it lands in group 1.
        install("com.example.chess", "Chess");
        assertEquals(Integer.valueOf(1), mTracked.get("com.example.chess"));
    }

    @Test
    public void withoutAutoFunTheBackendsCategoriesDecide() throws Exception {
        mApps.mSettingsManager.setAutoFun(false);
        install("com.example.bubbleshooter", "Bubble Shooter");
        install("com.example.cookbook", "Cookbook");
        // With automatic fun off the group comes from the backend, so the test waits for the
        // looper. Bubble Shooter then gets group 1, named "Fun" in the notification, and Cookbook
        // gets no entry at all.
        awaitMainLooper();
        assertEquals(Integer.valueOf(1), mTracked.get("com.example.bubbleshooter"));
        assertFalse(mTracked.containsKey("com.example.cookbook"));
        assertTrue(notificationText(), notificationText().contains("\"Bubble Shooter\" was added to the group \"Fun\""));
    }
}
