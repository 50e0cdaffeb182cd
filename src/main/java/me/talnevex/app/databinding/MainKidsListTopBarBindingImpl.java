/*
 * Concrete top bar binding whose layout has no bound expressions. The root ConstraintLayout is its
 * only mapped view, and a ServiceManager passed through setVariable is only stored.
 * executeBindings clears the dirty flags and writes nothing to the views, so invalidateAll and
 * change notices only mark and then clear pending work.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MainKidsListTopBarBindingImpl extends MainKidsListTopBarBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is looked up by id; the single binding slot holds the root, found
        // by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public MainKidsListTopBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainKidsListTopBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; hasPendingBindings reports true until
                // executeBindings zeroes the flags.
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
        // Variable id 30 is the service manager; other ids are ignored and return false.
        if (30 == variableId) {
            setServiceManager((me.talnevex.app.service.ServiceManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no slot registration, dirty bit or rebind request follows.
     */
    public void setServiceManager(@Nullable me.talnevex.app.service.ServiceManager ServiceManager) {
        this.mServiceManager = ServiceManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeServiceManager((me.talnevex.app.service.ServiceManager) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 on slot 0 sets bit 0x1; any other id returns false without marking anything.
     */
    private boolean onChangeServiceManager(me.talnevex.app.service.ServiceManager ServiceManager, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
