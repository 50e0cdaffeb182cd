/*
 * Binds one kid card item's views to a KidViewModel and a ServiceManager. It keeps the avatar and
 * its tint, the card background, the fun-minutes text, the activation icon, the background image
 * and the name current. Setters and observable callbacks set bits in mDirtyFlags under this
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * only the observables whose bits are set, re-registers listeners on them and calls only the
 * adapters whose masks match. Because invalidateAll's bit 0x400 is inside every mask, the
 * constructor's call makes the first pass update everything.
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

public class KidsCardItemBindingImpl extends KidsCardItemBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each layout id maps to its slot in the array that mapBindings fills, here slots 7 to 28.
        // Slots 0 to 6 have no entry in this table, yet the constructor still reads them from the
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_ship, 7);
        sViewsWithIds.put(R.id.iv_coin, 8);
        sViewsWithIds.put(R.id.el_expandable, 9);
        sViewsWithIds.put(R.id.cl_buttons_description, 10);
        sViewsWithIds.put(R.id.ib_stats_exp, 11);
        sViewsWithIds.put(R.id.tv_stats_exp, 12);
        sViewsWithIds.put(R.id.ib_educational_exp, 13);
        sViewsWithIds.put(R.id.tv_educ_exp, 14);
        sViewsWithIds.put(R.id.ib_fun_exp, 15);
        sViewsWithIds.put(R.id.tv_fun_exp, 16);
        sViewsWithIds.put(R.id.btn_activate_user_exp, 17);
        sViewsWithIds.put(R.id.tv_activate_exp, 18);
        sViewsWithIds.put(R.id.btn_edt_time_exp, 19);
        sViewsWithIds.put(R.id.tv_edit_coins_exp, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.cl_bottom_buttons_root, 22);
        sViewsWithIds.put(R.id.btn_expand_collapse, 23);
        sViewsWithIds.put(R.id.btn_activate_user, 24);
        sViewsWithIds.put(R.id.btn_edt_time, 25);
        sViewsWithIds.put(R.id.ib_stats, 26);
        sViewsWithIds.put(R.id.ib_educational, 27);
        sViewsWithIds.put(R.id.ib_fun, 28);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public KidsCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, so slots run from 0 to 28 and 28 is the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private KidsCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observable slots, matching local field ids 0 to 8 in onFieldChange and
        // updateRegistration. The casts must follow the superclass constructor's parameter order,
        // because each slot's view lands in the field at that position.
        super(bindingComponent, root, 9
                , (android.support.v7.widget.AppCompatImageButton) bindings[24]
                , (android.support.v7.widget.AppCompatImageButton) bindings[17]
                , (android.support.v7.widget.AppCompatImageButton) bindings[25]
                , (android.support.v7.widget.AppCompatImageButton) bindings[19]
                , (android.support.v7.widget.AppCompatImageButton) bindings[23]
                , (android.widget.ImageView) bindings[3]
                , (android.support.constraint.ConstraintLayout) bindings[22]
                , (android.support.constraint.ConstraintLayout) bindings[10]
                , (android.support.constraint.ConstraintLayout) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[7]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[6]
                , (net.cachapa.expandablelayout.ExpandableLayout) bindings[9]
                , (android.support.v7.widget.AppCompatImageButton) bindings[27]
                , (android.support.v7.widget.AppCompatImageButton) bindings[13]
                , (android.support.v7.widget.AppCompatImageButton) bindings[28]
                , (android.support.v7.widget.AppCompatImageButton) bindings[15]
                , (android.support.v7.widget.AppCompatImageButton) bindings[26]
                , (android.support.v7.widget.AppCompatImageButton) bindings[11]
                , (android.support.v7.widget.AppCompatImageView) bindings[5]
                , (android.support.v7.widget.AppCompatImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
        );
        // Tags are cleared on the six views that executeBindings writes to and on the root layout.
        // setRootTag then ties the root view to this binding.
        this.civAvatarCard.setTag(null);
        this.clProfileRoot.setTag(null);
        this.edtFunMinutes.setTag(null);
        this.ivActivatedIcon.setTag(null);
        this.ivKidBg.setTag(null);
        // Slot 0 is the LinearLayout at the root of the layout. It is kept only so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvKidsNameNew.setTag(null);
        setRootTag(root);
        // Called last, after every view field is set, so the first binding pass can reach all
        // views it updates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 instead of OR-ing loses nothing, since every mask tested in
                // executeBindings (0x5c5, 0x444, 0x585, 0x504, 0x5bf, 0x482, 0x481, 0x488, 0x490,
                // 0x4a0) contains bit 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet reached the views through
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setShowSwitch((boolean) variable);
        }
        else if (30 == variableId) {
            setServiceManager((me.talnevex.app.service.ServiceManager) variable);
        }
        else if (3 == variableId) {
            setKid((me.talnevex.app.models.KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSwitch(boolean ShowSwitch) {
        this.mShowSwitch = ShowSwitch;
    }
    @Override
    public void setServiceManager(@Nullable me.talnevex.app.service.ServiceManager ServiceManager) {
        // Moves the listener in slot 2 to the new manager, so its later changes arrive as
        // onFieldChange case 2. The bit 0x4 then makes the tint, background and icon blocks rerun,
        // and notifyPropertyChanged(30) informs listeners on this binding itself.
        updateRegistration(2, ServiceManager);
        this.mServiceManager = ServiceManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setKid(@Nullable me.talnevex.app.models.KidViewModel Kid) {
        // Slot 7 tracks the kid object. Bit 0x80 falls in the masks for the name, activation, fun
        // time, background and avatar, so swapping the kid refreshes all five.
        updateRegistration(7, Kid);
        this.mKid = Kid;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered in that slot. A true result means a dirty bit was set, which leads the base
        // class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeKidIsActivated((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeKidObservableName((me.talnevex.app.binding.ObservableString) object, fieldId);
            case 2 :
                return onChangeServiceManager((me.talnevex.app.service.ServiceManager) object, fieldId);
            case 3 :
                return onChangeKidObservableFunTime((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeKidObservableBackgroundId((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeKidIsAvatarChanged((me.talnevex.app.models.KidViewModel) object, fieldId);
            case 6 :
                return onChangeServiceManagerIsTrackingObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeKid((me.talnevex.app.models.KidViewModel) object, fieldId);
            case 8 :
                return onChangeServiceManagerIsTrackingObservable1((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidIsActivated(android.databinding.ObservableBoolean KidIsActivated, int fieldId) {
        // fieldId 0 is the all-properties id. Any other property id on this observable sets no bit
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidObservableName(me.talnevex.app.binding.ObservableString KidObservableName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceManager(me.talnevex.app.service.ServiceManager ServiceManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidObservableFunTime(android.databinding.ObservableInt KidObservableFunTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidObservableBackgroundId(android.databinding.ObservableInt KidObservableBackgroundId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidIsAvatarChanged(me.talnevex.app.models.KidViewModel KidIsAvatarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceManagerIsTrackingObservable(android.databinding.ObservableBoolean ServiceManagerIsTrackingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKid(me.talnevex.app.models.KidViewModel Kid, int fieldId) {
        // A change to the whole kid sets 0x80, which rereads every kid observable.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same observable as slot 6, but bit 0x100 belongs to the card background and icon masks, so
     * those can refresh without rerunning the tint.
     */
    private boolean onChangeServiceManagerIsTrackingObservable1(android.databinding.ObservableBoolean ServiceManagerIsTrackingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change made during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.talnevex.app.service.ServiceManager serviceManager = mServiceManager;
        android.databinding.ObservableBoolean serviceManagerIsTrackingObservable = null;
        android.databinding.ObservableBoolean serviceManagerIsTrackingObservable1 = null;
        android.databinding.ObservableBoolean kidIsActivated = null;
        me.talnevex.app.models.KidViewModel kidIsAvatarChanged = null;
        me.talnevex.app.models.KidViewModel kid = mKid;
        boolean serviceManagerIsTrackingObservableGet1 = false;
        me.talnevex.app.binding.ObservableString kidObservableName = null;
        int kidObservableFunTimeGet = 0;
        android.databinding.ObservableInt kidObservableFunTime = null;
        android.databinding.ObservableInt kidObservableBackgroundId = null;

        // 0x5c5 is the union of the two service-manager masks, 0x444 and 0x585, so this block is
        // skipped when only kid-side bits are set.
        if ((dirtyFlags & 0x5c5L) != 0) {


            // 0x444 covers invalidateAll, slot 6 and the manager itself. With a null manager the
            // boolean stays false, so setTint receives false.
            if ((dirtyFlags & 0x444L) != 0) {

                    // read serviceManager != null
                    serviceManagerIsTrackingObservable = (serviceManager != null) != false ? serviceManager.isTrackingObservable() : null;

                    // Registering slot 6 on the current observable, or on null, drops the listener
                    // on whatever it held before.
                    updateRegistration(6, serviceManagerIsTrackingObservable);


                    if(serviceManagerIsTrackingObservable != null) {
                        // read serviceManager.isTrackingObservable.get()
                        serviceManagerIsTrackingObservableGet1 = serviceManagerIsTrackingObservable.get();
                    }
            }
            // 0x585 adds the kid (0x80) and its activation bit (0x1) to the manager bits, because
            // the activation icon needs both the kid's state and the tracking state.
            if ((dirtyFlags & 0x585L) != 0) {

                    // read serviceManager != null
                    serviceManagerIsTrackingObservable1 = (serviceManager != null) != false ? serviceManager.isTrackingObservable() : null;

                    updateRegistration(8, serviceManagerIsTrackingObservable1);


                if((dirtyFlags & 0x504L) != 0 && serviceManagerIsTrackingObservable1 != null) {
                        // read serviceManager.isTrackingObservable.get()
                        serviceManagerIsTrackingObservable1.get();
                }
            }
        }

        // 0x5bf is the union of the kid-side masks below. It also contains 0x104, so a manager
        // change alone still rereads kidIsActivated for the icon.
        if ((dirtyFlags & 0x5bfL) != 0) {


            // With a null kid, kidObservableName stays null and the name view gets whatever
            // convertToString returns for null.
            if ((dirtyFlags & 0x482L) != 0) {

                    // read kid != null
                    kidObservableName = (kid != null) != false ? kid.getObservableName() : null;

                    updateRegistration(1, kidObservableName);
            }
            if ((dirtyFlags & 0x585L) != 0) {

                    // read kid != null
                    kidIsActivated = (kid != null) != false ? kid.getIsActivated() : null;

                    updateRegistration(0, kidIsActivated);

                if((dirtyFlags & 0x481L) != 0 && kidIsActivated != null) {
                        // read kid.isActivated.get()
                        kidIsActivated.get();
                }
            }
            // With a null kid, the minutes stay 0 when passed to setFunMinutes.
            if ((dirtyFlags & 0x488L) != 0) {

                    // read kid != null
                    kidObservableFunTime = (kid != null) != false ? kid.getObservableFunTime() : null;

                    updateRegistration(3, kidObservableFunTime);


                    if(kidObservableFunTime != null) {
                        // read kid.ObservableFunTime.get()
                        kidObservableFunTimeGet = kidObservableFunTime.get();
                    }
            }
            // The adapter receives the ObservableInt itself, or null when there is no kid.
            if ((dirtyFlags & 0x490L) != 0) {

                    // read kid != null
                    kidObservableBackgroundId = (kid != null) != false ? kid.getObservableBackgroundId() : null;

                    updateRegistration(4, kidObservableBackgroundId);


                if(kidObservableBackgroundId != null) {
                        // read kid.ObservableBackgroundId.get()
                        kidObservableBackgroundId.get();
                }
            }
            // getIsAvatarChanged returns a KidViewModel, which is registered in slot 5. A change
            // on it reported with field 0 sets 0x20 through onChangeKidIsAvatarChanged.
            if ((dirtyFlags & 0x4a0L) != 0) {
                    // read kid != null
                    kidIsAvatarChanged = (kid != null) != false ? kid.getIsAvatarChanged() : null;

                    updateRegistration(5, kidIsAvatarChanged);
            }
        }
        // Each view update runs only when its own mask matches. For example, a name change sets
        // 0x2, so of these calls only setText at the end executes.
        if ((dirtyFlags & 0x4a0L) != 0) {
            me.talnevex.app.binding.ImageViewBindingAdapters.setAvatar(this.civAvatarCard, kidIsAvatarChanged);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            me.talnevex.app.binding.ImageViewBindingAdapters.setTint(this.civAvatarCard, serviceManagerIsTrackingObservableGet1);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // The adapter receives the ObservableBoolean itself, or null when there is no manager,
            // not its current value.
            me.talnevex.app.binding.ConstraintLayoutBindingAdapters.setCardBackground(this.clProfileRoot, serviceManagerIsTrackingObservable1);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            me.talnevex.app.binding.TextViewBindingAdapters.setFunMinutes(this.edtFunMinutes, kidObservableFunTimeGet);
        }
        if ((dirtyFlags & 0x585L) != 0) {
            // The icon depends on two sources, so this runs on changes to the kid, its activation,
            // the manager or the slot-8 tracking observable.
            me.talnevex.app.binding.ImageViewBindingAdapters.setUserActiveIcon(this.ivActivatedIcon, kidIsActivated, serviceManagerIsTrackingObservable1);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            me.talnevex.app.binding.ImageViewBindingAdapters.setImageBitmap(this.ivKidBg, kidObservableBackgroundId);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            // convertToString turns the observable into the text handed to the platform setText
            // adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKidsNameNew, me.talnevex.app.binding.ObservableString.convertToString(kidObservableName));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kid.isActivated
        flag 1 (0x2L): kid.ObservableName
        flag 2 (0x4L): serviceManager
        flag 3 (0x8L): kid.ObservableFunTime
        flag 4 (0x10L): kid.ObservableBackgroundId
        flag 5 (0x20L): kid.isAvatarChanged
        flag 6 (0x40L): serviceManager.isTrackingObservable
        flag 7 (0x80L): kid
        flag 8 (0x100L): serviceManager.isTrackingObservable
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
