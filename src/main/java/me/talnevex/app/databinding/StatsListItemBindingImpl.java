/*
 * Binds an AppStatsModel to a stats list row and, unlike the day binding, also watches the model.
 * setStats registers the model in observed slot 0, so a change notification from it marks the row
 * dirty and leads to another executeBindings pass. Only tvStatsFunTime has a binding; the icon and
 * name views are just exposed to callers. Dirty bits follow the same scheme as the day binding:
 * 0x1 for the model and 0x2 for a full invalidation.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.models.statistics.AppStatsModel;

public class StatsListItemBindingImpl extends StatsListItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 and 3 hold the id-only views. Slot 0 is the root LinearLayout and slot 1 is the
        // bound fun-time text, which is why mapBindings gets 4 slots in all.
        sViewsWithIds.put(R.id.ivStatsAppIcon, 2);
        sViewsWithIds.put(R.id.tvStatsAppName, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StatsListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StatsListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, which updateRegistration(0, ...) in setStats
        // uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatsFunTime.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the binding id of the "stats" variable
        if (13 == variableId) {
            setStats((AppStatsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStats(@Nullable AppStatsModel Stats) {
        // Registering before the field is stored drops the observer on any previous model and
        // listens to the new one; passing null only unregisters.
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
                return onChangeStats((AppStatsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Notifications for a specific property (a nonzero id) return false and cause no rebind. Only
     * a whole-object change sets bit 0x1, after which the base class schedules a pass.
     */
    private boolean onChangeStats(AppStatsModel Stats, int fieldId) {
        // field id 0 means any property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.talnevex.app.models.statistics.AppStatsModel stats = mStats;

        // Either bit reruns the single adapter call with the whole model, null included, so the
        // fun-time text is rebuilt from the model in one step.
        if ((dirtyFlags & 0x3L) != 0) {

            me.talnevex.app.binding.TextViewBindingAdapters.setStatsTime(this.tvStatsFunTime, stats);
        }
    }
}
