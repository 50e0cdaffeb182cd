/*
 * Shows one calendar month as a label over a DAYS_IN_WEEK-column day grid driven by MonthAdapter.
 * The owner must call setCalendar before the view is created, because onCreateView always builds
 * the label from mMonthCalendar; stats may arrive before or after that, and setMonthStatsModel
 * fills the grid late if the view already exists. A day tapped in the grid returns through
 * onDaySelected and is forwarded to the OnDaySelectListener with the month's year and zero-based
 * month.
 */
package me.talnevex.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.adapters.MonthAdapter;
import me.talnevex.app.models.statistics.MonthStatsModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Month card. Displays one month in calendar
 */

public class MonthFragment extends Fragment implements MonthAdapter.DaySelectListener {

    @BindView(R.id.tv_month)
    TextView mTvMonthName;
    @BindView(R.id.rv_month)
    RecyclerView mRvMonth;

    private Calendar mMonthCalendar;
    /**
     * Day to highlight; kept here until an adapter exists, then applied in initMonth.
     */
    private int mSelectedDay;
    private MonthAdapter mMonthAdapter;
    private MonthStatsModel mMonthStatsModel;

    private OnDaySelectListener mDaySelectedListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calendar_month, container, false);
        ButterKnife.bind(this, v);

        // The grid is built only when stats already exist; otherwise setMonthStatsModel builds it
        // later.
        if(haveData()) {
            initMonth(mMonthCalendar, mMonthStatsModel);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mMonthStatsModel.getMonthDate().getTime());
        }
        mTvMonthName.setText(getMonthLabel());
        return v;
    }

    private void initMonth(Calendar calendar, MonthStatsModel statsModel){
        // Each call creates a new adapter, so a second stats model replaces the grid and reapplies
        // mSelectedDay.
        mMonthAdapter = new MonthAdapter(calendar, statsModel.getDayStatsList());
        mMonthAdapter.setDaySelectListener(this);
        mMonthAdapter.setSelectedDay(mSelectedDay);
        mRvMonth.setLayoutManager(new GridLayoutManager(getContext(), Constants.DAYS_IN_WEEK));
        mRvMonth.setAdapter(mMonthAdapter);
    }

    /**
     * This method takes month localised using system locale
     * and returns only name of month
     */
    private String getMonthName(Calendar calendar, Context context) {
        // The flags keep only the localized month name, dropping day of month and year;
        // getMonthLabel appends the year separately.
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(),
                DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY);
    }

    public Calendar getMonthCalendar() {
        return mMonthCalendar;
    }

    /**
     * sets Calendar with information about Month that this fragment represents
     */
    public void setCalendar(Calendar calendar) {
        // Copies the time into a new Calendar, so later changes to the caller's instance do not
        // move this month.
        mMonthCalendar = Calendar.getInstance();
        mMonthCalendar.setTimeInMillis(calendar.getTimeInMillis());
    }

    public void setMonthStatsModel(MonthStatsModel monthStatsModel) {
        mMonthStatsModel = monthStatsModel;
        // The pager builds a month's view before its stats are loaded; fill the grid then.
        if (getView() != null) {
            initMonth(mMonthCalendar, monthStatsModel);
        }
    }

    /**
     * get String that represents name of the month that this fragment incorporates
     * @return string with name and year
     */
    public String getMonthLabel() {
        Date monthDate = new Date();
        monthDate.setTime(mMonthCalendar.getTimeInMillis());
        String month = getMonthName(mMonthCalendar, getContext());
        String year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(monthDate);
        // capitalize upper-cases only the first letter, since some locales give month names in
        // lower case; the result is the month name, a space and the four-digit year.
        return StringUtils.capitalize(month) + " " + year;
    }

    public int getMonthNumber() {
        // Calendar.MONTH is zero-based, so January gives 0 and December 11.
        return mMonthCalendar.get(Calendar.MONTH);
    }


    public MonthStatsModel getMonthStats() {
        return mMonthStatsModel;
    }

    @Override
    public void onDaySelected(int day) {
        notifyDaySelectedListener(day);
    }

    public boolean haveData() {
        return mMonthStatsModel != null;
    }

    private void notifyDaySelectedListener(int day) {
        if(mDaySelectedListener != null) {
            // Year and month come from this fragment's calendar, the month still zero-based; the
            // day is passed on as the adapter reported it.
            mDaySelectedListener.onDaySelected(mMonthCalendar.get(Calendar.YEAR), mMonthCalendar.get(Calendar.MONTH), day);
        }
    }

    public void setDaySelectedListener(OnDaySelectListener daySelectedListener) {
        mDaySelectedListener = daySelectedListener;
    }

    public void setSelectedDay(int selectedDay) {
        mSelectedDay = selectedDay;
        // Before the grid exists the value is only stored, and initMonth picks it up.
        if(haveData() && mMonthAdapter != null) {
            mMonthAdapter.setSelectedDay(selectedDay);
        }
    }

    public void setSelectedDayLazy(int selectedDay) {
        // Stores the day without touching an existing adapter, so the grid shows it only after the
        // next initMonth.
        mSelectedDay = selectedDay;
    }

    public interface OnDaySelectListener {
        void onDaySelected(int year, int month, int day);
    }
}
