package me.talnevex.app.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

import java.util.Calendar;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.StatsUpdateRequestListener;
import me.talnevex.app.adapters.CalendarPagerAdapter;
import me.talnevex.app.adapters.DayAppStatsRecyclerAdapter;
import me.talnevex.app.adapters.listeners.MontAppStatsRecyclerAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.FragmentProfileStatsBinding;
import me.talnevex.app.databinding.StatsDayDescriptionBinding;
import me.talnevex.app.databinding.StatsMonthDescriptionBinding;
import me.talnevex.app.databinding.StatsYearDescriptionBinding;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.ChartBuilderNew;
import me.talnevex.app.managers.MainStatsHolder;
import me.talnevex.app.models.statistics.DayStatsModel;
import me.talnevex.app.models.statistics.MonthStatsModel;
import me.talnevex.app.models.statistics.YearStatsModel;
import me.talnevex.app.widgets.CalendarViewPager;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Show kid's statistics by day, month, year
 */

@AutoInjector(ActivitySub.class)
public class ProfileStatsFragment extends Fragment implements MonthFragment.OnDaySelectListener,
        CalendarViewPager.OnMonthChangeListener, StatsUpdateRequestListener {

    @BindView(R.id.sv_root_scroll)
    NestedScrollView mSvRootScroll;

    // Top level containers
    @BindView(R.id.el_day_container) ExpandableLayout mElDayStatsContainer;
    @BindView(R.id.el_month_container) ExpandableLayout mElMonthStatsContainer;
    @BindView(R.id.el_year_container) ExpandableLayout mElYearStatsContainer;

    // Expandable layout clickable titles
    @BindView(R.id.ll_day_title) LinearLayout mDayTitle;
    @BindView(R.id.ll_month_title) LinearLayout mMonthTitle;
    @BindView(R.id.ll_year_title) LinearLayout mYearTitle;

    // Expandable layout arrows
    @BindView(R.id.iv_day_arrow) AppCompatImageView mDayArrow;
    @BindView(R.id.iv_month_arrow) AppCompatImageView mMonthArrow;
    @BindView(R.id.iv_year_arrow) AppCompatImageView mYearArrow;

    // Day containers
    @BindView(R.id.lc_day_chart) LineChart mDayChart;
    @BindView(R.id.rv_day_apps_list) RecyclerView mRvDayStatsList;

    // Month container
    @BindView(R.id.rv_month_apps_list) RecyclerView mRvMonthStatsList;

    // Year container
    @BindView(R.id.rv_year_apps_list) RecyclerView mRvYearStatsList;

    // Calendar
    private CalendarPagerAdapter mCalendarAdapter;
    private Calendar mCalendarViewCalendar;
    @BindView(R.id.vp_calendar) CalendarViewPager mVpCalendar;

    @BindView(R.id.ib_scroll_left) ImageButton mIbScrollLeft;
    @BindView(R.id.ib_scroll_right) ImageButton mIbScrollRight;

    @Inject ChartBuilderNew mChartBuilder;

    @Inject
    AppStatsManager mAppStatsManager;

    @Inject
    MainStatsHolder mMainStatsHolder;

    // Data binding
    private FragmentProfileStatsBinding mRootBinding;
    private StatsDayDescriptionBinding mDayDescriptionBinding;
    private StatsMonthDescriptionBinding mMonthDescriptionBinding;
    private StatsYearDescriptionBinding mYearDescriptionBinding;

    private MonthStatsModel mCurrentMonthStats;
    private DayAppStatsRecyclerAdapter mDayStatsAdapter;

    private int mKidId;

    private ViewPager.OnPageChangeListener mPageChangeListener;

    // The first onPageScrolled call is not a user swipe
    private boolean isFirstScroll = true;

    /**
     * Lets the host know which screen area must not be swiped
     */
    public interface OnSwipeExceptListener {
        void setExceptArea(int min, int max);
    }

    private void disableSwipeInParentViewPager() {
        // A host that does not implement OnSwipeExceptListener gets no excluded area, and the call
        // does nothing.
        if (getActivity() instanceof OnSwipeExceptListener) {
            ((OnSwipeExceptListener) getActivity())
                    .setExceptArea(mVpCalendar.getTop(), mVpCalendar.getBottom());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);

        // The instance is kept across configuration changes, so onCreate does not run again then.
        // The injected managers and mKidId stay set while the view is recreated.
        setRetainInstance(true);

        // If the key is absent, the kid id falls back to 0.
        mKidId = getArguments().getInt("KID_ID_EXTRA", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_stats, container, false);

        // Make data binding available for all sub layouts
        mRootBinding = DataBindingUtil.bind(rootView);
        mDayDescriptionBinding = DataBindingUtil.bind(rootView.findViewById(R.id.day_description_layout));
        mMonthDescriptionBinding = DataBindingUtil.bind(rootView.findViewById(R.id.month_description_layout));
        mYearDescriptionBinding = DataBindingUtil.bind(rootView.findViewById(R.id.year_description_layout));

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume rebuilds the calendar adapter, the day, month and year views, and the title
        // listeners.
        statsUpdateRequest();
    }

    /**
     * Init and update all stats layouts
     */
    @Override
    public void statsUpdateRequest() {
        initCalendar();

        initDay();

        // Refresh day list and arrows a bit later
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDayStatsAdapter.notifyDataSetChanged();
                // Show calendar arrows
                showArrows();
            }
        }, 100);
    }

    /**
     * Create calendar, get current month data and, if needed, the previous month's stats
     */
    private void initCalendar() {
        mVpCalendar.setMonthChangeListener(this);

        mCalendarAdapter = new CalendarPagerAdapter(getChildFragmentManager(), this);

        mVpCalendar.setAdapter(mCalendarAdapter);

        mCalendarViewCalendar = Calendar.getInstance();

        MonthStatsModel current = mMainStatsHolder.getMonthStats(mKidId, mCalendarViewCalendar);
        mCurrentMonthStats = current;
        mCalendarAdapter.setMonthData(current);
        // The current month has just been added. A count above one means the adapter wants an
        // earlier month as well, so load one month back.
        if (mCalendarAdapter.getMonthCount() > 1) {
            loadNextMonthData();
        }

        updateMonthView(current);

        // The year view always starts on the year that contains today.
        updateYearView(null);

        if (mPageChangeListener != null) {
            mVpCalendar.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                // The flag is a field and is never set back to true. Only the very first scroll
                // callback in this instance's lifetime skips hiding the arrows.
                if (isFirstScroll) {
                    // Ignore this one, as not actual user swipe
                    isFirstScroll = false;
                } else {
                    // Hide arrows while user scrolls
                    hideArrows();
                }

                // Keep parent pager from swiping over the calendar area
                disableSwipeInParentViewPager();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // This is called on every state change, including the start of a drag. The
                // hideArrows call in onPageScrolled then hides the arrows again while movement
                // continues.
                showArrows();
            }

            @Override
            public void onPageSelected(int position) {

                // The last page has no page to its right and page 0 has none to its left.
                // showArrows applies the same rule from the current item.
                if (position ==
                        mCalendarAdapter.getCount() - 1) {
                    // Disable right arrow
                    mIbScrollRight.setVisibility(View.INVISIBLE);
                } else {
                    // Enable right arrow
                    mIbScrollRight.setVisibility(View.VISIBLE);
                }

                if (position == 0) {
                    // Disable left arrow
                    mIbScrollLeft.setVisibility(View.INVISIBLE);
                } else {
                    // Enable left arrow
                    mIbScrollLeft.setVisibility(View.VISIBLE);
                }
            }
        };
        mVpCalendar.addOnPageChangeListener(mPageChangeListener);

        View.OnClickListener bottomScrollsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ib_scroll_left:
                        scrollCalendarLeft();
                        break;
                    case R.id.ib_scroll_right:
                        scrollCalendarRight();
                        break;
                }
            }
        };
        mIbScrollLeft.setOnClickListener(bottomScrollsListener);
        mIbScrollRight.setOnClickListener(bottomScrollsListener);

        // Update arrows visibility
        showArrows();
    }

    /**
     * Load stats of the month before the last loaded one
     */
    private void loadNextMonthData() {
        // This changes the shared calendar instead of a copy, so each call moves one more month
        // back, e.g. March, then February, then January. Calendar.add carries into the year, so
        // January goes to December of the year before. initCalendar resets the calendar to now
        // before the first call.
        mCalendarViewCalendar.add(Calendar.MONTH, -1);

        MonthStatsModel lastMonthStats =
                mMainStatsHolder.getMonthStats(mKidId, mCalendarViewCalendar);

        mCalendarAdapter.setMonthData(lastMonthStats);
    }

    private void hideArrows() {
        mIbScrollLeft.setVisibility(View.INVISIBLE);
        mIbScrollRight.setVisibility(View.INVISIBLE);
    }

    private void scrollCalendarLeft() {
        mVpCalendar.setCurrentItem(
                mVpCalendar.getCurrentItem() - 1, true);
    }

    private void scrollCalendarRight() {
        mVpCalendar.setCurrentItem(
                mVpCalendar.getCurrentItem() + 1, true);
    }

    private void showArrows() {
        if (mVpCalendar.getCurrentItem() ==
                mCalendarAdapter.getCount() - 1) {
            // Disable right arrow
            mIbScrollRight.setVisibility(View.INVISIBLE);
        } else {
            // Enable right arrow
            mIbScrollRight.setVisibility(View.VISIBLE);
        }

        if (mVpCalendar.getCurrentItem() == 0) {
            // Disable left arrow
            mIbScrollLeft.setVisibility(View.INVISIBLE);
        } else {
            // Enable left arrow
            mIbScrollLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Call this method by init to set current day values
     */
    private void initDay() {
        // As default we want to see current day stats
        Calendar calendar = Calendar.getInstance();

        // The index is the day of the month minus one, so on the 15th this reads element 14.
        // mCurrentMonthStats must already hold the current month, which initCalendar sets just
        // before, and its list must reach today's date.
        DayStatsModel currentDay = mCurrentMonthStats.getDayStatsList().get(calendar.get(Calendar.DATE) - 1);

        updateDayStats(currentDay);

        initDayContainer();
        initMonthContainer();
        initYearContainer();
    }

    private void initDayContainer() {
        // Set default value for arrow
        updateDayArrow();

        // Init listeners
        mDayTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Update data displayed
                mElDayStatsContainer.setExpanded(!mElDayStatsContainer.isExpanded(), true);
                updateDayArrow();
            }
        });
    }

    private void initMonthContainer() {
        // Set default value for arrow
        updateMonthArrow();

        // Init listeners
        mMonthTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Update data displayed
                mElMonthStatsContainer.setExpanded(!mElMonthStatsContainer.isExpanded(), true);
                updateMonthArrow();
            }
        });
    }

    private void initYearContainer() {
        // Set default value for arrow
        updateYearArrow();

        // Init listeners
        mYearTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Update data displayed
                mElYearStatsContainer.setExpanded(!mElYearStatsContainer.isExpanded(), true);
                updateYearArrow();
            }
        });
    }

    private void updateDayArrow() {
        // Display different resource regarding current arrow state
        if (mElDayStatsContainer.isExpanded()) {
            mDayArrow.setImageResource(R.drawable.vec_arrow_down);
        } else {
            mDayArrow.setImageResource(R.drawable.vec_arrow_right);
        }
    }

    private void updateMonthArrow() {
        // Display different resource regarding current arrow state
        if (mElMonthStatsContainer.isExpanded()) {
            mMonthArrow.setImageResource(R.drawable.vec_arrow_down);
        } else {
            mMonthArrow.setImageResource(R.drawable.vec_arrow_right);
        }
    }

    private void updateYearArrow() {
        // Display different resource regarding current arrow state
        if (mElYearStatsContainer.isExpanded()) {
            mYearArrow.setImageResource(R.drawable.vec_arrow_down);
        } else {
            mYearArrow.setImageResource(R.drawable.vec_arrow_right);
        }
    }

    private void updateDayStats(DayStatsModel day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day.getDayDate().getTime());

        // Update data displayed
        mRootBinding.setDay(day);
        mDayDescriptionBinding.setDay(day);
        mRootBinding.setStatsList(day.getAppStatsList());
        // Set to chart
        mChartBuilder.fillChart(mDayChart, day.getAppStatsList(), calendar);
        // A new day adapter replaces mDayStatsAdapter on every update, so the delayed notify in
        // statsUpdateRequest acts on the newest one.
        initDayStatsList(day);

        // Expand
        mElDayStatsContainer.setExpanded(true, true);
        updateDayArrow();
    }

    private void updateMonthView(MonthStatsModel month) {
        // Update data displayed
        mMonthDescriptionBinding.setMonth(month);
        mRootBinding.setMonth(month);
        initMontStatsList(month);
    }

    private void updateYearView(@Nullable Calendar calendarDate) {
        // Null means the year that contains today.
        if (calendarDate == null) {
            calendarDate = Calendar.getInstance();
        }

        YearStatsModel yearStats = mMainStatsHolder.getYearStats(mKidId, calendarDate);

        // Update data displayed
        mYearDescriptionBinding.setYear(yearStats);
        mRootBinding.setYear(yearStats);
        initYearStatsList(yearStats);
    }

    /**
     * Called when a day is selected in the calendar
     */
    @Override
    public void onDaySelected(int year, int month, int day) {
        // Update data displayed
        DayStatsModel currentDay =
                mCurrentMonthStats.getDayStatsList().get(day - 1);

        updateDayStats(currentDay);

        // Update calendar appearance after stats update
        mCalendarAdapter.setSelectedDay(month, day);
    }

    /**
     * Notify adapter and redraw stats view when user scroll calendar
     */
    @Override
    public void onMonthChanged(Calendar calendarDate, int dayCount, MonthStatsModel currentMonth) {
        Calendar today = Calendar.getInstance();

        // Save this data to show days by default
        mCurrentMonthStats = currentMonth;

        // Update data displayed
        updateMonthView(currentMonth);

        // This only applies when the scrolled-to month has the same month and year as today and has
        // more days than today's date. Today is then shown; for example, on the 10th of a 30-day
        // month this reads index 9. In every other case the last day is shown: with a dayCount of
        // 28, that is index 27.
        if (today.get(Calendar.MONTH) == calendarDate.get(Calendar.MONTH) &&
                today.get(Calendar.YEAR) == calendarDate.get(Calendar.YEAR) &&
                dayCount > today.get(Calendar.DATE)) {
            // Just save and update view to current month, show current day by default
            updateDayStats(currentMonth.getDayStatsList().get(today.get(Calendar.DATE) - 1));
        } else {
            // Init with last available day that displayed on calendar view
            updateDayStats(currentMonth.getDayStatsList().get(dayCount - 1));
        }
    }

    private void initDayStatsList(DayStatsModel day) {
        mDayStatsAdapter = new DayAppStatsRecyclerAdapter(day.getAppStatsList());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvDayStatsList.setItemAnimator(new DefaultItemAnimator());
        mRvDayStatsList.setLayoutManager(linearLayoutManager);
        mRvDayStatsList.setAdapter(mDayStatsAdapter);
        // With nested scrolling off, these lists move with the outer NestedScrollView instead of
        // scrolling on their own.
        mRvDayStatsList.setNestedScrollingEnabled(false);
        mRvDayStatsList.setHasFixedSize(true);
    }

    private void initMontStatsList(MonthStatsModel month) {
        MontAppStatsRecyclerAdapter monthAdapter = new MontAppStatsRecyclerAdapter(month.getAppStatsList());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvMonthStatsList.setLayoutManager(linearLayoutManager);
        mRvMonthStatsList.setAdapter(monthAdapter);
        mRvMonthStatsList.setNestedScrollingEnabled(false);
        mRvMonthStatsList.setHasFixedSize(true);
    }

    private void initYearStatsList(YearStatsModel year) {
        MontAppStatsRecyclerAdapter yearAdapter = new MontAppStatsRecyclerAdapter(year.getAppStatsList());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvYearStatsList.setHasFixedSize(true);
        mRvYearStatsList.setLayoutManager(linearLayoutManager);
        mRvYearStatsList.setAdapter(yearAdapter);
        mRvYearStatsList.setNestedScrollingEnabled(false);
    }

    /**
     * Update year statistics values
     */
    @Override
    public void onYearChanged(Calendar calendarDate) {
        updateYearView(calendarDate);
    }

    /**
     * Load stats of one more earlier month on request
     */
    @Override
    public void loadNextDataRequest() {
        // Each request adds one more earlier month, as loadNextMonthData walks the shared calendar
        // backwards.
        loadNextMonthData();
    }
}
