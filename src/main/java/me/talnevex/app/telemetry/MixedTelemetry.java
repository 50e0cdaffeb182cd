/*
 * Forwards every Telemetry call to a fixed list of other Telemetry objects, so one injected
 * instance can feed several reporting backends at once. The constructor stores the delegates. Each
 * overriding method walks them in the order they were passed and calls the same method with the
 * same arguments, returning, filtering or changing nothing on the way. The delegate array is the
 * only state, so call order across methods is left to the delegates. If a delegate throws, the
 * loop stops there and the delegates after it miss that call.
 */
package me.talnevex.app.telemetry;

import android.util.Log;

class MixedTelemetry implements Telemetry {
    /**
     * Delegates in call order, as given to the constructor. When a caller passes an existing array
     * instead of separate arguments, the array is kept without a copy, so later changes to it
     * change who receives calls. An empty array makes every method do nothing, and a null element
     * throws NullPointerException when its turn comes.
     */
    private final Telemetry[] mTelemetries;

    /**
     * Accepts any number of delegates, including none; TelemetryModule builds it with two or
     * three. The verbose log line tagged "Telemetry" is written once per instance created.
     */
    MixedTelemetry(Telemetry... telemetries) {
        mTelemetries = telemetries;
        Log.v("Telemetry", "Initializing telemetry");
    }

    /**
     * Nothing is switched off here: each delegate gets the call and handles it itself, so a new
     * delegate must implement its own on/off behaviour.
     */
    @Override
    public void disableTelemetry() {
        for (Telemetry t : mTelemetries) {
            t.disableTelemetry();
        }
    }

    /**
     * No flag is kept here, so whether repeated or out-of-order enable and disable calls matter
     * depends only on the delegates.
     */
    @Override
    public void enableTelemetry() {
        for (Telemetry t : mTelemetries) {
            t.enableTelemetry();
        }
    }

    @Override
    public void setUserIsDonater(boolean isDonater) {
        for (Telemetry t : mTelemetries) {
            t.setUserIsDonater(isDonater);
        }
    }

    @Override
    public void setUserIsSubscriber(boolean isSubscribed) {
        for (Telemetry t : mTelemetries) {
            t.setUserIsSubscriber(isSubscribed);
        }
    }

    @Override
    public void setBalance(int balance) {
        for (Telemetry t : mTelemetries) {
            t.setBalance(balance);
        }
    }

    @Override
    public void areNotificationsEnabled(boolean enabled) {
        for (Telemetry t : mTelemetries) {
            t.areNotificationsEnabled(enabled);
        }
    }

    /**
     * Both ints pass through untouched: funTimeChanged(2, 45) reaches every delegate as (2, 45),
     * with no check on the id or the range of minutes.
     */
    @Override
    public void funTimeChanged(int kidId, int funTimeMinutes) {
        for (Telemetry t : mTelemetries) {
            t.funTimeChanged(kidId, funTimeMinutes);
        }
    }

    @Override
    public void trackingStateChanged(boolean fromNotification, boolean isTracking) {
        for (Telemetry t : mTelemetries) {
            t.trackingStateChanged(fromNotification, isTracking);
        }
    }

    @Override
    public void permissionUsageGranted(boolean fromScreenCardsList) {
        for (Telemetry t : mTelemetries) {
            t.permissionUsageGranted(fromScreenCardsList);
        }
    }

    @Override
    public void permissionOverlayGranted(boolean fromScreenCardsList) {
        for (Telemetry t : mTelemetries) {
            t.permissionOverlayGranted(fromScreenCardsList);
        }
    }

    @Override
    public void pinCodeSet(boolean fromSettings) {
        for (Telemetry t : mTelemetries) {
            t.pinCodeSet(fromSettings);
        }
    }

    @Override
    public void pinCodeEnter() {
        for (Telemetry t : mTelemetries) {
            t.pinCodeEnter();
        }
    }

    @Override
    public void pinCodeRecover() {
        for (Telemetry t : mTelemetries) {
            t.pinCodeRecover();
        }
    }

    /**
     * The sku string, null included, is passed on as is, so any check on it belongs to the
     * delegates.
     */
    @Override
    public void donateFlowStarted(String sku) {
        for (Telemetry t : mTelemetries) {
            t.donateFlowStarted(sku);
        }
    }

    @Override
    public void donateBought(String sku) {
        for (Telemetry t : mTelemetries) {
            t.donateBought(sku);
        }
    }

