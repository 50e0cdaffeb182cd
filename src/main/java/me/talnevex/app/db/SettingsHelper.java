package me.talnevex.app.db;

import android.content.Context;
import android.content.SharedPreferences;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;

/**
 * This class represents a custom implementation of shared preferences with getters and setters.
 */
@AutoInjector(App.class)
public class SettingsHelper {

    /**
     * Filled by the injector call in the constructor; it is null before that call.
     */
    @Inject
    Context mContext;

    private SharedPreferences mSettings;
    private SharedPreferences mSettingsFlavor;

    /**
     * Each instance opens both preference files, and getSharedPreferences returns one shared
     * instance per file name within a process, so several helpers see one another's writes.
     */
    public SettingsHelper() {
        // This must run before the preferences are opened, since it supplies mContext.
        App.getAppComponent().inject(this);

        // MODE_PRIVATE keeps the file readable only by this app. Most settings live here; the
        // flavor file holds the rest.
        mSettings = mContext.getSharedPreferences("SETTINGS_APP_FILE",
                Context.MODE_PRIVATE);

        // This file holds only the first PIN launch and landing flags. Each key must be read and
        // written through the same file, or the getter only ever sees its default.
        mSettingsFlavor  = mContext.getSharedPreferences("settings_flavors_file",
                Context.MODE_PRIVATE);
    }

    /**
     * Allow telemetry data send.
     */
    public boolean getAllowTelemetryEnabled() {
        // A fresh install reports telemetry, auto fun, auto start and fun blocking as enabled,
        // since their defaults are true.
        return mSettings.getBoolean("SETTINGS_ALLOW_TELEMETRY", true);
    }

    /**
     * Fun mode.
     */
    public boolean getAutoFun() {
        return mSettings.getBoolean("SETTINGS_AUTOFUN", true);
    }

    /**
     * Auto-start.
     */
    public boolean getAutoStart() {
        return mSettings.getBoolean("SETTINGS_AUTOSTART", true);
    }

    /**
     * Flag associated with fun mode, it reflects whether fun apps will be blocked or not.
     */
    public boolean getBlockFun() {
        return mSettings.getBoolean("SETTINGS_BLOCK_FUN", true);
    }

    /**
     * Current selected kid id.
     */
    public int getCurrentKidId() {
        return mSettings.getInt("SETTINGS_CURRENT_ACTIVE_KID_ID", 0);
    }

    /**
     * Email.
     */
    public String getEmail() {
        String defaultEmail = "";
        // This is empty when never set. Passing null to setEmail removes the key, which also reads
        // back as empty.
        return mSettings.getString("SETTINGS_EMAIL", defaultEmail);
    }

    /**
     * Flag associated with marketing info.
     */
    public boolean getEmailMarketing() {
        return mSettings.getBoolean("SETTINGS_EMAIL_MARKETING", false);
    }

    /**
     * Future tracking restart time.
     */
    public long getFutureRestartTime() {
        return mSettings.getLong("FUTURE_TRACKING_RESTART_TIME", 0);
    }

    /**
     * Returns true if it is the first PIN launch.
     */
    public boolean getIsFirstLaunchPin() {
        // This is read from the flavor file, unlike getIsFirstLaunchSettings, so the two
        // first-launch flags are stored separately.
        return mSettingsFlavor.getBoolean("SETTINGS_IS_FIRST_LAUNCH_PIN", true);
    }

    /**
     * Returns true if it is the first Settings launch.
     */
    public boolean getIsFirstLaunchSettings() {
        return mSettings.getBoolean("SETTINGS_IS_FIRST_LAUNCH_SETTINGS", true);
    }

    /**
     * Last checked gift time position.
     */
    public int getLastGiftPosition() {
        // The default is -1 rather than 0, so a stored position of 0 can be told apart from none.
        return mSettings.getInt("SETTINGS_LAST_GIFT_TIME_POSITION", -1);
    }

