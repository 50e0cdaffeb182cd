/*
 * Keeps the backgrounds of three top bar sections in step with the service manager's tracking
 * flag. setServiceManager and the two change callbacks raise bits in mDirtyFlags. executeBindings
 * clears those bits under the instance lock, fetches the tracking ObservableBoolean, registers it
 * in observable slot 1 and passes it to the background adapter for each section. Every input bit
 * falls inside mask 0x7, so any change repaints all three backgrounds.
 */
package me.talnevex.app.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.service.ServiceManager;

public class TopBarItemBindingImpl extends TopBarItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached by id get slots 4 to 8. Slots 0 to 3 are the tagged layouts, with the root
        // container at 0, giving the 9-slot array passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_active, 4);
        sViewsWithIds.put(R.id.tv_active, 5);
        sViewsWithIds.put(R.id.ib_subs, 6);
        sViewsWithIds.put(R.id.tv_subs, 7);
        sViewsWithIds.put(R.id.ib_settings, 8);
    }

    public TopBarItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopBarItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the service manager and 1 for its tracking flag.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.AppCompatImageButton) bindings[4]
            , (android.support.v7.widget.AppCompatImageButton) bindings[8]
            , (android.support.v7.widget.AppCompatImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the four tagged layouts once they have been collected.
        this.llActive.setTag(null);
        this.llButtonsContainer.setTag(null);
        this.llSettings.setTag(null);
        this.llSubs.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, and this call replaces that value with only the
        // full-refresh bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x7, so the next executeBindings recomputes everything.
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
        // Only variable id 30 is accepted. Any other id returns false and changes nothing, and a
        // value that is not a ServiceManager fails the cast.
        boolean variableSet = true;
        if (30 == variableId) {
            setServiceManager((ServiceManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceManager(@Nullable ServiceManager ServiceManager) {
        // Moves observable slot 0 to the new manager, or clears it on null, before storing it, so
        // property changes on that manager reach onChangeServiceManager.
        updateRegistration(0, ServiceManager);
        this.mServiceManager = ServiceManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that the variable changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes the base class schedule a rebind. Any slot other than 0 or 1 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeServiceManager((ServiceManager) object, fieldId);
            case 1 :
                return onChangeServiceManagerIsTrackingObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceManager(ServiceManager ServiceManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceManagerIsTrackingObservable(ObservableBoolean ServiceManagerIsTrackingObservable, int fieldId) {
        // For example, when the tracking flag flips, the observable reports field id 0, bit 0x2 is
        // set and true is returned. The next pass sees 0x2 & 0x7 as nonzero and repaints all three
        // backgrounds. Other field ids are ignored.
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
        // Copying and zeroing the flags in one locked step means a change arriving mid-pass sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.talnevex.app.service.ServiceManager serviceManager = mServiceManager;
        android.databinding.ObservableBoolean isTrackingModelObservable = null;

        // All three bits share mask 0x7, so the observable is re-read and re-registered after any
        // change, including a replaced manager.
        if ((dirtyFlags & 0x7L) != 0) {

                if (serviceManager != null) {
                    // read serviceManager.isTrackingObservable
                    isTrackingModelObservable = serviceManager.isTrackingObservable();
                }
                // With a null manager the observable stays null, which clears slot 1, and the
                // three adapters then receive null.
                updateRegistration(1, isTrackingModelObservable);

                if (isTrackingModelObservable != null) {
                    // read serviceManager.isTrackingObservable.get()
                    isTrackingModelObservable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llActive, isTrackingModelObservable);
            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llSettings, isTrackingModelObservable);
            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llSubs, isTrackingModelObservable);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
