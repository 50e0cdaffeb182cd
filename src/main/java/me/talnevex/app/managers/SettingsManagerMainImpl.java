/*
 * Keeps an in-memory copy of the app's settings and writes changes through to SettingsHelper. The
 * constructor injects the helper and a Context, then loadSettings reads the stored values once.
 * After that every getter answers from its cached field, so values written to the helper by other
 * code are not seen until a new instance is built. Most setters update the cache and then persist.
 * Three values are wrapped in observables so bound views react to their set() calls. Two rate-us
 * scheduling flags live only in memory and start false on each construction.
 */
package me.talnevex.app.managers;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import autodagger.AutoInjector;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.binding.ObservableString;
import me.talnevex.app.db.SettingsHelper;
import me.talnevex.app.utils.Logger;

@AutoInjector(App.class)
public class SettingsManagerMainImpl implements SettingsManager {

    /**
     * Single listener slot: each setEmailSaveListener call replaces the previous listener, and
     * passing null turns the notification off.
     */
    private SettingsManager.OnEmailSaveListener mEmailSaveListener;

    @Inject
    SettingsHelper mSettingsHelper;

    @Inject
    Context mContext;

    /**
     * canRequestPinRecovery compares against this with a strict greater-than on whole hours, so 24
     * full hours are not enough and a 25th whole hour must pass.
     */
    private static final int MIN_PIN_RECOVER_PERIOD_HOURS = 24;

    // flag indicating the launch of the app for the first time,
    // defines whether to show the landing screen
    // changes the value only once
    private boolean mIsFirstLaunchPin;

    private int mCurrentKidId;

    /**
     * Wall-clock epoch milliseconds of the last recovery request, taken from
     * System.currentTimeMillis in setPinRecoverTimePoint and measured against by
     * canRequestPinRecovery.
     */
    private long mPinRecoverTimePoint;

    // restart start time
    private long mFutureRestartTime;

    private boolean mIsLandingFinished;

    private float mEducationBalanceRatio;

    private boolean mIsRateUsScheduleStarted;

    private boolean mIsUninstallBlocked;

    private boolean mAllowTelemetry;

    /**
     * Held as an observable so views bound to getParentEmailObservable update when setParentEmail
     * calls set(). The same wrapper instance is handed out for the life of this object.
     */
    private ObservableString mParentEmail;

    private boolean mShowDescriptionInAppList;

    private boolean mShowDescriptionInKidsList;

    private boolean mAutoFun;

    private boolean mShowStickers;

    private String mParentPin;

    private String mRecoveredPin;

    private boolean mIsEmailMarketing;

    private boolean mIsFirstLaunchSettings;

    private int mLastGiftPosition;

    private int mLastSortPosition;

    private int mLastFilterPosition;

    private int mLastSettingsGroupId;

    private int mLastTabIndex;

    private boolean mEnableAchievementsNotifications;

    private boolean mTrackInactivityEnabled;

    private boolean mTrackingStoppedByUser;

    private boolean mAutoStart;

    private int mPreviousRateUsTime;

    /**
     * Observable for the same reason as the email: setBlockFun calls set() on this one instance,
     * so anything that subscribed through isBlockFunObservable sees each change.
     */
    private ObservableBoolean mBlockFun;

    private ObservableBoolean mIsAutosortFinished;

    /**
     * Persisted on/off switch for the rating prompt, flipped only by disableRateUs and
     * enableShowRateUs.
     */
    private boolean mShowRateUs;

    // android app rate us dialog should be displayed in a next login
    private boolean mShowRateUsAtNextLogin;

    /**
     * Neither loaded nor persisted, so it is false after each construction. scheduleShowRateUs
     * sets it and disableScheduleRateUs clears it.
     */
    private boolean mScheduleShowRateUs;

    /**
     * Same in-memory lifetime as mScheduleShowRateUs, with its own setter, but cleared by the same
     * disableScheduleRateUs call.
     */
    private boolean mScheduleShowRateUsFromAnotherScreen;

    public SettingsManagerMainImpl() {
        // Injection has to come before loadSettings, because loadSettings reads through
        // mSettingsHelper. In the other order the first read would hit a null helper.
        App.getAppComponent().inject(this);
        loadSettings();
    }

