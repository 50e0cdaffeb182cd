// Stand-in for the Play Billing Library client: an unpaid store that answers on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingClient {

    /**
     * What the store holds for this user: empty, so the user owns nothing. Only tests in this
     * package fill them; they stay filled until a test clears them.
     */
    static final List<Purchase> sOwnedInapp = new ArrayList<>();
    static final List<Purchase> sOwnedSubs = new ArrayList<>();

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener mListener;
    private int mState = DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public boolean isReady() {
        return mState == CONNECTED;
    }

    /**
     * Setup always succeeds here, posted to the main looper unless endConnection ran first, and
     * onBillingServiceDisconnected is never called; the library binds to the Play Store service,
     * where setup can fail or the connection can drop.
     */
    public void startConnection(final BillingClientStateListener listener) {
        mState = CONNECTING;
        mMainHandler.post(() -> {
            if (mState == CONNECTING) {
                mState = CONNECTED;
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public void endConnection() {
        mState = CLOSED;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(owned(skuType)));
    }

    public void querySkuDetailsAsync(String skuType, List<String> skuList,
                                     final SkuDetailsResponseListener listener) {
        final SkuDetails.SkuDetailsResult result;
        if (!isReady()) {
            result = new SkuDetails.SkuDetailsResult(BillingResponse.SERVICE_DISCONNECTED, null);
        } else {
            List<SkuDetails> details = new ArrayList<>();
            for (String sku : skuList) {
                // Prices come from the fixed PriceList here instead of the Play Store.
                SkuDetails skuDetails = PriceList.find(skuType, sku);
                if (skuDetails != null) {
                    details.add(skuDetails);
                }
            }
            result = new SkuDetails.SkuDetailsResult(BillingResponse.OK, details);
        }
        mMainHandler.post(() -> listener.onSkuDetailsResponse(result));
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        int responseCode = BillingResponse.SERVICE_DISCONNECTED;
        if (isReady()) {
            responseCode = BillingResponse.ITEM_NOT_OWNED;
            for (Iterator<Purchase> it = sOwnedInapp.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(purchaseToken)) {
                    it.remove();
                    responseCode = BillingResponse.OK;
                    break;
                }
            }
        }
        final int code = responseCode;
        mMainHandler.post(() -> listener.onConsumeResponse(purchaseToken, code));
    }

    /**
     * The flow buys nothing: the store reports it as a user who closed the purchase dialog.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        // No purchase screen is shown, while the library opens the Play purchase dialog over the
        // activity.
        mMainHandler.post(() -> mListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    private static List<Purchase> owned(String skuType) {
        return SkuType.SUBS.equals(skuType) ? sOwnedSubs : sOwnedInapp;
    }

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }
}
