/*
 * Schedules a single delayed background job that runs RateUsShowWorker. Each call first cancels
 * any job with the same tag, so only the latest schedule stays pending.
 */
package me.talnevex.app.managers;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import autodagger.AutoInjector;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.service.RateUsShowWorker;
import me.talnevex.app.utils.FlavorsUtil;
import me.talnevex.app.utils.Logger;

@AutoInjector(App.class)
public class RateUsShowManager {

    @Inject
    Context mContext;

    public RateUsShowManager() {
        App.getAppComponent().inject(this);
    }

    /**
     * The developer flavour reads the time in seconds and every other flavour reads it in hours,
     * so a time of 48 gives a delay of 48 seconds or 48 hours. The tag used to cancel must match
     * the tag added to the request, or earlier jobs would stay queued.
     */
    public void scheduleRateUsShow(int time) {
        WorkManager.getInstance().cancelAllWorkByTag("RATE_US_WORKER_TAG");

        TimeUnit timeUnit = (FlavorsUtil.isDeveloper()) ? TimeUnit.SECONDS : TimeUnit.HOURS;

        Logger.log(mContext, "RateUsShowManager", "scheduleRateUsShow, time - " + time + " " + timeUnit);

        OneTimeWorkRequest rateUsShowRequest =
                new OneTimeWorkRequest.Builder(RateUsShowWorker.class)
                        .setInitialDelay(time, timeUnit)
                        .addTag("RATE_US_WORKER_TAG")
                        .build();

        WorkManager.getInstance().enqueue(rateUsShowRequest);
    }
}