    /**
     * Fills each cached field from the helper. mLastFilterPosition and the two schedule flags are
     * not read here and keep their Java defaults of 0 and false.
     */
    private void loadSettings() {
        mBlockFun = new ObservableBoolean(mSettingsHelper.getBlockFun());
        mAutoStart = mSettingsHelper.getAutoStart();
        mAutoFun = mSettingsHelper.getAutoFun();
        mParentPin = mSettingsHelper.getPin();
        mRecoveredPin = mSettingsHelper.getRecoveredPin();
        mParentEmail = new ObservableString(mSettingsHelper.getEmail());
        mEducationBalanceRatio = mSettingsHelper.getRatio();
        mCurrentKidId = mSettingsHelper.getCurrentKidId();
        mIsFirstLaunchPin = mSettingsHelper.getIsFirstLaunchPin();
        mIsFirstLaunchSettings = mSettingsHelper.getIsFirstLaunchSettings();
        mLastGiftPosition = mSettingsHelper.getLastGiftPosition();
        mLastSortPosition = mSettingsHelper.getLastSortPosition();
        mIsUninstallBlocked = mSettingsHelper.isUninstallBlocked();
        mLastSettingsGroupId = mSettingsHelper.getLastSettingsGroupId();
        mShowDescriptionInAppList = mSettingsHelper.getShowDescriptionInAppList();
        mShowDescriptionInKidsList = mSettingsHelper.getShowDescriptionInKidsList();
        mLastTabIndex = mSettingsHelper.getLastTabIndex();
        mEnableAchievementsNotifications = mSettingsHelper.isEnableAchievementsNotifications();
        mTrackingStoppedByUser = mSettingsHelper.isTrackingStoppedByUser();
        mShowStickers = mSettingsHelper.isShowStickers();
        mTrackInactivityEnabled = mSettingsHelper.getTrackInactivityEnabled();
        mAllowTelemetry = mSettingsHelper.getAllowTelemetryEnabled();
        mIsLandingFinished = mSettingsHelper.isLandingFinished();
        mPinRecoverTimePoint = mSettingsHelper.getPinRecoverTimePoint();
        mFutureRestartTime = mSettingsHelper.getFutureRestartTime();
        mIsEmailMarketing = mSettingsHelper.getEmailMarketing();
        mIsAutosortFinished = new ObservableBoolean(mSettingsHelper.isAutosortFinished());
        mShowRateUs = mSettingsHelper.isShowRateUs();
        mShowRateUsAtNextLogin = mSettingsHelper.isShowRateUsAtNextLogin();
        mIsRateUsScheduleStarted = mSettingsHelper.isRateUsScheduleStarted();
        mPreviousRateUsTime = mSettingsHelper.getPrevisousRateUsTime();
    }

    /**
     * Nothing happens when no listener is registered, so setParentEmail can be called before any
     * screen subscribes.
     */
    private void notifyEmailSaveListener() {
        if (mEmailSaveListener != null) mEmailSaveListener.onEmailSave();
    }

    @Override
    public void setEmailSaveListener(SettingsManager.OnEmailSaveListener emailSaveListener) {
        mEmailSaveListener = emailSaveListener;
    }

    @Override
    public boolean isAutoStart() {
        return mAutoStart;
    }

    @Override
    public void setAutoStart(boolean autoStart) {
        mAutoStart = autoStart;
        mSettingsHelper.setAutostart(autoStart);
    }

    @Override
    public boolean isAutoFun() {
        return mAutoFun;
    }

    @Override
    public void setAutoFun(boolean autoFun) {
        mAutoFun = autoFun;
        mSettingsHelper.setAutoFun(autoFun);
    }

    @Override
    public boolean isUninstallBlocked() {
        return mIsUninstallBlocked;
    }

    @Override
    public void setUninstallBlocked(boolean uninstallBlocked) {
        mIsUninstallBlocked = uninstallBlocked;
        mSettingsHelper.setUninstallBlocked(uninstallBlocked);
    }

    @Override
    public boolean isShowStickers() {
        return mShowStickers;
    }

    @Override
    public void setShowStickers(boolean showStickers) {
        mShowStickers = showStickers;
        mSettingsHelper.setShowStickers(showStickers);
    }

