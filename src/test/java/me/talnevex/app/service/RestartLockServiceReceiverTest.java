/*
 * Checks the two ways AppLockService comes back: the alarm it leaves after being destroyed, and
 * the boot broadcast. Both tests use TrackingDevice.deliverServiceStarts to turn the start
 * requests the app made into service lifecycle calls. The instrumented packages make the app read
 * Robolectric's clock, as TrackingDevice requires.
 */
package me.talnevex.app.service;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"me.talnevex.app.service", "me.talnevex.app.managers", "me.talnevex.app.db",
        "me.talnevex.app.locker", "me.talnevex.app.stickers", "me.talnevex.app.activities"})
public class RestartLockServiceReceiverTest {

    @Test
    public void theServicesOwnAlarmRestartsItAfterItStopped() {
        TrackingDevice device = TrackingDevice.afterOnboarding(600);
        device.startTracking();
        device.destroyService();
        // The test fires whatever alarm is due next after the service is gone. It then expects
        // that alarm to lead to a start request for AppLockService.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) device.app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        device.idle();
        // destroyService cleared the controller, so this creates a new service instance before the
        // start command.
        assertTrue(device.deliverServiceStarts().isTracking());
    }

    @Test
    public void bootStartsTheServiceAfterOnboardingAndNotTrackingWhatTheParentStopped() {
        TrackingDevice device = TrackingDevice.beforeOnboarding();
        device.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        device.idle();
        // Before onboarding is completed, boot asks for no start of AppLockService at all.
        assertNull(device.deliverServiceStarts());

        // Once onboarding is marked done, boot does request a start. The result must be non-null
        // here, or isTracking throws. The stopped-by-user flag still keeps that service from
        // tracking.
        device.settings.setLandingCompleted();
        device.settings.setTrackingStoppedByUser(true);
        device.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        device.idle();
        assertFalse(device.deliverServiceStarts().isTracking());
    }
}
