/*
 * A broadcast receiver whose onReceive takes no action on the context or intent it is given.
 */
package me.talnevex.app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectionStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
