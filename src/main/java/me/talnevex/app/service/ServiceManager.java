/*
 * Holds the app-wide view of whether AppLockService is tracking and whether an instance of it
 * exists, and exposes the tracking state to data binding. A service instance comes in through
 * setInstance and a stop-tracking listener through setOnStopTrackingListener. Callers use
 * enableTracking, disableTracking or changeServiceState, which either go through that listener or
 * start the service directly. The tracking methods push the resulting state to the notification
 * manager.
 */
package me.talnevex.app.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.support.v4.content.ContextCompat;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.notification.MainNotificationManager;

@AutoInjector(App.class)
public class ServiceManager extends BaseObservable {

    @Inject
    MainNotificationManager mNotificationManager;
    @Inject
    Context mContext;
    @Inject
    SettingsManager mSettingsManager;

    /**
     * Null until setOnStopTrackingListener runs. While it is null, disableTracking does nothing
     * and changeServiceState starts the service instead.
     */
    private OnStopTrackingClickListener mStopTrackingListener;
    private boolean mServiceIsTracking;
    /**
     * Mirrors mServiceIsTracking for observers; enableTracking, disableTracking and setIsTracking
     * change both together.
     */
    private ObservableBoolean isTrackingObservable = new ObservableBoolean(false);
    private AppLockService mServiceInstance;
    private boolean mBlockRemoved = false;

    /**
     * Injects itself on construction, so the app component must already exist when a
     * ServiceManager is created.
     */
    public ServiceManager() {
        App.getAppComponent().inject(this);
    }

    public void setInstance(final AppLockService instance) {
        mServiceInstance = instance;
    }

    void setOnStopTrackingListener(final OnStopTrackingClickListener trackingListener) {
        mStopTrackingListener = trackingListener;
        // Takes the listener's current state, so the flag is correct before any click.
        mServiceIsTracking = trackingListener.isTracking();
        isTrackingObservable.set(trackingListener.isTracking());
    }

    /**
     * Clears the stopped-by-user flag before starting the service, then, if the service could be
     * started, marks tracking on and updates the notification.
     */
    public void enableTracking() {
        // If the start throws, the flag, observable and notification stay as they were.
        if (!startService()) {
            return;
        }
        mServiceIsTracking = true;
        isTrackingObservable.set(true);
        mNotificationManager.handleServiceStateEvent(mServiceIsTracking);
    }

    public void disableTracking() {
        if (mStopTrackingListener != null) {
            mStopTrackingListener.disableTracking();
            mServiceIsTracking = false;
            isTrackingObservable.set(false);
            mNotificationManager.handleServiceStateEvent(mServiceIsTracking);
        }
    }

    /**
     * True when the service could be started.
     */
    private boolean startService() {
        mSettingsManager.setTrackingStoppedByUser(false);
        try {
            ContextCompat.startForegroundService(mContext, new Intent(mContext, AppLockService.class));
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public void changeServiceState() {
        if (mStopTrackingListener != null) {
            mStopTrackingListener.onStopTrackingClick();
            // The flag is not changed here, so the notification shows whatever value it holds
            // after the listener's click handling returns.
            mNotificationManager.handleServiceStateEvent(mServiceIsTracking);
        } else {
            startService();
        }
    }

    @Bindable
    public boolean isTracking() {
        return mServiceIsTracking;
    }

    public boolean isServiceAlive() {
        // Alive only means a non-null instance was passed to setInstance; the system is not
        // queried.
        return mServiceInstance != null;
    }

    public ObservableBoolean isTrackingObservable() {
        return isTrackingObservable;
    }

    public void setIsTracking(final boolean isTracking) {
        mServiceIsTracking = isTracking;
        isTrackingObservable.set(mServiceIsTracking);
        mNotificationManager.handleServiceStateEvent(mServiceIsTracking);
    }

    /**
     * Only stored here; isBlockRemoved reads it back for code in this package.
     */
    public void setBlockRemoved(boolean blockRemoved) {
        mBlockRemoved = blockRemoved;
    }

    boolean isBlockRemoved() {
        return mBlockRemoved;
    }

    interface OnStopTrackingClickListener {
        boolean isTracking();

        void onStopTrackingClick();

        void disableTracking();
    }

}
