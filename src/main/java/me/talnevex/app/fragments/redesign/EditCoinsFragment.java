/*
 * Shows a dialog for changing a kid's fun time in whole-minute steps, using a number field plus
 * add and subtract buttons that repeat while held. The time is kept in seconds; the field shows
 * only whole minutes, and the leftover seconds are stored separately and added back whenever the
 * text is parsed. For example, 125 seconds shows as 2, and typing 10 gives 600 + 5 = 605 seconds.
 * onCreate loads the kid and its starting time, onCreateDialog builds the view and wires the
 * listeners, and Apply writes the new time only if it differs from the start.
 */
package me.talnevex.app.fragments.redesign;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.StatsUpdateRequestListener;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.FragmentEditCoinsBinding;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.InputFilterMinMax;
import me.talnevex.app.utils.RepeatHandler;

@AutoInjector(ActivitySub.class)
public class EditCoinsFragment extends DialogFragment {

    /**
     * Each tap, and each repeat while a button is held, moves the time by this many minutes (60
     * seconds).
     */
    private static final int FUN_TIME_CHANGE_STEP_MINUTES = 1;
    /**
     * Upper bound in minutes for the field's input filter, for addTime and for normalizeFunTime
     * (59,999,940 seconds).
     */
    private static final int MAX_FUN_MINUTES = 999999;
    /**
     * Working value edited by the buttons and the text field, in seconds; it starts equal to
     * mStartFunTimeSeconds.
     */
    private long mCurrentFunTimeSeconds;
    /**
     * Value loaded in onCreate; saveFunTime compares against it to build the delta.
     */
    private long mStartFunTimeSeconds;
    /**
     * Seconds left over after whole minutes, set by getCurrentTimeOnlyMinutes and added back in
     * updateFromFields.
     */
    private long mFunTimeReminderSeconds;
    private KidViewModel mKidViewModel;
    @BindView(R.id.edt_coins) EditText mEdtCoins;
    @BindView(R.id.btn_add_coins) AppCompatImageButton mBtnAdd;
    @BindView(R.id.btn_subs_coins) AppCompatImageButton mBtnSubtract;
    /**
     * Holds the most recent long-press repeater so the touch listener can stop it; each long press
     * replaces it.
     */
    private RepeatHandler mAddSubtrHandler;

    @Inject
    SettingsManager mSettingsManagerInterface;
    @Inject Telemetry mTelemetry;
    @Inject KidsManager mKidsManager;

    public EditCoinsFragment() {
        // Required empty public constructor
    }

    /**
     * Once initViews has attached the text watcher, this setText also runs updateFromFields, which
     * rebuilds the same seconds from minutes plus remainder.
     */
    private void updateTimeFields() {
        mEdtCoins.setText(String.format(Locale.getDefault(), "%d", getCurrentTimeOnlyMinutes()));
    }

    /**
     * Besides returning whole minutes, this refreshes the stored remainder, so it must run before
     * any parse of the field; for example, 185 seconds gives 3 and a remainder of 5.
     */
    public int getCurrentTimeOnlyMinutes() {
        final int minutes = (int) TimeUnit.SECONDS.toMinutes(mCurrentFunTimeSeconds);
        mFunTimeReminderSeconds = mCurrentFunTimeSeconds - TimeUnit.MINUTES.toSeconds(minutes);
        return minutes;
    }

