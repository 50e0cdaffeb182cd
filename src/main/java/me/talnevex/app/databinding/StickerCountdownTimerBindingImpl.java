/*
 * Keeps the avatar of the countdown sticker in step with a KidViewModel. Setting the kid, or a
 * change notification from it, ORs a bit into mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings then takes and clears the flags, reads kid.getIsAvatarChanged(),
 * registers that object as observed field 0 and passes it to ImageViewBindingAdapters.setAvatar.
 * Bit 0x1 marks the avatar object, 0x2 the kid variable and 0x4 a full invalidation; the counter
 * and label text views get no bound values here.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;

public class StickerCountdownTimerBindingImpl extends StickerCountdownTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root and the avatar)
        // are not listed because those views are found through their tags, which the constructor
        // then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(R.id.tv_to_lock, 3);
        sViewsWithIds.put(R.id.tv_counter, 4);
        sViewsWithIds.put(R.id.tv_seconds, 5);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4. Any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public StickerCountdownTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5, the same indexes read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StickerCountdownTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: slot 0 for the kid's avatar object and slot 1 for the kid
        // itself, matching the ids used by updateRegistration and onFieldChange. The array indexes
        // follow sViewsWithIds; for example, tvCounter is slot 4.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.clStickerRoot.setTag(null);
        this.ivAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It falls inside executeBindings' 0x7 mask, so
                // this alone makes the avatar be re-applied.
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
        boolean variableSet = true;
        // 3: kid
        if (3 == variableId) {
            // A non-null value that is not a KidViewModel throws ClassCastException here instead
            // of returning false.
            setKid((KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKid(@Nullable KidViewModel Kid) {
        // Moves the observation of slot 1 to the new kid, or drops it when the kid is null, before
        // the field is stored, so notifications from the old kid no longer mark this binding
        // dirty.
        updateRegistration(1, Kid);
        this.mKid = Kid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 3 is the kid property id, the same id that setVariable checks.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeKidIsAvatarChanged((KidViewModel) object, fieldId);
            case 1 :
                return onChangeKid((KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidIsAvatarChanged(KidViewModel KidIsAvatarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole kid changed, and 31 is its isAvatarChanged property. Both bits lie
     * inside the 0x7 mask, so each case refreshes the avatar.
     */
    private boolean onChangeKid(KidViewModel Kid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 31: isAvatarChanged
        else if (fieldId == 31) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KidViewModel kid = mKid;
        KidViewModel kidIsAvatarChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (kid != null) {
                    // read kid.isAvatarChanged
                    kidIsAvatarChanged = kid.getIsAvatarChanged();
                }
                // Registers slot 0 again on each pass so a later change to the avatar object sets
                // bit 0x1. When the kid is null this clears the registration, and setAvatar
                // receives null.
                updateRegistration(0, kidIsAvatarChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapters.setAvatar(this.ivAvatar, kidIsAvatarChanged);
        }
    }
}
