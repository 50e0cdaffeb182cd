/*
 * Keeps the tint of the commas image in step with the adapter's two unfiltered counts.
 * setAppListAdapter and the two ObservableInt callbacks only set bits in mDirtyFlags under the
 * lock and ask for a rebind. executeBindings later takes and clears those bits in one step,
 * re-reads both counts from the current adapter, moves the two registrations to the new
 * ObservableInts and applies the tint through ImageViewBindingAdapters.setTint. The other views
 * are only looked up and handed to the superclass.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.adapters.AppsSortedListAdapter;
import me.talnevex.app.binding.ImageViewBindingAdapters;

/**
 * The commas are lit once both the educational and the fun count (without filters) are above zero,
 * the same condition that lets the landing page be swiped on. Dirty bits: 0x1 educational count,
 * 0x2 fun count, 0x4 appListAdapter replaced, 0x8 full invalidate.
 */
public class FragmentApplicationsLandingBindingImpl extends FragmentApplicationsLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the commas, both found by tag. The included list header has
        // no id here, so it gets no slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_description_container, 2);
        sViewsWithIds.put(R.id.guideline_center, 3);
        sViewsWithIds.put(R.id.iv_cloud, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
        sViewsWithIds.put(R.id.pb_progress, 7);
        sViewsWithIds.put(R.id.tv_progress, 8);
        sViewsWithIds.put(R.id.blank_space, 9);
        sViewsWithIds.put(R.id.fl_list_container, 10);
        sViewsWithIds.put(R.id.swipe_refresh, 11);
        sViewsWithIds.put(R.id.rv_app_list, 12);
        sViewsWithIds.put(R.id.btn_update_list, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentApplicationsLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 14 entries, indexed by the slots above
        // plus slots 0 and 1. The private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentApplicationsLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots: 0 the educational count, 1 the fun count.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[9]
            , (AppCompatButton) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[10]
            , (Guideline) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[12]
            , (SwipeRefreshLayout) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        // The tags that located the commas and the root are cleared once those views are mapped.
        this.ivCommas.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings runs even before any adapter
        // is set. With no adapter both counts read as 0 and the commas get setTint(false).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: the all-ones start value and any
                // pending bits are replaced by the single full-invalidate bit.
                mDirtyFlags = 0x8L;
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
        // 27: the "appListAdapter" variable (16 is the header's "AppListAdapter")
        if (27 == variableId) {
            // A wrong type for id 27 throws ClassCastException. Any other id is ignored and
            // reported as not set.
            setAppListAdapter((AppsSortedListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppListAdapter(@Nullable AppsSortedListAdapter AppListAdapter) {
        this.mAppListAdapter = AppListAdapter;
        synchronized(this) {
            // Only the bit is set here. The registrations on the new adapter's counts wait until
            // executeBindings, so the old adapter's counts are still observed until that pass
            // runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot set in executeBindings. A slot not listed returns
        // false, and false means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAppListAdapterEducCountWithoutFilters((ObservableInt) object, fieldId);
            case 1 :
                return onChangeAppListAdapterFunCountWithoutFilters((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppListAdapterEducCountWithoutFilters(ObservableInt AppListAdapterEducCountWithoutFilters, int fieldId) {
        // Field 0 is the whole-object notice that ObservableInt.set sends, so any other property
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppListAdapterFunCountWithoutFilters(ObservableInt AppListAdapterFunCountWithoutFilters, int fieldId) {
        // Same rule as the educational count, but it sets bit 0x2.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared in one locked step. A change that arrives during this
            // pass sets fresh bits and leads to another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        AppsSortedListAdapter appListAdapter = mAppListAdapter;
        ObservableInt appListAdapterEducCountWithoutFilters = null;
        ObservableInt appListAdapterFunCountWithoutFilters = null;
        int appListAdapterEducCountWithoutFiltersGet = 0;
        int appListAdapterFunCountWithoutFiltersGet = 0;
        boolean bothCountsAboveZero = false;

        // Either count, a new adapter or a full invalidate re-reads both counts, since the result
        // depends on both.
        if ((dirtyFlags & 0xfL) != 0) {

                // With no adapter both observables stay null. The registrations below then drop
                // their listeners, and both counts read as 0.
                if (appListAdapter != null) {
                    // read appListAdapter.educCountWithoutFilters
                    appListAdapterEducCountWithoutFilters = appListAdapter.getEducCountWithoutFilters();
                    // read appListAdapter.funCountWithoutFilters
                    appListAdapterFunCountWithoutFilters = appListAdapter.getFunCountWithoutFilters();
                }
                // Re-registering on every pass moves the listeners from the old adapter's counts
                // to the new ones. Passing null removes the listener in that slot.
                updateRegistration(0, appListAdapterEducCountWithoutFilters);
                updateRegistration(1, appListAdapterFunCountWithoutFilters);

                if (appListAdapterEducCountWithoutFilters != null) {
                    appListAdapterEducCountWithoutFiltersGet = appListAdapterEducCountWithoutFilters.get();
                }
                if (appListAdapterFunCountWithoutFilters != null) {
                    appListAdapterFunCountWithoutFiltersGet = appListAdapterFunCountWithoutFilters.get();
                }
                // read appListAdapter.educCountWithoutFilters.get() > 0 && appListAdapter.funCountWithoutFilters.get() > 0
                bothCountsAboveZero = (appListAdapterEducCountWithoutFiltersGet > 0) && (appListAdapterFunCountWithoutFiltersGet > 0);
        }
        // Example: counts 3 and 0 give false, so the commas stay unlit; counts 3 and 2 give true.
        // The mask covers all four bits, so any dirty bit applies the tint again.
        if ((dirtyFlags & 0xfL) != 0) {

            ImageViewBindingAdapters.setTint(this.ivCommas, bothCountsAboveZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appListAdapter.educCountWithoutFilters
        flag 1 (0x2L): appListAdapter.funCountWithoutFilters
        flag 2 (0x4L): appListAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
