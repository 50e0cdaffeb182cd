/*
 * Drives a TrackingDevice second by second and checks which sticker overlays appear while a kid's
 * fun time runs down. setUp gives the kid 130 seconds and turns tracking on. The tests bring apps
 * to the foreground through usage events, advance the main looper's clock, then read the overlay
 * windows and the kid's remaining fun time.
 */
package me.talnevex.app.stickers;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.talnevex.app.R;
import me.talnevex.app.service.TrackingDevice;

import static me.talnevex.app.service.TrackingDevice.FUN;
import static me.talnevex.app.service.TrackingDevice.OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"me.talnevex.app.service", "me.talnevex.app.managers", "me.talnevex.app.db",
        "me.talnevex.app.locker", "me.talnevex.app.stickers", "me.talnevex.app.activities"})
public class StickersTest {

    private TrackingDevice device;

    @Before
    public void setUp() {
        device = TrackingDevice.afterOnboarding(130);
        device.startTracking();
    }

    // overlay returns null when no window of that type is attached, so absence counts as not
    // shown.
    private boolean shown(Class<? extends BaseSticker> type) {
        BaseSticker sticker = device.overlay(type);
        return sticker != null && sticker.isVisible();
    }

    @Test
    public void startStopOneMinuteAndCountdownStickersAppearAtTheirMoments() {
        device.open(FUN);
        device.seconds(1);
        FunStartSticker start = device.overlay(FunStartSticker.class);
        assertTrue(start.isVisible());
        assertEquals(View.VISIBLE, start.findViewById(R.id.cl_start_container).getVisibility());

        // Worked numbers: 1 + 69 seconds with the fun app in front leave 130 - 70 = 60. The
        // one-minute sticker is not up yet at 60; it appears one second later and is gone after
        // three more.
        device.seconds(69);
        assertEquals(60, device.kid.getFunTime());
        assertFalse(shown(OneMinuteLeftSticker.class));
        device.seconds(1);
        assertTrue(shown(OneMinuteLeftSticker.class));
        device.seconds(3);
        assertFalse(shown(OneMinuteLeftSticker.class));

        // OTHER is in no group, so switching to it ends the fun session and the same
        // FunStartSticker window shows its stop view.
        device.open(OTHER);
        device.seconds(2);
        FunStartSticker stop = device.overlay(FunStartSticker.class);
        assertTrue(stop.isVisible());
        assertEquals(View.VISIBLE, stop.findViewById(R.id.cl_stop_root).getVisibility());
        assertEquals("1", ((TextView) stop.findViewById(R.id.tv_minutes_change)).getText().toString());

        device.open(FUN);
        device.seconds(47);
        // After 47 more seconds in the fun app, 9 remain. The countdown sticker appears on the
        // following second.
        assertEquals(9, device.kid.getFunTime());
        assertFalse(shown(CountDownTimerSticker.class));
        device.seconds(1);
        CountDownTimerSticker countdown = device.overlay(CountDownTimerSticker.class);
        assertTrue(countdown.isVisible());
        device.seconds(1);
        // One ahead of the time left, as the service asks.
        assertEquals("8", ((TextView) countdown.findViewById(R.id.tv_counter)).getText().toString());
    }

    @Test
    public void inactivityPausesTheSessionUntilPlayIsTapped() {
        // Raises the total to 130 + 600 = 730 seconds, which is where the bounds below start.
        device.kid.addFunTime(600, false, true);
        device.open(FUN);
        // The idle time is drawn between 2 and 8 minutes.
        device.seconds(8 * 60 + 1);
        InactivitySticker pause = device.overlay(InactivitySticker.class);
        assertTrue(pause.isVisible());
        int funTime = device.kid.getFunTime();
        // At most 8 * 60 + 1 = 481 seconds have counted, so at least 730 - 481 = 249 remain. At
        // least 120 seconds of idling came before the pause, so at most 730 - 120 = 610 remain.
        assertTrue(funTime >= 730 - (8 * 60 + 1) && funTime <= 730 - 2 * 60);
        // Ten more seconds with the pause sticker up must not consume fun time.
        device.seconds(10);
        assertEquals(funTime, device.kid.getFunTime());

        // Tapping play hides the sticker within three seconds, and fun time starts dropping again.
        pause.findViewById(R.id.ll_play_container).performClick();
        device.seconds(3);
        assertFalse(pause.isVisible());
        assertTrue(device.kid.getFunTime() < funTime);
    }
}
