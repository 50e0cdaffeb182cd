/*
 * Drives the app under Robolectric from its launch through the onboarding into the main screen,
 * and checks how the trial answer chooses between the kids list and the paywall. The public static
 * helpers (finishOnboarding, open, await, awaitTrialAnswer, shown, text) are also imported by
 * other tests, TrialRulesTest among them. The backend URL lives in a JVM-wide system property.
 * Each test instance starts a backend and keeps its URL, a test may point the property at a closed
 * local port to make the backend unreachable, and the @After step writes the kept URL back.
 */
package me.talnevex.app.activities.redesign;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.StartActivity;
import me.talnevex.app.fragments.landing.SubscriptionFragment;
import me.talnevex.app.fragments.redesign.MainKidsListFragment;
import me.talnevex.app.service.AppLockService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trial and subscription lock of the main screen, from the app's start through the onboarding,
 * against the backend stand-in (its verify refuses every trial) and the unpaid store.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionLockTest {

    /**
     * JUnit 4 makes a new instance for each test, so a backend is started per test, and the URL
     * returned here is the one restoreBackend writes back.
     */
    private final String mApiUrl = AppHost.startBackend();

    @After
    public void restoreBackend() {
        // Undoes the closed-port URL that some tests set; system properties outlive the test, so
        // without this a later test in the same JVM would reach no backend.
        System.setProperty("talnevex.api.url", mApiUrl);
    }

    /** Starts the app and goes through the onboarding to its end: the intent of the next screen. */
    public static Intent finishOnboarding() {
        Application app = AppHost.prepare();
        // Usage-stats access and overlay drawing are granted before any activity starts, so the
        // onboarding runs with both already in place.
        shadowOf(app).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        ShadowSettings.setCanDrawOverlays(true);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent comes from the package manager, so StartActivity starts as the home
        // screen icon would start it; idling the main looper afterwards runs whatever it posted,
        // including the start of the next screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // LandingActivity is built from the intent StartActivity actually started, so the test
        // follows the app's own routing rather than a hand-made intent.
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        ViewPager pager = landing.findViewById(R.id.vp_landing);
        // Jumps without animation to the last page, index count - 1 (with 4 pages, index 3), where
        // the right_dummy click below ends the onboarding.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        landing.findViewById(R.id.right_dummy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is returned without being started, so a caller can set up state first, as the
        // tracking test does before opening MainActivity.
        return shadowOf(landing).getNextStartedActivity();
    }

    public static MainActivity open(Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Lets the main looper's time pass, the backend's answers arriving on it, until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms looper time plus 10 ms real sleep, about 10 s each way; the
        // sleep gives the backend's threads time to answer and post to the main looper. If done
        // never turns true the loop just ends and the caller's assertions report it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A last idle runs what the final answer posted, such as a fragment transaction, before
        // the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asks the backend about the trial once more and waits for that answer: the backend answers in
     * turn, so the screen's own question has been answered and handled before it.
     */
    public static void awaitTrialAnswer(MainActivity main) throws InterruptedException {
        // A one-element array, because the lambda may only capture effectively final locals but
        // must still record the answer.
        boolean[] answered = {false};
        main.mSubsManager.isTrialEnabled((active, response) -> answered[0] = true);
        await(() -> answered[0]);
    }

    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    public static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a non-empty price as well as the paywall fragment, so the price fields are filled
     * before a test reads or clicks them.
     */
    private static MainActivity paywall() throws InterruptedException {
        MainActivity main = open(finishOnboarding());
        await(() -> shown(main) instanceof SubscriptionFragment
                && text(main, R.id.tv_one_new_price_count).length() > 0);
        return main;
    }

    @Test
    public void whileTheLocalTrialRunsTheMainScreenStaysOpenAndShowsTheDaysLeft() throws Exception {
        // Binding port 0 takes a free port, and closing the socket at once leaves a port where
        // nothing listens, so every backend call made afterwards fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("talnevex.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        MainActivity main = open(finishOnboarding());
        // With the backend unreachable the local trial decides, as TrialRulesTest checks too, and
        // the loop waits until the billing model reports that trial.
        await(() -> main.mSubsManager.getAppBillingModel().isTrial());

        assertTrue(shown(main) instanceof MainKidsListFragment);
        assertFalse(main.mSubsManager.getAppBillingModel().isLocked());
        assertEquals("Trial: 13 days left", text(main, R.id.tv_subs));
    }

    @Test
    public void withTheTrialRefusedAndNothingBoughtThePaywallReplacesTheListAndTrackingStops() throws Exception {
        // The kids list bobs the active kid's ship while tracking runs, an animation without end:
        // no frame is drawn here.
        Intent next = finishOnboarding();
        // Pausing has to happen before MainActivity opens, so that the endless animation never
        // gets a frame while await idles the looper.
        ShadowChoreographer.setPaused(true);
        // The lock service is started by hand so that tracking is already on when the main screen
        // opens, as the assertion right after confirms before the backend has answered.
        Robolectric.buildService(AppLockService.class).create().startCommand(0, 1);
        MainActivity main = open(next);
        assertTrue(main.mServiceManager.isTracking());
        await(() -> shown(main) instanceof SubscriptionFragment
                && text(main, R.id.tv_one_new_price_count).length() > 0);

        // Showing the paywall also turns tracking off, and the billing model is then locked.
        assertFalse(main.mServiceManager.isTracking());
        assertTrue(main.mSubsManager.getAppBillingModel().isLocked());
        assertTrue(text(main, R.id.tv_buy_description).contains("trial period is over"));
        assertEquals("$ 4.74", text(main, R.id.tv_one_new_price_count));
        assertEquals("$ 4.99", text(main, R.id.tv_old_one));
        assertEquals("$ 3.33", text(main, R.id.tv_old_twelve));

        // The store's purchase dialog buys nothing: the app stays locked.
        main.findViewById(R.id.order_bronze).performClick();
        // Runs what the click posted, so the checks below see the screen after the purchase flow
        // has returned.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SubscriptionFragment);
        assertTrue(main.mSubsManager.getAppBillingModel().isLocked());
    }

    @Test
    public void aPromoCodeTheBackendRefusesShowsItsMessage() throws Exception {
        MainActivity main = paywall();
        TextView promo = main.findViewById(R.id.promo_edit);
        promo.setText("SPRING");
        main.findViewById(R.id.promo_submit).performClick();
        // The field is disabled while the request runs and enabled again once the answer is
        // handled, so isEnabled serves as await's done signal.
        assertFalse(promo.isEnabled());
        await(promo::isEnabled);

        // getError returns a CharSequence; String.valueOf turns it into text, and into "null" if
        // no error was set.
        assertEquals("Promo code not found", String.valueOf(promo.getError()));
        assertTrue(shown(main) instanceof SubscriptionFragment);
    }
}
