/*
 * Package-private bridge between ApiHelper and the Retrofit layer: each method builds a
 * TalneVexApi proxy, invokes the matching interface method to get a Call, and hands that Call with
 * the listener to ApiMethods.makeRequest. Every call except restorePin uses the main base URL;
 * restorePin uses the second one from createTalneVexPinRestoreApi.
 */
package me.talnevex.app.rest;

class Requestor {

    /**
     * Every call builds a fresh API instance and enqueues at once. The listener gets the body as
     * Object, so callers cast it to the type declared in TalneVexApi.
     */
    static void getAppsList(ApiMethods.RequestCallback listener) {
        ApiMethods.makeRequest(ApiMethods.createTalneVexApi().getAppsList(), listener);
    }

    static void getCategoriesList(ApiMethods.RequestCallback listener){
        ApiMethods.makeRequest(ApiMethods.createTalneVexApi().getCategoriesList(), listener);
    }

    /**
     * Arguments are forwarded in the same order; getIsTrial puts androidId into the URL path and
     * sends the other six values, including isSubscriber as true or false, as query parameters.
     */
    static void getIsTrialEnabled(String androidId,
                                  String appFlavor,
                                  String appVersionString,
                                  String deviceModel,
                                  String locale,
                                  String email,
                                  boolean isSubscriber,
                                  ApiMethods.RequestCallback listener){
        ApiMethods.makeRequest(
                ApiMethods.createTalneVexApi()
                        .getIsTrial(androidId,
                                appFlavor,
                                appVersionString,
                                deviceModel,
                                locale,
                                email,
                                isSubscriber),
                listener);
    }

    static void redeem(String androidId, String promocode, ApiMethods.RequestCallback listener){
        ApiMethods.makeRequest(
                ApiMethods.createTalneVexApi().redeem(androidId, promocode), listener);
    }

    static void restorePin(String email, ApiMethods.RequestCallback listener){
        ApiMethods.makeRequest(
                ApiMethods.createTalneVexPinRestoreApi().restorePin(email), listener);
    }
}