    @Override
    public boolean isBlockFun() {
        return mBlockFun.get();
    }

    @Override
    public void setBlockFun(boolean blockFun) {
        mBlockFun.set(blockFun);
        mSettingsHelper.setBlockFun(blockFun);
    }

    @Override
    public ObservableBoolean isBlockFunObservable() {
        return mBlockFun;
    }

    @Override
    public boolean showDescriptionInAppList() {
        return mShowDescriptionInAppList;
    }

    @Override
    public void disableDescriptionInAppList() {
        // Can only be switched off. Nothing in this class sets the flag back to true, so once
        // disabled it stays off across restarts.
        mSettingsHelper.setShowDescriptionInAppList(false);
        mShowDescriptionInAppList = false;
    }

    @Override
    public boolean showDescriptionInKidsList() {
        return mShowDescriptionInKidsList;
    }

    @Override
    public void disableDescriptionInKidsList() {
        mSettingsHelper.setShowDescriptionInKidsList(false);
        mShowDescriptionInKidsList = false;
    }

    @Override
    public void setCurrentKidId(int id) {
        mCurrentKidId = id;
        mSettingsHelper.setCurrentKidId(mCurrentKidId);
    }

    @Override
    public boolean isTrackingStoppedByUser() {
        return mTrackingStoppedByUser;
    }

    @Override
    public void setTrackingStoppedByUser(boolean stoppedByUser) {
        mTrackingStoppedByUser = stoppedByUser;
        mSettingsHelper.setTrackingStoppedByUser(stoppedByUser);
    }

    @Override
    public void setEducationBalanceRatio(float educationBalanceRatio) {
        mEducationBalanceRatio = educationBalanceRatio;
        mSettingsHelper.setRatio(educationBalanceRatio);
    }

    @Override
    public float getEducationBalanceRatio() {
        return mEducationBalanceRatio;
    }

    @Override
    public boolean isRateUsScheduleStarted() {
        return mIsRateUsScheduleStarted;
    }

    @Override
    public void setRateUsScheduleStarted() {
        // One-way latch: no method here clears it, so after the first call isRateUsScheduleStarted
        // stays true, including after a restart.
        mIsRateUsScheduleStarted = true;
        mSettingsHelper.setRateUsScheduleStarted(true);
    }

    @Override
    public int getCurrentKidId() {
        return mCurrentKidId;
    }

    @Override
    public String getParentEmail() {
        return mParentEmail.get();
    }

    @Override
    public void setParentEmail(String email) {
        // The observable is set and the value persisted before the listener fires, so a listener
        // that calls getParentEmail sees the new address. The listener also fires when the email
        // is unchanged or empty.
        mParentEmail.set(email);
        mSettingsHelper.setEmail(email);
        notifyEmailSaveListener();
    }

    @Override
    public ObservableString getParentEmailObservable() {
        return mParentEmail;
    }

    @Override
    public String getParentPin() {
        return mParentPin;
    }

    @Override
    public void setParentPin(String pin) {
        mParentPin = pin;
        mSettingsHelper.setPin(pin);
    }

    @Override
    public boolean haveRecoveredPin() {
        // TextUtils.isEmpty treats both null and the empty string as empty. Either a null from the
        // helper or the empty string left by clearRecoveredPin therefore reads as having no
        // recovered pin.
        return !TextUtils.isEmpty(mRecoveredPin);
    }

    @Override
    public String getRecoveredPin() {
        return mRecoveredPin;
    }

    @Override
    public void setRecoveredPin(String recoveredPin) {
        mRecoveredPin = recoveredPin;
        mSettingsHelper.setRecoveredPin(recoveredPin);
    }

    @Override
    public void clearRecoveredPin() {
        // Sets the empty string rather than null, so after a clear getRecoveredPin returns a
        // non-null value and haveRecoveredPin reports false.
        mRecoveredPin = "";
        mSettingsHelper.clearRecoveredPin();
    }

    @Override
    public void setPinFromRecovered() {
        // Does nothing when there is no recovered pin, which leaves the current parent pin in
        // place. The pin is copied before it is cleared; in the other order setParentPin would
        // receive the empty string.
        if (haveRecoveredPin()) {
            setParentPin(mRecoveredPin);
            clearRecoveredPin();
        }
    }

