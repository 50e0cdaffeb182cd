/*
 * Concrete landing header binding that only locates its two views: the root filter block by its
 * binding tag and the search field by id. It observes nothing and binds no values. Its dirty mask
 * only keeps hasPendingBindings true until the first executeBindings clears it.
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
import me.talnevex.app.adapters.AppRecyclerAdapter;
import me.talnevex.app.widgets.SearchFieldView;

public class AppListHeaderLandingBindingImpl extends AppListHeaderLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The search field takes slot 1; slot 0, the root, is found by its tag instead.
        sViewsWithIds.put(R.id.sf_search, 1);
    }
    private long mDirtyFlags = -1L;

    public AppListHeaderLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppListHeaderLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is ever registered here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (SearchFieldView) bindings[1]
            );
        this.llFiltersBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single invalidation bit keeps hasPendingBindings true until the next pass.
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
        if (16 == variableId) {
            setAppListAdapter((AppRecyclerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppListAdapter(@Nullable AppRecyclerAdapter AppListAdapter) {
        // Only stores the reference: no dirty bit, no notifyPropertyChanged and no rebind, and
        // executeBindings reads nothing from it.
        this.mAppListAdapter = AppListAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is no slot to react to, so every change report is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
