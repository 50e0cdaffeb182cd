/*
 * Checks the tracking switch screen against a TrackingDevice, which sets up an onboarded device,
 * starts tracking, and lets the test enter a PIN, open apps and move time forward. Turning
 * tracking off goes through the PIN screen and then a timer that turns it back on. Turning it on
 * takes effect without a PIN. The 3600 passed to afterOnboarding shows up as the kid's fun time of
 * 3600 in the first test.
 */
package me.talnevex.app.activities.redesign;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import me.talnevex.app.R;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.service.AppLockService;
import me.talnevex.app.service.TrackingDevice;

import static me.talnevex.app.service.TrackingDevice.FUN;
import static me.talnevex.app.service.TrackingDevice.PIN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"me.talnevex.app.service", "me.talnevex.app.managers", "me.talnevex.app.db",
        "me.talnevex.app.locker", "me.talnevex.app.stickers", "me.talnevex.app.activities"})
public class TrackingSwitchActivityTest {

    private TrackingDevice device;
    private AppLockService service;
    private TrackingSwitchActivity screen;

    @Before
    public void setUp() {
        // Every test starts from a fresh device with tracking running and the switch screen
        // already open.
        device = TrackingDevice.afterOnboarding(3600);
        service = device.startTracking();
        screen = Robolectric.buildActivity(TrackingSwitchActivity.class).setup().get();
    }

    @Test
    public void turningTrackingOffAsksThePinAndTheChosenDelayTurnsItBackOn() {
        screen.findViewById(R.id.ib_tracking_switch).performClick();
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        // -1 is the default returned when the extra is absent, so this check also fails if the
        // screen sends no mode at all.
        assertEquals(4, login.intent.getIntExtra("LOGIN_MODE_EXTRA", -1));
        LoginActivity pin = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        // The right PIN finishes the login screen, and tracking is already off at that point,
        // before the switch screen receives the result.
        device.enterPin(pin.getWindow().getDecorView(), PIN);
        assertTrue(pin.isFinishing());
        assertFalse(service.isTracking());
        // Hands the PIN screen's result code and data back to the switch screen, as the system
        // would on return, which makes the timer appear.
        shadowOf(screen).receiveResult(login.intent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());

        assertEquals(View.VISIBLE, screen.mSbTimer.getVisibility());
        // Progress 1 sets the delay, which the numbers below show to be one hour. After 3599
        // seconds in a fun app the fun time is still 3600, and one more second ends the pause.
        screen.mSbTimer.setProgress(1);
        device.open(FUN);
        device.seconds(60 * 60 - 1);
        assertEquals(3600, device.kid.getFunTime());
        device.seconds(1);
        // Service starts are delivered only when the test asks, so tracking comes back on here.
        // The next 10 seconds in the fun app are counted: 3600 - 10 = 3590.
        device.deliverServiceStarts();
        assertTrue(service.isTracking());
        device.seconds(10);
        assertEquals(3590, device.kid.getFunTime());
    }

    @Test
    public void turningTrackingOnWorksAtOnce() {
        // Tracking is turned off before a new switch screen is built, so that screen opens in the
        // off state.
        device.serviceManager.disableTracking();
        screen = Robolectric.buildActivity(TrackingSwitchActivity.class).setup().get();
        assertEquals("Tracking is off", screen.mTvTrackingStatus.getText().toString());

        screen.findViewById(R.id.ib_tracking_switch).performClick();
        device.deliverServiceStarts();
        assertTrue(service.isTracking());
        device.seconds(1);
        assertEquals("Tracking is on", screen.mTvTrackingStatus.getText().toString());
    }
}
