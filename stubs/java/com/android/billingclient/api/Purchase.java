// Stand-in for the Play Billing Library's purchase record.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String mSku;
    private final long mPurchaseTime;
    private final String mPurchaseToken;
    private final int mPurchaseState;

    /**
     * Package-private: only the store, here filled by tests in this package, holds purchases.
     * A purchase state of 0 means purchased.
     */
    Purchase(String sku, long purchaseTime, String purchaseToken, int purchaseState) {
        mSku = sku;
        mPurchaseTime = purchaseTime;
        mPurchaseToken = purchaseToken;
        mPurchaseState = purchaseState;
    }

    public String getSku() {
        return mSku;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public int getPurchaseState() {
        return mPurchaseState;
    }

    public static class PurchasesResult {
        private final int mResponseCode;
        private final List<Purchase> mPurchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            mResponseCode = responseCode;
            mPurchasesList = purchasesList;
        }

        public int getResponseCode() {
            return mResponseCode;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchasesList;
        }
    }
}
