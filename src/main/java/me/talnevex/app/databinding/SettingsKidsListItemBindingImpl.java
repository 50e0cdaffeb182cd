/*
 * Binds one KidViewModel to a card-shaped list item. The kid's saved state sets the visibility of
 * the delete and profile buttons and whether the avatar can be clicked; the name field is filled
 * through EditTextBindingAdapters and the avatar through ImageViewBindingAdapters. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and writes only the views whose inputs changed. Dirty
 * bits are 0x1 for the saved observable, 0x2 for the avatar, 0x4 for the kid reference and 0x8 for
 * invalidate-all.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.binding.EditTextBindingAdapters;
import me.talnevex.app.binding.ImageViewBindingAdapters;
import me.talnevex.app.models.KidViewModel;

public class SettingsKidsListItemBindingImpl extends SettingsKidsListItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The container has an id but no binding expression, so it gets its own slot (index 5) in
        // the six-entry bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.cl_item_container, 5);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public SettingsKidsListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsKidsListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observed slots; it must match the slot ids 0, 1 and 2
        // handled in onFieldChange. Each cast takes the view from its mapped index in bindings.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (ImageView) bindings[1]
            );
        // Once mapBindings has located these views through their tags, the tags are cleared.
        this.btnDelete.setTag(null);
        this.btnGotoProfile.setTag(null);
        this.edtName.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first executeBindings then writes every view, not just the ones touched by later
        // setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 is inside every mask tested later (0xd,
                // 0xe and 0xc), so all three view groups refresh.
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

    /**
     * Only id 3 (the kid) is accepted. A false return tells the caller that this layout has no
     * such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setKid((KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKid(@Nullable KidViewModel Kid) {
        // Moves observed slot 2 to the new kid, dropping the listener on the previous one. A null
        // kid leaves that slot unobserved.
        updateRegistration(2, Kid);
        this.mKid = Kid;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xd, 0xe and 0xc, so a new kid rebinds the visibility, the
            // name and the avatar together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change notification from an observed slot to its handler. It returns true only
        // when a dirty bit was set, which tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeKidIsSavedObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeKidIsAvatarChanged((me.talnevex.app.models.KidViewModel) object, fieldId);
            case 2 :
                return onChangeKid((me.talnevex.app.models.KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidIsSavedObservable(android.databinding.ObservableBoolean KidIsSavedObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKidIsAvatarChanged(me.talnevex.app.models.KidViewModel KidIsAvatarChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKid(me.talnevex.app.models.KidViewModel Kid, int fieldId) {
        // Property id 0 means the whole kid changed and marks everything tied to the kid. Property
        // 31 sets only 0x2, so that change refreshes just the avatar.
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
        // The flags are copied and cleared in one locked step. A change that arrives while binding
        // is running sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean kidIsSavedFalseViewIsSel = false;
        me.talnevex.app.models.KidViewModel Kid = mKid;
        android.databinding.ObservableBoolean kidIsSavedObservable = null;
        boolean kidIsSaved = false;
        int kidIsSavedViewINVISIBLEViewVISIBLE = 0;
        boolean kidIsSavedFalse = false;
        me.talnevex.app.models.KidViewModel kidIsAvatarChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (Kid != null) {
                        // read kid.isSavedObservable
                        kidIsSavedObservable = Kid.isSavedObservable();
                    }
                    // Re-points slot 0 at the current kid's observable. With a null kid this
                    // passes null, which stops watching the previous kid's flag.
                    updateRegistration(0, kidIsSavedObservable);


                    if ((dirtyFlags & 0xdL) != 0) {
                        if(kidIsSavedObservable != null) {
                            // read kid.isSavedObservable.get()
                            kidIsSaved = kidIsSavedObservable.get();
                        }


                        // read !kid.isSavedObservable.get()
                        kidIsSavedFalse = !kidIsSaved;
                        if((dirtyFlags & 0xdL) != 0) {
                            if(kidIsSavedFalse) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read !kid.isSavedObservable.get() ? View.INVISIBLE : View.VISIBLE
                        kidIsSavedViewINVISIBLEViewVISIBLE = ((kidIsSavedFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read !kid.isSavedObservable.get() ? false : true
                        kidIsSavedFalseViewIsSel = ((kidIsSavedFalse) ? (false) : (true));
                    }
            }


            if ((dirtyFlags & 0xeL) != 0) {

                    if (Kid != null) {
                        // read kid.isAvatarChanged
                        kidIsAvatarChanged = Kid.getIsAvatarChanged();
                    }
                    // Slot 1 observes the object returned by getIsAvatarChanged. Its own changes,
                    // reported with property 0, set 0x2.
                    updateRegistration(1, kidIsAvatarChanged);
            }
        }

        // Example: if only the saved flag flips, dirtyFlags is 0x1, so 0x1 & 0xd is nonzero while
        // 0x1 & 0xc and 0x1 & 0xe are zero. Only this block runs.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnDelete.setVisibility(kidIsSavedViewINVISIBLEViewVISIBLE);
            this.btnGotoProfile.setVisibility(kidIsSavedViewINVISIBLEViewVISIBLE);
            this.ivAvatar.setClickable(kidIsSavedFalseViewIsSel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter receives the whole kid and may receive null.
            EditTextBindingAdapters.setText(this.edtName, Kid);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapters.setAvatar(this.ivAvatar, kidIsAvatarChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
