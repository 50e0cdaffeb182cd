/*
 * Keeps ivAvatar matched to a KidViewModel using three dirty bits. The model setter, invalidateAll
 * and listener callbacks in onFieldChange only set bits and request a rebind. executeBindings
 * claims and clears the bits under the lock, fetches getIsAvatarChanged from the model and moves
 * the slot-0 listener to that object. It then calls ImageViewBindingAdapters.setAvatar with that
 * object, which is the only place a view is updated.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import me.talnevex.app.R;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;

public class ActivityFunAppsBindingImpl extends ActivityFunAppsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes for views found by id. Index 0 is the root CoordinatorLayout and index 1 is
        // ivAvatar; neither is listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_profile, 2);
        sViewsWithIds.put(R.id.toolbar_layout_profile, 3);
        sViewsWithIds.put(R.id.toolbar_educ, 4);
        sViewsWithIds.put(R.id.rv_installed_apps, 5);
        sViewsWithIds.put(R.id.fab_edit, 6);
    }

    public ActivityFunAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 7 entries, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFunAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 watches the isAvatarChanged value, 1 watches the model.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (FloatingActionButton) bindings[6]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[4]
            , (CollapsingToolbarLayout) bindings[3]
            );
        // Removes the tags from the two views not located by id; setRootTag then associates the
        // root with this binding.
        this.clProfileActivityLayout.setTag(null);
        this.ivAvatar.setTag(null);
        setRootTag(root);
        // Sets the bit that forces a first pass, so setAvatar runs once with null if no model is
        // set first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x4; since every bit leads to the same full pass,
                // losing the others changes nothing.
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
        // Any id but 25 returns false with no effect; for id 25 a value that is not a KidViewModel
        // fails the cast.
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
        // Unhooks slot 1 from the previous model and hooks the new one before the field is
        // replaced, so its change events arrive here.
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
                // The object in slot 0 is cast to KidViewModel, so getIsAvatarChanged must return
                // one.
                return onChangeKidViewModelIsAvatarChanged((KidViewModel) object, fieldId);
            case 1 :
                return onChangeKidViewModel((KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidViewModelIsAvatarChanged(KidViewModel KidViewModelIsAvatarChanged, int fieldId) {
        // Only id 0, any property, schedules a rebind; other ids return false.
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
            // Taking and zeroing the mask under the lock leaves changes made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KidViewModel kidViewModel = mKidViewModel;
        KidViewModel kidViewModelIsAvatarChanged = null;

        // Any of the three bits triggers the reread. For example, flags 0x2 after a new model give
        // 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {

                if (kidViewModel != null) {
                    // read kidViewModel.isAvatarChanged
                    kidViewModelIsAvatarChanged = kidViewModel.getIsAvatarChanged();
                }
                // With a null model this passes null, clearing the listener slot 0 held on the old
                // value.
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
