package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.widgets.CheckableButtonLayout;
import me.talnevex.app.widgets.CheckableImageView;

/**
 * Binding for the profile editor: name, spaceship row, custom avatar with its button, and the preset
 * avatar grid, with the kid as its variable.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreateAvatar;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final CheckableImageView ivCustomAvatar;

  @NonNull
  public final CheckableButtonLayout llSpaceships;

  @NonNull
  public final RecyclerView rvPresetAvatars;

  @Bindable
  protected KidViewModel mKid;

  protected FragmentEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCreateAvatar,
      EditText edtName,
      CheckableImageView ivCustomAvatar,
      CheckableButtonLayout llSpaceships,
      RecyclerView rvPresetAvatars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateAvatar = btnCreateAvatar;
    this.edtName = edtName;
    this.ivCustomAvatar = ivCustomAvatar;
    this.llSpaceships = llSpaceships;
    this.rvPresetAvatars = rvPresetAvatars;
  }

  public abstract void setKid(@Nullable KidViewModel kid);

  @Nullable
  public KidViewModel getKid() {
    return mKid;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentEditProfileBinding>inflate(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentEditProfileBinding>inflate(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
