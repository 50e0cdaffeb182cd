/*
 * Binds an AppStatsModel to a stats row: the group indicator and lock icon go through
 * StatsImageViewBindingAdapters, and the total time label gets the model's consolidated time
 * through StatsTextViewBindingAdapters. setStats and change notices set bits in mDirtyFlags: 0x1
 * for the model set or changed as a whole, 0x2 for property 8 and 0x4 for full invalidation.
 * executeBindings updates only what those bits cover.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;

public class MonthStatsListItemNewBindingImpl extends MonthStatsListItemNewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id into slots 4 to 8, while slots 0 to 3
        // are tagged bound views, giving the nine-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.tv_reward_time_label, 5);
        sViewsWithIds.put(R.id.tv_app_name, 6);
        sViewsWithIds.put(R.id.tv_reward_app, 7);
        sViewsWithIds.put(R.id.divider1, 8);
    }

    public MonthStatsListItemNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MonthStatsListItemNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.clExpandButton.setTag(null);
        this.ivGroupIndicator.setTag(null);
        this.ivLockIcon.setTag(null);
        this.tvAppTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set, but it lies in both masks 0x5 and 0x7, so
                // every binding runs.
                mDirtyFlags = 0x4L;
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
        if (13 == variableId) {
            setStats((me.talnevex.app.models.statistics.AppStatsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStats(@Nullable me.talnevex.app.models.statistics.AppStatsModel Stats) {
        // Slot 0 now listens to this model, so its later change notices reach onChangeStats.
        updateRegistration(0, Stats);
        this.mStats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStats((me.talnevex.app.models.statistics.AppStatsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 dirties all three bindings; id 8 sets 0x2, which only the time binding's mask 0x7
     * includes.
     */
    private boolean onChangeStats(me.talnevex.app.models.statistics.AppStatsModel Stats, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock keeps notices that arrive mid-pass for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.talnevex.app.models.statistics.AppStatsModel stats = mStats;
        long statsConsolidatedTime = 0;

        // With a null model the time stays 0, and that 0 is what setTotalTime receives.
        if ((dirtyFlags & 0x7L) != 0) {
            if (stats != null) {
                // read stats.consolidatedTime
                statsConsolidatedTime = stats.getConsolidatedTime();
            }
        }
        // 0x5 leaves out 0x2. Example: a property 8 notice gives dirty 0x2; 0x2 & 0x5 is 0, so the
        // icons are skipped, while 0x2 & 0x7 is 2, so only the time label is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            me.talnevex.app.binding.StatsImageViewBindingAdapters.setAppGroupIndicator(this.ivGroupIndicator, stats);
            me.talnevex.app.binding.StatsImageViewBindingAdapters.setLockVisibility(this.ivLockIcon, stats);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.talnevex.app.binding.StatsTextViewBindingAdapters.setTotalTime(this.tvAppTime, statsConsolidatedTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
