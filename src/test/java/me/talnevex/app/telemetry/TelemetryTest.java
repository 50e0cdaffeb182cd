/*
 * Checks that telemetry events reach their loggers, read back from Robolectric's captured log. The
 * first test finishes onboarding and opens the main screen with helpers from SubscriptionLockTest.
 * It then looks for the analytics lines those screens log. The second test checks which Telemetry
 * TelemetryModule provides for each value of the stored allow-telemetry flag. It then calls every
 * Telemetry method through a MixedTelemetry of three loggers.
 */
package me.talnevex.app.telemetry;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.talnevex.app.AppHost;
import me.talnevex.app.db.SettingsHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.SettingsManagerMainImpl;

import static me.talnevex.app.activities.redesign.SubscriptionLockTest.finishOnboarding;
import static me.talnevex.app.activities.redesign.SubscriptionLockTest.open;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {

    /**
     * Collects the messages logged under the tag in log order; the list is empty when nothing was
     * logged under it.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void theScreensEventsReachTheAnalytics() {
        open(finishOnboarding());

        // The expected strings must match the logged message exactly, including the trailing
        // "null".
        assertTrue(logged("FirebaseAnalytics").contains("event tutorial_complete null"));
        assertTrue(logged("FirebaseAnalytics").contains("event screen_main_open null"));
    }

    /**
     * The telemetry that the component provides, as the app's start would build it, and every event
     * through the mix that builds other than the published one send to.
     */
    @Test
    public void offAtTheStartGivesTheStubAndEveryEventPassesEachLogger() throws Exception {
        Application app = AppHost.prepare();
        // The flag stored as false makes the module give StubTelemetry; stored as true, it gives
        // MixedTelemetry.
        new SettingsHelper().setAllowTelemetry(false);
        assertTrue(new TelemetryModule().provideTelemetry(app, new SettingsManagerMainImpl()) instanceof StubTelemetry);

        new SettingsHelper().setAllowTelemetry(true);
        SettingsManager settings = new SettingsManagerMainImpl();
        assertTrue(new TelemetryModule().provideTelemetry(app, settings) instanceof MixedTelemetry);
        Telemetry mix = new MixedTelemetry(new FacebookTelemetry(app, settings),
                new BugfenderTelemetry(app, settings), new FirebaseTelemetry(app, settings));
        // getMethods on an interface lists its public methods, including inherited interface
        // methods but not Object's. Each gets placeholder arguments: true for boolean, 3 for int,
        // "value" for String and null for anything else, so a (String, int) method is called with
        // ("value", 3). An exception thrown inside any logger surfaces as
        // InvocationTargetException and fails the test.
        for (Method event : Telemetry.class.getMethods()) {
            // Left out of the loop and called once at the end, so every event is sent while
            // telemetry is still on.
            if (event.getName().equals("disableTelemetry")) {
                continue;
            }
            Object[] args = new Object[event.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = event.getParameterTypes()[i];
                args[i] = type == boolean.class ? true : type == int.class ? 3 : type == String.class ? "value" : null;
            }
            event.invoke(mix, args);
        }
        mix.disableTelemetry();
        // pin_code_enter must appear both as a bare message under the tag "event" and as the
        // FirebaseAnalytics line.
        assertTrue(logged("event").contains("pin_code_enter"));
        assertTrue(logged("FirebaseAnalytics").contains("event pin_code_enter null"));
    }
}
