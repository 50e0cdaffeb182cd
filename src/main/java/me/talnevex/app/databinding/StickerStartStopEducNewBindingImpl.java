/*
 * Keeps the start/stop sticker in step with a change-minutes int and a KidViewModel. Setters and
 * change callbacks OR bits into mDirtyFlags under the object's lock and request a rebind: 0x1 is
 * the kid's ObservableInt of fun minutes, 0x2 the avatar object, 0x4 the kid, 0x8 changeMinutes
 * and 0x10 a full invalidation. executeBindings takes and clears the flags, re-reads from the kid
 * only what the set bits need, registers the observed objects again in slots 0 and 1, and updates
 * three view groups through separate masks. The fun-minute texts use 0x15, both avatars use 0x16
 * and the change text uses 0x18.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.binding.TextViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;

public class StickerStartStopEducNewBindingImpl extends StickerStartStopEducNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 5 (the sticker background, the change text, the stop avatar, the stop
        // minutes, the avatar and the fun minutes) are not listed because those views are found by
        // tag; the constructor clears those tags with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_animation_container, 6);
        sViewsWithIds.put(R.id.lotti_event_animation, 7);
        sViewsWithIds.put(R.id.cl_stop_root, 8);
        sViewsWithIds.put(R.id.tv_sign, 9);
        sViewsWithIds.put(R.id.iv_coin_change, 10);
        sViewsWithIds.put(R.id.tv_equals, 11);
        sViewsWithIds.put(R.id.constraintLayout, 12);
        sViewsWithIds.put(R.id.iv_coin_stop, 13);
        sViewsWithIds.put(R.id.guideline_top, 14);
        sViewsWithIds.put(R.id.guideline_bottom, 15);
        sViewsWithIds.put(R.id.guideline_left, 16);
        sViewsWithIds.put(R.id.guideline_right, 17);
        sViewsWithIds.put(R.id.cl_start_container, 18);
        sViewsWithIds.put(R.id.guideline_left_text, 19);
        sViewsWithIds.put(R.id.guideline_right_text, 20);
        sViewsWithIds.put(R.id.guideline_top_text, 21);
        sViewsWithIds.put(R.id.guideline_bottom_text, 22);
        sViewsWithIds.put(R.id.iv_coin, 23);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x10. Any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public StickerStartStopEducNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, slots 0 to 23, which covers every index that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private StickerStartStopEducNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields: slot 0 for the ObservableInt of fun minutes, slot 1 for the
        // avatar object and slot 2 for the kid, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.Guideline) bindings[15]
            , (android.support.constraint.Guideline) bindings[22]
            , (android.support.constraint.Guideline) bindings[16]
            , (android.support.constraint.Guideline) bindings[19]
            , (android.support.constraint.Guideline) bindings[17]
            , (android.support.constraint.Guideline) bindings[20]
            , (android.support.constraint.Guideline) bindings[14]
            , (android.support.constraint.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[23]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.edtFunMinutes.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivAvatarStop.setTag(null);
        this.llStickerBg.setTag(null);
        this.tvLeftFunMinutesStop.setTag(null);
        this.tvMinutesChange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three update masks (0x15, 0x16, 0x18), so every bound view is
                // rewritten on the next pass.
                mDirtyFlags = 0x10L;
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
        // 10: changeMinutes, 3: kid
        if (10 == variableId) {
            // The value is cast to Integer and then unboxed to int, so a null value throws
            // NullPointerException.
            setChangeMinutes((Integer) variable);
        }
        else if (3 == variableId) {
            setKid((KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangeMinutes(int ChangeMinutes) {
        this.mChangeMinutes = ChangeMinutes;
        synchronized(this) {
            // 0x8 appears only in the 0x18 mask, so a change here rewrites only tvMinutesChange.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setKid(@Nullable KidViewModel Kid) {
        // Moves the slot 2 observation to the new kid, or drops it when the kid is null, so the
        // old kid's notifications stop marking this binding dirty.
        updateRegistration(2, Kid);
        this.mKid = Kid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKidObservableFunMinutes((ObservableInt) object, fieldId);
            case 1 :
                return onChangeKidIsAvatarChanged((KidViewModel) object, fieldId);
            case 2 :
                return onChangeKid((KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidObservableFunMinutes(ObservableInt KidObservableFunMinutes, int fieldId) {
        // The ObservableInt reports its changes with fieldId 0. Bit 0x1 then reaches the two
        // fun-minute texts through mask 0x15 and leaves the avatars alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidIsAvatarChanged(KidViewModel KidIsAvatarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 (the whole kid changed) sets 0x4, which refreshes both the texts and the avatars.
     * 31 (isAvatarChanged) sets only 0x2, which refreshes the avatars. Any other property id is
     * ignored.
     */
    private boolean onChangeKid(KidViewModel Kid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 31: isAvatarChanged
        else if (fieldId == 31) {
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
            // The flags are swapped under the lock, so changes made during this pass set new bits
            // and cause another pass.
            mDirtyFlags = 0;
        }
        int changeMinutes = mChangeMinutes;
        ObservableInt kidObservableFunMinutes = null;
        KidViewModel kidIsAvatarChanged = null;
        KidViewModel kid = mKid;
        // Stays 0 when the kid or its ObservableInt is null, so both fun-minute views are then
        // given 0.
        int kidObservableFunMinutesGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 combines the invalidate, kid and fun-minutes-object bits, so the counter is
            // re-read only when one of them is dirty.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (kid != null) {
                        // read kid.observableFunMinutes
                        kidObservableFunMinutes = kid.getObservableFunMinutes();
                    }
                    // Registers slot 0 again each time so that later set calls on the new
                    // ObservableInt raise bit 0x1; when the value is null this clears the
                    // registration.
                    updateRegistration(0, kidObservableFunMinutes);


                if (kidObservableFunMinutes != null) {
                    // read kid.observableFunMinutes.get()
                    kidObservableFunMinutesGet = kidObservableFunMinutes.get();
                }
            }
            // 0x16 combines the invalidate, kid and avatar bits.
            if ((dirtyFlags & 0x16L) != 0) {



                    if (kid != null) {
                        // read kid.isAvatarChanged
                        kidIsAvatarChanged = kid.getIsAvatarChanged();
                    }
                    // Registers slot 1 again with the current avatar object, or clears it when the
                    // object is null.
                    updateRegistration(1, kidIsAvatarChanged);
            }
        }
        // For example, dirty 0x1 passes (0x1 & 0x15 = 0x1), so both texts get the new count, while
        // 0x1 & 0x16 = 0 skips the avatars.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapters.setText(this.edtFunMinutes, kidObservableFunMinutesGet);
            TextViewBindingAdapters.setText(this.tvLeftFunMinutesStop, kidObservableFunMinutesGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            ImageViewBindingAdapters.setAvatar(this.ivAvatar, kidIsAvatarChanged);
            ImageViewBindingAdapters.setAvatar(this.ivAvatarStop, kidIsAvatarChanged);
        }
        // For example, after setChangeMinutes(5) alone the flags are 0x8: the 0x15 and 0x16 tests
        // give 0, so the kid is not read, and only tvMinutesChange receives 5.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapters.setText(this.tvMinutesChange, changeMinutes);
        }
    }
}
