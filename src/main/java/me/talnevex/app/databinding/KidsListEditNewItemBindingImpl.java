/*
 * Concrete binding for kids_list_edit_new_item. The constructor gets the five views from a
 * bindings array filled by mapBindings: four by id in slots 1 to 4, and the ExpandableLayout root
 * in slot 0. setVariable accepts only id 3, which it passes to setKid. Observable slot 0 maps a
 * kid change to dirty bit 0x1, and invalidateAll uses bit 0x2. executeBindings takes and clears
 * the pending bits under this object's lock.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.talnevex.app.R;

public class KidsListEditNewItemBindingImpl extends KidsListEditNewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4. Slot 0 has no entry because the constructor reads the root from it.
        sViewsWithIds.put(R.id.cl_item_container, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.edt_name, 3);
        sViewsWithIds.put(R.id.btn_delete, 4);
    }

    public KidsListEditNewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private KidsListEditNewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, whose changes onFieldChange case 0 handles.
        super(bindingComponent, root, 1
                , (android.support.v7.widget.AppCompatImageButton) bindings[4]
                , (android.support.constraint.ConstraintLayout) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (net.cachapa.expandablelayout.ExpandableLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
        );
        this.elExpandable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. The field starts at all ones until this
                // assignment.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than 3, so a caller can tell this layout has no such
        // variable.
        if (3 == variableId) {
            setKid((me.talnevex.app.models.KidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKid(@Nullable me.talnevex.app.models.KidViewModel Kid) {
        this.mKid = Kid;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKid((me.talnevex.app.models.KidViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKid(me.talnevex.app.models.KidViewModel Kid, int fieldId) {
        // Only the all-properties id 0 sets bit 0x1 and returns true. Other property ids are
        // ignored.
        if (fieldId == 0) {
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
        // Zeroing the flags under the lock makes hasPendingBindings report false until the next
        // change or invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kid
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
