/*
 * Collects a new parental PIN by asking for it twice. The PinLockView reports each full entry to
 * onComplete, which clears the view and hands the entry to attemptChangePinAfterConfirmation.
 * mNewPinEntered and mTmpPinStr carry the first entry until the second arrives. A match stores the
 * PIN's SHA-1 hex through SettingsManager, records telemetry, re-enables left swipe and asks the
 * activity to move to the next page; a mismatch starts over. resetState runs on resume and on
 * selection, so coming back to this page always begins with the first entry.
 */
package me.talnevex.app.fragments.landing;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import me.talnevex.app.R;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.interfaces.OnSwipeListener;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.EncryptUtil;

@AutoInjector(ActivitySub.class)
public class PinFragment extends BaseLandingFragment implements PinLockListener, OnSwipeListener {

    @Inject
    SettingsManager mSettingsManagerInterface;

    @Inject
    Telemetry mTelemetry;

    @BindView(R.id.plPinLock)
    PinLockView mPinLockView;

    @BindView(R.id.idIndicatorDotsPinLock)
    IndicatorDots mIndicatorDots;

    @BindView(R.id.tv_set_pin)
    TextView mTvSetPin;

    @BindView(R.id.cl_description_container)
    ConstraintLayout mClDescription;

    @BindString(R.string.set_your_parental_pin)
    String mSetYourPinStr;

    @BindString(R.string.do_it_one_more_time)
    String mOneMoreTimeStr;

    @BindString(R.string.login_activity_try_again)
    String mTryAgainStr;

    /**
     * True only between the first and second entry; while it is true, mTmpPinStr holds the first
     * entry.
     */
    private boolean mNewPinEntered = false;
    private String mTmpPinStr;

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }

    @Override
    public void onComplete(final String pin) {
        // The entry is handled 50 ms later on this thread's looper, and the view is cleared before
        // the entry is checked so the next entry starts empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPinLockView.resetPinLockView();
                attemptChangePinAfterConfirmation(pin);
            }
        }, 50);
    }

    @Override
    public void onEmpty() {


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setNewPin, which uses both injected fields.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_pin, container, false);
        ButterKnife.bind(this, fragmentView);
        // The dots track each digit typed, and the listener routes completed entries to
        // onComplete.
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(this);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any unconfirmed first entry is dropped when the fragment resumes.
        resetState();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        resetState();
        // Left swipe stays off until setNewPin turns it back on after a confirmed PIN.
        disableSwipeLeft();

        if (mPinLockView != null) {
            if (mPinLockView != null && mPinLockView.getAdapter() != null) {
                // Setting the same adapter again and notifying it makes the keypad redraw.
                mPinLockView.setAdapter(mPinLockView.getAdapter());
                mPinLockView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSwipeLeft() {
        shakeDescription();
    }

    @Override
    public void onSwipeRight() {
    }

    public void setLoginMessage(String message) {
        if (mTvSetPin != null) {
            mTvSetPin.setText(message);
        }
    }

    /**
     * Example: first "1234" is kept and the prompt becomes "one more time"; a second "1234" calls
     * setNewPin, while "1243" shows a toast and resets the prompt and flag, so the next entry
     * counts as a first entry again.
     */
    private void attemptChangePinAfterConfirmation(String pinText) {
        if (!mNewPinEntered) {
            mTmpPinStr = pinText;
            setLoginMessage(mOneMoreTimeStr);
            mNewPinEntered = true;
        } else {
            if (pinText.equals(mTmpPinStr)) {
                setNewPin(pinText);
            } else if (!pinText.equals(mTmpPinStr)) {
                Toast.makeText(getContext(), mTryAgainStr, Toast.LENGTH_SHORT).show();
                setLoginMessage(mSetYourPinStr);
                mNewPinEntered = false;
            }
        }

    }

    /**
     * The null checks allow this to run before the views are bound or after they are cleared.
     */
    private void resetState() {
        if (mPinLockView != null) {
            mPinLockView.resetPinLockView();
        }
        setLoginMessage(mSetYourPinStr);
        mNewPinEntered = false;
        mTmpPinStr = "";
        if (mClDescription != null) {
            mClDescription.setVisibility(View.VISIBLE);
        }
    }

    private void setNewPin(String pinText) {
        enableSwipeLeft();
        // Only the SHA-1 hex digest of the PIN is stored, not its digits.
        mSettingsManagerInterface.setParentPin(EncryptUtil.getSha1Hex(pinText));
        mTelemetry.pinCodeSet(false);
        // After 100 ms the state is cleared and the page advanced, but only if the activity
        // implements NextPageScroller; otherwise nothing here is reset.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof NextPageScroller) {
                    mPinLockView.resetPinLockView();
                    setLoginMessage(mSetYourPinStr);
                    mNewPinEntered = false;
                    mTmpPinStr = "";
                    ((NextPageScroller) getActivity()).scrollNext();
                }
            }
        }, 100);
    }

    private void shakeDescription() {
        if (mClDescription != null) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(),
                    R.anim.shake_animation);
            mClDescription.startAnimation(shakeAnimation);
        }
    }

}
