/*
 * Background job that re-enables tracking through ServiceManager unless the user has stopped it in
 * settings; it injects its two fields first and always reports success, whichever branch runs.
 */
package me.talnevex.app.service;

import android.support.annotation.NonNull;

import androidx.work.Worker;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.SettingsManager;

@AutoInjector(App.class)
public class AutoRestartTrackingWorker extends Worker {

    @Inject ServiceManager mServiceManager;
    @Inject SettingsManager mSettingsManager;

    @NonNull
    @Override
    public Result doWork() {
        App.getAppComponent().inject(this);

        if (!mSettingsManager.isTrackingStoppedByUser()){
            mServiceManager.enableTracking();
        }
        return Result.SUCCESS;
    }
}
