/*
 * Callback receiving whether an active subscription was found; the Google provider passes a null
 * list when none was.
 */
package me.talnevex.app.billing;

import android.support.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface SubscriptionStatusCallback {
    void isSubscribed(boolean isSubscribed, @Nullable List<Purchase> purchases);
}
