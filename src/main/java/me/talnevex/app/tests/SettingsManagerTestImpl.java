/*
 * Holds parent and app settings in fields that start from fixed values and change only through
 * this object's setters, so screens that read SettingsManager behave the same on every run. The
 * constructor fills every default through loadSettings. These include a parent PIN and a recovered
 * PIN, both holding the EncryptUtil.getSha1Hex form of TestConstants.TEST_PARENT_PIN, and a
 * current kid id equal to TestConstants.TEST_KID_ID. The getters and setters share observable
 * wrappers for the email and for fun blocking, and setting the email notifies a registered
 * listener. Rate-us, restart-time and marketing calls keep no state and report fixed values.
 */
package me.talnevex.app.tests;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import me.talnevex.app.binding.ObservableString;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.utils.EncryptUtil;

public class SettingsManagerTestImpl implements SettingsManager {

    private boolean mAllowTelemetry;
    private boolean mAutoFun;
    private boolean mAutoStart;
    private ObservableBoolean mBlockFun;
    private int mCurrentKidId;
    private float mEducationBalanceRatio;
    /**
     * A single optional listener; setting a new one replaces the old, and null is accepted because
     * notifyEmailSaveListener checks for it.
     */
    private OnEmailSaveListener mEmailSaveListener;
    private boolean mEnableAchievementsNotifications;
    /**
     * Read by showLanding and cleared by setLandingCompleted; kept apart from mIsLandingFinished.
     */
    private boolean mIsFirstLaunchPin;
    private boolean mIsFirstLaunchSettings;
    private boolean mIsLandingFinished;
    private boolean mIsUninstallBlocked;
    /**
     * Not set in loadSettings, so it starts at Java's default of 0.
     */
    private int mLastFilterPosition;
    private int mLastGiftPosition;
    private int mLastSettingsGroupId;
    private int mLastSortPosition;
    private int mLastTabIndex;
    /**
     * One instance for the object's lifetime; getParentEmailObservable hands it out, so anything
     * bound to it sees the values passed to setParentEmail.
     */
    private ObservableString mParentEmail;
    private String mParentPin;
    private String mRecoveredPin;
    private boolean mShowDescription;
    private boolean mShowStickers;
    private boolean mTrackInactivityEnabled;
    private boolean mTrackingStoppedByUser;


    public SettingsManagerTestImpl() {
        loadSettings();
    }


    private void loadSettings() {
        // Starts blocked; isBlockFunObservable returns this same ObservableBoolean and setBlockFun
        // updates it, so observers of it see later changes.
        mBlockFun = new ObservableBoolean(true);
        mAutoStart = true;
        mAutoFun = true;
        // The PIN is kept in the form EncryptUtil.getSha1Hex returns, not as plain digits, so an
        // entered PIN must go through the same function to match it.
        mParentPin = EncryptUtil.getSha1Hex(TestConstants.TEST_PARENT_PIN);
        // The recovered PIN starts equal to the parent PIN, so haveRecoveredPin is true on a fresh
        // instance and setPinFromRecovered copies the same value.
        mRecoveredPin = EncryptUtil.getSha1Hex(TestConstants.TEST_PARENT_PIN);
        mParentEmail = new ObservableString("test@test.com");
        mEducationBalanceRatio = 1.0f;
        mCurrentKidId = TestConstants.TEST_KID_ID;
        mIsFirstLaunchPin = false;
        mIsFirstLaunchSettings = false;
        // The gift position starts at -1, unlike the sort, tab and settings-group positions, which
        // start at 0.
        mLastGiftPosition = -1;
        mLastSortPosition = 0;
        mIsUninstallBlocked = false;
        mLastSettingsGroupId = 0;
        mShowDescription = true;
        mLastTabIndex = 0;
        mEnableAchievementsNotifications = false;
        mTrackingStoppedByUser = false;
        mShowStickers = true;
        mTrackInactivityEnabled = true;
        mAllowTelemetry = false;
        mIsLandingFinished = true;
    }


    private void notifyEmailSaveListener() {
        if (mEmailSaveListener != null) {
            mEmailSaveListener.onEmailSave();
        }
    }


