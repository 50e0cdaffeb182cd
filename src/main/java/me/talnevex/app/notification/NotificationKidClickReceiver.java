/*
 * Broadcast receiver that reads a kid id from the incoming intent and asks KidsManager to activate
 * that kid.
 */
package me.talnevex.app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.KidsManager;

@AutoInjector(App.class)
public class NotificationKidClickReceiver extends BroadcastReceiver {

    @Inject
    KidsManager mKidsManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must happen before mKidsManager is read below, and onReceive is the only setup
        // point the receiver has here.
        App.getAppComponent().inject(this);

        // A missing extra gives 0, the same value isActiveUserPresent treats as no kid.
        int kidId = intent.getIntExtra("KID_ID_EXTRA", 0);

        mKidsManager.activateKidRequest(kidId);
    }
}
