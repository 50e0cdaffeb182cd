/*
 * Reports app actions to the Facebook SDK's AppEventsLogger, turning each action's arguments into
 * an event name and an optional Bundle of parameters. Each reporting method first asks the
 * inherited isTelemetryEnabled() and returns early when it is false, then logs through the logger
 * returned by getInstance(). Flags such as onLanding, onSettings or isActivated usually choose
 * between two fixed event names rather than being sent as values. Some hooks have empty bodies
 * here, and four private static helpers build the small Bundles that several events share.
 */
package me.talnevex.app.telemetry;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.utils.WordUtils;

/**
 * Typed on AppEventsLogger, so getInstance() hands back the logger and its logEvent overloads can
 * be called directly.
 */
class FacebookTelemetry extends BaseTelemetry<AppEventsLogger> {

    FacebookTelemetry(Context context, SettingsManager settingsManager) {
        super(context, settingsManager);
    }

    @Override
    AppEventsLogger initialize() {
        // Returns null, because the logger needs a Context, and only the overload below receives
        // one.
        return null;
    }

    @Override
    AppEventsLogger initialize(Context appContext) {
        // newLogger ties the logger to the Context passed in.
        return AppEventsLogger.newLogger(appContext);
    }


    /**
     * Minutes go under the "level" key: 45 minutes for kid 2 logs level=45 and group_id=2.
     */
    @Override
    public void funTimeChanged(int kidId, int currentMinutes) {
        // When telemetry is off, the method returns before it even allocates the Bundle; the same
        // guard opens every reporting method below.
        if (!isTelemetryEnabled()) return;
        // The capacity of 2 matches the two keys put below, and the Bundle grows if more keys are
        // added.
        Bundle params = new Bundle(2);
        params.putInt("level", currentMinutes);
        params.putInt("group_id", kidId);
        getInstance().logEvent("fun_time_count", params);
    }

    @Override
    public void donateBought(String donateKey) {
        if (!isTelemetryEnabled()) return;
        // strBndl stores the donate key under item_id, the same parameter name the subscription
        // events use, so both kinds of purchase share one key.
        getInstance().logEvent("donate_bought", strBndl("item_id", donateKey));
    }

