// Price list of the billing stand-in: the products the store offers, by type, id, price and currency.
package com.android.billingclient.api;

final class PriceList {

    /** Type, SKU id, price in micros, ISO currency code. */
    private static final Object[][] PRODUCTS = {
            {BillingClient.SkuType.SUBS, "subs_1month_100", 4_990_000L, "USD"},
            {BillingClient.SkuType.SUBS, "subs_1month_95", 4_740_000L, "USD"},
            {BillingClient.SkuType.SUBS, "subs_1month_90", 4_490_000L, "USD"},
            {BillingClient.SkuType.SUBS, "subs_3month_100", 11_990_000L, "USD"},
            {BillingClient.SkuType.SUBS, "subs_3month_95", 11_390_000L, "USD"},
            {BillingClient.SkuType.SUBS, "subs_3month_90", 10_790_000L, "USD"},
            {BillingClient.SkuType.SUBS, "subs_12month_100", 39_990_000L, "USD"},
            {BillingClient.SkuType.SUBS, "subs_12month_95", 37_990_000L, "USD"},
            {BillingClient.SkuType.SUBS, "subs_12month_90", 35_990_000L, "USD"},
            {BillingClient.SkuType.INAPP, "donate_one", 990_000L, "USD"},
            {BillingClient.SkuType.INAPP, "donate_feed_developer", 2_990_000L, "USD"},
            {BillingClient.SkuType.INAPP, "donate_support", 4_990_000L, "USD"},
            {BillingClient.SkuType.INAPP, "donate_new_functional", 9_990_000L, "USD"},
            {BillingClient.SkuType.INAPP, "donate_all_the_best", 19_990_000L, "USD"},
            {BillingClient.SkuType.INAPP, "donate_hundred", 99_990_000L, "USD"},
    };

    private PriceList() {
    }

    /** Details of the product with that type and id, or null when the store doesn't offer it. */
    static SkuDetails find(String skuType, String sku) {
        for (Object[] product : PRODUCTS) {
            if (product[0].equals(skuType) && product[1].equals(sku)) {
                return new SkuDetails(sku, (Long) product[2], (String) product[3]);
            }
        }
        return null;
    }
}
