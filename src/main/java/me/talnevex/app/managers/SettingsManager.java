/*
 * Contract for the app's persisted settings: the parent PIN and its recovery, the parent email,
 * rate-us scheduling, saved UI positions and feature toggles. Several flags have only a
 * no-argument setter with no way to clear them through this interface, such as first launch,
 * autosort finished and landing completed. Two getters return observable holders, so data-bound
 * views can follow the email and the block-fun flag as they change. Email saves are reported to a
 * single listener set through setEmailSaveListener.
 */
package me.talnevex.app.managers;

import android.databinding.ObservableBoolean;

import me.talnevex.app.binding.ObservableString;

public interface SettingsManager {

    void disableIsFirstLaunchSettings();

    boolean isFirstLaunchSettings();

    String getParentPin();

    void setParentPin(String parentPin);

    /**
     * The PIN recovery calls work on a separate recovered value kept apart from the current PIN;
     * setPinFromRecovered takes no argument, so it uses whatever was stored with setRecoveredPin.
     */
    boolean canRequestPinRecovery();
    void setPinRecoverTimePoint();
    void setRecoveredPin(String recoveredPin);
    String getRecoveredPin();
    boolean haveRecoveredPin();
    void setPinFromRecovered();
    void clearRecoveredPin();

    String getParentEmail();

    void setParentEmail(String parentEmail);

    boolean emailIsSaved();

    boolean isEmailMarketing();

    void setEmailMarketing(boolean emailMarketing);

    boolean isBlockFun();

    void setBlockFun(boolean blockFun);

    /**
     * The restart time is passed as a long epoch value in milliseconds, and resetFutureRestartTime
     * takes no argument.
     */
    void setFutureRestartTime(long futureEpochMills);

    void resetFutureRestartTime();

    long getFutureRestartTime();

    void disableShowRateUsAtNextLogin();

    boolean isShowRateUsAtNextLogin();

    void showRateUsAtNextLogin();

    boolean isRateUsScheduleStarted();

    void setRateUsScheduleStarted();

    boolean isScheduleShowRate();

    void scheduleShowRateUs();

    void disableScheduleRateUs();

    void disableRateUs();

    boolean isShowRateUs();

    void enableShowRateUs();

    int getPreviousRateUsTime();

    void setPreviousRateUsTime(int previousDate);

    boolean isAutoFun();

    void setAutoFun(boolean autoFun);

    int getCurrentKidId();

    void setCurrentKidId(int currentKidId);

    int getLastTabIndex();

    void setLastTabIndex(int lastTabIndex);

    int getLastSortPosition();

    void setLastSortPosition(int lastSortPosition);

    int getLastFilterPosition();

    void setLastFilterPosition(int lastFilterPosition);

    boolean showDescriptionInKidsList();

    void disableDescriptionInKidsList();

    boolean showDescriptionInAppList();

    void disableDescriptionInAppList();

    boolean isUninstallBlocked();

    void setUninstallBlocked(boolean uninstallBlocked);

    /**
     * Returned as an ObservableBoolean for binding, and setAutosortFinished takes no value, so
     * this interface can set the flag but never clear it.
     */
    ObservableBoolean isAutosortFinished();

    void setAutosortFinished();

    float getEducationBalanceRatio();

    void setEducationBalanceRatio(float ratio);

    void scheduleShowRateUsFromAnotherScreen();

    /**
     * A setter, not an add method, so it takes one listener at a time.
     */
    void setEmailSaveListener(OnEmailSaveListener listener);

    void setTrackingStoppedByUser(boolean trackingStopped);

    boolean isTrackingStoppedByUser();

    void setLandingFinished(boolean show);

    boolean isLandingFinished();

    boolean isScheduleShowRateUsFromAnotherScreen();

    boolean isAutoStart();

    void setAutoStart(boolean autoStart);

    ObservableString getParentEmailObservable();

    ObservableBoolean isBlockFunObservable();

    int getLastGiftPosition();

    void setLastGiftPosition(int lastGiftPosition);

    boolean showLanding();

    void setLandingCompleted();

    boolean isEnableAchievementsNotifications();

    void setEnableAchievementsNotifications(boolean enableAchievementsNotifications);

    void setAllowTelemetryEnabled(boolean allowTelemetryEnabled);

    boolean isAllowTelemetryEnabled();

    void setShowStickers(boolean showStickers);

    boolean isShowStickers();

    void setTrackInactivityEnabled(boolean trackInactivityEnabled);

    boolean isTrackInactivityEnabled();

    int getLastSettingsGroupId();

    void setLastSettingsGroupId(int lastSettingsGroupId);

    /**
     * The callback carries no email, so a listener that needs the saved address reads it with
     * getParentEmail.
     */
    interface OnEmailSaveListener {

        void onEmailSave();
    }
}
