/*
 * Abstract binding for the avatar dialog layout that holds the four views with ids and the
 * bindable kid. Every static inflate and bind helper goes through DataBindingUtil or
 * ViewDataBinding.bind with R.layout.fragment_avatar_dialog, and these return the concrete
 * subclass that implements setKid. The overloads without a component use
 * DataBindingUtil.getDefaultComponent, so a component set for the whole app applies to them as
 * well.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;

/**
 * Binding for the avatar dialog: the preview bound to the kid, the preset grid and the camera and
 * gallery buttons.
 */
public abstract class FragmentAvatarDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPhotoFromCamera;

  @NonNull
  public final TextView btnPhotoFromGallley;

  @NonNull
  public final ImageView ivAvatarPreview;

  @NonNull
  public final RecyclerView rvPresetAvatars;

  /**
   * Written by the subclass's setKid, which also registers for the kid's changes. getKid reads it
   * back.
   */
  @Bindable
  protected KidViewModel mKid;

  protected FragmentAvatarDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnPhotoFromCamera,
      TextView btnPhotoFromGallley,
      ImageView ivAvatarPreview,
      RecyclerView rvPresetAvatars) {
    // _localFieldCount sizes the superclass's table of observed objects. The subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhotoFromCamera = btnPhotoFromCamera;
    this.btnPhotoFromGallley = btnPhotoFromGallley;
    this.ivAvatarPreview = ivAvatarPreview;
    this.rvPresetAvatars = rvPresetAvatars;
  }

  public abstract void setKid(@Nullable KidViewModel kid);

  @Nullable
  public KidViewModel getKid() {
    return mKid;
  }

  @NonNull
  public static FragmentAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // not added to it.
    return DataBindingUtil.<FragmentAvatarDialogBinding>inflate(inflater, R.layout.fragment_avatar_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout parameters of the root element are not applied.
    return DataBindingUtil.<FragmentAvatarDialogBinding>inflate(inflater, R.layout.fragment_avatar_dialog, null, false, component);
  }

  public static FragmentAvatarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAvatarDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of fragment_avatar_dialog, because the cast relies on the binding
    // created for that layout.
    return (FragmentAvatarDialogBinding)bind(component, view, R.layout.fragment_avatar_dialog);
  }
}
