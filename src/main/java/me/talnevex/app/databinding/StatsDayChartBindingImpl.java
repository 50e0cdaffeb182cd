/*
 * Concrete binding for stats_day_chart that writes a DayStatsModel's period and total activity
 * time into two text views through StatsTextViewBindingAdapters. The chart, the icons and the
 * other text views are captured for callers but get no bound values. Nothing is observed, so
 * onFieldChange always returns false, and views update only after setDay or invalidateAll. Dirty
 * bit 0x1 marks a new day and 0x2 marks invalidate-all, and both are covered by mask 0x3.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import me.talnevex.app.R;
import me.talnevex.app.binding.StatsTextViewBindingAdapters;
import me.talnevex.app.models.statistics.DayStatsModel;

public class StatsDayChartBindingImpl extends StatsDayChartBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have ids but no expressions, so they take slots 3 to 8. Slots 1 and 2 are
        // the two bound text views and slot 0 is the root, nine slots in total.
        sViewsWithIds.put(R.id.tv_activity_period, 3);
        sViewsWithIds.put(R.id.tv_total_time, 4);
        sViewsWithIds.put(R.id.iv_moon_start, 5);
        sViewsWithIds.put(R.id.iv_moon_end, 6);
        sViewsWithIds.put(R.id.iv_sun, 7);
        sViewsWithIds.put(R.id.lc_day_chart, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public StatsDayChartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StatsDayChartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the lack of any updateRegistration calls, since the day
        // model is never observed.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (LineChart) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPeriodNumber.setTag(null);
        this.tvTotalNumber.setTag(null);
        setRootTag(root);
        // Ensures the first bind writes both text views, even before a day is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is the day variable, the same id that setDay reports through
        // notifyPropertyChanged.
        if (18 == variableId) {
            setDay((DayStatsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Because the model is not registered for observation, a change made inside an existing day
     * shows only after setDay is called again or invalidateAll runs.
     */
    public void setDay(@Nullable DayStatsModel Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.talnevex.app.models.statistics.DayStatsModel day = mDay;
        // When day is null this stays 0, so tvTotalNumber is given 0 while setPerid is given null.
        long dayTotalActivityTime = 0L;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (day != null) {
                        // read day.totalActivityTime
                        dayTotalActivityTime = day.getTotalActivityTime();
                    }
            }
        }
        // Either bit refreshes both views. For example, setDay leaves 0x1 and 0x1 & 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            StatsTextViewBindingAdapters.setPerid(this.tvPeriodNumber, day);
            StatsTextViewBindingAdapters.setTotalTime(this.tvTotalNumber, dayTotalActivityTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
