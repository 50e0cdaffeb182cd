/*
 * Brings the app lock service back after device and app events. onReceive injects the managers,
 * then reacts to boot, unlock, package replaced, screen on, user foreground or its own restart
 * action. For those it starts AppLockService in the foreground, but only when ServiceManager holds
 * no service instance and landing is finished. initiateRestart lets other code schedule that
 * restart action as an exact alarm one minute ahead, and the alarm lands back in onReceive.
 */
package me.talnevex.app.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.AlarmManagerCompat;
import android.support.v4.content.ContextCompat;

import autodagger.AutoInjector;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.SettingsManager;

@AutoInjector(App.class)
public class RestartLockServiceReceiver extends BroadcastReceiver {

    /**
     * Built from the package name, so the action here is
     * "me.talnevex.app.service.ACTION_RESTART_APP_LOCK_SERVICE".
     */
    private static final String ACTION_RESTART_APP_LOCK_SERVICE = RestartLockServiceReceiver.class.getPackage().getName() + ".ACTION_RESTART_APP_LOCK_SERVICE";
    private static final long RESTART_INTERVAL_MINUTES = 1;

    @Inject
    ServiceManager mServiceManager;
    @Inject
    SettingsManager mSettingsManagerInterface;

    private static Intent getBroadcastIntent(final Context context) {
        // An explicit component intent, so the alarm reaches only this receiver; the action tells
        // onReceive the broadcast came from the alarm.
        final Intent intent = new Intent(context, RestartLockServiceReceiver.class);

        intent.setAction(ACTION_RESTART_APP_LOCK_SERVICE);

        return intent;
    }

    private static Intent getRestartServiceIntent(final Context context) {
        return new Intent(context, AppLockService.class);
    }

    public static void initiateRestart(final Context context) {
        setAlarm(context, getBroadcastIntent(context), TimeUnit.MINUTES.toMillis(RESTART_INTERVAL_MINUTES));
    }

    private void restartService(final Context context) {
        // Nothing starts if a service instance is already registered or landing is not finished;
        // the settings check runs only when no instance is registered.
        if (!mServiceManager.isServiceAlive() && mSettingsManagerInterface.isLandingFinished()) {
            final Intent intent = getRestartServiceIntent(context);
            // A failed start is printed and dropped, so the broadcast never throws, and no new
            // alarm is scheduled from here.
            try {
                ContextCompat.startForegroundService(context, intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static void setAlarm(final Context context, final Intent intent, final long interval) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending broadcast for this
        // same intent, so the newest call's timing wins.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        if (alarmManager != null) {
            // ELAPSED_REALTIME counts from boot and does not wake the device. For example, a call
            // at elapsed 10,000 ms fires at 70,000 ms, or later if the device sleeps.
            AlarmManagerCompat.setExact(alarmManager, AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, pendingIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getAppComponent().inject(this);

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || Intent.ACTION_USER_PRESENT.equals(intent.getAction()) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction()) || Intent.ACTION_SCREEN_ON.equals(intent.getAction()) || Intent.ACTION_USER_FOREGROUND.equals(intent.getAction()) || ACTION_RESTART_APP_LOCK_SERVICE.equals(intent.getAction())) {
            restartService(context);
        }
    }

}
