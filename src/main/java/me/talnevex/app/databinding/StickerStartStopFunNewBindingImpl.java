/*
 * Concrete binding for the sticker layout: it finds the views once, then keeps the kid and minute
 * values in sync with them through a bit set of dirty flags. Setters and observable callbacks only
 * set bits and request a rebind. executeBindings later takes and clears the bits under the object
 * lock and updates only the views whose source changed. Three local observation slots are used: 0
 * for the kid's observable fun minutes, 1 for the object returned by isAvatarChanged and 2 for the
 * kid itself. onFieldChange routes each slot's notification to its flag.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class StickerStartStopFunNewBindingImpl extends StickerStartStopFunNewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.talnevex.app.R.id.ll_animation_container, 6);
        sViewsWithIds.put(me.talnevex.app.R.id.lotti_event_animation, 7);
        sViewsWithIds.put(me.talnevex.app.R.id.cl_stop_root, 8);
        sViewsWithIds.put(me.talnevex.app.R.id.tv_sign, 9);
        sViewsWithIds.put(me.talnevex.app.R.id.iv_coin_change, 10);
        sViewsWithIds.put(me.talnevex.app.R.id.tv_equals, 11);
        sViewsWithIds.put(me.talnevex.app.R.id.constraintLayout, 12);
        sViewsWithIds.put(me.talnevex.app.R.id.iv_coin_stop, 13);
        sViewsWithIds.put(me.talnevex.app.R.id.guideline_top, 14);
        sViewsWithIds.put(me.talnevex.app.R.id.guideline_bottom, 15);
        sViewsWithIds.put(me.talnevex.app.R.id.guideline_left, 16);
        sViewsWithIds.put(me.talnevex.app.R.id.guideline_right, 17);
        sViewsWithIds.put(me.talnevex.app.R.id.cl_start_container, 18);
        sViewsWithIds.put(me.talnevex.app.R.id.guideline_left_text, 19);
        sViewsWithIds.put(me.talnevex.app.R.id.guideline_right_text, 20);
        sViewsWithIds.put(me.talnevex.app.R.id.guideline_top_text, 21);
        sViewsWithIds.put(me.talnevex.app.R.id.guideline_bottom_text, 22);
        sViewsWithIds.put(me.talnevex.app.R.id.iv_coin, 23);
    }

    public StickerStartStopFunNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the length of the bindings array: one slot for each index from 0 to 23 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private StickerStartStopFunNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observation slots, matching ids 0, 1 and 2 in
        // updateRegistration and onFieldChange. Each cast picks a view by slot, so indices must
        // agree with the table; for example clStartContainer comes from slot 18, which the table
        // gives to R.id.cl_start_container.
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
        // Resets the tags of the six views in slots 0 to 5 to null once lookup is done.
        this.edtFunMinutes.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivAvatarStop.setTag(null);
        this.llStickerBg.setTag(null);
        this.tvLeftFunMinutesStop.setTag(null);
        this.tvMinutesChange.setTag(null);
        // Tags the root with this binding, so later binding lookups on the same view can find it.
        setRootTag(root);
        // Requests the first full pass; the views show no bound data until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone selects every view, because each mask in
                // executeBindings (0x17, 0x15, 0x16, 0x18) includes it, so older bits would add
                // nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work remains; the value is 0 only after executeBindings has
            // cleared it and nothing has changed since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable ids named below. An unknown id stores nothing and returns
        // false.
        boolean variableSet = true;
        // 10: changeMinutes
        if (10 == variableId) {
            // Unboxes the Integer, so a null value for this id throws NullPointerException, and a
            // non-Integer value throws ClassCastException.
            setChangeMinutes((Integer) variable);
        }
        // 3: kid
        else if (3 == variableId) {
            setKid((me.talnevex.app.models.KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangeMinutes(int ChangeMinutes) {
        // The value is stored before the bit is set, so the pass that reads mChangeMinutes sees
        // it. Bit 0x8 lies only in mask 0x18, so only tvMinutesChange is rewritten; the kid reads
        // are skipped because 0x8 & 0x17 is 0.
        this.mChangeMinutes = ChangeMinutes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners with the same id 10 that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setKid(@Nullable me.talnevex.app.models.KidViewModel Kid) {
        // Moves the slot 2 observation to the new kid before storing it, so later changes are
        // watched on the object actually bound.
        updateRegistration(2, Kid);
        this.mKid = Kid;
        synchronized(this) {
            // Bit 0x4 lies in both 0x15 and 0x16. The next pass therefore re-reads the minutes and
            // avatar objects from the new kid and re-registers slots 0 and 1 to them, while
            // tvMinutesChange is left as is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by local slot. The result reports whether a dirty bit was set, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeKidObservableFunMinutes((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeKidIsAvatarChanged((me.talnevex.app.models.KidViewModel) object, fieldId);
            case 2 :
                return onChangeKid((me.talnevex.app.models.KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidObservableFunMinutes(android.databinding.ObservableInt KidObservableFunMinutes, int fieldId) {
        // Only field id 0 sets 0x1. With that bit alone, the next pass rewrites the two minute
        // text views and nothing else, since 0x1 is outside both 0x16 and 0x18.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidIsAvatarChanged(me.talnevex.app.models.KidViewModel KidIsAvatarChanged, int fieldId) {
        // Field id 0 from the slot 1 object sets 0x2. Of the inner masks only 0x16 contains it, so
        // only the two avatar image views are set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKid(me.talnevex.app.models.KidViewModel Kid, int fieldId) {
        // Field id 0 on the kid sets 0x4, the same bit setKid uses, so both minutes and avatar are
        // re-read. Field id 31 sets only 0x2, which limits the work to the avatar views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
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
            // Takes a snapshot and clears the flags under the lock, so bits set by setters or
            // callbacks while the views update are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int changeMinutes = mChangeMinutes;
        // These defaults apply when the kid or its observable is null: the minute views receive 0
        // and the avatar adapter receives null.
        int kidObservableFunMinutesGet = 0;
        me.talnevex.app.models.KidViewModel kid = mKid;
        android.databinding.ObservableInt kidObservableFunMinutes = null;
        me.talnevex.app.models.KidViewModel kidIsAvatarChanged = null;

        // 0x17 combines 0x1, 0x2, 0x4 and 0x10, the flags that need values read from the kid. A
        // change to changeMinutes alone (0x8) skips this block.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (kid != null) {
                        // read kid.observableFunMinutes
                        kidObservableFunMinutes = kid.getObservableFunMinutes();
                    }
                    // Runs whether or not an observable was found, keeping slot 0 aligned with the
                    // current kid.
                    updateRegistration(0, kidObservableFunMinutes);

                    if (kidObservableFunMinutes != null) {
                        // read kid.observableFunMinutes.get()
                        kidObservableFunMinutesGet = kidObservableFunMinutes.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (kid != null) {
                        // read kid.isAvatarChanged
                        kidIsAvatarChanged = kid.getIsAvatarChanged();
                    }
                updateRegistration(1, kidIsAvatarChanged);
            }
        }
        // 0x15 is 0x1|0x4|0x10: a new minutes value, a new kid or a full invalidate. Example: an
        // ObservableInt change sets 0x1, 0x1 & 0x15 is nonzero, and both minute text views get the
        // value.
        if ((dirtyFlags & 0x15L) != 0) {

            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.edtFunMinutes, kidObservableFunMinutesGet);
            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvLeftFunMinutesStop, kidObservableFunMinutesGet);
        }
        // 0x16 is 0x2|0x4|0x10. Both avatar views receive the same object, so they always change
        // together.
        if ((dirtyFlags & 0x16L) != 0) {

            me.talnevex.app.binding.ImageViewBindingAdapters.setAvatar(this.ivAvatar, kidIsAvatarChanged);
            me.talnevex.app.binding.ImageViewBindingAdapters.setAvatar(this.ivAvatarStop, kidIsAvatarChanged);
        }
        // 0x18 is 0x8|0x10, so tvMinutesChange is set only after setChangeMinutes or a full
        // invalidate; bits 0x1, 0x2 and 0x4 all give 0 against it.
        if ((dirtyFlags & 0x18L) != 0) {

            me.talnevex.app.binding.TextViewBindingAdapters.setText(this.tvMinutesChange, changeMinutes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kid.observableFunMinutes
        flag 1 (0x2L): kid.isAvatarChanged
        flag 2 (0x4L): kid
        flag 3 (0x8L): changeMinutes
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