    /**
     * Last selected settings group id.
     */
    public int getLastSettingsGroupId() {
        return mSettings.getInt("SETTINGS_LAST_SETTINGS_GROUP", 0);
    }

    public int getLastSortPosition() {
        return mSettings.getInt("SETTINGS_LAST_SORT_POSITION", 0);
    }

    public int getLastTabIndex() {
        return mSettings.getInt("SETTINGS_LAST_TAB_INDEX", 0);
    }

    /**
     * Current pin.
     */
    public String getPin() {
        String defaultPin = "";
        return mSettings.getString("SETTINGS_PIN", defaultPin);
    }

    /**
     * Time point for PIN recovery.
     */
    public long getPinRecoverTimePoint() {
        return mSettings.getLong("SETTINGS_PIN_RECOVER_TIME_POINT", 0);
    }

    /**
     * Previous RateUs time.
     */
    public int getPrevisousRateUsTime() {
        // Paired with setPreviousRateUsTime through the same key despite the different spelling.
        return mSettings.getInt("RATE_US_PREVIOUS_TIME", Constants.RATE_US_FIRST_PAUSE_HOURS);
    }

    /**
     * Ratio.
     */
    public float getRatio() {
        return mSettings.getFloat("SETTINGS_BALANCE_RATIO", 1);
    }

    /**
     * Recovered PIN.
     */
    public String getRecoveredPin() {
        String defaultValue = "";
        return mSettings.getString("SETTINGS_RECOVERED_PIN", defaultValue);
    }

    /**
     * Whether app descriptions are shown in the apps list.
     */
    public boolean getShowDescriptionInAppList() {
        return mSettings.getBoolean("SETTINGS_APPS_SCREEN_SHOW_DESCRIPTION", false);
    }

    /**
     * Whether kid descriptions are shown in the kids list.
     */
    public boolean getShowDescriptionInKidsList() {
        // Key strings are what is persisted; changing one leaves earlier stored values unread, and
        // the getter falls back to its default.
        return mSettings.getBoolean("SETTINGS_KIDS_SCREEN_SHOW_DESCRIPTION_NEW", true);
    }

    /**
     * Flag associated with inactivity tracking.
     */
    public boolean getTrackInactivityEnabled() {
        return mSettings.getBoolean("SETTINGS_TRACK_INACTIVITY", true);
    }

    /**
     * Trial period start time.
     */
    public long getTrialStartTime() {
        // Returns 0 until setTrialStartTime stores a value; the other stored times use the same 0
        // default.
        return mSettings.getLong("TRIAL_START_TIME", 0L);
    }

    /**
     * Whether automatic app sorting has finished.
     */
    public boolean isAutosortFinished() {
        return mSettings.getBoolean("FLAG_AUTOSORT_FINISHED", false);
    }

    /**
     * Achievements notifications are enabled or disabled.
     */
    public boolean isEnableAchievementsNotifications() {
        return mSettings.getBoolean("SETTINGS_ACHIEVEMENTS_NOTIFICATIONS", true);
    }

    /**
     * Whether the landing has been finished.
     */
    public boolean isLandingFinished() {
        return mSettingsFlavor.getBoolean("SETTINGS_IS_LANDING_FINISHED", false);
    }

    /**
     * Trial active status.
     */
    public boolean isLocalTrialActive() {
        // Reads the key written by setTrialActive; the method names differ but the key is shared.
        return mSettings.getBoolean("TRIAL_IS_ACTIVE_BY_SERVER", false);
    }

    /**
     * Flag associated with schedule is started or not.
     */
    public boolean isRateUsScheduleStarted() {
        return mSettings.getBoolean("FLAG_RATE_US_SCHEDULE_STARTED", false);
    }

    /**
     * Show RateUs popup permission.
     */
    public boolean isShowRateUs() {
        return mSettings.getBoolean("FLAG_SHOW_RATE_US", true);
    }

    /**
     * Show RateUs popup at next login.
     */
    public boolean isShowRateUsAtNextLogin() {
        return mSettings.getBoolean("FLAG_SHOW_RATE_US_AT_NEXT_LOGIN", false);
    }

