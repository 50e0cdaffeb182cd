/*
 * Binds the lock-screen layout to a KidViewModel. The kid's observable name fills the name text
 * view, and the object returned by getIsAvatarChanged goes to ImageViewBindingAdapters.setAvatar
 * for the avatar image. setKid and the change callbacks from observed objects only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and refreshes only the views whose bits are set. Three observed slots are kept: 0
 * for the name, 1 for the avatar-changed object and 2 for the kid, and each is re-registered
 * whenever the value it points at is re-read.
 */
package me.talnevex.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;

public class ActivityLockFunBindingImpl extends ActivityLockFunBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that need references but carry no bound expressions, keyed by resource id
        // with their slot in the bindings array. Slots 0 to 2 are not listed: they are the root,
        // ivAvatar and tvKidName, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.cl_lock_screen, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_lock_message, 6);
        sViewsWithIds.put(R.id.rv_app_on_lock_screen, 7);
        sViewsWithIds.put(R.id.btn_add_recommended, 8);
        sViewsWithIds.put(R.id.tv_remove_lock, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLockFunBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and nine child views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLockFunBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching slot ids 0 to 2 used by
        // updateRegistration and onFieldChange; the casts fix the bindings order, so index 1 is
        // ivAvatar and index 2 is tvKidName.
        super(bindingComponent, root, 3
            , (me.talnevex.app.widgets.AddMoreEducationalButton) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvKidName.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so both views are bound even if
        // setKid is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-refresh bit, and both masks in
                // executeBindings (0xd and 0xe) include it, so the name and the avatar are both
                // recomputed.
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
        // Moves the listener in slot 2 from the old kid to the new one before the field is
        // replaced, so later property changes of the new kid reach onChangeKid.
        updateRegistration(2, Kid);
        this.mKid = Kid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 3 is the same id that setVariable accepts, so observers of this binding see the kid
        // variable change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true means a dirty bit
        // was set, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeKidObservableName((me.talnevex.app.binding.ObservableString) object, fieldId);
            case 1 :
                return onChangeKidIsAvatarChanged((KidViewModel) object, fieldId);
            case 2 :
                return onChangeKid((KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidObservableName(me.talnevex.app.binding.ObservableString KidObservableName, int fieldId) {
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
    private boolean onChangeKidIsAvatarChanged(KidViewModel KidIsAvatarChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeKid(KidViewModel Kid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // 31: the avatar-changed property
            case 31: {
                // A change of property 31 on the kid sets only the avatar bit 0x2, so the name
                // text is not rebound.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Copying and clearing the flags in one locked step means a change that arrives while
            // the views update sets fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field/method values
        me.talnevex.app.binding.ObservableString KidObservableName = null;
        KidViewModel kid = mKid;
        java.lang.String kidObservableNameConvertToString = null;
        KidViewModel KidIsAvatarChanged = null;

        // 0xf is any of the four bits; for example setKid alone leaves 0x4, which passes this
        // check and both inner masks.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (kid != null) {
                        // read Kid.observableName
                        KidObservableName = kid.getObservableName();
                    }
                    // Re-registering slot 0 on each re-read makes the listener follow the kid's
                    // current name object; with a null kid it is registered with null.
                    updateRegistration(0, KidObservableName);


                    // convertToString receives null when there is no kid.
                    kidObservableNameConvertToString = me.talnevex.app.binding.ObservableString.convertToString(KidObservableName);
            }
            // 0xe is avatar bit 0x2, kid bit 0x4 and full-refresh bit 0x8, so a name-only change
            // (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (kid != null) {
                        // read Kid.isAvatarChanged
                        KidIsAvatarChanged = kid.getIsAvatarChanged();
                    }
                    updateRegistration(1, KidIsAvatarChanged);
            }
        }
        // Uses the same mask as the read above, so the value applied is always the one just read;
        // it stays null when the kid is null.
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapters.setAvatar(this.ivAvatar, KidIsAvatarChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for 0xd, which is name bit 0x1, kid bit 0x4 and full-refresh bit 0x8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKidName, kidObservableNameConvertToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kid.observableName
        flag 1 (0x2L): kid.isAvatarChanged
        flag 2 (0x4L): kid
        flag 3 (0x8L): null
    flag mapping end*/
}