    @Override
    public boolean canRequestPinRecovery() {
        return true;
    }


    /**
     * The empty string makes haveRecoveredPin return false until setRecoveredPin stores a
     * non-empty value.
     */
    @Override
    public void clearRecoveredPin() {
        mRecoveredPin = "";
    }


    @Override
    public void disableDescriptionInAppList() {
        mShowDescription = false;
    }


    @Override
    public void disableDescriptionInKidsList() {

    }


    @Override
    public void disableIsFirstLaunchSettings() {
        mIsFirstLaunchSettings = false;
    }


    @Override
    public void disableRateUs() {

    }


    @Override
    public void disableScheduleRateUs() {

    }


    @Override
    public void disableShowRateUsAtNextLogin() {

    }


    /**
     * True when the observable holds a non-empty string; TextUtils.isEmpty also treats null as
     * empty.
     */
    @Override
    public boolean emailIsSaved() {
        return !TextUtils.isEmpty(mParentEmail.get());
    }


    @Override
    public void enableShowRateUs() {

    }


    @Override
    public int getCurrentKidId() {
        return mCurrentKidId;
    }


    @Override
    public float getEducationBalanceRatio() {
        return mEducationBalanceRatio;
    }


    @Override
    public long getFutureRestartTime() {
        return 0l;
    }


    @Override
    public int getLastFilterPosition() {
        return mLastFilterPosition;
    }


    @Override
    public int getLastGiftPosition() {
        return mLastGiftPosition;
    }


    @Override
    public int getLastSettingsGroupId() {
        return mLastSettingsGroupId;
    }


    @Override
    public int getLastSortPosition() {
        return mLastSortPosition;
    }


    @Override
    public int getLastTabIndex() {
        return mLastTabIndex;
    }