    /**
     * Stickers are shown or not.
     */
    public boolean isShowStickers() {
        return mSettings.getBoolean("SETTINGS_SHOW_STICKERS", true);
    }

    /**
     * If tracking is stopped by user.
     */
    public boolean isTrackingStoppedByUser() {
        return mSettings.getBoolean("TRACKING_STOPPED_BY_USER_NEW", false);
    }

    /**
     * Trial sent to server status.
     */
    public boolean isTrialSentToServer() {
        return mSettings.getBoolean("TRIAL_IS_SENT_TO_SERVER", false);
    }

    /**
     * Flag associated with uninstall protection.
     */
    public boolean isUninstallBlocked() {
        return mSettings.getBoolean("SETTINGS_IS_UNINSTALL_BLOCKED", false);
    }

    /**
     * Allow telemetry data send.
     */
    public void setAllowTelemetry(boolean state) {
        // Each setter uses its own editor and apply(), so consecutive setters are separate
        // commits. apply() updates the in-memory values at once and writes to disk in the
        // background, so a getter called right after sees the new value.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_ALLOW_TELEMETRY", state);
        editor.apply();
    }

    /**
     * Fun mode.
     */
    public void setAutoFun(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_AUTOFUN", state);
        editor.apply();
    }

    /**
     * Whether automatic app sorting has finished.
     */
    public void setAutosortFinished(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("FLAG_AUTOSORT_FINISHED", state);
        editor.apply();
    }

    /**
     * Auto-start.
     */
    public void setAutostart(boolean state) {
        // Paired with getAutoStart through the same key despite the different capitalization.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_AUTOSTART", state);
        editor.apply();
    }

    /**
     * Flag associated with fun mode, it reflects whether fun apps will be blocked or not.
     */
    public void setBlockFun(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_BLOCK_FUN", state);
        editor.apply();
    }

