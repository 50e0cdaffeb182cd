/*
 * PIN entry screen that guards several parent actions, with the action picked by an integer mode
 * passed in the launching intent. onComplete receives each full PIN from the pin lock view and
 * sends it to the handler for the current mode. Handlers check the PIN by hashing it with SHA-1
 * hex and comparing it to the stored parent PIN hash, or to a pending recovered PIN. On success
 * they change a setting, the service or the active kid, then finish. The change-PIN and
 * first-launch flows keep their progress across several entries in mCurrentPinEntered,
 * mNewPinEntered and mTmpPinStr. The forgot-PIN dialog asks PinRecoverUtil to email a new PIN, and
 * the outcome comes back through onPinSentResult.
 */
package me.talnevex.app.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import autodagger.AutoInjector;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.network.PinRecoverUtil;
import me.talnevex.app.notification.MainNotificationManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.EncryptUtil;
import me.talnevex.app.utils.WordUtils;

/**
 * Accepts user password for protection
 */
@AutoInjector(ActivitySub.class)
public class LoginActivity extends AppCompatActivity implements PinLockListener,
        PinRecoverUtil.PinRecoverResultListener {

    /**
     * Intent extra key for one of the MODE_ values below; when it is absent, onCreate falls back
     * to MODE_GET_RESULT_INT.
     */
    public static final String LOGIN_MODE_EXTRA = "LOGIN_MODE_EXTRA";
    public static final String STOP_TRACKING_REQUEST_FROM_NOTIFICATION =
            "STOP_TRACKING_REQUEST_FROM_NOTIFICATION";
    public static final String ACTIVATE_KID_REQUEST_FROM_NOTIFICATION =
            "ACTIVATE_KID_REQUEST_FROM_NOTIFICATION";
    public static final String ACTIVATE_KID_ID_EXTRA = "ACTIVATE_KID_ID_EXTRA";
    //extra for sending id of kid back
    public static final String KID_ID_EXTRA = "KID_ID_EXTRA";

    /**
     * Mode values read by onComplete: 0 and 3 both return a result through attemptSendResult, 1
     * changes the PIN after checking the current one, 2 sets a PIN without any current-PIN check,
     * 4 toggles the tracking service, and 5 activates a kid.
     */
    public static final int MODE_GET_RESULT_INT = 0;
    public static final int MODE_CHANGE_INT = 1;
    public static final int MODE_FIRST_LAUNCH_INT = 2;
    public static final int MODE_DOUBLE_POINT_INT = 3;
    public static final int MODE_TWO_SUCCESSFUL_FOR_STOP_SERVICE = 4;
    public static final int MODE_CHANGE_KID = 5;
    /**
     * Set once in onCreate from LOGIN_MODE_EXTRA and read by every mode switch afterwards.
     */
    private int mMode;
    @BindView(R.id.plPinLock)
    PinLockView mPinLockView;
    @BindView(R.id.idIndicatorDotsPinLock)
    IndicatorDots mIndicatorDots;
    @BindView(R.id.tv_description)
    TextView mTvEnterPinMessage;
    @BindView(R.id.tv_forgot_pin)
    TextView mTvForgotPin;
    @BindView(R.id.tb_main)
    Toolbar mTbMain;
    @BindString(R.string.login_activity_unlock_message)
    String mEnterUnlockPinStr;
    @BindString(R.string.please_enter_old_or_recovered_pin)
    String mEnterOldOrNewPin;
    @BindString(R.string.wrong_pin)
    String mWrongPinStr;
    @BindString(R.string.login_activity_enter_current_pin)
    String mEnterCurrentPin;
    @BindString(R.string.login_activity_enter_new_pin)
    String mEnterNewPin;
    @BindString(R.string.login_activity_repeat_new_pin)
    String mRepeatNewPin;
    @BindString(R.string.login_activity_try_again)
    String mTryAgainStr;
    @BindString(R.string.new_pin_saved)
    String mNewPinSavedStr;
    @BindString(R.string.old_pin_restored)
    String mOldPinRestoredStr;
    @BindString(R.string.login_message_first_launch)
    String mLoginMessageFirstLaunch;
    @BindString(R.string.enter_pin_to_change_kid)
    String mEnterPinToChangeKidStr;
    @BindString(R.string.new_pin_sent)
    String mNewPinSentStr;
    @BindString(R.string.pin_send_error)
    String mPinSendErrorStr;
    @BindString(R.string.pin_send_wrong_email_format)
    String mPinSendWrongEmailFormatStr;
    @Inject
    AuthManager mAuthManager;
    @Inject
    SettingsManager mSettingsManager;
    @Inject
    MainNotificationManager mNotificationManager;
    @Inject
    ServiceManager mServiceManager;
    @Inject
    KidsManager mKidsManager;
    @Inject
    PinRecoverUtil mNetworkUtils;
    @Inject
    Telemetry mTelemetry;
    /**
     * First entry of the candidate new PIN, kept until the repeat entry is compared with it.
     */
    private String mTmpPinStr;
    /**
     * Change flow progress: this becomes true once the current PIN has been verified, and
     * mNewPinEntered becomes true after the first new-PIN entry. onPinSentResult clears both after
     * a successful recovery.
     */
    private boolean mCurrentPinEntered = false;
    private boolean mNewPinEntered = false;
    /**
     * Stays -1 unless the mode is MODE_CHANGE_KID; attemptChangeKid only activates a kid when this
     * is greater than zero.
     */
    private int mActivateKidId = -1;
    //id was sent to this activity (for sending it back)
    private int mEdtTimeKidId = 0;

    /**
     * Set new pin code into app settings after confirmation
     */
    private void attemptChangePin(String pinToCheck) {
        // The short-circuit keeps pinIsCorrect, which has side effects, from running once the
        // current PIN is accepted. From then on every entry goes to the confirmation step and is
        // not checked against the stored PIN.
        if (!mCurrentPinEntered && pinIsCorrect(pinToCheck)) {
            mCurrentPinEntered = true;
            setLoginMessage(mEnterNewPin);
        } else if (mCurrentPinEntered) {
            attemptChangePinAfterConfirmation(pinToCheck);
        } else {
            setLoginMessage(mWrongPinStr);
        }
    }

    /**
     * Enter pin that user wants to set
     *
     * @param pinToCheckStr pin that user wants to set
     */
    private void attemptChangePinAfterConfirmation(String pinToCheckStr) {
        // Example: entering 1234 and then 1234 saves 1234. Entering 1234 and then 5678 shows a
        // toast, clears mNewPinEntered, and treats the next entry as a fresh candidate.
        if (!mNewPinEntered) {
            mTmpPinStr = pinToCheckStr;
            setLoginMessage(mRepeatNewPin);
            mNewPinEntered = true;
        } else if (pinToCheckStr.equals(mTmpPinStr)) {
            setNewPin(pinToCheckStr);
        } else if (!pinToCheckStr.equals(mTmpPinStr)) {
            Toast.makeText(LoginActivity.this, mTryAgainStr, Toast.LENGTH_SHORT).show();
            setLoginMessage(mEnterNewPin);
            mNewPinEntered = false;
        }
    }

    /**
     * Store new pin and finish activity
     *
     * @param pinToCheck pin that user wants to set
     */
    private void setNewPin(String pinToCheck) {
        // Stores the same SHA-1 hex form that pinIsCorrect computes, so later checks compare
        // digest to digest.
        mSettingsManager.setParentPin(EncryptUtil.getSha1Hex(pinToCheck));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Compare pin that user entered with correct pin from preferences
     *
     * @param pinToCheck pin that user entered
     */
    private void attemptChangeServiceState(String pinToCheck) {
        if (pinIsCorrect(pinToCheck)) {
                // The state is toggled before telemetry, so logStopTrackingInTelemetry reports the
                // tracking state after the change.
                mServiceManager.changeServiceState();
                logStopTrackingInTelemetry();
                mSettingsManager.scheduleShowRateUsFromAnotherScreen();
                setResult(RESULT_OK);
                finish();

        } else {
            setLoginMessage(mWrongPinStr);
        }
    }

    /**
     * Compare pin that user entered with correct pin from preferences
     *
     * @param pinToCheck pin that user entered
     */
    private void attemptChangeKid(String pinToCheck) {
        if (pinIsCorrect(pinToCheck)) {
            // If the PIN is correct but there is no valid kid id, the screen still finishes.
            // setResult is never called here, so the caller sees the default canceled result.
            if (mActivateKidId > 0) {
                mKidsManager.activateKidAfterConfirmPin(mActivateKidId);
                logChangeKidInTelemetry();
                // Tracking is started only when it is not already running.
                if (!mServiceManager.isTracking()) {
                    mServiceManager.enableTracking();
                }
            }
            mSettingsManager.scheduleShowRateUsFromAnotherScreen();

            finish();
        } else {
            setLoginMessage(mWrongPinStr);
        }
    }

    private void logChangeKidInTelemetry() {
        boolean isFromNotification = getIntent()
                .getBooleanExtra(ACTIVATE_KID_REQUEST_FROM_NOTIFICATION, false);
        if (isFromNotification) {
            mTelemetry.profileChanged(true);
        } else {
            mTelemetry.profileChanged(false);
        }
    }

    /**
     * Compare pin that user entered with correct pin from preferences
     *
     * @param pinToCheck pin that user entered
     */
    private void attemptSendResult(String pinToCheck) {
        if (pinIsCorrect(pinToCheck)) {
                // Sends back the kid id received in KID_ID_EXTRA, which is 0 when the caller gave
                // none.
                Intent sendBackIntent = new Intent();
                sendBackIntent.putExtra(KID_ID_EXTRA, mEdtTimeKidId);
                mSettingsManager.scheduleShowRateUsFromAnotherScreen();
                setResult(RESULT_OK, sendBackIntent);
                finish();
        } else {
            setLoginMessage(mWrongPinStr);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In first-launch mode, pressing back closes every activity in this task through
        // finishAffinity instead of just returning to the caller.
        if (mMode == MODE_FIRST_LAUNCH_INT){
            finishAffinity();
        }
    }

    private void sendModeTelemetry() {
        // Change mode sets the current-PIN prompt here as well. This runs at the end of every
        // updateModeLabel call, including the one after a successful recovery.
        if (mMode != MODE_CHANGE_INT) {
            mTelemetry.pinCodeEnter();
        } else {
            mTelemetry.pinCodeSet(true);
            setLoginMessage(mEnterCurrentPin);
        }
    }

    /**
     * Setup alerts and messages according to mode
     */
    private void updateModeLabel() {
        // A mode outside 0–5 matches no case, which leaves the prompt text unchanged and the back
        // button enabled from onCreate.
        switch (mMode) {
            case MODE_CHANGE_INT:
                setLoginMessage(mEnterCurrentPin);
                break;

            case MODE_FIRST_LAUNCH_INT:
                setBackButtonEnabled(false);
                setLoginMessage(mLoginMessageFirstLaunch);
                // INVISIBLE hides the forgot-PIN link but keeps its space in the layout; first
                // launch has no stored PIN to recover.
                mTvForgotPin.setVisibility(View.INVISIBLE);
                initActionBarForFirstLaunch();
                break;

            case MODE_GET_RESULT_INT:
                setLoginMessage(mEnterUnlockPinStr);
                break;

            case MODE_TWO_SUCCESSFUL_FOR_STOP_SERVICE:
                setLoginMessage(mEnterUnlockPinStr);
                setBackButtonEnabled(true);
                break;

            case MODE_DOUBLE_POINT_INT:
                setLoginMessage(mEnterUnlockPinStr);
                break;

            case MODE_CHANGE_KID:
                setLoginMessage(mEnterPinToChangeKidStr);
                break;
        }
        sendModeTelemetry();
    }

    private void initActionBarForFirstLaunch() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.app_name));
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setIcon(R.mipmap.ic_launcher);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onComplete(String pinStr) {
        // The dots are cleared before the handler runs, so the next entry starts empty whatever
        // the outcome.
        mPinLockView.resetPinLockView();
        switch (mMode) {
            case MODE_GET_RESULT_INT:
                attemptSendResult(pinStr);
                break;

            case MODE_CHANGE_INT:
                attemptChangePin(pinStr);
                break;

            case MODE_FIRST_LAUNCH_INT:
                attemptChangePinAfterConfirmation(pinStr);
                break;

            case MODE_DOUBLE_POINT_INT:
                attemptSendResult(pinStr);
                break;

            case MODE_TWO_SUCCESSFUL_FOR_STOP_SERVICE:
                attemptChangeServiceState(pinStr);
                break;

            case MODE_CHANGE_KID:
                attemptChangeKid(pinStr);
                break;
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
        ButterKnife.bind(this);

        // Makes this activity the receiver of recovery results in onPinSentResult.
        mNetworkUtils.setPinRecoverListener(this);

        setBackButtonEnabled(true);

        // The mode must be read before updateModeLabel and initKidSwitchMode, because both branch
        // on it.
        mMode = getIntent().getIntExtra(LOGIN_MODE_EXTRA, MODE_GET_RESULT_INT);

        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(this);

        updateModeLabel();
        initForgotPinButton();
        initKidSwitchMode();

        mEdtTimeKidId = getIntent().getIntExtra(KID_ID_EXTRA, 0);
    }

    private void initForgotPinButton() {
        // The forgot-PIN link gets a click handler only when the stored parent email is non-empty
        // and valid; otherwise it just shows the cannot-restore text.
        if (TextUtils.isEmpty(mSettingsManager.getParentEmail()) ||
                !WordUtils.isEmailValid(mSettingsManager.getParentEmail())) {
            mTvForgotPin.setText(R.string.you_cant_restore_your_pi);
        } else {
            mTvForgotPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showForgotPinDialog();
                }
            });
        }
    }

    private void showForgotPinDialog() {
        DialogInterface.OnClickListener sendNewPinClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                trySendNewPin();
            }
        };

        // Cancel has no listener and only dismisses the dialog; OK starts the recovery request.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DarkAppTheme_NoActionBar_Dialog))
                .setTitle(R.string.forgot_pin)
                .setMessage(getString(R.string.send_new_pin_to_email))
                .setIcon(R.mipmap.ic_launcher)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, sendNewPinClickListener)
                .show();
    }

    private void initKidSwitchMode() {
        if (mMode == MODE_CHANGE_KID) {
            mActivateKidId = getIntent().getIntExtra(ACTIVATE_KID_ID_EXTRA, -1);

        }
    }

    private void logStopTrackingInTelemetry() {
      boolean isFromNotification = getIntent()
              .getBooleanExtra(STOP_TRACKING_REQUEST_FROM_NOTIFICATION, false);
      // Called after changeServiceState, so isTracking reports the new state.
      mTelemetry.trackingStateChanged(isFromNotification, mServiceManager.isTracking());
    }

    private void setBackButtonEnabled(boolean enableBtn) {
        // Re-installs the toolbar as the action bar on each call, so getSupportActionBar returns
        // it before the home button is configured.
        setSupportActionBar(mTbMain);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(enableBtn);
            actionBar.setDisplayHomeAsUpEnabled(enableBtn);
        }
    }

    /**
     * Checks in order of precedence. When a recovered PIN is pending, matching it promotes it to
     * the parent PIN, and matching the old stored PIN discards the recovered one; either way a
     * toast is shown and the method returns true. Otherwise it is a plain hash comparison.
     * Example: stored hash A and recovered hash B, with an entry that hashes to B, makes B the
     * parent PIN.
     */
    public boolean pinIsCorrect(String pinToCheck) {
        mPinLockView.resetPinLockView();
        String pinToCheckEncrypted = EncryptUtil.getSha1Hex(pinToCheck);
        String storedPin = mSettingsManager.getParentPin();

        if (mSettingsManager.haveRecoveredPin()) {
            String recoverdPin = mSettingsManager.getRecoveredPin();
            if (pinToCheckEncrypted.equals(recoverdPin)) {
                mSettingsManager.setPinFromRecovered();
                showMessage(mNewPinSavedStr);
                return true;
            } else if (pinToCheckEncrypted.equals(storedPin)) {
                mSettingsManager.clearRecoveredPin();
                showMessage(mOldPinRestoredStr);
                return true;
            }
        }

        return pinToCheckEncrypted.equals(storedPin);
    }

    public void setLoginMessage(String message) {
        // Compares by string content against the bound unlock message. While a recovered PIN is
        // pending, that prompt is replaced by the old-or-recovered one.
        if (message.equals(mEnterUnlockPinStr) && mSettingsManager.haveRecoveredPin()) {
            mTvEnterPinMessage.setText(mEnterOldOrNewPin);
        } else {
            mTvEnterPinMessage.setText(message);
        }
    }

    private void trySendNewPin() {
        // SettingsManager decides whether another request is allowed; the request goes to the
        // stored parent email.
        if (mSettingsManager.canRequestPinRecovery()) {
            mNetworkUtils.recoverPin(mSettingsManager.getParentEmail());
        } else {
            Toast.makeText(this, R.string.pin_recovery_limit_exceeded, Toast.LENGTH_LONG).show();
        }
    }

    private void showMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPinSentResult(int result) {
        // Success resets the change-PIN progress and re-runs updateModeLabel so the prompt starts
        // over. The error codes only show a toast, and any other code is ignored.
        switch (result) {
            case Constants.PIN_RECOVER_RESULT_CODE_SUCCESS:
                Toast.makeText(this, mNewPinSentStr, Toast.LENGTH_LONG).show();
                mCurrentPinEntered = false;
                mNewPinEntered = false;
                updateModeLabel();
                mTelemetry.pinCodeRecover();
                break;
            case Constants.PIN_RECOVER_RESULT_CODE_ERROR:
                Toast.makeText(this, mPinSendErrorStr, Toast.LENGTH_LONG).show();
                break;
            case Constants.PIN_RECOVER_RESULT_CODE_WRONG_EMAIL_FORMAT:
                Toast.makeText(this, mPinSendWrongEmailFormatStr, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
