/*
 * Callback receiving whether a donation purchase was found, along with the queried purchase list,
 * which may be null.
 */
package me.talnevex.app.billing;

import android.support.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface DonatedStatusCallback {
    void isDonated(boolean isDonated, @Nullable List<Purchase> purchases);
}
