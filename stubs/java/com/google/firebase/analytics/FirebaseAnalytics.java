// Stand-in for Firebase Analytics: events and user properties go to Logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;

    private final Context mApplicationContext;
    private boolean mCollectionEnabled = true;

    private FirebaseAnalytics(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mApplicationContext != applicationContext) {
            sInstance = new FirebaseAnalytics(applicationContext);
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        if (mCollectionEnabled) {
            Log.d(TAG, "event " + name + " " + params);
        }
    }

    public void setUserProperty(String name, String value) {
        if (mCollectionEnabled) {
            Log.d(TAG, "user property " + name + " = " + value);
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        mCollectionEnabled = enabled;
    }

    /**
     * Only logged; the library uses the value as the engagement time before a session starts, but
     * here nothing changes.
     */
    public void setMinimumSessionDuration(long milliseconds) {
        Log.d(TAG, "minimum session duration " + milliseconds + " ms");
    }
}
