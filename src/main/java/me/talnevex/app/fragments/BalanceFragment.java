/*
 * Lets the user set the ratio between education minutes and reward coins with a nine-position
 * slider, loading and saving the ratio through SettingsManager. Positions at or right of the
 * middle give 1, 2 and up to 5 coins per minute, and positions left of it give 1 coin per 2 to 5
 * minutes. setSliderPosition maps a stored ratio to a position, getBalanceRatio maps a position
 * back, and updateLabels writes the current ratio as styled text. A landing-mode argument picks a
 * different layout and shows a spacer.
 */
package me.talnevex.app.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.fragments.landing.BaseLandingFragment;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;

@AutoInjector(ActivitySub.class)
public class BalanceFragment extends BaseLandingFragment {

    /**
     * Progress runs from 0 to 8, and SLIDER_MAX / 2 = 4 is the 1:1 position.
     */
    private static final int SLIDER_MAX = 8;
    private static final float BALANCE_UNIT = 1f;

    /**
     * Set from FRAGMENT_ENABLE_LANDING_MODE, and left false when there are no arguments.
     */
    private boolean mIsLandingMode = false;
    /**
     * Coins per education minute. Values of 1 or more are whole numbers, and values below 1 have
     * the form 1/k.
     */
    private float mBalanceRatio;

    @Inject
    Telemetry mTelemetry;
    @Inject
    SettingsManager mSettingsManager;

    @BindView(R.id.sb_balance)
    SeekBar mSkBalance;
    @BindView(R.id.tv_balance_value)
    TextView mTvBalanceValue;
    @BindView(R.id.blank_space)
    View mBlankSpace;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection goes through the activity subcomponent and must run before onCreateView reads
        // mSettingsManager.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsLandingMode = bundle.getBoolean("FRAGMENT_ENABLE_LANDING_MODE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        if (mIsLandingMode) {
            rootView = inflater.inflate(R.layout.fragment_balance_landing, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_balance, container, false);
        }
        ButterKnife.bind(this, rootView);
        // The stored ratio sets the labels and the slider before the listener is attached, so
        // setProgress does not trigger it.
        mBalanceRatio = mSettingsManager.getEducationBalanceRatio();
        updateLabels();
        setSliderPosition();
        mSkBalance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Labels follow every change, but the ratio is saved and reported only when a
                // touch drag ends.
                mBalanceRatio = getBalanceRatio(progress);
                updateLabels();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSettingsManager.setEducationBalanceRatio(mBalanceRatio);
                // The int cast truncates, so ratios below 1 are reported as 0.
                mTelemetry.setBalance((int)mBalanceRatio);
            }
        });

        mBlankSpace.setVisibility(mIsLandingMode ? View.VISIBLE : View.GONE);

        return rootView;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        enableSwipeLeft();
    }

    private void setSliderPosition() {
        mSkBalance.setMax(SLIDER_MAX); // 9 positions, the middle one is 1:1
        int sliderPosition;
        // Example: ratio 2 gives (int)(2 + 4 - 1) = 5, and ratio 1 gives 4, the middle.
        if (mBalanceRatio >= BALANCE_UNIT) {
            sliderPosition = (int) (mBalanceRatio + SLIDER_MAX / 2 - BALANCE_UNIT);
        } else {
            // ratio 1/k sits k - 2 steps left of the position just below the middle
            sliderPosition = (SLIDER_MAX / 2 - 1) - (int) (BALANCE_UNIT / mBalanceRatio - 2);
        }
        // Example: ratio 0.5 gives 3 - (int)(2 - 2) = 3, just left of the middle.
        mSkBalance.setProgress(sliderPosition);
    }

    /**
     * Inverse of setSliderPosition. Progress 6 gives 6 - 4 + 1 = 3. Progress 1 gives
     * educationMinutes = 4 - 1 - 1 + 2 = 4, so the ratio is 0.25. The ends are 1/5 at 0 and 5 at
     * 8.
     */
    private float getBalanceRatio(int progress) {
        if (progress >= SLIDER_MAX / 2) {
            return progress - SLIDER_MAX / 2 + (int) BALANCE_UNIT;
        } else {
            int educationMinutes = SLIDER_MAX / 2 - 1 - progress + 2;
            return BALANCE_UNIT / educationMinutes;
        }
    }

    /**
     * A ratio of 1 or more reads as 1 minute for that many coins, and a smaller ratio reads as
     * 1/ratio minutes for 1 coin; 0.25 gives 4 minutes for 1 coin. Nothing is drawn while the
     * fragment has no context, because the strings come from resources.
     */
    private void updateLabels() {
        int educationMinutes;
        int funMinutes;
        if (mBalanceRatio >= BALANCE_UNIT) {
            educationMinutes = 1;
            funMinutes = (int) mBalanceRatio;
        } else {
            educationMinutes = (int) (BALANCE_UNIT / mBalanceRatio);
            funMinutes = (int) BALANCE_UNIT;
        }
        if (getContext() != null) {
            String educationString = getContext().getResources().getQuantityString(R.plurals.minutes, educationMinutes, educationMinutes);
            String funString = getContext().getResources().getQuantityString(R.plurals.coins, funMinutes, funMinutes);

            String ofEducationString = getContext().getString(R.string.of_education);
            String forFunString = getString(R.string.for_fun);

            Spannable educationSpan = new SpannableString(educationString);
            // The text up to the first space is enlarged 1.15 times and made bold. Each formatted
            // plural must contain a space, because indexOf returning -1 gives an invalid span end.
            educationSpan.setSpan(new RelativeSizeSpan(1.15f), 0, educationString.indexOf(' '), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            educationSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, educationString.indexOf(' '), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            Spannable funSpan = new SpannableString(funString);
            funSpan.setSpan(new RelativeSizeSpan(1.15f), 0, funString.indexOf(' '), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            funSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, funString.indexOf(' '), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Clearing first and then appending lets the styled spans and the plain strings share
            // one TextView.
            mTvBalanceValue.setText("");
            mTvBalanceValue.append(educationSpan);
            mTvBalanceValue.append(" ");
            mTvBalanceValue.append(ofEducationString);
            mTvBalanceValue.append(" ");
            mTvBalanceValue.append("=");
            mTvBalanceValue.append(" ");
            mTvBalanceValue.append(funSpan);
            mTvBalanceValue.append(" ");
            mTvBalanceValue.append(forFunString);
        }
    }
}
