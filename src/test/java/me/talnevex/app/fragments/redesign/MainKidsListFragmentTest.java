/*
 * Robolectric test of the rate-us panel on the main screen's kid list. Time is advanced by idling
 * the main looper in hours, and the settings flags are read after each step. The panel helper
 * waits for the expand animation and asserts that the panel is open. The rate helper sets stars
 * and returns the data of the next started intent. The tests cover when the panel appears, where
 * each rating leads, how long "later" defers it, and that "no thanks" stops it.
 */
package me.talnevex.app.fragments.redesign;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.activities.redesign.MainScreen;

import static me.talnevex.app.activities.redesign.MainScreen.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainKidsListFragmentTest {

    @Before
    public void setUp() {
        MainScreen.afterOnboarding("Anna");
    }

    @After
    public void tearDown() {
        MainScreen.done();
    }

    private static void waitHours(int hours) {
        // Moves the main looper clock forward by whole hours, running every delayed task that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(hours));
    }

    /** The rate-us panel, once it has had time to open. */
    private static View panel(MainActivity main) {
        // 1500 ms lets the expand animation finish before expansion and visibility are asserted.
        MainScreen.idleFor(1500);
        View panel = main.findViewById(R.id.el_rate_container);
        assertTrue(((ExpandableLayout) panel).isExpanded());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_rate_us).getVisibility());
        return panel;
    }

    private static String rate(MainActivity main, int stars) {
        ((RatingBar) panel(main).findViewById(R.id.rate_bar)).setRating(stars);
        // Gives the rating handler 300 ms, then reads the page it opened from the next started
        // intent.
        MainScreen.idleFor(300);
        return MainScreen.nextStarted(main).getDataString();
    }

    @Test
    public void panelComesADayLaterAndFiveStarsOpenTheStorePage() {
        ActivityController<MainActivity> controller = MainScreen.launch();
        MainActivity main = controller.get();
        waitHours(24);
        // A day after launch the panel is flagged for the next login.
        assertTrue(MainScreen.settings.isShowRateUsAtNextLogin());

        // Opening settings behind the PIN and returning cancelled resumes the main screen, after
        // which the panel is expected to be open.
        row(main, 0).findViewById(R.id.ll_settings).performClick();
        MainScreen.givePin(controller, 105);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        controller.pause();
        MainScreen.returnTo(controller, settings.intent, Activity.RESULT_CANCELED, null);

        // Five stars lead to the store page and switch the panel off.
        assertEquals("https://play.google.com/store/apps/details?id=me.talnevex.app", rate(main, 5));
        assertFalse(MainScreen.settings.isShowRateUs());
    }

    @Test
    public void fewerStarsOpenTheFeedbackLaterAsksAgainAndNoThanksStops() {
        MainScreen.settings.showRateUsAtNextLogin();
        MainScreen.settings.scheduleShowRateUs();
        // Four stars open the feedback form instead.
        assertEquals("http://rateform.example/feedback", rate(MainScreen.launch().get(), 4));

        MainScreen.settings.enableShowRateUs();
        MainScreen.settings.scheduleShowRateUs();
        ActivityController<MainActivity> controller = MainScreen.launch();
        panel(controller.get()).findViewById(R.id.tv_later).performClick();
        // Later stores 60, and the waits below read it as hours: at 59 hours the flag is still
        // off, and one hour later it is on.
        assertEquals(60, MainScreen.settings.getPreviousRateUsTime());
        waitHours(59);
        assertFalse(MainScreen.settings.isShowRateUsAtNextLogin());
        waitHours(1);
        assertTrue(MainScreen.settings.isShowRateUsAtNextLogin());

        MainScreen.settings.scheduleShowRateUs();
        // Pausing and resuming re-runs the resume path, so the scheduled panel opens on the same
        // activity.
        controller.pause().resume();
        panel(controller.get()).findViewById(R.id.tv_no_thanks).performClick();
        assertFalse(MainScreen.settings.isShowRateUs());
        // After no thanks, even 100 hours and another resume leave the panel collapsed.
        waitHours(100);
        controller.pause().resume();
        MainScreen.idleFor(1500);
        assertFalse(((ExpandableLayout) controller.get().findViewById(R.id.el_rate_container)).isExpanded());
    }
}
