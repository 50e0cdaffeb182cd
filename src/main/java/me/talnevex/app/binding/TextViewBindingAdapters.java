/*
 * Binding adapters for TextViews: text from a resource id, styled text, app status with a live
 * countdown, statistics times, group headers, billing labels and the avatar button. The only
 * shared state is the static countDownTimer: setAppStatusText cancels it on each binding, and
 * showCountDown replaces it. An attach-state listener stops the timer when the view leaves the
 * window and restarts it from the same end time when the view returns. countToString formats a
 * seconds total as HH:MM:SS for the countdown.
 */
package me.talnevex.app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.AppBillingModel;
import me.talnevex.app.models.statistics.AppStatsModel;
import me.talnevex.app.service.ServiceManager;

public final class TextViewBindingAdapters {

    /**
     * Holds the timer of the latest countdown so that the next binding can cancel it. It is set to
     * null when the view showing that timer detaches.
     */
    private static CountDownTimer countDownTimer;

    private TextViewBindingAdapters() {
        throw new AssertionError();
    }

    @BindingAdapter("android:textId")
    public static void setTextFromObservableResource(TextView textView, ObservableInt resource) {
        // Text is set only when the id resolves to a resource name. An unknown id, such as 0,
        // throws NotFoundException, which is logged, and the view keeps its current text.
        if (isValidTextResource(textView.getContext(), resource.get())) {
            textView.setText(resource.get());
        }
    }

