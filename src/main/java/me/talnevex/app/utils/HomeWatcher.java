/*
 * Lets one listener hear Home key presses by registering a receiver on the given context between
 * startWatch and stopWatch. The receiver picks close-system-dialogs broadcasts by their reason
 * extra and calls the listener only for the home key.
 */
package me.talnevex.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports Home key presses, which the system announces as a close-system-dialogs broadcast with
 * the reason "homekey".
 */
public class HomeWatcher {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final Context mContext;
    private final IntentFilter mFilter;
    /**
     * Read when each broadcast arrives, so it may be set or replaced while watching; while it is
     * null, presses are dropped.
     */
    private OnHomePressedListener mListener;
    /**
     * Non-null only while watching.
     */
    private BroadcastReceiver mReceiver;

    public HomeWatcher(Context context) {
        mContext = context;
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    /**
     * A second call while already watching does nothing.
     */
    public void startWatch() {
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                    if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) && mListener != null) {
                        mListener.onHomePressed();
                    }
                }
            };
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    /**
     * Safe to call when not watching.
     */
    public void stopWatch() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            // Clearing the field lets a later startWatch register a fresh receiver, and makes a
            // repeated stopWatch skip unregistering, which throws for a receiver that is no longer
            // registered.
            mReceiver = null;
        }
    }

    public interface OnHomePressedListener {
        void onHomePressed();
    }
}
