/*
 * Front end for purchase and trial status: subscription and donation checks pass to the injected
 * SubscriptionHelper, while trial state is asked of the server through TrialManager and stored
 * there. When the server request fails, the trial answer is rebuilt from locally stored state.
 * Fields are injected in the constructor before the billing model is created.
 */
package me.talnevex.app.billing;

import android.app.Activity;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.models.AppBillingModel;
import me.talnevex.app.models.TrialResponse;
import me.talnevex.app.rest.ApiMethods;

@AutoInjector(App.class)
public class SubscriptionManager {

    private AppBillingModel appBillingModel;

    @Inject
    SubscriptionHelper mSubsHelper;
    @Inject
    TrialManager mTrialManager;

    public SubscriptionManager() {
        // Injection fills mSubsHelper and mTrialManager; every method below depends on them being
        // set.
        App.getAppComponent().inject(this);
        appBillingModel = new AppBillingModel();
    }

    public void isSubscribed(Activity activity, SubscriptionStatusCallback subscriptionCallback) {
       mSubsHelper.isSubscribed(activity, subscriptionCallback);
    }

    public void isBoughtByDonate(Activity activity, DonatedStatusCallback donatedCallback) {
        mSubsHelper.isDonated(activity, donatedCallback);
    }

    public AppBillingModel getAppBillingModel() {
        return appBillingModel;
    }

    public void isTrialEnabled(TrialRequestListener trialResponseListener) {
        mTrialManager.getIsTrialFromServer(new ApiMethods.RequestCallback() {
            @Override
            public void onFailure(String error) {
                // Fallback when the server cannot be reached: the local trial counts as active if
                // it was earlier confirmed by the server or has not expired locally.
                boolean isActiveLocalTrial = isLocalTrialEnabled();

                if (isActiveLocalTrial) {
                    TrialResponse demoResponse = new TrialResponse(isActiveLocalTrial);
                    demoResponse.setStartTimeMilliseconds(mTrialManager.getLocalTrialStartTime());
                    demoResponse.setEndTimeMilliseconds(mTrialManager.getLocalTrialEndTime());
                    trialResponseListener.onTrialResult(isActiveLocalTrial, demoResponse);
                } else {
                    // An inactive local trial is reported with a null response.
                    trialResponseListener.onTrialResult(isActiveLocalTrial, null);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // A successful result is cast to TrialResponse; its values, plus the
                // sent-to-server flag, are cached in TrialManager before the listener is told.
                TrialResponse demoResponse = ((TrialResponse) object);
                mTrialManager.setTrialStartTime(demoResponse.getStartTimeMilliseconds());
                mTrialManager.setTrialActive(demoResponse.isActive());
                mTrialManager.setIsSentToServer(true);
                mTrialManager.setIsEternal(demoResponse.isEternal());
                trialResponseListener.onTrialResult(demoResponse.isActive(), demoResponse);
            }
        });
    }

    public void firstLaunchTrial() {
        // The start time is stamped locally first, so a local trial exists even if the server call
        // below fails.
        mTrialManager.setTrialStartTime(System.currentTimeMillis());
        tryActivateTrial();
    }

    private boolean isLocalTrialEnabled() {
        // For example, never sent and not expired gives true; sent to the server gives true
        // whether or not the local trial has expired.
        return mTrialManager.isSentToServer() || !mTrialManager.isLocalTrialExpired();
    }


    private void tryActivateTrial() {
        mTrialManager.getIsTrialFromServer(new ApiMethods.RequestCallback() {
            @Override
            public void onFailure(String error) {
                mTrialManager.setIsSentToServer(false);
            }

            @Override
            public void onSuccess(Object object) {
                mTrialManager.setIsSentToServer(true);
                mTrialManager.setTrialActive(((TrialResponse)object).isActive());
            }
        });
    }
}
