/*
 * Operations a billing backend offers once connected: one-time donation purchases and an ownership
 * check, subscription lookups, status and purchase flow, plus the connection events a
 * BillingProviderListener receives from the lifecycle delegate.
 */
package me.talnevex.app.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public interface BillingProvider {
    void donate(Activity activity, String skuId);
    void isDonated(DonatedStatusCallback donatedCallback);
    List<Purchase> getActiveSubscriptions();
    void getSubscriptionDetails(String subscriptionSkuOffer, SkuDetailsResponseListener listener);
    void getSubscriptionsDetails(List<String> skuList, SkuDetailsResponseListener listener);
    /**
     * The Google implementation reports the status both through the callback and as the return
     * value.
     */
    boolean isSubscribed(SubscriptionStatusCallback subscriptionCallback);
    void subscribe(Activity activity, String subscriptionSku);

    interface BillingProviderListener {

        void onBillingConnectionError(BillingProvider provider);

        void onBillingDisconnected();

        void onBillingReady(BillingProvider provider);
    }
}
