/*
 * Tracks the app's local trial period and asks a server whether a trial is enabled. The
 * constructor fills its fields from the app component. Local state (start time, active,
 * sent-to-server and eternal flags) is then read and written through the settings helper. Expiry
 * compares elapsed wall-clock time with Constants.TRIAL_MILLISECONDS. Server calls go through
 * ApiHelper with the device's Android id and the caller's callback, and the subscription manager
 * is resolved lazily when the trial request is built.
 */
package me.talnevex.app.managers;

import android.content.Context;
import android.os.Build;
import android.support.v4.os.ConfigurationCompat;
import android.text.TextUtils;

import autodagger.AutoInjector;

import dagger.Lazy;

import java.util.Locale;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.db.SettingsHelper;
import me.talnevex.app.rest.ApiHelper;
import me.talnevex.app.rest.ApiMethods;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.DeviceUtils;

@AutoInjector(App.class)
public class TrialManager {

    @Inject
    SettingsHelper mSettingsHelper;

    @Inject
    SettingsManager mSettingsManagerInterface;

    @Inject
    Telemetry mTelemetry;

    @Inject
    Lazy<SubscriptionManager> mSubManager;

    @Inject
    Context mContext;

    public TrialManager() {
        // Every field stays null until this injection runs, so no method may be used before
        // construction has finished.
        App.getAppComponent().inject(this);
    }

    private String getUserEmail() {
        String value = mSettingsManagerInterface.getParentEmail();
        if (TextUtils.isEmpty(value)) {
            // no parent email stored: send "" to the server
            value = "";
        }
        return value;
    }  //getUserEmail

    public long getLocalTrialStartTime() {
        return mSettingsHelper.getTrialStartTime();
    }

    public void setTrialStartTime(long time) {
        mSettingsHelper.setTrialStartTime(time);
    }

    public void setTrialActive(boolean isTrial) {
        mSettingsHelper.setTrialActive(isTrial);
    }

    public boolean isSentToServer() {
        return mSettingsHelper.isTrialSentToServer();
    }

    public void setIsSentToServer(boolean isTrial) {
        mSettingsHelper.setTrialSentToServer(isTrial);
    }

    public void getIsTrialFromServer(ApiMethods.RequestCallback callback) {
        // Only the first locale of the current configuration is used, and its language code is
        // what the server receives.
        Locale current = ConfigurationCompat.getLocales(mContext.getResources().getConfiguration()).get(0);
        // The call resolves the lazy subscription manager here and sends whether the billing model
        // is currently subscribed, alongside the literal build values passed as they stand.
        ApiHelper.getIsTrialEnabled(
                DeviceUtils.getAndroidId(mContext),
                "published",
                "1.0.190205",
                Build.MANUFACTURER,
                current.getLanguage(),
                getUserEmail(),
                mSubManager.get().getAppBillingModel().isSubscribed(),
                callback
                );
    }

    public boolean isLocalTrialExpired() {
        long trialStartTime = mSettingsHelper.getTrialStartTime();
        long currentTime = System.currentTimeMillis();
        // Elapsed time is plain wall-clock subtraction, so a device clock moved backwards gives a
        // smaller or negative value and the trial looks unexpired.
        long passedTime = currentTime - trialStartTime;
        return passedMoreThanTrial(passedTime);
    }

    /**
     * @return trial end time of the local trial: start time plus the trial length
     */
    public long getLocalTrialEndTime() {
        // The trial counts as expired from the moment the current time reaches this value, because
        // the expiry check uses >=.
        return getLocalTrialStartTime() + Constants.TRIAL_MILLISECONDS;
    }

    public void setIsEternal(boolean isEternal) {
        mSettingsHelper.setTrialEternal(isEternal);
    }

    public void redeemPromo(String promo, ApiMethods.RequestCallback callback) {
        ApiHelper.redeem(DeviceUtils.getAndroidId(mContext), promo, callback);
    }

    private boolean passedMoreThanTrial(long passedTime) {
        // The boundary is inclusive. With start time S, the trial is still running at S +
        // TRIAL_MILLISECONDS - 1 and has expired at exactly S + TRIAL_MILLISECONDS.
        return passedTime >= Constants.TRIAL_MILLISECONDS;
    }
}
