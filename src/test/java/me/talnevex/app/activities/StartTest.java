/*
 * Checks where StartActivity sends the launcher. On a first run it opens the landing screen, and
 * once the settings record the landing as completed, the same launch opens the redesigned
 * MainActivity. launch() builds StartActivity from the package's launcher intent, runs the main
 * looper and requires the activity to be finishing.
 */
package me.talnevex.app.activities;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.talnevex.app.App;
import me.talnevex.app.AppHost;
import me.talnevex.app.activities.redesign.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppHost.prepare();
    }

    private StartActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("me.talnevex.app");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // StartActivity only routes, so it must have finished itself after starting the next
        // screen.
        assertTrue(start.isFinishing());
        return start;
    }

    @Test
    public void firstRunOpensTheLandingAndLaterRunsTheMainScreen() {
        // The app component must exist before launching, since StartActivity's managers come from
        // it.
        assertNotNull(App.getAppComponent());
        StartActivity first = launch();
        assertEquals(LandingActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Marks the landing as done through the first activity's SettingsManager, so the second
        // launch reads the changed setting.
        first.mSettingsManager.setLandingCompleted();
        assertEquals(MainActivity.class.getName(),
                shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
    }
}
