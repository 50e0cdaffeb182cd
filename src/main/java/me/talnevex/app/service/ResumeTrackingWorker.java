/*
 * Background job that injects ServiceManager and asks it to enable tracking, which tries to start
 * AppLockService in the foreground. It reports success even when that start fails.
 */
package me.talnevex.app.service;

import android.support.annotation.NonNull;

import androidx.work.Worker;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;

@AutoInjector(App.class)
public class ResumeTrackingWorker extends Worker {

    @Inject
    ServiceManager mServiceManager;

    public ResumeTrackingWorker() {
    }

    @NonNull
    @Override
    public Worker.Result doWork() {
        App.getAppComponent().inject(this);
        mServiceManager.enableTracking();
        return Worker.Result.SUCCESS;
    }

}