    @Override
    public void donateFlowStarted(String donateKey) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent("donate_purchase_started", strBndl("item_id", donateKey));
    }

    @Override
    public void subscriptionStarted(boolean onLanding, String paymentKey) {
        if (!isTelemetryEnabled()) return;
        // onLanding picks the tutorial_ prefix and otherwise screen_main_, so a landing purchase
        // of key K logs tutorial_subscription_started with item_id=K.
        getInstance().logEvent(onLanding
                        ? "tutorial_subscription_started"
                        : "screen_main_subscription_started"
                , strBndl("item_id", paymentKey));
    }

    @Override
    public void subscriptionBought(boolean onLanding, String paymentKey) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(onLanding
                        ? "tutorial_subscription_bought"
                        : "screen_main_subscription_bought"
                , strBndl("item_id", paymentKey));
    }

    @Override
    public void permissionOverlayGranted(boolean isOnLanding) {
        if (!isTelemetryEnabled()) return;
        // Passing null params logs the event by name with no parameters.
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
        // The source picks the event name, and the on/off state goes in the value parameter, so
        // turning tracking off from the main screen still logs screen_main_app_tracking_activated,
        // with value=false.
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
        // The cards list is logged under screen_main_open, which shares the screen_main_ prefix
        // with the other main-screen events.
        getInstance().logEvent("screen_main_open", null);
    }

    @Override
    public void screenCardDetailEditName(int lengthOfName) {
        if (!isTelemetryEnabled()) return;
        Bundle bundle = new Bundle(1);
        // Only the length of the name is sent, not the name itself.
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
        // onSettings picks the settings_ or tutorial_ prefix, so adding a package to group 3 from
        // settings logs settings_app_added_to_group with pkg_name and group_id=3.
        getInstance().logEvent(onSettings
                        ? "settings_app_added_to_group"
                        : "tutorial_app_added_to_group",
                strIntBndl("pkg_name", packageName, "group_id", currentGroup));
    }

    @Override
    public void setBalance(int currentBalance) {
        if (!isTelemetryEnabled()) return;
        // This logEvent overload takes a double valueToSum, so the int is widened: a balance of
        // 120 is logged as the event balance with value 120.0 and no parameters.
        getInstance().logEvent("balance", currentBalance);
    }

    @Override
    public void settingsLockFunActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        // The state is encoded in the event name, giving two separate events instead of one event
        // with a value; the settings toggles that follow use the same pattern.
        getInstance().logEvent(isActivated
                ? "blockfun_enabled"
                : "blockfun_disabled");
    }

    @Override
    public void settingsNewToFunActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(isActivated
                ? "autofun_enabled"
                : "autofun_disabled");
    }

    @Override
    public void settingsPreventRemovingActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(isActivated
                ? "option_prevent_removing"
                : "option_prevent_removing_disabled");
    }

    @Override
    public void settingsTrackActivityActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(isActivated
                ? "option_track_activity"
                : "option_track_activity_disabled");
    }

    @Override
    public void settingsAutoStartActivated(boolean isActivated) {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent(isActivated ? "autostart_enabled" : "autostart_disabled");
    }

    @Override
    public void userTimeAdded(int timeForAddition) {
        if (!isTelemetryEnabled()) return;
        // intOneParamBndl puts the added time under the generic value key.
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
        Bundle params = new Bundle(1);
        // The raw query text is sent as search_term.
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
        // Only the event name depends on the flow; the three parameters below are the same in both
        // cases.
        String event = onLanding ? "tutorial_child_added" : "settings_child_added";


        Bundle bundle = new Bundle(3);
        bundle.putInt("child_count", childCount);
        bundle.putInt("child_name_length", lengthOfName);
        bundle.putBoolean("child_avatar_is_custom", isNotDefaultImg);

        getInstance().logEvent(event, bundle);
    }

    /**
     * The body is empty, so notification permission state is not reported to this logger.
     */
    @Override
    public void areNotificationsEnabled(boolean isAllowed) {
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
        // prefix, which gives one distinct event per page.
        getInstance().logEvent("tutorial_" + WordUtils.camelToUnderscore(pageName), null);
    }

    @Override
    public void landingRetainFromNotification() {
        if (!isTelemetryEnabled()) return;
        // This logs by name alone, through the single-argument overload.
        getInstance().logEvent("langing_retain_from_notification");
    }

    @Override
    public void landingTrialActivated() {
        if (!isTelemetryEnabled()) return;
        getInstance().logEvent("tutorial_trial_activated");
    }

    @Override
    public void enableTelemetry() {
        // This toggles only the SDK's automatic app-event logging and does not consult
        // isTelemetryEnabled(); the explicit events above remain gated by that check.
        FacebookSdk.setAutoLogAppEventsEnabled(true);
    }

    @Override
    public void disableTelemetry() {
        FacebookSdk.setAutoLogAppEventsEnabled(false);
    }

    /**
     * The subscriber, donor and email-preference properties below have empty bodies, so none of
     * them reach this logger.
     */
    @Override
    public void setUserIsSubscriber(boolean subscriber) {
    }

    @Override
    public void setUserIsDonater(boolean donator) {
    }

    @Override
    public void setUserPropertyEmailMarketing(boolean receiveMails) {
    }

    @Override
    public void setUserPropertyEmailProcessing(boolean receiveMails) {
    }

    /**
     * Builds a one-entry Bundle under a key chosen by the caller; every caller here passes
     * item_id.
     */
    private static Bundle strBndl(String paramName, String value) {
        Bundle params = new Bundle(1);
        params.putString(paramName, value);
        return params;
    }

    private static Bundle boolOneParamBndl(boolean value) {
        Bundle params = new Bundle(1);
        // The generic value key is also used by intOneParamBndl, so the meaning of the value
        // depends on which event carries it.
        params.putBoolean("value", value);
        return params;
    }

    private static Bundle intOneParamBndl(int value){
        Bundle params = new Bundle(1);
        params.putInt("value", value);
        return params;
    }

    /**
     * Builds a two-entry Bundle with keys chosen by the caller; appAddedToGroup passes pkg_name
     * and group_id.
     */
    private static Bundle strIntBndl(String stringTag, String stringParam, String intTag, int intParam) {
        Bundle params = new Bundle(2);
        params.putString(stringTag, stringParam);
        params.putInt(intTag, intParam);
        return params;
    }

}
