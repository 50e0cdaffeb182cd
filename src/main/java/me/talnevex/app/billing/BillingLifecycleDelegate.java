/*
 * Base lifecycle for a billing backend: create() rejects a null listener, runs subclass setup,
 * obtains the subclass's BillingProvider and stores both, while destroy() hands teardown to the
 * subclass. Purchase updates reach callers through setPurchasesUpdateListener, which each subclass
 * implements.
 */
package me.talnevex.app.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.List;

public abstract class BillingLifecycleDelegate {

    private BillingProvider.BillingProviderListener mListener;
    private BillingProvider mProvider;

    public final void create(Activity activity, BillingProvider.BillingProviderListener listener) {
        if (listener == null)
            throw new IllegalArgumentException("You have to provide listener");

        // Setup runs before createProvider because a subclass can build its provider from objects
        // made during setup; the listener is stored last.
        createInternal(activity);
        mProvider = createProvider();
        mListener = listener;
    }

    public void destroy() {
        destroyInternal();
    }

    protected BillingProvider.BillingProviderListener listener() {
        return mListener;
    }

    protected abstract void createInternal(Activity activity);

    protected abstract void destroyInternal();

    public BillingProvider provider() {
        return mProvider;
    }

    protected abstract BillingProvider createProvider();

    protected abstract void setPurchasesUpdateListener(OnPurchasesUpdateListener
                                                               listener);
    public interface OnPurchasesUpdateListener {
        void onPurchasesUpdate(List<Purchase> purchases);
    }
}
