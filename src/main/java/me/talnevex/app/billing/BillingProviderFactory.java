/*
 * Hands out a new Google Play billing lifecycle delegate on each call, with no caching.
 */
package me.talnevex.app.billing;

public class BillingProviderFactory {

    public static BillingLifecycleDelegate getGoogle() {
        return new GoogleBillingDelegate();
    }

}