    private static boolean isValidTextResource(Context context, int resId) {
        boolean isResourceValid = false;
        try {
            String resourceName = context.getResources().getResourceName(resId);
            isResourceValid = resourceName != null;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return isResourceValid;
    }

    @BindingAdapter("android:text")
    public static void setSpannableText(TextView textView, final SpannedString spannedString) {
        // Cleared first so that the append replaces the old text instead of adding to it.
        textView.setText("");
        textView.append(spannedString);
    }

    @BindingAdapter({"android:setAppStatusText", "android:setAppResumeTimer", "android:setAppStatusTrigger"})
    public static void setAppStatusText(TextView view, ServiceManager serviceManager, SettingsManager settingsManager, ObservableBoolean sleepTrigger) {
        // Cancelling the earlier countdown stops it from writing into its view once the bindings
        // change.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long endDate = settingsManager.getFutureRestartTime();
        // Sleep mode takes priority over a pending restart time. A restart time of zero or less
        // shows the turn-on text.
        if (sleepTrigger.get()) {
            view.setText(R.string.sleep_mode);
        } else if (endDate > 0) {
            showCountDown(view, endDate);
        } else {
            view.setText(R.string.turn_on);
        }
    }

    private static void showCountDown(TextView view, long endDate) {
        long currentDate = System.currentTimeMillis();
        // The seconds left are truncated toward zero. The first text is set at once, so a value
        // shows before the first tick.
        long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(endDate - currentDate);
        view.setText(countToString(secondsLeft));
        // Ticks once a second, counting down from the truncated seconds; onFinish shows 00:00:00.
        final CountDownTimer timer = new CountDownTimer(TimeUnit.SECONDS.toMillis(secondsLeft),
            TimeUnit.SECONDS.toMillis(1)) {
            public void onTick(long millisUntilFinished) {
                view.setText(countToString(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
            }

            public void onFinish() {
                view.setText(countToString(0));
            }
        };
        // Stored in the static field so that setAppStatusText and the detach listener can find and
        // cancel it.
        countDownTimer = timer;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean stopped;

            @Override
            public void onViewAttachedToWindow(View v) {
                // Only after a detach has stopped this timer does reattaching remove the listener
                // and start a fresh countdown from the same end date. A fresh countdown starts
                // only if no other timer was stored in the meantime, and that call registers its
                // own listener.
                if (stopped) {
                    v.removeOnAttachStateChangeListener(this);
                    if (countDownTimer == null) {
                        showCountDown(view, endDate);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Only the timer still stored in the field is cancelled and marked as stopped. If
                // a newer binding replaced it, setAppStatusText has already cancelled it, so this
                // listener is simply removed.
                if (countDownTimer == timer) {
                    timer.cancel();
                    countDownTimer = null;
                    stopped = true;
                } else {
                    v.removeOnAttachStateChangeListener(this);
                }
            }
        });
        timer.start();
    }

    @BindingAdapter("android:text")
    public static void setStatsTime(TextView textView, AppStatsModel statsModel) {
        long time = statsModel.getConsolidatedTime();
        String minutes = textView.getContext().getString(R.string.minutes);
        String seconds = textView.getContext().getString(R.string.seconds);
        // Negative times are flipped so the digits stay positive; the sign comes from the group
        // instead.
        if (time < 0) time *= (-1);
        // Minutes do not wrap at the hour: 3,725,000 ms prints as 62 minutes and 05 seconds, each
        // padded to two digits.
        String sTime = String.format(Locale.getDefault(), "%02d %s, %02d %s",
            TimeUnit.MILLISECONDS.toMinutes(time), minutes,
            TimeUnit.MILLISECONDS.toSeconds(time) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)), seconds);
        SpannableString signSpan;
        // Educational apps get a green "+", fun apps a red "-", and every other group gets no
        // sign.
        if (statsModel.getGroupId() == Constants.ID_GROUP_EDUC) {
            signSpan = new SpannableString("+");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GREEN);
            signSpan.setSpan(foregroundColorSpan, 0, signSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (statsModel.getGroupId() == Constants.ID_GROUP_FUN) {
            signSpan = new SpannableString("-");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            signSpan.setSpan(foregroundColorSpan, 0, signSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            signSpan = new SpannableString("");
        }
        // Clearing and then appending puts the coloured sign span and the plain time into one
        // text.
        textView.setText("");
        textView.append(signSpan);
        textView.append(sTime);
    }

    @BindingAdapter("android:parentEmail")
    public static void setParentEmail(TextView textView, ObservableString email) {
        // A null or empty email shows the prompt string instead.
        if (!TextUtils.isEmpty(email.get())) {
            textView.setText(email.get());
        } else {
            textView.setText(R.string.enter_your_email);
        }
    }

    @BindingAdapter("android:text")
    public static void setText(TextView textView, int text) {
        // The sentinel TIME_LESS_MINUTE shows "<1"; every other value is printed as an integer in
        // the default locale.
        if (text == Constants.TIME_LESS_MINUTE) {
            textView.setText("<1");
        } else {
            textView.setText(String.format(Locale.getDefault(), "%d", text));
        }
    }

    @BindingAdapter("android:user_name")
    public static void setUserName(TextView textView, ObservableString observableString) {
        // Wraps the value in parentheses; a null value prints as "(null)".
        textView.setText(String.format("(%s)", observableString.get()));
    }

    @BindingAdapter("android:text")
    public static void setText(TextView textView, ObservableSpannedString spannedString) {
        textView.setText(spannedString.get());
        // LinkMovementMethod makes the link spans clickable. The link colour is then set to the
        // default text colour, so links do not stand out by colour.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(textView.getTextColors().getDefaultColor());
    }

    @BindingAdapter("android:setFunTimeMinutes")
    public static void setFunMinutes(TextView textView, int elapsedSeconds) {
        // Whole minutes, truncated: 119 seconds shows 1.
        long minutes = TimeUnit.SECONDS.toMinutes(elapsedSeconds);
        textView.setText(String.format(Locale.getDefault(), "%d", minutes));
    }

    @BindingAdapter({"setAppsCount", "setGroupName"})
    public static void setGroupHeaderText(TextView textView, ObservableInt appsCount, int groupId) {
        // The group id picks the label, and the app count follows in parentheses. An id outside
        // the four cases leaves the text unchanged.
        switch (groupId) {
            case Constants.ID_GROUP_NEUTRAL:
                textView.setText(String.format(Locale.getDefault(), "%s (%d)", textView.getContext().getString(R.string.neutral_apps), appsCount.get()));
                break;
            case Constants.ID_GROUP_FUN:
                textView.setText(String.format(Locale.getDefault(), "%s (%d)", textView.getContext().getString(R.string.fun_applications), appsCount.get()));
                break;
            case Constants.ID_GROUP_EDUC:
                textView.setText(String.format(Locale.getDefault(), "%s (%d)", textView.getContext().getString(R.string.educational_apps), appsCount.get()));
                break;
            case Constants.ID_GROUP_BLOCKED:
                textView.setText(String.format(Locale.getDefault(), "%s (%d)", textView.getContext().getString(R.string.blocked_apps), appsCount.get()));
                break;
        }
    }

    /**
     * Splits a seconds total into parts: 3,725 gives 01:02:05. Hours do not wrap at 24.
     */
    private static String countToString(long totalSeconds) {
        long hours = TimeUnit.SECONDS.toHours(totalSeconds);
        long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) -
                TimeUnit.HOURS.toMinutes(hours);
        long seconds = totalSeconds - TimeUnit.HOURS.toSeconds(hours) -
                TimeUnit.MINUTES.toSeconds(minutes);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    @BindingAdapter("android:billingText")
    public static void setBillingText(TextView textView, AppBillingModel appBillingModel){
        // A donation takes priority over a subscription, and a subscription over a trial. If none
        // applies, the text is not changed.
        if (appBillingModel.isBoughtByDonate()) {
            textView.setText(R.string.donate);
        } else if (appBillingModel.isSubscribed()) {
            textView.setText(getSubsTextResource(appBillingModel.getSku()));
        } else if (appBillingModel.isTrial()) {
            textView.setText(getTrialLeftDays(textView.getContext(), appBillingModel.getTrialEndTime()));
        }
    }

    private static int getSubsTextResource(String key) {
        // Matched by substring of the SKU. A SKU containing none of the three markers falls back
        // to the app name string.
        if (key.contains("1month")) {
            return R.string.bronze;
        } else if (key.contains("3month")) {
            return R.string.silver;
        } else if (key.contains("12month")) {
            return R.string.gold;
        }
        return R.string.app_name;
    }

    private static String getTrialLeftDays(Context context, long endTrialDate) {
        int trialDaysLeft = 0;
        // Days are truncated and stay at zero once the end time has passed, so 1.9 days left shows
        // the form for 1. The same count chooses the plural form and fills the format argument.
        long leftTime = endTrialDate - System.currentTimeMillis();
        if (leftTime > 0) {
            trialDaysLeft = (int) TimeUnit.MILLISECONDS.toDays(leftTime);
        }
        return context.getResources().getQuantityString(R.plurals.trial_days_left, trialDaysLeft, trialDaysLeft);
    }

    @BindingAdapter("android:text")
    public static void setAvatarButtonText(TextView textView, ObservableBitmap observableBitmap) {
        // With no bitmap, the button offers to create an avatar; otherwise it offers to edit the
        // existing one.
        if (observableBitmap.get() == null) {
            textView.setText(textView.getContext().getString(R.string.create_own_avatar));
        } else {
            textView.setText(textView.getContext().getString(R.string.edit_own_avatar));
        }
    }

}
