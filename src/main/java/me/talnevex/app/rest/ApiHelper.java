/*
 * Public entry point for the REST calls: each static method forwards its arguments unchanged to
 * the package-private Requestor, which enqueues an asynchronous request and later reports to the
 * same listener. An OutOfMemoryError thrown while the request is being built or enqueued becomes
 * listener.onFailure with the error's message, which may be null. Failures that happen after
 * enqueueing reach the listener through its own callbacks instead.
 */
package me.talnevex.app.rest;

public class ApiHelper {

    /**
     * Only the synchronous part is guarded: the catch ends before any response arrives, so errors
     * raised inside the callback are not caught here.
     */
    public static void getAppsList(ApiMethods.RequestCallback listener) {
        try {
            Requestor.getAppsList(listener);
        } catch (OutOfMemoryError oom){
            listener.onFailure(oom.getMessage());
        }
    }

    public static void getCategoriesList(ApiMethods.RequestCallback listener){
        try {
            Requestor.getCategoriesList(listener);
        } catch (OutOfMemoryError oom){
            listener.onFailure(oom.getMessage());
        }
    }

    public static void getIsTrialEnabled(String androidId,
                                         String appFlavor,
                                         String appVersionString,
                                         String deviceModel,
                                         String locale,
                                         String email,
                                         boolean isSubscriber,
                                         ApiMethods.RequestCallback listener){
        try {
            Requestor.getIsTrialEnabled(androidId, appFlavor, appVersionString, deviceModel, locale,
                    email, isSubscriber, listener);
        } catch (OutOfMemoryError oom){
            listener.onFailure(oom.getMessage());
        }
    }

    public static void redeem(String androidId, String promocode, ApiMethods.RequestCallback listener){
        try {
            Requestor.redeem(androidId, promocode, listener);
        } catch (OutOfMemoryError oom){
            listener.onFailure(oom.getMessage());
        }
    }

    public static void restorePin(String email, ApiMethods.RequestCallback listener){
        try {
            Requestor.restorePin(email, listener);
        } catch (OutOfMemoryError oom){
            listener.onFailure(oom.getMessage());
        }
    }
}