    private void addTime() {
        // The cap is checked before adding, so 999998 minutes can still step up to 999999 but no
        // higher.
        if (TimeUnit.SECONDS.toMinutes(mCurrentFunTimeSeconds) < MAX_FUN_MINUTES) {
            mCurrentFunTimeSeconds = mCurrentFunTimeSeconds + TimeUnit.MINUTES.toSeconds(FUN_TIME_CHANGE_STEP_MINUTES);
            updateTimeFields();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the arguments are read, because mKidsManager is used just
        // below.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        if (getArguments() != null) {
            // The kid id comes from the fragment arguments; if the key is absent it falls back to
            // 0.
            final int kidId = getArguments().getInt("KID_ID_EXTRA", 0);
            mKidViewModel = mKidsManager.getKidModel(kidId);
            mStartFunTimeSeconds = mKidViewModel.getFunTime();
            mCurrentFunTimeSeconds = mStartFunTimeSeconds;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = View.inflate(getContext(), R.layout.fragment_edit_coins, null);
        // Binds the @BindView fields to this inflated view; initViews depends on them being set.
        ButterKnife.bind(this, view);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order matters: saving happens before dismiss, while getActivity is still
                        // available to notifyStatsRequestListener.
                        updateFunTime();
                        saveFunTime();
                        dismiss();
                    }
                })
                .setCancelable(false)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null);

        // Data binding supplies the kid model to the layout expressions.
        FragmentEditCoinsBinding binding = DataBindingUtil.bind(view);
        binding.setKid(mKidViewModel);

        initViews();

        return builder.create();
    }

    private void updateFunTime() {
    }

    private void saveFunTime() {
        // The delta is current minus start; for example, 600 to 660 passes (660, 60) to
        // setFunTime, while an unchanged value writes nothing and triggers no stats refresh.
        final long deltaFunTimeSeconds = mCurrentFunTimeSeconds - mStartFunTimeSeconds;
        if (0 != deltaFunTimeSeconds) {
            mKidViewModel.setFunTime((int) mCurrentFunTimeSeconds, (int) deltaFunTimeSeconds);
            notifyStatsRequestListener();
        }
    }

    private void notifyStatsRequestListener() {
        // The host activity is notified only when it implements StatsUpdateRequestListener;
        // otherwise the saved change goes unannounced.
        if (getActivity() instanceof StatsUpdateRequestListener) {
            ((StatsUpdateRequestListener) getActivity()).statsUpdateRequest();
        }
    }

    private void subtractTime() {
        // Floors at zero: 45 seconds becomes 0 rather than -15, while 125 becomes 65.
        if (mCurrentFunTimeSeconds <= TimeUnit.MINUTES.toSeconds(FUN_TIME_CHANGE_STEP_MINUTES)) {
            mCurrentFunTimeSeconds = 0;
        } else {
            mCurrentFunTimeSeconds -= TimeUnit.MINUTES.toSeconds(FUN_TIME_CHANGE_STEP_MINUTES);
        }
        updateTimeFields();
    }

    private void initViews() {
        // Runs before the watcher is attached below, so showing the initial value doesn't
        // re-derive the time from the text.
        updateTimeFields();
        // Limits typed minutes to the range 0 to MAX_FUN_MINUTES by way of InputFilterMinMax.
        mEdtCoins.setFilters(new InputFilter[]{new InputFilterMinMax(0, MAX_FUN_MINUTES)});
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTime();
            }
        });
        mBtnSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subtractTime();
            }
        });
        mBtnAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                // Returning true consumes the long press so the plain click does not also fire;
                // the runnable and 100L go to a new RepeatHandler, which is then started.
                mAddSubtrHandler = new RepeatHandler(new TimeChangeRunnable(true), 100L);
                mAddSubtrHandler.start();
                return true;
            }
        });
        mBtnSubtract.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                mAddSubtrHandler = new RepeatHandler(new TimeChangeRunnable(false), 100L);
                mAddSubtrHandler.start();
                return true;
            }
        });
        View.OnTouchListener btnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Releasing or cancelling the touch stops whichever repeater is running, which
                // ends the hold-to-repeat.
                if ((motionEvent.getAction() == MotionEvent.ACTION_UP) || (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
                    if ((null != mAddSubtrHandler) && (!mAddSubtrHandler.isInterrupted())) {
                        mAddSubtrHandler.interrupt();
                    }
                }
                // Returning false leaves the event unconsumed, so the button's click and
                // long-click handling still see it.
                return false;
            }
        };
        mBtnAdd.setOnTouchListener(btnTouchListener);
        mBtnSubtract.setOnTouchListener(btnTouchListener);
        TextWatcher minuteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including ones made programmatically by updateTimeFields, turns the
                // text back into seconds.
                updateFromFields();
            }
        };
        mEdtCoins.addTextChangedListener(minuteWatcher);
        View.OnKeyListener onEnterKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the soft keyboard, drops focus and consumes the key; any other key
                // returns false so normal editing proceeds.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (null != getContext()) {
                        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (null != imm) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    v.clearFocus();
                    return true;
                }
                return false;
            }
        };
        mEdtCoins.setOnKeyListener(onEnterKeyListener);
    }

    private void updateFromFields() {
        try {
            // Empty or non-numeric text throws NumberFormatException, which is caught below, so
            // mCurrentFunTimeSeconds keeps its previous value.
            int value = Integer.parseInt(mEdtCoins.getText().toString());
            // Whole minutes from the field plus the remembered remainder; for example, "10" with a
            // remainder of 5 gives 605.
            mCurrentFunTimeSeconds = (int) TimeUnit.MINUTES.toSeconds(value) + mFunTimeReminderSeconds;
            mCurrentFunTimeSeconds = normalizeFunTime(mCurrentFunTimeSeconds);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    // Out-of-range values (too large or negative) are clamped to the maximum.
    private long normalizeFunTime(long funTime) {
        long normalized = funTime;
        final long maxSeconds = MAX_FUN_MINUTES * TimeUnit.MINUTES.toSeconds(1);
        if ((funTime > maxSeconds) || (funTime < 0)) {
            normalized = maxSeconds;
        }
        return normalized;
    }

    /**
     * Runnable given to RepeatHandler on long press; the add flag picks addTime or subtractTime on
     * each run.
     */
    private class TimeChangeRunnable implements Runnable {

        private boolean add;

        private TimeChangeRunnable(boolean add) {
            this.add = add;
        }

        @Override
        public void run() {
            if (add) {
                addTime();
            } else {
                subtractTime();
            }
        }
    }
}
