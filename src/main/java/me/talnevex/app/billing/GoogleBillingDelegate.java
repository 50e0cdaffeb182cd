/*
 * Google Play implementation of the billing lifecycle: setup builds a BillingClient that reports
 * purchase updates back to this object and starts its connection. The setup result becomes a ready
 * or connection-error event, and loss of the service becomes a disconnect event, on the stored
 * listener. The provider it creates wraps the same client, and teardown ends the connection only
 * if the client is ready. Successful purchase updates with a non-null list are forwarded to the
 * purchases-update listener when one is set.
 */
package me.talnevex.app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class GoogleBillingDelegate extends BillingLifecycleDelegate implements PurchasesUpdatedListener {

    private BillingClient mBillingClient;
    private OnPurchasesUpdateListener mPurchasesUpdateListener;


    @Override
    protected void createInternal(Activity activity) {
        try {
            // Registering this object as the client's listener routes purchase results into
            // onPurchasesUpdated.
            mBillingClient = new BillingClient.Builder(activity).setListener(this).build();
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(int billingResponseCode) {
                    if (billingResponseCode == BillingClient.BillingResponse.OK) {
                        // The billing client is ready. You can query purchases here.
                        if (listener() != null) {
                            listener().onBillingReady(provider());
                        }

                    } else {
                        if (listener() != null) {
                            listener().onBillingConnectionError(provider());
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener() != null) {
                        listener().onBillingDisconnected();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building or connecting is only printed; mBillingClient may then stay
            // null and no listener event follows.
            e.printStackTrace();
        }
    }


    @Override
    protected BillingProvider createProvider() {
        return new GoogleBillingProvider(mBillingClient);
    }

    @Override
    protected void destroyInternal() {
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Non-OK response codes and null lists are dropped without notifying anyone.
        if(responseCode == BillingClient.BillingResponse.OK
                && purchases != null
                && mPurchasesUpdateListener != null) {
            mPurchasesUpdateListener.onPurchasesUpdate(purchases);
        }

    }

    @Override
    public void setPurchasesUpdateListener(OnPurchasesUpdateListener listener) {
        mPurchasesUpdateListener = listener;
    }
}
