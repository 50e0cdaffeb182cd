/*
 * Binds a group header row whose one bound view is a title TextView under a root LinearLayout. An
 * observable app count and an integer group id each set a bit in a shared dirty mask under the
 * instance lock: 0x1 for the count, 0x2 for the group id and 0x4 for a full invalidation.
 * executeBindings then takes and clears the mask in one locked step and, if any bit is set, hands
 * both values to TextViewBindingAdapters.setGroupHeaderText.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.talnevex.app.binding.TextViewBindingAdapters;

public class AppListGroupHeaderBindingImpl extends AppListGroupHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AppListGroupHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views, index 0 for the root layout and 1 for the title; both
        // are found by their binding tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppListGroupHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Setting 0x4 here makes the first executeBindings write the title even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false to show the variable is not part of this layout. For id 4, a
        // null value throws while being unboxed to int, before setGroupId runs.
        if (23 == variableId) {
            setAppsCount((ObservableInt) variable);
        }
        else if (4 == variableId) {
            setGroupId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppsCount(@Nullable ObservableInt AppsCount) {
        // Slot 0 now observes the new count, so its later set calls reach onFieldChange; passing
        // null drops the old observer.
        updateRegistration(0, AppsCount);
        this.mAppsCount = AppsCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setGroupId(int GroupId) {
        this.mGroupId = GroupId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppsCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change ObservableInt reports on set, marks the count dirty;
     * returning true lets the base class schedule the rebind.
     */
    private boolean onChangeAppsCount(ObservableInt AppsCount, int fieldId) {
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
            // Copying and zeroing the mask inside the lock means a bit set while views update is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt appsCount = mAppsCount;
        int innerGroupId = mGroupId;

        if ((0x7L & dirtyFlags) != 0) {



                if ((0x5L & dirtyFlags) != 0 && appsCount != null) {
                    // read appsCount.get()
                    appsCount.get();
                }
        }
        // Mask 0x7 covers all three bits, so a change to either input rewrites the title with both
        // current values.
        if ((0x7L & dirtyFlags) != 0) {

            TextViewBindingAdapters.setGroupHeaderText(this.tvTitle, appsCount, innerGroupId);
        }
    }
}
