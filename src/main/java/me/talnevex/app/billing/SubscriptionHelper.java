/*
 * Wraps each billing request in its own connection: every public query or purchase call builds a
 * fresh Google delegate, connects it, and runs the request on the provider once the connection
 * reports ready. Only the latest delegate is kept in mBillingDelegate, and that is the one
 * closeBilling tears down. A purchases-update listener set beforehand is handed to the delegate
 * made by startSubscriptionFlow, so purchase results from that flow reach it.
 */
package me.talnevex.app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class SubscriptionHelper {

    private BillingLifecycleDelegate mBillingDelegate;
    private BillingLifecycleDelegate.OnPurchasesUpdateListener mPurchasesUpdateListener;

    public void setPurchasesUpdateListener(BillingLifecycleDelegate.OnPurchasesUpdateListener listener) {
        mPurchasesUpdateListener = listener;
        // This delegate is not connected here and any later request replaces it, so the stored
        // field is what carries the listener forward.
        mBillingDelegate = BillingProviderFactory.getGoogle();
        mBillingDelegate.setPurchasesUpdateListener(listener);
    }

    public void startSubscriptionFlow(Activity activity, String subscriptionId) {
        mBillingDelegate = BillingProviderFactory.getGoogle();
        mBillingDelegate.setPurchasesUpdateListener(mPurchasesUpdateListener);
        // Connection errors and disconnects are ignored, so on failure no subscription flow starts
        // and the caller hears nothing.
        mBillingDelegate.create(activity, new BillingProvider.BillingProviderListener() {
            @Override
            public void onBillingConnectionError(BillingProvider provider) {

            }

            @Override
            public void onBillingDisconnected() {

            }

            @Override
            public void onBillingReady(BillingProvider provider) {
                provider.subscribe(activity, subscriptionId);
            }
        });
    }

    /**
     * Ends only the connection of the most recently created delegate; earlier ones are no longer
     * referenced here.
     */
    public void closeBilling() {
        if (mBillingDelegate != null) {
            mBillingDelegate.destroy();
        }
    }

    public void isSubscribed(Activity activity, SubscriptionStatusCallback subscriptionCallback) {
        mBillingDelegate = BillingProviderFactory.getGoogle();
        // isSubscribed, isDonated and getSubscriptionsDetails do not attach the purchases-update
        // listener to their delegates.
        mBillingDelegate.create(activity, new BillingProvider.BillingProviderListener() {
            @Override
            public void onBillingConnectionError(BillingProvider provider) {

            }

            @Override
            public void onBillingDisconnected() {

            }

            @Override
            public void onBillingReady(BillingProvider provider) {
                provider.isSubscribed(subscriptionCallback);
            }
        });
    }

    public void isDonated(Activity activity, DonatedStatusCallback donatedCallback) {
        mBillingDelegate = BillingProviderFactory.getGoogle();
        mBillingDelegate.create(activity, new BillingProvider.BillingProviderListener() {
            @Override
            public void onBillingConnectionError(BillingProvider provider) {

            }

            @Override
            public void onBillingDisconnected() {

            }

            @Override
            public void onBillingReady(BillingProvider provider) {
                provider.isDonated(donatedCallback);
            }
        });
    }

    public void getSubscriptionsDetails(Activity activity, List<String> skuList, SkuDetailsResponseListener callback) {
        mBillingDelegate = BillingProviderFactory.getGoogle();
        mBillingDelegate.create(activity, new BillingProvider.BillingProviderListener() {
            @Override
            public void onBillingConnectionError(BillingProvider provider) {

            }

            @Override
            public void onBillingDisconnected() {

            }

            @Override
            public void onBillingReady(BillingProvider provider) {
                provider.getSubscriptionsDetails(skuList, callback);
            }
        });
    }

}
