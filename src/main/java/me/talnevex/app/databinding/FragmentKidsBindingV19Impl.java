package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.managers.KidsManager;

/**
 * Binding for layout-v19/fragment_kids. Dirty bits: 0x1 canAddNewKidObservable changed, 0x2
 * kidsManager replaced, 0x4 full invalidate.
 */
public class FragmentKidsBindingV19Impl extends FragmentKidsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the add-profile button, both found by tag. The views below
        // have an id and no expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_commos, 2);
        sViewsWithIds.put(R.id.tv_kids_description, 3);
        sViewsWithIds.put(R.id.rv_kids, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentKidsBindingV19Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentKidsBindingV19Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 for kidsManager.canAddNewKidObservable.
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.btnAddProfile.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // 15: the "kidsManager" variable
        if (15 == variableId) {
            setKidsManager((KidsManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKidsManager(@Nullable KidsManager KidsManager) {
        this.mKidsManager = KidsManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKidsManagerCanAddNewKidObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKidsManagerCanAddNewKidObservable(ObservableBoolean KidsManagerCanAddNewKidObservable, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean kidsManagerCanAddNewKidObservable = null;
        KidsManager kidsManager = mKidsManager;
        boolean kidsManagerCanAddNewKidObservableGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (kidsManager != null) {
                    // read kidsManager.canAddNewKidObservable()
                    kidsManagerCanAddNewKidObservable = kidsManager.canAddNewKidObservable();
                }
                // A null observable clears slot 0, so a replaced manager stops driving the button.
                updateRegistration(0, kidsManagerCanAddNewKidObservable);

                if (kidsManagerCanAddNewKidObservable != null) {
                    // read kidsManager.canAddNewKidObservable().get()
                    kidsManagerCanAddNewKidObservableGet = kidsManagerCanAddNewKidObservable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnAddProfile.setEnabled(kidsManagerCanAddNewKidObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kidsManager.canAddNewKidObservable()
        flag 1 (0x2L): kidsManager
        flag 2 (0x4L): null
    flag mapping end*/
}
