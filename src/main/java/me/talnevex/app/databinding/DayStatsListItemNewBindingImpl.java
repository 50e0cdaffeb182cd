/*
 * Pushes an AppStatsModel into the day-stats list item views and keeps them current through a
 * dirty-bit scheme. setStats and change callbacks from the observed model only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and calls
 * the binding adapters whose masks match. Bit 0x1 marks a new or wholly changed model, 0x2 a
 * change of the model's property 8, and 0x4 a full invalidate. Every access to mDirtyFlags happens
 * inside synchronized(this), so a bit set while a bind is running is kept for the next pass.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import me.talnevex.app.R;
import me.talnevex.app.models.statistics.AppStatsModel;

public class DayStatsListItemNewBindingImpl extends DayStatsListItemNewBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views found only by id; slots 0 to 4,
     * absent here, hold the root and the four views that executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_expand_button, 5);
        sViewsWithIds.put(R.id.iv_app_icon, 6);
        sViewsWithIds.put(R.id.tv_reward_time_label, 7);
        sViewsWithIds.put(R.id.tv_app_name, 8);
        sViewsWithIds.put(R.id.tv_reward_app, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.el_app_sessions_list, 11);
        sViewsWithIds.put(R.id.ll_app_sessions_container, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DayStatsListItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DayStatsListItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the observed model registered in
        // setStats; each bindings index here matches the slot given in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The expression-bound views have their tags cleared after mapping, and setRootTag links
        // the root back to this binding.
        this.ivGroupIndicator.setTag(null);
        this.ivLockIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAppTime.setTag(null);
        this.tvBlockedDescription.setTag(null);
        setRootTag(root);
        // Starts with a full invalidate so the first bind fills every view even before a model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 falls inside both masks 0x7 and 0x5 in
                // executeBindings, so all four adapters run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id also passed to notifyPropertyChanged for stats is accepted; any other id
        // returns false so the caller knows this layout lacks that variable.
        if (13 == variableId) {
            setStats((AppStatsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStats(@Nullable AppStatsModel Stats) {
        // Registering in slot 0 before storing makes later changes of the model arrive in
        // onFieldChange with localFieldId 0, replacing any earlier registration.
        updateRegistration(0, Stats);
        this.mStats = Stats;
        synchronized(this) {
            // 0x1 lies in both masks, so a new model, null included, updates all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStats((AppStatsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStats(AppStatsModel Stats, int fieldId) {
        // Field id 0 reports that the whole model changed and is treated like a new model;
        // property 8 sets only 0x2, and since 0x2 & 0x5 is 0, only the total time is refreshed.
        // Other ids return false and mark nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set while views are being updated stay
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when stats is null, so the time adapter then receives 0.
        long androidXDatabindingViewDatabindingBaseobservableFieldLongValue = 0;
        me.talnevex.app.models.statistics.AppStatsModel stats = mStats;

        if ((dirtyFlags & 0x7L) != 0) {



                if (stats != null) {
                    // read stats.consolidatedTime
                    androidXDatabindingViewDatabindingBaseobservableFieldLongValue = stats.getConsolidatedTime();
                }
        }
        // The three adapters receive the model itself, null included, and run only for 0x1 or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            me.talnevex.app.binding.StatsImageViewBindingAdapters.setAppGroupIndicator(this.ivGroupIndicator, stats);
            me.talnevex.app.binding.StatsImageViewBindingAdapters.setLockVisibility(this.ivLockIcon, stats);
            me.talnevex.app.binding.StatsTextViewBindingAdapters.setDescriptionVisibility(this.tvBlockedDescription, stats);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.talnevex.app.binding.StatsTextViewBindingAdapters.setTotalTime(this.tvAppTime, androidXDatabindingViewDatabindingBaseobservableFieldLongValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stats
        flag 1 (0x2L): stats property 8
        flag 2 (0x4L): null
    flag mapping end*/
}
