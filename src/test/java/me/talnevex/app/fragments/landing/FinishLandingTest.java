/*
 * Checks the two ways the onboarding flow ends: swiping past the permissions page once overlay and
 * usage access are granted, and the do-it-later button on the subscription page. Both must open
 * the main screen, finish the landing activity, start the local trial and turn the landing off.
 * The permissions path also checks that the restart receiver then starts the lock service and that
 * the service tracks.
 */
package me.talnevex.app.fragments.landing;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LandingStart;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.service.AppLockService;
import me.talnevex.app.service.RestartLockServiceReceiver;

import static me.talnevex.app.activities.LandingStart.dragLeft;
import static me.talnevex.app.activities.LandingStart.goTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinishLandingTest {

    /**
     * Checks shared by both ways out. The trial start time is read through a new TrialManager and
     * must be above 0.
     */
    private static void assertOpensTheMainScreen(LandingActivity landing) {
        Intent main = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(landing.isFinishing());
        assertTrue(new TrialManager().getLocalTrialStartTime() > 0);
    }

    /** The device wakes: the restart receiver hears it as the manifest registers it. */
    private static Intent userPresent(Application app) {
        // The receiver is called directly with the broadcast it would get. Any service it started
        // is read back from the application shadow, or null if none.
        new RestartLockServiceReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void swipingOnFromTheGrantedPermissionsPageFinishesAndStartsTracking() {
        // Overlay permission is granted through the Settings shadow before the flow opens.
        ShadowSettings.setCanDrawOverlays(true);
        LandingActivity landing = LandingStart.open(true).get();
        AppOpsManager appOps = (AppOpsManager) landing.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access is granted by setting the app-ops mode for this uid and package to allowed.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), landing.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Application app = RuntimeEnvironment.getApplication();
        // Before the landing is finished, the receiver starts no service.
        assertNull(userPresent(app));

        PermissionsFragment page = goTo(landing, 5);
        // The trial has not started while on the permissions page.
        assertEquals(0, new TrialManager().getLocalTrialStartTime());
        dragLeft(landing);
        assertOpensTheMainScreen(landing);
        assertFalse(page.mSettingsManager.showLanding());

        Intent service = userPresent(app);
        assertEquals(AppLockService.class.getName(), service.getComponent().getClassName());
        // Created with one start command (flags 0, start id 1) from the receiver's own intent,
        // then checked for tracking.
        AppLockService lockService = Robolectric.buildService(AppLockService.class, service).create().startCommand(0, 1).get();
        assertTrue(lockService.isTracking());
    }

    @Test
    public void doItLaterOnTheSubscriptionPageFinishesTheOtherFlow() {
        LandingActivity landing = LandingStart.open(false).get();
        // Pager index 10 holds the SubscriptionFragment in the flow opened with false.
        SubscriptionFragment page = goTo(landing, 10);
        page.mBtnDoItLater.performClick();
        assertOpensTheMainScreen(landing);
        assertFalse(page.mSettingsManagerInterface.showLanding());
        // Do it later both hides the landing and marks it finished.
        assertTrue(page.mSettingsManagerInterface.isLandingFinished());
    }
}
