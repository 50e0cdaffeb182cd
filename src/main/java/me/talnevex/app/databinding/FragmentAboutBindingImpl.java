/*
 * Shows the version and Android id strings in their two text views using a small dirty-bit set.
 * Each setter stores its string, sets its own bit and requests a rebind; executeBindings then
 * takes and clears the bits under the lock and updates only the text view whose mask matches. Bit
 * 0x1 stands for the version, 0x2 for the Android id and 0x4 for a full invalidate, which both
 * masks include. Nothing is observed, so a new string reaches the screen only through its setter.
 */
package me.talnevex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.talnevex.app.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.btn_donate_1, 4);
        sViewsWithIds.put(R.id.btn_donate_5, 5);
        sViewsWithIds.put(R.id.btn_donate_10, 6);
        sViewsWithIds.put(R.id.btn_donate_50, 7);
        sViewsWithIds.put(R.id.btn_donate_100, 8);
        sViewsWithIds.put(R.id.btn_donate_350, 9);
        sViewsWithIds.put(R.id.btn_share, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding registers no observable, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatButton) bindings[6]
            , (android.support.v7.widget.AppCompatButton) bindings[8]
            , (android.support.v7.widget.AppCompatButton) bindings[9]
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.support.v7.widget.AppCompatButton) bindings[7]
            , (android.support.v7.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAndroidId.setTag(null);
        this.tvVersionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 makes both masks 0x6 and 0x5 match, so the first bind writes
                // both text views.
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
        // Accepts the two ids that the setters also pass to notifyPropertyChanged; any other id
        // returns false.
        if (19 == variableId) {
            setAndroidId((String) variable);
        }
        else if (22 == variableId) {
            setVersion((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAndroidId(@Nullable String AndroidId) {
        this.mAndroidId = AndroidId;
        synchronized(this) {
            // Example: setAndroidId alone leaves the flags at 0x2, so 0x2 & 0x6 matches and 0x2 &
            // 0x5 does not, and only tvAndroidId is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setVersion(@Nullable String Version) {
        // The field is set before the bit, so the next bind reads the new string; setting the same
        // value again still marks it dirty and rewrites the text.
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a setter running during the bind leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings are read once before the checks, so each text view gets the value present
        // at the start of this pass.
        java.lang.String version = mVersion;
        java.lang.String androidId = mAndroidId;

        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvAndroidId, androidId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvVersionName, version);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): androidId
        flag 2 (0x4L): null
    flag mapping end*/
}
