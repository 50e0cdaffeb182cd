package me.talnevex.app.notification.landing;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import autodagger.AutoInjector;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.utils.FlavorsUtil;

/**
 * Schedules reminders that the landing setup is not finished
 */
@AutoInjector(App.class)
public class LandingNotifManager {

    static final String NOTIF_TAG = "LANDING_NOT_FINISHED_NOTIF_TAG";
    static final String LANDING_SHOW_AFTER_EXTRA = "LANDING_SHOW_AFTER_EXTRA";
    /**
     * Delays in hours (minutes in developer builds) for the three reminders. The worker matches on
     * these values to pick the next step, so they must stay distinct.
     */
    static final int LANDING_FIRST_NOTIF_TIME = 24;
    static final int LANDING_SECOND_NOTIF_TIME = 60;
    static final int LANDING_THIRD_NOTIF_TIME = 90;

    @Inject
    Context mContext;
    @Inject
    LandingNotifBuilder mNotificationManager;
    @Inject
    SettingsManager mSettingsManager;

    public LandingNotifManager() {
        App.getAppComponent().inject(this);
    }

    /**
     * Starts the chain only while showLanding() holds.
     */
    public void enableLandingNotFinishedNotification() {
        if (mSettingsManager.showLanding()) {
            scheduleNextNotification(LANDING_FIRST_NOTIF_TIME);
        }
    }

    void scheduleNextNotification(int showAfter) {
        // Cancelling by tag first keeps at most one pending reminder, so calling this again
        // restarts the chain instead of adding to it.
        WorkManager.getInstance().cancelAllWorkByTag(NOTIF_TAG);

        Data inputParams = new Data.Builder()
                .putInt(LANDING_SHOW_AFTER_EXTRA, showAfter)
                .build();

        // developer builds count the delay in minutes instead of hours
        TimeUnit timeUnit = FlavorsUtil.isDeveloper() ? TimeUnit.MINUTES : TimeUnit.HOURS;
        // Each delay counts from when it is scheduled: 24, then 60, then 90 hours puts the
        // reminders at about 24, 84 and 174 hours.
        WorkRequest request = new OneTimeWorkRequest.Builder(LandingNotificationWorker.class)
                .setInitialDelay(showAfter, timeUnit)
                .setInputData(inputParams)
                .addTag(NOTIF_TAG)
                .build();
        WorkManager.getInstance().enqueue(request);
    }
}
