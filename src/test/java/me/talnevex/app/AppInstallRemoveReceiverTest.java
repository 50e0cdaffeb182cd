/*
 * Checks the package-added and package-removed paths under Robolectric. Each package broadcast
 * goes to the receivers the package manager resolves for it, and the test then reads the app's
 * database, notification and app list. setUp injects a separate receiver only so the managers can
 * be read through its fields. The test follows the notification's tap into MainActivity, answers
 * the PIN screen and expects the parent screen on the new app's page, then removes the package.
 */
package me.talnevex.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.managers.SettingsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppInstallRemoveReceiverTest {

    /** A receiver injected as the platform-made one is: its fields are the app's managers. */
    private AppInstallRemoveReceiver mInjected;

    @Before
    public void setUp() {
        AppHost.prepare();
        // This receiver never gets a broadcast; it exists so mDbHelper and mAppListManager can be
        // read after injection.
        mInjected = new AppInstallRemoveReceiver();
        App.getAppComponent().inject(mInjected);
    }

    /** Delivers a package broadcast as the platform does, to the receivers the manifest declares for it. */
    private static void broadcast(String action, String pkg) throws ReflectiveOperationException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        // Receivers are resolved from the manifest declarations. The assertFalse below makes the
        // test fail when none match, instead of passing with no receiver run.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertFalse(receivers.isEmpty());
        // For each match, a new instance is made by reflection from its class name and called
        // directly with the application context.
        for (ResolveInfo receiver : receivers) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
        }
        // Idling runs work the receivers posted to the main looper before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewAppIsGroupedAndNotifiedAndARemovedAppLeavesTheLists() throws Exception {
        // the notification opens the app list once the landing is done
        SettingsManager settings = ReflectionHelpers.getField(mInjected.mAppListManager, "mSettingsManager");
        // The settings manager is taken by reflection from the private field of the injected
        // app-list manager.
        settings.setLandingCompleted();

        // The package is installed before the broadcast so the package manager already knows the
        // package it names.
        AppHost.installApp("com.example.bubbleshooter", "Bubble Shooter");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.bubbleshooter");
        // new apps go to fun by default (the auto-fun setting)
        assertEquals(Integer.valueOf(1), mInjected.mDbHelper.getCurrentlyTrackedList().get("com.example.bubbleshooter"));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The tap intent is the intent saved in the content PendingIntent of the notification with
        // id 2.
        Intent tap = shadowOf(shadowOf(nm).getNotification(2).contentIntent).getSavedIntent();
        // The tap opens MainActivity, which is expected to start LoginActivity first;
        // ParentActivity is started only after RESULT_OK comes back from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), pin.getComponent().getClassName());
        shadowOf(main).receiveResult(pin, Activity.RESULT_OK, null); // the right PIN
        Intent apps = shadowOf(main).getNextStartedActivity();
        assertEquals(ParentActivity.class.getName(), apps.getComponent().getClassName());
        // getIntExtra defaults to 0, so the check also fails if the page extra is absent; 2 is
        // compared as given.
        assertEquals(2, apps.getIntExtra("SETTINGS_PAGE_EXTRA", 0));
        assertEquals("com.example.bubbleshooter", apps.getStringExtra("SCROLL_TO_APP_EXTRA"));

        // The full-removal action is sent, and the package must then be gone from the app list.
        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, "com.example.bubbleshooter");
        assertFalse(mInjected.mAppListManager.getAppPkgList().contains("com.example.bubbleshooter"));
    }
}
