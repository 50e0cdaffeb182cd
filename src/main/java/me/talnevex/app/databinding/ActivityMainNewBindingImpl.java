/*
 * Concrete binding for activity_main_new: it collects the four views into the base fields and
 * stores the serviceManager and settingsManager variables. No view is written from either
 * variable. executeBindings only clears the dirty flags, and the setters neither mark anything
 * dirty nor request a rebind. One observed slot is declared; its change callback can set bit 0x1,
 * while invalidateAll sets bit 0x4.
 */
package me.talnevex.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the toolbar, the stars image and the fragment container; slot 0 is the
        // root ConstraintLayout, whose tag the constructor clears.
        sViewsWithIds.put(R.id.tb_main, 1);
        sViewsWithIds.put(R.id.iv_stars, 2);
        sViewsWithIds.put(R.id.fl_fragment_container, 3);
    }

    public ActivityMainNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 1 observed local field; the casts tie the bindings indices to the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings clears it without touching any
                // view.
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

    /**
     * Returns false for any id other than 30 or 28, so the caller knows the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30: the "serviceManager" variable, 28: the "settingsManager" variable
        if (30 == variableId) {
            setServiceManager((me.talnevex.app.service.ServiceManager) variable);
        }
        else if (28 == variableId) {
            setSettingsManager((me.talnevex.app.managers.SettingsManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServiceManager(@Nullable me.talnevex.app.service.ServiceManager ServiceManager) {
        // Stores the reference only: no registration, no dirty bit and no rebind request.
        this.mServiceManager = ServiceManager;
    }
    public void setSettingsManager(@Nullable me.talnevex.app.managers.SettingsManager SettingsManager) {
        this.mSettingsManager = SettingsManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeServiceManager((me.talnevex.app.service.ServiceManager) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceManager(me.talnevex.app.service.ServiceManager ServiceManager, int fieldId) {
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1 and returns true, which makes the base class schedule a
                        // rebind.
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock makes hasPendingBindings report false afterwards;
            // no view updates follow.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
