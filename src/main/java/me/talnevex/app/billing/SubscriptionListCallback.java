/*
 * Callback receiving a list of purchases in a single onReceive call.
 */
package me.talnevex.app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface SubscriptionListCallback {
    void onReceive(List<Purchase> purchases);
}
