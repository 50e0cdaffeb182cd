/*
 * Static data-binding adapters that turn statistics models, integer times and dates into TextView
 * text, colour and visibility, and show or hide a chart container. Millisecond durations are split
 * into whole hours and leftover minutes with TimeUnit, after taking the absolute value so negative
 * balances still show as positive numbers. setHours and setMinutes choose the duration in the same
 * way, and both finish in setTimeTextColor, so the colour follows the model's group. Date adapters
 * format with the default locale, while setPerid picks a 12- or 24-hour pattern from the view's
 * first configured locale. The class keeps no state, so the adapters can run in any order.
 */
package me.talnevex.app.binding;

import android.content.Context;
import android.content.res.Configuration;
import android.databinding.BindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v4.os.ConfigurationCompat;
import android.support.v4.os.LocaleListCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.models.statistics.AppStatsModel;
import me.talnevex.app.models.statistics.DayStatsModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Only static adapters live here; the private constructor throws, so even a reflective call cannot
 * create an instance.
 */
public final class StatsTextViewBindingAdapters {

    private StatsTextViewBindingAdapters() {
        throw new AssertionError();
    }

    /**
     * Returns true when every AppStatsModel in the list has one of the two package names below.
     * Elements of any other type are skipped, so a list with no AppStatsModel at all also returns
     * true. Example: [edited, reward] gives true, while [edited, another app] returns false at the
     * second element.
     */
    private static boolean isOnlyRewardAndEdit(List models) {
        for (Object baseModel : models) {
            if (baseModel instanceof AppStatsModel) {
                AppStatsModel model = (AppStatsModel) baseModel;
                if (!model.getPackageName().equals("talnevex.edited.funtime") &&
                    !model.getPackageName().equals("talnevex.reward.funtime")) {
                    return false;
                }
            }
        }
        return true;
    }

