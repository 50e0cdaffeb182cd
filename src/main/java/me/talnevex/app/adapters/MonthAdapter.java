/*
 * Lays out one month as a calendar grid. The first row holds weekday labels starting on Monday,
 * then blank cells pad up to the weekday of the 1st, then each day gets one checkable button.
 * getItemViewType, getItemCount and onBindViewHolder all derive positions from the same label
 * count and leading offset, so the three must stay in step. Each day button reads its
 * DayStatsModel at index dayNumber - 1, is disabled when its date lies in the future, and shows an
 * arrow from the day's balance. Selection works by unchecking every other remembered button, and
 * the chosen day is reported through DaySelectListener.
 */
package me.talnevex.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dunst.check.CheckableButton;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.models.statistics.DayStatsModel;
import me.talnevex.app.utils.DateUtils;

import org.apache.commons.lang3.StringUtils;

public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types in grid order: labels fill the first row, empty cells pad before day 1, and day
     * cells follow.
     */
    private static final int TYPE_DAY_LABEL = 1;
    private static final int TYPE_DAY = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * Holds a copy of the caller's time, so later changes to the argument do not shift the grid;
     * getFirstDayOfMonthWeekNumber resets it to day 1 on every call.
     */
    private Calendar mMonth = Calendar.getInstance();
    private List<DayStatsModel> mDaysStats;
    private String[] mDaysLabels;
    /**
     * Every day button bound so far. A recycled holder adds the same button again, which the set
     * ignores; checkButton and isAnyDayChecked scan all of them.
     */
    private Set<CheckableButton> mDayButtons;
    /**
     * Day number chosen through setSelectedDay; it stays 0 until set, and 0 matches no day.
     */
    private int mSelectedDay;
    private DaySelectListener mDaySelectListener;

    public interface DaySelectListener {
        void onDaySelected(int dayNumber);
    }

    public MonthAdapter(Calendar month, List<DayStatsModel> daysStats) {
        mMonth.setTimeInMillis(month.getTimeInMillis());
        mDaysStats = daysStats;
        mDaysLabels = getDaysLabels();
        mDayButtons = new HashSet<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 7 labels and the 1st on a Wednesday (offset 2), positions 0-6 are labels,
        // 7-8 are empty and 9 onward are days.
        int firstDayOfMonthWeekNumber = getFirstDayOfMonthWeekNumber();

        if (position >= 0 && position < mDaysLabels.length) {
            return TYPE_DAY_LABEL;
        }

        // A month starting on Monday has offset 0 and so no padding cells.
        if (firstDayOfMonthWeekNumber != 0
                && position >= mDaysLabels.length
                && position < (mDaysLabels.length + firstDayOfMonthWeekNumber)) {

            return TYPE_EMPTY;
        }

        return TYPE_DAY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DAY_LABEL:
                View dayLabelView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.day_label_item, parent, false);

                return new DayLabelViewHolder(dayLabelView);

            case TYPE_DAY:
                View dayView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.calendar_day_item, parent, false);

                return new DayViewHolder(dayView);

            case TYPE_EMPTY:
                View emptyView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.calendar_emty_item, parent, false);

                return new EmptyViewHolder(emptyView);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty cells need no binding and keep their inflated layout.
        if (holder.getItemViewType() == TYPE_DAY_LABEL) {
            bindDayLabelViewHolder((DayLabelViewHolder) holder, position);
        } else if (holder.getItemViewType() == TYPE_DAY) {
            // Subtracts the label row and the padding. With 7 labels and offset 2, position 9
            // gives day 1 and position 38 gives day 30.
            int dayNumber =  position - mDaysLabels.length + 1 - getFirstDayOfMonthWeekNumber();
            bindDayViewHolder((DayViewHolder) holder, dayNumber);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 7 labels, offset 2 and a 31-day month give 40 cells.
        return mDaysLabels.length + getFirstDayOfMonthWeekNumber() + getDaysInMonthCount();
    }

    private void bindDayViewHolder(final DayViewHolder holder, final int dayNumber) {
        mDayButtons.add(holder.getBtnDay());
        // Checks and reports today's button only while no remembered button is checked, which
        // gives a default selection on first display.
        if (isCurrentDayButton(mDaysStats.get(dayNumber - 1)) && !isAnyDayChecked()) {
            holder.getBtnDay().setChecked(true);
            notifyDaySelectListener(dayNumber);
        }

        // The three branches re-apply mSelectedDay, each only to a non-future day: an exact match
        // below the month's last day; the last day when the selection is at or past it; or the
        // latest non-future day when the selection lies beyond it. Example: if today is the 12th
        // and the selection is 20, day 12 takes the third branch, because day 13 is in the future
        // and 20 >= 12.
        if (mSelectedDay == dayNumber
                && mSelectedDay < mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                && !isFutureDate(mDaysStats.get(dayNumber - 1))) {
            holder.getBtnDay().setChecked(true);
            checkButton(holder.getBtnDay());
        } else if(mSelectedDay >= mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                && dayNumber == mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                && !isFutureDate(mDaysStats.get(dayNumber - 1))) {
            holder.getBtnDay().setChecked(true);
            checkButton(holder.getBtnDay());
        } else if (mDaysStats.size() > dayNumber
                && !isFutureDate(mDaysStats.get(dayNumber - 1))
                && isFutureDate(mDaysStats.get(dayNumber))
                && mSelectedDay >= dayNumber) {
            holder.getBtnDay().setChecked(true);
            checkButton(holder.getBtnDay());
        }

        // Formats the number with the default locale, so the digits follow the device language.
        holder.getBtnDay().setText(String.format(Locale.getDefault(), "%d", dayNumber));
        holder.getBtnDay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks all other buttons, reports the day, then forces this button on, so
                // tapping the already selected day leaves it checked.
                checkButton(holder.getBtnDay());
                notifyDaySelectListener(dayNumber);
                if (!holder.getBtnDay().isChecked()) {
                    holder.getBtnDay().toggle();
                }
            }
        });

        // Future days cannot be tapped and show no balance arrow.
        if (isFutureDate(mDaysStats.get(dayNumber - 1))) {
            holder.getBtnDay().setEnabled(false);
            holder.getIvDayArrow().setVisibility(View.INVISIBLE);
        } else {
            holder.getBtnDay().setEnabled(true);
            setDayArrow(mDaysStats.get(dayNumber - 1), holder.getIvDayArrow());
        }
    }

    private void bindDayLabelViewHolder(DayLabelViewHolder holder, int position) {
        holder.getTvDayLabel().setText(mDaysLabels[position]);
    }

    private void checkButton(CheckableButton btnDay) {
        for (CheckableButton button : mDayButtons) {
            if (button != btnDay) {
                button.setChecked(false);
            }
        }
    }

    private int getDaysInMonthCount() {
        return mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private String[] getDaysLabels() {
        String[] tmpDaysLabels = new String[Constants.DAYS_IN_WEEK];
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Starting from Sunday and adding one day before each read makes the first label Monday
        // and the last Sunday; capitalize upper-cases the first letter for locales whose short
        // names are lowercase.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        for (int i = 0; i < Constants.DAYS_IN_WEEK; ++i) {
            calendar.add(Calendar.DAY_OF_WEEK, 1);
            tmpDaysLabels[i] = StringUtils.capitalize(
                    calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        }

        return tmpDaysLabels;
    }

    // Number of empty cells before the 1st of the month in a Monday-first week
    private int getFirstDayOfMonthWeekNumber() {
        // Moves the shared mMonth to day 1 as a side effect. Calendar.DAY_OF_WEEK runs from
        // Sunday=1 to Saturday=7, so adding 5 and taking the week-length modulus maps Monday (7)
        // to 0, Wednesday (9) to 2 and Sunday (6) to 6.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        return (mMonth.get(Calendar.DAY_OF_WEEK) + 5) % Constants.DAYS_IN_WEEK;
    }

    private boolean isAnyDayChecked() {
        for (CheckableButton checkableButton : mDayButtons) {
            if (checkableButton.isChecked()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Equality of the values DateUtils.dateToRawDay returns for the stats date and for now;
     * isFutureDate below uses the same pair with a greater-than test.
     */
    private boolean isCurrentDayButton(DayStatsModel dayStats) {
        Date dateDayStats = DateUtils.dateToRawDay(dayStats.getDayDate());
        Date currentDate = DateUtils.dateToRawDay(new Date());
        return dateDayStats.getTime() == currentDate.getTime();
    }

    private boolean isFutureDate(DayStatsModel dayStats) {
        Date dateDayStats = DateUtils.dateToRawDay(dayStats.getDayDate());
        Date currentDate = DateUtils.dateToRawDay(new Date());

        return dateDayStats.getTime() > currentDate.getTime();
    }

    private void notifyDaySelectListener(int day) {
        if (mDaySelectListener != null) {
            mDaySelectListener.onDaySelected(day);
        }
    }

    /**
     * The arrow follows the sign of balance plus edited plus reward time. Example: a balance of
     * -30 with 10 edited and 5 reward gives -15, so the fun arrow shows; a sum of 0 hides it.
     */
    private void setDayArrow(DayStatsModel dayStats, ImageView ivDayArrow) {
        int editedTime = dayStats.getEditedFunTime();
        int rewardTime = dayStats.getRewardFunTime();

        if ((dayStats.getDayFunTimeBalance() + editedTime + rewardTime) > 0) {
            ivDayArrow.setImageResource(R.drawable.vec_arrow_education);
            ivDayArrow.setVisibility(View.VISIBLE);
        } else if ((dayStats.getDayFunTimeBalance() + editedTime + rewardTime) < 0) {
            ivDayArrow.setImageResource(R.drawable.vec_arrow_fun);
            ivDayArrow.setVisibility(View.VISIBLE);
        } else {
            ivDayArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With no listener set, selections are not reported at all.
     */
    public void setDaySelectListener(DaySelectListener daySelectListener) {
        mDaySelectListener = daySelectListener;
    }

    public void setSelectedDay(int selectedDay) {
        mSelectedDay = selectedDay;
        // Rebinds every cell so the selection branches in bindDayViewHolder run again.
        notifyDataSetChanged();
    }

    private class DayLabelViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDayLabel;

        DayLabelViewHolder(View itemView) {
            super(itemView);

            tvDayLabel = itemView.findViewById(R.id.tv_day_label);
        }

        TextView getTvDayLabel() {
            return tvDayLabel;
        }
    }

    private class DayViewHolder extends RecyclerView.ViewHolder {

        private CheckableButton btnDay;
        private ImageView ivDayArrow;

        DayViewHolder(View itemView) {
            super(itemView);

            btnDay = itemView.findViewById(R.id.btn_day);
            ivDayArrow = itemView.findViewById(R.id.iv_balance_arrow);
        }

        CheckableButton getBtnDay() {
            return btnDay;
        }

        ImageView getIvDayArrow() {
            return ivDayArrow;
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
