// Stand-in for the Play Billing Library's product details.
package com.android.billingclient.api;

import java.util.List;

/**
 * Keeps only the id, the price in micros and the currency, while the library's SkuDetails also
 * gives the formatted price, title and description.
 */
public class SkuDetails {
    private final String mSku;
    private final long mPriceAmountMicros;
    private final String mPriceCurrencyCode;

    SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode) {
        mSku = sku;
        mPriceAmountMicros = priceAmountMicros;
        mPriceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return mSku;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public static class SkuDetailsResult {
        private final int mResponseCode;
        private final List<SkuDetails> mSkuDetailsList;

        SkuDetailsResult(int responseCode, List<SkuDetails> skuDetailsList) {
            mResponseCode = responseCode;
            mSkuDetailsList = skuDetailsList;
        }

        public int getResponseCode() {
            return mResponseCode;
        }

        public List<SkuDetails> getSkuDetailsList() {
            return mSkuDetailsList;
        }
    }
}
