/*
 * Pages through monthly statistics from a calendar pager adapter and tells a single listener which
 * month is shown, when the year changes and when more data should be loaded. Setting an adapter
 * jumps to its last page and caches it only if it is a CalendarPagerAdapter. Each page selection
 * then runs changePage, which may ask for data and then notifies month and year changes.
 * mCurrentYear starts as the current year and is changed only by checkYearChanged.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.Calendar;

import me.talnevex.app.adapters.CalendarPagerAdapter;
import me.talnevex.app.models.statistics.MonthStatsModel;

public class CalendarViewPager extends ViewPager {

    private CalendarPagerAdapter mAdapter;
    private OnMonthChangeListener mMonthChangeListener;
    private int mCurrentYear;

    public CalendarViewPager(final Context context) {
        super(context);
        init();
    }

    public CalendarViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void changePage(final int position) {
        // When the page before this one has no data yet, and this is not the first page, the
        // listener is asked to load more. This fetches data ahead of the user scrolling back.
        if (mAdapter != null && position != 0 && !mAdapter.positionHaveData(position - 1))
            notifyNextDataRequest();

        // Notifications fire only for pages the adapter already has data for. The day count passed
        // on is the size of the month's day list, not the calendar's month length.
        if (mAdapter != null && mAdapter.positionHaveData(position)) {
            final Calendar calendar = mAdapter.getMonthCalendarByPosition(position);
            final MonthStatsModel monthStatsModel = mAdapter.getMonthStatsByPosition(position);

            notifyMonthChanged(calendar, monthStatsModel.getDayStatsList().size(), monthStatsModel);

            checkYearChanged(calendar);
        }
    }

    private void checkYearChanged(final Calendar calendar) {
        final int year = calendar.get(Calendar.YEAR);
        // Fires once per change of year. For example, moving from a December page to a
        // neighbouring January page reports the new year, and later pages in that same year report
        // nothing.
        if (year != mCurrentYear) {
            notifyYearChanged(calendar);
            mCurrentYear = year;
        }
    }

    private void init() {
        mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);

        addOnAdapterChangeListener(new OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                if (newAdapter != null) //scroll to the latest month
                    setCurrentItem(newAdapter.getCount() - 1);

                if (newAdapter instanceof CalendarPagerAdapter)
                    mAdapter = (CalendarPagerAdapter) newAdapter;
            }
        });

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changePage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void notifyMonthChanged(Calendar calendar, int dayCount, MonthStatsModel monthStatsModel) {
        if (mMonthChangeListener != null)
            mMonthChangeListener.onMonthChanged(calendar, dayCount, monthStatsModel);
    }

    private void notifyNextDataRequest() {
        if (mMonthChangeListener != null)
            mMonthChangeListener.loadNextDataRequest();
    }

    private void notifyYearChanged(final Calendar calendar) {

        if (mMonthChangeListener != null)
            mMonthChangeListener.onYearChanged(calendar);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops all notifications.
     */
    public void setMonthChangeListener(final OnMonthChangeListener monthChangeListener) {
        mMonthChangeListener = monthChangeListener;
    }

    public interface OnMonthChangeListener {
        void onMonthChanged(Calendar calendar, int dayCount, MonthStatsModel monthStatsModel);

        void loadNextDataRequest();

        void onYearChanged(Calendar calendar);
    }
}
