/*
 * Keeps a main-toolbar view tree in step with five manager objects by turning their state into
 * icons, counts, text and visibility. It finds the views once. Setters and observable callbacks
 * only set bits in one shared mDirtyFlags mask and ask for a rebind. executeBindings later takes
 * and clears that mask under the object's lock and refreshes only the views whose bits are set.
 * Each pass also re-registers listeners on the observables it reads, so a later change in a count,
 * the billing model, the tracking flag or the parent email sets its own bit and brings on the next
 * pass.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;

public class ToolbarMainBindingImpl extends ToolbarMainBinding  {

    /**
     * No included layouts are bound in this toolbar, so mapBindings gets a null include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but take no bound value to their slots in the bindings array, 17
     * to 35; slots 0 to 16 hold the root and the views that receive bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_notifications, 17);
        sViewsWithIds.put(R.id.guideline_vert_1, 18);
        sViewsWithIds.put(R.id.guideline_vert_2, 19);
        sViewsWithIds.put(R.id.guideline_vert_3, 20);
        sViewsWithIds.put(R.id.guideline_vert_4, 21);
        sViewsWithIds.put(R.id.guideline_vert_5, 22);
        sViewsWithIds.put(R.id.ib_settings, 23);
        sViewsWithIds.put(R.id.cl_btn_educ, 24);
        sViewsWithIds.put(R.id.tv_sign, 25);
        sViewsWithIds.put(R.id.tv_balance_educ, 26);
        sViewsWithIds.put(R.id.iv_coin, 27);
        sViewsWithIds.put(R.id.tv_educ_in_minute, 28);
        sViewsWithIds.put(R.id.iv_icon, 29);
        sViewsWithIds.put(R.id.cl_btn_fun, 30);
        sViewsWithIds.put(R.id.tv_minus, 31);
        sViewsWithIds.put(R.id.tv_balance_fun, 32);
        sViewsWithIds.put(R.id.iv_coin_minus, 33);
        sViewsWithIds.put(R.id.tv_fun_in_minute, 34);
        sViewsWithIds.put(R.id.iv_fun_icon, 35);
    }
    /**
     * Bit mask of pending work, guarded by synchronized(this). Bits 0x1, 0x2, 0x4, 0x10, 0x20 and
     * 0x40 mark observable changes for local fields 0, 1, 2, 4, 5 and 6. Bit 0x8 marks a new or
     * changed ServiceManager, 0x80 to 0x400 the other four setters, and 0x800 a full rebind.
     * Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Collects 36 views, slots 0 to 35, from the inflated root in a single walk and hands the
     * array to the private constructor.
     */
    public ToolbarMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ToolbarMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, ids 0 to 6, that onFieldChange and
        // updateRegistration use; each cast must match the view type at its slot or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 7
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.support.constraint.ConstraintLayout) bindings[30]
            , (android.support.constraint.Guideline) bindings[18]
            , (android.support.constraint.Guideline) bindings[19]
            , (android.support.constraint.Guideline) bindings[20]
            , (android.support.constraint.Guideline) bindings[21]
            , (android.support.constraint.Guideline) bindings[22]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[23]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (android.support.v7.widget.AppCompatImageView) bindings[27]
            , (android.support.v7.widget.AppCompatImageView) bindings[33]
            , (android.support.v7.widget.AppCompatImageView) bindings[35]
            , (android.support.v7.widget.AppCompatImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            );
        // Resets the tags to null on the views that receive bound values once they are stored in
        // fields.
        this.ibActive.setTag(null);
        this.ibSubs.setTag(null);
        this.ivAlertEduc.setTag(null);
        this.ivAlertFun.setTag(null);
        this.llActive.setTag(null);
        this.llEmail.setTag(null);
        this.llSettings.setTag(null);
        this.llSubs.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvActive.setTag(null);
        this.tvAddEducational.setTag(null);
        this.tvAddFun.setTag(null);
        this.tvAddProfile.setTag(null);
        this.tvCount.setTag(null);
        this.tvEmail.setTag(null);
        this.tvFunCount.setTag(null);
        this.tvSubs.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before any manager is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask that executeBindings tests, so this one bit makes
                // each block run.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations in a row can be served by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the writers use, so a bit set on another thread is
        // seen.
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
        this.mTrackedManager = TrackedManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setServiceManager(@Nullable ServiceManager ServiceManager) {
        // The ServiceManager is itself observed as local field 3, so this moves the listener from
        // the old instance to the new one before storing it; its change callback and this setter
        // share bit 0x8.
        updateRegistration(3, ServiceManager);
        this.mServiceManager = ServiceManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSubsManager(@Nullable SubscriptionManager SubsManager) {
        // Bit 0x100 re-reads the billing model and redraws the subscription icon and text.
        this.mSubsManager = SubsManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setKidsManager(@Nullable KidsManager kidsManager) {
        // Bit 0x200 re-reads the kids count and updates only the add-profile prompt.
        this.mKidsManager = kidsManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSettingsManager(@Nullable SettingsManager settingsManager) {
        // Bit 0x400 refreshes the parent email and the status text, since setAppStatusText also
        // takes this manager.
        this.mSettingsManager = settingsManager;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackedManagerEducCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeKidsManagerKidsCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSubsManagerAppBillingModel((me.talnevex.app.models.AppBillingModel) object, fieldId);
            case 3 :
                return onChangeServiceManager((me.talnevex.app.service.ServiceManager) object, fieldId);
            case 4 :
                return onChangeTrackedManagerFunCount((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeServiceManagerIsTrackingObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSettingsManagerParentEmailObservable((me.talnevex.app.binding.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrackedManagerEducCount(android.databinding.ObservableInt TrackedManagerEducCount, int fieldId) {
        // fieldId 0 is the whole-value change these observables report; any other property id is
        // ignored and brings no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidsManagerKidsCount(android.databinding.ObservableInt KidsManagerKidsCount, int fieldId) {
        // Bit 0x2 drives only the add-profile visibility block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubsManagerAppBillingModel(me.talnevex.app.models.AppBillingModel SubsManagerAppBillingModel, int fieldId) {
        // Bit 0x4 covers only the subscription icon and text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceManager(me.talnevex.app.service.ServiceManager ServiceManager, int fieldId) {
        // Shares bit 0x8 with setServiceManager, so a change reported by the ServiceManager itself
        // re-reads its tracking observable and redraws the status views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackedManagerFunCount(android.databinding.ObservableInt TrackedManagerFunCount, int fieldId) {
        // Bit 0x10 covers only the fun count block and leaves the educational views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceManagerIsTrackingObservable(android.databinding.ObservableBoolean ServiceManagerIsTrackingObservable, int fieldId) {
        // Bit 0x20 redraws the active icon, the four top-bar backgrounds and the status text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsManagerParentEmailObservable(me.talnevex.app.binding.ObservableString SettingsManagerParentEmailObservable, int fieldId) {
        // Bit 0x40 refreshes only the parent email text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int trackedManagerEducCount0 = 0;
        int trackedManagerFunCount = 0;
        android.databinding.ObservableBoolean serviceManagerIsTrackingObservable = null;
        android.databinding.ObservableInt kidsManagerKidsCount = null;
        int educCountGoneVisible = 0;
        int kidsCountGoneVisible = 0;
        // Copying the fields once lets every block in this pass see the same managers, even if a
        // setter runs on another thread meanwhile.
        me.talnevex.app.managers.AppListManager trackedManager = mTrackedManager;
        me.talnevex.app.service.ServiceManager serviceManager = mServiceManager;
        android.databinding.ObservableInt trackedManagerEducCount = null;
        me.talnevex.app.billing.SubscriptionManager subsManager = mSubsManager;
        int funCountGoneVisible = 0;
        me.talnevex.app.managers.KidsManager kidsManager = mKidsManager;
        android.databinding.ObservableInt trackedManagerFunCount2 = null;
        int kidsManagerKidsCount0 = 0;
        me.talnevex.app.managers.SettingsManager settingsManager = mSettingsManager;
        boolean funCountHasCount = false;
        boolean kidsCountHasCount = false;
        me.talnevex.app.binding.ObservableString settingsManagerParentEmailObservable = null;
        me.talnevex.app.models.AppBillingModel subsManagerAppBillingModel = null;
        boolean educCountHasCount = false;

        // 0x891 joins the full-rebind, tracked-manager and both count bits, so the tracked manager
        // is consulted if either count needs work.
        if ((dirtyFlags & 0x891L) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {

                if (trackedManager != null) {
                    // read trackedManager.educCount
                    trackedManagerEducCount = trackedManager.getEducCount();
                }
                // Registration runs even when the observable is null, which drops the listener on
                // a previous count object; without it a replaced manager's count would keep
                // bringing rebinds.
                updateRegistration(0, trackedManagerEducCount);

                // Example: a count of 3 makes educCountHasCount true, so the alert icon and
                // add-educational prompt get GONE and tvCount shows 3; a count of 0, or no
                // manager, leaves them VISIBLE with 0 shown.
                if (trackedManagerEducCount != null) {
                    // read trackedManager.educCount.get()
                    trackedManagerEducCount0 = trackedManagerEducCount.get();
                }
                // read trackedManager.educCount.get() > 0
                educCountHasCount = (trackedManagerEducCount0) > (0);
                if(educCountHasCount) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
                // read trackedManager.educCount.get() > 0 ? View.GONE : View.VISIBLE
                educCountGoneVisible = ((educCountHasCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same steps as the educational block, with field 4 and bit 0x10: a fun count of 2
            // hides the fun alert and prompt and shows 2.
            if ((dirtyFlags & 0x890L) != 0) {

                if (trackedManager != null) {
                    // read trackedManager.funCount
                    trackedManagerFunCount2 = trackedManager.getFunCount();
                }
                updateRegistration(4, trackedManagerFunCount2);

                if (trackedManagerFunCount2 != null) {
                    // read trackedManager.funCount.get()
                    trackedManagerFunCount = trackedManagerFunCount2.get();
                }
                // read trackedManager.funCount.get() > 0
                funCountHasCount = (trackedManagerFunCount) > (0);
                if(funCountHasCount) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
                // read trackedManager.funCount.get() > 0 ? View.GONE : View.VISIBLE
                funCountGoneVisible = ((funCountHasCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0xc28 adds the settings-manager bit to the tracking bits because the status text also
        // depends on settingsManager, so a new SettingsManager re-reads the tracking observable
        // too.
        if ((dirtyFlags & 0xc28L) != 0) {


                if (serviceManager != null) {
                    // read serviceManager.isTrackingObservable
                    serviceManagerIsTrackingObservable = serviceManager.isTrackingObservable();
                }
                // Field 5 listens to the tracking flag itself, apart from the listener on the
                // ServiceManager under field 3.
                updateRegistration(5, serviceManagerIsTrackingObservable);

            if((dirtyFlags & 0x828L) != 0 && serviceManagerIsTrackingObservable != null) {
                    // read serviceManager.isTrackingObservable.get()
                    serviceManagerIsTrackingObservable.get();
            }
        }
        // Runs on a full rebind, a new SubscriptionManager or a billing model change; the model is
        // read and registered here, then handed whole to the adapters, which receive null when no
        // manager is set.
        if ((dirtyFlags & 0x904L) != 0) {


                if (subsManager != null) {
                    // read subsManager.appBillingModel
                    subsManagerAppBillingModel = subsManager.getAppBillingModel();
                }
                updateRegistration(2, subsManagerAppBillingModel);

        }
        // Follows the same pattern as the tracked counts: a count of 0 or a missing manager shows
        // the add-profile prompt, and a positive count hides it.
        if ((dirtyFlags & 0xa02L) != 0) {



                if (kidsManager != null) {
                    // read kidsManager.kidsCount
                    kidsManagerKidsCount = kidsManager.getKidsCount();
                }
                updateRegistration(1, kidsManagerKidsCount);


                if (kidsManagerKidsCount != null) {
                    // read kidsManager.kidsCount.get()
                    kidsManagerKidsCount0 = kidsManagerKidsCount.get();
                }
            // read kidsManager.kidsCount.get() > 0
            kidsCountHasCount = (kidsManagerKidsCount0) > (0);
            if((dirtyFlags & 0xa02L) != 0) {
                if(kidsCountHasCount) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read kidsManager.kidsCount.get() > 0 ? View.GONE : View.VISIBLE
                kidsCountGoneVisible = ((kidsCountHasCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The outer mask also carries the tracking bits, but only the inner 0x800, 0x400 and 0x40
        // bits re-read the parent email observable.
        if ((dirtyFlags & 0xc68L) != 0) {
            if ((dirtyFlags & 0xc40L) != 0) {

                if (settingsManager != null) {
                    // read settingsManager.parentEmailObservable
                    settingsManagerParentEmailObservable = settingsManager.getParentEmailObservable();
                }
                updateRegistration(6, settingsManagerParentEmailObservable);
            }
        }
        // A null tracking observable is passed through as it is; this block also reruns for a new
        // ServiceManager through bit 0x8.
        if ((dirtyFlags & 0x828L) != 0) {

            me.talnevex.app.binding.ImageViewBindingAdapters.setActiveIcon(this.ibActive, serviceManagerIsTrackingObservable);
            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llActive, serviceManagerIsTrackingObservable);
            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llEmail, serviceManagerIsTrackingObservable);
            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llSettings, serviceManagerIsTrackingObservable);
            me.talnevex.app.binding.LinearLayoutBindingAdapter.setBackgroundTopBar(this.llSubs, serviceManagerIsTrackingObservable);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            me.talnevex.app.binding.ImageViewBindingAdapters.setBillingIcon(this.ibSubs, subsManagerAppBillingModel);
            me.talnevex.app.binding.TextViewBindingAdapters.setBillingText(this.tvSubs, subsManagerAppBillingModel);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.ivAlertEduc.setVisibility(educCountGoneVisible);
            this.tvAddEducational.setVisibility(educCountGoneVisible);
            // The int count goes to a project adapter; passing it straight to
            // TextView.setText(int) would look it up as a string resource id.
            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvCount, trackedManagerEducCount0);
        }
        if ((dirtyFlags & 0x890L) != 0) {

            this.ivAlertFun.setVisibility(funCountGoneVisible);
            this.tvAddFun.setVisibility(funCountGoneVisible);
            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvFunCount, trackedManagerFunCount);
        }
        if ((dirtyFlags & 0xc28L) != 0) {

            // The status text takes three inputs, so it reruns on a change to either manager, on
            // the tracking flag or on a full rebind.
            me.talnevex.app.binding.TextViewBindingAdapters.setAppStatusText(this.tvActive, serviceManager, settingsManager, serviceManagerIsTrackingObservable);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            this.tvAddProfile.setVisibility(kidsCountGoneVisible);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Runs on a full rebind, a new SettingsManager or a change to the email observable; a
            // null observable reaches the adapter when no manager is set.
            me.talnevex.app.binding.TextViewBindingAdapters.setParentEmail(this.tvEmail, settingsManagerParentEmailObservable);
        }
    }
}
