/*
 * Robolectric test of the lock that covers a fun app once fun time runs out, driven by
 * TrackingDevice. Each test onboards with the argument 3, starts tracking and opens the fun app,
 * then advances seconds and reads the overlay. The tests check the kid name, the list of
 * educational apps, PIN removal, the profile and recommendation links that hide the lock, the
 * button styling, and that locking depends on the block-fun setting and on the remaining fun time.
 */
package me.talnevex.app.locker;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.talnevex.app.R;
import me.talnevex.app.activities.ProfileActivity;
import me.talnevex.app.activities.RecommendedActivity;
import me.talnevex.app.service.TrackingDevice;

import static me.talnevex.app.service.TrackingDevice.FUN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"me.talnevex.app.service", "me.talnevex.app.managers", "me.talnevex.app.db",
        "me.talnevex.app.locker", "me.talnevex.app.stickers", "me.talnevex.app.activities"})
public class FunLockScreenTest {

    private TrackingDevice device;

    @Before
    public void setUp() {
        device = TrackingDevice.afterOnboarding(3);
        device.startTracking();
        device.open(FUN);
    }

    // Returns the lock only while it is visible, so a hidden lock and a missing one both read as
    // null.
    private FunLockScreen lockAfter(int seconds) {
        device.seconds(seconds);
        FunLockScreen lock = device.overlay(FunLockScreen.class);
        return lock != null && lock.isVisible() ? lock : null;
    }

    @Test
    public void coversTheFunAppListingEducationalAppsUntilThePin() {
        // With onboarding argument 3 nothing covers the app after 3 seconds, but 2 seconds later
        // the lock is up and fun time is 0.
        assertNull(lockAfter(3));
        // Data binding shows the name on the frame after the lock.
        FunLockScreen lock = lockAfter(2);
        assertEquals(0, device.kid.getFunTime());
        assertEquals("Ann", ((TextView) lock.findViewById(R.id.tv_kid_name)).getText().toString());

        RecyclerView apps = lock.findViewById(R.id.rv_app_on_lock_screen);
        // Exactly one app is listed, the educational one, and tapping it launches its package.
        assertEquals(1, apps.getChildCount());
        assertEquals("Math Learn", ((TextView) apps.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());
        apps.getChildAt(0).performClick();
        assertEquals(TrackingDevice.EDUCATIONAL, shadowOf(device.app).getNextStartedActivity().getPackage());

        lock.findViewById(R.id.tv_remove_lock).performClick();
        // Remove lock shows a PIN view inside the lock. The correct PIN hides the lock, and no
        // lock returns in the next 5 seconds.
        BlockScreenView pin = TrackingDevice.child(lock, BlockScreenView.class);
        device.enterPin(pin, TrackingDevice.PIN);
        assertFalse(lock.isVisible());
        assertNull(lockAfter(5));
    }

    @Test
    public void linksOpenTheProfileAndTheRewardedRecommendations() {
        FunLockScreen lock = lockAfter(4);
        lock.findViewById(R.id.tv_kid_name).performClick();
        Intent profile = shadowOf(device.app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile gets the kid id under KID_ID_EXTRA, and the lock hides while the profile is
        // open.
        assertEquals(device.kid.getId(), profile.getIntExtra("KID_ID_EXTRA", 0));
        assertFalse(lock.isVisible());

        // Three more seconds on the fun app bring the lock back.
        lock = lockAfter(3);
        // Readable on the dark screen, with only the middle word in the educational colour.
        Button add = lock.findViewById(R.id.btn_add_recommended);
        assertEquals(Color.WHITE, add.getCurrentTextColor());
        Spanned label = (Spanned) add.getText();
        ForegroundColorSpan[] coloured = label.getSpans(0, label.length(), ForegroundColorSpan.class);
        assertEquals(1, coloured.length);
        assertEquals("EDUCATIONAL", label.subSequence(label.getSpanStart(coloured[0]), label.getSpanEnd(coloured[0])).toString());
        add.performClick();
        Intent recommended = shadowOf(device.app).getNextStartedActivity();
        assertEquals(RecommendedActivity.class.getName(), recommended.getComponent().getClassName());
        // Recommendations open with the reward flag set.
        assertTrue(recommended.getBooleanExtra("REWARD_ENABLE_FLAG_EXTRA", false));
        assertFalse(lock.isVisible());
    }

    @Test
    public void locksOnlyWhileFunTimeIsOutAndBlockingFunIsOn() {
        device.settings.setBlockFun(false);
        // With fun blocking off, 6 seconds with no fun time left bring no lock; switching it on
        // locks after one more second.
        assertNull(lockAfter(6));
        device.settings.setBlockFun(true);
        assertTrue(lockAfter(1) != null);

        // Adding 60 seconds of fun time lifts the lock within a second.
        device.kid.addFunTime(60, false, true);
        assertNull(lockAfter(1));
    }
}
