/*
 * Binds the statistics layout's views to the day, month, year and stats-list values, tracking
 * pending work as bit flags in one long. Each setter stores its value, sets its own bit under the
 * object lock, notifies observers of that property and requests a rebind. Later, executeBindings
 * takes the flags and clears them atomically. It then reads only the model fields behind the set
 * bits and passes them to static binding adapters for the matching views. It also tells the three
 * included description bindings to run their own pending bindings. invalidateAll sets a bit that
 * every section's mask contains, which forces a full rebind, as happens once at construction.
 */
package me.talnevex.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Slot indices here refer to a 38-entry array of views and included bindings, built once per
 * instance by mapBindings.
 */
public class FragmentProfileStatsBindingImpl extends FragmentProfileStatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 13 to 15 belong to the included description layouts, each placed inside the
        // container view at slot 3, 9 or 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(9, 
            new String[] {"stats_month_description"},
            new int[] {14},
            new int[] {me.talnevex.app.R.layout.stats_month_description});
        sIncludes.setIncludes(12, 
            new String[] {"stats_year_description"},
            new int[] {15},
            new int[] {me.talnevex.app.R.layout.stats_year_description});
        sIncludes.setIncludes(3, 
            new String[] {"stats_day_description"},
            new int[] {13},
            new int[] {me.talnevex.app.R.layout.stats_day_description});
        // Views located by resource id go into slots 16 to 37; slots 0 to 12 are views found
        // without this table, and data is bound to several of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.talnevex.app.R.id.guideline_left, 16);
        sViewsWithIds.put(me.talnevex.app.R.id.vp_calendar, 17);
        sViewsWithIds.put(me.talnevex.app.R.id.ib_scroll_left, 18);
        sViewsWithIds.put(me.talnevex.app.R.id.ib_scroll_right, 19);
        sViewsWithIds.put(me.talnevex.app.R.id.ll_day_title, 20);
        sViewsWithIds.put(me.talnevex.app.R.id.iv_day_arrow, 21);
        sViewsWithIds.put(me.talnevex.app.R.id.el_day_container, 22);
        sViewsWithIds.put(me.talnevex.app.R.id.tv_activity_period, 23);
        sViewsWithIds.put(me.talnevex.app.R.id.tv_total_time, 24);
        sViewsWithIds.put(me.talnevex.app.R.id.iv_moon_start, 25);
        sViewsWithIds.put(me.talnevex.app.R.id.iv_moon_end, 26);
        sViewsWithIds.put(me.talnevex.app.R.id.iv_sun, 27);
        sViewsWithIds.put(me.talnevex.app.R.id.lc_day_chart, 28);
        sViewsWithIds.put(me.talnevex.app.R.id.rv_day_apps_list, 29);
        sViewsWithIds.put(me.talnevex.app.R.id.ll_month_title, 30);
        sViewsWithIds.put(me.talnevex.app.R.id.iv_month_arrow, 31);
        sViewsWithIds.put(me.talnevex.app.R.id.el_month_container, 32);
        sViewsWithIds.put(me.talnevex.app.R.id.rv_month_apps_list, 33);
        sViewsWithIds.put(me.talnevex.app.R.id.ll_year_title, 34);
        sViewsWithIds.put(me.talnevex.app.R.id.iv_year_arrow, 35);
        sViewsWithIds.put(me.talnevex.app.R.id.el_year_container, 36);
        sViewsWithIds.put(me.talnevex.app.R.id.rv_year_apps_list, 37);
    }
    /**
     * Containers for the included layouts (slots 12, 3 and 9) and the chart area (slot 4). They
     * have no public field, so they are kept here for the binding code.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public FragmentProfileStatsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once, and the private constructor then hands each slot to
        // the matching field of the parent type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentProfileStatsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three cases of onFieldChange, one for each included binding.
        // The casts must follow the parent constructor's parameter order exactly, since a wrong
        // slot would bind or cast the wrong view.
        super(bindingComponent, root, 3
            , (me.talnevex.app.databinding.StatsDayDescriptionBinding) bindings[13]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[22]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[32]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[36]
            , (android.support.constraint.Guideline) bindings[16]
            , (android.support.v7.widget.AppCompatImageButton) bindings[18]
            , (android.support.v7.widget.AppCompatImageButton) bindings[19]
            , (android.support.v7.widget.AppCompatImageView) bindings[21]
            , (android.support.v7.widget.AppCompatImageView) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[26]
            , (android.support.v7.widget.AppCompatImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[27]
            , (android.support.v7.widget.AppCompatImageView) bindings[35]
            , (android.widget.ImageView) bindings[11]
            , (com.github.mikephil.charting.charts.LineChart) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (me.talnevex.app.databinding.StatsMonthDescriptionBinding) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[29]
            , (android.support.v7.widget.RecyclerView) bindings[33]
            , (android.support.v7.widget.RecyclerView) bindings[37]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (me.talnevex.app.widgets.CalendarViewPager) bindings[17]
            , (me.talnevex.app.databinding.StatsYearDescriptionBinding) bindings[15]
            );
        // Clears the tags on the views mapped without an id, so those tag values do not stay on
        // the views after mapping.
        this.ivMonthStatsIndicator.setTag(null);
        this.ivStatsIndicator.setTag(null);
        this.ivYearStatsIndicator.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.svRootScroll.setTag(null);
        this.tvDay.setTag(null);
        this.tvMonth.setTag(null);
        this.tvPeriodNumber.setTag(null);
        this.tvTotalNumber.setTag(null);
        this.tvYear.setTag(null);
        setRootTag(root);
        // Sets the flags to the full-rebind bit, which replaces the all-ones start value, so the
        // first pass updates every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any bits already pending are dropped, because 0x80
                // alone already passes every check in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, so they redraw too even though their data
        // is bound separately.
        dayDescriptionLayout.invalidateAll();
        monthDescriptionLayout.invalidateAll();
        yearDescriptionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dayDescriptionLayout.hasPendingBindings()) {
            return true;
        }
        if (monthDescriptionLayout.hasPendingBindings()) {
            return true;
        }
        if (yearDescriptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            // The cast throws ClassCastException if the object is not a MonthStatsModel; null
            // passes through and clears the month.
            setMonth((me.talnevex.app.models.statistics.MonthStatsModel) variable);
        }
        else if (2 == variableId) {
            setYear((me.talnevex.app.models.statistics.YearStatsModel) variable);
        }
        else if (24 == variableId) {
            setStatsList((java.util.List) variable);
        }
        else if (18 == variableId) {
            setDay((me.talnevex.app.models.statistics.DayStatsModel) variable);
        }
        else {
            variableSet = false;
        }
            // True only when one of the four ids matched.
            return variableSet;
    }

    /**
     * The field is written outside the lock and only the flag update is synchronized, so the flag
     * records that this value needs rebinding.
     */
    public void setMonth(@Nullable me.talnevex.app.models.statistics.MonthStatsModel Month) {
        this.mMonth = Month;
        synchronized(this) {
            // OR keeps other pending bits. For example, after setMonth and then setYear before a
            // rebind, the flags hold 0x18 and both sections run in one pass.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding learn that this property id changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setYear(@Nullable me.talnevex.app.models.statistics.YearStatsModel Year) {
        this.mYear = Year;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setStatsList(@Nullable java.util.List StatsList) {
        this.mStatsList = StatsList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setDay(@Nullable me.talnevex.app.models.statistics.DayStatsModel Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDayDescriptionLayout((me.talnevex.app.databinding.StatsDayDescriptionBinding) object, fieldId);
            case 1 :
                return onChangeYearDescriptionLayout((me.talnevex.app.databinding.StatsYearDescriptionBinding) object, fieldId);
            case 2 :
                return onChangeMonthDescriptionLayout((me.talnevex.app.databinding.StatsMonthDescriptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDayDescriptionLayout(me.talnevex.app.databinding.StatsDayDescriptionBinding DayDescriptionLayout, int fieldId) {
        // Only field id 0 from the included binding sets its bit; other ids leave the flags alone
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYearDescriptionLayout(me.talnevex.app.databinding.StatsYearDescriptionBinding YearDescriptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthDescriptionLayout(me.talnevex.app.databinding.StatsMonthDescriptionBinding MonthDescriptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dayDescriptionLayout.setLifecycleOwner(lifecycleOwner);
        monthDescriptionLayout.setLifecycleOwner(lifecycleOwner);
        yearDescriptionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter running during this pass sets a
        // fresh bit for the next rebind and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.talnevex.app.models.statistics.MonthStatsModel month = mMonth;
        me.talnevex.app.models.statistics.YearStatsModel year = mYear;
        java.util.Date yearDataYear = null;
        java.util.Date monthDataMonthDate = null;
        java.util.List statsList = mStatsList;
        me.talnevex.app.models.statistics.DayStatsModel day = mDay;
        long yearTotalActivityTime = 0;
        java.util.Date dayDataDayDate = null;

        // Mask 0x88 is the month bit plus the full-rebind bit; the year, day and list checks below
        // pair their own bit with 0x80 in the same way.
        if ((dirtyFlags & 0x88L) != 0) {



                // A null month leaves the date null, but the adapters below still run, with a null
                // model and a null date.
                if (month != null) {
                    // read month.monthDate
                    monthDataMonthDate = month.getMonthDate();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {



                if (year != null) {
                    // read year.dayDate
                    yearDataYear = year.getDayDate();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {



                // For example, after setDay alone the flags are 0x40. Only this mask (0xc0)
                // matches, so the day date and total time are read and the month, year and list
                // sections are skipped. With a null day the date stays null and the total stays 0.
                if (day != null) {
                    // read day.dayDate
                    dayDataDayDate = day.getDayDate();
                    // read day.totalActivityTime
                    yearTotalActivityTime = day.getTotalActivityTime();
                }
        }
        // Here the month model itself goes to the indicator adapter, while only its date goes to
        // the text adapter.
        if ((dirtyFlags & 0x88L) != 0) {

            me.talnevex.app.binding.StatsImageViewBindingAdapters.setMonthBalanceIndicator(this.ivMonthStatsIndicator, month);
            me.talnevex.app.binding.StatsTextViewBindingAdapters.setMonth(this.tvMonth, monthDataMonthDate);
        }
        // The period adapter gets the whole day model, while the total-time adapter gets only the
        // number read above, which is 0 when day is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            me.talnevex.app.binding.StatsImageViewBindingAdapters.setBalanceIndicator(this.ivStatsIndicator, day);
            me.talnevex.app.binding.StatsTextViewBindingAdapters.setDay(this.tvDay, dayDataDayDate);
            me.talnevex.app.binding.StatsTextViewBindingAdapters.setPerid(this.tvPeriodNumber, day);
            me.talnevex.app.binding.StatsTextViewBindingAdapters.setTotalTime(this.tvTotalNumber, yearTotalActivityTime);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            me.talnevex.app.binding.StatsImageViewBindingAdapters.setYearBalanceIndicator(this.ivYearStatsIndicator, year);
            me.talnevex.app.binding.StatsTextViewBindingAdapters.setYear(this.tvYear, yearDataYear);
        }
        // Shows or hides the chart container at slot 4 based on the stats list; this runs only
        // when the list changes or on a full rebind.
        if ((dirtyFlags & 0xa0L) != 0) {

            me.talnevex.app.binding.StatsTextViewBindingAdapters.setChartVisibility(this.mboundView4, statsList);
        }
        // Runs after this layout's own views, so each included layout applies its pending bindings
        // in the same pass.
        executeBindingsOn(dayDescriptionLayout);
        executeBindingsOn(monthDescriptionLayout);
        executeBindingsOn(yearDescriptionLayout);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dayDescriptionLayout
        flag 1 (0x2L): yearDescriptionLayout
        flag 2 (0x4L): monthDescriptionLayout
        flag 3 (0x8L): month
        flag 4 (0x10L): year
        flag 5 (0x20L): statsList
        flag 6 (0x40L): day
        flag 7 (0x80L): null
    flag mapping end*/
}
