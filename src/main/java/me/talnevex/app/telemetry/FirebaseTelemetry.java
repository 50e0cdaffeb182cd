/*
 * Reports the same app actions to Firebase Analytics. One-off actions become events, while state
 * that should stay attached to the user becomes a user property: balance, settings toggles, child
 * count, notification permission, trial and subscriber status. The constructor sets Firebase's
 * collection flag from the stored telemetry setting, and the reporting methods then return early
 * when isTelemetryEnabled() is false, before touching the instance from getInstance(). Because
 * user properties take only strings, numbers and flags are converted with Integer.toString or
 * Boolean.toString. Private helpers build Bundles with fixed keys.
 */
package me.talnevex.app.telemetry;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.utils.WordUtils;

/**
 * Typed on FirebaseAnalytics, so getInstance() hands back the analytics object and its methods can
 * be called directly.
 */
class FirebaseTelemetry extends BaseTelemetry<FirebaseAnalytics> {

    FirebaseTelemetry(Context context, SettingsManager settingsManager) {
        super(context, settingsManager);
        // Collection is set to match the stored telemetry setting every time this class is
        // constructed.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        // FirebaseAnalytics.getInstance returns the app-wide analytics object, so this flag
        // governs all Firebase collection in the process, not only the calls made from this class.
        instance.setAnalyticsCollectionEnabled(isTelemetryEnabled());
    }

    @Override
    FirebaseAnalytics initialize() {
        // Returns null; only the Context overload below builds and configures the analytics
        // object.
        return null;
    }

    @Override
    FirebaseAnalytics initialize(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The minimum session duration is in milliseconds, so 500L counts sessions of half a
        // second or longer.
        firebaseAnalytics.setMinimumSessionDuration(500L);
        // Every user whose data goes through this instance is tagged build_type=published.
        firebaseAnalytics.setUserProperty("build_type", "published");
        return firebaseAnalytics;
    }

    @Override
    public void funTimeChanged(int kidId, int currentMinutes) {
        if (!isTelemetryEnabled()) return;
        // User properties accept only strings, so 45 minutes is stored as "45". Only the latest
        // value is kept; the event below records each change together with the kid id.
        getInstance().setUserProperty("fun_time_count", Integer.toString(currentMinutes));

        // Each change is also logged as an event, so 45 minutes for kid 2 logs fun_time_count with
        // level=45 and group_id=2.
        Bundle params = new Bundle(2);
        params.putInt("level", currentMinutes);
        params.putInt("group_id", kidId);
        getInstance().logEvent("fun_time_count", params);
    }

    @Override
    public void donateBought(String donateKey) {
        if (!isTelemetryEnabled()) return;
        // strBndl here always uses the item_id key.
        getInstance().logEvent("donate_bought", strBndl(donateKey));
    }

