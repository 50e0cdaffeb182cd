/*
 * Checks how AppLockService counts time as the app in front changes, starting from 600 seconds of
 * fun time after onboarding. TrackingDevice opens a fun, educational or other app and advances the
 * clock in seconds. Fun time is taken while the fun app is in front. Educational time is credited
 * at the balance ratio only on leaving the app, and nothing counts while the screen is off.
 */
package me.talnevex.app.service;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.models.statistics.AppStatsModel;

import static me.talnevex.app.service.TrackingDevice.EDUCATIONAL;
import static me.talnevex.app.service.TrackingDevice.FUN;
import static me.talnevex.app.service.TrackingDevice.OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"me.talnevex.app.service", "me.talnevex.app.managers", "me.talnevex.app.db",
        "me.talnevex.app.locker", "me.talnevex.app.stickers", "me.talnevex.app.activities"})
public class AppLockServiceTest {

    private TrackingDevice device;

    @Before
    public void setUp() {
        device = TrackingDevice.afterOnboarding(600);
    }

    @Test
    public void tracksFunTimeInAFunAppAndStoresTheSession() {
        AppLockService service = device.startTracking();
        // Tracking runs as a foreground service with its notification still shown.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertFalse(shadowOf(service).isForegroundStopped());

        device.open(FUN);
        device.seconds(10);
        // 10 seconds in the fun app: 600 - 10 = 590.
        assertEquals(590, device.kid.getFunTime());

        device.open(OTHER);
        device.seconds(1);
        // Time spent with another app in front takes nothing.
        assertEquals(590, device.kid.getFunTime());
        // Leaving FUN stores exactly one session for today.
        List<AppStatsModel> today = new AppStatsManager().getDayStats(device.kid.getId(), Calendar.getInstance());
        assertEquals(1, today.size());
        assertEquals(FUN, today.get(0).getPackageName());
        // Spent time counts negative.
        assertEquals(-10, today.get(0).getConsolidatedTime() / 1000);
    }

    @Test
    public void leavingAnEducationalAppEarnsItsTimeTimesTheBalanceRatio() {
        device.settings.setEducationBalanceRatio(0.5f);
        device.startTracking();
        device.open(EDUCATIONAL);
        device.seconds(60);
        // Nothing is credited while the educational app stays open.
        assertEquals(600, device.kid.getFunTime());

        device.open(OTHER);
        device.seconds(1);
        // Leaving it adds 60 × 0.5 = 30 seconds: 630.
        assertEquals(630, device.kid.getFunTime());
    }

    @Test
    public void nothingIsCountedWhileTheScreenIsOff() {
        device.startTracking();
        device.open(FUN);
        device.seconds(5);
        device.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        device.seconds(30);
        // 5 seconds are taken before the screen goes off; the 30 seconds after that are not.
        assertEquals(595, device.kid.getFunTime());

        device.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        device.seconds(5);
        // After screen on the fun app counts again: 595 - 5 = 590.
        assertEquals(590, device.kid.getFunTime());
    }
}
