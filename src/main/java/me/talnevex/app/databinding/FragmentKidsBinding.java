package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.managers.KidsManager;

/**
 * Binding for the fragment_kids layout (both its plain and its layout-v19 form): the kids list, the
 * add-profile button, the commas and the description, with the kids manager as its variable.
 */
public abstract class FragmentKidsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnAddProfile;

  @NonNull
  public final ImageView ivCommos;

  @NonNull
  public final RecyclerView rvKids;

  @NonNull
  public final TextView tvKidsDescription;

  @Bindable
  protected KidsManager mKidsManager;

  protected FragmentKidsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnAddProfile,
      ImageView ivCommos,
      RecyclerView rvKids,
      TextView tvKidsDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProfile = btnAddProfile;
    this.ivCommos = ivCommos;
    this.rvKids = rvKids;
    this.tvKidsDescription = tvKidsDescription;
  }

  public abstract void setKidsManager(@Nullable KidsManager kidsManager);

  @Nullable
  public KidsManager getKidsManager() {
    return mKidsManager;
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentKidsBinding>inflate(inflater, R.layout.fragment_kids, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentKidsBinding>inflate(inflater, R.layout.fragment_kids, null, false, component);
  }

  public static FragmentKidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentKidsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentKidsBinding)bind(component, view, R.layout.fragment_kids);
  }
}
