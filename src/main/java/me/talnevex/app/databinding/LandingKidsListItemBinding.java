/*
 * Declares the binding type for the landing_kids_list_item layout. It keeps final references to a
 * delete button, a go-to-profile text view, a container, a name field and an avatar, plus a
 * KidViewModel variable. Static inflate overloads supply DataBindingUtil's default component when
 * none is given. Overloads that take no parent inflate with a null root and attachToRoot false.
 * The bind overloads wrap a view already inflated from this layout. A subclass implements setKid.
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
import android.widget.TextView;

public abstract class LandingKidsListItemBinding extends android.databinding.ViewDataBinding {

    /**
     * localFieldCount is handed to the base class as the number of observable slots. The views are
     * already cast, in the parameter order the subclass fills from its bindings array.
     */
    protected LandingKidsListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatImageButton btnDelete
        , TextView btnGotoProfile
        , ConstraintLayout clItemContainer
        , EditText edtName
        , ImageView ivAvatar
        ) {
        super(bindingComponent, root, localFieldCount);
            this.btnDelete = btnDelete;
            this.btnGotoProfile = btnGotoProfile;
            this.clItemContainer = clItemContainer;
            this.edtName = edtName;
            this.ivAvatar = ivAvatar;
    }
    public abstract void setKid(@Nullable me.talnevex.app.models.KidViewModel Kid);

    @Nullable
    public me.talnevex.app.models.KidViewModel getKid() {
        // Returns the KidViewModel stored in mKid, which is null until a subclass sets it.
        return mKid;
    }
    @NonNull
    public final AppCompatImageButton btnDelete;
    @NonNull
    public final TextView btnGotoProfile;
    @NonNull
    public final ConstraintLayout clItemContainer;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final ImageView ivAvatar;
    // variables
    @Bindable
    protected me.talnevex.app.models.KidViewModel mKid;

    @NonNull
    public static LandingKidsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LandingKidsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class linked to this layout
        // id.
        return (LandingKidsListItemBinding)DataBindingUtil.<LandingKidsListItemBinding>inflate(inflater, me.talnevex.app.R.layout.landing_kids_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LandingKidsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LandingKidsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return (LandingKidsListItemBinding)DataBindingUtil.<LandingKidsListItemBinding>inflate(inflater, me.talnevex.app.R.layout.landing_kids_list_item, null, false, bindingComponent);
    }
    public static LandingKidsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LandingKidsListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Resolves the binding for an existing view inflated from this layout, rather than
        // inflating a new one.
        return (LandingKidsListItemBinding)bind(bindingComponent, view, me.talnevex.app.R.layout.landing_kids_list_item);
    }
}
