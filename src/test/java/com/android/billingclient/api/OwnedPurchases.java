package com.android.billingclient.api;

/** Test-only: fills and empties the billing stand-in's owned subscriptions. */
public final class OwnedPurchases {

    private OwnedPurchases() {
    }

    public static void ownSubscription(String sku, long purchaseTime) {
        BillingClient.sOwnedSubs.add(new Purchase(sku, purchaseTime, "token-" + sku, 0));
    }

    public static void clear() {
        BillingClient.sOwnedSubs.clear();
        BillingClient.sOwnedInapp.clear();
    }
}
