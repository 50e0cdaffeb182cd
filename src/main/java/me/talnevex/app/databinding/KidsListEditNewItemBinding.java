/*
 * Declares the binding type for the kids_list_edit_new_item layout. It holds final references to
 * five of its views and a KidViewModel variable, and offers static inflate and bind factories.
 * Overloads that take no DataBindingComponent pass DataBindingUtil's default one. Overloads that
 * take no parent inflate detached, with a null root and attachToRoot false. A subclass implements
 * setKid and decides how the kid reaches the views.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class KidsListEditNewItemBinding extends android.databinding.ViewDataBinding {

    /**
     * localFieldCount goes to the base class as the number of observable slots the subclass
     * registers. The views arrive already cast, in the order the subclass takes them from its
     * bindings array.
     */
    protected KidsListEditNewItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatImageButton btnDelete
        , ConstraintLayout clItemContainer
        , EditText edtName
        , ExpandableLayout elExpandable
        , ImageView ivAvatar
        ) {
        super(bindingComponent, root, localFieldCount);
            this.btnDelete = btnDelete;
            this.clItemContainer = clItemContainer;
            this.edtName = edtName;
            this.elExpandable = elExpandable;
            this.ivAvatar = ivAvatar;
    }
    public abstract void setKid(@Nullable me.talnevex.app.models.KidViewModel Kid);

    @Nullable
    public me.talnevex.app.models.KidViewModel getKid() {
        // Returns the last value a subclass stored in mKid, or null if none has been set.
        return mKid;
    }
    @NonNull
    public final AppCompatImageButton btnDelete;
    @NonNull
    public final ConstraintLayout clItemContainer;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final ExpandableLayout elExpandable;
    @NonNull
    public final ImageView ivAvatar;
    // variables
    @Bindable
    protected me.talnevex.app.models.KidViewModel mKid;

    @NonNull
    public static KidsListEditNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KidsListEditNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class tied to this layout id.
        return (KidsListEditNewItemBinding)DataBindingUtil.<KidsListEditNewItemBinding>inflate(inflater, me.talnevex.app.R.layout.kids_list_edit_new_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static KidsListEditNewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KidsListEditNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false means the returned root has no parent, and the caller must add
        // it to a view group.
        return (KidsListEditNewItemBinding)DataBindingUtil.<KidsListEditNewItemBinding>inflate(inflater, me.talnevex.app.R.layout.kids_list_edit_new_item, null, false, bindingComponent);
    }
    public static KidsListEditNewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KidsListEditNewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for a view that was already inflated from this layout,
        // instead of inflating a new one.
        return (KidsListEditNewItemBinding)bind(bindingComponent, view, me.talnevex.app.R.layout.kids_list_edit_new_item);
    }
}
