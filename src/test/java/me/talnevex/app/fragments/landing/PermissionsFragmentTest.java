/*
 * Robolectric test of the landing page that asks for the usage-access and overlay grants. It
 * starts with usage access denied and taps the usage grant. It then checks that the system
 * settings screen is opened for a result and that a guide activity with a Lottie animation opens
 * on top of it. It flips the app-op to allowed and answers the settings request. It then checks
 * that the page marks usage as given. Last, it allows overlays and puts the activity through a
 * stop-restart-resume cycle, after which the overlay button must read given.
 */
package me.talnevex.app.fragments.landing;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import me.talnevex.app.R;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LandingStart;
import me.talnevex.app.activities.PermissionGuideActivity;

import static me.talnevex.app.activities.LandingStart.goTo;
import static me.talnevex.app.activities.LandingStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionsFragmentTest {

    /**
     * Index passed to goTo; the PIN page test expects the pager to move from 4 to 5 once the PIN
     * is set, so this is the page right after the PIN.
     */
    private static final int PERMISSIONS_PAGE = 5;

    @Test
    public void showsTheGrantsOpensTheSystemScreenAndTheGuideAndReflectsAGrantOnReturn() throws InterruptedException {
        ActivityController<LandingActivity> controller = LandingStart.open(true);
        LandingActivity landing = controller.get();
        AppOpsManager appOps = (AppOpsManager) landing.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access starts out ignored, so both grant buttons still read Give and the next
        // arrow is disabled.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), landing.getPackageName(), AppOpsManager.MODE_IGNORED);
        PermissionsFragment page = goTo(landing, PERMISSIONS_PAGE);
        assertEquals("Give", page.mBtnGiveUsage.getText().toString());
        assertEquals("Give", page.mBtnGiveOverlay.getText().toString());
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());

        page.mBtnGiveUsage.performClick();
        // The settings screen is started for a result, and the request is kept so that the same
        // intent can be answered with receiveResult further down.
        ShadowActivity.IntentForResult settings = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        // The guide activity only shows up as a started intent after pending main-thread work has
        // run.
        settle(landing);
        Intent guideIntent = shadowOf(landing).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class, guideIntent).setup().get();
        // The layout's own animation, which Lottie reads from the assets on its own thread.
        LottieAnimationView animation = guide.findViewById(R.id.lotti_permission_animation);
        // Polls up to 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so that Lottie's background load can be delivered. If it never loads, the next assertion
        // fails on a null composition.
        for (int i = 0; i < 500 && animation.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(animation.getComposition().getLayers().isEmpty());
        guide.findViewById(R.id.btn_ok).performClick();
        assertTrue(guide.isFinishing());

        // The parent allows usage access in the system screen: the landing is brought back.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), landing.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The landing is expected to start itself again as soon as the mode turns to allowed,
        // before any activity result is delivered.
        assertEquals(LandingActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        shadowOf(landing).receiveResult(settings.intent, Activity.RESULT_OK, null);
        settle(landing);
        assertEquals("Given", page.mBtnGiveUsage.getText().toString());
        assertFalse(page.mBtnGiveUsage.isEnabled());
        // The arrow stays disabled with usage granted because overlays are not yet allowed.
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());

        ShadowSettings.setCanDrawOverlays(true);
        // No result is delivered for overlays; the new grant reaches the page through this stop,
        // restart and resume cycle.
        controller.pause().stop().restart().start().resume();
        settle(landing);
        assertEquals("Given", page.mBtnGiveOverlay.getText().toString());
    }
}
