// Stand-in for the Bugfender remote logging SDK: logs and device attributes go to Logcat.
package com.bugfender.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class Bugfender {

    private static final String TAG = "Bugfender";

    private Bugfender() {
    }

    /**
     * Ignores the app key and printToLogcat; unlike the SDK, it uploads nothing and sends all
     * output to Logcat.
     */
    public static void init(Context context, String appKey, boolean printToLogcat) {
        Log.i(TAG, "initialized");
    }

    public static void enableUIEventLogging(Application application) {
        Log.i(TAG, "UI event logging enabled");
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void setDeviceString(String key, String value) {
        Log.i(TAG, "device " + key + " = " + value);
    }

    public static void setDeviceBoolean(String key, boolean value) {
        Log.i(TAG, "device " + key + " = " + value);
    }

    public static void setDeviceInteger(String key, int value) {
        Log.i(TAG, "device " + key + " = " + value);
    }
}
