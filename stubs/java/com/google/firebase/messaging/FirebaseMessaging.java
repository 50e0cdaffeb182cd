// Stand-in for Firebase Cloud Messaging: topic subscriptions are logged to Logcat.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {

    private static FirebaseMessaging sInstance;

    private final FirebaseApp mApp;

    private FirebaseMessaging(FirebaseApp app) {
        mApp = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new FirebaseMessaging(app);
        }
        return sInstance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to topic " + topic);
        // Completes at once, without contacting the server as the library does.
        return Tasks.forResult(null);
    }
}
