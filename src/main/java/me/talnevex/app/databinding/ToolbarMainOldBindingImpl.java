/*
 * Keeps the old main toolbar's views in step with a service manager, a subscription manager and a
 * settings manager. The setters for those three managers store the value, raise a bit in
 * mDirtyFlags and request a rebind. Change callbacks from the observed service manager, its
 * tracking ObservableBoolean and the subscription manager's AppBillingModel raise their own bits
 * through onFieldChange. executeBindings later takes and clears the bits, reads the managers once,
 * re-points the observable listeners and calls only the binding adapters whose bit masks match.
 * Every method that touches mDirtyFlags does so inside synchronized(this).
 */
package me.talnevex.app.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.AppBillingModel;
import me.talnevex.app.service.ServiceManager;

public class ToolbarMainOldBindingImpl extends ToolbarMainOldBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag get array slots 8 to 13, after the tagged
        // slots 0 to 7, so mapBindings fills a 14-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vert_1, 8);
        sViewsWithIds.put(R.id.guideline_vert_2, 9);
        sViewsWithIds.put(R.id.guideline_vert_3, 10);
        sViewsWithIds.put(R.id.guideline_vert_4, 11);
        sViewsWithIds.put(R.id.guideline_vert_5, 12);
        sViewsWithIds.put(R.id.ib_settings, 13);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Collects the layout's views into a 14-entry array and hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public ToolbarMainOldBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ToolbarMainOldBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observable slots used: 0 for the billing
        // model, 1 for the service manager and 2 for its tracking flag.
        super(bindingComponent, root, 3
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.support.constraint.Guideline) bindings[12]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the tagged views once they have been collected.
        this.ibActive.setTag(null);
        this.ibSubs.setTag(null);
        this.llActive.setTag(null);
        this.llSettings.setTag(null);
        this.llSubs.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActive.setTag(null);
        this.tvSubs.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, and this call replaces that value with only the
        // full-refresh bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x80 lies inside every mask that executeBindings tests (0xc6, 0x86 and 0x91), so the
        // next pass updates all bound views.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits raised by setters before their rebind
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter and returns false, changing nothing, for any id
        // not listed. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (20 == variableId) {
            setTrackedManager((AppListManager) variable);
        }
        else if (30 == variableId) {
            setServiceManager((ServiceManager) variable);
        }
        else if (11 == variableId) {
            setSubsManager((SubscriptionManager) variable);
        }
        else if (15 == variableId) {
            setKidsManager((KidsManager) variable);
        }
        else if (28 == variableId) {
            setSettingsManager((SettingsManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrackedManager(@Nullable AppListManager TrackedManager) {
        // Only stores the value: no dirty bit is raised and no rebind is requested, so a new value
        // alone refreshes no view. setKidsManager behaves the same way.
        this.mTrackedManager = TrackedManager;
    }
    @Override
    public void setServiceManager(@Nullable ServiceManager ServiceManager) {
        // Re-points observable slot 1 at the new manager, or clears the slot on null, so the
        // manager's later change notifications reach onChangeServiceManager.
        updateRegistration(1, ServiceManager);
        this.mServiceManager = ServiceManager;
        synchronized(this) {
            // Bit 0x2 is in masks 0xc6 and 0x86, so the active icon, the three bar backgrounds and
            // the status text are all recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSubsManager(@Nullable SubscriptionManager SubsManager) {
        // No observable slot is set here. executeBindings registers this manager's billing model
        // in slot 0 instead.
        this.mSubsManager = SubsManager;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x91. For example, flags of 0x10 give 0x10 & 0xc6 = 0 and
            // 0x10 & 0x91 = 0x10, so only the billing icon and text are refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setKidsManager(@Nullable KidsManager KidsManager) {
        this.mKidsManager = KidsManager;
    }
    @Override
    public void setSettingsManager(@Nullable SettingsManager SettingsManager) {
        this.mSettingsManager = SettingsManager;
        synchronized(this) {
            // Bit 0x40 is only in mask 0xc6. That re-reads the tracking observable and recomputes
            // the status text, but leaves the icon and backgrounds (mask 0x86) untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class passes the number of the observable slot that fired. A true return makes
        // it schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubsManagerAppBillingModel((AppBillingModel) object, fieldId);
            case 1 :
                return onChangeServiceManager((ServiceManager) object, fieldId);
            case 2 :
                return onChangeServiceManagerIsTrackingObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubsManagerAppBillingModel(AppBillingModel SubsManagerAppBillingModel, int fieldId) {
        // Only notifications with field id 0 mark bit 0x1. Changes reported for any other property
        // id are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceManager(ServiceManager ServiceManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceManagerIsTrackingObservable(ObservableBoolean ServiceManagerIsTrackingObservable, int fieldId) {
        // Bit 0x4 shares mask 0x86 with 0x2, so a flip of the tracking flag refreshes the icon,
        // backgrounds and status text without re-reading the billing model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets a fresh bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean isTrackingModelObservable = null;
        // Each field is read once, so the whole pass works on one consistent set of managers.
        me.talnevex.app.service.ServiceManager serviceManager = mServiceManager;
        me.talnevex.app.billing.SubscriptionManager subsManager = mSubsManager;
        me.talnevex.app.managers.SettingsManager settingsManager = mSettingsManager;
        me.talnevex.app.models.AppBillingModel subsManagerAppBillingModel = null;

        // The observable is fetched under the wider mask 0xc6 because the status text also depends
        // on the settings bit 0x40. The icon and backgrounds use the narrower mask 0x86.
        if ((dirtyFlags & 0xc6L) != 0) {

                if (serviceManager != null) {
                    // read serviceManager.isTrackingObservable
                    isTrackingModelObservable = serviceManager.isTrackingObservable();
                }
                // Runs even when the observable is null, which clears slot 2 so an old observable
                // no longer triggers rebinds.
                updateRegistration(2, isTrackingModelObservable);

                if ((dirtyFlags & 0x86L) != 0) {
                    if (isTrackingModelObservable != null) {
                        // read serviceManager.isTrackingObservable.get()
                        isTrackingModelObservable.get();
                    }
                }
        }
        // For example, a billing-model change gives flags of 0x1. Then 0x1 & 0x91 is nonzero, so
        // the model is read and re-registered, while 0x1 & 0xc6 and 0x1 & 0x86 are both 0.
        if ((dirtyFlags & 0x91L) != 0) {

                if (subsManager != null) {
                    // read subsManager.appBillingModel
                    subsManagerAppBillingModel = subsManager.getAppBillingModel();
                }
                // A null subscription manager leaves the model null, which clears slot 0 and hands
                // null to both billing adapters.
                updateRegistration(0, subsManagerAppBillingModel);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            me.talnevex.app.binding.ImageViewBindingAdapters.setActiveIcon(this.ibActive, isTrackingModelObservable);
            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llActive, isTrackingModelObservable);
            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llSettings, isTrackingModelObservable);
            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llSubs, isTrackingModelObservable);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            me.talnevex.app.binding.ImageViewBindingAdapters.setBillingIcon(this.ibSubs, subsManagerAppBillingModel);
            me.talnevex.app.binding.TextViewBindingAdapters.setBillingText(this.tvSubs, subsManagerAppBillingModel);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            // The status text takes the service manager, the settings manager and the tracking
            // flag, which is why it uses the same wider mask as the fetch above.
            me.talnevex.app.binding.TextViewBindingAdapters.setAppStatusText(this.tvActive, serviceManager, settingsManager, isTrackingModelObservable);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
