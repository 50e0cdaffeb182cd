/*
 * Background job that injects its managers and logs the current rate-us setting. When that setting
 * is on, it asks the settings manager to show the prompt at the next login, and it reports success
 * in every case.
 */
package me.talnevex.app.service;

import android.support.annotation.NonNull;

import androidx.work.Worker;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.RateUsShowManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.utils.Logger;

@AutoInjector(App.class)
public class RateUsShowWorker extends Worker {

    @Inject
    RateUsShowManager mRateUsShowManager;
    @Inject
    SettingsManager mSettingsManager;

    public RateUsShowWorker() {
    }

    private void init() {
        Logger.log(getApplicationContext(), "RateUsShowWorker","doWork, isShowRateUs() - " + mSettingsManager.isShowRateUs());
        if (mSettingsManager.isShowRateUs()) {
            mSettingsManager.showRateUsAtNextLogin();
        }
    }

    @NonNull
    @Override
    public Worker.Result doWork() {
        // Injection has to come before init, because init reads mSettingsManager at once.
        App.getAppComponent().inject(this);
        init();
        return Worker.Result.SUCCESS;
    }

}
