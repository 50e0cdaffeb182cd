/*
 * Holds the text keys for telemetry events and parameters, grouped as Event names and Param names.
 * Many event names join a prefix naming the screen or source to a shorter name for the action.
 * Every field is a compile-time constant, so the joins happen at compile time and the values can
 * be used wherever constants are required, such as switch labels.
 */
package me.talnevex.app.telemetry;

/**
 * Interface fields are implicitly public, static and final. Because this interface is
 * package-private, the keys are reachable only from inside the telemetry package.
 */
interface TelemetryConstants {

    interface Event {
        String NOTIFICATION_PREFIX = "notification_";
        String SETTINGS_PREFIX = "settings_";
        String SCREEN_MAIN = "screen_main_";
        String SCREEN_CARDS_DETAIL = "screen_cards_detail_";
        String PERMISSIONS_GRANTED_PREFIX = "permission_granted_";
        String PIN_CODE = "pin_code_";
        String LANDING_PREFIX = "tutorial_";

        String PERMISSION_USAGE = PERMISSIONS_GRANTED_PREFIX + "usage";
        String PERMISSION_OVERLAY = PERMISSIONS_GRANTED_PREFIX + "overlay";

        String CHILD_ADDED = "child_added";
        String CHILD_TIME_ADDED = "time_added";
        String APP_ADDED_TO_GROUP = "app_added_to_group";

        String PROFILE_CHANGED = "profile_changed";
        String APP_TRACKING_ACTIVATED = "app_tracking_activated";

        /**
         * Source prefix plus action: "notification_" + "profile_changed" gives
         * "notification_profile_changed", while the same action from the main screen becomes
         * "screen_main_profile_changed".
         */
        String PROFILE_CHANGED_NOTIFICATION = NOTIFICATION_PREFIX + PROFILE_CHANGED;
        String APP_TRACKING_ACTIVATED_NOTIFICATION = NOTIFICATION_PREFIX + APP_TRACKING_ACTIVATED;

        String PROFILE_CHANGED_CARDS_LIST = SCREEN_MAIN + PROFILE_CHANGED;
        String APP_TRACKING_ACTIVATED_CARDS_LIST = SCREEN_MAIN + APP_TRACKING_ACTIVATED;
        String SCREEN_CARDS_LIST_OPEN = SCREEN_MAIN + "open";
        String SCREEN_CARDS_LIST_OVERLAY_GRANTED = SCREEN_MAIN + PERMISSION_OVERLAY;
        /**
         * Prefixes nest: SCREEN_MAIN + PERMISSION_USAGE yields
         * "screen_main_permission_granted_usage", three pieces joined.
         */
        String SCREEN_CARDS_LIST_USAGE_GRANTED = SCREEN_MAIN + PERMISSION_USAGE;
        String SCREEN_CARDS_DETAIL_OPEN = SCREEN_CARDS_DETAIL + "open";
        String SCREEN_CARDS_DETAIL_EDIT_NAME = SCREEN_CARDS_DETAIL + "edit_name";
        String SCREEN_CARDS_DETAIL_EDIT_AVATAR = SCREEN_CARDS_DETAIL + "edit_avatar";
        String SCREEN_CARDS_DETAIL_CHILD_TIME_ADDED = SCREEN_CARDS_DETAIL + CHILD_TIME_ADDED;


        /**
         * Only the PIN_CODE prefix is shared; "tutorial_set" is a literal and does not come from
         * LANDING_PREFIX.
         */
        String PIN_CODE_SET_LANDING = PIN_CODE + "tutorial_set";
        String PIN_CODE_SET_SETTINGS = PIN_CODE + "settings_set";
        String PIN_CODE_ENTER = PIN_CODE + "enter";
        String PIN_CODE_RECOVER = PIN_CODE + "recover";

        String DONATE_PURCHASE_STARTED = "donate_purchase_started";
        String DONATE_BOUGHT = "donate_bought";

