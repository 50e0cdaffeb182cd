/*
 * Checks that each toolbar button of the main screen (row 0 of the kids list) opens its screen,
 * and that the badge shows the trial days left. Plain buttons start their activity directly, and
 * opened reads its class from MainScreen.nextStarted. Settings and email first ask for the PIN
 * through MainScreen.givePin and then start ParentActivity for a result with a page extra. The
 * settings screen has to be returned from before the email button is used.
 */
package me.talnevex.app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.activities.EducAppsActivity;
import me.talnevex.app.activities.FunAppsActivity;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.activities.SubscriptionActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.activities.redesign.MainScreen;
import me.talnevex.app.activities.redesign.TrackingSwitchActivity;
import me.talnevex.app.fragments.landing.SubscriptionFragment;

import static me.talnevex.app.activities.redesign.MainScreen.row;
import static me.talnevex.app.activities.redesign.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainToolbarMangerTest {

    @Before
    public void setUp() {
        MainScreen.afterOnboarding("Anna");
    }

    @After
    public void tearDown() {
        MainScreen.done();
    }

    /**
     * Clicks a button and returns the class name of the activity that click started.
     */
    private static String opened(MainActivity main, View toolbar, int button) {
        toolbar.findViewById(button).performClick();
        return MainScreen.nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void toolbarButtonsOpenTheirScreensAndTheBadgeShowsTheTrial() throws InterruptedException {
        ActivityController<MainActivity> controller = MainScreen.launch();
        MainActivity main = controller.get();
        // The badge text depends on the trial answer, so the check waits for it first.
        MainScreen.awaitTrialCheck();
        View toolbar = row(main, 0);
        // Whole trial days minus one: a 14-day TRIAL_MILLISECONDS would give 13, matching "Trial:
        // 13 days left" in SubscriptionLockTest. getQuantityString picks the same plural form the
        // app uses.
        int days = (int) TimeUnit.MILLISECONDS.toDays(Constants.TRIAL_MILLISECONDS) - 1;
        assertEquals(main.getResources().getQuantityString(R.plurals.trial_days_left, days, days),
                text(toolbar, R.id.tv_subs));
        // On a phone's narrow column the badge takes two lines, which stay above the coin buttons.
        ((TextView) toolbar.findViewById(R.id.tv_subs)).setLines(2);
        // The toolbar row is fetched again after the change, so the positions compared below come
        // from the row as it now stands.
        toolbar = row(main, 0);
        // The badge's bottom at or above the education button's top means the two-line badge does
        // not overlap the coin buttons.
        assertTrue(toolbar.findViewById(R.id.ll_subs).getBottom() <= toolbar.findViewById(R.id.cl_btn_educ).getTop());

        assertEquals(TrackingSwitchActivity.class.getName(), opened(main, toolbar, R.id.ll_active));
        toolbar.findViewById(R.id.ll_subs).performClick();
        // The subscription screen is built from the intent the badge click started, and it has to
        // show the paywall fragment.
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class,
                MainScreen.nextStarted(main)).setup().get();
        assertTrue(subscription.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container) instanceof SubscriptionFragment);
        assertEquals(EducAppsActivity.class.getName(), opened(main, toolbar, R.id.cl_btn_educ));
        assertEquals(FunAppsActivity.class.getName(), opened(main, toolbar, R.id.cl_btn_fun));

        toolbar.findViewById(R.id.ll_settings).performClick();
        // Only after the PIN is given does MainActivity start ParentActivity, and it does so for a
        // result.
        MainScreen.givePin(controller, 105);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ParentActivity.class.getName(), settings.intent.getComponent().getClassName());
        // -1 is the default when the extra is missing, so settings opens the parent area without
        // choosing a page.
        assertEquals(-1, settings.intent.getIntExtra("SETTINGS_PAGE_EXTRA", -1));
        // MainActivity is paused as the system would pause it under another screen, then brought
        // back with RESULT_CANCELED and no data, so the email button can be tested on the same
        // instance.
        controller.pause();
        MainScreen.returnTo(controller, settings.intent, Activity.RESULT_CANCELED, null);

        // The toolbar row is looked up fresh after the return rather than reusing the old view.
        row(main, 0).findViewById(R.id.ll_email).performClick();
        MainScreen.givePin(controller, 112);
        Intent email = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ParentActivity.class.getName(), email.getComponent().getClassName());
        // Email opens the same ParentActivity as settings; only the page extra, here 4, sets it
        // apart.
        assertEquals(4, email.getIntExtra("SETTINGS_PAGE_EXTRA", -1));
    }
}
