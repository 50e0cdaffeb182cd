/*
 * Bound service that judges from accelerometer readings whether the user has moved the device
 * recently. onBind reads the inactivity limit from the intent and subscribes a listener that
 * stamps mLastUpdateTime whenever the summed axes change enough. Clients reach the instance
 * through UserActivityTrackServiceBinder and poll isUserActive. That method compares the stamp to
 * the limit and renews the sensor subscription at most once a minute. Unbinding or destruction
 * unsubscribes, and unbinding also stops the service.
 */
package me.talnevex.app.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public class UserActivityTrackService extends Service {

    private static final int UPDATE_SENSOR_PERIOD_SECONDS = 60;

    private int mCurrentInactivityTimeMinutes;
    private Sensor mAccelerometer;
    private SensorManager mSensorManager;
    /**
     * Sum of the previous reading's axes, starting at 0, so the first event is compared against
     * zero.
     */
    private float mLastValuesSumm;
    /**
     * Wall-clock time of the last detected movement or resetTime call; 0 means never set and
     * counts as active.
     */
    private long mLastUpdateTime;
    private SensorEventListener mAccListener;
    private long mLastUpdateSensor = 0;

    private void checkAndUpdateListener() {
        // Renews the subscription once 60 or more seconds have passed since the last initSensor.
        // For example, a poll 75 s later re-registers, while one 30 s later does nothing.
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mLastUpdateSensor) >= UPDATE_SENSOR_PERIOD_SECONDS) {
            releaseSensor();
            initSensor(true);
        }
    }

    private void initSensor(boolean isResubscribe) {
        // A resubscribe keeps the movement stamp, so renewing the listener does not count as
        // activity.
        if (!isResubscribe) {
            mLastUpdateTime = System.currentTimeMillis();
        }
        mSensorManager = (SensorManager) (getApplicationContext().getSystemService(Context.SENSOR_SERVICE));
        if (mSensorManager != null) {
            mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        mLastUpdateSensor = System.currentTimeMillis();

        mAccListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                float summ = 0;
                for (final float value : sensorEvent.values) {
                    summ += value;
                }
                // Example: previous sum 10.0 and new sum 9.7 give a change of 0.3 against 2% of
                // 9.7, about 0.19, so it counts. A new sum of 9.9 gives 0.1 against about 0.198,
                // which does not.
                float checkValue = 0;
                float baseValue;
                if (mLastValuesSumm >= summ) {
                    checkValue = Math.abs(mLastValuesSumm - summ);
                    baseValue = summ;
                } else {
                    checkValue = Math.abs(summ - mLastValuesSumm);
                    baseValue = mLastValuesSumm;
                }

                // a change of at least 2% of the smaller sum counts as user movement
                if (checkValue >= Math.abs(0.02f * baseValue)) {
                    mLastUpdateTime = System.currentTimeMillis();
                }
                // The sum is stored after every event, so slow drift made of steps each under the
                // threshold never counts as movement.
                mLastValuesSumm = summ;
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };
        mSensorManager.registerListener(mAccListener, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @TargetApi(18)
    private void releaseSensor() {
        if (mSensorManager != null && mAccelerometer != null) {
            mSensorManager.unregisterListener(mAccListener, mAccelerometer);
            // The listener is nulled, so initSensor must build a new one before the next
            // registration, which it always does.
            mAccListener = null;
        }
    }

    public boolean isUserActive() {
        // The verdict is taken before the sensor is renewed. With a 2-minute limit, a stamp 90 s
        // old is active and one 130 s old is not.
        boolean isActive = (mLastUpdateTime == 0 || System.currentTimeMillis() - mLastUpdateTime < TimeUnit.MINUTES.toMillis(mCurrentInactivityTimeMinutes));
        checkAndUpdateListener();
        return isActive;
    }

    public void resetTime() {
        mLastUpdateTime = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A missing extra gives a 2-minute limit.
        mCurrentInactivityTimeMinutes = intent.getIntExtra("RANDOM_INACTIVITY_TIME_EXTRA", 2);
        initSensor(false);
        return new UserActivityTrackServiceBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        releaseSensor();
        stopSelf();
        return super.onUnbind(intent);
    }

    public class UserActivityTrackServiceBinder extends Binder {
        public UserActivityTrackService getService() {
            return UserActivityTrackService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        releaseSensor();
        super.onDestroy();
    }
}
