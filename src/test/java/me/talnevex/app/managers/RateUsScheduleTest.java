/*
 * Checks the rate panel on the main screen after a return from the settings. It stays closed on a
 * return soon after the first start and opens on the first return a day later. The backend is
 * pointed at a closed port so the trial starts and the main screen stays open, and the URL from
 * AppHost.startBackend is put back after each test. visitTheSettings drives the PIN and settings
 * screens by delivering their results by hand. The main looper's clock is advanced to let the day
 * pass.
 */
package me.talnevex.app.managers;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.time.Duration;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.activities.redesign.MainActivity;

import static me.talnevex.app.activities.redesign.SubscriptionLockTest.await;
import static me.talnevex.app.activities.redesign.SubscriptionLockTest.finishOnboarding;
import static me.talnevex.app.activities.redesign.SubscriptionLockTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateUsScheduleTest {

    /**
     * Taken when the test instance is built, so the property can be put back after the test points
     * it elsewhere.
     */
    private final String mApiUrl = AppHost.startBackend();

    @After
    public void restoreBackend() {
        System.setProperty("talnevex.api.url", mApiUrl);
    }

    /** The parent opens the settings behind the PIN and comes back to the main screen. */
    private static void visitTheSettings(ActivityController<MainActivity> controller) {
        MainActivity main = controller.get();
        main.findViewById(R.id.ll_settings).performClick();
        // Clicking settings first starts the PIN screen. A RESULT_OK for it makes the main screen
        // start ParentActivity when it resumes.
        Intent pin = shadowOf(main).getNextStartedActivity();
        // Pausing before a result is delivered and resuming after it follows the order in which
        // the platform calls onActivityResult.
        controller.pause();
        shadowOf(main).receiveResult(pin, Activity.RESULT_OK, null);
        controller.resume();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(ParentActivity.class.getName(), settings.getComponent().getClassName());
        controller.pause();
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        controller.resume();
        // Two seconds of looper time let the work posted on return run before the panel is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean ratePanelOpen(MainActivity main) {
        return ((ExpandableLayout) main.findViewById(R.id.el_rate_container)).isExpanded();
    }

    @Test
    public void aDayAfterTheFirstStartTheRatePanelOpensAtTheNextReturnToTheMainScreen() throws Exception {
        // The backend can't be reached, so the trial runs and the main screen stays open.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("talnevex.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, finishOnboarding()).setup();
        MainActivity main = controller.get();
        await(() -> text(main, R.id.tv_subs).startsWith("Trial"));

        visitTheSettings(controller);
        assertFalse(ratePanelOpen(main));

        // 24 hours of looper clock pass while the main screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(24));
        visitTheSettings(controller);
        assertTrue(ratePanelOpen(main));
    }
}
