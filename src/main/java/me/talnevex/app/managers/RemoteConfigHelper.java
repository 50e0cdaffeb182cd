/*
 * Wraps Firebase Remote Config for feature flags and subscription identifiers. The constructor
 * loads defaults from an XML resource and then starts a fetch with no callback, so getters return
 * those defaults until fetched values are activated. fetchSettings lets cached values live for
 * twelve hours, or zero seconds on developer builds so each fetch goes to the server. When the
 * fetch task completes, the fetched values are activated and the optional callback runs. Each
 * getter reads one key at call time.
 */
package me.talnevex.app.managers;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.TimeUnit;

import me.talnevex.app.R;
import me.talnevex.app.utils.FlavorsUtil;

public class RemoteConfigHelper {

    /**
     * Twelve hours is 43200 seconds once converted in fetchSettings.
     */
    private static final int CACHE_EXPIRATION_HOURS = 12;
    private FirebaseRemoteConfig mRemoteConfig;

    public RemoteConfigHelper() {
        mRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are set before the fetch, so no getter is ever read without a fallback value.
        mRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        fetchSettings(null);
    }

    public void fetchSettings(final OnFetchCompleteCallback callback) {
        long cacheExpiration = FlavorsUtil.isDeveloper()
            ? 0 : TimeUnit.HOURS.toSeconds(CACHE_EXPIRATION_HOURS);
        mRemoteConfig.fetch(cacheExpiration)
            .addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // The task result is not checked, so activation and the callback happen
                    // whether the fetch succeeded or failed.
                    mRemoteConfig.activateFetched();
                    if (callback != null) callback.onComplete();
                }
            });
    }

    public int getAppListHighlightMethod() {
        // The long value is narrowed to int; only values within int range come back unchanged.
        return (int) mRemoteConfig.getLong("landing_app_list_showcase_variant");
    }

    public String getSubs12Month100() {
        return mRemoteConfig.getString("subscr_annual_100_percent");
    }

    public String getSubs12Month90() {
        return mRemoteConfig.getString("subscr_annual_90_percent");
    }

    public String getSubs12Month95() {
        return mRemoteConfig.getString("subscr_annual_95_percent");
    }

    public String getSubs1Month100() {
        return mRemoteConfig.getString("subscr_month_100_percent");
    }

    public String getSubs1Month90() {
        return mRemoteConfig.getString("subscr_month_90_percent");
    }

    public String getSubs1Month95() {
        return mRemoteConfig.getString("subscr_month_95_percent");
    }

    public String getSubs3Month100() {
        return mRemoteConfig.getString("subscr_three_month_100_percent");
    }

    public String getSubs3Month90() {
        return mRemoteConfig.getString("subscr_three_month_90_percent");
    }

    public String getSubs3Month95() {
        return mRemoteConfig.getString("subscr_three_month_95_percent");
    }

    public boolean isUseSwipeSubscription() {
        return mRemoteConfig.getBoolean("langing_subscription_swype");
    }

    public boolean showAnimInMainAppList() {
        return mRemoteConfig.getBoolean("show_animation_in_main_app_list");
    }

    public boolean showReminderNotifications() {
        return mRemoteConfig.getBoolean("notification_reminder_enabled");
    }

    public boolean showUpdateButtonInLandingAppList() {
        return mRemoteConfig.getBoolean("landing_app_list_update_button");
    }

    public boolean useNewMainScreen() {
        return mRemoteConfig.getBoolean("show_short_landing");
    }

    /**
     * Called with no arguments once activation has run, so callers read the new values through the
     * getters.
     */
    public interface OnFetchCompleteCallback {
        void onComplete();
    }
}
