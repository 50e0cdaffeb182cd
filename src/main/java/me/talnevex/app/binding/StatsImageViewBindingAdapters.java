/*
 * Binding adapters for statistics rows that show or hide indicator icons and choose their drawable
 * or tint from app, day, month and year stats models. Group indicators use the education and fun
 * arrows. Balance indicators follow the sign of a fun-time balance: the education arrow for
 * positive and the fun arrow for negative. Some methods are bound through attributes such as
 * android:scaleX or android:keepScreenOn, but they only set visibility. INVISIBLE keeps the row's
 * spacing, while GONE removes the view from layout.
 */
package me.talnevex.app.binding;

import android.databinding.BindingAdapter;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.models.statistics.AppStatsModel;
import me.talnevex.app.models.statistics.DayStatsModel;
import me.talnevex.app.models.statistics.MonthStatsModel;
import me.talnevex.app.models.statistics.YearStatsModel;

public final class StatsImageViewBindingAdapters {
    /**
     * Static-only holder; creating an instance throws.
     */
    public StatsImageViewBindingAdapters() {
        throw new AssertionError();
    }

    @BindingAdapter("android:src")
    public static void setAppGroupIndicator(ImageView view, @NonNull AppStatsModel vm) {
        // Only the education and fun groups get an arrow; other groups hide it but keep its space.
        switch (vm.getGroupId()) {
            case Constants.ID_GROUP_EDUC:
                view.setImageResource(R.drawable.vec_arrow_education);
                view.setVisibility(View.VISIBLE);
                break;
            case Constants.ID_GROUP_FUN:
                view.setImageResource(R.drawable.vec_arrow_fun);
                view.setVisibility(View.VISIBLE);
                break;
            default:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @BindingAdapter("android:scaleX")
    public static void setMinutesVisible(ImageView view, AppStatsModel vm) {
        // The sign is ignored, so at least 60,000 ms of consolidated time in either direction
        // shows the view. For example, -90,000 ms is one minute and shows, while 59,999 ms
        // truncates to zero and hides.
        if (TimeUnit.MILLISECONDS.toMinutes(Math.abs(vm.getConsolidatedTime())) >= 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("android:visibility")
    public static void setVisible(ImageView view, AppStatsModel vm) {
        // The same test at hour granularity, on the time including balance: a magnitude of
        // 3,600,000 ms or more shows the view.
        if (TimeUnit.MILLISECONDS.toHours(Math.abs(vm.getConsolidatedTimeWithBalance())) >= 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("android:src")
    public static void setBalanceIndicator(ImageView view, DayStatsModel vm) {
        // A positive balance shows the education arrow, a negative one the fun arrow, and zero
        // hides the indicator.
        if (vm.getDayFunTimeBalance() > 0) {
            view.setImageResource(R.drawable.vec_arrow_education);
            view.setVisibility(View.VISIBLE);
        } else if (vm.getDayFunTimeBalance() < 0) {
            view.setImageResource(R.drawable.vec_arrow_fun);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("android:src")
    public static void setMonthBalanceIndicator(ImageView view, MonthStatsModel vm) {
        // Unlike the day and year variants, this accepts a null month model and hides the
        // indicator.
        if (vm != null && vm.getMonthFunTimeBalance() > 0) {
            view.setImageResource(R.drawable.vec_arrow_education);
            view.setVisibility(View.VISIBLE);
        } else if (vm != null && vm.getMonthFunTimeBalance() < 0) {
            view.setImageResource(R.drawable.vec_arrow_fun);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("android:src")
    public static void setYearBalanceIndicator(ImageView view, YearStatsModel vm) {
        if (vm.getYearFunTimeBalance() > 0) {
            view.setImageResource(R.drawable.vec_arrow_education);
            view.setVisibility(View.VISIBLE);
        } else if (vm.getYearFunTimeBalance() < 0) {
            view.setImageResource(R.drawable.vec_arrow_fun);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("android:keepScreenOn")
    public static void setVisibility(ImageView view, int timeDifference) {
        // The threshold applies to the magnitude in the value's own units: -4000 shows the view,
        // and 3599 hides it.
        if (Math.abs(timeDifference) >= 3600) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("android:nextFocusDown")
    public static void setLockVisibility(ImageView view, AppStatsModel app) {
        // The lock icon shows only for the blocked group; for other groups it is removed from
        // layout.
        if (app.getGroupId() == Constants.ID_GROUP_BLOCKED) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("android:baseline")
    public static void setEditTimeIconVisibility(ImageView view, int funTime) {
        // Any nonzero edited time, positive or negative, shows the icon.
        if (funTime == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("android:clickable")
    public static void setCrystalVisibility(ImageView view, int funTime) {
        // Only positive fun time shows the view; zero or negative removes it.
        if (funTime > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("android:tint")
    public static void setEditIconColor(ImageView view, DayStatsModel day) {
        // SRC_IN recolours the icon's shape: positive edits take the educational colour and
        // negative edits the fun colour. At zero the existing filter is left as it is.
        int funTime = day.getEditedFunTime();
        if (funTime > 0) {
            view.setColorFilter(view.getContext().getResources().getColor(R.color.color_educational), PorterDuff.Mode.SRC_IN);
        } else if (funTime < 0) {
            view.setColorFilter(view.getContext().getResources().getColor(R.color.color_fun), PorterDuff.Mode.SRC_IN);
        }
    }
}
