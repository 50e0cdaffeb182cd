/*
 * Declares the view references and the bindable kidViewModel variable for the activity_profile
 * layout. The views are the app bar, the coordinator root, the avatar image, the collapsing
 * toolbar layout and the toolbar. The static inflate and bind methods route through
 * DataBindingUtil with that layout id to get the concrete binding, and a subclass implements
 * setKidViewModel.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarProfile;

  @NonNull
  public final CoordinatorLayout clProfileActivityLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutProfile;

  @NonNull
  public final Toolbar toolbarProfile;

  /**
   * Set by the subclass; getKidViewModel returns it as is, and it is null until set.
   */
  @Bindable
  protected KidViewModel mKidViewModel;

  protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarProfile, CoordinatorLayout clProfileActivityLayout,
      ImageView ivAvatar, CollapsingToolbarLayout toolbarLayoutProfile,
      Toolbar toolbarProfile) {
    // _localFieldCount is the number of observed slots the subclass registers through
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarProfile = appBarProfile;
    this.clProfileActivityLayout = clProfileActivityLayout;
    this.ivAvatar = ivAvatar;
    this.toolbarLayoutProfile = toolbarLayoutProfile;
    this.toolbarProfile = toolbarProfile;
  }

  public abstract void setKidViewModel(@Nullable KidViewModel kidViewModel);

  @Nullable
  public KidViewModel getKidViewModel() {
    return mKidViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the new hierarchy is added to root; with false, root is used only
    // for layout parameters.
    return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, leaving the root view detached.
    return (ActivityProfileBinding)DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already-inflated activity_profile view instead of inflating one.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