    @Override
    public boolean isFirstLaunchSettings() {
        return mIsFirstLaunchSettings;
    }

    @Override
    public void disableIsFirstLaunchSettings() {
        mIsFirstLaunchSettings = false;
        mSettingsHelper.setIsFirstLaunchSettings(false);
    }

    @Override
    public int getLastGiftPosition() {
        return mLastGiftPosition;
    }

    @Override
    public void setLastGiftPosition(int position) {
        mLastGiftPosition = position;
        mSettingsHelper.setLastGiftPosition(position);
    }

    @Override
    public int getLastSortPosition() {
        return mLastSortPosition;
    }

    @Override
    public void setLastSortPosition(int position) {
        mLastSortPosition = position;
        mSettingsHelper.setLastSortPosition(position);
    }

    @Override
    public int getLastFilterPosition() {
        return mLastFilterPosition;
    }

    @Override
    public void setLastFilterPosition(int position) {
        mLastFilterPosition = position;
    }

    @Override
    public int getLastSettingsGroupId() {
        return mLastSettingsGroupId;
    }

    @Override
    public void setLastSettingsGroupId(int id) {
        mSettingsHelper.setLastSettingsGroupId(id);
        mLastSettingsGroupId = id;
    }

    @Override
    public int getLastTabIndex() {
        return mLastTabIndex;
    }

    @Override
    public void setLastTabIndex(int index) {
        mLastTabIndex = index;
        mSettingsHelper.setLastTabIndex(index);
    }

    @Override
    public boolean isEnableAchievementsNotifications() {
        return mEnableAchievementsNotifications;
    }

    @Override
    public void setEnableAchievementsNotifications(boolean enableAchievementsNotifications) {
        mEnableAchievementsNotifications = enableAchievementsNotifications;
        mSettingsHelper.setEnableAchievementsNotifications(enableAchievementsNotifications);
    }

    @Override
    public boolean isTrackInactivityEnabled() {
        return mTrackInactivityEnabled;
    }

    @Override
    public void setTrackInactivityEnabled(boolean trackInactivityEnabled) {
        mTrackInactivityEnabled = trackInactivityEnabled;
        mSettingsHelper.setTrackInactivity(trackInactivityEnabled);
    }

    @Override
    public boolean isAllowTelemetryEnabled() {
        return mAllowTelemetry;
    }

    @Override
    public void setAllowTelemetryEnabled(boolean allowTelemetryEnabled) {
        mAllowTelemetry = allowTelemetryEnabled;
        mSettingsHelper.setAllowTelemetry(allowTelemetryEnabled);
    }

    @Override
    public boolean emailIsSaved() {
        // Same emptiness rule as haveRecoveredPin: a null or empty address counts as not saved.
        return !TextUtils.isEmpty(mParentEmail.get());
    }

    @Override
    public boolean isLandingFinished() {
        return mIsLandingFinished;
    }

    @Override
    public void setLandingFinished(boolean landingFinished) {
        mIsLandingFinished = landingFinished;
        mSettingsHelper.setLandingFinished(landingFinished);
    }

    /**
     * Clears the flag that showLanding() returns and marks the landing finished, which the lock
     * service, its restart receiver and the status notification wait for.
     */
    @Override
    public void setLandingCompleted() {
        mIsFirstLaunchPin = false;
        mSettingsHelper.setIsFirstLaunchPin(false);
        setLandingFinished(true);
    }

    @Override
    public boolean showLanding() {
        return mIsFirstLaunchPin;
    }

    @Override
    public boolean canRequestPinRecovery() {
        // Example: with the time point set 24 h 59 min ago, toHours truncates to 24, which is not
        // greater than 24, so the result is false; at 25 h it becomes true. If the clock is moved
        // back so that now is earlier than the time point, diff is negative and the result is
        // false.
        long now = System.currentTimeMillis();
        long diff = now - mPinRecoverTimePoint;

        return TimeUnit.MILLISECONDS.toHours(diff) > MIN_PIN_RECOVER_PERIOD_HOURS;
    }