        String SUBSCRIPTION_FLOW_STARTED = "subscription_started";
        String MAIN_SCREEN_SUBSCRIPTION_FLOW_STARTED = SCREEN_MAIN + SUBSCRIPTION_FLOW_STARTED;
        String LANDING_SUBSCRIPTION_FLOW_STARTED = LANDING_PREFIX + "subscription_started";
        String SUBSCRIPTION_BOUGHT = "subscription_bought";
        String MAIN_SCREEN_SUBSCRIPTION_BOUGHT = SCREEN_MAIN + SUBSCRIPTION_BOUGHT;
        String LANDING_SUBSCRIPTION_BOUGHT = LANDING_PREFIX + "subscription_bought";

        String LANDING_PAGE_OPENED = LANDING_PREFIX + "_page_opened";
        /**
         * Written out literally instead of built from PERMISSIONS_GRANTED_PREFIX, so a change to
         * that prefix does not reach this key.
         */
        String LANDING_USAGE_GRANTED = LANDING_PREFIX + "permission_granted_usage";
        String LANDING_OVERLAY_GRANTED = LANDING_PREFIX + "permission_granted_overlay";
        String LANDING_TRIAL_ACTIVATED = LANDING_PREFIX + "trial_activated";
        String LANDING_FLOW_COMPLETE = LANDING_PREFIX + "_flow_complete";
        String LANDING_RETAIN_FROM_NOTIFICATION = "langing_retain_from_notification";
        String LANDING_CHILD_ADDED = LANDING_PREFIX + "child_added";
        String LANDING_APP_ADDED_TO_GROUP = LANDING_PREFIX + APP_ADDED_TO_GROUP;

        //settings
        String SETTINGS_CHILD_ADDED = SETTINGS_PREFIX + CHILD_ADDED;
        String SETTINGS_APP_ADDED_TO_GROUP = SETTINGS_PREFIX + APP_ADDED_TO_GROUP;
        String SEARCH_USED = "search_used";
    }

    /**
     * Parameter keys. The string value, not the constant name, is the key text: LOCKFUN_ENABLED
     * holds "blockfun_enabled" and FLAVOR holds "build_type". Renaming a constant keeps its key,
     * while editing the string changes it.
     */
    interface Param {
        String BALANCE_CHANGED = "balance";

        /**
         * The only key in this group that uses a dot instead of underscores.
         */
        String USER_EMAIL = "user.email";
        String USER_IS_DONATER = "user_is_donater";
        String USER_IS_SUBSCRIBER = "user_is_subscriber";
        String USER_MAIL_MARKETING = "user_mail_marketing";
        String USER_MAIL_PROCESSING = "user_mail_processing";
        String NOTIFICATIONS_ENABLED = "notifications_enabled";
        String AUTOSTART_ENABLED = "autostart_enabled";
        String AUTOSTART_DISABLED = "autostart_disabled";
        String LOCKFUN_ENABLED = "blockfun_enabled";
        String LOCKFUN_DISABLED = "blockfun_disabled";
        String AUTOFUN_ENABLED = "autofun_enabled";
        String AUTOFUN_DISABLED = "autofun_disabled";

        String FLAVOR = "build_type";

        String CHILD_AVATAR_IS_CUSTOM = "child_avatar_is_custom";
        String CHILD_NAME_LENGTH = "child_name_length";
        String TRACK_ACTIVITY_ENABLED = "option_track_activity";
        String TRACK_ACTIVITY_DISABLED = "option_track_activity_disabled";
        String PREVENT_REMOVING_ENABLED = "option_prevent_removing";
        String PREVENT_REMOVING_DISABLED = "option_prevent_removing_disabled";

        String FUN_TIME_COUNT = "fun_time_count";
        String CHILD_COUNT = "child_count";
        String ADDED_APP_PKG_NAME = "pkg_name";
        String TRIAL_IS_ACTIVE = "trial_started";
    }
}
