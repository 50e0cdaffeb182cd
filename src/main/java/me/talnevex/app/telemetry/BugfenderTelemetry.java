/*
 * Sends app events and device properties to Bugfender. Every reporting method returns without
 * effect unless the settings allow telemetry. Events go through logEvent as a debug log made of a
 * tag and a text. Properties are set as typed device values keyed by name. Bugfender is set up
 * once per process in initialize(context), guarded by a static flag, so later instances reuse the
 * same setup. getInstance gives null here because both initialize overloads return null.
 * enableTelemetry and disableTelemetry have empty bodies, so switching telemetry on or off rests
 * only on the settings check.
 */
package me.talnevex.app.telemetry;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bugfender.sdk.Bugfender;

import me.talnevex.app.R;
import me.talnevex.app.managers.SettingsManager;

class BugfenderTelemetry extends BaseTelemetry<Bugfender> {

    private static final String BUGFENDER_ACTION = "action";
    /**
     * Static, so the guard in initialize(context) holds for the whole process and not for each
     * instance.
     */
    private static boolean sInitialized = false;

    BugfenderTelemetry(Context context, SettingsManager settingsManagerInterface) {
        super(context, settingsManagerInterface);
    }

    /**
     * For example, ("child_avatar_is_custom", true) gives "child_avatar_is_custom true".
     */
    private String booleanOneParam(String key, boolean param) {
        return key + " " + param;
    }

    private String intOneParam(String key, int param) {
        return key + " " + Integer.toString(param);
    }

    /**
     * The key plus " : " becomes the tag. For example, donate_bought logs the tag "donate_bought :
     * " with the text "item_id " followed by the item.
     */
    private static void logEvent(String key, String param) {
        Bugfender.d(key + " : ", param);
    }

    /**
     * Every event without parameters shares the tag "event", with the event name as the text.
     */
    private static void logEvent(String key) {
        Bugfender.d("event", key);
    }