    @Override
    public void setUserPropertyEmailMarketing(boolean accepted) {
        for (Telemetry t : mTelemetries) {
            t.setUserPropertyEmailMarketing(accepted);
        }
    }

    @Override
    public void setUserPropertyEmailProcessing(boolean accepted) {
        for (Telemetry t : mTelemetries) {
            t.setUserPropertyEmailProcessing(accepted);
        }
    }

    @Override
    public void subscriptionStarted(boolean trial, String sku) {
        for (Telemetry t : mTelemetries) {
            t.subscriptionStarted(trial, sku);
        }
    }

    @Override
    public void subscriptionBought(boolean trial, String sku) {
        for (Telemetry t : mTelemetries) {
            t.subscriptionBought(trial, sku);
        }
    }

    @Override
    public void landingPageOpened(String viewPager2PageName) {
        for (Telemetry t : mTelemetries) {
            t.landingPageOpened(viewPager2PageName);
        }
    }

    @Override
    public void landingTrialActivated() {
        for (Telemetry t : mTelemetries) {
            t.landingTrialActivated();
        }
    }

    @Override
    public void landingFlowStarted() {
        for (Telemetry t : mTelemetries) {
            t.landingFlowStarted();
        }
    }

    @Override
    public void landingFlowComplete() {
        for (Telemetry t : mTelemetries) {
            t.landingFlowComplete();
        }
    }

    @Override
    public void landingRetainFromNotification() {
        for (Telemetry t : mTelemetries) {
            t.landingRetainFromNotification();
        }
    }

    /**
     * The four arguments are forwarded in the same order: childAdded(3, 5, true, false) reaches
     * each delegate as exactly those values. Adding or reordering a parameter means changing the
     * interface, this class and every delegate together.
     */
    @Override
    public void childAdded(int childCount, int nameLength, boolean isCustomAvatar, boolean fromLanding) {
        for (Telemetry t : mTelemetries) {
            t.childAdded(childCount, nameLength, isCustomAvatar, fromLanding);
        }
    }

    @Override
    public void appAddedToGroup(boolean fromSettings, String packageName, int groupId) {
        for (Telemetry t : mTelemetries) {
            t.appAddedToGroup(fromSettings, packageName, groupId);
        }
    }

    @Override
    public void userTimeAdded(int count) {
        for (Telemetry t : mTelemetries) {
            t.userTimeAdded(count);
        }
    }

    @Override
    public void profileChanged(boolean fromNotification) {
        for (Telemetry t : mTelemetries) {
            t.profileChanged(fromNotification);
        }
    }

    @Override
    public void screenCardsListOpen() {
        for (Telemetry t : mTelemetries) {
            t.screenCardsListOpen();
        }
    }

    @Override
    public void screenCardDetailOpen() {
        for (Telemetry t : mTelemetries) {
            t.screenCardDetailOpen();
        }
    }

    @Override
    public void screenCardDetailEditName(int length) {
        for (Telemetry t : mTelemetries) {
            t.screenCardDetailEditName(length);
        }
    }

    @Override
    public void screenCardDetailEditAvatar(boolean isCustomAvatar) {
        for (Telemetry t : mTelemetries) {
            t.screenCardDetailEditAvatar(isCustomAvatar);
        }
    }

    @Override
    public void settingsSearchUsed(String appName) {
        for (Telemetry t : mTelemetries) {
            t.settingsSearchUsed(appName);
        }
    }

    @Override
    public void settingsAutoStartActivated(boolean activated) {
        for (Telemetry t : mTelemetries) {
            t.settingsAutoStartActivated(activated);
        }
    }

    @Override
    public void settingsLockFunActivated(boolean activated) {
        for (Telemetry t : mTelemetries) {
            t.settingsLockFunActivated(activated);
        }
    }

    @Override
    public void settingsNewToFunActivated(boolean activated) {
        for (Telemetry t : mTelemetries) {
            t.settingsNewToFunActivated(activated);
        }
    }

    @Override
    public void settingsTrackActivityActivated(boolean activated) {
        for (Telemetry t : mTelemetries) {
            t.settingsTrackActivityActivated(activated);
        }
    }

    /**
     * Last of the forwarding methods. Any method added to Telemetry needs a loop like this here or
     * the class no longer compiles, and an empty body would silently drop that event for every
     * backend.
     */
    @Override
    public void settingsPreventRemovingActivated(boolean activated) {
        for (Telemetry t : mTelemetries) {
            t.settingsPreventRemovingActivated(activated);
        }
    }
}
