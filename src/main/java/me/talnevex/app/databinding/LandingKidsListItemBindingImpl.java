/*
 * Binds one KidViewModel to a landing list row: the delete button's visibility and the avatar's
 * clickability follow the kid's saved flag, while the name field and the avatar image go through
 * app binding adapters. setKid and the change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views they
 * cover. Bit 0x1 marks the saved observable, 0x2 the avatar-changed value, 0x4 the kid and 0x8 a
 * full invalidation.
 */
package me.talnevex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.talnevex.app.R;

public class LandingKidsListItemBindingImpl extends LandingKidsListItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The profile button has no binding expression, so it is found by id and put in slot 4 of
        // the five-slot bindings array; slots 0 to 3 hold views found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_goto_profile, 4);
    }

    public LandingKidsListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LandingKidsListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.support.v7.widget.AppCompatImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The binding tags have done their job once the fields hold the views, so they are
        // cleared.
        this.btnDelete.setTag(null);
        this.clItemContainer.setTag(null);
        this.edtName.setTag(null);
        this.ivAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask that executeBindings tests (0xd, 0xe and 0xc), so every
                // binding reruns on the next pass.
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
        if (3 == variableId) {
            setKid((me.talnevex.app.models.KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKid(@Nullable me.talnevex.app.models.KidViewModel Kid) {
        // Slot 2 now listens to this kid, so its later change notices reach onFieldChange as slot
        // 2.
        updateRegistration(2, Kid);
        this.mKid = Kid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Routes notices by registration slot: 0 is the saved observable, 1 the avatar-changed value
     * and 2 the kid. A true return means a bit was set and a rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeKidIsAvatarChanged(me.talnevex.app.models.KidViewModel KidIsAvatarChanged, int fieldId) {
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
    /**
     * Field id 0 dirties everything tied to the kid, id 31 dirties only the avatar binding, and
     * other ids change nothing.
     */
    private boolean onChangeKid(me.talnevex.app.models.KidViewModel Kid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 31: {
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
        // Taking and zeroing the flags under the lock lets a notice that arrives during this pass
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.talnevex.app.models.KidViewModel kid = mKid;
        me.talnevex.app.models.KidViewModel kidIsAvatarChanged = null;
        int kidIsSavedObservableGetIntInvisibleVisible = 0;
        boolean kidIsSavedObservableGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the saved observable, the kid and full invalidation. Example: a new kid
            // whose saved flag is false gives dirty 0x4; the read yields false, so the delete
            // button becomes INVISIBLE and the avatar unclickable.
            if ((dirtyFlags & 0xdL) != 0) {
                android.databinding.ObservableBoolean kidIsSavedObservable = null;
                if (kid != null) {
                    // read kid.isSavedObservable
                    kidIsSavedObservable = kid.isSavedObservable();
                }
                // Slot 0 is re-pointed at the kid's current observable, or at none for a null kid,
                // so a later toggle sets 0x1 and reruns only the visibility and clickability
                // updates.
                updateRegistration(0, kidIsSavedObservable);

                // A null kid or observable leaves the value false, which hides the delete button.
                if (kidIsSavedObservable != null) {
                    // read kid.isSavedObservable.get()
                    kidIsSavedObservableGet = kidIsSavedObservable.get();
                }
                // read !kid.isSavedObservable.get()
                boolean kidIsSavedObservableGetBoolEqualsFalse = !kidIsSavedObservableGet;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (kidIsSavedObservableGetBoolEqualsFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read !kid.isSavedObservable.get() ? View.INVISIBLE : View.VISIBLE
                kidIsSavedObservableGetIntInvisibleVisible = (kidIsSavedObservableGetBoolEqualsFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (kid != null) {
                    // read kid.isAvatarChanged
                    kidIsAvatarChanged = kid.getIsAvatarChanged();
                }
                updateRegistration(1, kidIsAvatarChanged);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnDelete.setVisibility(kidIsSavedObservableGetIntInvisibleVisible);
            this.ivAvatar.setClickable(kidIsSavedObservableGet);
        }
        // Only a new kid or a full invalidation (mask 0xc) rewrites the name; saved or avatar
        // changes leave the edited text alone.
        if ((dirtyFlags & 0xcL) != 0) {
            me.talnevex.app.binding.EditTextBindingAdapters.setText(this.edtName, kid);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            me.talnevex.app.binding.ImageViewBindingAdapters.setAvatar(this.ivAvatar, kidIsAvatarChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
