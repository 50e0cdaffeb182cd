/*
 * Abstract base for the settings kids list row: it holds the bindable KidViewModel and five view
 * references, with static inflate and bind factories for the settings_kids_list_item layout. A
 * subclass supplies the views through the constructor and implements setKid. The overloads without
 * a component fill in DataBindingUtil's default and delegate to the fuller ones.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;

public abstract class SettingsKidsListItemBinding extends ViewDataBinding {

    @Bindable
    protected KidViewModel mKid;

    /**
     * Declared as a TextView here, so code using this row can rely only on TextView methods for
     * the delete control.
     */
    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnGotoProfile;

    @NonNull
    public final ConstraintLayout clItemContainer;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * The subclass must pass the views in this exact order; all five are stored unchanged as final
     * fields.
     */
    protected SettingsKidsListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnDelete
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

    public abstract void setKid(@Nullable KidViewModel kid);

    /**
     * Returns the kid last stored by the subclass, or null before any is set.
     */
    @Nullable
    public KidViewModel getKid() {
        return mKid;
    }

    @NonNull
    public static SettingsKidsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsKidsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with a null parent, leaving the caller to attach the root.
     */
    @NonNull
    public static SettingsKidsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (SettingsKidsListItemBinding)DataBindingUtil
        .<SettingsKidsListItemBinding>inflate(inflater, R.layout.settings_kids_list_item, null, false, bindingComponent);
    }

    @NonNull
    public static SettingsKidsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SettingsKidsListItemBinding)DataBindingUtil.<SettingsKidsListItemBinding>inflate(inflater, R.layout.settings_kids_list_item, root, attachToRoot, bindingComponent);
    }

    public static SettingsKidsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding of an already inflated settings_kids_list_item view to this type.
     */
    public static SettingsKidsListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SettingsKidsListItemBinding)bind(bindingComponent, view,  R.layout.settings_kids_list_item);
    }
}
