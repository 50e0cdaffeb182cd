/*
 * Fills the app list header binding: it finds the layout's views and observes five ObservableInt
 * counters taken from the adapter (educational, neutral, locked, fun and all). Each counter's
 * value goes to its filter button through CheckableButtonBindingAdapters.setText. In one long
 * mask, bits 0x1 to 0x10 stand for those counters in that order, 0x20 for the adapter and 0x40 for
 * a full invalidation. executeBindings takes and clears the mask, then re-reads and re-registers
 * only the affected counters and updates only their buttons. The sort buttons, layouts and scroll
 * views are found here but never written.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dunst.check.CheckableButton;

import me.talnevex.app.R;
import me.talnevex.app.adapters.AppRecyclerAdapter;
import me.talnevex.app.binding.CheckableButtonBindingAdapters;
import me.talnevex.app.widgets.CheckableButtonLayout;
import me.talnevex.app.widgets.SearchFieldView;

public class AppListHeaderBindingImpl extends AppListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to slots 6 to 14 of the array
     * mapBindings fills. Slots 0 to 5 hold the root and the five filter buttons, which are found
     * by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sf_search, 6);
        sViewsWithIds.put(R.id.sv_filters, 7);
        sViewsWithIds.put(R.id.cbl_group_sort_by_type, 8);
        sViewsWithIds.put(R.id.sv_sort, 9);
        sViewsWithIds.put(R.id.cbl_group_sort_by_properties, 10);
        sViewsWithIds.put(R.id.btn_sort_a_to_z, 11);
        sViewsWithIds.put(R.id.btn_sort_new_to_old, 12);
        sViewsWithIds.put(R.id.btn_sort_z_to_a, 13);
        sViewsWithIds.put(R.id.btn_sort_old_to_new, 14);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the mask with 0x40.
     */
    private long mDirtyFlags = -1L;

    public AppListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one slot for each view index from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AppListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observed-field slot per counter, matching onFieldChange cases 0 to 4.
        // The array indexes are not in parameter order: btnNeutralApps comes from slot 2 and
        // btnFunApps from slot 5.
        super(bindingComponent, root, 5
            , (CheckableButton) bindings[1]
            , (CheckableButton) bindings[3]
            , (CheckableButton) bindings[5]
            , (CheckableButton) bindings[4]
            , (CheckableButton) bindings[2]
            , (CheckableButton) bindings[11]
            , (CheckableButton) bindings[12]
            , (CheckableButton) bindings[14]
            , (CheckableButton) bindings[13]
            , (CheckableButtonLayout) bindings[10]
            , (CheckableButtonLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (SearchFieldView) bindings[6]
            , (HorizontalScrollView) bindings[7]
            , (HorizontalScrollView) bindings[9]
            );
        // Only the six views found through binding tags have their tags cleared, once mapBindings
        // has used them.
        this.btnAllApps.setTag(null);
        this.btnEducApps.setTag(null);
        this.btnFunApps.setTag(null);
        this.btnLockedApps.setTag(null);
        this.btnNeutralApps.setTag(null);
        this.llFiltersBlock.setTag(null);
        setRootTag(root);
        // Bit 0x40 is in every counter mask, so the first pass reads and shows all five counts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Any id other than 16 is reported as not belonging to this layout.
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
        // Bit 0x20 is in all five counter masks. A new adapter therefore makes the next pass fetch
        // all five counters from it and move each observer slot onto the new objects.
        this.mAppListAdapter = AppListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number passed to updateRegistration in executeBindings,
                // so cases 0 to 4 must stay paired with the same counters there.
                return onChangeAppListAdapterEduAppCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeAppListAdapterNeutralAppCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeAppListAdapterLockedAppCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeAppListAdapterFunAppCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeAppListAdapterAllAppCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own counter's bit for field id 0, the whole-value change
     * ObservableInt reports, so one changed count rewrites one button. Returning true lets the
     * base class schedule the rebind.
     */
    private boolean onChangeAppListAdapterEduAppCount(ObservableInt AppListAdapterEduAppCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppListAdapterNeutralAppCount(ObservableInt AppListAdapterNeutralAppCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppListAdapterLockedAppCount(ObservableInt AppListAdapterLockedAppCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppListAdapterFunAppCount(ObservableInt AppListAdapterFunAppCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppListAdapterAllAppCount(ObservableInt AppListAdapterAllAppCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Zeroing inside the lock keeps any bit set during the pass for the next pass instead
            // of losing it.
            mDirtyFlags = 0;
        }
        // Counts start at 0 and counters at null, so with no adapter, or a null counter, the
        // button is given 0.
        int appListAdapterGetEduAppCountGet = 0;
        AppRecyclerAdapter appListAdapter = mAppListAdapter;
        int appListAdapterGetNeutralAppCountGet = 0;
        int appListAdapterGetLockedAppCountGet = 0;
        ObservableInt appListAdapterGetEduAppCount = null;
        ObservableInt appListAdapterGetNeutralAppCount = null;
        int appListAdapterGetFunAppCountGet = 0;
        int appListAdapterGetAllAppCountGet = 0;
        ObservableInt appListAdapterGetLockedAppCount = null;
        ObservableInt appListAdapterGetFunAppCount = null;
        ObservableInt appListAdapterGetAllAppCount = null;

        // 0x7f is the union of all seven bits, and every mask below is a subset of it.
        if ((0x7fL & dirtyFlags) != 0) {

            // 0x61 is 0x40, 0x20 and 0x1 combined: invalidation, a new adapter, or a change to the
            // educational counter. For example, if only the neutral counter fires, the mask is
            // 0x2, this test fails, and only the 0x62 branch runs.
            if ((0x61L & dirtyFlags) != 0) {
                if (appListAdapter != null) {
                    // read appListAdapter.getEduAppCount()
                    appListAdapterGetEduAppCount = appListAdapter.getEduAppCount();
                }
                // Registering even a null counter drops the observer on the previous one, so a
                // replaced adapter's counter stops triggering rebinds.
                updateRegistration(0, appListAdapterGetEduAppCount);
                if (appListAdapterGetEduAppCount != null) {
                    // read appListAdapter.getEduAppCount().get()
                    appListAdapterGetEduAppCountGet = appListAdapterGetEduAppCount.get();
                }
            }
            if ((0x62L & dirtyFlags) != 0) {
                if (appListAdapter != null) {
                    // read appListAdapter.getNeutralAppCount()
                    appListAdapterGetNeutralAppCount = appListAdapter.getNeutralAppCount();
                }
                updateRegistration(1, appListAdapterGetNeutralAppCount);
                if (appListAdapterGetNeutralAppCount != null) {
                    // read appListAdapter.getNeutralAppCount().get()
                    appListAdapterGetNeutralAppCountGet = appListAdapterGetNeutralAppCount.get();
                }
            }
            if ((0x64L & dirtyFlags) != 0) {
                if (appListAdapter != null) {
                    // read appListAdapter.getLockedAppCount()
                    appListAdapterGetLockedAppCount = appListAdapter.getLockedAppCount();
                }
                updateRegistration(2, appListAdapterGetLockedAppCount);
                if (appListAdapterGetLockedAppCount != null) {
                    // read appListAdapter.getLockedAppCount().get()
                    appListAdapterGetLockedAppCountGet = appListAdapterGetLockedAppCount.get();
                }
            }
            if ((0x68L & dirtyFlags) != 0) {
                if (appListAdapter != null) {
                    // read appListAdapter.getFunAppCount()
                    appListAdapterGetFunAppCount = appListAdapter.getFunAppCount();
                }
                updateRegistration(3, appListAdapterGetFunAppCount);
                if (appListAdapterGetFunAppCount != null) {
                    // read appListAdapter.getFunAppCount().get()
                    appListAdapterGetFunAppCountGet = appListAdapterGetFunAppCount.get();
                }
            }
            if ((0x70L & dirtyFlags) != 0) {
                if (appListAdapter != null) {
                    // read appListAdapter.getAllAppCount()
                    appListAdapterGetAllAppCount = appListAdapter.getAllAppCount();
                }
                updateRegistration(4, appListAdapterGetAllAppCount);
                if (appListAdapterGetAllAppCount != null) {
                    // read appListAdapter.getAllAppCount().get()
                    appListAdapterGetAllAppCountGet = appListAdapterGetAllAppCount.get();
                }
            }
        }
        // Each button is written under the same mask as its counter's read, so no button is
        // updated from a count that this pass did not read.
        if ((0x70L & dirtyFlags) != 0) {

            CheckableButtonBindingAdapters.setText(this.btnAllApps, appListAdapterGetAllAppCountGet);
        }
        if ((0x61L & dirtyFlags) != 0) {

            CheckableButtonBindingAdapters.setText(this.btnEducApps, appListAdapterGetEduAppCountGet);
        }
        if ((0x68L & dirtyFlags) != 0) {

            CheckableButtonBindingAdapters.setText(this.btnFunApps, appListAdapterGetFunAppCountGet);
        }
        if ((0x64L & dirtyFlags) != 0) {

            CheckableButtonBindingAdapters.setText(this.btnLockedApps, appListAdapterGetLockedAppCountGet);
        }
        if ((0x62L & dirtyFlags) != 0) {

            // 0x62 combines invalidation, adapter and the neutral bit 0x2, matching the read block
            // above.
            CheckableButtonBindingAdapters.setText(this.btnNeutralApps, appListAdapterGetNeutralAppCountGet);
        }
    }
}
