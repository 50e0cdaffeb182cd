/*
 * PIN entry panel on the block overlay that, on a correct PIN, marks the block removed and unlocks
 * its parent overlay. Entered PINs are hashed and compared with the stored parent PIN or a pending
 * recovered one, and feedback appears as description text or a toast. When a valid parent e-mail
 * is stored, a forgot-PIN dialog can request a recovery e-mail, subject to a request limit, with
 * the outcome returned through onPinSentResult. onCreate must run before use, since it injects
 * managers and binds views.
 */
package me.talnevex.app.locker;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.network.PinRecoverUtil;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.utils.EncryptUtil;
import me.talnevex.app.utils.WordUtils;
import me.talnevex.app.widgets.glide.GlideApp;

@AutoInjector(App.class)
public class BlockScreenView extends FrameLayout implements PinLockListener, PinRecoverUtil.PinRecoverResultListener {

    @BindView(R.id.plPinLock) PinLockView mPinLockView;
    @BindView(R.id.idIndicatorDotsPinLock) IndicatorDots mIndicatorDots;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_description) TextView mTvDescription;
    @BindView(R.id.tv_forgot_pin) TextView mTvForgotPin;
    @BindView(R.id.iv_icon) ImageView mIvAppIcon;
    @BindView(R.id.tv_app_label) TextView mTvAppLabel;
    @Inject ServiceManager mServiceManager;
    @Inject SettingsManager mSettingsManager;
    @Inject PinRecoverUtil mNetworkUtils;
    @BindString(R.string.block_activity_message) String mBlockMessageStr;
    @BindString(R.string.wrong_pin) String mWrongPinStr;
    @BindString(R.string.new_pin_saved) String mNewPinSavedStr;
    @BindString(R.string.old_pin_restored) String mOldPinRestoredStr;
    @BindString(R.string.new_pin_sent) String mNewPinSentStr;
    @BindString(R.string.pin_send_error) String mPinSendErrorStr;
    @BindString(R.string.pin_send_wrong_email_format) String mPinSendWrongEmailFormatStr;

    public BlockScreenView(@NonNull Context context) {
        super(context);
        // Inflated with a null root and added as this frame's only child, so the bound views are
        // found inside it.
        View rootView = inflate(context, R.layout.layout_block, null);
        addView(rootView);
        onCreate();
    }

    private void handleOnComplete() {
        // Acts only when this view is a direct child of a BaseLockScreen, as after BlockScreen
        // passes it to setContentView; it removes the overlay, then restores any view saved by
        // addUpperView.
        BaseLockScreen screen;
        if (getParent() instanceof BaseLockScreen) {
            screen = (BaseLockScreen) getParent();
            screen.unlock();
            screen.removeUpperView();
        }
    }

    private void initForgotPinButton() {
        // An empty or invalid parent e-mail replaces the link text and attaches no click listener,
        // so recovery cannot be started.
        if (TextUtils.isEmpty(mSettingsManager.getParentEmail())
                || !WordUtils.isEmailValid(mSettingsManager.getParentEmail())) {
            mTvForgotPin.setText(R.string.you_cant_restore_your_pi);
        } else {
            mTvForgotPin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showForgotPinDialog();
                }
            });
        }
    }

    private void showForgotPinDialog() {
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                trySendNewPin();
            }
        };
        String message = getContext().getString(R.string.send_new_pin_to_email);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setTitle(R.string.forgot_pin)
                .setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, okListener);
        //noinspection deprecation
        int type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // The dialog window gets an overlay type so it can show from this non-activity context
        // above the block overlay; versions before O keep TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null)
            dialog.getWindow().setType(type);
        dialog.show();
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void trySendNewPin() {
        // Recovery goes to the stored parent e-mail only while settings allow another request;
        // otherwise a limit message is toasted.
        if (mSettingsManager.canRequestPinRecovery()) {
            mNetworkUtils.recoverPin(mSettingsManager.getParentEmail());
        } else {
            String message = getContext().getString(R.string.pin_recovery_limit_exceeded);
            showMessage(message);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onComplete(String pin) {
        mPinLockView.resetPinLockView();
        if (pinIsCorrect(pin)) {
            mServiceManager.setBlockRemoved(true);
            handleOnComplete();
        } else {
            setDescription(mWrongPinStr);
        }
    }

    public void onCreate() {
        // Injection precedes initForgotPinButton, which reads mSettingsManager, and binding
        // precedes the PIN view calls, which need the bound fields.
        App.getAppComponent().inject(this);
        ButterKnife.bind(this);
        mNetworkUtils.setPinRecoverListener(this);
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(this);
        initForgotPinButton();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }

    @Override
    public void onPinSentResult(int result) {
        // 0 - sent, 1 - send error, 2 - wrong e-mail format
        switch (result) {
            case Constants.PIN_RECOVER_RESULT_CODE_SUCCESS:
                showMessage(mNewPinSentStr);
                break;
            case Constants.PIN_RECOVER_RESULT_CODE_ERROR:
                showMessage(mPinSendErrorStr);
                break;
            case Constants.PIN_RECOVER_RESULT_CODE_WRONG_EMAIL_FORMAT:
                showMessage(mPinSendWrongEmailFormatStr);
                break;
        }
    }

    /**
     * Compares SHA-1 hex digests, not raw PINs. With a recovered PIN pending, typing it promotes
     * it to the parent PIN and typing the old PIN discards it; both count as correct and show a
     * toast. Example: recovered PIN pending, user types the old PIN: the first comparison fails,
     * the second matches, the recovered PIN is cleared and true is returned. Without a recovered
     * PIN only the parent PIN matches.
     */
    public boolean pinIsCorrect(String pin) {
        mPinLockView.resetPinLockView();
        pin = EncryptUtil.getSha1Hex(pin);
        String parentPin = mSettingsManager.getParentPin();
        if (mSettingsManager.haveRecoveredPin()) {
            if (pin.equals(mSettingsManager.getRecoveredPin())) {
                mSettingsManager.setPinFromRecovered();
                showMessage(mNewPinSavedStr);
                return true;
            } else if (pin.equals(parentPin)) {
                mSettingsManager.clearRecoveredPin();
                showMessage(mOldPinRestoredStr);
                return true;
            }
        }
        return pin.equals(parentPin);
    }

    public void reset() {
        mPinLockView.resetPinLockView();
    }

    public void setDescription(String description) {
        mTvDescription.setText(description);
    }

    public void setIcon(String appPackage) {
        GlideApp.with(this)
                .load(Uri.parse("icon://" + appPackage))
                .error(R.mipmap.ic_image_not_found)
                .into(mIvAppIcon);
    }

    public void setLabel(String label) {
        mTvAppLabel.setText(label);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
