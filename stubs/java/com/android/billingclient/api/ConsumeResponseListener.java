// Stand-in for the Play Billing Library's consume listener.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(String purchaseToken, int responseCode);
}
