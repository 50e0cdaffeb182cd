package me.talnevex.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.managers.AuthManager;

@SuppressWarnings("WeakerAccess")
@AutoInjector(App.class)
public class ActivityState implements Application.ActivityLifecycleCallbacks {

    private static ActivityState sSavedInstance;
    private static final int PAUSE_INTERVAL_MILLISECONDS = 1000;

    /**
     * Starts true, so the app counts as not on top until the first activity resumes.
     */
    private boolean mIsPaused = true;

    @Inject
    AuthManager mAuthManager;

    private ActivityState() {
        App.getAppComponent().inject(this);
    }

    public static ActivityState getInstance() {
        return sSavedInstance;
    }

    /**
     * Only the first call creates and registers the instance, and later calls do nothing.
     * getInstance() returns null until this runs.
     */
    static void init(Application application) {
        if (sSavedInstance == null) {
            sSavedInstance = new ActivityState();
            application.registerActivityLifecycleCallbacks(sSavedInstance);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mIsPaused = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mIsPaused = true;
        startActivityChecker();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private void startActivityChecker() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsPaused) {
                    mAuthManager.disableAdminMode();
                }
            }
        }, PAUSE_INTERVAL_MILLISECONDS);
    }

    /**
     * When switching activities, one pauses before the next resumes, so this briefly reads false
     * in between.
     */
    public boolean isTalneVexOnTop() {
        return !mIsPaused;
    }
}
