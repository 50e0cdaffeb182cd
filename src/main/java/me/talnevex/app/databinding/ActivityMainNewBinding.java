/*
 * Declares the view references and bindable variables for the activity_main_new layout. The views
 * are the root ConstraintLayout, the fragment container, the stars image and the toolbar; the
 * variables are a ServiceManager and a SettingsManager. Instances are built by the static inflate
 * and bind methods, which route through DataBindingUtil with the layout id so the matching
 * concrete binding is created, and a subclass supplies the setters.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.talnevex.app.R;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;

public abstract class ActivityMainNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final AppCompatImageView ivStars;

  @NonNull
  public final Toolbar tbMain;

  /**
   * Written by the subclass setter; getServiceManager returns it unchanged, and it is null until
   * set.
   */
  @Bindable
  protected ServiceManager mServiceManager;

  @Bindable
  protected SettingsManager mSettingsManager;

  protected ActivityMainNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, FrameLayout flFragmentContainer,
      AppCompatImageView ivStars, Toolbar tbMain) {
    // _localFieldCount tells the base class how many observed slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flFragmentContainer = flFragmentContainer;
    this.ivStars = ivStars;
    this.tbMain = tbMain;
  }

  public abstract void setServiceManager(@Nullable ServiceManager serviceManager);

  @Nullable
  public ServiceManager getServiceManager() {
    return mServiceManager;
  }

  public abstract void setSettingsManager(@Nullable SettingsManager settingsManager);

  @Nullable
  public SettingsManager getSettingsManager() {
    return mSettingsManager;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityMainNewBinding>inflate(inflater, R.layout.activity_main_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the view stays detached and gets no layout parameters from a container.
    return (ActivityMainNewBinding)DataBindingUtil.<ActivityMainNewBinding>inflate(inflater, R.layout.activity_main_new, null, false, component);
  }

  public static ActivityMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from activity_main_new instead of inflating a new one.
    return (ActivityMainNewBinding)bind(component, view, R.layout.activity_main_new);
  }
}
