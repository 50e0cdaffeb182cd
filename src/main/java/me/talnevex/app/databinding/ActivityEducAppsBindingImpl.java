/*
 * Keeps ivAvatar in step with a KidViewModel through a three-bit dirty mask. Setting the model or
 * invalidating sets a bit and requests a rebind; listener callbacks reach onFieldChange and also
 * only set bits. executeBindings takes and clears the mask under the object lock and reads
 * getIsAvatarChanged from the model. It then moves the slot-0 listener onto that returned object
 * and hands it to ImageViewBindingAdapters.setAvatar, so views are changed only in that one
 * method.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import me.talnevex.app.R;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;

public class ActivityEducAppsBindingImpl extends ActivityEducAppsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indexes in the bindings array. Indexes 0 and 1 have no id entry; the
        // constructor takes them as the root CoordinatorLayout and ivAvatar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_profile, 2);
        sViewsWithIds.put(R.id.toolbar_layout_profile, 3);
        sViewsWithIds.put(R.id.toolbar_educ, 4);
        sViewsWithIds.put(R.id.tl_educ_apps, 5);
        sViewsWithIds.put(R.id.vp_educ_apps, 6);
        sViewsWithIds.put(R.id.fab_edit, 7);
    }

    public ActivityEducAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, one slot for each index 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEducAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for the object getIsAvatarChanged returns, 1 for the model itself.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (FloatingActionButton) bindings[7]
            , (ImageView) bindings[1]
            , (TabLayout) bindings[5]
            , (Toolbar) bindings[4]
            , (CollapsingToolbarLayout) bindings[3]
            , (ViewPager) bindings[6]
            );
        // Clears the tags of the two views located without ids, then setRootTag links the root
        // view to this binding.
        this.clProfileActivityLayout.setTag(null);
        this.ivAvatar.setTag(null);
        setRootTag(root);
        // Sets the initial bit, so the avatar is bound once even before a model arrives, with
        // setAvatar getting null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping earlier bits, which does no harm because
                // executeBindings does the same work for any of the three bits.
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
        // Only id 25 is accepted; any other id returns false and changes nothing, and a value for
        // 25 that is not a KidViewModel throws ClassCastException.
        boolean variableSet = true;
        // 25: kidViewModel
        if (25 == variableId) {
            setKidViewModel((KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKidViewModel(@Nullable KidViewModel KidViewModel) {
        // Moves the slot-1 listener from the old model to the new one before storing it, so the
        // new model's property changes reach onFieldChange.
        updateRegistration(1, KidViewModel);
        this.mKidViewModel = KidViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // This cast requires the object watched in slot 0, the value of
                // getIsAvatarChanged, to be a KidViewModel itself.
                return onChangeKidViewModelIsAvatarChanged((KidViewModel) object, fieldId);
            case 1 :
                return onChangeKidViewModel((KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidViewModelIsAvatarChanged(KidViewModel KidViewModelIsAvatarChanged, int fieldId) {
        // Field id 0 means any property changed. Other ids return false, so no rebind is scheduled
        // for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidViewModel(KidViewModel KidViewModel, int fieldId) {
        // 0: any property, 31: isAvatarChanged
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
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
            // Copying and zeroing under the lock means a change arriving during binding sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KidViewModel kidViewModel = mKidViewModel;
        KidViewModel kidViewModelIsAvatarChanged = null;

        // 0x7 covers all three bits. For example, after a field-31 notice the flags are 0x1, and
        // 0x1 & 0x7 = 1, so the value is reread.
        if ((dirtyFlags & 0x7L) != 0) {

                if (kidViewModel != null) {
                    // read kidViewModel.isAvatarChanged
                    kidViewModelIsAvatarChanged = kidViewModel.getIsAvatarChanged();
                }
                // Runs even when the model is null, passing null, which removes any listener left
                // on the earlier value in slot 0.
                updateRegistration(0, kidViewModelIsAvatarChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapters.setAvatar(this.ivAvatar, kidViewModelIsAvatarChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kidViewModel.isAvatarChanged
        flag 1 (0x2L): kidViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
