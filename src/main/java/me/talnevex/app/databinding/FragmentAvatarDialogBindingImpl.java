/*
 * Keeps the avatar preview in step with the kid and with whatever getIsAvatarChanged returns.
 * setKid registers the kid in slot 1 at once, while slot 0 is registered again in executeBindings
 * each time that value is re-read. Both change callbacks only set bits under the lock.
 * executeBindings then takes and clears those bits, reads the value again and passes it to
 * ImageViewBindingAdapters.setAvatar.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;

/**
 * Binds the avatar preview to the kid. Dirty bits: 0x1 kid.isAvatarChanged, 0x2 kid replaced, 0x4
 * full invalidate.
 */
public class FragmentAvatarDialogBindingImpl extends FragmentAvatarDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the preview, both found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPresetAvatars, 2);
        sViewsWithIds.put(R.id.btn_photo_from_camera, 3);
        sViewsWithIds.put(R.id.btn_photo_from_gallley, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAvatarDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the preview and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAvatarDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots: 0 for the object returned by getIsAvatarChanged and 1 for the kid.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The tags that located the preview and the root are cleared once those views are mapped.
        this.ivAvatarPreview.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with no kid, so setAvatar gets null until setKid is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-invalidate bit alone.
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
        // 3: the "kid" variable
        if (3 == variableId) {
            // A wrong type for id 3 throws ClassCastException. Other ids return false and leave
            // the binding unchanged.
            setKid((KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKid(@Nullable KidViewModel Kid) {
        // The kid is registered before the field is stored, so later changes on the new kid are
        // heard. The same call drops the listener that slot 1 held on the previous kid.
        updateRegistration(1, Kid);
        this.mKid = Kid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKidIsAvatarChanged((KidViewModel) object, fieldId);
            case 1 :
                return onChangeKid((KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidIsAvatarChanged(KidViewModel KidIsAvatarChanged, int fieldId) {
        // Only a whole-object change (field 0) counts. Property notices from the slot 0 object are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKid(KidViewModel Kid, int fieldId) {
        // A whole-object change on the kid is treated like a new kid and sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 31: the isAvatarChanged property
        else if (fieldId == 31) {
            // The preview is the only view that reads this property, so this sets the same bit as
            // a change on slot 0.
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass requests another pass.
            mDirtyFlags = 0;
        }
        KidViewModel kidIsAvatarChanged = null;
        KidViewModel kid = mKid;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no kid, slot 0 is unregistered and the preview gets null.
                if (kid != null) {
                    // read kid.isAvatarChanged
                    kidIsAvatarChanged = kid.getIsAvatarChanged();
                }
                updateRegistration(0, kidIsAvatarChanged);
        }
        // The mask 0x7 covers all three bits, so any change, even one to the kid alone, applies
        // the avatar again.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapters.setAvatar(this.ivAvatarPreview, kidIsAvatarChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kid.isAvatarChanged
        flag 1 (0x2L): kid
        flag 2 (0x4L): null
    flag mapping end*/
}