    @Override
    public void donateFlowStarted(String donateKey) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent("donate_purchase_started", strBndl(donateKey));
    }

    @Override
    public void subscriptionStarted(boolean onLanding, String paymentKey) {
        if (!isTelemetryEnabled()) return;
        // onLanding picks the tutorial_ prefix and otherwise screen_main_; the payment key goes
        // under item_id.
        getInstance().logEvent(onLanding
                        ? "tutorial_subscription_started"
                        : "screen_main_subscription_started"
                , strBndl(paymentKey));
    }

    @Override
    public void subscriptionBought(boolean onLanding, String paymentKey) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(onLanding
                        ? "tutorial_subscription_bought"
                        : "screen_main_subscription_bought"
                , strBndl(paymentKey));
    }

    @Override
    public void permissionOverlayGranted(boolean isOnLanding) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(isOnLanding
                ? "tutorial_permission_granted_overlay"
                : "screen_main_permission_granted_overlay", null);
    }

    @Override
    public void permissionUsageGranted(boolean isOnLanding) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(isOnLanding
                ? "tutorial_permission_granted_usage"
                : "screen_main_permission_granted_usage", null);
    }

    @Override
    public void trackingStateChanged(boolean fromNotification, boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        // The source picks the event name and the on/off state goes in value, so a notification
        // that switches tracking off logs notification_app_tracking_activated with value=false.
        getInstance().logEvent(fromNotification
                        ? "notification_app_tracking_activated"
                        : "screen_main_app_tracking_activated",
                boolOneParamBndl(isActivated));
    }


    //sets 'card detail open' event
    @Override
    public void screenCardDetailOpen() {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent("screen_cards_detail_open", null);
    }

    //sets 'card list open' event
    @Override
    public void screenCardsListOpen() {
        if (!isTelemetryEnabled()) return;
        // The cards list is logged under screen_main_open.
        getInstance().logEvent("screen_main_open", null);
    }

    @Override
    public void screenCardDetailEditName(int lengthOfName) {
        if (!isTelemetryEnabled()) return;
        Bundle bundle = new Bundle(1);
        bundle.putInt("child_name_length", lengthOfName);
        getInstance().logEvent("screen_cards_detail_edit_name", bundle);
    }

    @Override
    public void screenCardDetailEditAvatar(boolean isCustom) {
        if (!isTelemetryEnabled()) return;
        Bundle bundle = new Bundle(1);
        bundle.putBoolean("child_avatar_is_custom", isCustom);
        getInstance().logEvent("screen_cards_detail_edit_avatar", bundle);
    }

    @Override
    public void appAddedToGroup(boolean onSettings, String packageName, int currentGroup) {
        if (!isTelemetryEnabled()) return;
        // strIntBndl fixes the keys as pkg_name and group_id, so the package name and its group
        // travel together.
        getInstance().logEvent(onSettings
                        ? "settings_app_added_to_group"
                        : "tutorial_app_added_to_group",
                strIntBndl(packageName, currentGroup));
    }

    @Override
    public void setBalance(int currentBalance) {
        if (!isTelemetryEnabled()) return;
        // The balance is stored as a user property rather than an event, so only the latest value
        // is kept: a balance of 120 becomes "120".
        getInstance().setUserProperty("balance", Integer.toString(currentBalance));
    }

    @Override
    public void settingsLockFunActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        // A single property holds the toggle as "true" or "false", so turning it off overwrites
        // the value instead of logging a separate disable event; the toggles below follow the same
        // pattern.
        getInstance().setUserProperty("blockfun_enabled", Boolean.toString(isActivated));
    }

    @Override
    public void settingsNewToFunActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        getInstance().setUserProperty("autofun_enabled", Boolean.toString(isActivated));
    }

    @Override
    public void settingsPreventRemovingActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        getInstance().setUserProperty("option_prevent_removing", Boolean.toString(isActivated));
    }

    @Override
    public void settingsTrackActivityActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        getInstance().setUserProperty("option_track_activity", Boolean.toString(isActivated));
    }

    @Override
    public void settingsAutoStartActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        getInstance().setUserProperty("autostart_enabled", Boolean.toString(isActivated));
    }

    @Override
    public void userTimeAdded(int timeForAddition) {
        if (!isTelemetryEnabled()) return;
        // The added time goes under the generic value key.
        getInstance().logEvent("screen_cards_detail_time_added"
                , intOneParamBndl(timeForAddition));
    }

    @Override
    public void profileChanged(boolean isOnNotification) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(
                isOnNotification
                        ? "notification_profile_changed"
                        : "screen_main_profile_changed",
                null);
    }

    @Override
    public void settingsSearchUsed(String query) {
        if (!isTelemetryEnabled()) return;
        Bundle params = new Bundle(2);
        params.putString("search_term", query);
        getInstance().logEvent("search", params);
    }

    @Override
    public void pinCodeSet(boolean onSettings) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(onSettings
                ? "pin_code_settings_set"
                : "pin_code_tutorial_set"
                , null);
    }

    @Override
    public void pinCodeEnter() {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent("pin_code_enter", null);
    }

    @Override
    public void pinCodeRecover() {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent("pin_code_recover", null);
    }

    @Override
    public void childAdded(int childCount, int lengthOfName, boolean isNotDefaultImg, boolean onLanding) {
        if (!isTelemetryEnabled()) return;
        String event = onLanding ? "tutorial_child_added" : "settings_child_added";

        Bundle bundle = new Bundle(3);
        bundle.putInt("child_count", childCount);
        bundle.putInt("child_name_length", lengthOfName);
        bundle.putBoolean("child_avatar_is_custom", isNotDefaultImg);

        // The event records this particular addition with its name length and avatar flag.
        getInstance().logEvent(event, bundle);

        // The count is also stored as a property so the last reported value stays on the user:
        // adding a third child sets child_count to "3".
        getInstance().setUserProperty("child_count", Integer.toString(childCount));
    }

    @Override
    public void areNotificationsEnabled(boolean isAllowed) {
        if (!isTelemetryEnabled()) return;
        // The permission state is written to notifications_enabled and overwritten on each call.
        getInstance().setUserProperty("notifications_enabled", Boolean.toString(isAllowed));
    }

    @Override
    public void landingFlowStarted() {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent("tutorial_begin", null);
    }

    @Override
    public void landingFlowComplete() {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent("tutorial_complete", null);
    }

    @Override
    public void landingPageOpened(String pageName) {
        if (!isTelemetryEnabled()) return;
        // The page name is converted by WordUtils.camelToUnderscore and given the tutorial_
        // prefix, so each page yields its own event.
        getInstance().logEvent("tutorial_" + WordUtils.camelToUnderscore(pageName), null);
    }

    @Override
    public void landingRetainFromNotification() {
        if (!isTelemetryEnabled()) return;
        // Logged with null parameters, under the same event name the Facebook logger uses.
        getInstance().logEvent("langing_retain_from_notification", null);
    }

    @Override
    public void landingTrialActivated() {
        if (!isTelemetryEnabled()) return;
        // Recorded as a property that this method only ever sets to "true", so repeated calls
        // leave the same value.
        getInstance().setUserProperty("tutorial_trial_activated", Boolean.toString(true));
    }

    @Override
    public void enableTelemetry() {
        // This acts only while the stored setting is on; otherwise it returns early and collection
        // keeps the value the constructor gave it.
        if (!isTelemetryEnabled()) return;
        getInstance().setAnalyticsCollectionEnabled(true);
    }

    @Override
    public void disableTelemetry() {
        if (!isTelemetryEnabled()) return;
        // When the stored setting is already off, this returns early, and collection stays as the
        // constructor set it, which is off in that case.
        getInstance().setAnalyticsCollectionEnabled(false);
    }

    @Override
    public void setUserIsSubscriber(boolean subscriber) {
        if (!isTelemetryEnabled()) return;
        // Subscriber and donor status are stored as "true" or "false" user properties, and the
        // latest call wins.
        getInstance().setUserProperty("user_is_subscriber", Boolean.toString(subscriber));
    }

    @Override
    public void setUserIsDonater(boolean donator) {
        if (!isTelemetryEnabled()) return;
        getInstance().setUserProperty("user_is_donater", Boolean.toString(donator));
    }

    @Override
    public void setUserPropertyEmailMarketing(boolean receiveMails) {
        if (!isTelemetryEnabled()) return;
        // The two email preferences go to separate properties, user_mail_marketing and
        // user_mail_processing.
        getInstance().setUserProperty("user_mail_marketing", Boolean.toString(receiveMails));
    }

    @Override
    public void setUserPropertyEmailProcessing(boolean receiveMails) {
        if (!isTelemetryEnabled()) return;
        getInstance().setUserProperty("user_mail_processing", Boolean.toString(receiveMails));
    }

    /**
     * The key is fixed to item_id, which the donate and subscription events share.
     */
    private static Bundle strBndl(String value) {
        Bundle params = new Bundle(1);
        params.putString("item_id", value);
        return params;
    }

    private static Bundle boolOneParamBndl(boolean value) {
        Bundle params = new Bundle(1);
        // The value key is shared with intOneParamBndl, so a reader of value must know which event
        // carries it.
        params.putBoolean("value", value);
        return params;
    }

    private static Bundle intOneParamBndl(int value){
        Bundle params = new Bundle(1);
        params.putInt("value", value);
        return params;
    }

    private static Bundle strIntBndl(String stringParam, int intParam) {
        Bundle params = new Bundle(2);
        params.putString("pkg_name", stringParam);
        params.putInt("group_id", intParam);
        return params;
    }

}