    /**
     * Called only from initialize(context), which runs once per process. An email set later is
     * therefore not reported through this method.
     */
    private void setUserEmail(String email) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceString("user.email", email);
        }
    }

    /**
     * For example, ("pkg_name", "a.b", "group_id", 2) gives "pkg_name a.b group_id 2".
     */
    private static String stringOneIntOneParam(String key1, String param1,
                                               String key2, int param2) {
        return key1 + " " + param1 + " " + key2 + " " + param2;
    }

    private static String stringOneParam(String key, String param) {
        return key + " " + param;
    }

    @Override
    public void areNotificationsEnabled(boolean isEnabled) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("notifications_enabled", isEnabled);
        }
    }

    @Override
    public void childAdded(int childCount, int childNameLen, boolean isCustomAvatar,
                           boolean fromLanding) {
        if (isTelemetryEnabled()) {
            String event = fromLanding ? "tutorial_child_added" :
                    "settings_child_added";
            // The capacity of 3 matches the three keys. The logged text is the Bundle's own
            // toString form.
            Bundle parameters = new Bundle(3);
            parameters.putInt("child_count", childCount);
            parameters.putInt("child_name_length", childNameLen);
            parameters.putBoolean("child_avatar_is_custom", isCustomAvatar);
            logEvent(event, parameters.toString());
            // The count is also kept as a device property, so the latest value stays attached to
            // the device.
            Bugfender.setDeviceInteger("child_count", childCount);
        }
    }

    @Override
    public void disableTelemetry() {
    }

    @Override
    public void donateBought(String param) {
        if (isTelemetryEnabled()) {
            logEvent("donate_bought", stringOneParam("item_id", param));
        }
    }

    @Override
    public void donateFlowStarted(String param) {
        if (isTelemetryEnabled()) {
            logEvent("donate_purchase_started", stringOneParam("item_id", param));
        }
    }

    @Override
    public void enableTelemetry() {
    }

    @Override
    public void funTimeChanged(int kidId, int funTimeMinutes) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceInteger("fun_time_count", funTimeMinutes);
        }
    }

    /**
     * Returns null and is not called by the base constructor, which uses the Context overload.
     */
    @Override
    Bugfender initialize() {
        return null;
    }

    @Override
    Bugfender initialize(Context context) {
        // Later instances skip setup entirely, including the email below.
        if (!sInitialized) {
            Bugfender.init(context, context.getString(R.string.bugfender_key), true);
            // UI event logging needs an Application. With any other application context type, that
            // step is skipped.
            if (context.getApplicationContext() instanceof Application) {
                Bugfender.enableUIEventLogging((Application) context.getApplicationContext());
            }
            Bugfender.setDeviceString("build_type", "published");
            sInitialized = true;
            // The settings manager is already set here because the base constructor stores it
            // before calling initialize.
            setUserEmail(getSettingsManager().getParentEmail());
        }
        // Returns null, so no client object is held. Every call goes through Bugfender's static
        // methods.
        return null;
    }

    @Override
    public void landingFlowComplete() {
        if (isTelemetryEnabled()) {
            logEvent("tutorial_complete");
        }
    }

    @Override
    public void landingFlowStarted() {
        if (isTelemetryEnabled()) {
            logEvent("tutorial_begin");
        }
    }

    @Override
    public void landingPageOpened(String page) {
        if (isTelemetryEnabled()) {
            // Uses the same name as landingFlowStarted. The two are told apart by the tag:
            // "tutorial_begin : " with the location text here, "event" there.
            logEvent("tutorial_begin", stringOneParam("location", page));
        }
    }

    @Override
    public void landingRetainFromNotification() {
        if (isTelemetryEnabled()) {
            logEvent("langing_retain_from_notification");
        }
    }

    @Override
    public void landingTrialActivated() {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("tutorial_trial_activated", true);
        }
    }

    @Override
    public void permissionOverlayGranted(boolean fromLanding) {
        if (isTelemetryEnabled()) {
            String event = fromLanding ? "tutorial_permission_granted_overlay" :
                    "screen_main_permission_granted_overlay";
            logEvent(event);
        }
    }

    @Override
    public void permissionUsageGranted(boolean fromLanding) {
        if (isTelemetryEnabled()) {
            String event = fromLanding ? "tutorial_permission_granted_usage" :
                    "screen_main_permission_granted_usage";
            logEvent(event);
        }
    }


    @Override
    public void pinCodeEnter() {
        if (isTelemetryEnabled()) {
            logEvent("pin_code_enter");
        }
    }

    @Override
    public void pinCodeRecover() {
        if (isTelemetryEnabled()) {
            logEvent("pin_code_recover");
        }
    }

    @Override
    public void pinCodeSet(boolean fromSettings) {
        if (isTelemetryEnabled()) {
            // true gives the settings event; false, the tutorial event.
            String event = fromSettings ? "pin_code_settings_set" :
                    "pin_code_tutorial_set";
            logEvent(event);
        }
    }

    @Override
    public void profileChanged(boolean fromNotification) {
        if (isTelemetryEnabled()) {
            String event = fromNotification ? "notification_profile_changed" :
                    "screen_main_profile_changed";
            logEvent(event);
        }
    }

    @Override
    public void screenCardDetailEditAvatar(boolean isCustomAvatar) {
        if (isTelemetryEnabled()) {
            logEvent("screen_cards_detail_edit_avatar",
                    booleanOneParam("child_avatar_is_custom", isCustomAvatar));
        }
    }

    @Override
    public void screenCardDetailEditName(int nameLen) {
        if (isTelemetryEnabled()) {
            logEvent("screen_cards_detail_edit_name",
                    intOneParam("child_name_length", nameLen));
        }
    }

    @Override
    public void screenCardDetailOpen() {
        if (isTelemetryEnabled()) {
            logEvent("screen_cards_detail_open");
        }
    }

    @Override
    public void screenCardsListOpen() {
        if (isTelemetryEnabled()) {
            // Opening the cards list is logged under the main-screen name.
            logEvent("screen_main_open");
        }
    }

    @Override
    public void setBalance(int balance) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceInteger("balance", balance);
        }
    }

    @Override
    public void setUserIsDonater(boolean isDonater) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("user_is_donater", isDonater);
        }
    }

    @Override
    public void setUserIsSubscriber(boolean isSubscriber) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("user_is_subscriber", isSubscriber);
        }
    }

    @Override
    public void setUserPropertyEmailMarketing(boolean value) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("user_mail_marketing", value);
        }
    }

    @Override
    public void setUserPropertyEmailProcessing(boolean value) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("user_mail_processing", value);
        }
    }

    @Override
    public void settingsAutoStartActivated(boolean isActivated) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("autostart_enabled", isActivated);
        }
    }

    @Override
    public void settingsLockFunActivated(boolean isActivated) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("blockfun_enabled", isActivated);
        }
    }

    @Override
    public void settingsNewToFunActivated(boolean isActivated) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("autofun_enabled", isActivated);
        }
    }

    @Override
    public void settingsPreventRemovingActivated(boolean isActivated) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("option_prevent_removing", isActivated);
        }
    }

    @Override
    public void settingsSearchUsed(String query) {
        if (isTelemetryEnabled()) {
            logEvent("search", stringOneParam("search_term", query));
        }
    }

    @Override
    public void settingsTrackActivityActivated(boolean isActivated) {
        if (isTelemetryEnabled()) {
            Bugfender.setDeviceBoolean("option_track_activity", isActivated);
        }
    }

    @Override
    public void subscriptionBought(boolean fromLanding, String param) {
        if (isTelemetryEnabled()) {
            String event = fromLanding ? "tutorial_subscription_bought" :
                    "screen_main_subscription_bought";
            logEvent(event, stringOneParam("item_id", param));
        }
    }

    @Override
    public void subscriptionStarted(boolean fromLanding, String param) {
        if (isTelemetryEnabled()) {
            String event = fromLanding ? "tutorial_subscription_started" :
                    "screen_main_subscription_started";
            logEvent(event, stringOneParam("item_id", param));
        }
    }

    @Override
    public void trackingStateChanged(boolean fromNotification, boolean isTracking) {
        if (isTelemetryEnabled()) {
            String event = fromNotification ? "notification_app_tracking_activated" :
                    "screen_main_app_tracking_activated";
            // For example, (true, false) logs the tag "notification_app_tracking_activated : "
            // with the text "value false".
            logEvent(event, booleanOneParam("value", isTracking));
        }
    }

    @Override
    public void appAddedToGroup(boolean fromSettings, String packageId, int groupId) {
        if (isTelemetryEnabled()) {
            // Here the flag means "from settings", so true gives the settings event. This is the
            // reverse of the fromLanding methods.
            String event = fromSettings ? "settings_app_added_to_group" :
                    "tutorial_app_added_to_group";
            logEvent(event, stringOneIntOneParam("pkg_name", packageId,
                    "group_id", groupId));
        }
    }

    @Override
    public void userTimeAdded(int timeForAddition) {
        if (isTelemetryEnabled()) {
            // For example, 15 logs the text "value 15".
            logEvent("screen_cards_detail_time_added", intOneParam("value",
                    timeForAddition));
        }
    }

}
