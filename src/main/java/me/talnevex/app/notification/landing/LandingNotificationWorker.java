package me.talnevex.app.notification.landing;

import static me.talnevex.app.notification.landing.LandingNotifManager.LANDING_FIRST_NOTIF_TIME;
import static me.talnevex.app.notification.landing.LandingNotifManager.LANDING_SECOND_NOTIF_TIME;
import static me.talnevex.app.notification.landing.LandingNotifManager.LANDING_SHOW_AFTER_EXTRA;
import static me.talnevex.app.notification.landing.LandingNotifManager.LANDING_THIRD_NOTIF_TIME;

import android.support.annotation.NonNull;

import androidx.work.Worker;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.SettingsManager;

/**
 * Show next user notification
 */
@AutoInjector(App.class)
public class LandingNotificationWorker extends Worker {

    @Inject
    LandingNotifManager mNotifManager;
    @Inject
    LandingNotifBuilder mNotifBuilder;
    @Inject
    SettingsManager mSettingsManager;

    @NonNull
    @Override
    public Result doWork() {
        // The worker is created by WorkManager rather than injected, so its fields are filled here
        // before any use.
        App.getAppComponent().inject(this);

        // A missing value reads as 0, which matches no case, so no further reminder is scheduled.
        int showAfter = getInputData().getInt(LANDING_SHOW_AFTER_EXTRA, 0);

        // Once setup is finished nothing is shown and the chain stops.
        if (mSettingsManager.showLanding()) {
            mNotifBuilder.showLandingNotFinishedNotif();
            // 24 leads to 60 and 60 leads to 90; after the third reminder no case matches and the
            // chain ends.
            switch (showAfter) {
                case LANDING_FIRST_NOTIF_TIME:
                    mNotifManager.scheduleNextNotification(LANDING_SECOND_NOTIF_TIME);
                    break;
                case LANDING_SECOND_NOTIF_TIME:
                    mNotifManager.scheduleNextNotification(LANDING_THIRD_NOTIF_TIME);
                    break;
            }
        }

        // Success is returned on every path, so WorkManager never retries this work.
        return Result.SUCCESS;
    }
}