    @BindingAdapter("android:visibility")
    public static void setChartVisibility(ConstraintLayout constraintLayout, List models) {
        // The chart is shown only when the list has at least one entry and at least one
        // AppStatsModel outside those two packages. An empty list short-circuits to GONE before
        // the loop runs.
        if (!models.isEmpty() && !isOnlyRewardAndEdit(models)) {
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            constraintLayout.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("android:keepScreenOn")
    public static void setVisibility(TextView view, int consolidatedTimeEdited) {
        // Any positive value shows the view; zero or a negative value hides it with GONE, so it
        // also takes no layout space.
        if (consolidatedTimeEdited >= 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("android:fontFamily")
    public static void setDescriptionVisibility(TextView textView, AppStatsModel statsModel) {
        // Shown only for models in the blocked group; all other groups hide the description.
        if (statsModel.getGroupId() == Constants.ID_GROUP_BLOCKED) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"android:ellipsize"})
    public static void setEditTimeVisibility(TextView textView, int funTime) {
        // Hidden only when the value is exactly zero; negative values still show the view.
        if (funTime == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("android:textAllCaps")
    public static void setHours(TextView textView, AppStatsModel statsModel) {
        long consolidatedTime;
        // Educational apps use the time that includes the balance, and every other group uses the
        // plain consolidated time. The absolute value keeps a negative total from printing a minus
        // sign.
        if (statsModel.getGroupId() == Constants.ID_GROUP_EDUC) {
            consolidatedTime = Math.abs(statsModel.getConsolidatedTimeWithBalance());
        } else {
            consolidatedTime = Math.abs(statsModel.getConsolidatedTime());
        }

        // Whole hours, truncated: 5,400,000 ms (90 minutes) shows "1".
        long hours = TimeUnit.MILLISECONDS.toHours(consolidatedTime);
        textView.setText(Long.toString(hours));
        setTimeTextColor(textView, statsModel.getGroupId());
    }

    @BindingAdapter("android:clickable")
    public static void setMinutes(TextView textView, AppStatsModel statsModel) {
        long consolidatedTime;
        if (statsModel.getGroupId() == Constants.ID_GROUP_EDUC) {
            consolidatedTime = Math.abs(statsModel.getConsolidatedTimeWithBalance());
        } else {
            consolidatedTime = Math.abs(statsModel.getConsolidatedTime());
        }

        // Minutes left after removing whole hours. For 5,400,000 ms, toMinutes gives 90 and the
        // hour part gives 60, so the result is 30.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(consolidatedTime) -
            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(consolidatedTime));
        long hours = TimeUnit.MILLISECONDS.toHours(consolidatedTime);
        // delta is the remainder below one minute. For 30,000 ms, minutes is 0 and delta is
        // 30,000, so "<1" is shown instead of "0". For 3,630,000 ms (1 h 0 min 30 s), the minute
        // slot also shows "<1". An exact zero duration still shows "0".
        long delta = consolidatedTime - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes);
        if (minutes == 0 && delta > 0) {
            textView.setText("<1");
        } else {
            textView.setText(Long.toString(minutes));
        }
        setTimeTextColor(textView, statsModel.getGroupId());
    }

    @BindingAdapter("android:scaleX")
    public static void setMinutesVisible(TextView textView, AppStatsModel statsModel) {
        // This adapter always uses the time including the balance, whatever the group. Below one
        // full minute the view becomes INVISIBLE, which keeps its space so the layout does not
        // shift.
        long consolidatedTime = Math.abs(statsModel.getConsolidatedTimeWithBalance());
        long minutes = TimeUnit.MILLISECONDS.toMinutes(consolidatedTime);
        if (minutes >= 1) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("android:visibility")
    public static void setVisible(TextView textView, AppStatsModel statsModel) {
        long consolidatedTime = Math.abs(statsModel.getConsolidatedTimeWithBalance());
        long hours = TimeUnit.MILLISECONDS.toHours(consolidatedTime);
        // Visible from one full hour (3,600,000 ms) upward, otherwise invisible but still taking
        // space.
        if (hours >= 1) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("android:foreground")
    public static void setTextColorForDiff(TextView textView, int diffTime) {
        // A positive difference uses the educational colour, a negative one the fun colour, and
        // zero uses grey.
        if (diffTime > 0) {
            textView.setTextColor(textView.getResources().getColor(R.color.color_educational));
        } else if (diffTime < 0) {
            textView.setTextColor(textView.getResources().getColor(R.color.color_fun));
        } else {
            //set grey color
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.dark_grey));
        }
    }

    /**
     * Applies the same colour rule as setTextColorForDiff, bound to a different attribute.
     */
    @BindingAdapter("android:adjustViewBounds")
    public static void setTextColor(TextView textView, int diffTime) {
        if (diffTime > 0) {
            textView.setTextColor(textView.getResources().getColor(R.color.color_educational));
        } else if (diffTime < 0) {
            textView.setTextColor(textView.getResources().getColor(R.color.color_fun));
        } else {
            //set grey color
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.dark_grey));
        }
    }

    @BindingAdapter("android:enabled")
    public static void setYear(TextView textView, Date selectedDate) {
        // Shows only the four-digit year. A new formatter is built on each call, because
        // SimpleDateFormat is not thread-safe and cannot be shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
        textView.setText(format.format(selectedDate));
    }

    @BindingAdapter("android:fontFamily")
    public static void setMonth(TextView textView, Date selectedDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedDate.getTime());
        // DateUtils gives the month name in the context's locale. StringUtils.capitalize
        // upper-cases its first character, so the label starts with a capital even where the
        // locale writes month names in lower case.
        String monthName = StringUtils.capitalize(getMonthName(calendar, textView.getContext()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
        textView.setText(monthName + " " + format.format(selectedDate));
    }

    @BindingAdapter("android:text")
    public static void setDay(TextView textView, Date selectedDate) {
        // Shows a two-digit day, the full month name and the year, in the default locale.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        textView.setText(dayFormat.format(selectedDate));
    }

    private static String getMonthName(Calendar calendar, Context context) {
        // FORMAT_SHOW_DATE combined with NO_MONTH_DAY and NO_YEAR leaves only the month name.
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE |
            DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_NO_YEAR);
    }

    @BindingAdapter("android:autoLink")
    public static void setPerid(TextView textView, DayStatsModel statsModel) {
        Date dateStart = new Date(statsModel.getStartActivityTime());
        Date dateEnd = new Date(statsModel.getEndActivityTime());
        Configuration configuration = textView.getResources().getConfiguration();
        LocaleListCompat locales = ConfigurationCompat.getLocales(configuration);
        // Only the first locale of the view's configuration decides the pattern.
        Locale locale = locales.get(0);
        SimpleDateFormat timeFormat;
        // The 12-hour pattern is used only for an exact en_GB or en_US match. Any other locale,
        // including English with no country, gets the 24-hour pattern. The AM/PM text itself still
        // comes from Locale.getDefault().
        if (locale.equals(Locale.UK) || locale.equals(Locale.US)) {
            timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        } else {
            timeFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
        }
        textView.setText(timeFormat.format(dateStart) + " - " + timeFormat.format(dateEnd));
    }

    @BindingAdapter("android:text")
    public static void setText(TextView textView, int text) {
        // The sentinel TIME_LESS_MINUTE is shown as "<1"; any other number is printed as a plain
        // integer using the default locale's digits.
        if (text == Constants.TIME_LESS_MINUTE) {
            textView.setText("<1");
        } else {
            textView.setText(String.format(Locale.getDefault(), "%d", text));
        }
    }

    @BindingAdapter("android:text")
    public static void setTotalTime(TextView textView, long totalTime) {
        String hoursShort = textView.getContext().getString(R.string.hours_short);
        String minutesShort = textView.getContext().getString(R.string.minutes_short);
        String secondsShort = textView.getContext().getString(R.string.seconds_short);

        // Negative totals are shown by their size. Example: 3,725,000 ms gives 1 hour, 2 minutes
        // and 5 seconds.
        totalTime = Math.abs(totalTime);
        int hours = (int) TimeUnit.MILLISECONDS.toHours(totalTime);
        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(totalTime) -
                TimeUnit.HOURS.toMinutes(hours));
        int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(totalTime) -
                TimeUnit.HOURS.toSeconds(hours) -
                TimeUnit.MINUTES.toSeconds(minutes));

        StringBuilder stringBuilder = new StringBuilder();
        // Parts equal to zero are left out, so 60,000 ms shows only the minute part, and anything
        // under one second, including zero, leaves the text empty. A trailing space remains when
        // the last printed part is hours or minutes.
        if (hours > 0) {
            stringBuilder.append(hours).append(" ").append(hoursShort).append(" ");
        }
        if (minutes > 0) {
            stringBuilder.append(minutes).append(" ").append(minutesShort).append(" ");
        }
        if (seconds > 0) {
            stringBuilder.append(seconds).append(" ").append(secondsShort);
        }

        textView.setText(stringBuilder);
    }

    /**
     * Educational and fun groups each have their own colour; every other group id falls back to
     * the blocked colour.
     */
    private static void setTimeTextColor(TextView textView, int groupId) {
        switch (groupId) {
            case Constants.ID_GROUP_EDUC:
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_educational));
                break;
            case Constants.ID_GROUP_FUN:
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_fun));
                break;
            default:
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_blocked));
                break;
        }
    }
}
