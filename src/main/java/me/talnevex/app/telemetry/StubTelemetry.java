/*
 * Implements every Telemetry method with an empty body, so code holding a Telemetry can report
 * events without checking whether reporting is on. TelemetryModule returns it when running in
 * Firebase Test Lab or when telemetry is not allowed in settings. Calls keep no state and may come
 * in any order.
 */
package me.talnevex.app.telemetry;

/**
 * Final and package-private, so only code in this package can create it and nothing can subclass
 * it to add behaviour back.
 */
final class StubTelemetry implements Telemetry {
    @Override
    public void disableTelemetry() {

    }

    /**
     * Even enabling does nothing here, so turning telemetry on at runtime does not swap real
     * backends in place of this stub.
     */
    @Override
    public void enableTelemetry() {

    }

    @Override
    public void setUserIsDonater(boolean isDonater) {

    }

    @Override
    public void setUserIsSubscriber(boolean isSubscribed) {

    }

    @Override
    public void setBalance(int balance) {

    }

    @Override
    public void areNotificationsEnabled(boolean enabled) {

    }

    @Override
    public void funTimeChanged(int kidId, int funTimeMinutes) {

    }

    @Override
    public void trackingStateChanged(boolean fromNotification, boolean isTracking) {

    }

    /**
     * The parameter name differs from the interface's fromScreenCardsList. Java matches overrides
     * by signature alone, so the boolean still carries whatever callers pass for that argument.
     */
    @Override
    public void permissionUsageGranted(boolean granted) {

    }

    @Override
    public void permissionOverlayGranted(boolean granted) {

    }

    @Override
    public void pinCodeSet(boolean fromSettings) {

    }

    @Override
    public void pinCodeEnter() {

    }

    @Override
    public void pinCodeRecover() {

    }

    @Override
    public void donateFlowStarted(String sku) {

    }

    @Override
    public void donateBought(String sku) {

    }

    @Override
    public void setUserPropertyEmailMarketing(boolean accepted) {

    }

    @Override
    public void setUserPropertyEmailProcessing(boolean accepted) {

    }

    @Override
    public void subscriptionStarted(boolean trial, String sku) {

    }

    @Override
    public void subscriptionBought(boolean trial, String sku) {

    }

    @Override
    public void landingPageOpened(String viewPager2PageName) {

    }

    @Override
    public void landingTrialActivated() {

    }

    @Override
    public void landingFlowStarted() {

    }

    @Override
    public void landingFlowComplete() {

    }

    @Override
    public void landingRetainFromNotification() {

    }

    @Override
    public void childAdded(int childCount, int nameLength, boolean isCustomAvatar, boolean fromLanding) {

    }

    @Override
    public void appAddedToGroup(boolean fromSettings, String packageName, int groupId) {

    }

    @Override
    public void userTimeAdded(int timeCount) {

    }

    @Override
    public void profileChanged(boolean fromNotification) {

    }

    @Override
    public void screenCardsListOpen() {

    }

    @Override
    public void screenCardDetailOpen() {

    }

    @Override
    public void screenCardDetailEditName(int nameLength) {

    }

    @Override
    public void screenCardDetailEditAvatar(boolean isCustomAvatar) {

    }

    @Override
    public void settingsSearchUsed(String appName) {

    }

    @Override
    public void settingsAutoStartActivated(boolean activated) {

    }

    @Override
    public void settingsLockFunActivated(boolean activated) {

    }

    @Override
    public void settingsNewToFunActivated(boolean activated) {

    }

    @Override
    public void settingsTrackActivityActivated(boolean activated) {

    }

    @Override
    public void settingsPreventRemovingActivated(boolean activated) {

    }
}
