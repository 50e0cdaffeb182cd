/*
 * Concrete binding for activity_profile that shows the avatar of the bound KidViewModel.
 * setKidViewModel and the change callbacks from observed objects set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the instance lock, re-reads
 * getIsAvatarChanged, re-registers that value in observed slot 0 and passes it to
 * ImageViewBindingAdapters.setAvatar. Slot 1 observes the view model itself.
 */
package me.talnevex.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are views referenced without expressions; slot 0 (the coordinator root) and
        // slot 1 (ivAvatar) are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.app_bar_profile, 2);
        sViewsWithIds.put(R.id.toolbar_layout_profile, 3);
        sViewsWithIds.put(R.id.toolbar_profile, 4);
    }

    public ActivityProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observed slots, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.clProfileActivityLayout.setTag(null);
        this.ivAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, inside the 0x7 mask that executeBindings tests.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25: the "kidViewModel" variable
        if (25 == variableId) {
            setKidViewModel((KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKidViewModel(@Nullable KidViewModel KidViewModel) {
        // Moves the slot 1 listener from the old view model to the new one, so its later property
        // changes reach onChangeKidViewModel.
        updateRegistration(1, KidViewModel);
        this.mKidViewModel = KidViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 25 is also the id that setVariable maps to this setter.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKidViewModelIsAvatarChanged((KidViewModel) object, fieldId);
            case 1 :
                return onChangeKidViewModel((KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidViewModelIsAvatarChanged(KidViewModel KidViewModelIsAvatarChanged, int fieldId) {
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeKidViewModel(KidViewModel KidViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // 31: the avatar-changed property
            case 31: {
                synchronized(this) {
                        // A change of property 31 on the view model sets only the avatar bit 0x1.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step lets a change made during binding
            // schedule its own later pass.
            mDirtyFlags = 0;
        }
        // field/method values
        KidViewModel KidViewModelIsAvatarChanged = null;
        KidViewModel kidViewModel = mKidViewModel;

        // 0x7 covers all three bits, so any change re-reads the avatar value, for example a new
        // view model (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                if (kidViewModel != null) {
                    // read KidViewModel.isAvatarChanged
                    KidViewModelIsAvatarChanged = kidViewModel.getIsAvatarChanged();
                }
                // Re-registering keeps slot 0 on the object just read; with a null view model it
                // holds null.
                updateRegistration(0, KidViewModelIsAvatarChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as above, so setAvatar always gets the value just read, or null
            // when there is no view model.
            ImageViewBindingAdapters.setAvatar(this.ivAvatar, KidViewModelIsAvatarChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): KidViewModel.isAvatarChanged
        flag 1 (0x2L): KidViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
