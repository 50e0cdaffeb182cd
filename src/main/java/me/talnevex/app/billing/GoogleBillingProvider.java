/*
 * Implements the billing operations on the single BillingClient supplied by the delegate. Status
 * checks query the client's owned purchases synchronously by type and scan them for known product
 * ids in the purchased state. Purchase requests first look up the product's details asynchronously
 * and launch the billing flow only if the requested id comes back. A donation for an id outside
 * the three fixed donation ids first consumes an owned copy of that product, so the same item can
 * be bought again.
 */
package me.talnevex.app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

class GoogleBillingProvider implements BillingProvider {
    private BillingClient mBillingClient;

    GoogleBillingProvider(BillingClient billingClient) {
        mBillingClient = billingClient;
    }
    @Override
    public void donate(Activity activity, String skuId) {
        consumePreviousAndDonate(activity,skuId);
    }

    @Override
    public void isDonated(DonatedStatusCallback donatedCallback) {
        // Any of the three donation ids in the purchased state counts; the first match reports
        // true with the full in-app list and stops.
        List<Purchase> purchases = getPurchases(BillingClient.SkuType.INAPP);

        if (purchases != null) {
            for (Purchase purchase: purchases) {
                // purchase state 0 means purchased
                if ((purchase.getSku().equals("donate_support") || purchase.getSku().equals("donate_hundred") || purchase.getSku().equals("donate_all_the_best")) && purchase.getPurchaseState() == 0) {
                    donatedCallback.isDonated(true, purchases);
                    return;
                  }
            }
        }
        // Reached with no match or no list; the callback then gets false and the list as queried,
        // possibly null.
        donatedCallback.isDonated(false, purchases);
    }

    @Override
    public List<Purchase> getActiveSubscriptions() {
        return getPurchases(BillingClient.SkuType.SUBS);
    }

    @Override
    public void getSubscriptionDetails(String subscriptionSkuOffer, SkuDetailsResponseListener listener) {
        List<String> list = new ArrayList<>();
        list.add(subscriptionSkuOffer);

        mBillingClient.querySkuDetailsAsync(BillingClient.SkuType.SUBS, list,
                listener);
    }

    @Override
    public void getSubscriptionsDetails(List<String> skuList, SkuDetailsResponseListener listener) {
        mBillingClient.querySkuDetailsAsync(BillingClient.SkuType.SUBS, skuList,
                listener);
    }

    @Override
    public boolean isSubscribed(SubscriptionStatusCallback subscriptionCallback) {
        Boolean isSubscribed = false;
        List<Purchase> purchases = getPurchases(BillingClient.SkuType.SUBS);

        if (purchases != null) {
            for (Purchase purchase: purchases) {
                // Matching is by substring, so an id such as "premium_3month" in the purchased
                // state counts as a subscription.
                if ((purchase.getSku().contains("1month") || purchase.getSku().contains("3month") || purchase.getSku().contains("12month")) && purchase.getPurchaseState() == 0) {
                    isSubscribed = true;
                    subscriptionCallback.isSubscribed(true, purchases);
                    break;
                }
            }
        }

        // Without a match the callback gets false and a null list, unlike isDonated, which passes
        // the queried list.
        if (!isSubscribed) {
            subscriptionCallback.isSubscribed(false, null);
        }
        return isSubscribed;
    }

    @Override
    public void subscribe(Activity activity, String subscriptionSku) {
        List<String> list = new ArrayList<>();
        list.add(subscriptionSku);

        // The subscription flow starts only after the details query returns OK and includes the
        // requested id; otherwise nothing happens and no error is reported.
        mBillingClient.querySkuDetailsAsync(BillingClient.SkuType.SUBS, list,
                result -> {
                    if (result.getResponseCode() == BillingClient.BillingResponse.OK
                            && result.getSkuDetailsList() != null) {

                        for (SkuDetails skuDetails : result.getSkuDetailsList()) {
                            if (skuDetails.getSku().equals(subscriptionSku)) {
                                startSubscriptionFlow(activity, subscriptionSku);
                            }

                        }

                    }
                });
    }

    private void consumePreviousAndDonate(Activity activity, String skuId) {
            List<Purchase> purchases;

            // Ids accepted by isExceptSkuId skip consumption and go straight to the details check;
            // for example "donate_hundred" never triggers a consume here.
            if (!isExceptSkuId(skuId)) {
                purchases = getPurchases(BillingClient.SkuType.INAPP);
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // Only the first owned purchase with the same id is consumed; the purchase
                        // flow then starts from the consume callback rather than from the call
                        // below.
                        if (purchase.getSku().equals(skuId)) {
                            provideConsume(purchase, activity, skuId);
                            return;
                        }
                    }
                }
            }
        //couldn't consume/Item not owned, start buy
        checkAndStartDonateFlow(activity, skuId);

    }

    private List<Purchase> getPurchases(String type) {
        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(type);

        // isDonated, isSubscribed and consumePreviousAndDonate null-check this list;
        // getActiveSubscriptions returns it unchanged.
        return purchasesResult.getPurchasesList();
    }

    private boolean isExceptSkuId(String skuId) {
        return skuId.equals("donate_support") || skuId.equals("donate_hundred") || skuId.equals("donate_all_the_best");
    }


    private void provideConsume(Purchase purchase, Activity activity, String skuId) {
        mBillingClient.consumeAsync(purchase.getPurchaseToken(),
                (purchaseToken, responseCode) -> {
            // If the consume does not return OK, the donation flow is not started and the caller
            // is not told.
            if (responseCode == BillingClient.BillingResponse.OK) {
                checkAndStartDonateFlow(activity, skuId);
            }
        });
    }

    private void checkAndStartDonateFlow(Activity activity, String skuId) {
        List <String> list = new ArrayList<>();
        list.add(skuId);

        mBillingClient.querySkuDetailsAsync(BillingClient.SkuType.INAPP, list,
                result -> {
            if (result.getResponseCode() == BillingClient.BillingResponse.OK
                    && result.getSkuDetailsList() != null) {

                // Confirms the store knows the id before launching the purchase, so an unknown id
                // ends quietly with no flow.
                for (SkuDetails skuDetails : result.getSkuDetailsList()) {
                    if (skuDetails.getSku().equals(skuId)) {
                        startDonateFlow(activity, skuId);
                    }

                }

            }
        });
    }

    /**
     * Launches the Play purchase screen for a one-time in-app product on the given activity.
     */
    private void startDonateFlow(Activity activity, String skuId) {
        BillingFlowParams.Builder params = new BillingFlowParams.Builder()
                .setSku(skuId).setType(BillingClient.SkuType.INAPP);
        mBillingClient.launchBillingFlow(activity, params.build());
    }

    /**
     * Same as startDonateFlow but for the subscription product type.
     */
    private void startSubscriptionFlow(Activity activity, String subscriptionSkuOffer) {
        BillingFlowParams.Builder params = new BillingFlowParams.Builder()
                .setSku(subscriptionSkuOffer).setType(BillingClient.SkuType.SUBS);
        mBillingClient.launchBillingFlow(activity, params.build());
    }
}