    @Override
    public String getParentEmail() {
        return mParentEmail.get();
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
    public int getPreviousRateUsTime() {
        return 0;
    }


    @Override
    public String getRecoveredPin() {
        return mRecoveredPin;
    }


    @Override
    public boolean haveRecoveredPin() {
        return !TextUtils.isEmpty(mRecoveredPin);
    }


    @Override
    public boolean isAllowTelemetryEnabled() {
        return mAllowTelemetry;
    }


    @Override
    public boolean isAutoFun() {
        return mAutoFun;
    }


    @Override
    public boolean isAutoStart() {
        return mAutoStart;
    }


    /**
     * Builds a new false ObservableBoolean on every call, and setAutosortFinished keeps nothing,
     * so this always reports false.
     */
    @Override
    public ObservableBoolean isAutosortFinished() {
        return new ObservableBoolean(false);
    }


    @Override
    public boolean isBlockFun() {
        return mBlockFun.get();
    }


    @Override
    public ObservableBoolean isBlockFunObservable() {
        return mBlockFun;
    }


    @Override
    public boolean isEmailMarketing() {
        return false;
    }


    @Override
    public boolean isEnableAchievementsNotifications() {
        return mEnableAchievementsNotifications;
    }


    @Override
    public boolean isFirstLaunchSettings() {
        return mIsFirstLaunchSettings;
    }


    @Override
    public boolean isLandingFinished() {
        return mIsLandingFinished;
    }


    @Override
    public boolean isRateUsScheduleStarted() {
        return false;
    }


    @Override
    public boolean isScheduleShowRate() {
        return false;
    }


    @Override
    public boolean isScheduleShowRateUsFromAnotherScreen() {
        return false;
    }


    @Override
    public boolean isShowRateUs() {
        return false;
    }


    @Override
    public boolean isShowRateUsAtNextLogin() {
        return false;
    }


    @Override
    public boolean isShowStickers() {
        return mShowStickers;
    }


    @Override
    public boolean isTrackInactivityEnabled() {
        return mTrackInactivityEnabled;
    }


    @Override
    public boolean isTrackingStoppedByUser() {
        return mTrackingStoppedByUser;
    }


    @Override
    public boolean isUninstallBlocked() {
        return mIsUninstallBlocked;
    }


    @Override
    public void resetFutureRestartTime() {

    }


    @Override
    public void scheduleShowRateUs() {

    }


    @Override
    public void scheduleShowRateUsFromAnotherScreen() {

    }


    @Override
    public void setAllowTelemetryEnabled(boolean allowTelemetry) {
        mAllowTelemetry = allowTelemetry;
    }


    @Override
    public void setAutoFun(boolean isEnabled) {
        mAutoFun = isEnabled;
    }


    @Override
    public void setAutoStart(boolean isEnabled) {
        mAutoStart = isEnabled;
    }


    @Override
    public void setAutosortFinished() {

    }


    @Override
    public void setBlockFun(boolean block) {
        mBlockFun.set(block);
    }


    @Override
    public void setCurrentKidId(int currentKidId) {
        mCurrentKidId = currentKidId;
    }


    @Override
    public void setEducationBalanceRatio(float ratio) {
        mEducationBalanceRatio = ratio;
    }


    @Override
    public void setEmailMarketing(boolean needSendByEmail) {

    }


    @Override
    public void setEmailSaveListener(OnEmailSaveListener listener) {
        mEmailSaveListener = listener;
    }


    @Override
    public void setEnableAchievementsNotifications(boolean isEnable) {
        mEnableAchievementsNotifications = isEnable;
    }


    @Override
    public void setFutureRestartTime(long futureRestartTimeMillis) {

    }


    /**
     * Clears the first-launch PIN flag that showLanding returns; mIsLandingFinished is left alone,
     * and only setLandingFinished changes it.
     */
    @Override
    public void setLandingCompleted() {
        mIsFirstLaunchPin = false;
    }


    @Override
    public void setLandingFinished(boolean finished) {
        mIsLandingFinished = finished;
    }


    @Override
    public void setLastFilterPosition(int position) {
        mLastFilterPosition = position;
    }


    @Override
    public void setLastGiftPosition(int position) {
        mLastGiftPosition = position;
    }


    @Override
    public void setLastSettingsGroupId(int id) {
        mLastSettingsGroupId = id;
    }


    @Override
    public void setLastSortPosition(int position) {
        mLastSortPosition = position;
    }


    @Override
    public void setLastTabIndex(int index) {
        mLastTabIndex = index;
    }


    /**
     * Updates the observable before telling the listener, so a listener that reads getParentEmail
     * sees the new address.
     */
    @Override
    public void setParentEmail(String email) {
        mParentEmail.set(email);
        notifyEmailSaveListener();
    }


    @Override
    public void setParentPin(String parentPin) {
        mParentPin = parentPin;
    }


    /**
     * Moves the recovered PIN into the parent PIN as stored, without hashing it again, and then
     * clears it, so a second call does nothing; with no recovered PIN, the parent PIN is kept.
     */
    @Override
    public void setPinFromRecovered() {
        if (haveRecoveredPin()) {
            setParentPin(mRecoveredPin);
            clearRecoveredPin();
        }
    }


    @Override
    public void setPinRecoverTimePoint() {

    }


    @Override
    public void setPreviousRateUsTime(int time) {

    }


    @Override
    public void setRateUsScheduleStarted() {

    }


    @Override
    public void setRecoveredPin(String recoveredPin) {
        mRecoveredPin = recoveredPin;
    }


    @Override
    public void setShowStickers(boolean enabled) {
        mShowStickers = enabled;
    }


    @Override
    public void setTrackInactivityEnabled(boolean enabled) {
        mTrackInactivityEnabled = enabled;
    }


    @Override
    public void setTrackingStoppedByUser(boolean stopped) {
        mTrackingStoppedByUser = stopped;
    }


    @Override
    public void setUninstallBlocked(boolean enabled) {
        mIsUninstallBlocked = enabled;
    }


    @Override
    public boolean showDescriptionInAppList() {
        return mShowDescription;
    }


    @Override
    public boolean showDescriptionInKidsList() {
        return true;
    }


    /**
     * Returns the first-launch PIN flag, which loadSettings sets to false and setLandingCompleted
     * clears.
     */
    @Override
    public boolean showLanding() {
        return mIsFirstLaunchPin;
    }


    @Override
    public void showRateUsAtNextLogin() {

    }
}
