/*
 * Declares the reporting calls the app makes: user properties, on/off switches and one method per
 * tracked event. All of them return void, so callers never wait on or inspect a result.
 * MixedTelemetry forwards each call to several implementations, StubTelemetry ignores them all,
 * and TelemetryModule picks which one is injected.
 */
package me.talnevex.app.telemetry;

/**
 * Adding a method here forces a matching change in both implementations in this package and in
 * every backend handed to MixedTelemetry.
 */
public interface Telemetry {
    void disableTelemetry();

    void enableTelemetry();

    void setUserIsDonater(boolean isDonater);

    void setUserIsSubscriber(boolean isSubscribed);

    void setBalance(int balance);

    void areNotificationsEnabled(boolean enabled);

    /**
     * Takes an id and a minute count as plain ints, and this level enforces no unit or range on
     * them.
     */
    void funTimeChanged(int kidId, int funTimeMinutes);

    void trackingStateChanged(boolean fromNotification, boolean isTracking);

    void permissionUsageGranted(boolean fromScreenCardsList);

    void permissionOverlayGranted(boolean fromScreenCardsList);

    void pinCodeSet(boolean fromSettings);

    void pinCodeEnter();

    void pinCodeRecover();

    void donateFlowStarted(String sku);

    void donateBought(String sku);

    void setUserPropertyEmailMarketing(boolean accepted);

    void setUserPropertyEmailProcessing(boolean accepted);

    void subscriptionStarted(boolean trial, String sku);

    void subscriptionBought(boolean trial, String sku);

    void landingPageOpened(String viewPager2PageName);

    void landingTrialActivated();

    void landingFlowStarted();

    void landingFlowComplete();

    void landingRetainFromNotification();

    void childAdded(int childCount, int nameLength, boolean isCustomAvatar, boolean fromLanding);

    void appAddedToGroup(boolean fromSettings, String packageName, int groupId);

    void userTimeAdded(int timeCount);

    void profileChanged(boolean fromNotification);

    void screenCardsListOpen();

    void screenCardDetailOpen();

    void screenCardDetailEditName(int nameLength);

    void screenCardDetailEditAvatar(boolean isCustomAvatar);

    void settingsSearchUsed(String appName);

    void settingsAutoStartActivated(boolean activated);

    void settingsLockFunActivated(boolean activated);

    void settingsNewToFunActivated(boolean activated);

    void settingsTrackActivityActivated(boolean activated);

    void settingsPreventRemovingActivated(boolean activated);
}
