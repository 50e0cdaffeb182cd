/*
 * Reacts to system package broadcasts: on an install or full removal it passes the package name to
 * the app-list and recommendation managers, then sends an in-process ACTION_UPDATE_APP_LIST
 * broadcast so that listeners can reload. Dependencies are field-injected at the start of each
 * onReceive call.
 */
package me.talnevex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import autodagger.AutoInjector;

import com.facebook.FacebookSdk;

import javax.inject.Inject;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RecommendedAppsManager;

@AutoInjector(App.class)
public class AppInstallRemoveReceiver extends BroadcastReceiver {

    @Inject
    RecommendedAppsManager mRecommendedAppsManager;
    @Inject
    AppListManager mAppListManager;
    @Inject
    RealmDbHelper mDbHelper;

    public AppInstallRemoveReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast because the receiver is built through the empty
        // constructor, so the manager fields are still null until this call fills them.
        App.getAppComponent().inject(this);

        if (intent.getData() == null || intent.getAction() == null) {
            return;
        }
        // The "package:" URI's scheme-specific part is the package name
        String pckName = intent.getData().getEncodedSchemeSpecificPart();
        // Only these two actions change state; any other action, or a missing URI or action above,
        // returns without touching the managers or broadcasting.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            mAppListManager.addApplication(pckName);
            mRecommendedAppsManager.newApplicationInstalled(pckName);
            // The managers are updated before the broadcast goes out, so anything reacting to
            // ACTION_UPDATE_APP_LIST already sees the changed list.
            sendUpdateBroadcast();
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_FULLY_REMOVED)) {
            mAppListManager.removeApplication(pckName);
            mRecommendedAppsManager.applicationRemoved(pckName);
            sendUpdateBroadcast();
        }
    }

    private void sendUpdateBroadcast() {
        Intent intent = new Intent("ACTION_UPDATE_APP_LIST");
        LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext()).sendBroadcast(intent);
    }
}
