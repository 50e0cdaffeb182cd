/*
 * Tests that installing an app tapped in the reward-enabled recommended list adds 30 minutes of
 * fun time to the kid only once. setUp follows the launcher through StartActivity to the landing
 * screen and takes that screen's KidsManager and active kid. The test taps install, installs the
 * package and sends PACKAGE_ADDED straight to the manifest's receivers. It then checks the fun
 * time and the reward notification. After a removal broadcast, a second tap and install must leave
 * the fun time unchanged, show a different message and leave the paid flag readable from storage.
 */
package me.talnevex.app.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowPaint;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RecommendedAppsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Install reward: the recommended apps opened from the fun lock screen with the reward flag. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecommendedActivityTest.ShadowDevicePaint.class, RecommendedActivityTest.ShadowDeviceBitmap.class})
public class RecommendedActivityTest {

    /** RewardButton sizes its coin from the font: text metrics as a device font gives them (legacy graphics measure none). */
    @Implements(Paint.class)
    public static class ShadowDevicePaint extends ShadowPaint {
        @Implementation
        protected float ascent() {
            // Ascent lies above the baseline, so it is negative; with descent 3 the text height
            // comes to 3 - (-11) = 14.
            return -11f;
        }

        @Implementation
        protected float descent() {
            return 3f;
        }
    }

    /** As on a device, a negative size scales the bitmap mirrored (legacy graphics refuse it). */
    @Implements(Bitmap.class)
    public static class ShadowDeviceBitmap extends ShadowLegacyBitmap {
        @Implementation
        protected static Bitmap createScaledBitmap(Bitmap src, int width, int height, boolean filter) {
            // Only the absolute sizes reach the legacy shadow, so a request of -40 by 20 yields a
            // 40 by 20 bitmap.
            return ShadowLegacyBitmap.createScaledBitmap(src, Math.abs(width), Math.abs(height), filter);
        }
    }

    // One package name serves the store link, the package broadcasts and the paid-reward lookup.
    private static final String APP = "com.example.mathquest";

    // Taken from the landing activity in setUp, so the assertions read the same kid data that the
    // app's receivers update.
    private KidsManager mKids;
    private int mKidId;

    @Before
    public void setUp() {
        AppHost.prepare();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("me.talnevex.app");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // On a first run StartActivity's next activity is the landing screen (see StartTest), and
        // setting that screen up injects its managers.
        mKids = Robolectric.buildActivity(LandingActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get().mKidsManager;
        mKidId = mKids.getActiveKidId();
    }

    /** Opens the list as the fun lock screen does and taps the app's install button. */
    private void tapInstall() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendedActivity.class);
        // The extra keys are literals, so they must match the strings RecommendedActivity reads.
        intent.putExtra("REWARD_ENABLE_FLAG_EXTRA", true);
        intent.putExtra("KID_ID_EXTRA", mKidId);
        RecommendedActivity recommended = Robolectric.buildActivity(RecommendedActivity.class, intent).setup().get();
        RecyclerView list = recommended.findViewById(R.id.rv_recommended_apps);
        // Polls at most 40 times 50 ms, about 2 s, until two rows are attached. The sleep leaves
        // time for work on other threads, and idling the main looper runs what they posted back.
        for (int i = 0; i < 40 && list.getChildCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only attached rows are scanned. If no row is named Math Quest, nothing is clicked and
        // the assertion below fails because no activity was started.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_app_name);
            if (name != null && name.getText().toString().equals("Math Quest")) {
                list.getChildAt(i).findViewById(R.id.btn_download).performClick();
            }
        }
        // getNextStartedActivity removes the intent from the application's queue, so the second
        // tapInstall sees only the intent its own click starts.
        assertEquals("https://play.google.com/store/apps/details?id=" + APP,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** Delivers a package broadcast as the platform does, to the receivers the manifest declares for it. */
    private static void broadcast(String action) throws ReflectiveOperationException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action, Uri.parse("package:" + APP));
        // Resolves the receivers whose manifest filters match the action and the package: URI.
        // Each is built through its no-argument constructor and called synchronously with the
        // application context.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
        }
        // Runs the main-looper work the receivers posted, such as the notification, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rewardNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifying again under the same id replaces the notification, so each call reads the
        // newest reward message.
        return shadowOf(nm).getNotification(3).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void installingATappedAppPaysTheRewardOnce() throws Exception {
        // The later assertions add 30 * 60 = 1800, so getFunTime counts seconds and the reward is
        // 30 minutes.
        int funTime = mKids.getKidModel(mKidId).getFunTime();
        tapInstall();
        AppHost.installApp(APP, "Math Quest");
        broadcast(Intent.ACTION_PACKAGE_ADDED);
        assertEquals(funTime + 30 * 60, mKids.getKidModel(mKidId).getFunTime());
        // The text doubles as the failure message, so a wrong notification shows what it said.
        assertTrue(rewardNotification(), rewardNotification().contains("reward of 30 minutes"));

        // Only the removal broadcast is sent here; the second tap and add then check that a
        // reinstall pays nothing more.
        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        tapInstall();
        broadcast(Intent.ACTION_PACKAGE_ADDED);
        // Still funTime + 1800: the second install added nothing.
        assertEquals(funTime + 30 * 60, mKids.getKidModel(mKidId).getFunTime());
        assertTrue(rewardNotification(), rewardNotification().contains("already received a reward"));
        // stored: a manager loaded from the database knows the reward was paid
        assertTrue(new RecommendedAppsManager().rewardPaidPreviouslyForCurrentUser(APP, mKidId));
    }
}
