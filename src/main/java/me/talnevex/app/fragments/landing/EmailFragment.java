/*
 * Collects a parent email address on a landing page and decides, from the text and the store
 * checkbox, whether the page may be left with a forward swipe. The field's text, focus and
 * editor-action listeners and the two checkbox listeners share the injected SettingsManager,
 * writing or clearing the stored address and marketing flag and mirroring both to Telemetry.
 * onSelected re-checks swipe each time the page is shown, and onSwipeLeft answers a blocked
 * attempt to leave with an alert or a checkbox shake. Apart from the alert's ignore button, swipe
 * is re-enabled only for a valid address with the store box checked.
 */
package me.talnevex.app.fragments.landing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.interfaces.OnSwipeListener;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.WordUtils;

/**
 * Implements OnSwipeListener so swipe attempts reach onSwipeLeft; onSwipeRight does nothing.
 */
@AutoInjector(ActivitySub.class)
public class EmailFragment extends BaseLandingFragment implements OnSwipeListener {
    /**
     * Opened by openPrivacyPolicyUrl through an ACTION_VIEW intent when the underlined
     * privacy-policy text is tapped.
     */
    private static final String PRIVACY_POLICY_URL = "http://app-vendor.example/privacy/policy.pdf";

    /**
     * Set by the injection in onCreate and used by init, initCheckBoxes and the focus, editor and
     * checkbox listeners, so it must be set before onCreateView runs.
     */
    @Inject SettingsManager mSettingsManager;
    @Inject Telemetry mTelemetry;

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind, which is why
     * onSelected and the store-box listener test mEdtEmail for null.
     */
    @BindView(R.id.edt_email) AppCompatEditText mEdtEmail;
    @BindView(R.id.tv_email_description) TextView mTvDescription;
    @BindView(R.id.cb_store_email) AppCompatCheckBox mCbStoreEmail;
    @BindView(R.id.cb_receive_news) AppCompatCheckBox mCbReceiveNews;
    @BindView(R.id.tv_privacy_policy) TextView mTvPrivacyPolicy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done here because the fragment lifecycle calls onCreate before onCreateView, and init
        // reads mSettingsManager straight away.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email, container, false);
        // Views must be bound before the three init calls, which dereference them with no null
        // checks.
        ButterKnife.bind(this, view);
        init();
        initCheckBoxes();
        initPrivacyPolicyButton();
        return view;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // && binds tighter than ||, so this reads (field present and text empty or invalid) or box
        // unchecked. Example: a valid address with the box checked gives false and swipe is
        // enabled, while the same address with the box unchecked disables it.
        if (mEdtEmail != null && (TextUtils.isEmpty(mEdtEmail.getText())
                || !WordUtils.isEmailValid(mEdtEmail.getText().toString()))
                || !mCbStoreEmail.isChecked()) {
            disableSwipeLeft();
        } else {
            enableSwipeLeft();
        }
    }

    @Override
    public void onSwipeLeft() {
        // Three cases when leaving is attempted. Box unchecked with empty or invalid text asks
        // through the alert. Box unchecked with text that passed the first test, so a valid
        // address, shakes the checkbox instead. Box checked with empty or invalid text asks again.
        // Box checked with a valid address matches no branch, and nothing changes here.
        if (!mCbStoreEmail.isChecked() && (TextUtils.isEmpty(mEdtEmail.getText())
                || !WordUtils.isEmailValid(mEdtEmail.getText().toString()))) {
            disableSwipeLeft();
            showAlertDialog();
        } else if (!mCbStoreEmail.isChecked() && !TextUtils.isEmpty(mEdtEmail.getText())) {
            disableSwipeLeft();
            shakeCheckBox();
        } else if (mCbStoreEmail.isChecked() && (TextUtils.isEmpty(mEdtEmail.getText().toString())
                || !WordUtils.isEmailValid(mEdtEmail.getText().toString()))) {
            disableSwipeLeft();
            showAlertDialog();
        }
    }

    @Override
    public void onSwipeRight() {
    }

    private void init() {
        // Pre-fills the field from the stored address and leaves it as inflated when nothing is
        // stored.
        if (!TextUtils.isEmpty(mSettingsManager.getParentEmailObservable().get())) {
            mEdtEmail.setText(mSettingsManager.getParentEmailObservable().get());
        }
        // Both messages are resolved once, while onCreateView has a Context, and the focus
        // listener captures them.
        final String errorWrongFormat = getContext().getString(R.string.wrong_email);
        final String errorEmpty = getContext().getString(R.string.email_cant_be_empty);

        mEdtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides a shown error, so an old message does not stay up while the user
                // types.
                hideError(mEdtEmail);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEdtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus. A valid address is saved and swipe
                // opens only when the store box is checked.
                // Empty text is flagged only when focus leaves.
                String emailText = mEdtEmail.getText().toString();
                if (!TextUtils.isEmpty(emailText)) {
                    if (WordUtils.isEmailValid(emailText)) {
                        if (mCbStoreEmail.isChecked()) {
                            mSettingsManager.setParentEmail(emailText);
                            enableSwipeLeft();
                        } else {
                            disableSwipeLeft();
                        }
                    } else {
                        showError(mEdtEmail, errorWrongFormat);
                    }
                } else if (!hasFocus) {
                    showError(mEdtEmail, errorEmpty);
                }
            }
        });
        mEdtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Clearing focus first fires the focus listener above. It advances only for a
                // valid address with the store box checked, and returning true consumes Done
                // either way.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mEdtEmail.clearFocus();
                    // Flag 0 asks the input method manager to hide the keyboard for the window
                    // holding the field.
                    hideKeyboard(mEdtEmail);
                    String emailText = mEdtEmail.getText().toString();
                    if (!TextUtils.isEmpty(emailText) && WordUtils.isEmailValid(emailText)
                            && mCbStoreEmail.isChecked()) {
                        mSettingsManager.setParentEmail(emailText);
                        if (getActivity() instanceof NextPageScroller) {
                            ((NextPageScroller) getActivity()).scrollNext();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initCheckBoxes() {
        // The stored address decides the store box. A non-empty valid address checks it and
        // enables the news box, and telemetry records whether email processing is on. With no
        // valid address the boxes are not touched here and only telemetry is set to false.
        if (!TextUtils.isEmpty(mSettingsManager.getParentEmail())
                && WordUtils.isEmailValid(mSettingsManager.getParentEmail())) {
            mEdtEmail.setEnabled(true);
            mCbStoreEmail.setChecked(true);
            mCbReceiveNews.setEnabled(true);
            mTelemetry.setUserPropertyEmailProcessing(true);
        } else {
            mTelemetry.setUserPropertyEmailProcessing(false);
        }
        // The news box and its telemetry property always follow the stored marketing flag, even
        // when the store box is off.
        if (mSettingsManager.isEmailMarketing()) {
            mCbReceiveNews.setChecked(true);
            mTelemetry.setUserPropertyEmailMarketing(true);
        } else {
            mCbReceiveNews.setChecked(false);
            mTelemetry.setUserPropertyEmailMarketing(false);
        }


        // These listeners are attached after the setChecked calls above, so restoring state does
        // not trigger them. Unchecking wipes the saved address and blocks swipe. Checking saves a
        // valid address and reopens swipe.
        mCbStoreEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The news box can be used only while the store box is checked.
                mCbReceiveNews.setEnabled(isChecked);
                hideError(mEdtEmail);
                if (!isChecked) {
                    mSettingsManager.setParentEmail("");
                    // If the news box was checked, this change fires its listener below, so the
                    // stored marketing flag and its telemetry are cleared too.
                    mCbReceiveNews.setChecked(false);
                    disableSwipeLeft();
                } else if (mEdtEmail != null && WordUtils.isEmailValid(mEdtEmail.getText().toString())) {
                    mSettingsManager.setParentEmail(mEdtEmail.getText().toString());
                    enableSwipeLeft();
                }
                // Runs in both directions, so telemetry follows the box even when no address is
                // saved.
                mTelemetry.setUserPropertyEmailProcessing(isChecked);
            }
        });
        mCbReceiveNews.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Marketing consent is saved on every toggle, whether or not an address is stored.
                mSettingsManager.setEmailMarketing(isChecked);
                mTelemetry.setUserPropertyEmailMarketing(isChecked);
            }
        });

    }

    private void initPrivacyPolicyButton() {
        String privacyPolicy = getResources().getString(R.string.privacy_policy);
        Spannable privacyPolicySpan = new SpannableString(privacyPolicy);
        // The underline covers the whole string, from 0 to its length, so the text reads as a
        // link.
        privacyPolicySpan.setSpan(new UnderlineSpan(), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPrivacyPolicy.setText(privacyPolicySpan);
        mTvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicyUrl();
            }
        });
    }

    private void openPrivacyPolicyUrl() {
        // Hands the address to whichever installed app handles viewing it.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(PRIVACY_POLICY_URL)));
    }

    private static void hideKeyboard(View v) {
        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private static void hideError(EditText editText) {
        // Looks at the grandparent rather than the direct parent for the TextInputLayout; if it is
        // anything else, nothing happens.
        if (editText.getParent().getParent() instanceof TextInputLayout) {
            ((TextInputLayout) editText.getParent().getParent()).setErrorEnabled(false);
        }
    }

    private void showError(EditText editText, String error) {
        // Swipe is disabled only when the error is really shown, so a field outside a
        // TextInputLayout neither shows an error nor blocks swipe.
        if (editText.getParent().getParent() instanceof TextInputLayout) {
            ((TextInputLayout) editText.getParent().getParent()).setError(error);
            ((TextInputLayout) editText.getParent().getParent()).setErrorEnabled(true);
            disableSwipeLeft();
        }
    }

    private void shakeCheckBox() {
        // The null check covers calls made after unbind has cleared the view.
        if (mCbStoreEmail != null) {
            mCbStoreEmail.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_animation));
        }
    }

    private void shakeDescription() {
        if (mTvDescription != null) {
            mTvDescription.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_animation));
        }
    }

    private void showAlertDialog() {
        // Skipped when the fragment has no Context. Because of setCancelable(false), back presses
        // and taps outside the dialog do not close it, so one of the two buttons decides.
        if (getContext() != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.email)
                    .setMessage(R.string.you_wont_be_able_to_restore)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ignore, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ignore reopens swipe and moves on only if the host activity
                            // implements NextPageScroller; otherwise only swipe is reopened.
                            enableSwipeLeft();
                            if (getActivity() instanceof NextPageScroller) {
                                ((NextPageScroller) getActivity()).scrollNext();
                            }
                        }
                    })
                    .setNegativeButton(R.string.specify_email, new DialogInterface.OnClickListener() {
                        // Specify email runs no action, so the dialog closes and swipe stays
                        // disabled from onSwipeLeft while the user enters an address.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create().show();
        }
    }

}
