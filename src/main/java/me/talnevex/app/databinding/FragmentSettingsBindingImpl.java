/*
 * Concrete binding for the settings layout. At construction it collects the views into a 32-slot
 * array, passes the slots to the base class, clears the lookup tags and schedules a full first
 * binding. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind; a
 * change to the kids manager's can-add-new-kid ObservableBoolean reaches onFieldChange and sets a
 * bit of its own. executeBindings then takes and clears the bits and updates only the views whose
 * inputs changed: the add-profile button's enabled state, three views hidden in dialog mode, and
 * the email field. mDirtyFlags is only touched under the instance lock, because setters and
 * observable callbacks run separately from the binding pass.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.binding.EditTextBindingAdapters;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_profiles, 6);
        sViewsWithIds.put(R.id.rv_kids_list, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.cb_autostart, 9);
        sViewsWithIds.put(R.id.tv_autostart_description, 10);
        sViewsWithIds.put(R.id.cb_auto_add_to_fun, 11);
        sViewsWithIds.put(R.id.tv_auto_add_to_fun_description, 12);
        sViewsWithIds.put(R.id.cb_block_remove, 13);
        sViewsWithIds.put(R.id.tv_block_remove_description, 14);
        sViewsWithIds.put(R.id.cb_achievements_notifications, 15);
        sViewsWithIds.put(R.id.tv_achievements_notifications_description, 16);
        sViewsWithIds.put(R.id.cb_show_stickers, 17);
        sViewsWithIds.put(R.id.tv_show_stickers_description, 18);
        sViewsWithIds.put(R.id.cb_track_inactivity, 19);
        sViewsWithIds.put(R.id.tv_track_inactivity_description, 20);
        sViewsWithIds.put(R.id.cb_allow_telemetry, 21);
        sViewsWithIds.put(R.id.tv_allow_telemetry_description, 22);
        sViewsWithIds.put(R.id.tv_email, 23);
        sViewsWithIds.put(R.id.til_email, 24);
        sViewsWithIds.put(R.id.dummy_email, 25);
        sViewsWithIds.put(R.id.tv_email_description, 26);
        sViewsWithIds.put(R.id.cb_store_email, 27);
        sViewsWithIds.put(R.id.cb_receive_news, 28);
        sViewsWithIds.put(R.id.divider3, 29);
        sViewsWithIds.put(R.id.tv_pin, 30);
        sViewsWithIds.put(R.id.btn_change_pin, 31);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs. The bits are: 0x1 the observable, 0x2 settings, 0x4 the dialog flag, 0x8 the
     * kids manager, and 0x10 everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count, one more than the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables, the ObservableBoolean registered at local
        // field 0 in executeBindings. Each index below must match the slot given to that view in
        // sViewsWithIds or its tag, or the wrong view lands in a field and the cast fails.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[31]
            , (AppCompatCheckBox) bindings[15]
            , (AppCompatCheckBox) bindings[21]
            , (AppCompatCheckBox) bindings[11]
            , (AppCompatCheckBox) bindings[9]
            , (AppCompatCheckBox) bindings[2]
            , (AppCompatCheckBox) bindings[13]
            , (AppCompatCheckBox) bindings[28]
            , (AppCompatCheckBox) bindings[17]
            , (AppCompatCheckBox) bindings[27]
            , (AppCompatCheckBox) bindings[19]
            , (View) bindings[4]
            , (View) bindings[8]
            , (View) bindings[29]
            , (View) bindings[25]
            , (EditText) bindings[5]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[3]
            , (TextInputLayout) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[30]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
        );
        // Clears the tags that were only used to find these six views during mapping; setRootTag
        // then records this binding on the root view.
        this.btnAddProfile.setTag(null);
        this.cbBlockFun.setTag(null);
        this.divider1.setTag(null);
        this.edtEmail.setTag(null);
        this.scrollSettings.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every input treated as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 lies inside every mask tested in
                // executeBindings (0x14, 0x19 and 0x12) and so already forces all view updates.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any setter or observable change is still waiting for
            // executeBindings, which resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Dispatches on the variable id. Each id equals the one the matching setter passes to
            // notifyPropertyChanged, and an unknown id returns false without changing anything.
            if (21 == variableId) {
                setSettings((SettingsManager) variable);
            }
            else if (12 == variableId) {
                setIsDialog((Boolean) variable);
            }
            else if (15 == variableId) {
                setKidsManager((KidsManager) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setSettings(@Nullable SettingsManager Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            // The bit is set before notifying and requesting a rebind, so the pass that follows
            // sees 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setIsDialog(@Nullable Boolean IsDialog) {
        this.mIsDialog = IsDialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setKidsManager(@Nullable KidsManager KidsManager) {
        this.mKidsManager = KidsManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the can-add-new-kid observable, is watched; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeKidsManagerCanAddNewKidObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidsManagerCanAddNewKidObservable(ObservableBoolean KidsManagerCanAddNewKidObservable, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id is ignored and no rebind follows.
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
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers a later pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        SettingsManager settings = mSettings;
        Boolean isDialog = mIsDialog;
        ObservableBoolean canAddNewKidObservable = null;
        KidsManager kidsManager = mKidsManager;
        boolean canAddNewKid = false;
        int dialogVisibility = 0;

        // Tests the dialog flag or full invalidation (0x4|0x10). For example, setIsDialog(true)
        // sets 0x4, and 0x4 & 0x14 is non-zero, so dialogVisibility becomes GONE. Because 0x4 &
        // 0x19 and 0x4 & 0x12 are both zero, the button and email blocks are skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            // A null flag counts as false, so the dialog-only views stay visible.
            boolean isDialogValue = isDialog != null ? isDialog : false;
            if (isDialogValue) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            // views not used in a dialog are hidden
            dialogVisibility = isDialogValue ? View.GONE : View.VISIBLE;
        }
        // Tests the observable, the kids manager or everything (0x1|0x8|0x10). For example,
        // setKidsManager(null) sets 0x8 and the observable stays null. updateRegistration(0, null)
        // then drops the listener on the old observable, and the button is disabled because
        // canAddNewKid keeps its false default.
        if ((dirtyFlags & 0x19L) != 0) {
            if (kidsManager != null) {
                canAddNewKidObservable = kidsManager.canAddNewKidObservable();
            }
            // Moves the watch to the current manager's observable, so later set() calls on it
            // reach onFieldChange.
            updateRegistration(0, canAddNewKidObservable);
            if (canAddNewKidObservable != null) {
                canAddNewKid = canAddNewKidObservable.get();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnAddProfile.setEnabled(canAddNewKid);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.cbBlockFun.setVisibility(dialogVisibility);
            this.divider1.setVisibility(dialogVisibility);
            this.textView4.setVisibility(dialogVisibility);
        }
        // Runs only when settings changed or on full invalidation; settings may be null and is
        // passed to the adapter unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            EditTextBindingAdapters.setTextFromSettings(this.edtEmail, settings);
        }
    }
}