    /**
     * Current selected kid id.
     */
    public void setCurrentKidId(int currentKidId) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("SETTINGS_CURRENT_ACTIVE_KID_ID", currentKidId);
        editor.apply();
    }

    /**
     * Email.
     */
    public void setEmail(String email) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("SETTINGS_EMAIL", email);
        editor.apply();
    }

    /**
     * Flag associated with marketing info.
     */
    public void setEmailMarketing(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_EMAIL_MARKETING", state);
        editor.apply();
    }

    /**
     * Achievements notifications are enabled or disabled.
     */
    public void setEnableAchievementsNotifications(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_ACHIEVEMENTS_NOTIFICATIONS", state);
        editor.apply();
    }

    /**
     * Future tracking restart time.
     */
    public void setFutureRestartTime(long time) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putLong("FUTURE_TRACKING_RESTART_TIME", time);
        editor.apply();
    }

    /**
     * Sets whether it is the first PIN launch.
     */
    public void setIsFirstLaunchPin(boolean state) {
        // Writes to the flavor file, matching getIsFirstLaunchPin.
        SharedPreferences.Editor editor = mSettingsFlavor.edit();
        editor.putBoolean("SETTINGS_IS_FIRST_LAUNCH_PIN", state);
        editor.apply();
    }

    /**
     * Sets whether it is the first Settings launch.
     */
    public void setIsFirstLaunchSettings(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_IS_FIRST_LAUNCH_SETTINGS", state);
        editor.apply();
    }

    /**
     * Whether the landing has been finished.
     */
    public void setLandingFinished(boolean state) {
        // Writes to the flavor file, matching isLandingFinished.
        SharedPreferences.Editor editor = mSettingsFlavor.edit();
        editor.putBoolean("SETTINGS_IS_LANDING_FINISHED", state);
        editor.apply();
    }

    /**
     * Last checked gift time position.
     */
    public void setLastGiftPosition(int position) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("SETTINGS_LAST_GIFT_TIME_POSITION", position);
        editor.apply();
    }

    /**
     * Last selected settings group id.
     */
    public void setLastSettingsGroupId(int selectedSubGroupId) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("SETTINGS_LAST_SETTINGS_GROUP", selectedSubGroupId);
        editor.apply();
    }

    public void setLastSortPosition(int position) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("SETTINGS_LAST_SORT_POSITION", position);
        editor.apply();
    }

    public void setLastTabIndex(int index) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("SETTINGS_LAST_TAB_INDEX", index);
        editor.apply();
    }

    /**
     * Current PIN.
     */
    public void setPin(String pin) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("SETTINGS_PIN", pin);
        editor.apply();
    }

    /**
     * Time point for PIN recovery.
     */
    public void setPinRecoverTimePoint(long timePoint) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putLong("SETTINGS_PIN_RECOVER_TIME_POINT", timePoint);
        editor.apply();
    }

    /**
     * Previous RateUs time.
     */
    public void setPreviousRateUsTime(int duration) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("RATE_US_PREVIOUS_TIME", duration);
        editor.apply();
    }

    /**
     * Flag associated with schedule is started or not.
     */
    public void setRateUsScheduleStarted(boolean isScheduleStarted) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("FLAG_RATE_US_SCHEDULE_STARTED", isScheduleStarted);
        editor.apply();
    }

    /**
     * Ratio.
     */
    public void setRatio(float ratio) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putFloat("SETTINGS_BALANCE_RATIO", ratio);
        editor.apply();
    }

    /**
     * Recovered PIN.
     */
    public void setRecoveredPin(String recoveredPin) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("SETTINGS_RECOVERED_PIN", recoveredPin);
        editor.apply();
    }

    /**
     * Clears the recovered PIN.
     */
    public void clearRecoveredPin() {
        // The cleared value equals the getter's default, so a cleared PIN reads the same as one
        // never set.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("SETTINGS_RECOVERED_PIN", "");
        editor.apply();
    }

    /**
     * Whether app descriptions are shown in the apps list.
     */
    public void setShowDescriptionInAppList(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_APPS_SCREEN_SHOW_DESCRIPTION", state);
        editor.apply();
    }

    /**
     * Whether kid descriptions are shown in the kids list.
     */
    public void setShowDescriptionInKidsList(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_KIDS_SCREEN_SHOW_DESCRIPTION_NEW", state);
        editor.apply();
    }

    /**
     * Show RateUs popup permission.
     */
    public void setShowRateUs(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("FLAG_SHOW_RATE_US", state);
        editor.apply();
    }

    /**
     * Show RateUs popup at next login.
     */
    public void setShowRateUsAtNextLogin(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("FLAG_SHOW_RATE_US_AT_NEXT_LOGIN", state);
        editor.apply();
    }

    /**
     * Stickers are shown or not.
     */
    public void setShowStickers(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_SHOW_STICKERS", state);
        editor.apply();
    }

    /**
     * Flag associated with inactivity tracking.
     */
    public void setTrackInactivity(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_TRACK_INACTIVITY", state);
        editor.apply();
    }

    /**
     * If tracking is stopped by user.
     */
    public void setTrackingStoppedByUser(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("TRACKING_STOPPED_BY_USER_NEW", state);
        editor.apply();
    }

    /**
     * Trial active status.
     */
    public void setTrialActive(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("TRIAL_IS_ACTIVE_BY_SERVER", state);
        editor.apply();
    }

    /**
     * Whether the trial is eternal.
     */
    public void setTrialEternal(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("TRIAL_IS_ETERNAL", state);
        editor.apply();
    }

    /**
     * Trial sent to server status.
     */
    public void setTrialSentToServer(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("TRIAL_IS_SENT_TO_SERVER", state);
        editor.apply();
    }

    /**
     * Trial start time.
     */
    public void setTrialStartTime(long startTime) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putLong("TRIAL_START_TIME", startTime);
        editor.apply();
    }

    /**
     * Flag associated with uninstall protection.
     */
    public void setUninstallBlocked(boolean state) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("SETTINGS_IS_UNINSTALL_BLOCKED", state);
        editor.apply();
    }

}
