package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.binding.ObservableString;
import me.talnevex.app.binding.TextViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;

/**
 * Binds the kid's avatar and name in the fun time dialog. Dirty bits: 0x1 kid.isAvatarChanged, 0x2
 * kid.observableName, 0x4 kid replaced, 0x8 full invalidate.
 */
public class FragmentEditCoinsBindingImpl extends FragmentEditCoinsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 (root, avatar, name) are found by tag; the minutes row is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_subs_coins, 3);
        sViewsWithIds.put(R.id.edt_coins, 4);
        sViewsWithIds.put(R.id.btn_add_coins, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEditCoinsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditCoinsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three registration slots: 0 kid.isAvatarChanged, 1 kid.observableName, 2 the kid.
        super(bindingComponent, root, 3
            , (AppCompatImageButton) bindings[5]
            , (AppCompatImageButton) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvKidName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setKid((KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKid(@Nullable KidViewModel Kid) {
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
                return onChangeKidIsAvatarChanged((KidViewModel) object, fieldId);
            case 1 :
                return onChangeKidObservableName((ObservableString) object, fieldId);
            case 2 :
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
    private boolean onChangeKidObservableName(ObservableString KidObservableName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKid(KidViewModel Kid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 31: the isAvatarChanged property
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KidViewModel kidIsAvatarChanged = null;
        ObservableString kidObservableName = null;
        KidViewModel kid = mKid;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8: the avatar changed, the kid was replaced, or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (kid != null) {
                        // read kid.isAvatarChanged
                        kidIsAvatarChanged = kid.getIsAvatarChanged();
                    }
                    updateRegistration(0, kidIsAvatarChanged);
            }
            // 0xe = 0x2|0x4|0x8: the name changed, the kid was replaced, or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (kid != null) {
                        // read kid.observableName
                        kidObservableName = kid.getObservableName();
                    }
                    updateRegistration(1, kidObservableName);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageViewBindingAdapters.setAvatar(this.ivAvatar, kidIsAvatarChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapters.setUserName(this.tvKidName, kidObservableName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kid.isAvatarChanged
        flag 1 (0x2L): kid.observableName
        flag 2 (0x4L): kid
        flag 3 (0x8L): null
    flag mapping end*/
}
