package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.binding.EditTextBindingAdapters;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.binding.ObservableBitmap;
import me.talnevex.app.binding.TextViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.widgets.CheckableButtonLayout;
import me.talnevex.app.widgets.CheckableImageView;

/**
 * Binds the name field, the custom avatar and its button to the kid. Dirty bits: 0x1
 * kid.observableAvatar changed, 0x2 kid replaced, 0x4 full invalidate.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 (root, name, custom avatar, its button) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_spaceships, 4);
        sViewsWithIds.put(R.id.rv_preset_avatars, 5);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots: 0 kid.observableAvatar, 1 the kid.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (EditText) bindings[1]
            , (CheckableImageView) bindings[2]
            , (CheckableButtonLayout) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.btnCreateAvatar.setTag(null);
        this.edtName.setTag(null);
        this.ivCustomAvatar.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setKid((KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKid(@Nullable KidViewModel Kid) {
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
                return onChangeKidObservableAvatar((ObservableBitmap) object, fieldId);
            case 1 :
                return onChangeKid((KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidObservableAvatar(ObservableBitmap KidObservableAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKid(KidViewModel Kid, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBitmap kidObservableAvatar = null;
        KidViewModel kid = mKid;

        if ((dirtyFlags & 0x7L) != 0) {

                if (kid != null) {
                    // read kid.observableAvatar
                    kidObservableAvatar = kid.getObservableAvatar();
                }
                updateRegistration(0, kidObservableAvatar);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapters.setAvatarButtonText(this.btnCreateAvatar, kidObservableAvatar);
            ImageViewBindingAdapters.setImageBitmapCompat(this.ivCustomAvatar, kidObservableAvatar);
        }
        // The name is rebound only when the kid is replaced or on a full invalidate (0x6).
        if ((dirtyFlags & 0x6L) != 0) {

            EditTextBindingAdapters.setText(this.edtName, kid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kid.observableAvatar
        flag 1 (0x2L): kid
        flag 2 (0x4L): null
    flag mapping end*/
}