    @Override
    public void setPinRecoverTimePoint() {
        // The field and the helper get the same timestamp, so canRequestPinRecovery measures the
        // wait from this moment both now and after a restart.
        mPinRecoverTimePoint = System.currentTimeMillis();
        mSettingsHelper.setPinRecoverTimePoint(mPinRecoverTimePoint);
    }

    @Override
    public void setFutureRestartTime(long time) {
        mFutureRestartTime = time;
        mSettingsHelper.setFutureRestartTime(time);
    }

    @Override
    public long getFutureRestartTime() {
        return mFutureRestartTime;
    }

    @Override
    public void resetFutureRestartTime() {
        // Goes through setFutureRestartTime, so the zero is persisted as well as cached.
        setFutureRestartTime(0);
    }

    @Override
    public boolean isEmailMarketing() {
        return mIsEmailMarketing;
    }

    @Override
    public void setEmailMarketing(boolean isEmailMarketing) {
        mIsEmailMarketing = isEmailMarketing;
        mSettingsHelper.setEmailMarketing(isEmailMarketing);
    }

    @Override
    public ObservableBoolean isAutosortFinished() {
        return mIsAutosortFinished;
    }

    @Override
    public void setAutosortFinished() {
        // One-way: no method sets it back to false. ObservableBoolean notifies its observers only
        // when the value actually changes, so only the first call informs subscribers of
        // isAutosortFinished.
        mIsAutosortFinished.set(true);
        mSettingsHelper.setAutosortFinished(true);
    }

    @Override
    public int getPreviousRateUsTime() {
        return mPreviousRateUsTime;
    }

    @Override
    public void setPreviousRateUsTime(int time) {
        mPreviousRateUsTime = time;
        mSettingsHelper.setPreviousRateUsTime(time);
    }

    @Override
    public boolean isShowRateUs() {
        return mShowRateUs;
    }

    @Override
    public void disableRateUs() {
        mShowRateUs = false;
        mSettingsHelper.setShowRateUs(false);
    }

    @Override
    public void enableShowRateUs() {
        mShowRateUs = true;
        mSettingsHelper.setShowRateUs(true);
    }

    @Override
    public void showRateUsAtNextLogin() {
        // Persisted, unlike the schedule flags, so it survives restarts and gates both scheduling
        // methods below.
        mShowRateUsAtNextLogin = true;
        mSettingsHelper.setShowRateUsAtNextLogin(true);
    }

    @Override
    public void disableShowRateUsAtNextLogin() {
        mShowRateUsAtNextLogin = false;
        mSettingsHelper.setShowRateUsAtNextLogin(false);
    }

    @Override
    public boolean isShowRateUsAtNextLogin() {
        return mShowRateUsAtNextLogin;
    }

    @Override
    public void scheduleShowRateUs() {
        // Schedules only while the persisted next-login flag is on; otherwise the call does
        // nothing and the schedule flag keeps its current value. Because of this check, the logged
        // value is always true.
        if (mShowRateUsAtNextLogin) {
            Logger.log(mContext, "SettingsManager", "scheduleShowRateUs(), " +
                    "mShowRateUsAtNextLogin - " + mShowRateUsAtNextLogin);

            mScheduleShowRateUs = true;
        }
    }

    @Override
    public void scheduleShowRateUsFromAnotherScreen() {
        // Same gate and logging as scheduleShowRateUs, but it sets the separate flag read by
        // isScheduleShowRateUsFromAnotherScreen.
        if (mShowRateUsAtNextLogin) {
            Logger.log(mContext, "SettingsManager", "scheduleShowRateUsFromAnotherScreen(), " +
                    "mShowRateUsAtNextLogin - " + mShowRateUsAtNextLogin);

            mScheduleShowRateUsFromAnotherScreen = true;
        }
    }

    @Override
    public boolean isScheduleShowRate() {
        return mScheduleShowRateUs;
    }

    @Override
    public boolean isScheduleShowRateUsFromAnotherScreen() {
        return mScheduleShowRateUsFromAnotherScreen;
    }

    @Override
    public void disableScheduleRateUs() {
        // Clears both schedule flags together and leaves the persisted next-login flag alone, so a
        // later schedule call can set them again.
        mScheduleShowRateUs = false;
        mScheduleShowRateUsFromAnotherScreen = false;
    }
}
